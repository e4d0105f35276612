/*
 * Base subscriber for requests. Subclasses implement _onNext and _onError. When asked, this class
 * shows a loading dialog on start and closes it on completion or on error.
 */
package com.branemex.common.baserx;

import android.app.Activity;
import android.content.Context;

import com.branemex.common.R;
import com.branemex.common.baseapp.BaseApplication;
import com.branemex.common.commonwidget.LoadingDialog;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 请求的订阅者：需要时显示加载框；网络失败转成 net_error 文案交给 _onError。
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private Context mContext;
    private boolean showDialog;

    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog needs an Activity; with any other context it is skipped.
        if (showDialog && mContext instanceof Activity) {
            LoadingDialog.showDialogForLoading((Activity) mContext);
        }
    }

    @Override
    public void onCompleted() {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        e.printStackTrace();
        // IO and HTTP failures both become the net_error string. Other errors pass on their own
        // message, which may be null.
        if (e instanceof IOException || e instanceof HttpException) {
            // 连不上、超时、HTTP 错误码
            _onError(BaseApplication.getAppContext().getString(R.string.net_error));
        } else {
            _onError(e.getMessage());
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
