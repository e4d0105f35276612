/*
 * Draws the product rows nested inside one My Orders row and reports taps back to the parent
 * adapter. convert hides the three optional areas and loads the image and title. It then uses the
 * isIntegral flag to pick the detail block, and sends the row click with the stored parent
 * position.
 */
package com.branemex.heyi.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.MyOrderItemChildrenBean;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

/**
 * 类描述：　我的订单子项
 */
public class MyOrderItemChildrenAdapter extends CommonAdapter<MyOrderItemChildrenBean> {

    /**
     * MyOrderItemAdapter passes true here for goods orders. When it is false the row shows the
     * integral amount; when it is true the row shows the remark, quantity, unit price and refund
     * reason.
     */
    private boolean isIntegral = false;
    private OnMyItemClickListener listener;
    /**
     * Index of the enclosing order row. Every tap sends it instead of the product index, so all
     * products of one order lead to the same order.
     */
    private int pPosition = -1;

    public MyOrderItemChildrenAdapter(Context context, int layoutId, List<MyOrderItemChildrenBean> datas,
                                      boolean isIntegral, OnMyItemClickListener listener, int pPosition) {
        super(context, layoutId, datas);
        this.isIntegral = isIntegral;
        this.listener = listener;
        this.pPosition = pPosition;
    }

    @Override
    protected void convert(ViewHolder holder, MyOrderItemChildrenBean bean, int position) {
        holder.setVisible(R.id.tv_integral_number, false);
        holder.setVisible(R.id.ll_size_number, false);
        holder.setVisible(R.id.tv_refund_refunds, false);
        Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage())).placeholder(R.mipmap.rectangle).into(((ImageView) holder.getView(R.id.iv_image)));

        if (!StringUtils.isEmpty(bean.getTitle())) {
            holder.setText(R.id.tv_title, bean.getTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }

        if (!isIntegral) {
            holder.setVisible(R.id.tv_integral_number, true);
            // The label is the integral number followed by 积分, for example 50积分 for an integral of
            // 50.
            holder.setText(R.id.tv_integral_number, bean.getIntegral() + "积分");
        } else {
            holder.setVisible(R.id.ll_size_number, true);
            if (!StringUtils.isEmpty(bean.getRemark())) {
                holder.setText(R.id.tv_size, bean.getRemark());
            } else {
                holder.setText(R.id.tv_size, "");
            }
            holder.setText(R.id.tv_number, "X" + bean.getNumber());
            // The quantity reads as X plus the count, so a quantity of 2 shows X2. The price is ¥,
            // the MyUtils.formatTow text, then /件.
            holder.setText(R.id.tv_single_price, "¥" + MyUtils.formatTow(bean.getPrice()) + "/件");

            holder.setVisible(R.id.tv_refund_refunds, true);

            // group_state 0 wins over the refund flag, so a product with group_state 0 and refund
            // 2 still shows the failed group-buy reason.
            if (bean.getGroup_state() == 0) {
                holder.setText(R.id.tv_refund_refunds, "退款原因：拼团失败");
            } else if (bean.getRefund() == 2) {
                holder.setText(R.id.tv_refund_refunds, !StringUtils.isEmpty(bean.getCause()) ? "退款原因：" + bean.getCause() : "");
            } else {
                holder.setText(R.id.tv_refund_refunds, "");
            }
        }

        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMtItemClick(v, pPosition);
                }
            }
        });
    }

    public interface OnMyItemClickListener {
        void onMtItemClick(View view, int position);
    }
}
