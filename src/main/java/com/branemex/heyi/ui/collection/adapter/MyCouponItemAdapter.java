/*
 * Binds each user coupon to a row. State 0 gets the unused background and a red label, and any
 * other state gets the used look. The row then shows the price, name, spending threshold and
 * validity period.
 */
package com.branemex.heyi.ui.collection.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.DiscountPageUserBean;

import java.util.List;

/**
 * 功能描述  优惠券管理--item
 */

public class MyCouponItemAdapter extends CommonAdapter<DiscountPageUserBean.ListBean> {


    private String name;


    /**
     * @param context
     * @param layoutId
     * @param datas
     * @param name     名字
     */
    public MyCouponItemAdapter(Context context, int layoutId, List<DiscountPageUserBean.ListBean> datas, String name) {
        super(context, layoutId, datas);
        this.name = name;
    }

    @Override
    protected void convert(ViewHolder holder, DiscountPageUserBean.ListBean bean, int position) {
        // Only 0 counts as unused; every other value, including unexpected ones, takes the used
        // branch.
        if (bean.getState() == 0) { // 未使用
            holder.setBackgroundRes(R.id.ll_bg_layout, R.mipmap.mine_h01);
            holder.setTextColor(R.id.tv_state, Color.parseColor("#FF2741"));
            holder.setText(R.id.tv_state, "未使用");
        } else { //已使用

            holder.setBackgroundRes(R.id.ll_bg_layout, R.mipmap.mine_h02);
            holder.setTextColor(R.id.tv_state, Color.parseColor("#ADADAD"));
            holder.setText(R.id.tv_state, "已使用");
        }

        holder.setText(R.id.tv_price, "¥" + bean.getPrice());

        if (!StringUtils.isEmpty(bean.getName())) { //名字
            holder.setText(R.id.tv_title, bean.getName());
        } else {
            holder.setText(R.id.tv_title, "");
        }

        // The threshold is concatenated as it is, so a value of 100 reads as 满100使用.
        holder.setText(R.id.tv_content, "满" + bean.getService_conditions_sum() + "使用");

        StringBuilder stringBuilder = new StringBuilder();
        // The validity line is built from the label, the first ten characters of the create time
        // followed by 到, and then the end time; missing parts are skipped.
        stringBuilder.append("有效期");
        try {
            if (!StringUtils.isEmpty(bean.getCreate_time())) {
                // substring runs before append, so a create time shorter than ten characters
                // throws here and nothing from it is added; a 19-character value keeps only its
                // first 10.
                stringBuilder.append((bean.getCreate_time()).substring(0, 10) + "到");
            }
        } catch (StringIndexOutOfBoundsException e) {
        }

        if (!StringUtils.isEmpty(bean.getEnd_time())) {
            stringBuilder.append(bean.getEnd_time());
        }

        holder.setText(R.id.tv_time, stringBuilder.toString());

        holder.setOnClickListener(R.id.fl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

}
