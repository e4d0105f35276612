/*
 * Shows a confirm dialog built from the dialog_commom layout. The constructor and setTitle only
 * store text, and onCreate copies it into the views, so setTitle must be called before the dialog
 * is first shown to take effect. Both buttons report to one OnCloseListener with a confirm flag.
 * Cancel then dismisses the dialog, while confirm leaves it open for the listener to close.
 */
package com.branemex.heyi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;

/**
 * 通用确认对话框：标题（为空时不显示）、内容、取消 / 确定两个按钮
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private String content;
    private String title;
    private OnCloseListener listener;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Only touches outside are blocked. The back key can still cancel the dialog, and that
        // path does not reach the listener.
        setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) findViewById(R.id.tv_commom_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_commom_content);
        tvContent.setText(content);
        // When StringUtils.isEmpty reports the title empty, the title view is set to GONE, so it
        // takes no space instead of showing as a blank line.
        if (StringUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        findViewById(R.id.btn_commom_cancel).setOnClickListener(this);
        findViewById(R.id.btn_commom_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commom_cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                dismiss();
                break;
            // Confirm does not dismiss. The listener receives the dialog so it can dismiss it
            // itself when it is done.
            case R.id.btn_commom_submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
