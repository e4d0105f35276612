/*
 * Shows one tab of the user's collections, using a two-column grid when the name is "商品" and a
 * single-column list for any other name. initView reads the name from the arguments and sets the
 * empty-state text, layout manager and refresh layout. It then hands the list and name to the
 * presenter. Pull-to-refresh and load-more call the presenter's getData with true or false.
 * finishRefreshingAndLoadmore stops the matching spinner.
 */
package com.branemex.heyi.ui.collection.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branemex.common.MyGridLayoutManager1;
import com.branemex.common.base.BaseFragment;
import com.branemex.common.commonutils.DensityUtil;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.collection.contract.MyCollectionItemContract;
import com.branemex.heyi.ui.collection.model.MyCollectionItemModel;
import com.branemex.heyi.ui.collection.presenter.MyCollectionItemPresenter;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.widget.GridItemDecoration;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tylersuehr.esr.EmptyStateRecyclerView;

public class MyCollectionItemFragment extends BaseFragment<MyCollectionItemPresenter,MyCollectionItemModel> implements MyCollectionItemContract.View{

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
      // Without arguments name stays null, so the else branch builds the brand list layout.
      if (getArguments()!=null){
          name= getArguments().getString("NAME");
      }
      //判断收藏页面的种类，来创建不同的recyclerView布局
      if ("商品".equals(name)){
          initRecyclerViewEmpty(recyclerView,-1,"没有收藏商品哦");
          //设置样式为2列
          recyclerView.setLayoutManager(new MyGridLayoutManager1(getActivity(),2));
          //设置网格间距
          recyclerView.addItemDecoration(new GridItemDecoration(getActivity(), DensityUtil.dip2px(getActivity(),2.5f),R.color.bg_main_color));
          // Registers the adapter below, so refresh and load-more gestures reach the presenter.
          MyUtils.setRefreshLayout(getContext(),refreshLayout,new MyRefreshListenerAdapter(),true,true);
          mPresenter.init(recyclerView,name);
      }else {
          initRecyclerViewEmpty(recyclerView,-1,"没有收藏品牌哦");
          // Brands get a plain vertical list with no item decoration.
          recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
          MyUtils.setRefreshLayout(getContext(),refreshLayout,new MyRefreshListenerAdapter(),true,true);
          mPresenter.init(recyclerView,name);
      }
    }

    class MyRefreshListenerAdapter extends RefreshListenerAdapter{
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            // True here and false in onLoadMore carry the same meaning as the flag of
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
        // The binding sets these fields to null on unbind, so a late call after that does nothing.
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefreshing();
                // Only a refresh re-checks the empty state; a load-more just stops its spinner.
                showEmpty(recyclerView);
            }else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public int getCustomStatusBarColor() {
        return R.color.main_status_color;
    }

    @Override
    public void startRefresh() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    /**
     * Starts a refresh only when the presenter exists and its getListItem returns true; otherwise
     * nothing happens.
     */
    public void initData() {
        if (mPresenter!=null){
            if (mPresenter.getListItem()){
                startRefresh();
            }
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_collection_item;
    }
}
