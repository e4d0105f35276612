/*
 * Shows menu-style rows from ButtonBean: a title, a subtitle, divider lines and an optional count
 * view. Only beans marked clickable get a row click, which hands the view, position and bean type
 * to OnMyClickListener.
 */
package com.branemex.heyi.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.ButtonBean;

import java.util.List;

public class MyPreasnterAdapter extends CommonAdapter<ButtonBean> {

    private OnMyClickListener listener;

    public MyPreasnterAdapter(Context context, int layoutId, List<ButtonBean> datas, OnMyClickListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, ButtonBean buttonBean, int position) {
        // An empty title or subtitle is written as "" so that a recycled row does not keep old
        // text.
        if(!StringUtils.isEmpty(buttonBean.getTitle())){
            holder.setText(R.id.tv_title, buttonBean.getTitle());
        } else {
            holder.setText(R.id.tv_title, "");
        }

        if(!StringUtils.isEmpty(buttonBean.getSubtitle())){
            holder.setText(R.id.tv_subtitle, buttonBean.getSubtitle());
        } else {
            holder.setText(R.id.tv_subtitle, "");
        }
        // The big top line depends only on isBigTopLine, separately from the bottom dividers.
        holder.getView(R.id.view_big_top_line).setVisibility(buttonBean.isBigTopLine() ? View.VISIBLE : View.GONE);
        // view_line and view_big_line take opposite states from isBigBottomLine, so only one
        // bottom divider shows: the big line when the flag is true, and the thin line when it is
        // false.
        holder.getView(R.id.view_line).setVisibility(buttonBean.isBigBottomLine() ? View.GONE : View.VISIBLE);
        holder.getView(R.id.view_big_line).setVisibility(buttonBean.isBigBottomLine() ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_count).setVisibility(buttonBean.isCoun() ? View.VISIBLE : View.GONE);
        if(buttonBean.isClick()){
            holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null, and then taps do nothing. The position passed is
                    // the one captured at bind time.
                    if(listener != null){
                        listener.onMyItemClick(v, position, buttonBean.getType());
                    }
                }
            });
        } else {
            // Clearing the listener stops a recycled row from running the click of the bean it
            // showed before.
            holder.setOnClickListener(R.id.ll_root, null);
        }

    }

    public interface OnMyClickListener{
        void onMyItemClick(View view, int position, String type);
    }
}
