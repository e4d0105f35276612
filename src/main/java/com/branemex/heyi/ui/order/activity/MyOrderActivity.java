/*
 * Hosts the order lists as a ViewPager with a MagicIndicator tab strip. The presenter builds the
 * pages and tabs in init from the pager, this activity, the indicator and the into value from the
 * launch intent. The title bar's action 2 closes the screen.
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
import com.branemex.heyi.ui.order.contract.MyOrderContract;
import com.branemex.heyi.ui.order.model.MyOrderModel;
import com.branemex.heyi.ui.order.presenter.MyOrderPresenter;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity<MyOrderPresenter, MyOrderModel> implements MyOrderContract.View, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Starting value handed to the presenter. It stays -1 when the INTO extra is missing, since -1
     * is also the getIntExtra default.
     */
    private int into = -1;

    public static final int WHOLE = 0;
    public static final int SUBSTITUTE_PAYMENT = 1;
    public static final int CONSIGNMENT = 2;
    public static final int GOODS_RECEIVED = 3;

    public static void startActivity(Activity mContext,int into) {
        Intent intent = new Intent(mContext, MyOrderActivity.class);
        intent.putExtra("INTO",into);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        into = getIntent().getIntExtra("INTO",into);
        titlebar.setListener(this);
        // into is passed through unchanged; the presenter decides what each value selects.
        mPresenter.init(mViewPager,this,magicIndicator,into);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Unlike the other order screens here, this one also sets the status bar color to
        // alpha_80_black.
        mImmersionBar.titleBar(topView).statusBarColor(R.color.alpha_80_black).init();
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 closes the screen; other action codes do nothing.
        switch (action) {
            case 2:
                doFinish();
                break;
            default:
                break;
        }
    }
}
