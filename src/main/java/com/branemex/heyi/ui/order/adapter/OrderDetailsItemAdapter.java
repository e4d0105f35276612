/*
 * Binds one product entry into a nested row and switches on orderType. A value of 1 shows only the
 * points text; every other value shows the remark, quantity, unit price and a refund-reason line.
 * The optional views are hidden first and only the chosen branch turns its own views back on, so a
 * recycled row does not keep views from the other variant. A tap on the root opens
 * CommodityDetailsActivity when orderType is 0 and IntegralCommodityDetailsActivity otherwise,
 * passing the entry's id to either.
 */
package com.branemex.heyi.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.MyOrderItemChildrenBean;
import com.branemex.heyi.ui.home.activity.CommodityDetailsActivity;
import com.branemex.heyi.ui.points.activity.IntegralCommodityDetailsActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

public class OrderDetailsItemAdapter extends CommonAdapter<MyOrderItemChildrenBean>{

    /**
     * Replaced by the constructor value; the bind and the click handler both read it.
     */
    private int orderType = -1;

    public OrderDetailsItemAdapter(Context context, int layoutId, List<MyOrderItemChildrenBean> datas, int orderType) {
        super(context, layoutId, datas);
        this.orderType = orderType;
    }

    @Override
    protected void convert(ViewHolder holder,  final MyOrderItemChildrenBean bean, int position) {
        // Hiding all three optional views up front is what lets each branch below reveal only its
        // own views.
        holder.setVisible(R.id.tv_integral_number, false);
        holder.setVisible(R.id.ll_size_number, false);
        holder.setVisible(R.id.tv_refund_refunds, false);
        Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage())).placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.iv_image));

        if (!StringUtils.isEmpty(bean.getTitle())) {
            holder.setText(R.id.tv_title, bean.getTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }

        if (orderType == 1) {
            holder.setVisible(R.id.tv_integral_number, true);
            // Points are shown with a suffix, so an integral of 50 reads "50积分".
            holder.setText(R.id.tv_integral_number, bean.getIntegral() + "积分");
        } else {
            holder.setVisible(R.id.ll_size_number, true);
            if (!StringUtils.isEmpty(bean.getRemark())) {
                holder.setText(R.id.tv_size, bean.getRemark());
            } else {
                holder.setText(R.id.tv_size, "");
            }

            // Quantity uses the same X prefix as the refund rows.
            holder.setText(R.id.tv_number, "X" + bean.getNumber());//商品数量
            holder.setText(R.id.tv_single_price, "¥" + MyUtils.formatTow(bean.getPrice()) + "/件");
            holder.setVisible(R.id.tv_refund_refunds, true);
            // Group state 0 always shows the fixed group-failure reason. Otherwise a cause is
            // written only when refund is 2, and other refund values clear the text.
            if (bean.getGroup_state() == 0) {
                holder.setText(R.id.tv_refund_refunds, "退款原因：拼团失败");
            } else {
                if (bean.getRefund() == 2){
                    // When refund is 2 but the cause is empty, the line is cleared rather than
                    // showing the bare prefix.
                    holder.setText(R.id.tv_refund_refunds, !StringUtils.isEmpty(bean.getCause())?"退款原因："+bean.getCause():"");
                } else {
                    holder.setText(R.id.tv_refund_refunds, "");
                }

            }
        }

        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only orderType 0 opens the goods screen; 1 and any other value open the points
                // screen, while the display branch above tests for 1.
                if (orderType == 0) {
                    CommodityDetailsActivity.startActivity((Activity) mContext,bean.getId(),0,"");
                } else {
                    IntegralCommodityDetailsActivity.startActivity((Activity) mContext, bean.getId());
                }

            }
        });


    }
}
