/*
 * Subscriber for responses wrapped in BaseRespose: subclasses handle success by overriding
 * _onNext, and any error message is shown as a short toast.
 */
package com.branemex.heyi.app;

import android.content.Context;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSubscriber;
import com.branemex.common.commonutils.ToastUitl;

/**
 * 应用内统一的订阅者：数据为 BaseRespose&lt;T&gt;，子类先调用 super 再处理结果。
 */
public class MyRxSubscriber<T> extends RxSubscriber<BaseRespose<T>> {

    public MyRxSubscriber(Context context, boolean showDialog) {
        super(context, showDialog);
    }

    /**
     * Empty, so subclasses that only care about errors need not override it.
     */
    @Override
    protected void _onNext(BaseRespose<T> respose) {
    }

    @Override
    protected void _onError(String message) {
        ToastUitl.showShort(message);
    }
}
