/*
 * Single-choice tag adapter for a flow layout. Selection lives in a SparseBooleanArray keyed by
 * tag position, and lastPosition points at the one selected index. cleanData resets the state to
 * "first tag selected". getView inflates a fresh tag view that reads its selected flag from the
 * array. A tap moves the selection through setItemChecked, then reports the bean's id to the
 * listener.
 */
package com.branemex.heyi.ui.home.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.flowlayout.FlowLayout;
import com.branemex.common.commonwidget.flowlayout.TagAdapter;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.GoodsDetailBean;

import java.util.List;

public class MyDialogTagAdapter extends TagAdapter<GoodsDetailBean.GoodsSpecificationBean> {
    private Context mContext;
    /**
     * Selected flag per tag position. A position absent from the array reads as false.
     */
    private SparseBooleanArray mBooleanArray;
    /**
     * flow layout  中的 view  任意Position 的index唯一
     */
    private int lastPosition = -1;
    /**
     * Told about a tap after the selection has moved. It may be null, and the click handler checks
     * for that.
     */
    private OnMyDialogTagClickListener listener;

    public MyDialogTagAdapter(Context context, List<GoodsDetailBean.GoodsSpecificationBean> datas, OnMyDialogTagClickListener listener) {
        super(datas);
        this.mContext = context;
        this.listener = listener;
        // Starts with the first tag selected and lastPosition at 0. For an empty list nothing is
        // selected and lastPosition stays at -1.
        cleanData(datas.size());
    }

    /**
     * 设置初始化状态值 和 修改的时候 都可以用这个方法  -- 标签状态 重置 （默认将第一个置为true，其余都为false）
     * 只有在初始化 或 修改datas时 才调用这个方法
     */
    public void cleanData(int size) {
        if (mBooleanArray != null) {
            // Clearing before refilling makes sure positions beyond a smaller new size do not stay
            // true.
            mBooleanArray.clear();
        } else {
            mBooleanArray = new SparseBooleanArray();
        }
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                lastPosition = 0;
                mBooleanArray.put(i, true);
            } else {
                mBooleanArray.put(i, false);
            }
        }
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, final int position, final GoodsDetailBean.GoodsSpecificationBean bean) {

        // A fresh view is inflated on every call, so the text, selected state and click listener
        // are all set anew each time.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_commodity_search_layout, null, false);
        TextView tv_name = view.findViewById(R.id.tv_title);

        if (!StringUtils.isEmpty(bean.getTitle())) {
            tv_name.setText(bean.getTitle());
        }

        // The selected state comes only from mBooleanArray, never from the bean.
        tv_name.setSelected(mBooleanArray.get(position));

        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemChecked(position);
                if (listener != null) {
                    listener.onItemClickChecked(v, bean.getId(), position);
                }
            }
        });

        return view;
    }

    /**
     * 设置当前的 状态 值
     */
    public void setItemChecked(int i) {
        // Tapping the already-selected tag does nothing, so a tag can never be deselected by
        // tapping. Example: lastPosition 0, tap 2 sets position 2 true and position 0 false,
        // refreshes, and lastPosition becomes 2.
        if (lastPosition != i) {
            mBooleanArray.put(i, true);
            // Skipped while lastPosition is -1, that is, when nothing was selected yet.
            if (lastPosition > -1) mBooleanArray.put(lastPosition, false);
            notifyDataChanged();
            lastPosition = i;
        }
    }


    public interface OnMyDialogTagClickListener {
        void onItemClickChecked(View view, int id, int position);
    }

}
