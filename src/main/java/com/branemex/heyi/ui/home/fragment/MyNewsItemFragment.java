/*
 * Fragment that shows one list of notices in a pull-to-refresh layout. initView reads the NAME
 * argument, sets the empty-state image and text, a vertical layout manager and the refresh
 * listeners, then hands the list and name to the presenter. Pulling down calls getData(true) and
 * pulling up calls getData(false). The presenter reports back through finishRefreshingAndLoadmore,
 * which ends the matching animation.
 */
package com.branemex.heyi.ui.home.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branemex.common.base.BaseFragment;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.home.contract.MyNewsItemContract;
import com.branemex.heyi.ui.home.model.MyNewsItemModel;
import com.branemex.heyi.ui.home.presenter.MyNewsItemPresenter;
import com.branemex.heyi.utils.MyUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tylersuehr.esr.EmptyStateRecyclerView;

public class MyNewsItemFragment extends BaseFragment<MyNewsItemPresenter, MyNewsItemModel> implements MyNewsItemContract.View {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    EmptyStateRecyclerView recyclerView;
    /**
     * Taken from the NAME argument and passed to the presenter; it stays null when the fragment
     * has no arguments.
     */
    private String name;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_news_item;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initView() {
        if (getArguments() != null) {
            name = getArguments().getString("NAME");
        }
        initRecyclerViewEmpty(recyclerView, R.mipmap.icon_news_empty, "暂时没有消息哦");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MyUtils.setRefreshLayout(getContext(), refreshLayout, new MyRefreshListenerAdapter(), true, true);
        // The presenter is attached last, so the list already has its layout manager and empty
        // state when the presenter receives it.
        mPresenter.init(recyclerView, name);
    }

    /**
     * Starts a refresh only when the presenter exists and getListItem returns true. The null check
     * covers calls made before mPresenter is assigned.
     */
    public void getData() {
        if (mPresenter != null && mPresenter.getListItem()) {
            startRefresh();
        }
    }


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
    public void finishRefreshingAndLoadmore(boolean flag) {
        if (refreshLayout != null) {
            if (flag) {
                refreshLayout.finishRefreshing();
                showEmpty(recyclerView);
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void startRefresh() {
        refreshLayout.startRefresh();
    }

    @Override
    public int getCustomStatusBarColor() {
        return R.color.main_status_color;
    }
}
