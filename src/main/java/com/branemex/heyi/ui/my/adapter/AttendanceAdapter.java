/*
 * Fills one cell of a sign-in grid. The icon and time are marked selected when choice equals 1,
 * the time shows its last two characters, and the points label shows "+integral" only for a chosen
 * item that has a sign-user. Items flagged as occupied are shown blank and unselected.
 */
package com.branemex.heyi.ui.my.adapter;

import android.content.Context;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.SignUserListBean;

import java.util.List;

public class AttendanceAdapter extends CommonAdapter<SignUserListBean.SignUserBaseBean> {

    public AttendanceAdapter(Context context, int layoutId, List<SignUserListBean.SignUserBaseBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SignUserListBean.SignUserBaseBean item, int position) {
        boolean isHide = item.isOccupy();
        if(!isHide){
            holder.getView(R.id.iv_sign_in).setSelected(item.getChoice() == 1);
            holder.getView(R.id.tv_time).setSelected(item.getChoice() == 1);
            if(!StringUtils.isEmpty(item.getTime())){
                // Keeps only the final two characters, so for a 10-character time the characters
                // at indexes 8 and 9 are shown.
                holder.setText(R.id.tv_time, item.getTime().substring(item.getTime().length() - 2));
            }else{
                holder.setText(R.id.tv_time, "");
            }
            // Both checks are needed, because a chosen item with no sign-user gets an empty label.
            // With integral 5 the label reads "+5".
            if(item.getChoice() == 1 && item.getSignUser() != null){
                holder.setText(R.id.tv_fraction, "+" + item.getSignUser().getIntegral());
            }else{
                holder.setText(R.id.tv_fraction, "");
            }
        }else{
            // Every view is reset in this branch too, so a recycled holder never keeps an earlier
            // item's selection or text.
            holder.getView(R.id.iv_sign_in).setSelected(false);
            holder.getView(R.id.tv_time).setSelected(false);
            holder.setText(R.id.tv_time, "");
            holder.setText(R.id.tv_fraction, "");
        }
    }
}
