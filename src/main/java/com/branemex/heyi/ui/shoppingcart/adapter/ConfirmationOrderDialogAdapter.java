/*
 * Runs a single-choice list in which a row's title is drawn as selected when its position is true
 * in mBooleanArray. Tapping a row calls setItemChecked, which sets the previous position false and
 * the new one true, redraws the list and records the new position for getLastPosition.
 * setSparseBooleanArray resets the flags for a given size but leaves lastPosition unchanged.
 */
package com.branemex.heyi.ui.shoppingcart.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.ConfirmationOrderDialogBean;

import java.util.List;

public class ConfirmationOrderDialogAdapter extends CommonAdapter<ConfirmationOrderDialogBean> {

    /**
     * Stays -1 until the first setItemChecked, so getLastPosition returns -1 while nothing is
     * chosen.
     */
    private int lastPosition = -1;
    /**
     * 各条目的选中状态
     */
    private SparseBooleanArray mBooleanArray = new SparseBooleanArray();

    public ConfirmationOrderDialogAdapter(Context context, int layoutId, List<ConfirmationOrderDialogBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ConfirmationOrderDialogBean bean, int position) {
        holder.setText(R.id.tv_title, bean.getTitle());
        // SparseBooleanArray.get returns false for keys never put, so untouched positions show as
        // unselected.
        holder.getView(R.id.tv_title).setSelected(mBooleanArray.get(position));   //判断单选按钮是否选中

        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmationOrderDialogAdapter.this.setItemChecked(position);
            }
        });

    }

    /**
     * For example, size 3 gives {0:false, 1:false, 2:false}.
     */
    public void setSparseBooleanArray(int size) {
        if (mBooleanArray != null) {
            mBooleanArray.clear();
        }
        /**
         * 将所有的单选按钮设置成false
         */
        for (int i = 0; i < size; i++) {
            mBooleanArray.put(i, false);
        }
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setItemChecked(int position) {
        // For example, with lastPosition 1, tapping row 3 sets 1 to false and 3 to true, so only
        // one flag is true at a time.
        if (lastPosition > -1) {
            mBooleanArray.put(lastPosition, false);//更改上一个条目中的值
        }
        //更改集合中的值
        mBooleanArray.put(position, true);//更改当前条目中的值
        // A full refresh rebinds both the old and new rows so their selected state redraws.
        notifyDataSetChanged();
        this.lastPosition = position;
    }

}
