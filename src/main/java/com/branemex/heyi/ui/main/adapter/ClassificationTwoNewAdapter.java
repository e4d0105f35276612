/*
 * Lists OrderPageLogisticsBean entries as bare titles in the fixed adapter_classification_two_new
 * layout, with no image or click handling.
 */
package com.branemex.heyi.ui.main.adapter;

import android.content.Context;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.OrderPageLogisticsBean;

import java.util.List;

public class ClassificationTwoNewAdapter extends CommonAdapter<OrderPageLogisticsBean.ListBean> {
    public ClassificationTwoNewAdapter(Context context,  List<OrderPageLogisticsBean.ListBean> datas) {
        super(context, R.layout.adapter_classification_two_new, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderPageLogisticsBean.ListBean s, int position) {
        // An empty title is written as "" rather than skipped, so a recycled row cannot keep an
        // earlier entry's title.
        if(!StringUtils.isEmpty(s.getTitle())){
            holder.setText(R.id.tv_title, s.getTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }
    }
}
