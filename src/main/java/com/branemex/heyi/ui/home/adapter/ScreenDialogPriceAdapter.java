/*
 * Shows price ranges by title as a single-choice list in which a repeated tap on the selected
 * range clears it. mBooleanArray holds one flag per position and lastPosition holds the selected
 * index, or -1 when none is selected. A tap goes through setItemChecked, which updates both fields
 * and redraws, and convert then turns each flag into the title view's selected state.
 * setSparseBooleanArray restores a saved range, resetSparseBooleanArray clears it, and
 * getmBooleanArray and getLastPosition expose the outcome.
 */
package com.branemex.heyi.ui.home.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.GoodsPriceLabelListBean;

import java.util.List;

public class ScreenDialogPriceAdapter extends CommonAdapter<GoodsPriceLabelListBean> {
    /**
     * The index of the chosen range, or -1; setItemChecked relies on it to clear the previous
     * flag.
     */
    private int lastPosition = -1;
    private OnMyPriceItemClickListener listener;

    private SparseBooleanArray mBooleanArray;

    public ScreenDialogPriceAdapter(Context context, int layoutId, List<GoodsPriceLabelListBean> datas) {
        super(context, layoutId, datas);
        mBooleanArray = new SparseBooleanArray();
    }

    @Override
    protected void convert(ViewHolder holder, GoodsPriceLabelListBean data, final int position) {
        // A null or empty title is written as an empty string, so the view always gets fresh text.
        if (!StringUtils.isEmpty(data.getTitle()))
            holder.setText(R.id.tv_title, data.getTitle());
        else
            holder.setText(R.id.tv_title, "");
        View textView = holder.getView(R.id.tv_title);
        // An unset position reads as false from the array and is shown unselected.
        textView.setSelected(mBooleanArray.get(position));
        //监听
        holder.setOnClickListener(R.id.tv_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemChecked(position);
            }
        });

    }

    //设置状态
    public void setSparseBooleanArray(int sum, int curruntPosition) {
        // Rebuilds flags for sum items with only curruntPosition true, e.g. sum 5 and
        // curruntPosition 4 make just the last true, and -1 makes none true. The caller must
        // redraw.
        if (mBooleanArray!=null)
            mBooleanArray.clear();
        for (int i = 0; i < sum; i++) {
            if (curruntPosition > -1&&curruntPosition==i) {//进来判断之前那个是被选中的
                mBooleanArray.put(i, true);
            } else {
                mBooleanArray.put(i, false);
            }
        }
        // Syncing lastPosition lets the next tap on the restored range clear it.
        lastPosition = curruntPosition;
    }
    //重置
    public void resetSparseBooleanArray(){
        // Writes false for every current item, resets lastPosition and redraws.
        for (int i = 0; i < mDatas.size(); i++) {
            mBooleanArray.put(i, false);
        }
        lastPosition = -1;
        notifyDataSetChanged();
    }

    public SparseBooleanArray getmBooleanArray() {
        return mBooleanArray;
    }

    public int getLastPosition() {
        return lastPosition;
    }
    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }
    public void setItemChecked(int position) {
        //不同位置 = 选中
        if (lastPosition != position) {
            // Example: with range 2 chosen, tapping range 0 sets 0 true and 2 false; tapping 0
            // again clears it and sets lastPosition to -1.
            mBooleanArray.put(position, true);
            if (lastPosition > -1) {
                mBooleanArray.put(lastPosition, false);
            }
            lastPosition = position;
        }  else {
            //再次点击就是 反选
            if (lastPosition > -1) {
                mBooleanArray.put(lastPosition, false);
            }
            lastPosition = -1;
        }
        notifyDataSetChanged();
    }

    public interface OnMyPriceItemClickListener{
        void onClickPriceItem(View view, int position, int poistion);
    }

}
