/*
 * Collects one owner's subscriptions, both requests passed to add and RxBus listeners set up by
 * on(), so that one clear() cancels them all and detaches the bus streams. The instance stays
 * usable after clear.
 */
package com.branemex.common.baserx;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 管理一个页面/presenter 的订阅：网络请求和 RxBus 事件，clear 时全部取消。
 */
public class RxManager {
    private final RxBus mRxBus = RxBus.getInstance();
    // RxBus 上注册的事件流（同名事件可注册多次），clear 时注销
    private final List<Map.Entry<String, Observable<?>>> mObservables = new ArrayList<>();
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * 监听 RxBus 的 eventName 事件，在主线程回调
     */
    public <T> void on(String eventName, Action1<T> action1) {
        // Each call registers a separate stream, so two on() calls with one name both receive
        // every post.
        Observable<T> observable = mRxBus.register(eventName);
        mObservables.add(new AbstractMap.SimpleEntry<String, Observable<?>>(eventName, observable));
        mCompositeSubscription.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error is printed, and this listener receives no further events after
                        // it.
                        throwable.printStackTrace();
                    }
                }));
    }

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    public void clear() {
        // clear 而不是 unsubscribe：之后还能继续 add
        mCompositeSubscription.clear();
        // Unregisters each stream so posts stop reaching it and empty tags leave the bus.
        for (Map.Entry<String, Observable<?>> entry : mObservables) {
            mRxBus.unregister(entry.getKey(), entry.getValue());
        }
        mObservables.clear();
    }
}
