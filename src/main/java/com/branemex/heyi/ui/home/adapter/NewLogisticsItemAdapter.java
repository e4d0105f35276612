/*
 * Fills every row with the same literal image source, state, carrier, tracking number and
 * description. The String item is never read. The root view gets a click listener whose body is
 * empty.
 */
package com.branemex.heyi.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.heyi.R;

import java.util.List;

/**
 * 新版消息通知Item Adapter
 */
public class NewLogisticsItemAdapter extends CommonAdapter<String> {

    public NewLogisticsItemAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String bean, int position) {

        //商品图
        Glide.with(mContext).load("").placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.iv_image));

        holder.setText(R.id.tv_title, "订单状态：" + "派送中");

        holder.setText(R.id.tv_logistics_company, "物流公司：" + "韵达快递");

        holder.setText(R.id.tv_logistics_order, "物流单号：" + "243570511110000");

        //商品简介
        holder.setText(R.id.tv_content, "SbyS复古刺绣羊皮尖头平底复古优雅SbyS复古刺绣羊皮尖头平底复古优雅");

        // Registering the listener makes the root view clickable, but a tap does nothing.
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }
}
