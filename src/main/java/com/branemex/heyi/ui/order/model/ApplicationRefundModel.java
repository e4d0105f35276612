/*
 * Submits a refund request for one order and returns the backend reply as an Observable composed
 * with RxSchedulers.io_main().
 */
package com.branemex.heyi.ui.order.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.ui.order.contract.ApplicationRefundContract;
import com.branemex.heyi.utils.SignUtil;

import java.util.HashMap;

import rx.Observable;

public class ApplicationRefundModel implements ApplicationRefundContract.Model {


    @Override
    public Observable<BaseRespose> orderRefund(String sessionId, int type, int orderId, String cause) {
        // All four request values go into the map so that SignUtil.getSign computes the signature,
        // sent as the last argument, over exactly the fields the endpoint receives.
        HashMap<String,Object> map = new HashMap<>();
        map.put("sessionId",sessionId);
        map.put("type",type);
        map.put("orderId",orderId);
        map.put("cause",cause);
        return Api.getDefault(1)
                .orderRefund(sessionId,type,orderId,cause, SignUtil.getSign(map))
                .compose(RxSchedulers.io_main());
    }
}
