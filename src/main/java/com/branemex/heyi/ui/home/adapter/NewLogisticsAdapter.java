/*
 * Binds logistics notice beans to rows. Each row shows the title, a date cut from the creation
 * time, the product image loaded through Glide, an order-state line, a carrier label chosen by
 * logistics id, the tracking number and the content text. Tapping the row opens
 * LookLogisticsActivity with the bean's order, image, tracking and phone data.
 */
package com.branemex.heyi.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.NoticePageBean;
import com.branemex.heyi.ui.order.activity.LookLogisticsActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

/**
 * 新版消息通知Adapter
 */
public class NewLogisticsAdapter extends CommonAdapter<NoticePageBean.ListBean> {

    public NewLogisticsAdapter(Context context, int layoutId, List<NoticePageBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, NoticePageBean.ListBean bean, int position) {

        // An empty title or time clears the recycled view's previous text.
        if (!StringUtils.isEmpty(bean.getTitle()))
            holder.setText(R.id.tv_title, bean.getTitle());
        else
            holder.setText(R.id.tv_title, "");

        // Times longer than ten characters keep only their first ten. For example, a 19-character
        // value shows characters 0 to 9, while a value of ten or fewer characters is shown whole.
        // An empty time blanks the view.
        if (!StringUtils.isEmpty(bean.getCreate_time())) {
            //获取时间
            if (bean.getCreate_time().length() > 10) {
                String time = bean.getCreate_time().substring(0, 10);
                holder.setText(R.id.tv_time, time);
            } else {
                holder.setText(R.id.tv_time, bean.getCreate_time());
            }
        } else {
            holder.setText(R.id.tv_time, "");
        }

        //商品图
        Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage())).placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.iv_image));

        //商品状态
        holder.setText(R.id.tv_type, "订单状态：" + MyUtils.setOrderState(bean.getState()));
        // A logistics id equal to "0" picks the first carrier label. Any other value, including
        // null, picks the second.
        holder.setText(R.id.tv_logistics_company, "物流公司：" + ("0".equals(bean.getLogistics_id()) ? "圆通速递" : "韵达快递"));

        // An empty tracking number leaves only the prefix text.
        holder.setText(R.id.tv_logistics_order, "物流单号：" + (!StringUtils.isEmpty(bean.getExpress_id()) ? bean.getExpress_id() : ""));
        //商品简介
        holder.setText(R.id.tv_content, !StringUtils.isEmpty(bean.getContent()) ? bean.getContent() : "");

        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity, so this adapter must be built with an Activity
                // context or a tap throws ClassCastException.
                LookLogisticsActivity.startActivity((Activity) mContext, bean.getSum_order_id(), bean.getImage(), 0, bean.getExpress_id(), bean.getPhone(), bean.getLogistics());
            }
        });

    }
}
