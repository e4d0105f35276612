/*
 * Binds transmitted-record entries in two layouts chosen by the base adapter's view type: type 1
 * shows a title and one cover image, and any other type shows time, title and up to five goods
 * images. Every image path goes through MyUtils.splicingImage before Glide loads it with a
 * rectangle placeholder. A header bean and a timer listener are only stored and returned here, for
 * callers to use.
 */
package com.branemex.heyi.ui.main.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonwidget.RCImageView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.TransMittedResult;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

public class TramsMittedListAdapter extends CommonAdapter<TransMittedResult.ListBean> {
    /**
     * Filled by TramsMittedListAdapter_ViewBinding when a view is bound to this adapter, not by
     * convert.
     */
    @BindView(R.id.btn_remind)
    TextView btnRemind;
    @BindView(R.id.img_pro_conver)
    RCImageView imgProConver;
    /**
     * Looked up again on every convert call, so they point at the views of the row bound last.
     */
    RCImageView imgProConver1;
    RCImageView imgProConver2;
    RCImageView imgProConver3;
    RCImageView imgProConver4;
    @BindView(R.id.img_player)
    ImageView imgPlayer;
    /**
     * Held for callers through setHeader and getHeaderBean; convert does not read it.
     */
    private TransMittedResult.CurrentBean headerBean;
    private OnClickTimersListener listener;
    TextView tvTime;

    public TramsMittedListAdapter(Context context, List<TransMittedResult.ListBean> datas) {
        super(context, R.layout.list_item_trans_mitted, datas);
    }

    public void setHeader(TransMittedResult.CurrentBean headerBean) {
        this.headerBean = headerBean;
    }

    public TransMittedResult.CurrentBean getHeaderBean() {
        return headerBean;
    }

    @Override
    protected void convert(ViewHolder holder, TransMittedResult.ListBean bean, int position) {
        // getItemViewType comes from the base adapter; this method only separates type 1 from
        // every other type.
        if (getItemViewType(position) == 1) {
            holder.setText(R.id.tv_title, bean.getTitle());
            // Logs the full image address of each type-1 row under the tag yqy.
            Log.e("yqy", MyUtils.splicingImage(bean.getImage()));
            Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage())).placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.img_cover));
        } else {
            holder.setText(R.id.tv_time, bean.getCreateTime());
            holder.setText(R.id.tv_title, bean.getTitle());
            // Four extra image slots; each is shown only when the goods list has an item for it
            // and hidden otherwise, so a recycled row does not keep old images.
            imgProConver1 = (RCImageView) holder.getView(R.id.img_pro_conver_1);
            imgProConver2 = (RCImageView) holder.getView(R.id.img_pro_conver_2);
            imgProConver3 = (RCImageView) holder.getView(R.id.img_pro_conver_3);
            imgProConver4 = (RCImageView) holder.getView(R.id.img_pro_conver_4);
            List<TransMittedResult.ListBean.GoodsBean> good = bean.getGoods();
            if (good != null) {
                // The main cover stays visible; with no goods it loads an empty string so Glide
                // shows the placeholder rather than an earlier image.
                if (good.size() > 0) {
                    Glide.with(mContext).load(MyUtils.splicingImage(good.get(0).getImage())).placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.img_pro_conver));
                } else {
                    Glide.with(mContext).load("").placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.img_pro_conver));
                }
                // E.g. three goods show the main cover plus slots 1 and 2, and hide slots 3 and 4.
                if (good.size() > 1) {
                    imgProConver1.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(MyUtils.splicingImage(good.get(1).getImage())).placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.img_pro_conver_1));
                } else {
                    imgProConver1.setVisibility(View.GONE);
                }
                if (good.size() > 2) {
                    imgProConver2.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(MyUtils.splicingImage(good.get(2).getImage())).placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.img_pro_conver_2));
                } else {
                    imgProConver2.setVisibility(View.GONE);
                }
                if (good.size() > 3) {
                    imgProConver3.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(MyUtils.splicingImage(good.get(3).getImage())).placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.img_pro_conver_3));
                } else {
                    imgProConver3.setVisibility(View.GONE);
                }
                // Five or more goods load the fifth image into slot 4.
                if (good.size() > 4) {
                    imgProConver4.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(MyUtils.splicingImage(good.get(4).getImage())).placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.img_pro_conver_4));
                } else {
                    imgProConver4.setVisibility(View.GONE);
                }
            } else {
                // A null goods list is shown like an empty one: placeholder cover and all four
                // extra slots hidden.
                Glide.with(mContext).load("").placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.img_pro_conver));
                imgProConver1.setVisibility(View.GONE);
                imgProConver2.setVisibility(View.GONE);
                imgProConver3.setVisibility(View.GONE);
                imgProConver4.setVisibility(View.GONE);
            }
        }
    }

    public OnClickTimersListener getListener() {
        return listener;
    }

    public void setListener(OnClickTimersListener listener) {
        this.listener = listener;
    }

    /**
     * Callback held for callers; convert does not call it.
     */
    public interface OnClickTimersListener {
        void onStoptime();
    }
}
