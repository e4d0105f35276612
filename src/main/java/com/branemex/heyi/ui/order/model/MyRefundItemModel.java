/*
 * Backs the refund list: it fetches a user's refund orders one page at a time, filtered by status,
 * and deletes a refund order. Only the delete call builds a map and attaches SignUtil.getSign of
 * it.
 */
package com.branemex.heyi.ui.order.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.OrderPageRefundBean;
import com.branemex.heyi.ui.order.contract.MyRefundItemContract;
import com.branemex.heyi.utils.SignUtil;

import java.util.HashMap;

import rx.Observable;

public class MyRefundItemModel implements MyRefundItemContract.Model {


    //用户退款单
    @Override
    public Observable<BaseRespose<OrderPageRefundBean>> orderPageRefund(String sessionId, int status, int pageNum) {
        return Api.getDefault(1)
                .orderPageRefund(sessionId,status,pageNum)
                .compose(RxSchedulers.io_main());
    }

    //用户删除退款单
    @Override
    public Observable<BaseRespose> orderDeleteUserRefund(String sessionId, int orderId) {
        // The map holds sessionId and orderId, the same two values passed to the endpoint, so the
        // signature covers the whole request.
        HashMap<String,Object> map = new HashMap<>();
        map.put("sessionId",sessionId);
        map.put("orderId",orderId);
        return Api.getDefault(1)
                .orderDeleteUserRefund(sessionId,orderId, SignUtil.getSign(map))
                .compose(RxSchedulers.io_main());
    }
}
