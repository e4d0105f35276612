/*
 * Shows goods label entries as a single-choice list with toggle-off: a tap selects a title, and a
 * second tap on the same title clears it. The per-position flags in mBooleanArray and the single
 * index in lastPosition (-1 for none) are the shared state. setItemChecked changes both and
 * redraws, and convert reflects each flag as the title view's selected state. A saved choice is
 * loaded with setSparseBooleanArray and wiped with resetSparseBooleanArray, and callers read the
 * outcome through getmBooleanArray and getLastPosition.
 */
package com.branemex.heyi.ui.home.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.ListGoodsLabelBean;

import java.util.List;

public class ScreenDialogGoodsLabelAdapter extends CommonAdapter<ListGoodsLabelBean> {
    /**
     * The index of the selected label, or -1 when none is selected.
     */
    private int lastPosition = -1;
    private OnMyGoodsLabelItemClickListener listener;

    private SparseBooleanArray mBooleanArray;

    public ScreenDialogGoodsLabelAdapter(Context context, int layoutId, List<ListGoodsLabelBean> datas) {
        super(context, layoutId, datas);
        mBooleanArray = new SparseBooleanArray();
    }

    @Override
    protected void convert(ViewHolder holder, ListGoodsLabelBean data, final int position) {
        // A missing name is shown as empty text, so the title is set on every bind.
        if (!StringUtils.isEmpty(data.getName()))
            holder.setText(R.id.tv_title, data.getName());
        else
            holder.setText(R.id.tv_title, "");
        View textView = holder.getView(R.id.tv_title);
        // A position absent from the array reads as false and is shown unselected.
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
        // Refills flags 0 to sum-1 with only curruntPosition true, e.g. sum 3 and curruntPosition
        // 0 give true, false, false. Any negative position leaves them all false. No redraw
        // happens here.
        if (mBooleanArray!=null)
        mBooleanArray.clear();
        for (int i = 0; i < sum; i++) {
            if (curruntPosition > -1&&curruntPosition==i) {//进来判断之前那个是被选中的
                mBooleanArray.put(i, true);
            } else {
                mBooleanArray.put(i, false);
            }
        }
        // lastPosition must match the restored flag, or the next tap would not know which item to
        // clear.
        lastPosition = curruntPosition;
    }

    //重置
    public void resetSparseBooleanArray(){
        // Sets every data item's flag to false, drops the selection and redraws.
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
            // Example: with label 0 selected, tapping label 2 gives flags false, _, true and
            // lastPosition 2; a second tap on 2 clears it and resets lastPosition to -1.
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

    public interface OnMyGoodsLabelItemClickListener{
        void onClickGoodsLabelItem(View view, int position, int poistion);
    }

}
