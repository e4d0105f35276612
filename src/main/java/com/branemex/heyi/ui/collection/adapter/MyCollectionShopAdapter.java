/*
 * Binds each collected shop to a row with a center-cropped image, its title and a selected icon.
 * Both the cancel button and the icon send the same cancel request, with the row position and shop
 * id, through the listener. Tapping the row opens the shop details screen with the shop id and
 * title.
 */
package com.branemex.heyi.ui.collection.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.imageloader.GlideImageLoader;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.ShopPageCollectBean;
import com.branemex.heyi.ui.home.activity.ShopDetailsActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

/**
 * 功能描述   收藏--店铺
 */

public class MyCollectionShopAdapter extends CommonAdapter<ShopPageCollectBean.ListBean> {

    private MyCollectionShopClickListener listener;

    public interface MyCollectionShopClickListener {
        /**
         * 收藏店铺 取消收藏
         *
         * @param view
         * @param position
         * @param shopID
         */
        void onCollectionShopCancel(View view, int position, int shopID);
    }

    public MyCollectionShopAdapter(Context context, int layoutId, List<ShopPageCollectBean.ListBean> datas, MyCollectionShopClickListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, ShopPageCollectBean.ListBean bean, int position) {
        // The shared loader receives 6.0F and four true flags along with the assembled image path.
        GlideImageLoader.loadImageCenterCrop(mContext, (ImageView) holder.getView(R.id.iv_image), MyUtils.splicingImage(bean.getImage()),
                6.0F, true, true, true, true);

        if (!StringUtils.isEmpty(bean.getTitle())) {
            holder.setText(R.id.tv_title, bean.getTitle());
        } else {
            // An empty string overwrites any title left on a recycled row.
            holder.setText(R.id.tv_title, "");
        }

        holder.getView(R.id.iv_select_icon).setSelected(true);
        holder.setOnClickListener(R.id.btn_cancel_the_collection, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCollectionShopCancel(v, position, bean.getShop_id());
                }
            }
        });

        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an Activity for this cast; a null or empty title is passed on
                // unchanged.
                ShopDetailsActivity.startActivity((Activity) mContext, bean.getShop_id(), bean.getTitle());
            }
        });

        // The icon does the same as the cancel button, so either tap makes one
        // onCollectionShopCancel call with identical arguments.
        holder.setOnClickListener(R.id.iv_select_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCollectionShopCancel(v, position, bean.getShop_id());
                }
            }
        });
    }

}
