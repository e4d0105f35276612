/*
 * Issues the shopping cart's requests: listing, editing, updating, single and batch deletion,
 * removal of lapsed goods, recommendations and the collect call. The five methods that delete,
 * update or edit copy each argument they send into a map keyed by the parameter's name. They pass
 * that map to SignUtil.getSign and send the result as the request's last argument. The listing,
 * recommendation and collect calls send no sign. Every request goes through Api.getDefault(1) and
 * is composed with RxSchedulers.io_main().
 */
package com.branemex.heyi.ui.main.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.CartEditBean;
import com.branemex.heyi.bean.CartListBean;
import com.branemex.heyi.bean.GoodsPageBean;
import com.branemex.heyi.ui.main.contract.ShoppingCartContract;
import com.branemex.heyi.utils.SignUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ShoppingCartModel implements ShoppingCartContract.Model {
    @Override
    public Observable<BaseRespose<List<CartListBean>>> cartList(String s) {
        return Api.getDefault(1)
                .cartList(s)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> cartDelete(String sessionId, String cartId) {
        // Every value sent to cartDelete besides the sign is put in this map, so a new request
        // argument needs a matching entry before getSign runs.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sessionId", sessionId);
        stringObjectMap.put("cartId", cartId);
        String sign = SignUtil.getSign(stringObjectMap);
        return Api.getDefault(1)
                .cartDelete(sessionId, cartId,sign)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> cartUpdateAdd(String sessionId, String cartId, String goodsId, String specialZoneId, String labelId, String shopId, String buyRemark, String arr) {
        // All eight arguments enter the map, including buyRemark and arr, and the sign is computed
        // only after the last put. Calling getSign any earlier would leave the later fields out of
        // it.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sessionId", sessionId);
        stringObjectMap.put("cartId", cartId);
        stringObjectMap.put("goodsId", goodsId);
        stringObjectMap.put("specialZoneId", specialZoneId);
        stringObjectMap.put("labelId", labelId);
        stringObjectMap.put("shopId", shopId);
        stringObjectMap.put("buyRemark", buyRemark);
        stringObjectMap.put("arr", arr);
        String sign = SignUtil.getSign(stringObjectMap);
        return Api.getDefault(1)
                .cartUpdateAdd(sessionId, cartId,goodsId,specialZoneId,labelId,shopId,buyRemark,arr,sign)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> cartDeleteBatch(String sessionId, String cartArray) {
        // cartArray goes in as the single string the caller built, so the sign covers that exact
        // text.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sessionId", sessionId);
        stringObjectMap.put("cartArray", cartArray);
        String sign = SignUtil.getSign(stringObjectMap);

        return Api.getDefault(1)
                .cartDeleteBatch(sessionId, cartArray,sign)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> cartDeleteLoseEfficacyGoods(String s) {
        // Only the session id is signed, because it is the only value this request sends besides
        // the sign.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sessionId", s);
        String sign = SignUtil.getSign(stringObjectMap);
        return Api.getDefault(1)
                .cartDeleteLoseEfficacyGoods(s, sign)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<CartEditBean>>> cartEdit(String s, int id) {
        // The cart id is stored as an Integer, not a String, so getSign receives the boxed number;
        // for example, id 42 is put as Integer 42.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sessionId", s);
        stringObjectMap.put("cartId", id);
        String sign = SignUtil.getSign(stringObjectMap);
        return Api.getDefault(1)
                .cartEdit(s, id,sign)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Uses the shop-cart recommendation endpoint, unlike MyModel's method of the same name, and
     * sends no sign.
     */
    @Override
    public Observable<BaseRespose<List<GoodsPageBean.ListBean>>> getRecommGoodLists(String s) {
        return Api.getDefault(1)
                .getShopCartRecommGoodList(s)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same unsigned call as MyModel.goodsIsCollect, with s and id passed in that order.
     */
    @Override
    public Observable<BaseRespose> goodsIsCollect(String s, int id) {
        return Api.getDefault(1)
                .goodsIsCollect(s, id)
                .compose(RxSchedulers.io_main());
    }
}
