/*
 * Binds LabelBean titles and their big images into rows of a caller-chosen layout; rows get no
 * click handling.
 */
package com.branemex.heyi.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.LabelBean;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

/**
 * Inflates layoutId once per LabelBean and shows its title and image.
 */
public class HomeMarketAdapter extends CommonAdapter<LabelBean> {
    public HomeMarketAdapter(Context context, int layoutId, List<LabelBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, LabelBean s, int position) {
        holder.setText(R.id.tv_title, s.getTitle());
        // The big image, not any other image field, is loaded after the path passes through
        // MyUtils.splicingImage. It is center-cropped, and the rectangle placeholder shows until
        // it loads.
        Glide.with(mContext).load(MyUtils.splicingImage(s.getBigImage())).placeholder(R.mipmap.rectangle).centerCrop().into((ImageView) holder.getView(R.id.iv_image));
    }
}
