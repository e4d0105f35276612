/*
 * Fills each row of the points history with the record's title, its update time and a signed
 * amount whose color shows its direction. State 0 counts as a gain, shown with "+" in red. Every
 * other state counts as a deduction, shown with "-" in dark text.
 */
package com.branemex.heyi.ui.points.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.IntegralRecordBean;

import java.util.List;

/**
 * 我的积分记录  适配器
 */
public class MyPointsAdapter extends CommonAdapter<IntegralRecordBean.ListBean> {
    public MyPointsAdapter(Context context, int layoutId, List<IntegralRecordBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, IntegralRecordBean.ListBean bean, int position) {
        // An empty title or time clears the row's existing text.
        if (!StringUtils.isEmpty(bean.getTitle())) {
            holder.setText(R.id.tv_title, bean.getTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }
        if (!StringUtils.isEmpty(bean.getUpdate_time())) {
            holder.setText(R.id.tv_time, bean.getUpdate_time());
        } else {
            holder.setText(R.id.tv_time, "");
        }
        // For example, integral 20 with state 0 shows "+20" in red, and with state 1 shows "-20"
        // in dark text.
        TextView tv_integral = (TextView) holder.getView(R.id.tv_integral);
        // Only 0 takes the gain branch, so any other state, not just 1, is treated as a deduction.
        if (bean.getState() == 0) {      //(0-增加,1-减少)
            tv_integral.setText("+" + bean.getIntegral());
            /*0-获得的积分是红色*/
            tv_integral.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
        } else {
            tv_integral.setText("-" + bean.getIntegral());
            /*1-使用得积分是黑色的*/
            tv_integral.setTextColor(ContextCompat.getColor(mContext, R.color.text_shallow_black));
        }
    }
}
