/*
 * Outer adapter of a filter dialog. Each row is one filter group whose options sit in a nested
 * three-column grid backed by a new ScreenDialogItemAdapter on every bind. Two pieces of state are
 * kept per outer position: mBooleanArray holds whether the group is expanded, and map holds the
 * option last tapped in it. Because a bind rebuilds the inner adapter, the stored option is
 * re-applied after each bind, and toggling "show all" refreshes every row.
 */
package com.branemex.heyi.ui.home.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.ScreenDialogBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选Dialog适配器
 */
public class ScreenDialogAdapter extends CommonAdapter<ScreenDialogBean> implements ScreenDialogItemAdapter.OnMyScreenDialogItemClickListener {

    /**
     * Overwritten on every bind, so it refers only to the most recently bound row's grid.
     */
    private MyRecyclerView recyclerView;

    //上次点击的position
    private int lastItemPosition = -1;

    /**
     * 保存 外层RecyclerView子item位置和 内层RecyclerView点击位置lastItemPosition
     */
    private Map<Integer, Integer> map = new HashMap<>();

    /**
     * Expanded flag per outer position. An absent position reads as false, meaning collapsed.
     */
    private SparseBooleanArray mBooleanArray = new SparseBooleanArray();

    /**
     * Like recyclerView, this holds only the adapter of the last bound row.
     */
    private ScreenDialogItemAdapter adapter;

    public ScreenDialogAdapter(Context context, int layoutId, List<ScreenDialogBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ScreenDialogBean bean, int position) {

        //显示标题
        holder.setText(R.id.tv_title, bean.getTitle());

        //判断是不是价格  存储价格两个edit
        if (bean.getType() == 4) {
            // Type 4 shows the price-range input layout, and every other type hides it.
            holder.setVisible(R.id.ll_price_layout, true);
        } else {
            holder.setVisible(R.id.ll_price_layout, false);
        }

        recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 3));

        List list = new ArrayList<>();

        // Expanded rows show every option, and collapsed rows show only indices 0 to 5. For
        // example, 10 options collapsed gives six items, which is two grid rows of three.
        boolean isCheck = mBooleanArray.get(position);
        if (isCheck) {
            list.addAll(bean.getList());
        } else {
            //只显示前六个数据
            for (int i = 0; i < bean.getList().size(); i++) {
                if (i <= 5) list.add(bean.getList().get(i));
            }
        }

        adapter = new ScreenDialogItemAdapter(mContext, R.layout.adapter_screen_dialog_item, list, this, position);
        // Sized from the full option list, for example 10, even when only six are displayed.
        adapter.setSparseBooleanArray(bean.getList().size());
        recyclerView.setAdapter(adapter);

        // Re-applies the option stored for this row, because the inner adapter was just rebuilt
        // and has lost its selection. Negative stored values are skipped.
        if (!map.isEmpty() && map.size() != 0) {
            if (map.get(position) != null) {
                if (map.get(position) >= 0) {
                    adapter.setItemChecked(map.get(position));
                }
            }
        }

        if (bean != null) {
            if (bean.getList() != null) {
                // The show-all toggle appears only when there are more than six options, which
                // matches the cut-off above.
                if (bean.getList().size() > 6) {
                    holder.setVisible(R.id.fl_show, true);
                } else {
                    holder.setVisible(R.id.fl_show, false);
                }
            } else {
                holder.setVisible(R.id.fl_show, false);
            }
        } else {
            holder.setVisible(R.id.fl_show, false);
        }

        holder.setOnClickListener(R.id.fl_show, new View.OnClickListener() {//显示全部
            @Override
            public void onClick(View v) {
                // Flips this row's expanded flag. The whole outer list is then refreshed, which
                // rebuilds every inner grid and relies on map to restore the selections.
                setItemChecked(!mBooleanArray.get(position), position);
            }
        });

    }

    public void setItemChecked(boolean isCheck, int position) {
        mBooleanArray.put(position, isCheck);
        notifyDataSetChanged();
    }

    @Override
    public void onClickItem(View view, int clickItemPosition, int position) {
        // Called by an inner adapter with the tapped option index and the outer position it was
        // given at construction. A later tap in the same row replaces the stored index.
        lastItemPosition = clickItemPosition;
        map.put(position, lastItemPosition);
    }
}
