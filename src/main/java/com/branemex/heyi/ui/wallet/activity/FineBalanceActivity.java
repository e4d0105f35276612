/*
 * Shows a list in a RecyclerView that supports pull-to-refresh and load-more, while
 * FineBalancePresenter does the data loading. initView wires the title bar, the layout manager and
 * the refresh layout, then hands the RecyclerView to the presenter. Refresh and load-more gestures
 * call the presenter's getData with true or false. The presenter calls back
 * finishRefreshingAndLoadmore or startRefresh to drive the refresh layout's indicators.
 */
package com.branemex.heyi.ui.wallet.activity;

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
import com.branemex.heyi.ui.wallet.contract.FineBalanceContract;
import com.branemex.heyi.ui.wallet.model.FineBalanceModel;
import com.branemex.heyi.ui.wallet.presenter.FineBalancePresenter;
import com.branemex.heyi.utils.MyUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FineBalanceActivity extends BaseActivity<FineBalancePresenter, FineBalanceModel> implements FineBalanceContract.View, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;


    /**
     * Starts this screen with no extras, because it reads nothing from its intent.
     */
    public static void startActivity(Activity context) {
        context.startActivity(new Intent(context, FineBalanceActivity.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Has ImmersionBar fit topView under the status bar.
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public void initPresenter() {
         mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MyUtils.setRefreshLayout(mContext,refreshLayout,new MyRefreshListenerAdapter(),true,true);
        // The layout manager is set before the presenter receives the RecyclerView.
        mPresenter.init(recyclerView);
    }

    @Override
    public void finishRefreshingAndLoadmore(boolean isRefresh) {
        // The null check makes this a no-op when the bound view was already cleared by unbind, for
        // example when a load completes after the screen has closed.
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void startRefresh() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    class MyRefreshListenerAdapter extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            // true marks a refresh and false marks a load-more. This is the same flag the
            // presenter later passes back to finishRefreshingAndLoadmore to stop the matching
            // indicator.
            mPresenter.getData(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            mPresenter.getData(false);
        }
    }

    @Override
    public void onClicked(View v, int action, String tag) {
        // Only action 2 is handled, and it calls doFinish; the switch ignores every other action.
        switch (action) {
            case 2:
                doFinish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fine_balance;
    }
}
