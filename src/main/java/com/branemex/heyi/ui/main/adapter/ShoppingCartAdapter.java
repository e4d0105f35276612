/*
 * Binds shopping-cart groups into a list where each row shows a group header and a nested
 * RecyclerView of that group's goods, driven by ShoppingCartItemAdapter. Selection state lives in
 * two maps keyed by id, one for group headers and one for goods, and the caller can replace both
 * with its own through setItemMap so both sides read the same objects. The adapter never changes
 * selection itself: header taps, goods taps, edits and size events all go out through
 * OnMyShoppingCart. Group type 5 is the invalid-goods group with a clear button; other types are
 * selectable.
 */
package com.branemex.heyi.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.TextView;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.CartListBean;
import com.branemex.heyi.ui.home.activity.SpecialFieldActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartAdapter extends CommonAdapter<CartListBean> implements ShoppingCartItemAdapter.OnMyShoppingCartItem {
    /**
     * Receives every event; while it is null, taps and forwarded events are dropped.
     */
    private OnMyShoppingCart lisenter;
    /**
     * Header selection by group id; a missing key counts as unselected.
     */
    private Map<Integer, Boolean> itemTitleMap = new HashMap<>();
    /**
     * Goods selection by cart-entry id, handed to every nested adapter so all groups share one
     * map.
     */
    private Map<Integer, Boolean> itemContentMap = new HashMap<>();
    /**
     * These two fields hold only the nested adapter and list of the row bound last, since each
     * convert call overwrites them.
     */
    private ShoppingCartItemAdapter adapter;
    private MyRecyclerView recyclerView;

    public ShoppingCartAdapter(Context context, int rfLayout, List<CartListBean> datas, OnMyShoppingCart lisenter) {
        super(context, rfLayout, datas);
        this.lisenter = lisenter;
    }

    /**
     * Keeps the caller's maps by reference, so changes the caller makes later show on the next
     * bind without calling this again.
     */
    public void setItemMap(Map<Integer, Boolean> itemTitleMap, Map<Integer, Boolean> itemContentMap) {
        this.itemTitleMap = itemTitleMap;
        this.itemContentMap = itemContentMap;
    }

    @Override
    public void onItemContentClick(boolean b, int position, int goods_id, int id, int fPosition, int lose) {
        if (lisenter != null) {
            lisenter.onItemContentClick(b, position, goods_id, id, fPosition);
        }
    }

    @Override
    public void onItemEdit(int position, int id, int goods_id, double price, String image, String title) {
        if (lisenter != null) {
            lisenter.onItemEdit(position, id, goods_id, price, image, title);
        }
    }

    @Override
    public void onItemSize(int position, int id, String size) {
        if (lisenter != null) {
            lisenter.onItemSize(position, id, size);
        }
    }

    /**
     * Callbacks for the screen that owns the cart; boolean arguments report the selection state
     * before the tap, not after it.
     */
    public interface OnMyShoppingCart {
        void onItemTitleClick(boolean b, int position, String title, int id);

        void onItemContentClick(boolean b, int position, int goods_id, int id, int fPosition);

        void onItemEdit(int position, int id, int goods_id, double price, String image, String title);

        void onItemSize(int position, int id, String size);

        void onItemDeleteCommodities(int position);
    }

    @Override
    protected void convert(ViewHolder holder, CartListBean bean, final int position) {
        // Rows are recycled, so every optional view is hidden first and only the branch below
        // shows what this group needs.
        holder.setVisible(R.id.iv_arrow, false);
        holder.setVisible(R.id.fl_select, false);
        holder.setVisible(R.id.view_interval, false);
        holder.setVisible(R.id.tv_emptying_invalid_commodities, false);

        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        if (!StringUtils.isEmpty(bean.getTitle())) {
            tvTitle.setText(bean.getTitle());
        } else {
            tvTitle.setText("");
        }
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_light_black));
        // Types other than 5 get a select box; type 4 shows a red title with no arrow, and the
        // rest show the arrow.
        if (bean.getType() != 5) {
            holder.setVisible(R.id.fl_select, true);
            // get returns null for ids never stored, so the null check stops a null Boolean from
            // being unboxed.
            holder.getView(R.id.iv_select_icon).setSelected(itemTitleMap.get(bean.getId()) == null ? false : itemTitleMap.get(bean.getId()));
            if (bean.getType() == 4) {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
            } else {
                holder.setVisible(R.id.iv_arrow, true);
            }
            holder.setOnClickListener(R.id.fl_select, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (lisenter != null) {
                        // Boolean.TRUE.equals reads a missing entry as false; the current state is
                        // sent and the listener decides the new one.
                        lisenter.onItemTitleClick(Boolean.TRUE.equals(itemTitleMap.get(bean.getId())), position, bean.getTitle(), bean.getId());
                    }
                }
            });
            holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only type 1 groups open SpecialFieldActivity, passing the group id as a
                    // string; taps on other selectable types do nothing.
                    if (bean.getType() == 1){
                        SpecialFieldActivity.startActivity((Activity) mContext,1,bean.getTitle(),bean.getId()+"",bean.getImage());
                    }
                }
            });
            List<CartListBean.CartBean> cartBeans = bean.getCart();
            if (cartBeans != null) {
                int number = 0;
                double price = 0;
                // Each good contributes its count and count × unit price. For example, goods of 3
                // at 10.0 and 2 at 5.5 give 2 kinds, 5 pieces and 41.00 total.
                for (CartListBean.CartBean cartBean : cartBeans) {
                    number += cartBean.getTotal_number();
                    price += (cartBean.getPrice() * (double) cartBean.getTotal_number());
                }
                // For the example above the text reads 共2款，5件，合计¥ followed by the total as
                // formatted by MyUtils.formatTow.
                holder.setText(R.id.tv_total_price, "共" + cartBeans.size() + "款，" + number + "件，合计¥" + MyUtils.formatTow(price));
            }
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_light_black));
            holder.setVisible(R.id.tv_emptying_invalid_commodities, true);
            holder.setVisible(R.id.view_interval, true);
            // Removes a root tap handler left by an earlier binding of this recycled view, so
            // invalid groups open nothing.
            holder.setOnClickListener(R.id.ll_root, null);
            holder.setOnClickListener(R.id.tv_emptying_invalid_commodities, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (lisenter != null) {
                        // Passes only the adapter position; the caller decides which goods to
                        // remove.
                        lisenter.onItemDeleteCommodities(position);
                    }
                }
            });
        }
        recyclerView = (MyRecyclerView) holder.getView(R.id.myRecyclerView);
        // A grid with one column, so goods stack vertically inside the row.
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        // The cast expects the list's default animator; turning off change animations keeps rows
        // from cross-fading when a selection change rebinds them.
        DefaultItemAnimator itemAnimator = ((DefaultItemAnimator) recyclerView.getItemAnimator());
        itemAnimator.setSupportsChangeAnimations(false);
        // A new nested adapter is built on each bind; type 5 puts it into invalid mode, and the
        // group id goes in as its fPosition so goods events can name their group.
        adapter = new ShoppingCartItemAdapter(mContext, R.layout.adapter_shopping_cart_item
                , bean.getCart(), this, bean.getType() == 5, bean.getId());
        adapter.setItemContentMap(itemContentMap);
        recyclerView.setAdapter(adapter);
    }
}
