/*
 * Binds one goods-detail label bean to a reused row. Its name goes into a title view. Up to three
 * of its type entries fill three fixed content views, and each view is marked selected only when
 * that entry's choose flag equals 1.
 */
package com.branemex.heyi.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.GoodsDetailBean;

import java.util.List;

/**
 * 规格类型的
 */
public class CommodityDetailsSizeTypeAdapter extends CommonAdapter<GoodsDetailBean.GoodsDetailLabelBean> {

    public CommodityDetailsSizeTypeAdapter(Context context, int layoutId, List<GoodsDetailBean.GoodsDetailLabelBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsDetailBean.GoodsDetailLabelBean bean, int position) {

        // An empty name writes an empty string, so a reused row never keeps the title of the label
        // it showed before.
        if (!StringUtils.isEmpty(bean.getName())) {
            holder.setText(R.id.tv_title, bean.getName());
        } else {
            holder.setText(R.id.tv_title, "");
        }

        // All three views are deselected first because a reused holder keeps the highlight of its
        // previous bean. After this reset, views without a matching type entry stay unselected.
        holder.getView(R.id.tv_content_one).setSelected(false);
        holder.getView(R.id.tv_content_two).setSelected(false);
        holder.getView(R.id.tv_content_three).setSelected(false);

        // Only the first three types are shown and any further entries are ignored. An empty type
        // name clears whatever text that view last held.
        if (bean.getType() != null && bean.getType().size() > 0) {

            // This check is always true inside the enclosing branch, since size is already above
            // 0. A choose value of 1 highlights the view, and any other value leaves it cleared.
            if (bean.getType().size() >= 1) {
                if (!StringUtils.isEmpty(bean.getType().get(0).getName())) {
                    holder.setText(R.id.tv_content_one, bean.getType().get(0).getName());
                } else {
                    holder.setText(R.id.tv_content_one, "");
                }
                holder.getView(R.id.tv_content_one).setSelected(bean.getType().get(0).getChoose() == 1 ? true : false);
            }

            if (bean.getType().size() >= 2) {
                if (!StringUtils.isEmpty(bean.getType().get(1).getName())) {
                    holder.setText(R.id.tv_content_two, bean.getType().get(1).getName());
                } else {
                    holder.setText(R.id.tv_content_two, "");
                }
                holder.getView(R.id.tv_content_two).setSelected(bean.getType().get(1).getChoose() == 1 ? true : false);
            } else {
                // With a single type, for example size 1, this blanks the second view and the
                // third branch blanks the third; both stay unselected from the reset above.
                holder.setText(R.id.tv_content_two, "");
            }

            if (bean.getType().size() >= 3) {
                if (!StringUtils.isEmpty(bean.getType().get(2).getName())) {
                    holder.setText(R.id.tv_content_three, bean.getType().get(2).getName());
                } else {
                    holder.setText(R.id.tv_content_three, "");
                }
                holder.getView(R.id.tv_content_three).setSelected(bean.getType().get(2).getChoose() == 1 ? true : false);
            } else {
                holder.setText(R.id.tv_content_three, "");
            }

        } else {
            // With no types, all three views are blanked. Their selection was already cleared
            // above.
            holder.setText(R.id.tv_content_one, "");
            holder.setText(R.id.tv_content_two, "");
            holder.setText(R.id.tv_content_three, "");
        }

    }

}
