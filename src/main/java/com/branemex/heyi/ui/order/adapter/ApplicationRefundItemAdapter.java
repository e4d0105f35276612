/*
 * Draws one product inside a refund-request order: its image, title, purchase remark and a
 * refund-reason line. It uses the same child layout as the order list, so convert first hides the
 * points label and shows the size/quantity block and the reason line this screen needs.
 */
package com.branemex.heyi.ui.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.OrderPageUserBean;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

public class ApplicationRefundItemAdapter extends CommonAdapter<OrderPageUserBean.ListBean.GoodsOrderBean.ListOrderProductBean> {

    public ApplicationRefundItemAdapter(Context context, int layoutId, List<OrderPageUserBean.ListBean.GoodsOrderBean.ListOrderProductBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderPageUserBean.ListBean.GoodsOrderBean.ListOrderProductBean bean, int position) {
        holder.setVisible(R.id.tv_integral_number, false);
        holder.setVisible(R.id.ll_size_number, true);
        holder.setVisible(R.id.tv_refund_refunds, true);
        // The image path goes through MyUtils.splicingImage before loading, and the rectangle
        // placeholder shows until Glide finishes.
        Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage())).placeholder(R.mipmap.rectangle).into(((ImageView) holder.getView(R.id.iv_image)));

        if (!StringUtils.isEmpty(bean.getTitle())) {
            holder.setText(R.id.tv_title, bean.getTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }

        if (!StringUtils.isEmpty(bean.getBuy_remark())) {
            holder.setText(R.id.tv_size, bean.getBuy_remark());
        } else {
            holder.setText(R.id.tv_size, "");
        }

        // A group_state of 0 takes priority over the refund flag, so such a product always reads
        // as a failed group-buy refund even when refund is 2. Otherwise, refund 2 shows the stored
        // cause, or blank text if there is none.
        if (bean.getGroup_state() == 0) {
            holder.setText(R.id.tv_refund_refunds, "退款原因：拼团失败");
        } else if (bean.getRefund() == 2) {
            holder.setText(R.id.tv_refund_refunds, !StringUtils.isEmpty(bean.getCause()) ? "退款原因：" + bean.getCause() : "");
        } else {
            holder.setText(R.id.tv_refund_refunds, "");
        }

    }
}
