/*
 * Questions list with pull-to-refresh and load-more. The activity sets up a vertical list and the
 * refresh layout, then hands the list to the presenter. Pulling down calls getData(true) and
 * pulling up calls getData(false). finishRefreshingAndLoadmore(true) stops the refresh indicator
 * and false stops the load-more indicator, so callers must pass the flag that matches the request.
 * The presenter can also start a refresh itself through startRefresh.
 */
package com.branemex.heyi.ui.my.activity;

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
import com.branemex.heyi.ui.my.contract.CommonProblemContract;
import com.branemex.heyi.ui.my.model.CommonProblemModel;
import com.branemex.heyi.ui.my.presenter.CommonProblemPresenter;
import com.branemex.heyi.utils.MyUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 常见问题
 */
public class CommonProblemActivity extends BaseActivity<CommonProblemPresenter, CommonProblemModel> implements CommonProblemContract.View, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CommonProblemActivity.class));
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
        return R.layout.activity_common_problem;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The MyRefreshListenerAdapter created here is the only route from the refresh gestures to
        // mPresenter.getData.
        MyUtils.setRefreshLayout(mContext, refreshLayout, new MyRefreshListenerAdapter(), true, true);
        // The presenter receives the list view itself, so the adapter and its data are managed
        // there.
        mPresenter.init(recyclerView);
    }

    @Override
    public void finishRefreshingAndLoadmore(boolean isRefresh) {
        // The null check covers calls that arrive after the layout field has been cleared, for
        // example by unbinding.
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
        // Triggers the layout's refresh from code; the same null guard applies.
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    /**
     * An inner, non-static class, so it can reach the activity's mPresenter directly.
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

    @Override
    public void onClicked(View v, int action, String extra) {
        if (action == 2)
            doFinish();
    }
}
