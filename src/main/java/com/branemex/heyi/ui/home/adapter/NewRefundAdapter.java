/*
 * Binds refund notice beans. Each row shows the title, a date from the creation or else the update
 * time, the image, the refund amount, an account label from refund_state and the cause text. The
 * order-state view is hidden. Tapping the row opens order details for the bean's order id.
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
import com.branemex.heyi.ui.order.activity.OrderDetailsActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

/**
 * 新版消息通知Adapter
 */
public class NewRefundAdapter extends CommonAdapter<NoticePageBean.ListBean> {

    public NewRefundAdapter(Context context, int layoutId, List<NoticePageBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, NoticePageBean.ListBean bean, int position) {

        //商品标题
        if (!StringUtils.isEmpty(bean.getTitle()))
            holder.setText(R.id.tv_title, bean.getTitle());
        else holder.setText(R.id.tv_title, "");

        // The creation time takes priority, and the update time is used only when the creation
        // time is empty. Either one is cut to ten characters when longer, and if both are empty
        // the view is blanked.
        if (!StringUtils.isEmpty(bean.getCreate_time())) {
            //获取时间
            if (bean.getCreate_time().length() > 10) {
                String time = bean.getCreate_time().substring(0, 10);
                holder.setText(R.id.tv_time, time);
            } else {
                holder.setText(R.id.tv_time, bean.getCreate_time());
            }
        } else if (!StringUtils.isEmpty(bean.getUpdate_time())) {
            //获取时间
            if (bean.getUpdate_time().length() > 10) {
                String time = bean.getUpdate_time().substring(0, 10);
                holder.setText(R.id.tv_time, time);
            } else {
                holder.setText(R.id.tv_time, bean.getUpdate_time());
            }
        } else {

            holder.setText(R.id.tv_time, "");
        }

        //商品图
        Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage())).placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.iv_image));

        //商品状态
        holder.setVisible(R.id.tv_type, false);

        // The refund value is concatenated after the currency sign as is, with no number
        // formatting.
        holder.setText(R.id.tv_refund_amount, "退款金额：¥" + bean.getRefund());

        // A refund_state of 0 shows the wallet-balance label. Any other value shows the
        // original-route label.
        holder.setText(R.id.tv_refunds_account, "退款账户：" + (bean.getRefund_state() == 0 ? "钱包余额" : "原路返回"));

        holder.setText(R.id.tv_reasons_for_refunds, "退款原因：" + (!StringUtils.isEmpty(bean.getCause()) ? bean.getCause() : ""));

        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an Activity for this cast to succeed.
                OrderDetailsActivity.startActivity((Activity) mContext, 0, bean.getOrder_id());
            }
        });

    }
}
