/*
 * Adapter for lists with one item layout. Every holder is inflated from mLayoutId with the click
 * listeners attached, and subclasses fill it in convert. The edit methods change mDatas in place
 * and then refresh the whole list.
 */
package com.branemex.common.commonrvadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.branemex.common.commonrvadapter.base.ViewHolder;

import java.util.List;

/**
 * 单一布局的适配器，子类只写 convert。
 * 数据始终放在构造时传入的那个列表里（调用方会直接读写自己的列表）。
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;
    protected LayoutInflater mInflater;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; all rows share the one layout.
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, mLayoutId);
        setListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    /**
     * 用 list 的内容替换当前数据（原列表对象不变），list 为 null 时清空
     */
    public void setDataList(List<T> list) {
        // If the adapter's own list is passed, the clear is skipped. Clearing it would empty the
        // very list that addAll then reads. For example, setDataList(getDatas()) just refreshes.
        if (list != mDatas) {
            mDatas.clear();
            if (list != null) {
                mDatas.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> list) {
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void deletItem(T t) {
        // Removes the first element equal to t; when nothing matches, the list only refreshes.
        mDatas.remove(t);
        notifyDataSetChanged();
    }

    public void clearDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
