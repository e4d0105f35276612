/*
 * Binds each collected goods item to a row showing a corner-transformed image loaded through
 * Glide, the title, the price, and an icon drawn as selected. The icon reports a cancel request
 * through the listener, with the row position and goods id. Tapping the whole row opens the goods
 * details screen directly.
 */
package com.branemex.heyi.ui.collection.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.GoodsPageCollectBean;
import com.branemex.heyi.ui.home.activity.CommodityDetailsActivity;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.widget.glide.RoundedCornersTransform;

import java.util.List;

/**
 * 功能描述   收藏--商品
 */

public class MyCollectionCommodityAdapter extends CommonAdapter<GoodsPageCollectBean.ListBean> {

    /**
     * May be null, in which case taps on the icon do nothing.
     */
    private MyCollectionCommodityClickListener listener;

    public interface MyCollectionCommodityClickListener {
        /**
         * 收藏商品 取消收藏
         *
         * @param view
         * @param position
         * @param commodityId
         */
        void onCollectionCommodityCancel(View view, int position, int commodityId);
    }

    public MyCollectionCommodityAdapter(Context context, int layoutId, List<GoodsPageCollectBean.ListBean> datas, MyCollectionCommodityClickListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, GoodsPageCollectBean.ListBean bean, int position) {
        // A new transform is built on every bind, with 4.0F and the corner flags true, true,
        // false, false; the placeholder mipmap shows until the image arrives.
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 4.0F);
        transform.setNeedCorner(true, true, false, false);
        Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage())).placeholder(R.mipmap.rectangle).
                transform(new BitmapTransformation[]{transform}).into((ImageView) holder.getView(R.id.iv_image));

        if (!StringUtils.isEmpty(bean.getTitle())) {
            holder.setText(R.id.tv_title, bean.getTitle());
        } else {
            // Clearing the text keeps a recycled row from showing the previous item's title.
            holder.setText(R.id.tv_title, "");
        }

        holder.setText(R.id.tv_price, "¥" + bean.getPrice());
        // Every row here is an already collected item, so the icon is always shown selected.
        holder.getView(R.id.iv_fabulous).setSelected(true);
        holder.setOnClickListener(R.id.iv_fabulous, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCollectionCommodityCancel(v, position, bean.getGoods_id());
                }
            }
        });

        holder.setOnClickListener(R.id.fl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast means the adapter must be built with an Activity context; 0 and an
                // empty string are passed as fixed values.
                CommodityDetailsActivity.startActivity((Activity) mContext, bean.getGoods_id(), 0, "");
            }
        });
    }

}
