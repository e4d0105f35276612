/*
 * Binds the goods of one cart group, each with image, title, size remark and count, plus price,
 * select box and edit button for valid goods. It runs in one of two modes fixed at construction:
 * normal goods are selectable, open details on tap and report select and edit taps to
 * OnMyShoppingCartItem; invalid goods are greyed, marked as failed and get no handlers here.
 * Selection is read from a map keyed by cart-entry id that the creator supplies, and this adapter
 * never writes to it.
 */
package com.branemex.heyi.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.CartListBean;
import com.branemex.heyi.ui.home.activity.CommodityDetailsActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartItemAdapter extends CommonAdapter<CartListBean.CartBean> {
    private OnMyShoppingCartItem lisenter;
    private Map<Integer, Boolean> itemContentMap = new HashMap<>();
    /**
     * Names the owning group in callbacks; ShoppingCartAdapter passes the group id, and the -1
     * default is replaced by the constructor.
     */
    private int fPosition = -1;
    /**
     * When true, every row renders in the failed style.
     */
    private boolean isInvalidationGoods;

    public ShoppingCartItemAdapter(Context context, int rfLayout, List<CartListBean.CartBean> datas, OnMyShoppingCartItem lisenter, boolean isInvalidationGoods, int fPosition) {
        super(context, rfLayout, datas);
        this.lisenter = lisenter;
        this.isInvalidationGoods = isInvalidationGoods;
        this.fPosition = fPosition;
    }


    /**
     * Keeps the caller's map by reference, so selection changes made elsewhere appear on the next
     * bind.
     */
    public void setItemContentMap(Map<Integer, Boolean> itemContentMap) {
        this.itemContentMap = itemContentMap;
    }

    public interface OnMyShoppingCartItem {
        void onItemContentClick(boolean b, int position, int goods_id, int id, int fPosition, int lose);

        void onItemEdit(int position, int id, int goods_id, double price, String image, String title);

        void onItemSize(int position, int id, String size);
    }

    @Override
    protected void convert(ViewHolder holder, CartListBean.CartBean bean, final int position) {
        // A recycled row may have shown the other mode, so mode-specific views start hidden.
        holder.setVisible(R.id.fl_select, false);
        holder.setVisible(R.id.view_line_image, false);
        holder.setVisible(R.id.tv_failed, false);
        holder.setVisible(R.id.view_line_bottom, false);

        Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage()))
                .placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.iv_image));

        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        if (!StringUtils.isEmpty(bean.getTitle())) {
            tvTitle.setText(bean.getTitle());
        } else {
            tvTitle.setText("");
        }
        if (!StringUtils.isEmpty(bean.getBuy_remark())) {
            // The remark uses ## as a line separator; e.g. S/2##M/3 shows as two lines.
            holder.setText(R.id.tv_size, bean.getBuy_remark().replace("##", "\n"));
        } else {
            holder.setText(R.id.tv_size, "");
        }
        holder.setText(R.id.tv_number, "X" + bean.getTotal_number());
        if (!isInvalidationGoods) {
            holder.setVisible(R.id.fl_select, true);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_light_black));
            // The price is concatenated as a double, so 12.5 shows as ¥12.5/件 with no fixed number
            // of decimals.
            holder.setText(R.id.tv_price, "¥" + bean.getPrice() + "/件");
            // An entry id missing from the map shows as unselected instead of unboxing null.
            holder.getView(R.id.iv_select_icon).setSelected(itemContentMap.get(bean.getId()) == null ? false : itemContentMap.get(bean.getId()));
            holder.setOnClickListener(R.id.fl_select, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (lisenter != null) {
                        // Sends the state before the tap together with goods id, entry id, group
                        // id and the lose value; the listener flips the map entry.
                        lisenter.onItemContentClick(Boolean.TRUE.equals(itemContentMap.get(bean.getId())), position, bean.getGoods_id(), bean.getId(), fPosition, bean.getLose());
                    }
                }
            });
            holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the product page by goods id, not by cart-entry id.
                    CommodityDetailsActivity.startActivity((Activity) mContext, bean.getGoods_id(), 0, "");
                }
            });
            holder.setOnClickListener(R.id.btn_edit, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (lisenter != null) {
                        lisenter.onItemEdit(position, bean.getId(), bean.getGoods_id(), bean.getPrice(), bean.getImage(), bean.getTitle());
                    }
                }
            });
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
            holder.setVisible(R.id.view_line_image, true);
            holder.setVisible(R.id.view_line_bottom, true);
            holder.setVisible(R.id.tv_failed, true);
        }
    }
}
