/*
 * Customer service screen. It shows the service phone number and service hours from the shared
 * MyBasicGetBean and offers two actions. One opens the phone dialer with that number filled in;
 * the other hands off to MyUtils.sendCustomService. initPresenter is empty, so no presenter takes
 * part.
 */
package com.branemex.heyi.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.MyBasicGetBean;
import com.branemex.heyi.utils.MyUtils;

/**
 * 联系客服
 */
public class ContactCustomerServiceActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ContactCustomerServiceActivity.class));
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
        return R.layout.activity_contact_customer_service;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        //基础设置：客服电话和服务时间
        tvPhone.setText(MyBasicGetBean.getInstance().getCustomer_phone());
        tvTime.setText(MyBasicGetBean.getInstance().getCustomer_time());
    }

    @OnClick({R.id.btn_call, R.id.btn_online_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_call://拨打客服电话
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call. The number is read from the bean again at click time rather
                // than taken from tvPhone.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MyBasicGetBean.getInstance().getCustomer_phone())));
                break;
            case R.id.btn_online_service://在线客服
                // All online-service handling is left to MyUtils.sendCustomService, which receives
                // only the context.
                MyUtils.sendCustomService(mContext);
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 from the title bar finishes the screen; other values do nothing.
        if (action == 2)
            doFinish();
    }
}
