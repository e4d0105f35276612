/*
 * Binds each BrandZIMUBean to a row that is either a heading or a brand entry, chosen by the
 * bean's id. A positive id shows the name in tv_msg, while zero or a negative id shows the tag in
 * tv_title.
 */
package com.branemex.heyi.ui.main.adapter;

import android.content.Context;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.BrandZIMUBean;

import java.util.List;

public class ClassificationBrandItemAdapter extends CommonAdapter<BrandZIMUBean> {
    public ClassificationBrandItemAdapter(Context context, int layoutId, List<BrandZIMUBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BrandZIMUBean brandZIMUBean, int position) {
        // Each branch sets the visibility of both views, because a recycled holder may still be
        // showing the other kind of row.
        if(brandZIMUBean.getId() > 0){
            holder.setVisible(R.id.tv_title, false);
            holder.setVisible(R.id.tv_msg, true);
            holder.setText(R.id.tv_msg, brandZIMUBean.getName());
        } else {
            holder.setVisible(R.id.tv_title, true);
            holder.setVisible(R.id.tv_msg, false);
            holder.setText(R.id.tv_title, brandZIMUBean.getTag());
        }

    }
}
