/*
 * Fills each points mall row with the item's image, title, a price label made of the point cost
 * followed by "积分", and a button. The button's state depends on whether the cost is zero. A tap on
 * the button or on the whole row opens the item's detail screen with the item id. The context
 * given to the adapter must be an Activity, because both click handlers cast it.
 */
package com.branemex.heyi.ui.points.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.IntegralMallPage;
import com.branemex.heyi.ui.points.activity.IntegralCommodityDetailsActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

/**
 * 积分商城适配器
 */
public class IntegralMallAdapter extends CommonAdapter<IntegralMallPage.ListBean> {
    /**
     * datas becomes the adapter's backing list; the presenter passes its own list here.
     */
    public IntegralMallAdapter(Context context, int layoutId, List<IntegralMallPage.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final IntegralMallPage.ListBean bean, int position) {
        // The stored image path goes through MyUtils.splicingImage before Glide loads it, and the
        // rectangle placeholder shows until the load finishes.
        Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage())).placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.iv_image));
        // An empty or null title clears whatever text the row already shows.
        if (!StringUtils.isEmpty(bean.getTitle())) {
            holder.setText(R.id.tv_title, bean.getTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }
        // For example, an integral of 50 shows as "50积分".
        holder.setText(R.id.tv_price, bean.getIntegral() + "积分");
        // A cost of exactly zero disables and deselects the button, and any other value enables
        // and selects it. Both states are set in both branches because rows are recycled and would
        // otherwise keep a previous item's state.
        if (bean.getIntegral() == 0) {
            holder.getView(R.id.btn_integral).setEnabled(false);
            holder.getView(R.id.btn_integral).setSelected(false);
        } else {
            holder.getView(R.id.btn_integral).setSelected(true);
            holder.getView(R.id.btn_integral).setEnabled(true);
        }
        // Listeners are replaced on every bind so that a recycled row opens the current bean's id,
        // not that of the item it showed before.
        holder.setOnClickListener(R.id.btn_integral, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This cast throws if the adapter was built with a context that is not an
                // Activity.
                IntegralCommodityDetailsActivity.startActivity((Activity) mContext, bean.getId());
            }
        });
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntegralCommodityDetailsActivity.startActivity((Activity) mContext, bean.getId());
            }
        });
    }
}
