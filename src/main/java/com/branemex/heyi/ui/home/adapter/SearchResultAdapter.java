/*
 * Binds search-result goods to cards that show an image, title, price, a group-buy count with a
 * progress bar, and a favourite toggle. Tapping a card opens the detail screen with the into and
 * intoId values given to the constructor. Tapping the favourite icon reports the item's position
 * and id to the listener set through setListener. The icon's selected state is then flipped
 * locally.
 */
package com.branemex.heyi.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.RCImageView;
import com.branemex.common.imageloader.GlideImageLoader;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.GoodsPageBean;
import com.branemex.heyi.ui.home.activity.CommodityDetailsActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

public class SearchResultAdapter extends CommonAdapter<GoodsPageBean.ListBean> {
    private OnMySearchResultListener listener;
    /**
     * Both into values are passed unchanged to CommodityDetailsActivity.startActivity on every
     * card tap.
     */
    private String intoId;
    private int into;

    public SearchResultAdapter(Context context, int layoutId, List<GoodsPageBean.ListBean> datas, int into, String intoId) {
        super(context, layoutId, datas);
        this.into = into;
        this.intoId = intoId;
    }

    @Override
    protected void convert(ViewHolder holder, final GoodsPageBean.ListBean data, final int position) {
        GlideImageLoader.loadImageCenterCrop(mContext, (RCImageView) holder.getView(R.id.iv_image),
                MyUtils.splicingImage(data.getImage()), 3.0F, true, true, false, false);
        if (!StringUtils.isEmpty(data.getTitle()))
            holder.setText(R.id.tv_title, data.getTitle());
        else
            holder.setText(R.id.tv_title, "");
        // The price is prefixed with the yuan sign.
        holder.setText(R.id.tv_price, "¥" + data.getPrice());

        int todayNumber = data.getTodayNumber();
        int number = data.getNumber();

        holder.setText(R.id.tv_number, "已拼" + todayNumber + "件，我也要拼");
        holder.setText(R.id.tv_number_state, number + "件成团");
        ProgressBar pb_number = (ProgressBar) holder.getView(R.id.pb_number);
        // Progress is todayNumber as a percentage of number, e.g. 3 of 20 gives 15. A number of
        // zero or less leaves it 0 so no division by zero happens. A share between 0 and 1 percent
        // is raised to 1, so any nonzero count shows at least 1. The int cast drops the fraction,
        // e.g. 15.7 becomes 15.
        double v = 0;
        if(data.getNumber() > 0) {
            v = todayNumber * 100.0 / number;
            if (v > 0 && v < 1)
                v = 1;
        }
        pb_number.setProgress((int) v);

        // The icon is selected only when getIsCollect is 1; any other value shows it unselected.
        holder.getView(R.id.iv_fabulous).setSelected(data.getIsCollect() == 1);
        holder.setOnClickListener(R.id.iv_fabulous, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The goods id goes in the third argument.
                    listener.onFabulousClick(v, position, data.getId());
                }
                // The icon flips at once, whatever the listener does; the next bind resets it from
                // getIsCollect.
                v.setSelected(!v.isSelected());

            }
        });


        holder.setOnClickListener(R.id.fl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so the adapter has to be built with one.
                CommodityDetailsActivity.startActivity((Activity) mContext, data.getId(), into, intoId);
            }
        });

    }

    public void setListener(OnMySearchResultListener listener) {
        this.listener = listener;
    }

    public interface OnMySearchResultListener {
        void onFabulousClick(View view, int position, int poistion);
    }
}
