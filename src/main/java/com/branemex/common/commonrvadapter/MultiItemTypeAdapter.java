/*
 * Base RecyclerView adapter that holds a data list and one item click listener. mDatas is the very
 * list given to the constructor, so a caller's changes show after a notify, and getItemCount needs
 * it to be non-null. Subclasses call setListener once for each new holder.
 */
package com.branemex.common.commonrvadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.branemex.common.commonrvadapter.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView 适配器基类：数据列表和条目点击
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * 给条目根布局挂上点击/长按，回调当前位置
     */
    protected void setListener(final ViewHolder viewHolder) {
        // The listener is looked up at click time, so setting it after holders exist still works.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // This is the holder's current adapter position, not the one it was bound
                    // with. While layout changes are pending, RecyclerView can report NO_POSITION
                    // (-1).
                    int position = viewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(v, viewHolder, position);
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    return mOnItemClickListener.onItemLongClick(v, viewHolder, position);
                }
                // Without a listener, the long press is not consumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
