/*
 * Binds a goods-order row: the shipment land title and a nested one-column product list drawn by
 * OrderDetailsItemAdapter. The orderType fixed at construction decides how products become
 * MyOrderItemChildrenBean entries. For 0, every product is copied with its price, number, remark,
 * refund, group state and cause. For any other value, only the first product is turned into an
 * entry, through a shorter constructor. The same orderType is forwarded to the child adapter,
 * which uses it to choose what each nested row shows and which details screen a tap opens.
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
import com.branemex.heyi.bean.OrderPageUserBean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsAdapter extends CommonAdapter<OrderPageUserBean.ListBean.GoodsOrderBean> {

    private MyRecyclerView recyclerView;
    private OrderDetailsItemAdapter adapter;
    /**
     * Starts at -1 but is always replaced by the constructor argument.
     */
    private int orderType = -1;//0 goods  1 points

    public OrderDetailsAdapter(Context context, int layoutId, List<OrderPageUserBean.ListBean.GoodsOrderBean> datas, int orderType) {
        super(context, layoutId, datas);
        this.orderType = orderType;
    }

    @Override
    protected void convert(ViewHolder holder, final OrderPageUserBean.ListBean.GoodsOrderBean bean, int position) {
        // A fresh list per bind keeps entries from a previously bound row out of this row's nested
        // list.
        List<MyOrderItemChildrenBean> childrenList = new ArrayList<MyOrderItemChildrenBean>();

        if (!StringUtils.isEmpty(bean.getShipmentsLandTitle())) {
            holder.setText(R.id.tv_title, bean.getShipmentsLandTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }

        // With orderType 0, products are copied in list order; a null or empty product list leaves
        // the nested list empty.
        if (orderType == 0) {
            if (bean.getListOrderProduct() != null && bean.getListOrderProduct().size() > 0) {
                for (int i = 0; i < bean.getListOrderProduct().size(); i++) {
                    childrenList.add(new MyOrderItemChildrenBean(bean.getListOrderProduct().get(i).getGoods_id(),bean.getListOrderProduct().get(i).getTitle(),
                            bean.getListOrderProduct().get(i).getImage(),bean.getListOrderProduct().get(i).getPrice(),bean.getListOrderProduct().get(i).getNumber(),bean.getListOrderProduct().get(i).
                            getBuy_remark(),bean.getListOrderProduct().get(i).getRefund(),bean.getListOrderProduct().get(i).getGroup_state(),bean.getListOrderProduct().get(i).getCause()));
                }
            }
        } else {
            // Any non-zero orderType reads index 0 directly, so the product list must hold at
            // least one element here.
            childrenList.add(new MyOrderItemChildrenBean(bean.getListOrderProduct().get(0).getGoods_id(),bean.getListOrderProduct().get(0).getTitle(),bean.getListOrderProduct().get(0).getImage(),
                    0,0,bean.getListOrderProduct().get(0).getNumber()));
        }

        recyclerView = (MyRecyclerView) holder.getView(R.id.myRecyclerView);
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        // Forwarding orderType makes the nested rows show either points or remark, quantity and
        // price.
        adapter = new OrderDetailsItemAdapter(mContext, R.layout.adapter_my_order_item_children, childrenList, orderType);
        recyclerView.setAdapter(adapter);

    }
}
