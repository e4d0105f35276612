/*
 * Hosts the coupon screen, with a title bar, a top view, and a ViewPager and MagicIndicator handed
 * to MyCouponPresenter after setVM links it to this view and the model. Unlike the collection
 * screen, it keeps the base status bar color and does not recolor topView. Title bar action code 2
 * finishes the activity.
 */
package com.branemex.heyi.ui.collection.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.collection.contract.MyCouponContract;
import com.branemex.heyi.ui.collection.model.MyCouponModel;
import com.branemex.heyi.ui.collection.presenter.MyCouponPresenter;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 功能描述  优惠券
 */

public class MyCouponActivity extends BaseActivity<MyCouponPresenter, MyCouponModel> implements MyCouponContract.View
        , CommonTitleBar.OnTitleBarListener {

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Only registers topView as the title bar; its background stays as the layout defines it.
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        titlebar.setListener(this);
        // Requires the bound fields to be set before this runs.
        mPresenter.init(mViewPager, this, magicIndicator);
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        if (action == 2) {
            doFinish();
        }
    }

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

}
