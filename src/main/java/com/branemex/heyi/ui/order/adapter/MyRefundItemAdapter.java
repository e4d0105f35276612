/*
 * Binds one refund record per row: its title, a status label picked from the refund code, a refund
 * total, the cause, and a nested one-column list of the record's products drawn by
 * MyRefundItemChildrenAdapter. Each bind builds a new child adapter over that record's own product
 * list, so the nested rows follow the bean just bound. The details button opens
 * OrderDetailsActivity for the record id. The delete button passes the row position and record id
 * to the OnMyItemClickDelete listener given to the constructor.
 */
package com.branemex.heyi.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.OrderPageRefundBean;
import com.branemex.heyi.ui.order.activity.OrderDetailsActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

public class MyRefundItemAdapter extends CommonAdapter<OrderPageRefundBean.ListBean>{

    /**
     * This field and the child adapter below are overwritten on every convert call, so they only
     * refer to the most recently bound row's nested list.
     */
    private MyRecyclerView recyclerView;
    private MyRefundItemChildrenAdapter adapter;
    private OnMyItemClickDelete listener;
    private String name;

    public MyRefundItemAdapter(Context context, int layoutId, List<OrderPageRefundBean.ListBean> datas, String name, OnMyItemClickDelete listener) {
        super(context, layoutId, datas);
        this.name = name;
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, final OrderPageRefundBean.ListBean bean, final int position) {

        // An empty title is cleared, so a recycled row does not keep the text it already had.
        if (!StringUtils.isEmpty(bean.getTitle())) {
            holder.setText(R.id.tv_title, bean.getTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }

        // Refund codes 0, 1 and 2 each choose a label string; any other code sets nothing on
        // tv_type.
        if (bean.getRefund() == 0) {
            holder.setText(R.id.tv_type, R.string.non_refunds);
        } else if (bean.getRefund() == 1) {
            holder.setText(R.id.tv_type, R.string.refundses);
        } else if (bean.getRefund() == 2) {
            holder.setText(R.id.tv_type, R.string.refunded);
        }

        // Sums number times price over every product, and a null or empty list gives 0. For
        // example, products 2 × 10.5 and 1 × 4 give 25.0; with a freight price of 6, the label
        // shows 31.0 as formatted by MyUtils.formatTow.
        double price = 0;
        if (bean.getListOrderProduct() != null && bean.getListOrderProduct().size() > 0) {
            for (int i = 0; i < bean.getListOrderProduct().size(); i++) {
                price += (bean.getListOrderProduct().get(i).getNumber() * bean.getListOrderProduct().get(i).getPrice());
            }
        }

        holder.setText(R.id.tv_price, "退款金额：¥" + MyUtils.formatTow(price + bean.getFreight_price()));


        if (!StringUtils.isEmpty(bean.getCause())) {
            holder.setText(R.id.tv_reason, "退款原因：" + bean.getCause());
        } else {
            holder.setText(R.id.tv_reason, "");
        }

        recyclerView = (MyRecyclerView) holder.getView(R.id.myRecyclerView);
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        adapter = new MyRefundItemChildrenAdapter(mContext, R.layout.adapter_my_order_item_children, bean.getListOrderProduct());
        recyclerView.setAdapter(adapter);

        holder.setOnClickListener(R.id.btn_view_the_details, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to Activity, so the adapter must be created with an Activity
                // context or this click throws ClassCastException.
                OrderDetailsActivity.startActivity((Activity) mContext, 0, bean.getId());
            }
        });
        holder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is the one captured at bind time; the listener receives that
                    // index together with the record id.
                    listener.onDeleteClick(view, position, bean.getId());
                }
            }
        });
    }

    /**
     * Callback the owning screen implements to act on a row's delete button.
     */
    public interface OnMyItemClickDelete {
        void onDeleteClick(View view, int position, int id);
    }
}
