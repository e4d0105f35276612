/*
 * Lists the shipment groups of an order detail. Each row shows the group title and a nested
 * one-column list of that group's goods, rendered by ConfirmationOrderItemAdapter. Every bind
 * builds a new layout manager and a new inner adapter for the row.
 */
package com.branemex.heyi.ui.shoppingcart.adapter;

import android.content.Context;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.OrderGetDetailBean;

import java.util.List;

public class ConfirmationOrderAdapter extends CommonAdapter<OrderGetDetailBean.ListShipmentsLandBean> {

    /**
     * Both fields only point at the most recently bound row's list and adapter; each convert
     * overwrites them.
     */
    private MyRecyclerView recyclerView;
    private ConfirmationOrderItemAdapter adapter;

    public ConfirmationOrderAdapter(Context context, int layoutId, List<OrderGetDetailBean.ListShipmentsLandBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderGetDetailBean.ListShipmentsLandBean bean, int position) {
        // An empty title clears whatever text a recycled holder already shows.
        if (!StringUtils.isEmpty(bean.getTitle())) {
            holder.setText(R.id.tv_title, bean.getTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }
        // Setting a fresh layout manager and adapter on every bind replaces what a recycled holder
        // showed, so the nested list always matches this bean's goods.
        recyclerView = holder.getView(R.id.myRecyclerView);
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        adapter = new ConfirmationOrderItemAdapter(mContext, R.layout.adapter_confirmation_order_item, bean.getListGoods());
        recyclerView.setAdapter(adapter);
    }
}
