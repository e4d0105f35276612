/*
 * Runs one order-list tab. It maps the tab name to a state filter, loads pages of orders from the
 * model into a MyOrderItemAdapter, and handles the row buttons that the adapter reports back.
 * getData picks the page number and orderPageUser fetches that page. The response either replaces
 * the rows or appends to them, depending on the shared isRefresh flag. The cancel, receive and
 * delete buttons first store lastId and lastPosition and ask the view for a dialog;
 * orderReceiving, orderDelete and orderDeleteUserOrder later read that pair and reset it to -1.
 * init must run first, because it creates the adapter.
 */
package com.branemex.heyi.ui.order.presenter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.OrderPageUserBean;
import com.branemex.heyi.ui.order.activity.AfterSaleActivity;
import com.branemex.heyi.ui.order.activity.ApplicationRefundActivity;
import com.branemex.heyi.ui.order.activity.LookLogisticsActivity;
import com.branemex.heyi.ui.order.adapter.MyOrderItemAdapter;
import com.branemex.heyi.ui.order.contract.MyOrderItemContract;
import com.branemex.heyi.ui.shoppingcart.activity.PayActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderItemPresenter extends MyOrderItemContract.Presenter implements MyOrderItemAdapter.MyOrderItemListener {
    private MyOrderItemAdapter adapter;
    /**
     * Mode of the request in flight. The response callbacks read this field rather than a
     * parameter, so a second getData call made before a response arrives changes how that response
     * is applied.
     */
    private boolean isRefresh = false;
    /**
     * Set from each successful response. While it is true, load-more requests are skipped, but a
     * refresh still goes through and sets it again.
     */
    private boolean isLastPage = false;
    /**
     * One-based page to request. It is advanced before a load-more request and stepped back if
     * that request fails.
     */
    private int pageNumber = 1;
    /**
     * Filter sent with every page request: empty for the first tab name and "0" to "3" for the
     * other four, as set in init.
     */
    private String state = "";
    private List<OrderPageUserBean.ListBean> list = new ArrayList<>();
    private CountDownTimer countDownTimer;
    /**
     * The value -1 means no pending row action. A click callback sets this field together with
     * lastPosition, and both are cleared when the following request finishes, whether it succeeds
     * or fails.
     */
    private int lastId = -1;
    private int lastPosition = -1;

    /**
     * Must run before getData or getListItem, since both use the adapter created here. A name that
     * matches no case leaves state as the empty string, so that tab shows every order.
     */
    public void init(RecyclerView recyclerView, String name) {
        adapter = new MyOrderItemAdapter(mContext, R.layout.adapter_my_order_item, list, this);
        recyclerView.setAdapter(adapter);
        switch (name) {
//            全部,待付款,待发货,待收货,已完成,
            case "全部":
                state = "";
                break;
            case "待付款":
                state = "0";
                // Only the tab with state "0" gets the countdown; for the other tabs
                // countDownTimer stays null.
                initTime();
                break;
            case "待发货":
                state = "1";
                break;
            case "待收货":
                state = "2";
                break;
            case "已完成":
                state = "3";
                break;
        }
    }

    /**
     * True when the adapter holds no rows, which includes the time before the first page has
     * arrived.
     */
    public boolean getListItem() {
        return adapter.getItemCount() <= 0;
    }


    @Override
    public void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // When the last page is already loaded, load-more sends no request and only tells the view
        // to stop its loading indicator. For example, with pageNumber 3, load-more moves to page
        // 4, while refresh goes back to page 1.
        if (isLastPage && !this.isRefresh) {
            mView.finishRefreshingAndLoadmore(isRefresh);
        } else {
            pageNumber = isRefresh ? 1 : ++pageNumber;
            orderPageUser();
        }
    }

    @Override
    public void orderPageUser() {
        // The view's refresh and load-more indicator is finished on every path, including a failed
        // response and an error, so the spinner always stops.
        mRxManage.add(mModel.orderPageUser(MyUtils.getSessionId(), pageNumber, state).subscribe(new MyRxSubscriber<OrderPageUserBean>(mContext, false) {

            @Override
            protected void _onNext(BaseRespose<OrderPageUserBean> orderPageUserBean) {
                super._onNext(orderPageUserBean);
                if (orderPageUserBean.success()) {
                    // Refresh replaces the whole row set, and load-more appends the new page after
                    // the existing rows.
                    if (isRefresh) {
                        adapter.setDataList(orderPageUserBean.data.getList());
                    } else {
                        adapter.addItems(orderPageUserBean.data.getList());
                    }
                    isLastPage = orderPageUserBean.data.isLastPage();

                } else {
                    mView.showShortToast(orderPageUserBean.desc);
                    if (!isRefresh) {
                        // Steps the page back, so from 4 it returns to 3, and the next load-more
                        // requests the same page again. A refresh keeps page 1.
                        pageNumber--;
                    }
                }
                mView.finishRefreshingAndLoadmore(isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                if (!isRefresh) {
                    pageNumber--;
                }
                mView.finishRefreshingAndLoadmore(isRefresh);
            }
        }));
    }

    @Override
    public void orderReceiving() {
        // Without a stored selection there is nothing to act on, so no request is sent.
        if (lastId == -1 || lastPosition == -1) {
            return;
        }
        // The order id sent here is read from the adapter row at lastPosition rather than taken
        // from lastId.
        mRxManage.add(mModel.orderReceiving(MyUtils.getSessionId(), adapter.getDatas().get(lastPosition).getId()).subscribe(new MyRxSubscriber(mContext, true) {
            @Override
            protected void _onNext(BaseRespose baseRespose) {
                super._onNext(baseRespose);
                // The message is shown only when desc is non-empty, whereas orderDelete and
                // orderDeleteUserOrder show desc unconditionally.
                if (!StringUtils.isEmpty(baseRespose.desc)) {
                    mView.showShortToast(baseRespose.desc);
                }
                if (baseRespose.success()) {
                    adapter.deletItem(adapter.getDatas().get(lastPosition));
                }
                // The pair is cleared after both success and failure, so a stale selection cannot
                // be reused by a later call.
                lastId = -1;
                lastPosition = -1;
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                lastId = -1;
                lastPosition = -1;
            }
        }));
    }

    @Override
    public void orderDelete() {
        if (lastId == -1 || lastPosition == -1) {
            return;
        }
        // Sends the stored lastId, and on success removes the adapter row at lastPosition.
        mRxManage.add(mModel.orderDelete(MyUtils.getSessionId(), lastId).subscribe(new MyRxSubscriber(mContext, true) {

            @Override
            protected void _onNext(BaseRespose baseRespose) {
                super._onNext(baseRespose);
                mView.showShortToast(baseRespose.desc);
                if (baseRespose.success()) {
                    adapter.deletItem(adapter.getDatas().get(lastPosition));
                }
                lastId = -1;
                lastPosition = -1;
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                lastId = -1;
                lastPosition = -1;
            }
        }));
    }

    @Override
    public void orderDeleteUserOrder() {
        if (lastId == -1 || lastPosition == -1) {
            return;
        }
        // Same flow as orderDelete, but it goes through the model's orderDeleteUserOrder request.
        mRxManage.add(mModel.orderDeleteUserOrder(MyUtils.getSessionId(), lastId).subscribe(new MyRxSubscriber(mContext, true) {

            @Override
            protected void _onNext(BaseRespose baseRespose) {
                super._onNext(baseRespose);
                mView.showShortToast(baseRespose.desc);
                if (baseRespose.success()) {
                    adapter.deletItem(adapter.getDatas().get(lastPosition));
                }
                lastId = -1;
                lastPosition = -1;
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                lastId = -1;
                lastPosition = -1;
            }
        }));
    }

    /**
     * Reads the remaining time from MyUtils.getTimeRubbing and cancels any earlier timer so that
     * only one ticks. A zero or negative time shows 00:00:00 at once instead of starting a timer.
     */
    private void initTime() {
        long time = MyUtils.getTimeRubbing();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (time > 0) {
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Converts milliseconds to h:m:s. For example, 3725000 ms becomes 3725 s,
                    // which gives hour 1, min 2 and s 5, shown as "01:02:05". Hours are not
                    // capped, so 90000 s shows "25:00:00".
                    millisUntilFinished = millisUntilFinished / 1000;
                    int hour1 = (int) (millisUntilFinished / 3600);
                    int min1 = (int) ((millisUntilFinished % 3600) / 60);
                    int s1 = (int) (millisUntilFinished % 60);

                    StringBuffer formatTime = new StringBuffer();
                    formatTime
                            .append(addZeroPrefix(hour1)).append(":")
                            .append(addZeroPrefix(min1)).append(":")
                            .append(addZeroPrefix(s1));
                    mView.setTime(formatTime.toString());
                }

                @Override
                public void onFinish() {
                    mView.setTime("00:00:00");

                }
            }.start();
        } else {
            mView.setTime("00:00:00");
        }
    }


    /**
     * Pads only one-character values: 7 becomes "07", while 12 and 100 are returned unchanged.
     */
    private String addZeroPrefix(int numString) {
        String string = numString + "";
        if (string.length() <= 1) {
            return "0" + string;
        } else {
            return string;
        }
    }

    @Override
    public void cancelAllTimers() {
        // Does nothing on tabs where initTime never ran, because countDownTimer is null there.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onRefundClick(View view, int position) {
        // Passes the tapped row's goods order to the refund screen.
        ApplicationRefundActivity.startActivity((Activity) mContext, adapter.getDatas().get(position).getGoodsOrder());
    }


    @Override
    public void onAfterSaleClick(View view, int position) {
        AfterSaleActivity.startActivity((Activity) mContext);
    }

    @Override
    public void onLogisticsClick(View view, int position) {
        OrderPageUserBean.ListBean data = adapter.getDatas().get(position);
        if (data == null) return;
        // Order type 0 uses the goods order and the image of its first product. Type 1 uses the
        // fields of the integral mall order. Any other type, or missing order data, opens nothing.
        if (data.getOrder_type() == 0 && data.getGoodsOrder() != null && data.getGoodsOrder().getListOrderProduct() != null && data.getGoodsOrder().getListOrderProduct().size() > 0) {
            OrderPageUserBean.ListBean.GoodsOrderBean.ListOrderProductBean listOrderProductBean = data.getGoodsOrder().getListOrderProduct().get(0);
            LookLogisticsActivity.startActivity((Activity) mContext, data.getId(), listOrderProductBean.getImage(), data.getGoodsOrder().getDelivery_status(), data.getGoodsOrder().getExpress_id(), data.getGoodsOrder().getPhone(), data.getGoodsOrder().getLogistics());

        } else if (data.getOrder_type() == 1 && data.getIntegralMallOrder() != null && data.getIntegralMallOrder() != null) {
            OrderPageUserBean.ListBean.IntegralMallOrderBean integralMallOrderBean = data.getIntegralMallOrder();
            LookLogisticsActivity.startActivity((Activity) mContext, data.getId(), integralMallOrderBean.getImage(), integralMallOrderBean.getDelivery_status(), integralMallOrderBean.getExpress_id(), integralMallOrderBean.getPhone(), integralMallOrderBean.getLogistics());
        }

    }

    @Override
    public void onCancellationOrderClick(View view, int position, int id) {
        // Stores the pair for a later orderReceiving, orderDelete or orderDeleteUserOrder call,
        // then asks the view for dialog 1. The other confirm callbacks use dialogs 2 and 3.
        lastId = id;
        lastPosition = position;
        mView.showMyDialog(1);
    }

    @Override
    public void onDeleteOrderClick(View view, int position, int id) {
        lastId = id;
        lastPosition = position;
        mView.showMyDialog(3);
    }

    @Override
    public void onPayClick(View view, int id, int ids, String text) {
        PayActivity.startActivity((Activity) mContext, -1, -1, "", "", "", -1, text, 1, ids);
    }

    @Override
    public void onConfirmationReceiptClick(View view, int position, int id) {
        lastId = id;
        lastPosition = position;
        mView.showMyDialog(2);
    }

    @Override
    public void onRefundRuleClick(View view, int position) {
        mView.showMyPop(view);
    }


}
