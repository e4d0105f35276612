/*
 * Drives the order confirmation screen: it loads the default receiving address, the user's coupons
 * and the logistics options when started, and loads the order lines either from cart ids or from a
 * single goods item. Every response writes into shared fields (goods total, freight, chosen ids,
 * the order detail bean) and then pushes values to the view. The responses can arrive in any
 * order, so each price-affecting callback ends with calculationAllPreice, which rebuilds the
 * payable total from whatever is stored at that moment. init must run before the order detail
 * response arrives, because that callback writes into the adapter it creates.
 */
package com.branemex.heyi.ui.shoppingcart.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.AddressBean;
import com.branemex.heyi.bean.ConfirmationOrderDialogBean;
import com.branemex.heyi.bean.DiscountListUserBean;
import com.branemex.heyi.bean.GoodsDetailBean;
import com.branemex.heyi.bean.LogisticsListUserBean;
import com.branemex.heyi.bean.OneGoodsResult;
import com.branemex.heyi.bean.OrderGetDetailBean;
import com.branemex.heyi.ui.shoppingcart.adapter.ConfirmationOrderAdapter;
import com.branemex.heyi.ui.shoppingcart.contract.ConfirmationOrderContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the confirmation screen's selections and prices between network callbacks and the view.
 */
public class ConfirmationOrderPresenter extends ConfirmationOrderContract.Presenter {

    /**
     * Backing list handed to the adapter; order detail callbacks replace its rows through
     * adapter.setDataList.
     */
    private List<OrderGetDetailBean.ListShipmentsLandBean> list = new ArrayList<>();
    private ConfirmationOrderAdapter adapter;

    /**
     * -1 means nothing chosen yet; addressGet fills it from the default address, and discountId is
     * only changed through setDiscountId.
     */
    private int addressId = -1;
    private int discountId = -1;
    /**
     * Set to the id of the first logistics option once logisticsListUser succeeds.
     */
    private int freightType = -1;
    private double totalPrice = 0;//商品总价
    private String cartGoodsIds;//商品id
    private String cartIds;//购物车id
    private OrderGetDetailBean orderGetDetailBean;
    private List<DiscountListUserBean> discountListUserBeans = new ArrayList<>();
    private AddressBean.ListBean addressBean;
    private List<LogisticsListUserBean> listUserBeans = new ArrayList<>();
    /**
     * Name and id pairs built from the logistics options, kept for the view to offer as choices.
     */
    private List<ConfirmationOrderDialogBean> freightList = new ArrayList<>();
    private double allPrice = 0d;//支付总价
    private double freightPrice = 0d;//运费

    /**
     * The three requests are started together and their results may come back in any order.
     */
    @Override
    public void onStart() {
        super.onStart();
        addressGet();
        discountListUser();
        logisticsListUser();


    }

    /**
     * Creates the adapter before any order detail request, since both detail callbacks call
     * adapter.setDataList.
     */
    public void init(MyRecyclerView recyclerView, String cartGoodsIds, String cartIds) {
        this.cartGoodsIds = cartGoodsIds;
        this.cartIds = cartIds;
        adapter = new ConfirmationOrderAdapter(mContext, R.layout.adapter_confirmation_order, list);
        recyclerView.setAdapter(adapter);
        initData();
        // A goods count of 0 selects the cart path (cart goods ids and cart ids); any other count
        // selects the single-goods path.
        if (mView.getGoodsNum() == 0)
            orderGetDetail();
        else {
            Log.e("dev", "mView.getGoodsNum():" + mView.getGoodsNum());
            getOneGoodsDetail(MyUtils.getSessionId(), mView.getGoodsId(), mView.getGoodsNum(), mView.getBuyRemak());
        }
    }

    @Override
    public void orderGetDetail() {
        // Fetches the order lines and prices for the cart ids stored by init.
        mRxManage.add(mModel.orderGetDetail(MyUtils.getSessionId(), cartGoodsIds, cartIds)
                .subscribe(new MyRxSubscriber<OrderGetDetailBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose<OrderGetDetailBean> t) {
                        super._onNext(t);
                        if (t.success()) {
                            setOrderGetDetailBean(t.data);
                            // Both prices are stored before calculationAllPreice runs, so the
                            // total uses the values from this response.
                            setTotalPrice(t.data.getTotalPrice());//设置商品总价格

                            setFreightPrice(t.data.getFreightPrice());//运费
                            // Replaces the adapter rows with the shipment groups from the
                            // response.
                            adapter.setDataList(t.data.getListShipmentsLand());
                            mView.setPriceAndWeight();

                            mView.setFreightPrice(t.data.getFreightPrice());//运费
                            calculationAllPreice();

                        }

                    }
                }));
    }

    //收货地址
    @Override
    public void addressGet() {
        // Loads the user's default receiving address.
        mRxManage.add(mModel.addressGet(MyUtils.getSessionId())
                .subscribe(new MyRxSubscriber<AddressBean.ListBean>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<AddressBean.ListBean> t) {
                        super._onNext(t);
                        // A successful response with no data is handled like a failure.
                        if (t.success() && t.data != null) {
                            setAddressBean(t.data);
                            mView.setCollectGoods();
                            // The total is recomputed here as well because the address response
                            // may arrive after the order detail.
                            calculationAllPreice();
                            setAddressId(t.data.getId());
                        } else {
                            // The view refreshes its receiving section even when no address came
                            // back, so it can show the empty state.
                            mView.setCollectGoods();
                        }
                    }
                })
        );
    }

    //优惠
    @Override
    public void discountListUser() {
        mRxManage.add(mModel.discountListUser(MyUtils.getSessionId())
                .subscribe(new MyRxSubscriber<List<DiscountListUserBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<List<DiscountListUserBean>> t) {
                        super._onNext(t);
                        // On failure the previous list stays, which is the empty list from the
                        // field initialiser until a request succeeds.
                        if (t.success()) {
                            setDiscountListUserBeans(t.data);
                        }
                        // Called on success and failure alike so the coupon row always reflects
                        // the current list.
                        mView.setCouponDeduction();
                    }
                })
        );
    }

    //运费
    @Override
    public void orderGetOrderFreight() {
        // Sends the stored addressId, which is still -1 if no default address has loaded.
        mRxManage.add(mModel.orderGetOrderFreight(MyUtils.getSessionId(), addressId, cartGoodsIds, cartIds)
                .subscribe(new MyRxSubscriber<Double>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<Double> t) {
                        super._onNext(t);
                        if (t.success()) {
                            // The new freight is stored before recomputing, because
                            // calculationAllPreice reads it through getFreightPrice.
                            setFreightPrice(t.data);//设置运费
                            mView.setFreightPrice(t.data);//运费
                            calculationAllPreice();


                        }

                    }
                })
        );
    }

    /**
     * 计算总价
     */
    @Override
    public void calculationAllPreice() {
        // Recomputes the payable total from stored fields only; it makes no request.
        double price = 0;//优惠金额
        double allPrice = 0;//支付总价
        // Until an order detail bean is stored, the base stays 0 whatever the stored prices are.
        if (orderGetDetailBean != null) {
            allPrice = getTotalPrice() + getFreightPrice();//实际总价
        }
        // A coupon applies only when discountId is positive and a coupon with that id is in the
        // list; the first match wins, and with no match the deduction stays 0.
        if (discountId > 0 && getDiscountListUserBeans() != null && getDiscountListUserBeans().size() > 0) {
            for (DiscountListUserBean b : getDiscountListUserBeans()) {
                if (b.getId() == discountId) {
                    price = b.getPrice();//优惠金额
                    break;
                }
            }
            // The deduction is the smaller of the coupon amount and the freight. With goods 100
            // and freight 10, a coupon of 5 gives 105, and a coupon of 15 gives 100.
            if (price > 0) {
                if (price < getFreightPrice()) {
                    allPrice -= price;
                } else {
                    allPrice -= getFreightPrice();//减去运费
                }
            }
        }

        // Kept in the field for getAllPrice and also sent to the view.
        setAllPrice(allPrice);
        mView.setAllPrice(allPrice);
    }

    @Override
    public void logisticsListUser() {
        mRxManage.add(mModel.logisticsListUser(MyUtils.getSessionId())
                .subscribe(new MyRxSubscriber<List<LogisticsListUserBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<List<LogisticsListUserBean>> t) {
                        super._onNext(t);
                        // Does nothing unless the list is non-empty; the first option then becomes
                        // the default choice.
                        if (t.success() && t.data != null && t.data.size() > 0) {
                            List<ConfirmationOrderDialogBean> beans = new ArrayList<>();
                            for (LogisticsListUserBean b : t.data) {
                                beans.add(new ConfirmationOrderDialogBean(b.getName(), b.getId()));
                            }
                            setFreightList(beans);
                            setFreightType(t.data.get(0).getId());
                            // The view's distribution mode label is set only when the first option
                            // has a non-empty name.
                            if (!StringUtils.isEmpty(t.data.get(0).getName()))
                                mView.setTvDistributionMode(t.data.get(0).getName());
                        }

                    }
                })
        );
    }

    @Override
    public void getOneGoodsDetail(String sessionId, int goodsId, int count, String buy_remark) {
        // The request takes its goods id from the view's GoodsDetailBean and the session from
        // MyUtils; count and remark come from the arguments.
        GoodsDetailBean detailBean = mView.getGoodsDetailBean();
        mRxManage.add(mModel.getOneGoodsDetail(MyUtils.getSessionId(), detailBean.getId(), count, buy_remark)
                .subscribe(new MyRxSubscriber<OneGoodsResult>(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose<OneGoodsResult> t) {
                        super._onNext(t);
                        // Turns the single-goods result into an OrderGetDetailBean by serialising
                        // and re-parsing it with fastjson, so the same fields as the cart path can
                        // be read; this runs before the success check.
                        OrderGetDetailBean bean = JSONObject.parseObject(JSONObject.toJSONString(t.data), OrderGetDetailBean.class);
                        if (t.success()) {
                            // Same steps as the cart path's success branch, so both paths leave
                            // the fields and the view in the same state.
                            setOrderGetDetailBean(bean);
                            setTotalPrice(bean.getTotalPrice());//设置商品总价格
                            setFreightPrice(bean.getFreightPrice());//运费
                            adapter.setDataList(bean.getListShipmentsLand());
                            mView.setPriceAndWeight();
                            mView.setFreightPrice(bean.getFreightPrice());//运费
                            calculationAllPreice();
                        }
                    }
                }));
    }

    public void toOrderGetDetailBean(GoodsDetailBean detailBean) {
    }

    public List<DiscountListUserBean> getDiscountListUserBeans() {
        return discountListUserBeans;
    }

    public void setDiscountListUserBeans(List<DiscountListUserBean> discountListUserBeans) {
        this.discountListUserBeans = discountListUserBeans;
    }

    public List<LogisticsListUserBean> getListUserBeans() {
        return listUserBeans;
    }

    public void setListUserBeans(List<LogisticsListUserBean> listUserBeans) {
        this.listUserBeans = listUserBeans;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getCartGoodsIds() {
        return cartGoodsIds;
    }

    public void setCartGoodsIds(String cartGoodsIds) {
        this.cartGoodsIds = cartGoodsIds;
    }

    public String getCartIds() {
        return cartIds;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public AddressBean.ListBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean.ListBean addressBean) {
        this.addressBean = addressBean;
    }

    public OrderGetDetailBean getOrderGetDetailBean() {
        return orderGetDetailBean;
    }

    public void setOrderGetDetailBean(OrderGetDetailBean orderGetDetailBean) {
        this.orderGetDetailBean = orderGetDetailBean;
    }

    public int getDiscountId() {
        return discountId;
    }

    /**
     * Doesn't recompute the total; calculationAllPreice must be called afterwards for the view to
     * show the coupon's effect.
     */
    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public List<ConfirmationOrderDialogBean> getFreightList() {
        return freightList;
    }

    public void setFreightList(List<ConfirmationOrderDialogBean> freightList) {
        this.freightList = freightList;
    }


    public double getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(double allPrice) {
        this.allPrice = allPrice;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    /**
     * Only stores the value; callers that need the total updated follow it with
     * calculationAllPreice.
     */
    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public int getFreightType() {
        return freightType;
    }

    public void setFreightType(int freightType) {
        this.freightType = freightType;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    private void initData() {
    }

}
