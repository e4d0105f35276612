/*
 * Fills one balance record row with a title and an update time, each blank when empty. It also
 * shows a signed amount whose sign and colour come from the record's state.
 */
package com.branemex.heyi.ui.wallet.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.BalanceRecordPageBean;

import java.util.List;

public class FineBalanceAdapter extends CommonAdapter<BalanceRecordPageBean.ListBean> {
    public FineBalanceAdapter(Context context, int layoutId, List<BalanceRecordPageBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BalanceRecordPageBean.ListBean listBean, int position) {

        // An empty title or time is shown as empty text.
        if (!StringUtils.isEmpty(listBean.getTitle())){
            holder.setText(R.id.tv_title,listBean.getTitle());
        }else{
            holder.setText(R.id.tv_title,"");
        }
        if (!StringUtils.isEmpty(listBean.getUpdate_time())){
            holder.setText(R.id.tv_time,listBean.getUpdate_time());
        }else{
            holder.setText(R.id.tv_time,"");
        }

        // The amount view is fetched directly because its colour changes as well as its text.
        TextView tvIntegral =  (TextView) holder.getView(R.id.tv_integral);
        // Only state 0 counts as income. Any other state is shown as spending; for example, a
        // price of 5 with state 1 reads "-5" in shallow black.
        if(listBean.getState()==0){
            //收入
            tvIntegral.setText("+"+listBean.getPrice());
            tvIntegral.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
        }else{
            //支出
            tvIntegral.setText("-"+listBean.getPrice());
            tvIntegral.setTextColor(ContextCompat.getColor(mContext,R.color.text_shallow_black));

        }



    }
}
