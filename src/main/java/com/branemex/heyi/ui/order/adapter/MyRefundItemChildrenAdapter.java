/*
 * Binds one product of a refund record into a nested row. It loads the image through Glide with a
 * placeholder and shows the title, buy remark, quantity and unit price. A tap on the row root
 * opens CommodityDetailsActivity for the product's goods id. MyRefundItemAdapter creates one of
 * these per parent row over that record's product list.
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
import com.branemex.heyi.bean.OrderPageRefundBean;
import com.branemex.heyi.ui.home.activity.CommodityDetailsActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

public class MyRefundItemChildrenAdapter extends CommonAdapter<OrderPageRefundBean.ListBean.ListOrderProductBean>{


    public MyRefundItemChildrenAdapter(Context context, int layoutId, List<OrderPageRefundBean.ListBean.ListOrderProductBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder,  final OrderPageRefundBean.ListBean.ListOrderProductBean bean, int position) {
        holder.setVisible(R.id.tv_integral_number, false);
        holder.setVisible(R.id.ll_size_number, false);
        holder.setVisible(R.id.ll_size_number, true);
        // The stored image path goes through MyUtils.splicingImage before loading, and the
        // rectangle placeholder shows until the load completes.
        Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage())).placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.iv_image));
        if (!StringUtils.isEmpty(bean.getTitle())) {
            holder.setText(R.id.tv_title, bean.getTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }

        if (!StringUtils.isEmpty(bean.getBuy_remark())) {
            holder.setText(R.id.tv_size, bean.getBuy_remark());//尺寸颜色
        } else {
            holder.setText(R.id.tv_size, "");
        }

        // Quantity is shown with an X prefix, so a number of 3 reads "X3".
        holder.setText(R.id.tv_number, "X" + bean.getNumber());
        // The unit price is formatted by MyUtils.formatTow and wrapped in a currency sign and a
        // per-piece suffix.
        holder.setText(R.id.tv_single_price, "¥" + MyUtils.formatTow(bean.getPrice()) + "/件");
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casting the context to Activity requires the parent adapter to pass an Activity
                // context down.
                CommodityDetailsActivity.startActivity((Activity) mContext, bean.getGoods_id(), 0, "");
             }
        });

    }
}
