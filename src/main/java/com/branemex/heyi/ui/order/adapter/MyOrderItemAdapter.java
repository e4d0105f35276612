/*
 * Binds the My Orders list, where each row is either a goods order (order_type 0) or another order
 * type backed by an IntegralMallOrder. convert resets every optional view and fills the status,
 * title and summary from the matching sub-order. It chooses the action buttons from the row's
 * state and builds a nested MyOrderItemChildrenAdapter from the products. Button taps go to
 * MyOrderItemListener with the row position and, where needed, the sub-order id. Taps on the row
 * or on a nested product open OrderDetailsActivity; product taps come back through onMtItemClick,
 * which this class implements.
 */
package com.branemex.heyi.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.MyOrderItemChildrenBean;
import com.branemex.heyi.bean.OrderPageUserBean;
import com.branemex.heyi.ui.order.activity.OrderDetailsActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：　我的订单Adapter
 */
public class MyOrderItemAdapter extends CommonAdapter<OrderPageUserBean.ListBean>
        implements MyOrderItemChildrenAdapter.OnMyItemClickListener {

    /**
     * Receives all button callbacks. It may be null; every click handler checks it first, so the
     * buttons then do nothing.
     */
    private MyOrderItemListener listener;
    /**
     * Refer to the inner list and its adapter for the row bound most recently; each convert call
     * overwrites them.
     */
    private MyRecyclerView recyclerView;
    private MyOrderItemChildrenAdapter adapter;

    public MyOrderItemAdapter(Context context, int layoutId, List<OrderPageUserBean.ListBean> datas,
                              MyOrderItemListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, final OrderPageUserBean.ListBean listBean, final int position) {
        //底部布局隐藏
        holder.setVisible(R.id.ll_bottom_layout, false);
        // Each visibility call in this block resets the row to its hidden default. A reused row
        // therefore starts clean, and the branches below only switch on what the current order
        // needs.
        holder.setVisible(R.id.tv_content, false);
        //底部按钮全部隐藏
        holder.setVisible(R.id.ll_bottom_btn_layout, false);

        holder.setVisible(R.id.ll_application_for_refund, false);

        holder.setVisible(R.id.btn_apply_for_after_sale, false);
        holder.setVisible(R.id.btn_look_at_the_logistics, false);
        holder.setVisible(R.id.btn_cancellation_of_order, false);
        holder.setVisible(R.id.btn_delete, false);
        holder.setVisible(R.id.btn_pay, false);
        holder.setVisible(R.id.btn_confirmation_of_receipt, false);

        holder.setVisible(R.id.view_big_line, true);

        // Collects the entries for the nested product list. It stays empty when there is no
        // sub-order or no products, which leaves the inner list blank.
        List<MyOrderItemChildrenBean> mData = new ArrayList<>();
        // order_type 0 marks a goods order; any other value is handled as an integral-mall order
        // in the else branch.
        if (listBean.getOrder_type() == 0) {

            holder.setVisible(R.id.ll_bottom_layout, true);

            if (listBean.getGoodsOrder() != null) {
                StringBuilder typeSb = new StringBuilder();
                // The status label is the text MyUtils.setOrderState gives for the sub-order
                // state. "(部分退款)" is added when refund_price is above zero; a refund_price of 0 or
                // below adds nothing.
                typeSb.append(MyUtils.setOrderState(listBean.getGoodsOrder().getState()));
                if (listBean.getGoodsOrder().getRefund_price() > 0) {
                    typeSb.append("(部分退款)");
                } else {
                    typeSb.append("");
                }
                holder.setText(R.id.tv_type, typeSb.toString());
            }

            final OrderPageUserBean.ListBean.GoodsOrderBean goodsOrderBean = listBean.getGoodsOrder();
            if (goodsOrderBean != null) {
                holder.setVisible(R.id.tv_content, true);
                if (!StringUtils.isEmpty(goodsOrderBean.getShipmentsLandTitle())) {
                    holder.setText(R.id.tv_title, goodsOrderBean.getShipmentsLandTitle());
                } else {
                    holder.setText(R.id.tv_title, "");
                }

                // Both counts start at zero, so a goods order with a null or empty product list
                // reads as 0 styles and 0 pieces.
                int size = 0; //款量
                int number = 0;//件数
                if (goodsOrderBean.getListOrderProduct() != null && goodsOrderBean.getListOrderProduct().size() > 0) {
                    size = goodsOrderBean.getListOrderProduct().size();
                    for (int i = 0; i < goodsOrderBean.getListOrderProduct().size(); i++) {
                        // Only positive quantities are added to the piece count, while size counts
                        // every product. For example, products with quantities 3 and 0 give size 2
                        // and number 3, shown as 共2款，3件 followed by the formatted total price.
                        if (goodsOrderBean.getListOrderProduct().get(i).getNumber() > 0) {
                            number += goodsOrderBean.getListOrderProduct().get(i).getNumber();
                        }
                        // Each product is copied into a MyOrderItemChildrenBean carrying its id,
                        // title, image, price, quantity, remark, refund flag, group state and
                        // cause.
                        mData.add(
                                new MyOrderItemChildrenBean(goodsOrderBean.getListOrderProduct().get(i).getGoods_id(),
                                        goodsOrderBean.getListOrderProduct().get(i).getTitle(),
                                        goodsOrderBean.getListOrderProduct().get(i).getImage(),
                                        goodsOrderBean.getListOrderProduct().get(i).getPrice(),
                                        goodsOrderBean.getListOrderProduct().get(i).getNumber(),
                                        goodsOrderBean.getListOrderProduct().get(i).getBuy_remark(),
                                        goodsOrderBean.getListOrderProduct().get(i).getRefund(),
                                        goodsOrderBean.getListOrderProduct().get(i).getGroup_state(),
                                        goodsOrderBean.getListOrderProduct().get(i).getCause()));
                    }
                }
                holder.setText(R.id.tv_content, "共" + size + "款，" + number + "件，合计¥" + MyUtils.formatTow(goodsOrderBean.getTotal_price()));
            }

            // The outer row state, not the sub-order state, chooses the buttons. State 0 shows
            // cancel and pay, and state 1 shows the refund entry only while MyUtils.isTodayRefund
            // accepts the creation time. State 2 shows logistics, confirm receipt and after-sale,
            // and states 4, 7, 8, 9 and 10 show only delete. Any other state leaves the button bar
            // hidden.
            switch (listBean.getState()) {
                case 0://待付款
                    holder.setVisible(R.id.ll_bottom_btn_layout, true);
                    holder.setVisible(R.id.btn_cancellation_of_order, true);
                    holder.setVisible(R.id.btn_pay, true);
                    break;
                case 1://待发货
                    if (MyUtils.isTodayRefund(listBean.getCreate_time())) {
                        holder.setVisible(R.id.ll_bottom_btn_layout, true);
                        holder.setVisible(R.id.ll_application_for_refund, true);
                    }
                    break;
                case 2://待收货
                    holder.setVisible(R.id.ll_bottom_btn_layout, true);
                    holder.setVisible(R.id.btn_look_at_the_logistics, true);
                    holder.setVisible(R.id.btn_confirmation_of_receipt, true);
                    holder.setVisible(R.id.btn_apply_for_after_sale, true);
                    break;
                case 4://已完成 10已退款
                case 9:
                case 10:
                case 8:
                case 7:
                    holder.setVisible(R.id.ll_bottom_btn_layout, true);
                    holder.setVisible(R.id.btn_delete, true);
                    break;
            }
        } else {

            // For non-goods orders the status comes from setIntegralOrderState, and the title
            // comes from the row itself rather than from a sub-order.
            final OrderPageUserBean.ListBean.IntegralMallOrderBean integralMallOrderBean = listBean.getIntegralMallOrder();

            if (integralMallOrderBean != null) {
                holder.setText(R.id.tv_type, MyUtils.setIntegralOrderState(integralMallOrderBean.getState()));
            }

            if (!StringUtils.isEmpty(listBean.getShipmentsLandTitle())) {
                holder.setText(R.id.tv_title, listBean.getShipmentsLandTitle());
            } else {
                holder.setText(R.id.tv_title, "");
            }


            // Unlike goods orders, the bottom layout stays hidden here unless the state is 2
            // (logistics and confirm receipt) or 3 or 4 (delete only).
            switch (listBean.getState()) {
                case 2://待收货
                    holder.setVisible(R.id.ll_bottom_layout, true);
                    holder.setVisible(R.id.ll_bottom_btn_layout, true);
                    holder.setVisible(R.id.btn_look_at_the_logistics, true);
                    holder.setVisible(R.id.btn_confirmation_of_receipt, true);
                    break;
                case 3://已关闭
                case 4://已完成
                    holder.setVisible(R.id.ll_bottom_layout, true);
                    holder.setVisible(R.id.ll_bottom_btn_layout, true);
                    holder.setVisible(R.id.btn_delete, true);
                    break;
            }

            // At most one child entry is added for these orders. It is built from the
            // IntegralMallOrder with two zero values and its integral amount.
            if (integralMallOrderBean != null) {
                mData.add(
                        new MyOrderItemChildrenBean(integralMallOrderBean.getId(),
                                integralMallOrderBean.getTitle(),
                                integralMallOrderBean.getImage(), 0, 0, integralMallOrderBean.getIntegral()));
            }

        }

        // A new one-column nested adapter is created on every bind. Its flag is true only for
        // goods orders, and it gets this adapter as its click listener plus the row position, so
        // product taps can be mapped back to this row.
        recyclerView = holder.getView(R.id.myRecyclerView);
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        adapter = new MyOrderItemChildrenAdapter(mContext, R.layout.adapter_my_order_item_children, mData,
                (listBean.getOrder_type() == 0), this, position);
        recyclerView.setAdapter(adapter);

        // Listeners are set on every row whether or not the button is visible. The anonymous
        // classes capture the final position and listBean of this bind.
        holder.setOnClickListener(R.id.btn_application_for_refund, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefundClick(v, position);
                }
            }
        });

        holder.setOnClickListener(R.id.btn_apply_for_after_sale, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAfterSaleClick(v, position);
                }
            }
        });

        holder.setOnClickListener(R.id.btn_look_at_the_logistics, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLogisticsClick(v, position);
                }
            }
        });

        // Cancel, delete and confirm receipt send the id of whichever sub-order matches
        // order_type, and skip the callback when that sub-order is null.
        holder.setOnClickListener(R.id.btn_cancellation_of_order, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (listBean.getOrder_type() == 0) {
                        if (listBean.getGoodsOrder() != null) {
                            listener.onCancellationOrderClick(v, position, listBean.getGoodsOrder().getId());
                        }
                    } else {
                        if (listBean.getIntegralMallOrder() != null) {
                            listener.onCancellationOrderClick(v, position, listBean.getIntegralMallOrder().getId());
                        }
                    }
                }
            }
        });

        holder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (listBean.getOrder_type() == 0) {
                        if (listBean.getGoodsOrder() != null) {
                            listener.onDeleteOrderClick(v, position, listBean.getGoodsOrder().getId());
                        }
                    } else {
                        if (listBean.getIntegralMallOrder() != null) {
                            listener.onDeleteOrderClick(v, position, listBean.getIntegralMallOrder().getId());
                        }
                    }
                }
            }
        });

        // Pay is wired only for goods orders, so for other order types the tap does nothing. The
        // total is sent as the MyUtils.formatTow string, the same text shown in the summary.
        holder.setOnClickListener(R.id.btn_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (listBean.getOrder_type() == 0) {

                        if (listBean.getGoodsOrder() != null) {
                            listener.onPayClick(v, position, listBean.getGoodsOrder().getId(),
                                    MyUtils.formatTow(listBean.getGoodsOrder().getTotal_price()));
                        }
                    }
                }
            }
        });

        holder.setOnClickListener(R.id.btn_confirmation_of_receipt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (listBean.getOrder_type() == 0) {
                        if (listBean.getGoodsOrder() != null) {
                            listener.onConfirmationReceiptClick(v, position, listBean.getGoodsOrder().getId());
                        }
                    } else {
                        if (listBean.getIntegralMallOrder() != null) {
                            listener.onConfirmationReceiptClick(v, position, listBean.getIntegralMallOrder().getId());
                        }
                    }
                }
            }
        });

        holder.setOnClickListener(R.id.iv_refund_rule, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefundRuleClick(v, position);
                }
            }
        });

        // Opens the detail screen for the matching sub-order. mContext is cast to Activity, so the
        // adapter must be built with an Activity context.
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBean.getOrder_type() == 0) {
                    if (listBean.getGoodsOrder() != null) {
                        OrderDetailsActivity.startActivity((Activity) mContext, listBean.getOrder_type(),
                                listBean.getGoodsOrder().getId());
                    }
                } else if (listBean.getIntegralMallOrder() != null) {
                    OrderDetailsActivity.startActivity((Activity) mContext, listBean.getOrder_type(), listBean
                            .getIntegralMallOrder().getId());
                }
            }
        });
    }


    /**
     * Called by the nested adapter with the outer row position, not a product index, and opens the
     * same detail screen as a tap on the row. Here the matching sub-order is read directly, so it
     * must be non-null for that row.
     */
    @Override
    public void onMtItemClick(View view, int position) {
        if (mDatas.get(position).getOrder_type() == 0) {
            OrderDetailsActivity.startActivity((Activity) mContext, mDatas.get(position).getOrder_type(),
                    mDatas.get(position).getGoodsOrder().getId());
        } else {
            OrderDetailsActivity.startActivity((Activity) mContext, mDatas.get(position).getOrder_type(), mDatas
                    .get(position).getIntegralMallOrder().getId());
        }
    }


    /**
     * Callbacks for the row's action buttons. Methods that take orderId receive the goods or
     * integral sub-order id picked by order_type.
     */
    public interface MyOrderItemListener {
        //申请售后
        void onAfterSaleClick(View view, int position);

        //查看物流
        void onLogisticsClick(View view, int position);

        //取消订单
        void onCancellationOrderClick(View view, int position, int orderId);

        //删除订单
        void onDeleteOrderClick(View view, int position, int orderId);

        //付款
        void onPayClick(View view, int position, int orderId, String totalPrice);

        //确认收货
        void onConfirmationReceiptClick(View view, int position, int orderId);

        //申请退款
        void onRefundClick(View view, int position);

        //退款规则
        void onRefundRuleClick(View view, int position);
    }
}
