/*
 * Loads one order's details and sends its follow-up requests: confirm receipt, delete, and
 * replenishment payment. commodityType picks either the goods detail or the points detail request.
 * Each reply is wrapped as a one-item list of GoodsOrderBean so both kinds share
 * OrderDetailsAdapter. A goods order also gets its total from its products and, when its state is
 * 0, a countdown that writes HH:MM:SS to the view each second. The loaded beans are kept in fields
 * for orderReceiving to find the sum order id, and cancelAllTimers stops the countdown.
 */
package com.branemex.heyi.ui.order.presenter;

import android.os.CountDownTimer;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.OrderGetIntegralDetailBean;
import com.branemex.heyi.bean.OrderPageUserBean;
import com.branemex.heyi.ui.order.adapter.OrderDetailsAdapter;
import com.branemex.heyi.ui.order.contract.OrderDetailsContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsPresenter extends OrderDetailsContract.Presenter {
    /**
     * Handed to the adapter when it is built; later replies pass fresh lists through setDataList
     * instead of filling this one.
     */
    private List<OrderPageUserBean.ListBean.GoodsOrderBean> list = new ArrayList<>();
    private OrderDetailsAdapter adapter;
    private CountDownTimer timer;
    private OrderPageUserBean.ListBean.GoodsOrderBean goodsOrderBean;
    private int commodityType = 0;//0商品，1积分
    private OrderGetIntegralDetailBean orderGetIntegralDetailBean;
    /**
     * -1 means no order id was given; only orderDelete checks it, and the other requests still
     * send it.
     */
    private int orderId = -1;

    public void init(MyRecyclerView recyclerView, int commodityType, int orderId) {

        this.commodityType = commodityType;
        this.orderId = orderId;
        adapter = new OrderDetailsAdapter(mContext, R.layout.adapter_order_details, list, commodityType);
        recyclerView.setAdapter(adapter);

        // 0 loads the goods detail, and any other value loads the points detail.
        if (commodityType == 0)
            orderGetGoodsDetail();
        else
            orderGetIntegralDetail();

    }

    /**
     * 计算总价
     */
    private void calculationPrice() {
        // Sums price times quantity over the order's products. For example, 12.5 × 2 plus 3 × 1
        // gives 28.0, which MyUtils.formatTow formats. With no products loaded the sum stays 0.
        double price = 0;
        if (null != goodsOrderBean && goodsOrderBean.getListOrderProduct() != null && goodsOrderBean.getListOrderProduct().size() > 0) {
            for (OrderPageUserBean.ListBean.GoodsOrderBean.ListOrderProductBean bean : goodsOrderBean.getListOrderProduct()) {
                price += bean.getPrice() * bean.getNumber();
            }
        }
        mView.setCommodityAmount(MyUtils.formatTow(price));
    }

    /**
     * 确认收货
     */
    @Override
    public void orderReceiving() {
        // Needs the goods or points detail to be loaded first. It confirms by sum_order_id, not by orderId.
        if (goodsOrderBean == null && orderGetIntegralDetailBean == null) return;
        // When both beans are loaded, the goods order's id wins.
        int sumOrderId = goodsOrderBean != null ? goodsOrderBean.getSum_order_id() : orderGetIntegralDetailBean.getSum_order_id();
        mRxManage.add(((OrderDetailsContract.Model) mModel).orderReceiving(MyUtils.getSessionId(), sumOrderId)
                .subscribe(new MyRxSubscriber(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        super._onNext(respose);
                        // The server's message is shown whether or not the confirmation succeeded.
                        mView.showShortToast(respose.desc);
                    }
                }));
    }

    /**
     * 删除订单
     */
    @Override
    public void orderDelete() {
        // Without an order id no request is sent and the view gets no feedback.
        if (orderId == -1)
            return;
        mRxManage.add(((OrderDetailsContract.Model) mModel).orderDelete(MyUtils.getSessionId(), orderId)
                .subscribe(new MyRxSubscriber(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        super._onNext(respose);
                        mView.showShortToast(respose.desc);
                        // The message is always shown, but the view only hears of the deletion
                        // when it succeeded.
                        if (respose.success()) {
                            mView.orderDeleteSuccess();
                        }
                    }
                }));
    }

    /**
     * 订单商品详情
     */
    @Override
    public void orderGetGoodsDetail() {
        mRxManage.add(((OrderDetailsContract.Model) mModel).orderGetGoodsDetail(MyUtils.getSessionId(), orderId)
                .subscribe(new MyRxSubscriber<OrderPageUserBean.ListBean.GoodsOrderBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose<OrderPageUserBean.ListBean.GoodsOrderBean> respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            // Stored before rendering so orderReceiving and getGoodsOrderBean can
                            // see it.
                            setGoodsOrderBean(respose.data);
                            List<OrderPageUserBean.ListBean.GoodsOrderBean> list = new ArrayList<>();
                            list.add(respose.data);
                            adapter.setDataList(list);
                            mView.setData();
                            calculationPrice();
                            // Only orders in state 0 get a countdown; other states never start the
                            // timer.
                            if (respose.data.getState() == 0)
                                initTime();
                        } else {
                            mView.showShortToast(respose.desc);
                        }
                    }
                }));
    }

    /**
     * 订单积分详情
     */
    @Override
    public void orderGetIntegralDetail() {
        mRxManage.add(((OrderDetailsContract.Model) mModel).orderGetIntegralDetail(MyUtils.getSessionId(), orderId)
                .subscribe(new MyRxSubscriber<OrderGetIntegralDetailBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose<OrderGetIntegralDetailBean> respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            setOrderGetIntegralDetailBean(respose.data);
                            List<OrderPageUserBean.ListBean.GoodsOrderBean> list = new ArrayList<>();
                            // Reshapes the points order into the goods bean layout. The points
                            // item id becomes the goods id, the points amount goes into number,
                            // the creation time fills both time fields, and the shipping title is
                            // a fixed label. calculationPrice is not run here, and goodsOrderBean
                            // stays unset for points orders.
                            OrderPageUserBean.ListBean.GoodsOrderBean bean = new OrderPageUserBean.ListBean.GoodsOrderBean();
                            List<OrderPageUserBean.ListBean.GoodsOrderBean.ListOrderProductBean> productBeans = new ArrayList<>();
                            OrderPageUserBean.ListBean.GoodsOrderBean.ListOrderProductBean productBean = new OrderPageUserBean.ListBean.GoodsOrderBean.ListOrderProductBean();
                            productBean.setGoods_id(respose.data.getIntegral_mall_id());
                            productBean.setTitle(respose.data.getTitle());
                            productBean.setImage(respose.data.getImage());
                            productBean.setNumber(respose.data.getIntegral());
                            productBean.setBuy_remark(respose.data.getRemark());
                            productBean.setCreate_time(respose.data.getCreate_time());
                            productBean.setUpdate_time(respose.data.getCreate_time());
                            productBeans.add(productBean);
                            bean.setShipmentsLandTitle("积分商品");
                            bean.setListOrderProduct(productBeans);
                            list.add(bean);
                            adapter.setDataList(list);
                            mView.setData();
                        } else {
                            mView.showShortToast(respose.desc);
                        }
                    }
                }));
    }

    /**
     * 订单补款
     */
    @Override
    public void orderSaveReplenishment() {
        mRxManage.add(((OrderDetailsContract.Model) mModel).orderSaveReplenishment(MyUtils.getSessionId(), orderId)
                .subscribe(new MyRxSubscriber(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            // On success the view moves on to the shopping cart, and the message
                            // is shown only on failure.
                            mView.startShoppingCart();
                        } else {
                            mView.showShortToast(respose.desc);
                        }
                    }
                }));

    }

    /**
     * 设置时间
     */
    private void initTime() {

        // The value is given to CountDownTimer as milliseconds. Any earlier timer is cancelled
        // first so only one countdown writes to the view.
        long time = MyUtils.getTimeRubbing();
        if (timer != null) {
            timer.cancel();
        }

        if (time > 0) {
            // Ticks once per second until the remaining time runs out.
            timer = new CountDownTimer(time, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // For 3,725,000 ms left: 3725 s gives hour 1, the remaining 125 s give minute
                    // 2 and second 5, shown as "01:02:05". Hours are not capped, so 100 hours
                    // prints "100".
                    long second = millisUntilFinished / 1000;
                    int hour = (int) (second / 3600);
                    second = second % 3600;
                    int minute = (int) (second / 60);
                    second = (int) (second % 60);
                    StringBuffer sb = new StringBuffer();
                    sb.append(addZeroPrefix(hour)).append(":").append(addZeroPrefix(minute)).append(":").append(addZeroPrefix((int) second));
                    mView.setTime(sb.toString());
                }

                @Override
                public void onFinish() {
                    // At the end the display is pinned to zero instead of showing the last tick's
                    // value.
                    mView.setTime("00:00:00");
                }
            }.start();

        } else {
            // A time already past or at zero shows zero at once without starting a timer.
            mView.setTime("00:00:00");
        }
    }

    /**
     * Pads one-character numbers to two: 7 becomes "07", while 12 is returned as is.
     */
    private String addZeroPrefix(int num) {
        String temp = num + "";
        if (temp.length() > 1) {
            return temp;
        } else {
            return "0" + num;
        }
    }


    /**
     * 销毁定时器
     */
    @Override
    public void cancelAllTimers() {
        // Safe to call before any countdown exists; an unset timer is simply skipped.
        if (timer != null)
            timer.cancel();
    }

    public OrderPageUserBean.ListBean.GoodsOrderBean getGoodsOrderBean() {
        return goodsOrderBean;
    }

    public void setGoodsOrderBean(OrderPageUserBean.ListBean.GoodsOrderBean goodsOrderBean) {
        this.goodsOrderBean = goodsOrderBean;
    }

    public OrderGetIntegralDetailBean getOrderGetIntegralDetailBean() {
        return orderGetIntegralDetailBean;
    }

    public void setOrderGetIntegralDetailBean(OrderGetIntegralDetailBean orderGetIntegralDetailBean) {
        this.orderGetIntegralDetailBean = orderGetIntegralDetailBean;
    }


}
