/*
 * Serves the order details screen: it confirms receipt, deletes an order, loads a goods order or
 * an exchange order by id, and saves a replenishment request. Each method forwards its arguments
 * to the matching Api.getDefault(1) endpoint and composes the result with RxSchedulers.io_main().
 * Deletion is the only call here that adds a signature.
 */
package com.branemex.heyi.ui.order.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.OrderGetIntegralDetailBean;
import com.branemex.heyi.bean.OrderPageUserBean;
import com.branemex.heyi.ui.order.contract.OrderDetailsContract;
import com.branemex.heyi.utils.SignUtil;

import java.util.HashMap;

import rx.Observable;

public class OrderDetailsModel implements OrderDetailsContract.Model {


    //确认收货
    @Override
    public Observable<BaseRespose> orderReceiving(String sessionId, int orderId) {
        // This is the same unsigned receiving call that MyOrderItemModel makes, so the list screen
        // and the details screen reach one endpoint.
        return Api.getDefault(1)
                .orderReceiving(sessionId,orderId)
                .compose(RxSchedulers.io_main());
    }

    //删除商品订单
    @Override
    public Observable<BaseRespose> orderDelete(String sessionId, int orderId) {
        // The signature covers sessionId and orderId, the two values sent with the request.
        HashMap<String,Object> map = new HashMap<>();
        map.put("sessionId",sessionId);
        map.put("orderId",orderId);
        return Api.getDefault(1)
                .orderDelete(sessionId,orderId,SignUtil.getSign(map))
                .compose(RxSchedulers.io_main());
    }

    //获取商品详情
    @Override
    public Observable<BaseRespose<OrderPageUserBean.ListBean.GoodsOrderBean>> orderGetGoodsDetail(String sessionId, int id) {
        // The reply is typed as the nested GoodsOrderBean from OrderPageUserBean, so this detail
        // and the order list items share one bean shape.
        return Api.getDefault(1)
                .orderGetGoodsDetail(sessionId,id)
                .compose(RxSchedulers.io_main());
    }

    //获取兑换订单详情
    @Override
    public Observable<BaseRespose<OrderGetIntegralDetailBean>> orderGetIntegralDetail(String sessionId, int orderId) {
        return Api.getDefault(1)
                .orderGetIntegralDetail(sessionId,orderId)
                .compose(RxSchedulers.io_main());
    }

    //保存补货申请
    @Override
    public Observable<BaseRespose> orderSaveReplenishment(String sessionId, int id) {
        return Api.getDefault(1)
                .orderSaveReplenishment(sessionId,id)
                .compose(RxSchedulers.io_main());
    }
}
