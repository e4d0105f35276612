/*
 * Process-wide event bus keyed by any tag object. Each register call adds a fresh subject to that
 * tag's list. post pushes the content to every subject listed for the tag, and unregister drops
 * one subject, then drops the tag once its list is empty. The subjects are publish-only, so an
 * event reaches only streams registered before it was posted.
 */
package com.branemex.common.baserx;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 按 tag 分发事件的总线：register 取得某个 tag 的事件流，post 发给这个 tag 的所有订阅者。
 */
public class RxBus {
    private static volatile RxBus instance;
    private final Map<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    private RxBus() {
    }

    /**
     * Double-checked locking on a volatile field gives one instance across threads.
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        // An unseen tag gets a new list; the copy-on-write list lets post iterate while other
        // calls add or remove.
        if (subjectList == null) {
            subjectList = new CopyOnWriteArrayList<>();
            subjectMapper.put(tag, subjectList);
        }
        // Serialized, so onNext calls from several threads reach subscribers one at a time.
        Subject<T, T> subject = new SerializedSubject<>(PublishSubject.<T>create());
        subjectList.add(subject);
        return subject;
    }

    public void unregister(Object tag, Observable<?> observable) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList != null) {
            // Removal is by the Observable that register returned, which is the subject itself.
            subjectList.remove(observable);
            if (subjectList.isEmpty()) {
                subjectMapper.remove(tag);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        // With no list nobody registered, so the event is dropped.
        if (subjectList != null) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
    }
}
