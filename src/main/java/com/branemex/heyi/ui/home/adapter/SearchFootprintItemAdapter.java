/*
 * Draws one group's browse records as image cells, with a checkbox shown in edit mode; tapping a
 * cell opens the goods detail screen. A checkbox tap flips that record's select flag, then scans
 * the whole list and tells the OnChangeListener whether every record is now selected. Redrawing is
 * left to the listener, and setEdit toggles the checkboxes and redraws.
 */
package com.branemex.heyi.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonwidget.RCImageView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.BrowseRecordPageBean;
import com.branemex.heyi.ui.home.activity.CommodityDetailsActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

public class SearchFootprintItemAdapter extends CommonAdapter<BrowseRecordPageBean.ListBean.ListBrowseRecordBean> {

    private boolean isEdit;

    /**
     * Optional; when it is unset, a checkbox tap still changes the record's flag, but nothing here
     * refreshes the view.
     */
    private OnChangeListener mOnChangeListener;

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public SearchFootprintItemAdapter(Context context, int layoutId, List<BrowseRecordPageBean.ListBean.ListBrowseRecordBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final BrowseRecordPageBean.ListBean.ListBrowseRecordBean data, final int position) {

        Glide.with(mContext).load(MyUtils.splicingImage(data.getImage())).placeholder(R.mipmap.rectangle).into((RCImageView) holder.getView(R.id.iv_image));

        ImageView cb_item = (ImageView) holder.getView(R.id.cb_item);
        // GONE removes the checkbox from layout outside edit mode, and the selected state is
        // applied only in edit mode.
        cb_item.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (isEdit)
            cb_item.setSelected(data.isSelect());

        cb_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler is attached in every mode, so this check makes taps do nothing
                // unless isEdit is true.
                if (isEdit)
                {
                    List<BrowseRecordPageBean.ListBean.ListBrowseRecordBean> datas = getDatas();
                    // The new value is the inverse of the checkbox view's current selected state.
                    datas.get(position).setSelect(!v.isSelected());
                    // all stays true only when no record is unselected, e.g. three records with
                    // one false give false.
                    boolean all = true;
                    for (BrowseRecordPageBean.ListBean.ListBrowseRecordBean data1 : datas) {
                        if (!data1.isSelect()) {
                            all = false;
                        }
                    }
                    if (mOnChangeListener != null)
                        mOnChangeListener.onChange(v,all);
                }
            }
        });

        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so the adapter has to be built with one; 0 and
                // an empty string fill the last two arguments.
                CommodityDetailsActivity.startActivity((Activity) mContext, data.getGoods_id(), 0, "");
            }
        });
    }


    public interface OnChangeListener {
        void onChange(View view,boolean bol);
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        mOnChangeListener = onChangeListener;
    }
}
