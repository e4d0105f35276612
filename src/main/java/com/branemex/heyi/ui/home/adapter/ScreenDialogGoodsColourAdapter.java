/*
 * Shows colour entries as a single-choice list in which tapping a title selects it and tapping the
 * selected title again clears it. A SparseBooleanArray keyed by adapter position holds each item's
 * selected flag, and lastPosition holds the one selected position or -1. convert copies a flag
 * into the title view's selected state, and setItemChecked changes both fields and then redraws.
 * setSparseBooleanArray restores a saved choice, resetSparseBooleanArray clears it, and callers
 * read the outcome through getmBooleanArray and getLastPosition.
 */
package com.branemex.heyi.ui.home.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.ListColourLabelBean;

import java.util.List;

public class ScreenDialogGoodsColourAdapter extends CommonAdapter<ListColourLabelBean> {
    /**
     * The selected position, or -1 when nothing is selected; setItemChecked uses it to find the
     * flag it must clear.
     */
    private int lastPosition = -1;
    private OnMyGoodsColourItemClickListener listener;

    /**
     * A key that was never put reads as false through get(position), so such an item is drawn
     * unselected.
     */
    private SparseBooleanArray mBooleanArray;

    public ScreenDialogGoodsColourAdapter(Context context, int layoutId, List<ListColourLabelBean> datas) {
        super(context, layoutId, datas);
        mBooleanArray = new SparseBooleanArray();
    }

    @Override
    protected void convert(ViewHolder holder, ListColourLabelBean data, final int position) {
        // A null or empty name still sets the title to an empty string, so the view never keeps
        // text from an earlier bind.
        if (!StringUtils.isEmpty(data.getName()))
            holder.setText(R.id.tv_title, data.getName());
        else
            holder.setText(R.id.tv_title, "");
        View textView = holder.getView(R.id.tv_title);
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
        // Rebuilds the flags for sum items with only curruntPosition true, e.g. sum 4 and
        // curruntPosition 2 give false, false, true, false, while -1 makes them all false. It does
        // not call notifyDataSetChanged itself.
        if (mBooleanArray!=null)
            mBooleanArray.clear();
        for (int i = 0; i < sum; i++) {
            if (curruntPosition > -1&&curruntPosition==i) {//进来判断之前那个是被选中的
                mBooleanArray.put(i, true);
            } else {
                mBooleanArray.put(i, false);
            }
        }
        // Keeping lastPosition in step means the next tap on the restored item clears it instead
        // of selecting it again.
        lastPosition = curruntPosition;
    }
    //重置
    public void resetSparseBooleanArray(){
        // Writes false for each current data item, then redraws so every title shows as
        // unselected.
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
            // Example: with item 1 selected, tapping item 3 sets 3 true and 1 false; tapping 3
            // again takes the else branch, which sets 3 false and lastPosition to -1.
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

    public interface OnMyGoodsColourItemClickListener{
        void onClickGoodsColourItem(View view, int position, int poistion);
    }

}
