/*
 * Feedback screen that collects a message, a QQ number and an email address and hands all three to
 * the presenter when submit is tapped. The overrides supply the layout id, link the presenter to
 * this view and model, and register this activity as the title-bar listener. ButterKnife fills the
 * view fields and the submit click through FeedbackFeedbackActivity_ViewBinding.
 */
package com.branemex.heyi.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.my.contract.FeedbackFeedbackContract;
import com.branemex.heyi.ui.my.model.FeedbackFeedbackModel;
import com.branemex.heyi.ui.my.presenter.FeedbackFeedbackPresenter;

/**
 * 意见反馈
 */
public class FeedbackFeedbackActivity extends BaseActivity<FeedbackFeedbackPresenter, FeedbackFeedbackModel> implements FeedbackFeedbackContract.View, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_email)
    EditText etEmail;

    /**
     * Starts the screen with an Intent that carries no extras.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackFeedbackActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_feedback;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model; the opinionSave call in onClick uses
        // mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
    }

    /**
     * Each input is trimmed before sending, so text made only of spaces reaches the presenter as
     * an empty string; no checking happens here.
     */
    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        //内容、QQ、邮箱
        mPresenter.opinionSave(etContent.getText().toString().trim(), etQq.getText().toString().trim(), etEmail.getText().toString().trim());
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 closes the screen; other title-bar actions are ignored.
        if (action == 2)
            doFinish();
    }
}
