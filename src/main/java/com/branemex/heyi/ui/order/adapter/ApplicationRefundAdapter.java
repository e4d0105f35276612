/*
 * Builds the refund-request list: each row shows one goods order's title and holds a one-column
 * inner list of that order's products. convert sets the title, using blank text when it is empty.
 * It then creates a fresh ApplicationRefundItemAdapter over getListOrderProduct() for the row's
 * inner list, so that adapter draws the product rows.
 */
package com.branemex.heyi.ui.order.adapter;

import android.content.Context;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.OrderPageUserBean;

import java.util.List;

/**
 * 类描述：申请退款Adapter
 */
public class ApplicationRefundAdapter extends CommonAdapter<OrderPageUserBean.ListBean.GoodsOrderBean> {

    /**
     * Refer to the inner list and adapter of whichever row was bound last; each convert call
     * replaces both, so neither stays tied to a particular row.
     */
    private MyRecyclerView recyclerView;
    private ApplicationRefundItemAdapter adapter;

    public ApplicationRefundAdapter(Context context, int layoutId, List<OrderPageUserBean.ListBean.GoodsOrderBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderPageUserBean.ListBean.GoodsOrderBean goodsOrderBean, final int position) {
        if (!StringUtils.isEmpty(goodsOrderBean.getShipmentsLandTitle())) {
            holder.setText(R.id.tv_title, goodsOrderBean.getShipmentsLandTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }

        recyclerView = holder.getView(R.id.myRecyclerView);
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        adapter = new ApplicationRefundItemAdapter(mContext, R.layout.adapter_my_order_item_children, goodsOrderBean.getListOrderProduct());
        recyclerView.setAdapter(adapter);

    }
}
