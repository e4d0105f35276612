/*
 * Shows the user's browse-footprint records in a RecyclerView inside a TwinklingRefreshLayout. The
 * presenter owns the loading: a pull-down asks it to refresh, a pull-up asks it for more, and it
 * calls finishRefreshingAndLoadmore back to stop the matching spinner. The host screen drives
 * editing through setEdit, clears ticks with resetSelect and deletes with delSelect. delSelect
 * collects the ids of ticked records from every group and, after a confirm dialog, passes them to
 * the presenter as JSON array text. The three selection methods read the recycler view's adapter
 * and cast it to SearchFootprintAdapter, so initView must have run first.
 */
package com.branemex.heyi.ui.home.fragment;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.branemex.common.base.BaseFragment;
import com.branemex.common.commonutils.ToastUitl;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.BrowseRecordPageBean;
import com.branemex.heyi.ui.dialog.CommomDialog;
import com.branemex.heyi.ui.home.adapter.SearchFootprintAdapter;
import com.branemex.heyi.ui.home.contract.SearchFootprintContract;
import com.branemex.heyi.ui.home.model.SearchFootprintModel;
import com.branemex.heyi.ui.home.presenter.SearchFootprintPresenter;
import com.branemex.heyi.utils.MyUtils;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览足迹列表
 */
public class SearchFootprintFragment extends BaseFragment<SearchFootprintPresenter, SearchFootprintModel> implements SearchFootprintContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    @Override
    public void initPresenter() {
        // Wires the presenter to this view and to the model; mPresenter and mModel are supplied by
        // BaseFragment.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search_footprint;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Routes the refresh layout's pull gestures to MyRefreshListenerAdapter, which forwards
        // them to the presenter.
        MyUtils.setRefreshLayout(getContext(), refreshLayout, new MyRefreshListenerAdapter(), true, true);
        // The recycler view goes to the presenter here. The selection methods below later read its
        // adapter as a SearchFootprintAdapter.
        mPresenter.init(recyclerView);
    }

    public void initData() {
        // A refresh starts only when the presenter exists and getListItem returns true. The null
        // check covers a call made before the fragment is set up.
        if (mPresenter != null && mPresenter.getListItem()) {
            startRefresh();
        }
    }

    @Override
    public void finishRefreshingAndLoadmore(boolean isRefresh) {
        // refreshLayout is null until the view is bound, so a callback that arrives then is
        // ignored.
        if (refreshLayout != null) {
            // true ends the pull-down refresh spinner; false ends the load-more footer.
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

    /**
     * Pull-down maps to getFootprintList(true) and pull-up maps to getFootprintList(false). Which
     * page that means is left to the presenter.
     */
    class MyRefreshListenerAdapter extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            mPresenter.getFootprintList(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            mPresenter.getFootprintList(false);
        }
    }

    /**
     * Clears the select flag on every group and on each record inside it, then redraws every row
     * at once.
     */
    public void resetSelect() {
        SearchFootprintAdapter adapter = (SearchFootprintAdapter) recyclerView.getAdapter();
        List<BrowseRecordPageBean.ListBean> datas = adapter.getDatas();
        for (BrowseRecordPageBean.ListBean listBean : datas) {
            listBean.setSelect(false);
            List<BrowseRecordPageBean.ListBean.ListBrowseRecordBean> listBrowseRecord = listBean.getListBrowseRecord();
            for (BrowseRecordPageBean.ListBean.ListBrowseRecordBean listBrowseRecordBean : listBrowseRecord) {
                listBrowseRecordBean.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the ids of ticked records. It is rebuilt on each delSelect, and the dialog callback
     * reads it later, so it always holds the ticks from the most recent call.
     */
    private List<Integer> idList = new ArrayList<>();

    public void delSelect() {
        idList.clear();
        SearchFootprintAdapter adapter = (SearchFootprintAdapter) recyclerView.getAdapter();
        List<BrowseRecordPageBean.ListBean> datas = adapter.getDatas();
        for (BrowseRecordPageBean.ListBean listBean : datas) {
            List<BrowseRecordPageBean.ListBean.ListBrowseRecordBean> listBrowseRecord = listBean.getListBrowseRecord();
            for (BrowseRecordPageBean.ListBean.ListBrowseRecordBean listBrowseRecordBean : listBrowseRecord) {
                if (listBrowseRecordBean.isSelect()) {
                    idList.add(Integer.valueOf(listBrowseRecordBean.getId()));
                }
            }
        }
        // If nothing is ticked, a toast appears and no dialog opens.
        if (idList.size() == 0) {
            ToastUitl.showShort("请选择要删除的足迹");
            return;
        }
        new CommomDialog(getActivity(), R.style.dialog, "确定删除选中的足迹吗？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    // Gson writes the list as array text, so ids 3 and 7 become "[3,7]".
                    // SearchFootprintModel.delBrowseRecord strips the brackets to give "3,7". A
                    // cancel does nothing here.
                    mPresenter.delBrowseRecord(MyUtils.getSessionId(), new Gson().toJson(idList));
                }
            }
        }).setTitle("").show();
    }

    public void setEdit(boolean isEdit) {
        // Returns quietly when the view is not yet bound.
        if (recyclerView == null) return;
        SearchFootprintAdapter adapter = (SearchFootprintAdapter) recyclerView.getAdapter();
        adapter.setEdit(isEdit);
    }

    @Override
    public int getCustomStatusBarColor() {
        return R.color.main_status_color;//状态栏颜色
    }
}
