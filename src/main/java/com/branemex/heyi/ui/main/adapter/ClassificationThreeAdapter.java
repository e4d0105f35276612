/*
 * Shows each label of a LabelPageBean list as a title over an image. Tapping a row opens
 * SpecialFieldActivity with type 3 and the label's name, id and image.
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
import com.branemex.heyi.bean.LabelPageBean;
import com.branemex.heyi.ui.home.activity.SpecialFieldActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

public class ClassificationThreeAdapter extends CommonAdapter<LabelPageBean.ListBean> {
    public ClassificationThreeAdapter(Context context, int layoutId, List<LabelPageBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, LabelPageBean.ListBean s, int position) {
        // An empty name becomes "" so that a recycled row shows no stale title.
        if(!StringUtils.isEmpty(s.getName())){
            holder.setText(R.id.tv_title, s.getName());
        } else {
            holder.setText(R.id.tv_title, "");
        }
        // The image path goes through MyUtils.splicingImage before Glide loads it, with the
        // rectangle placeholder shown until then. iv_image must be an RCImageView because of the
        // cast.
        Glide.with(mContext).load(MyUtils.splicingImage(s.getImg())).placeholder(R.mipmap.rectangle).into((RCImageView) holder.getView(R.id.iv_image));
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an Activity or this cast throws when the row is tapped. The
                // numeric id is passed on as a string.
                SpecialFieldActivity.startActivity((Activity) mContext, 3, s.getName(), s.getId()+"", s.getImg());
            }
        });
    }
}
