/*
 * Shows plain strings as single-choice items belonging to a group identified by pPosition. On each
 * tap, pPosition is passed to the listener along with the tapped position. Selection flags live in
 * a SparseBooleanArray keyed by position. Tapping the selected item again leaves it selected,
 * because setItemChecked always sets the tapped flag to true. setAllChecked writes one value to
 * keys 0 through size()-1 and redraws.
 */
package com.branemex.heyi.ui.home.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.heyi.R;

import java.util.List;

public class ScreenDialogItemAdapter extends CommonAdapter<String> {
    private int lastPosition = -1;
    private OnMyScreenDialogItemClickListener listener;
    /**
     * The group identifier, forwarded unchanged as the third argument of onClickItem.
     */
    private int pPosition = -1;

    private SparseBooleanArray mBooleanArray;

    public ScreenDialogItemAdapter(Context context, int layoutId, List<String> datas,
                                   OnMyScreenDialogItemClickListener listener, int pPosition) {
        super(context, layoutId, datas);
        this.listener = listener;
        this.pPosition = pPosition;
        mBooleanArray = new SparseBooleanArray();
    }

    @Override
    protected void convert(ViewHolder holder, String data, final int position) {
        holder.setText(R.id.tv_title, data);
        View textView = holder.getView(R.id.tv_title);
        textView.setSelected(mBooleanArray.get(position));
        //监听
        holder.setOnClickListener(R.id.tv_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are updated before the listener runs, so a callback that reads
                // getmBooleanArray already sees the new choice.
                setItemChecked(position);
                listener.onClickItem(v, position, pPosition);
            }
        });


    }


    //设置状态
    public void setSparseBooleanArray(int sum) {
        // Resets the array to sum false flags; lastPosition keeps its value and no redraw is made.
        if (mBooleanArray!=null)
            mBooleanArray.clear();

        for (int i = 0; i < sum; i++) {
            mBooleanArray.put(i, false);
        }
    }

    public void setAllChecked(boolean bool) {
        // With an empty array nothing is written, so setSparseBooleanArray has to fill it first;
        // the list is redrawn in either case.
        if (mBooleanArray != null && mBooleanArray.size() > 0) {
            for (int i = 0; i < mBooleanArray.size(); i++) {
                mBooleanArray.put(i, bool);
            }
        }
        notifyDataSetChanged();
    }

    public SparseBooleanArray getmBooleanArray() {
        return mBooleanArray;
    }

    public void setItemChecked(int position) {
        // Clears the previous choice, then marks the new one, e.g. lastPosition 2 and a tap on 5
        // leave only 5 true, and another tap on 5 keeps it true.
        if (lastPosition > -1) {
            mBooleanArray.put(lastPosition, false);
        }
        mBooleanArray.put(position, true);
        notifyDataSetChanged();
        lastPosition = position;
    }

    public interface OnMyScreenDialogItemClickListener {
        void onClickItem(View view, int position, int poistion);
    }
}
