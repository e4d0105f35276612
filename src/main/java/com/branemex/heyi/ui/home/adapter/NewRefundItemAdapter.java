/*
 * Fills every row with the same literal title, refund amount, account and reason, and loads an
 * empty image source. The String item is ignored. Every tap opens order details with 0 as the
 * order id, whatever the row.
 */
package com.branemex.heyi.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.order.activity.OrderDetailsActivity;

import java.util.List;

/**
 * 新版消息通知Item Adapter
 */
public class NewRefundItemAdapter extends CommonAdapter<String> {

    public NewRefundItemAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String bean, int position) {

        //商品图
        Glide.with(mContext).load("").placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.iv_image));

        //商品标题
        holder.setText(R.id.tv_title, "SbyS复古刺绣羊皮尖头平底复古优雅穆勒拖鞋复古优雅穆勒拖鞋复古优雅穆勒拖鞋");

        holder.setText(R.id.tv_refund_amount, "退款金额：¥399.00");

        holder.setText(R.id.tv_refunds_account, "退款账户：钱包余额");

        holder.setText(R.id.tv_reasons_for_refunds, "退款原因：拼团失败");

        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both numeric arguments are fixed at 0, unlike the bean-driven refund adapter.
                OrderDetailsActivity.startActivity((Activity) mContext, 0, 0);
            }
        });

    }
}
