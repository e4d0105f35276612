package com.branemex.common.base;

import android.content.Context;

import com.branemex.common.baserx.RxManager;

/**
 * Presenter 基类。BaseActivity/BaseFragment 通过反射创建子类（需要无参构造），
 * 再由子类的 initPresenter 调用 setVM 把视图和 model 交给它。
 */
public abstract class BasePresenter<T, E> {
    public Context mContext;
    public E mModel;
    public T mView;
    // 创建时就生成，presenter 里的请求都加进这里，onDestroy 时统一取消
    public RxManager mRxManage = new RxManager();

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
        // 视图和 model 都就位后才开始，子类在 onStart 里发起首次加载
        this.onStart();
    }

    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
