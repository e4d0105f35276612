/*
 * Lists browse-history groups, each showing a date, a nested three-column grid of records drawn by
 * SearchFootprintItemAdapter, and a group checkbox in edit mode. The group's select flag and its
 * records' flags are kept in step both ways. Tapping the group checkbox writes the new value to
 * the group and every record in it. Each nested adapter reports through OnChangeListener whether
 * all of its records are selected, and that result is written back to the group. setEdit switches
 * checkboxes at both levels for the next bind.
 */
package com.branemex.heyi.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.BrowseRecordPageBean;

import java.util.List;

public class SearchFootprintAdapter extends CommonAdapter<BrowseRecordPageBean.ListBean> {

    /**
     * Whether checkboxes show; it is handed to each nested adapter when that adapter is built in
     * convert.
     */
    private boolean isEdit;

    public SearchFootprintAdapter(Context context, int layoutId, List<BrowseRecordPageBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final ViewHolder holder, final BrowseRecordPageBean.ListBean data, final int position) {
        if (!StringUtils.isEmpty(data.getCreate_date()))
            holder.setText(R.id.tv_time, data.getCreate_date());
        else
            holder.setText(R.id.tv_time, "");
        holder.setVisible(R.id.cb_all, isEdit);

        ImageView cb_all = (ImageView) holder.getView(R.id.cb_all);
        // The click handler and the checkbox state from data.isSelect are bound only in edit mode;
        // otherwise the box is just hidden.
        if (isEdit) {
            cb_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyRecyclerView myRecyclerView = (MyRecyclerView) holder.getView(R.id.myRecyclerView);
                    SearchFootprintItemAdapter adapter1 = (SearchFootprintItemAdapter) myRecyclerView.getAdapter();

                    // The new value is the inverse of the box's current view state, and the same
                    // value goes to the group and each record, e.g. an unchecked box turns them
                    // all true.
                    getDatas().get(position).setSelect(!v.isSelected());
                    if (adapter1.getDatas().size() > 0) {
                        List<BrowseRecordPageBean.ListBean.ListBrowseRecordBean> datas = adapter1.getDatas();
                        if (datas != null && datas.size() > 0) {
                            for (BrowseRecordPageBean.ListBean.ListBrowseRecordBean listBrowseRecordBean : datas) {
                                listBrowseRecordBean.setSelect(!v.isSelected());
                            }
                        }
                    }

                    // Redrawing the outer list rebuilds this group's nested adapter, so the grid
                    // shows the new record flags.
                    notifyDataSetChanged();
                }
            });
            cb_all.setSelected(data.isSelect());
        }
        MyRecyclerView myRecyclerView = (MyRecyclerView) holder.getView(R.id.myRecyclerView);
        // A new layout manager and nested adapter are created on every bind over the group's own
        // record list, so the record flags are read fresh each time.
        myRecyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 3));
        final SearchFootprintItemAdapter searchFootprintItemAdapter = new SearchFootprintItemAdapter(mContext, R.layout.adapter_search_footprint_item, data.getListBrowseRecord());
        searchFootprintItemAdapter.setEdit(isEdit);
        searchFootprintItemAdapter.setOnChangeListener(new SearchFootprintItemAdapter.OnChangeListener() {
            @Override
            public void onChange(View view, boolean sbel) {

                // If the group flag already equals the all-selected result, only the grid is
                // redrawn; otherwise the group flag is updated and the whole list redrawn. E.g.
                // checking the last unchecked record passes true and turns the group box on.
                if (getDatas().get(position).isSelect() == sbel) {
                    searchFootprintItemAdapter.notifyDataSetChanged();
                    return;
                }

                getDatas().get(position).setSelect(sbel);
                notifyDataSetChanged();
            }
        });
        myRecyclerView.setAdapter(searchFootprintItemAdapter);

    }
}
