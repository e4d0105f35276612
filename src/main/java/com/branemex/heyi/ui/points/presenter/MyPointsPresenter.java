/*
 * Loads the points history page by page into a MyPointsAdapter. init attaches the adapter over
 * this presenter's list and starts a refresh when nothing is shown. The view's refresh and
 * load-more actions call getData, which sets the page number and calls integralRecordPage. A
 * response either replaces or extends the rows, stores the last-page flag, and ends by telling the
 * view to stop its indicator.
 */
package com.branemex.heyi.ui.points.presenter;

import android.support.v7.widget.RecyclerView;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.IntegralRecordBean;
import com.branemex.heyi.ui.points.adapter.MyPointsAdapter;
import com.branemex.heyi.ui.points.contract.MyPointsContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分记录
 */
public class MyPointsPresenter extends MyPointsContract.Presenter {
    private MyPointsAdapter adapter;
    /**
     * The callback reads this when the response arrives, so it reflects the latest getData call
     * rather than the one that sent the request.
     */
    private boolean isRefresh = false;
    /**
     * Taken from each successful response; blocks load-more until a refresh resets the paging.
     */
    private boolean isLastPage = false;
    /**
     * Page last requested, stepped back when a load-more fails; starts at 1.
     */
    private int pageNumber = 1;
    /**
     * Shared with the adapter as its backing list.
     */
    private List<IntegralRecordBean.ListBean> list = new ArrayList<>();

    /**
     * 初始化数据
     */
    public void init(RecyclerView rv) {
        adapter = new MyPointsAdapter(mContext, R.layout.adapter_my_points, list);
        rv.setAdapter(adapter);
        // With a new adapter over an empty list this is zero, so the first load starts
        // immediately.
        if (adapter.getItemCount() <= 0) {
            mView.startRefresh();
        }

    }


    /**
     * 获取数据
     */
    @Override
    public void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // At the last page, load-more just ends the indicator; a refresh always goes ahead.
        if (isLastPage && !this.isRefresh) {
            mView.finishRefreshingAndLoadmore(isRefresh);
            return;
        }
        // For example, after page 2 load-more requests page 3, while a refresh sends page 1.
        pageNumber = this.isRefresh ? 1 : pageNumber + 1;
        integralRecordPage();
    }


    /**
     * 请求数据
     */
    @Override
    public void integralRecordPage() {
        mRxManage.add(mModel.integralRecordPage(MyUtils.getSessionId(), pageNumber).subscribe(new MyRxSubscriber<IntegralRecordBean>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<IntegralRecordBean> respose) {
                super._onNext(respose);
                if (respose.success()) {
                    if (isRefresh) {
                        // A refresh swaps in the new records; load-more adds them after the
                        // existing ones.
                        adapter.setDataList(respose.data.getList());
                    } else {
                        adapter.addItems(respose.data.getList());
                    }
                    isLastPage = respose.data.isLastPage();
                } else {
                    mView.showShortToast(respose.desc);
                    // Undoes the increment so the same page is retried, for example 3 back to 2
                    // before the next load-more asks for 3 again.
                    if (!isRefresh) {
                        pageNumber--;
                    }
                }
                // Called on both paths so the view leaves its loading state.
                mView.finishRefreshingAndLoadmore(isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // An error also rolls back a load-more's page, so no page is skipped.
                if (!isRefresh) {
                    pageNumber--;
                }
                mView.finishRefreshingAndLoadmore(isRefresh);
            }
        }));
    }
}
