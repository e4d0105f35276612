/*
 * Keeps at most one loading dialog in a static field. Each show call first cancels the previous
 * dialog, then builds a new one from the loading layout and stores it, so cancelDialogForLoading
 * can close it later from any caller.
 */
package com.branemex.common.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.branemex.common.R;

/**
 * 全局唯一的加载框
 */
public class LoadingDialog {
    /**
     * Shared by every caller and holds a reference to the activity that built it until it is
     * cancelled.
     */
    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context) {
        // A null message keeps the layout's default text, and the dialog can be dismissed with
        // Back.
        return showDialogForLoading(context, null, true);
    }

    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        // Cancelling first keeps a single dialog alive; without it the old dialog would stay on
        // screen with nothing left to close it.
        cancelDialogForLoading();
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_loading, null);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) view.findViewById(R.id.common_loading_text)).setText(msg);
        }
        mLoadingDialog = new Dialog(context, R.style.MyDialog);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view);
        // A finishing activity is skipped for show(), but the dialog is still stored and returned,
        // and a later cancel clears it as usual.
        if (!context.isFinishing()) {
            mLoadingDialog.show();
        }
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
    }
}
