/*
 * Starts payment for an order with Alipay or WeChat, or hands the choice to a dialog. One init
 * overload prepares paying from the cart or for an existing order, the other prepares a direct
 * purchase of one goods item. pay() chooses the request from the stored source, the presence of a
 * goods id and the view's pay type. For Alipay and WeChat, a successful response is passed to
 * PayUtils, which reports the outcome back through onPayResult.
 */
package com.branemex.heyi.ui.shoppingcart.presenter;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.WxOrderPayBean;
import com.branemex.heyi.ui.shoppingcart.contract.PayContract;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.utils.PayUtils;

/**
 * Implements the PayUtils result listener, so the payment SDK's outcome comes back to this
 * presenter.
 */
public class PayPresenter extends PayContract.Presenter implements PayUtils.MyPayResultListener {

    /**
     * Created by either init; it stays null before init, and the pay callbacks check for that
     * before using it.
     */
    private PayUtils payUtils;
    private int addressId = -1;
    private String remark = "";
    private String cartGoodsIds = "";
    private String cartIds = "";
    private int discountId = -1;
    private int type = -1;
    /**
     * 0 means the cart; any other value makes pay() use the existing-order requests keyed by
     * orderId.
     */
    private int into = 0;//来源
    /**
     * Only the existing-order requests send it.
     */
    private int orderId = -1;


    /**
     * @param into          来源 0:购物车
     * @param order_id      订单id
     * @param user_id       地址id
     * @param discount_type 优惠方式
     * @param discount_id   优惠id
     */
    public void init(int into, int order_id, int user_id, int discount_type, String remark, String cartGoodsIds, String cartIds, int discount_id) {
        this.into = into;
        this.orderId = order_id;
        this.addressId = user_id;
        this.type = discount_type;
        this.remark = remark;
        this.cartGoodsIds = cartGoodsIds;
        this.cartIds = cartIds;
        this.discountId = discount_id;
        payUtils = new PayUtils(mContext, this);
    }

    /**
     * A positive goodsId marks a direct single-goods purchase in pay().
     */
    private int goodsId;
    private int goodsNum;
    private String buy_remark;
    private String arr;
    private int logisticsId = 1;

    /**
     * 创建单个商品订单
     */
    public void init(int into, int addressId, int logisticsId, int type, String remark, int goodsId, int goodsNum, int discountId, String arr, String buy_remark) {
        this.into = into;
        this.logisticsId = 1;
        this.goodsId = goodsId;
        this.goodsNum = goodsNum;
        this.arr = arr;
        this.addressId = addressId;
        this.type = type;
        this.remark = remark;
        this.discountId = discountId;
        this.buy_remark = buy_remark;
        payUtils = new PayUtils(mContext, this);
    }

    @Override
    public void pay() {
        // Branches on source first, then on the view's pay type: 0 Alipay, 1 WeChat, 2 show the
        // pay dialog.
        if (into == 0) {//购物车
            if (mView.getPayType() == 0) {//阿里
                if (goodsId > 0)  //单个商品直接购买
                    alOrderPayment1();
                else
                    alOrderPay();
            } else if (mView.getPayType() == 1) {//微信
                if (goodsId > 0)  //单个商品直接购买
                    wxOrderPayment1();
                else
                    wxOrderPay();
            } else if (mView.getPayType() == 2) {
                // Pay type 2 sends no request from here; it only opens the dialog.
                mView.showPayDialog();
            }
        } else {
            if (mView.getPayType() == 0) {//阿里
                alOrderPayment();
            } else if (mView.getPayType() == 1) {//微信
                wxOrderPayment();
            } else if (mView.getPayType() == 2) {
                mView.showPayDialog();
            }
        }
    }

    @Override
    public void orderPay(String logistics_id) {
        // Cart order with pay type code 2 and a logistics id; the result goes to orderPayType, not
        // payType.
        mRxManage.add(mModel.orderPay(MyUtils.getSessionId(),
                addressId, type, 2, remark, cartGoodsIds, cartIds, discountId, logistics_id)
                .subscribe(new MyRxSubscriber(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose t) {
                        super._onNext(t);
                        mView.showShortToast(t.desc);
                        mView.orderPayType(t.success());

                    }
                })
        );
    }

    @Override
    public void alOrderPay() {
        // Cart order with pay type code 0; the returned string is passed to payV2 only when it is
        // non-empty.
        mRxManage.add(mModel.alOrderPay(MyUtils.getSessionId(),
                addressId, type, 0, remark, cartGoodsIds, cartIds, discountId)
                .subscribe(new MyRxSubscriber<String>(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose<String> t) {
                        super._onNext(t);
                        mView.showShortToast(t.desc);
                        if (t.success() && !StringUtils.isEmpty(t.data)) {
                            if (payUtils != null)
                                payUtils.payV2(t.data);
                        }

                    }
                })
        );
    }

    @Override
    public void wxOrderPay() {
        // Cart order with pay type code 1; the response fields are handed to PayUtils.wxPay for
        // the WeChat SDK.
        mRxManage.add(mModel.wxOrderPay(MyUtils.getSessionId(),
                addressId, type, 1, remark, cartGoodsIds, cartIds, discountId)
                .subscribe(new MyRxSubscriber<WxOrderPayBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose<WxOrderPayBean> t) {
                        super._onNext(t);
                        mView.showShortToast(t.desc);
                        if (t.success() && t != null) {
                            if (payUtils != null)
                                payUtils.wxPay(t.data.getAppid(), t.data.getPartnerid(),
                                        t.data.getPrepayid(), t.data.getPackageX(), t.data.getNoncestr(),
                                        t.data.getTimestamp(), t.data.getSign());
                        }
                    }
                })
        );
    }

    @Override
    public void orderPayment(String order_pay_tag) {
        // Pays an existing order with pay type code 2 and the given tag; the server's success flag
        // goes straight to payType.
        mRxManage.add(mModel.orderPayment(MyUtils.getSessionId(),
                orderId, order_pay_tag, 2)
                .subscribe(new MyRxSubscriber(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose t) {
                        super._onNext(t);
                        mView.showShortToast(t.desc);
                        mView.payType(t.success());
                    }
                })
        );
    }

    @Override
    public void alOrderPayment() {
        // Existing order by orderId with code 0; same hand-off to payV2 as the cart Alipay
        // request.
        mRxManage.add(mModel.alOrderPayment(MyUtils.getSessionId(),
                orderId, 0)
                .subscribe(new MyRxSubscriber<String>(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose<String> t) {
                        super._onNext(t);
                        mView.showShortToast(t.desc);
                        if (t.success() && !StringUtils.isEmpty(t.data)) {
                            if (payUtils != null)
                                payUtils.payV2(t.data);
                        }

                    }
                })
        );
    }

    @Override
    public void wxOrderPayment() {
        // Existing order by orderId with code 1; same hand-off to wxPay as the cart WeChat
        // request.
        mRxManage.add(mModel.wxOrderPayment(MyUtils.getSessionId(),
                orderId, 1)
                .subscribe(new MyRxSubscriber<WxOrderPayBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose<WxOrderPayBean> t) {
                        super._onNext(t);
                        mView.showShortToast(t.desc);
                        if (t.success() && t != null) {
                            if (payUtils != null)
                                payUtils.wxPay(t.data.getAppid(), t.data.getPartnerid(),
                                        t.data.getPrepayid(), t.data.getPackageX(), t.data.getNoncestr(),
                                        t.data.getTimestamp(), t.data.getSign());
                        }

                    }
                })
        );
    }

    @Override
    public void orderPayment1(String order_pay_tag) {
        // Single-goods purchase with pay type code 2 and the given tag, sending the fields stored
        // by the second init.
        mRxManage.add(mModel.payOneGoods(MyUtils.getSessionId(),
                addressId, logisticsId, 2, order_pay_tag, remark, goodsId, goodsNum, discountId, arr, buy_remark)
                .subscribe(new MyRxSubscriber(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose t) {
                        super._onNext(t);
                        mView.showShortToast(t.desc);
                        mView.payType(t.success());
                    }
                })
        );
    }

    @Override
    public void alOrderPayment1() {
        // Single-goods purchase with code 0 and an empty tag; a non-empty result goes to payV2.
        mRxManage.add(mModel.payOneGoodsByAli(MyUtils.getSessionId(),
                addressId, logisticsId, 0, "", remark, goodsId, goodsNum, discountId, arr, buy_remark)
                .subscribe(new MyRxSubscriber<String>(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose<String> t) {
                        super._onNext(t);
                        mView.showShortToast(t.desc);
                        if (t.success() && !StringUtils.isEmpty(t.data)) {
                            if (payUtils != null)
                                payUtils.payV2(t.data);
                        }

                    }
                })
        );
    }

    @Override
    public void wxOrderPayment1() {
        // Single-goods purchase with code 1 and an empty tag; the response fields go to wxPay.
        mRxManage.add(mModel.payOneGoodsByWechat(MyUtils.getSessionId(),
                addressId, logisticsId, 1, "", remark, goodsId, goodsNum, discountId, arr, buy_remark)
                .subscribe(new MyRxSubscriber<WxOrderPayBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose<WxOrderPayBean> t) {
                        super._onNext(t);
                        mView.showShortToast(t.desc);
                        if (t.success() && t != null) {
                            if (payUtils != null)
                                payUtils.wxPay(t.data.getAppid(), t.data.getPartnerid(),
                                        t.data.getPrepayid(), t.data.getPackageX(), t.data.getNoncestr(),
                                        t.data.getTimestamp(), t.data.getSign());
                        }
                    }
                })
        );
    }

    @Override
    public void onPayResult(boolean success) {
        mView.payType(success);
    }
}
