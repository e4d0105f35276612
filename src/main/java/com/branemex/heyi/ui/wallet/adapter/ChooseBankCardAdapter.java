/*
 * Fills bank card rows for a list and keeps the chosen default row in a SparseBooleanArray keyed
 * by adapter position. convert sets a background by position and marks the default indicator from
 * that array. It shows the delete button only in edit mode and wires the tap handlers. Tapping the
 * default area marks that row and unmarks the previous one, redraws every row, then notifies the
 * listener. Edit, delete and whole-row taps only pass the position to the listener.
 * setSparseBooleanArray should be called with the item count before setAllChecked, because
 * setAllChecked only rewrites entries that already exist.
 */
package com.branemex.heyi.ui.wallet.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.heyi.R;

import java.util.List;

public class ChooseBankCardAdapter extends CommonAdapter<String> {

    /**
     * Position of the row last made default; -1 means no row has been picked yet.
     */
    private int lastPosition = -1;
    /**
     * Maps position to the default-selected flag; a position with no entry reads as false.
     */
    private SparseBooleanArray mBooleanArray;
    //0 选择   1 编辑
    private int into = -1;
    private OnMyChooseBankCardListener listener;

    public ChooseBankCardAdapter(Context context, int layoutId, List<String> datas, int into, OnMyChooseBankCardListener listener) {
        super(context, layoutId, datas);
        this.into = into;
        this.listener = listener;
        mBooleanArray = new SparseBooleanArray();
    }

    @Override
    protected void convert(ViewHolder holder, String BankCardListBean, final int position) {

        // Multiples of 3 take precedence over even positions. For example, 0, 3 and 6 are yellow;
        // 2 and 4 are violet; 1 and 5 are powder.
        if (position % 3 == 0) {
            holder.setBackgroundRes(R.id.ll_bg_layout, R.drawable.bg_fillet_yellow);
        } else if (position % 2 == 0) {
            holder.setBackgroundRes(R.id.ll_bg_layout, R.drawable.bg_fillet_violet);
        } else {
            holder.setBackgroundRes(R.id.ll_bg_layout, R.drawable.bg_fillet_powder);
        }

        holder.setText(R.id.tv_title, "工商银行卡（增城荔枝支行）");
        holder.setText(R.id.tv_number, "123454383055564876803");
        holder.setText(R.id.tv_name, "持卡人：张三");
        // Because the array is keyed by position, the mark follows the position and not the card
        // if the list changes.
        holder.getView(R.id.iv_default).setSelected(mBooleanArray.get(position));
        // Delete is visible only when into is 1; any other value, including the default -1, hides
        // it.
        holder.setVisible(R.id.btn_delete, into == 1);


        holder.setOnClickListener(R.id.ll_default, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The array is updated before the listener runs, so the listener already sees the
                // new default.
                setItemChecked(position);
                if (null != listener) {
                    listener.onDefaultItemClick(view, position);
                }
            }
        });

        holder.setOnClickListener(R.id.btn_edit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onEditItemClick(view, position);
                }
            }
        });

        holder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onDeleteItemClick(view, position);
                }
            }
        });

        holder.setOnClickListener(R.id.iv_eye, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This toggle lives only on the view's selected state; the adapter stores nothing
                // for it.
                view.setSelected(!view.isSelected());
            }
        });

        holder.setOnClickListener(R.id.fl_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    /**
     * Rebuilds the array as keys 0 to size-1, all false; lastPosition is left as it was.
     */
    public void setSparseBooleanArray(int size) {
        if (null != mBooleanArray) {
            mBooleanArray.clear();
        }
        for (int i = 0; i < size; i++) {
            mBooleanArray.put(i, false);
        }
    }

    /**
     * Writes keys 0 to size()-1, which match the existing entries only when they were created
     * contiguously from 0, as setSparseBooleanArray does.
     */
    public void setAllChecked(boolean isChecked) {
        //true全选   false 全不选
        if (null != mBooleanArray && mBooleanArray.size() > 0) {
            for (int i = 0; i < mBooleanArray.size(); i++) {
                mBooleanArray.put(i, isChecked);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own array, so changes made by the caller affect what rows show.
     */
    public SparseBooleanArray getmBooleanArray() {
        return mBooleanArray;
    }

    /**
     * This can only move the mark. For example, with lastPosition 2, tapping 5 sets 5 true and 2
     * false. Tapping 5 again leaves it true.
     */
    public void setItemChecked(int position) {
        mBooleanArray.put(position, true);
        if (lastPosition > -1 && lastPosition != position) {
            mBooleanArray.put(lastPosition, false);
        }
        notifyDataSetChanged();
        lastPosition = position;
    }

    /**
     * Tap callbacks that receive the tapped view and the row position.
     */
    public interface OnMyChooseBankCardListener {

        void onItemClick(View view, int position);

        void onDeleteItemClick(View view, int position);

        void onEditItemClick(View view, int position);

        void onDefaultItemClick(View view, int position);
    }
}
