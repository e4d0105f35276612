/*
 * Loads the account's balance records page by page into a RecyclerView. init sets up the adapter
 * and may start a refresh. getData picks the page, resetting to 1 on refresh and advancing on
 * load-more, then balanceRecordPage fetches it and either replaces or appends the rows. The
 * isRefresh, isLastPage and pageNumber fields are shared between getData and the response
 * callbacks.
 */
package com.branemex.heyi.ui.wallet.presenter;

import android.support.v7.widget.RecyclerView;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.BalanceRecordPageBean;
import com.branemex.heyi.ui.wallet.adapter.FineBalanceAdapter;
import com.branemex.heyi.ui.wallet.contract.FineBalanceContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 账户明细
 */
public class FineBalancePresenter extends FineBalanceContract.Presenter {
    private FineBalanceAdapter adapter;
    private boolean isRefresh = false;//是否为刷新，刷新则true,加载则false
    private boolean isLastPage = false;//是否为最后一页
    private int pageNumber = 1;//页数
    private List<BalanceRecordPageBean.ListBean> list = new ArrayList<>();

    public void init(RecyclerView recyclerView) {
        adapter = new FineBalanceAdapter(mContext, R.layout.adapter_fine_balance, list);
        recyclerView.setAdapter(adapter);
        if (adapter.getItemCount() <= 0) {
            mView.startRefresh();
        }
    }

    /**
     * 初始化和加载更多时调用
     *
     * @param isRefresh
     */
    @Override
    public void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Once the server has reported the last page, load-more makes no request and just ends the
        // indicator; a refresh always goes through.
        if (isLastPage && !this.isRefresh) {//是否是最后一页
            mView.finishRefreshingAndLoadmore(isRefresh);
            return;
        } else if (!this.isRefresh) {
            pageNumber = pageNumber + 1;
        } else {
            pageNumber = 1;
        }
        balanceRecordPage();
    }


    /**
     * 获取余额记录列表
     */
    @Override
    public void balanceRecordPage() {
        // The callbacks read isRefresh and pageNumber from the fields when the reply arrives, not
        // values captured when the request was made.
        mRxManage.add(mModel.balanceRecordPage(MyUtils.getSessionId(), pageNumber).subscribe(new MyRxSubscriber<BalanceRecordPageBean>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<BalanceRecordPageBean> respose) {
                super._onNext(respose);
                if (respose.success()) {
                    if (isRefresh) {
                        adapter.setDataList(respose.data.getList());
                    } else {
                        adapter.addItems(respose.data.getList());
                    }
                    // isLastPage is taken from every successful reply, so a later refresh can
                    // clear it again.
                    isLastPage = respose.data.isLastPage();
                } else {
                    mView.showShortToast(respose.desc);
                    if (!isRefresh) {
                        // Rolling back keeps paging consistent: at page 2, load-more sets 3; if
                        // that fails, pageNumber returns to 2 and the next load-more asks for 3
                        // again.
                        pageNumber--;
                    }
                }
                mView.finishRefreshingAndLoadmore(isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                if (!isRefresh) {
                    pageNumber--;
                }
                mView.finishRefreshingAndLoadmore(isRefresh);
            }
        }));
    }
}
