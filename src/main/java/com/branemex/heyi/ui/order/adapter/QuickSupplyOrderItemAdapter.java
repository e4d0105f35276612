/*
 * Binds a quick-supply product row: the image via Glide with a placeholder, the price after a
 * currency sign, and the title. The constructor fixes the layout to adapter_quick_supply_item, so
 * callers supply only data and a listener. The pay button hands the row's current position and the
 * product id to the MyOrderItemListener.
 */
package com.branemex.heyi.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.QuickSupplyBean;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

/**
 * 快速补货
 */

public class QuickSupplyOrderItemAdapter extends CommonAdapter<QuickSupplyBean.ListBean> implements MyOrderItemChildrenAdapter.OnMyItemClickListener {

    private MyRecyclerView recyclerView;
    private MyOrderItemChildrenAdapter adapter;
    private MyOrderItemListener listener;

    public QuickSupplyOrderItemAdapter(Context context, List<QuickSupplyBean.ListBean> datas, MyOrderItemListener listener) {
        super(context, R.layout.adapter_quick_supply_item, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(final ViewHolder holder, final QuickSupplyBean.ListBean bean, int position) {
        Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage())).placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.iv_image));
        // The price is concatenated as is rather than passed through MyUtils.formatTow, so its
        // text is the value's default string form.
        holder.setText(R.id.tv_single_price, "¥" + bean.getPrice());
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setOnClickListener(R.id.btn_confirmation_pay, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // getAdapterPosition is read at click time, so it reflects moves or removals
                    // since the bind, and it can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed.
                    listener.onPayClick(view, holder.getAdapterPosition(), bean.getId());
                }
            }
        });
    }

    @Override
    public void onMtItemClick(View view, int position) {
    }

    /**
     * Callback the owning screen implements to start payment for a row, receiving the product id
     * as a long.
     */
    public interface MyOrderItemListener {
        void onPayClick(View view, int position, long id);
    }
}
