/*
 * Lists saved delivery addresses, showing the consignee, phone, the joined address and a marker on
 * the chosen default. Edit, set-default, row and (when into is 2) delete taps forward the row
 * position to OnMyReceivingAddressListener. The chosen state lives in each bean's is_choice field.
 * convert records mlastPosition whenever it binds a chosen row, and setLastPosition moves the flag
 * from that position to a new one, then refreshes.
 */
package com.branemex.heyi.ui.shoppingcart.adapter;

import android.content.Context;
import android.view.View;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.AddressBean;

import java.util.List;

public class ReceivingAddressAdapter extends CommonAdapter<AddressBean.ListBean> {

    /**
     * Set to -1 until a row with is_choice 1 is bound or setLastPosition runs. After that it holds
     * the position of the last chosen row seen.
     */
    private int mlastPosition = -1;
    /**
     * The only value checked is 2, which shows and wires the delete button.
     */
    private int into = -1;
    /**
     * May be null; every click handler checks it before calling.
     */
    private OnMyReceivingAddressListener listener;

    public ReceivingAddressAdapter(Context context, int layoutId, List<AddressBean.ListBean> datas, OnMyReceivingAddressListener listener, int into) {
        super(context, layoutId, datas);
        this.into = into;
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, AddressBean.ListBean bean, int position) {
        if (!StringUtils.isEmpty(bean.getName())) {
            // The consignee label is shown even when the name is empty.
            holder.setText(R.id.tv_collect_goods_name, mContext.getString(R.string.consignee) + bean.getName());
        } else {
            holder.setText(R.id.tv_collect_goods_name, mContext.getString(R.string.consignee));
        }
        if (!StringUtils.isEmpty(bean.getMobile())) {
            holder.setText(R.id.tv_collect_goods_phone, bean.getMobile());
        } else {
            holder.setText(R.id.tv_collect_goods_phone, "");
        }
        // Parts are appended in province, city, region, detail order with no separators, and empty
        // ones are skipped. For example, "P", "C", an empty region and "D" give the label followed
        // by "PCD".
        StringBuilder addressStr = new StringBuilder();
        addressStr.append(mContext.getString(R.string.address_colon));
        if (!StringUtils.isEmpty(bean.getProvince()))
            addressStr.append(bean.getProvince());
        if (!StringUtils.isEmpty(bean.getCity()))
            addressStr.append(bean.getCity());
        if (!StringUtils.isEmpty(bean.getRegion()))
            addressStr.append(bean.getRegion());
        if (!StringUtils.isEmpty(bean.getDetailed_address()))
            addressStr.append(bean.getDetailed_address());
        holder.setText(R.id.tv_collect_goods_address, addressStr.toString());

        // Binding a chosen row is what keeps mlastPosition in step with the data when the list is
        // first shown.
        if (bean.getIs_choice() == 1) {
            mlastPosition = position;
            holder.getView(R.id.iv_set_default).setSelected(true);
        } else {
            holder.getView(R.id.iv_set_default).setSelected(false);
        }

        // Only into 2 touches the delete button; it is made visible and wired to onItemDelete.
        if (into == 2) {
            holder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemDelete(position);
                    }
                }
            });
        }
        // Each handler passes the position captured when the row was bound.
        holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemEdit(position);
                }
            }
        });
        holder.setOnClickListener(R.id.fl_set_default, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSetDefault(position);
                }
            }
        });
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAddressClick(position);
                }
            }
        });
    }

    /**
     * Clears the old flag only when mlastPosition is still within mDatas, which guards against a
     * list that has shrunk. For example, with mlastPosition 0, calling setLastPosition(2) sets
     * item 0 to 0 and item 2 to 1, and mlastPosition becomes 2.
     */
    public void setLastPosition(int position) {
        if (mlastPosition > -1) {
            if (mDatas.size() - 1 >= mlastPosition)
                mDatas.get(mlastPosition).setIs_choice(0);
        }
        // position must be a valid index, because List.get throws otherwise.
        mDatas.get(position).setIs_choice(1);
        mlastPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Every callback receives only the row position; the receiver looks up the bean itself.
     */
    public interface OnMyReceivingAddressListener {

        void onItemSetDefault(int position);

        void onItemEdit(int position);

        void onItemDelete(int position);

        void onItemAddressClick(int position);
    }

}
