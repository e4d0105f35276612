/*
 * Renders a shipment tracking timeline with one row per trace entry, and the first entry is styled
 * apart from the rest. convert resets the connector line and both state icons. It then picks the
 * first-row or later-row style by adapter position, and last fills in the station text and time,
 * using blank text for empty values.
 */
package com.branemex.heyi.ui.order.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.PageLogisticsBean;

import java.util.List;

/**
 * 类描述：查看物流Adapter
 */
public class LookLogisticsAdapter extends CommonAdapter<PageLogisticsBean.TracesBean> {
    public LookLogisticsAdapter(Context context, int layoutId, List<PageLogisticsBean.TracesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PageLogisticsBean.TracesBean tracesBean, int position) {
        // Everything optional is hidden first, so a reused row never keeps the icons or line of
        // the item it showed before.
        holder.setVisible(R.id.tv_line_top, false);
        holder.setVisible(R.id.iv_state_one, false);
        holder.setVisible(R.id.iv_state_two, false);

        TextView contentTv = holder.getView(R.id.tv_content);
        // Only position 0 gets bold red text and the second icon with no top line. Every other row
        // gets normal gray text, the top connector and the first icon.
        if (position == 0) {
            holder.setVisible(R.id.iv_state_two, true);
            contentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
        } else {
            holder.setVisible(R.id.tv_line_top, true);
            holder.setVisible(R.id.iv_state_one, true);
            contentTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
        }

        holder.setText(R.id.tv_content, !StringUtils.isEmpty(tracesBean.getAcceptStation()) ? tracesBean.getAcceptStation() : "");
        holder.setText(R.id.tv_time, !StringUtils.isEmpty(tracesBean.getAcceptTime()) ? tracesBean.getAcceptTime() : "");


    }
}
