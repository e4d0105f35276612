/*
 * Toast calls that a view offers, by text or by string resource.
 */
package com.branemex.common.base;

/**
 * 视图基接口。BaseActivity/BaseFragment 里的同名公共方法就是它的实现。
 */
public interface BaseView {
    void showShortToast(String msg);

    void showShortToast(int strId);
}
