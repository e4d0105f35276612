/*
 * Shows one row per size of a goods specification, with its quantity and minus and plus buttons.
 * Counts are kept in the size beans and changed in place on each tap, right after the listener is
 * told, so the listener and the list stay in step. The listener also supplies the total across all
 * sizes, which is used to keep the last piece from being removed.
 */
package com.branemex.heyi.ui.main.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.GoodsDetailBean;

import java.util.List;

public class ShoppingCartDialogAdapter extends CommonAdapter<GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean> {
    /**
     * Set through setListener; while it is null, minus and plus taps change nothing.
     */
    private OnMyShoppingCartDialogListener listener;

    public void setListener(OnMyShoppingCartDialogListener lisenter) {
        this.listener = lisenter;
    }

    public ShoppingCartDialogAdapter(Context context, int rfLayout, List<GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean> datas) {
        super(context, rfLayout, datas);
    }

    public interface OnMyShoppingCartDialogListener {
        /**
         * Total quantity over every size, read only to guard the minus button.
         */
        int getAllNumber();

        void onMyItemReduce(int specification_id, int size_id);

        void onMyItemPlus(int specification_id, int size_id);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean bean, int position) {
        if (!StringUtils.isEmpty(bean.getTitle())) {
            holder.setText(R.id.tv_size, bean.getTitle());
        } else {
            holder.setText(R.id.tv_size, "");
        }
        final TextView textView = (TextView) holder.getView(R.id.tv_number);
        // Captured as final so the click handlers can update the shown number without a rebind.
        textView.setText(bean.getNumber()+"");
        holder.getView(R.id.ll_add_min).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("yqy","============");

            }
        });
        holder.setOnClickListener(R.id.fl_reduce, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("yqy","fl_reduce============");
                int number = bean.getNumber();
                // Decrements only when this size has a positive count and the overall total is
                // above 1; e.g. total 1 with this size at 1 leaves it at 1, while total 3 lowers
                // this size from 2 to 1.
                if (number > 0) {
                    if (listener != null) {
                        if (listener.getAllNumber()>1){
                            listener.onMyItemReduce(bean.getGoods_specification_id(), bean.getId());
                            number = number - 1;
                            textView.setText("" + number);
                            bean.setNumber(number);
                        }
                    }
                }
            }
        });
        holder.setOnClickListener(R.id.fl_plus, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("yqy","fl_plus============");
                // No upper bound is applied here; any limit is left to the listener.
                int number = bean.getNumber();
                if (listener != null) {
                    listener.onMyItemPlus(bean.getGoods_specification_id(), bean.getId());
                    number = number + 1;
                    textView.setText("" + number);
                    bean.setNumber(number);
                }
            }
        });
    }
}
