/*
 * Holds a caller's list and turns each item into a tag view through getView. The single listener,
 * which TagFlowLayout sets, is told to rebuild whenever notifyDataChanged is called.
 */
package com.branemex.common.commonwidget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的适配器。保留调用方传入的列表，调用方改完列表后调 notifyDataChanged。
 */
public abstract class TagAdapter<T> {
    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    /**
     * Only one listener is kept; setting another replaces it.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        // A null list reports zero items, so the layout builds no tags.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 还没设置给 TagFlowLayout 时调用也没关系，设置时会按当前数据生成
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
