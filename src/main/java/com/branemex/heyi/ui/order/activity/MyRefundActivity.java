/*
 * My-refund screen holding a tab indicator above a ViewPager; the presenter builds the pages and
 * tabs when the view is set up. initPresenter links the presenter to this view and model. initView
 * then hands the presenter the pager, this activity and the indicator, and relies on that link
 * already existing.
 */
package com.branemex.heyi.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.order.contract.MyRefundContract;
import com.branemex.heyi.ui.order.model.MyRefundModel;
import com.branemex.heyi.ui.order.presenter.MyRefundPresenter;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的退款
 */
public class MyRefundActivity extends BaseActivity<MyRefundPresenter, MyRefundModel> implements MyRefundContract.View, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Starts the screen with a plain Intent that carries no extras.
     */
    public static void startActivity(Activity mContext) {
        Intent intent = new Intent(mContext, MyRefundActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        // Must happen before mPresenter.init in initView, which calls into the presenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // The presenter receives the pager, this activity and the indicator and sets up the tabs;
        // what pages appear is decided there.
        mPresenter.init(mViewPager, this, magicIndicator);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_refund;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Unlike the other screens here, this one also sets the status bar color to
        // alpha_80_black.
        mImmersionBar.titleBar(topView).statusBarColor(R.color.alpha_80_black).init();
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 finishes the screen; every other action falls to default and does nothing.
        switch (action) {
            case 2:
                doFinish();
                break;
            default:
                break;
        }
    }
}
