/*
 * Runs one refund-list tab. It maps the tab name to a refund type, loads pages of refund records
 * from the model into a MyRefundItemAdapter, and deletes a record after confirmation. Paging goes
 * from getData to orderPageRefund, and the response callbacks share isRefresh and pageNumber with
 * those two methods. onDeleteClick stores lastId and lastPosition and asks the view for dialog 1;
 * orderDeleteUserRefund then uses that pair and resets it to -1.
 */
package com.branemex.heyi.ui.order.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.OrderPageRefundBean;
import com.branemex.heyi.ui.order.adapter.MyRefundItemAdapter;
import com.branemex.heyi.ui.order.contract.MyRefundItemContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRefundItemPresenter extends MyRefundItemContract.Presenter implements MyRefundItemAdapter.OnMyItemClickDelete {
    private MyRefundItemAdapter adapter;
    private boolean isRefresh = false;
    private boolean isLastPage = false;
    private int pageNumber = 1;
    /**
     * Refund type sent with every page request: 1 or 2, as set in init.
     */
    private int refund = 1;
    private List<OrderPageRefundBean.ListBean> list = new ArrayList<>();
    private int lastId = -1;
    private int lastPosition = -1;

    public void init(RecyclerView recyclerView, String name) {
        // Only the exact name "待退款" gives 1. Any other name, including null, gives 2.
        refund = "待退款".equals(name) ? 1 : 2;
        adapter = new MyRefundItemAdapter(mContext, R.layout.adapter_my_refund_item, list, name, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * True when the adapter holds no rows, which includes the time before the first page has
     * arrived.
     */
    public boolean getListItem() {
        return adapter.getItemCount() <= 0;
    }


    @Override
    public void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Load-more after the last page sends no request. Otherwise, with pageNumber 2, load-more
        // requests page 3, and refresh resets to page 1.
        if (isLastPage && !this.isRefresh) {
            mView.finishRefreshingAndLoadmore(isRefresh);
        } else {
            pageNumber = isRefresh ? 1 : ++pageNumber;
            orderPageRefund();
        }
    }

    @Override
    public void orderPageRefund() {
        mRxManage.add(mModel.orderPageRefund(MyUtils.getSessionId(), pageNumber, refund).subscribe(new MyRxSubscriber<OrderPageRefundBean>(mContext, false) {

            @Override
            protected void _onNext(BaseRespose<OrderPageRefundBean> orderPageUserBean) {
                super._onNext(orderPageUserBean);
                if (orderPageUserBean.success()) {
                    if (isRefresh) {
                        adapter.setDataList(orderPageUserBean.data.getList());
                    } else {
                        adapter.addItems(orderPageUserBean.data.getList());
                    }
                    isLastPage = orderPageUserBean.data.isLastPage();
                } else {
                    mView.showShortToast(orderPageUserBean.desc);
                    if (!isRefresh) {
                        // Rolls the page back after a failed load-more, so the next attempt
                        // requests the same page again.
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

    @Override
    public void orderDeleteUserRefund() {
        // Without a stored selection there is nothing to delete, so no request is sent.
        if (lastId == -1 || lastPosition == -1) {
            return;
        }
        mRxManage.add(mModel.orderDeleteUserRefund(MyUtils.getSessionId(), lastId).subscribe(new MyRxSubscriber(mContext, true) {
            @Override
            protected void _onNext(BaseRespose baseRespose) {
                super._onNext(baseRespose);
                mView.showShortToast(baseRespose.desc);
                if (baseRespose.success()) {
                    // The row at the stored position is removed only on success. The pair is reset
                    // in both callbacks so that it cannot be reused.
                    adapter.deletItem(adapter.getDatas().get(lastPosition));
                }
                lastId = -1;
                lastPosition = -1;
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                lastId = -1;
                lastPosition = -1;
            }
        }));
    }

    @Override
    public void onDeleteClick(View view, int position, int id) {
        // Stores the row's id and position for a later orderDeleteUserRefund call, then asks the
        // view for dialog 1.
        lastId = id;
        lastPosition = position;
        mView.showMyDialog(1);
    }
}
