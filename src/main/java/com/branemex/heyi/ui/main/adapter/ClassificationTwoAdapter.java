/*
 * Shows entries of an OrderPageLogisticsBean list as a title and image. Tapping a row opens
 * SpecialFieldActivity with type 2 and the entry's title, id and image, which differs from the
 * label grid that passes type 3.
 */
package com.branemex.heyi.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.RCImageView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.OrderPageLogisticsBean;
import com.branemex.heyi.ui.home.activity.SpecialFieldActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

public class ClassificationTwoAdapter extends CommonAdapter<OrderPageLogisticsBean.ListBean> {
    public ClassificationTwoAdapter(Context context, int layoutId, List<OrderPageLogisticsBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderPageLogisticsBean.ListBean s, int position) {
        // An empty title becomes "" so that a recycled row shows no stale text.
        if(!StringUtils.isEmpty(s.getTitle())){
            holder.setText(R.id.tv_title, s.getTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }
        // The image path is passed through MyUtils.splicingImage before loading. The placeholder
        // shows until the image arrives, and iv_image must be an RCImageView.
        Glide.with(mContext).load(MyUtils.splicingImage(s.getImage())).placeholder(R.mipmap.rectangle).into((RCImageView) holder.getView(R.id.iv_image));
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires mContext to be an Activity. The numeric id is turned into a
                // string by concatenation.
                SpecialFieldActivity.startActivity((Activity) mContext, 2, s.getTitle(), s.getId()+"", s.getImage());
            }
        });
    }
}
