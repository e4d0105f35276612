/*
 * Implements the order confirmation Model by passing each request to the service from
 * Api.getDefault(1) and composing the result with RxSchedulers.io_main(). Arguments go through
 * unchanged and in the same order, with no signing or extra fields added. Each method only builds
 * and returns the Observable and never subscribes, so the presenter decides when a request runs.
 */
package com.branemex.heyi.ui.shoppingcart.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.AddressBean;
import com.branemex.heyi.bean.DiscountListUserBean;
import com.branemex.heyi.bean.LogisticsListUserBean;
import com.branemex.heyi.bean.OneGoodsResult;
import com.branemex.heyi.bean.OrderGetDetailBean;
import com.branemex.heyi.ui.shoppingcart.contract.ConfirmationOrderContract;

import java.util.List;

import rx.Observable;

public class ConfirmationOrderModel implements ConfirmationOrderContract.Model {
    @Override
    public Observable<BaseRespose<OrderGetDetailBean>> orderGetDetail(String sessionId, String orderId, String cartIds) {
        // Every method here uses the same getDefault(1) argument, so all confirmation requests go
        // to the same service.
        return Api.getDefault(1)
                .orderGetDetail(sessionId,orderId,cartIds)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<AddressBean.ListBean>> addressGet(String sessionId) {
        return Api.getDefault(1)
                .addressGet(sessionId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<DiscountListUserBean>>> discountListUser(String sessionId) {
        return Api.getDefault(1)
                .discountListUser(sessionId)
                .compose(RxSchedulers.io_main());
    }


    /**
     * The address id stays an int and the two id strings are passed as given, so empty or null
     * strings reach the service unchanged.
     */
    @Override
    public Observable<BaseRespose<Double>> orderGetOrderFreight(String sessionId, int addressId, String cartGoodsIds, String cartIds) {
        return Api.getDefault(1)
                .orderGetOrderFreight(sessionId,addressId,cartGoodsIds,cartIds)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<LogisticsListUserBean>>> logisticsListUser(String sessionId) {
        return Api.getDefault(1)
                .logisticsListUser(sessionId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The arr string is not parsed or checked here and is forwarded as given.
     */
    @Override
    public Observable<BaseRespose<OneGoodsResult>> getOneGoodsDetail(String sessionId, int id, int num, String arr) {
        return Api.getDefault(1)
                .getOneGoodsDetail(sessionId,id,num,arr)
                .compose(RxSchedulers.io_main());
    }
}
