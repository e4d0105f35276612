/*
 * Shows the after-sale screen: a title bar that closes the activity on action 2, and one button
 * that hands off to MyUtils.sendCustomService. AfterSaleActivity_ViewBinding injects the views and
 * routes the button's click into onClick. initView then registers this activity as the title-bar
 * listener.
 */
package com.branemex.heyi.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.utils.MyUtils;

/**
 * 售后
 */
public class AfterSaleActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    /**
     * Starts the screen with no extras, so it needs no order data.
     */
    public static void startActivity(Activity mContext) {
        mContext.startActivity(new Intent(mContext, AfterSaleActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        titlebar.setListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(topView).init();
    }

    @OnClick({R.id.btn_contact_customer_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_contact_customer_service:
                MyUtils.sendCustomService(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 is handled, and it closes the screen through doFinish; any other action
        // code is ignored.
        switch (action) {

            case 2:
                doFinish();
                break;
            default:
                break;
        }

    }
}
