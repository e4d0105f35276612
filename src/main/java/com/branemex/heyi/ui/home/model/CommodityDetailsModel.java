/*
 * Provides the data calls for the commodity detail screen: the goods detail, adding to the cart,
 * the cart count and the goods collect action. Each call goes through Api.getDefault(1), and the
 * Observable it returns is composed with RxSchedulers.io_main before the presenter subscribes.
 */
package com.branemex.heyi.ui.home.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.GoodsDetailBean;
import com.branemex.heyi.ui.home.contract.CommodityDetailsContract;
import com.branemex.heyi.utils.SignUtil;

import java.util.HashMap;

import rx.Observable;

public class CommodityDetailsModel implements CommodityDetailsContract.Model {

    @Override
    public Observable<BaseRespose<GoodsDetailBean>> goodsDetail(String sessionId, int goodsId) {
        return Api.getDefault(1)
                .goodsDetail(sessionId,goodsId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> cartAdd(String sessionId, String goodsId, String specialZoneId, String clotheId, String sizeId, String buyRemark, String arr) {
        // This map only feeds SignUtil.getSign. Its keys follow the request's parameter names, not
        // the Java argument names: clotheId is signed as labelId and sizeId as shopId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("goodsId", goodsId);
        map.put("specialZoneId", specialZoneId);
        map.put("labelId", clotheId);
        map.put("shopId", sizeId);
        map.put("buyRemark", buyRemark);
        map.put("arr", arr);
        // The same seven values go into the request as the signed map, followed by the sign.
        return Api.getDefault(1)
                .cartAdd(sessionId,goodsId,specialZoneId,clotheId,sizeId,buyRemark,arr,SignUtil.getSign(map))
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<Integer>> cartGetNumber(String sessionId) {
        return Api.getDefault(1)
                .cartGetNumber(sessionId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> goodsIsCollect(String sessionId, int goodsId) {
        return Api.getDefault(1)
                .goodsIsCollect(sessionId,goodsId)
                .compose(RxSchedulers.io_main());
    }
}
