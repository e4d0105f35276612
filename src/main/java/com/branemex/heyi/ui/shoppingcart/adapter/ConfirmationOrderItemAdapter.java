/*
 * Renders the goods rows inside one shipment group. Each row shows an image loaded through Glide
 * with a placeholder, the title, the purchase remark, the quantity and the unit price. Tapping a
 * row opens CommodityDetailsActivity for that item's id, which requires the adapter's context to
 * be an Activity.
 */
package com.branemex.heyi.ui.shoppingcart.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.OrderGetDetailBean;
import com.branemex.heyi.ui.home.activity.CommodityDetailsActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

public class ConfirmationOrderItemAdapter extends CommonAdapter<OrderGetDetailBean.ListShipmentsLandBean.ListGoodsBean> {

    public ConfirmationOrderItemAdapter(Context context, int layoutId, List<OrderGetDetailBean.ListShipmentsLandBean.ListGoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderGetDetailBean.ListShipmentsLandBean.ListGoodsBean bean, int position) {
        // The stored image value goes through MyUtils.splicingImage before loading. The rectangle
        // placeholder shows until the load finishes.
        Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage())).placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.iv_image));

        // An empty title or remark clears the recycled holder's previous text.
        if (!StringUtils.isEmpty(bean.getTitle())) {
            holder.setText(R.id.tv_title, bean.getTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }
        if (!StringUtils.isEmpty(bean.getBuy_remark())) {
            // "##" in the remark becomes a line break; for example, "Red##XL" is shown on two
            // lines as "Red" and "XL".
            holder.setText(R.id.tv_size, bean.getBuy_remark().replace("##", "\n"));
        } else {
            holder.setText(R.id.tv_size, "");
        }

        // For example, a payNumber of 2 shows "X2", and a price of 9.9 shows "¥9.9/件".
        holder.setText(R.id.tv_number, "X" + bean.getPayNumber());
        holder.setText(R.id.tv_single_price, "¥" + bean.getPrice() + "/件");
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast fails unless mContext is an Activity. The 0 and "" are passed through
                // unchanged.
                CommodityDetailsActivity.startActivity((Activity) mContext, bean.getId(), 0, "");
            }
        });
    }
}
