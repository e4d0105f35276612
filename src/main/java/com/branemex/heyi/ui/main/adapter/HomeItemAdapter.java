/*
 * Shows zone entries as a large rounded image with up to three child products below it, each slot
 * showing the product's image, title, tag and price. A row click opens SpecialFieldActivity with
 * type 1, but only for entries that have children. The adapter also keeps a map of CountDownTimers
 * that cancelAllTimers stops, and a listener that callers set and read through the accessors.
 */
package com.branemex.heyi.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonwidget.RCImageView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.ZonePageLabelBeanNew;
import com.branemex.heyi.ui.home.activity.SpecialFieldActivity;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.widget.glide.RoundedCornersTransform;

import java.util.List;

public class HomeItemAdapter extends CommonAdapter<ZonePageLabelBeanNew> {

    /**
     * Timers are keyed by int; cancelAllTimers stops each one but leaves it in the map.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    private OnClickTimersListener listener;

    public HomeItemAdapter(Context context, int layoutId, List<ZonePageLabelBeanNew> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ZonePageLabelBeanNew bean, int position) {

        RCImageView imageView = holder.getView(R.id.iv_main_image);
        // The radius of 4 is applied to all four corners. Glide runs the transformations in the
        // order given, so the image is center-cropped first and rounded afterwards.
        RoundedCornersTransform transfrom = new RoundedCornersTransform(mContext, 4);
        transfrom.setNeedCorner(true, true, true, true);
        Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage())).placeholder(R.mipmap.rectangle).transform(new CenterCrop(mContext), transfrom).into(imageView);

        //商品
        if(bean.getChildren() == null || bean.getChildren().size() == 0){
            // With no children, all three product slots are hidden and the row click is removed,
            // so a recycled row neither shows nor opens an earlier entry.
            holder.setVisible(R.id.rl, false);
            holder.setVisible(R.id.rl1, false);
            holder.setVisible(R.id.rl2, false);
            holder.setOnClickListener(R.id.ll_root, null);
        } else {
            // Slot k is visible when there are more than k children. Example: with 2 children, rl
            // and rl1 show and rl2 is hidden; rl2's views keep whatever an earlier bind wrote, but
            // they stay out of sight.
            holder.setVisible(R.id.rl, bean.getChildren().size() > 0);
            holder.setVisible(R.id.rl1, bean.getChildren().size() > 1);
            holder.setVisible(R.id.rl2, bean.getChildren().size() > 2);
            // Children after the third match no case and are not shown.
            for(int i = 0; i < bean.getChildren().size(); i++){
                switch (i){
                    case 0:
                        glide2Image((ImageView) holder.getView(R.id.img_bottom), bean.getChildren().get(0).getImage());
                        holder.setText(R.id.tv_name, bean.getChildren().get(0).getTitle());
                        holder.setText(R.id.tv_tag, bean.getChildren().get(0).getTag());
                        // The price is prefixed with the yuan sign, so a price of 99 reads "¥99".
                        holder.setText(R.id.tv_price, "¥"+bean.getChildren().get(0).getPrice());
                        break;
                    case 1:
                        glide2Image((ImageView) holder.getView(R.id.img_bottom1), bean.getChildren().get(1).getImage());
                        holder.setText(R.id.tv_name1, bean.getChildren().get(1).getTitle());
                        holder.setText(R.id.tv_tag1, bean.getChildren().get(1).getTag());
                        holder.setText(R.id.tv_price1, "¥"+bean.getChildren().get(1).getPrice());
                        break;
                    case 2:
                        glide2Image((ImageView) holder.getView(R.id.img_bottom2), bean.getChildren().get(2).getImage());
                        holder.setText(R.id.tv_name2, bean.getChildren().get(2).getTitle());
                        holder.setText(R.id.tv_tag2, bean.getChildren().get(2).getTag());
                        holder.setText(R.id.tv_price2, "¥"+bean.getChildren().get(2).getPrice());
                        break;
                }
            }

            holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The zone's own name, id and image are sent, not those of a child product;
                    // the id is passed as a string.
                    SpecialFieldActivity.startActivity((Activity) mContext, 1, bean.getName(), bean.getId()+"", bean.getImage());
                }
            });
        }
    }


    public OnClickTimersListener getListener() {
        return listener;
    }

    public void setListener(OnClickTimersListener listener) {
        this.listener = listener;
    }

    /**
     * Walks the SparseArray by index and uses keyAt to look up each timer. Null entries are
     * skipped.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    private String addZeroPrefix(int number) {
        String nums = number + "";
        if (nums.length() <= 1) {
            return 0 + "" + nums;
        } else {
            return number + "";
        }
    }

    /**
     * Gives each product slot the same center-cropped, corner-rounded load as the main image.
     */
    private void glide2Image(ImageView imageView, String imageUrl){
        RoundedCornersTransform transfrom = new RoundedCornersTransform(mContext, 4);
        transfrom.setNeedCorner(true, true, true, true);
        Glide.with(mContext).load(MyUtils.splicingImage(imageUrl)).placeholder(R.mipmap.rectangle).transform(new CenterCrop(mContext), transfrom).into(imageView);
    }

    public interface OnClickTimersListener{
        void onStoptime();
    }
}
