/*
 * Backs the order list screen: it pages a user's orders by status and sort, confirms receipt, and
 * deletes orders through two separate endpoints. Every call goes through Api.getDefault(1) and
 * returns an Observable composed with RxSchedulers.io_main(). Only the two delete calls attach a
 * signature.
 */
package com.branemex.heyi.ui.order.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.OrderPageUserBean;
import com.branemex.heyi.ui.order.contract.MyOrderItemContract;
import com.branemex.heyi.utils.SignUtil;

import java.util.HashMap;

import rx.Observable;

public class MyOrderItemModel implements MyOrderItemContract.Model {
    @Override
    public Observable<BaseRespose<OrderPageUserBean>> orderPageUser(String sessionId, int status, String sort) {
        // Listing and confirming receipt send their arguments without a signature.
        return Api.getDefault(1)
                .orderPageUser(sessionId,status,sort)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> orderReceiving(String sessionId, int orderId) {
        return Api.getDefault(1)
                .orderReceiving(sessionId,orderId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> orderDelete(String sessionId, int orderId) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("sessionId",sessionId);
        map.put("orderId",orderId);
        return Api.getDefault(1)
                .orderDelete(sessionId,orderId, SignUtil.getSign(map))
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> orderDeleteUserOrder(String sessionId, int id) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("sessionId",sessionId);
        // The id parameter is signed under the key "orderId", so the map uses that name even
        // though the parameter is called id.
        map.put("orderId",id);
        return Api.getDefault(1)
                .orderDeleteUserOrder(sessionId,id, SignUtil.getSign(map))
                .compose(RxSchedulers.io_main());
    }
}
