/*
 * Shows goods labels by name and English name, and keeps at most one row selected. The selection
 * lives in mBooleanArray, keyed by position, with lastPosition naming the current choice. A tap on
 * an unselected row calls setItemChecked, which moves the flag and redraws every row, then reports
 * the position to the listener. Callers reset the selection with setSparseBooleanArray when the
 * list changes.
 */
package com.branemex.heyi.ui.main.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.ListGoodsLabelBean;

import java.util.List;

public class ClassificationOneAdapter extends CommonAdapter<ListGoodsLabelBean> {

    private OnMyClassificationOneListener lisenter;
    /**
     * Maps a row position to its selected flag; SparseBooleanArray.get returns false for any
     * position never stored.
     */
    private SparseBooleanArray mBooleanArray;
    /**
     * -1 means no row is selected.
     */
    private int lastPosition = -1;


    public ClassificationOneAdapter(Context context, int layoutId, List<ListGoodsLabelBean> datas, OnMyClassificationOneListener lisenter) {
        super(context, layoutId, datas);
        this.lisenter = lisenter;
        mBooleanArray = new SparseBooleanArray();
    }

    @Override
    protected void convert(ViewHolder holder, ListGoodsLabelBean stringsBean, int position) {
        // An empty name becomes "" so that a recycled row does not keep the text of an earlier
        // label.
        if(!StringUtils.isEmpty(stringsBean.getName())){
            holder.setText(R.id.tv_title, stringsBean.getName());
        } else {
            holder.setText(R.id.tv_title, "");
        }

        if(!StringUtils.isEmpty(stringsBean.getEnglish_name())){
            holder.setText(R.id.tv_title_e, stringsBean.getEnglish_name());
        } else {
            holder.setText(R.id.tv_title_e, "");
        }



        // The flag is read on every bind so that a recycled row shows the state of its new
        // position.
        holder.getView(R.id.fl_root).setSelected(mBooleanArray.get(position));

        holder.setOnClickListener(R.id.fl_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row that is already selected does nothing, so the listener hears
                // each choice once. The listener runs after setItemChecked, so it sees the updated
                // selection.
                if(lastPosition != position){
                    setItemChecked(position);
                    if(lisenter != null){
                        lisenter.onItemClassificationOne(position);
                    }
                }
            }
        });
    }

    /**
     * Stores false for positions 0 to datas - 1 and clears lastPosition. It does not call
     * notifyDataSetChanged, so rows show the reset only at their next bind.
     */
    public void setSparseBooleanArray(int datas) {
        if (mBooleanArray != null) {
            mBooleanArray.clear();
        }
        for (int i = 0; i < datas; i++) {
            mBooleanArray.put(i, false);
        }
        lastPosition = -1;
    }

    /**
     * Example: with row 2 selected, setItemChecked(5) stores 2 as false and 5 as true, refreshes
     * every row, and leaves lastPosition at 5.
     */
    public void setItemChecked(int position) {

        if (lastPosition > -1) {
            mBooleanArray.put(lastPosition, false);
        }

        mBooleanArray.put(position, true);
        notifyDataSetChanged();
        this.lastPosition = position;
    }

    public interface  OnMyClassificationOneListener{
        void onItemClassificationOne(int position);
    }
}
