/*
 * Binds a refund record row on the order-details screen, showing the title and a nested one-column
 * list drawn by OrderDetailsItemAdapter. The nested adapter is rebuilt on each bind with orderType
 * fixed at 0. Its rows therefore use the goods variant, with remark, quantity, price and refund
 * line, and a tap on a row opens CommodityDetailsActivity.
 */
package com.branemex.heyi.ui.order.adapter;

import android.content.Context;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.MyOrderItemChildrenBean;
import com.branemex.heyi.bean.OrderPageRefundBean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsRefundAdapter extends CommonAdapter<OrderPageRefundBean.ListBean>{

    /**
     * Both this field and the adapter field are overwritten on every bind and only refer to the
     * last row bound.
     */
    private MyRecyclerView recyclerView;
    private OrderDetailsItemAdapter adapter;

    public OrderDetailsRefundAdapter(Context context, int layoutId, List<OrderPageRefundBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder,  final OrderPageRefundBean.ListBean bean, int position) {

        // An empty title is cleared.
        if (!StringUtils.isEmpty(bean.getTitle())) {
            holder.setText(R.id.tv_title, bean.getTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }

        // A new list per bind keeps a recycled row from showing another record's entries.
        List<MyOrderItemChildrenBean> childrenList = new ArrayList<MyOrderItemChildrenBean>();
        for (OrderPageRefundBean.ListBean.ListOrderProductBean instance : bean.getListOrderProduct()) {

        }

        recyclerView = (MyRecyclerView) holder.getView(R.id.myRecyclerView);
        // A one-column MyGridLayoutManager stacks the nested entries vertically inside the parent
        // row.
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        // Passing 0 selects the goods variant in OrderDetailsItemAdapter, both for what is
        // displayed and for the details screen opened on tap.
        adapter = new OrderDetailsItemAdapter(mContext, R.layout.adapter_my_order_item_children, childrenList, 0);
        recyclerView.setAdapter(adapter);

    }
}
