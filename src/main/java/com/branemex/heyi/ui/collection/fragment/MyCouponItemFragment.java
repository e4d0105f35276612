/*
 * Shows one page of the user's coupons as a single-column list with an empty-state message.
 * initView reads the name from the arguments, sets up the list and refresh layout, then passes
 * both to the presenter. Pull-to-refresh and load-more call getData with true and false.
 * finishRefreshingAndLoadmore stops the matching spinner, and initData starts a refresh only when
 * the presenter's getListItem returns true.
 */
package com.branemex.heyi.ui.collection.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branemex.common.base.BaseFragment;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.collection.contract.MyCouponItemContract;
import com.branemex.heyi.ui.collection.model.MyCouponItemModel;
import com.branemex.heyi.ui.collection.presenter.MyCouponItemPresenter;
import com.branemex.heyi.utils.MyUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tylersuehr.esr.EmptyStateRecyclerView;

public class MyCouponItemFragment extends BaseFragment<MyCouponItemPresenter,MyCouponItemModel> implements MyCouponItemContract.View{

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    EmptyStateRecyclerView recyclerView;
    private String name;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // With no arguments name stays null and is still passed to the presenter.
        if(bundle!=null){
            name= bundle.getString("NAME");
        }
        initRecyclerViewEmpty(recyclerView,-1,"没有相关优惠券");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Registers the adapter below, so refresh and load-more gestures reach the presenter.
        MyUtils.setRefreshLayout(getContext(),refreshLayout,new MyRefreshListenerAdapter(),true,true);
        mPresenter.init(recyclerView,name);
    }

    class MyRefreshListenerAdapter extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
           // True for pull-to-refresh, false for load-more, matching the flag later given to
           // finishRefreshingAndLoadmore.
           mPresenter.getData(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
           mPresenter.getData(false);
        }
    }



    @Override
    public void finishRefreshingAndLoadmore(boolean isRefresh) {
        // The binding nulls this field on unbind, so calls after that are ignored.
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefreshing();
                // The empty-state check runs only after a refresh, not after loading more.
                showEmpty(recyclerView);
            }else {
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

    public void initData() {
        // Nothing happens before the presenter is set or when getListItem returns false.
        if (mPresenter!=null){
            if (mPresenter.getListItem()){
                startRefresh();
            }
        }
    }

    @Override
    public int getCustomStatusBarColor() {
        return R.color.main_status_color;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_coupon_item;
    }
}
