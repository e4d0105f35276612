/*
 * Shows hot items from HomeIndexBean in the fixed adapter_home_recomm layout as an icon with an
 * item count.
 */
package com.branemex.heyi.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.HomeIndexBean;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

public class HomeRecommAdapter extends CommonAdapter<HomeIndexBean.HotBean> {
    public HomeRecommAdapter(Context context, List<HomeIndexBean.HotBean> datas) {
        super(context, R.layout.adapter_home_recomm, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeIndexBean.HotBean hotBean, int position) {

        // No placeholder is set here. The path goes through MyUtils.splicingImage and the image is
        // center-cropped into iv_icon.
        Glide.with(mContext).load(MyUtils.splicingImage(hotBean.getImage())).centerCrop().into((ImageView) holder.getView(R.id.iv_icon));
        // The count is followed by the character 款, so a count of 12 shows as "12款".
        holder.setText(R.id.tv_count, hotBean.getCount()+"款");
    }
}
