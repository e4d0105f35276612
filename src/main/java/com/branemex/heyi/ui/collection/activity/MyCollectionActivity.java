/*
 * Hosts the collection screen, which has a title bar, a top view under the status bar, and a
 * ViewPager paired with a MagicIndicator. The base class supplies mPresenter, mModel and
 * mImmersionBar. This activity hands itself and the model to the presenter, then passes the pager
 * and indicator to the presenter's init, which fills them. A title bar action with code 2 closes
 * the screen.
 */
package com.branemex.heyi.ui.collection.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.collection.contract.MyCollectionContract;
import com.branemex.heyi.ui.collection.model.MyCollectionModel;
import com.branemex.heyi.ui.collection.presenter.MyCollectionPresenter;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 功能描述  收藏
 */

public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter, MyCollectionModel>
        implements MyCollectionContract.View, CommonTitleBar.OnTitleBarListener {


    /**
     * Uses the calling activity as the Intent's context and passes no extras.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // topView is painted black before it is registered as the title bar with the immersion
        // bar.
        topView.setBackgroundColor(Color.BLACK);
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        titlebar.setListener(this);
        titlebar.setStatusBarColor(R.color.white);
        // Relies on the bound views already being set, since mViewPager and magicIndicator are
        // handed over as they are.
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
