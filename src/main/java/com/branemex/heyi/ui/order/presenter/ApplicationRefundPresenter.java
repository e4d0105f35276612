/*
 * Drives the refund application screen for a single goods order. init shows that order in a list
 * and remembers its id. orderRefund then sends the refund with the current type and the user's
 * cause, and on success opens the order details for that id and closes the screen.
 */
package com.branemex.heyi.ui.order.presenter;

import android.app.Activity;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.OrderPageUserBean;
import com.branemex.heyi.ui.order.activity.OrderDetailsActivity;
import com.branemex.heyi.ui.order.adapter.ApplicationRefundAdapter;
import com.branemex.heyi.ui.order.contract.ApplicationRefundContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplicationRefundPresenter extends ApplicationRefundContract.Presenter {
    private ApplicationRefundAdapter adapter;
    private List<OrderPageUserBean.ListBean.GoodsOrderBean> list = new ArrayList<>();
    private int type;
    /**
     * A value of -1 means init received no order, and orderRefund then returns without sending
     * anything.
     */
    private int orderId = -1;

    public void init(MyRecyclerView recyclerView, OrderPageUserBean.ListBean.GoodsOrderBean data) {
        // Every call to init resets type to 2, even before the null check, so setType only takes
        // effect if it is called after init.
        type = 2;
        if(data != null){
            orderId = data.getId();
            list.add(data);
            adapter = new ApplicationRefundAdapter(mContext, R.layout.adapter_order_details, list);
            recyclerView.setAdapter(adapter);
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void orderRefund(String cause) {
        if (orderId == -1) {
            return;
        }
        mRxManage.add(mModel.orderRefund(MyUtils.getSessionId(), type,orderId,cause).subscribe(new MyRxSubscriber(mContext, true) {
            @Override
            protected void _onNext(BaseRespose baseRespose) {
                super._onNext(baseRespose);
                // The reply's desc is toasted whether or not the refund succeeded.
                mView.showShortToast(baseRespose.desc);
                if (baseRespose.success()) {
                    // The cast requires mContext to be an Activity; any other Context throws
                    // ClassCastException here.
                    OrderDetailsActivity.startActivity((Activity) mContext,0,orderId);
                    mView.doFinish();
                }
            }
        }));
    }
}
