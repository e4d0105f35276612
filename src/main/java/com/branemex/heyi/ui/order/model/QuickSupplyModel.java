/*
 * Serves the quick supply screen: it lists supply items by page, loads a goods detail, adds goods
 * to the cart, and reads the cart count. All four methods return Observables composed with
 * RxSchedulers.io_main(). Adding to the cart is the only signed call.
 */
package com.branemex.heyi.ui.order.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.GoodsDetailBean;
import com.branemex.heyi.bean.QuickSupplyBean;
import com.branemex.heyi.ui.order.contract.QuickSupplyContract;
import com.branemex.heyi.utils.SignUtil;

import java.util.HashMap;

import rx.Observable;

public class QuickSupplyModel implements QuickSupplyContract.Model {


    @Override
    public Observable<BaseRespose<QuickSupplyBean>> quickSupplyList(String sessionId, int pageNumber) {
        return Api.getDefault(1)
                .quickSupplyList(sessionId,pageNumber)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<GoodsDetailBean>> goodsDetail(String sessionId, int id) {
        return Api.getDefault(1)
                .goodsDetail(sessionId,id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> cartAdd(String sessionId, String goodsId, String specialZoneId, String labelId, String shopId, String buyRemark, String arr) {
        // Each of the seven string arguments goes into the map under the name the endpoint
        // receives, so getSign covers every field sent in the request.
        HashMap<String,Object> map = new HashMap<>();
        map.put("sessionId",sessionId);
        map.put("goodsId",goodsId);
        map.put("specialZoneId",specialZoneId);
        map.put("labelId",labelId);
        map.put("shopId",shopId);
        map.put("buyRemark",buyRemark);
        map.put("arr",arr);
        return Api.getDefault(1)
                .cartAdd(sessionId,goodsId,specialZoneId,labelId,shopId,buyRemark,arr,SignUtil.getSign(map))
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<Integer>> cartGetNumber(String sessionId) {
        return Api.getDefault(1)
                .cartGetNumber(sessionId)
                .compose(RxSchedulers.io_main());
    }
}
