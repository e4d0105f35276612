/*
 * Lists points-mall items in a pull-to-refresh list. initView sets a vertical linear layout,
 * attaches MyRefreshListenerAdapter to the refresh layout and hands the RecyclerView to the
 * presenter, which fills it. Pull-down calls getData(true) and pull-up getData(false).
 * finishRefreshingAndLoadmore stops the refresh indicator when passed true and the load-more
 * indicator when passed false, and startRefresh triggers a pull-down refresh from code.
 */
package com.branemex.heyi.ui.points.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.points.contract.IntegralMallContract;
import com.branemex.heyi.ui.points.model.IntegralMallModel;
import com.branemex.heyi.ui.points.presenter.IntegralMallPresenter;
import com.branemex.heyi.utils.MyUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class IntegralMallActivity extends BaseActivity<IntegralMallPresenter, IntegralMallModel>
        implements IntegralMallContract.View, CommonTitleBar.OnTitleBarListener {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, IntegralMallActivity.class);
        activity.startActivity(intent);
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
        return R.layout.activity_integral_mall;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //设置刷新
        MyUtils.setRefreshLayout(mContext, refreshLayout, new MyRefreshListenerAdapter(), true, true);
        mPresenter.init(recyclerView);
    }

    @Override
    public void finishRefreshingAndLoadmore(boolean isRefresh) {
        // Skips the call when the refresh layout is not bound.
        if (refreshLayout != null) {
            if (isRefresh)
                refreshLayout.finishRefreshing();
            else
                refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startRefresh() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    /**
     * Title bar action 2 closes the page; other actions are ignored.
     */
    @Override
    public void onClicked(View v, int action, String extra) {
        switch (action) {
            case 2:
                doFinish();
                break;
            default:
                break;
        }
    }

    /**
     * Maps pull-down to getData(true) and pull-up to getData(false), the same flag
     * finishRefreshingAndLoadmore takes to end each indicator.
     */
    class MyRefreshListenerAdapter extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            mPresenter.getData(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            mPresenter.getData(false);
        }
    }
}
