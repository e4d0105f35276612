/*
 * Builds payment requests for cart checkout, existing-order payment and single-goods purchase.
 * Each returns an Observable from Api.getDefault(1) composed with RxSchedulers.io_main(). Most
 * methods collect the request values in a HashMap, compute SignUtil.getSign over it and send that
 * signature, so the map must hold exactly what the request carries. The cart methods send the map
 * itself and leave out unset fields. The order and single-goods methods pass values as separate
 * arguments and use the map only to compute the signature.
 */
package com.branemex.heyi.ui.shoppingcart.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.WxOrderPayBean;
import com.branemex.heyi.ui.shoppingcart.contract.PayContract;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.utils.SignUtil;

import java.util.HashMap;

import rx.Observable;

public class PayModel implements PayContract.Model {
    @Override
    public Observable<BaseRespose> orderPay(String sessionId, int addressId, int logisticsId, int payType, String remark, String cartGoodsIds, String cartIds
            , int discountId, String payPassword) {
        HashMap map = new HashMap<>();
        map.put("sessionId", MyUtils.getSessionId());
        // Ids use -1 as the unset marker, and any value above -1 is sent. For example, addressId 0
        // is sent as "0", while -1 is left out.
        if (addressId > -1) map.put("addressId", addressId + "");
        // The logistics id travels under the key "id", not "logisticsId".
        if (logisticsId > -1) map.put("id", logisticsId + "");
        if (payType > -1) map.put("payType", payType + "");
        if (!StringUtils.isEmpty(remark)) map.put("remark", remark);
        if (!StringUtils.isEmpty(cartGoodsIds)) map.put("cartGoodsIds", cartGoodsIds);
        if (!StringUtils.isEmpty(cartIds)) map.put("cartIds", cartIds);
        // discountId is checked more strictly than the ids above: 0 and below are left out, so 0
        // means no discount is sent.
        if (discountId > 0) map.put("discountId", discountId + "");
        // Strings are added only when StringUtils.isEmpty does not report them empty, so an empty
        // value leaves the key out instead of sending it blank.
        if (!StringUtils.isEmpty(payPassword)) map.put("payPassword", payPassword);

        // The sign is put last, so it covers every entry above but not itself; a field put after
        // this line would go unsigned.
        map.put("sign", SignUtil.getSign(map));

        return Api.getDefault(1).orderPay(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<String>> alOrderPay(String sid, int aid, int lid, int pt, String r, String cgids
            , String cids, int did) {
        // Uses the same fields and checks as orderPay, but no password entry, and the reply body
        // is a String.
        HashMap map = new HashMap<>();
        map.put("sessionId", MyUtils.getSessionId());
        if (aid > -1) map.put("addressId", aid + "");
        if (lid > -1) map.put("id", lid + "");
        if (pt > -1) map.put("payType", pt + "");
        if (!StringUtils.isEmpty(r)) map.put("remark", r);
        if (!StringUtils.isEmpty(cgids)) map.put("cartGoodsIds", cgids);
        if (!StringUtils.isEmpty(cids)) map.put("cartIds", cids);
        if (did > 0) map.put("discountId", did + "");

        map.put("sign", SignUtil.getSign(map));

        return Api.getDefault(1).alOrderPay(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<WxOrderPayBean>> wxOrderPay(String sid, int aid, int lid, int pt, String r, String cgids
            , String cids, int did) {
        HashMap map = new HashMap<>();
        map.put("sessionId", MyUtils.getSessionId());
        if (aid > -1) map.put("addressId", aid + "");
        if (lid > -1) map.put("id", lid + "");
        if (pt > -1) map.put("payType", pt + "");
        if (!StringUtils.isEmpty(r)) map.put("remark", r);
        if (!StringUtils.isEmpty(cgids)) map.put("cartGoodsIds", cgids);
        if (!StringUtils.isEmpty(cids)) map.put("cartIds", cids);
        if (did > 0) map.put("discountId", did + "");

        map.put("sign", SignUtil.getSign(map));

        // Sends the same map as alOrderPay; only the Api method and the WxOrderPayBean reply
        // differ.
        return Api.getDefault(1).wxOrderPay(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> orderPayment(String sid, int oid, String ppw, int pt) {

        // Values go in with their own types, so numbers are not turned into strings as they are in
        // the cart methods' maps.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sessionId", sid);
        map.put("orderId", oid);
        map.put("payPassword", ppw);
        map.put("payType", pt);
        // The Api gets the values as separate arguments with the signature last. The map only
        // feeds getSign, so its entries must match those arguments.
        return Api.getDefault(1)
                .orderPayment(sid, oid, ppw, pt, SignUtil.getSign(map))
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<String>> alOrderPayment(String sid, int oid, int pt) {
        // No signature is computed or sent here, and the same holds for wxOrderPayment below.
        return Api.getDefault(1)
                .alOrderPayment(sid, oid, pt)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<WxOrderPayBean>> wxOrderPayment(String sid, int oid, int pt) {
        return Api.getDefault(1)
                .wxOrderPayment(sid, oid, pt)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> payOneGoods(String sessionId, int addressId, int logisticsId, int payType, String payPassword
            , String remark
            , int goodsId, int goodsNum, int discountId, String arr, String buyRemark) {
        // Every value is put even when empty, zero or null, so this signature covers fields that
        // the cart methods would have left out.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("addressId", addressId);
        // The logistics entry here and the matching argument in the Api call below are both 1.
        // Changing one without the other would make the signature disagree with the request.
        map.put("logisticsId", 1);
        map.put("payType", payType);
        map.put("payPassword", payPassword);
        map.put("remark", remark);
        map.put("goodsId", goodsId);
        map.put("goodsNum", goodsNum);
        map.put("discountId", discountId);
        map.put("arr", arr);
        map.put("buy_remark", buyRemark);
        return Api.getDefault(1)
                .payOneGoods(sessionId, addressId, 1, payType, payPassword, remark, goodsId
                , goodsNum, discountId, arr, buyRemark, SignUtil.getSign(map))
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<String>> payOneGoodsByAli(String sessionId, int addressId, int logisticsId, int payType, String payPassword
            , String remark, int goodsId, int goodsNum, int discountId, String arr, String buyRemark) {
        // Unlike payOneGoods, no password entry is signed here and none is passed to the Api call
        // below.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("addressId", addressId);
        map.put("logisticsId", 1);
        map.put("payType", payType);
        map.put("remark", remark);
        map.put("goodsId", goodsId);
        map.put("goodsNum", goodsNum);
        map.put("discountId", discountId);
        map.put("arr", arr);
        map.put("buy_remark", buyRemark);
        return Api.getDefault(1)
                .payOneGoodsByAli(sessionId, addressId, 1, payType, remark, goodsId
                , goodsNum, discountId, arr, buyRemark, SignUtil.getSign(map))
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<WxOrderPayBean>> payOneGoodsByWechat(String sessionId, int addressId, int logisticsId, int payType, String payPassword
            , String remark, int goodsId, int goodsNum, int discountId, String arr, String buyRemark) {
        // Builds the same map and argument list as payOneGoodsByAli; only the Api method and the
        // WxOrderPayBean reply differ.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("addressId", addressId);
        map.put("logisticsId", 1);
        map.put("payType", payType);
        map.put("remark", remark);
        map.put("goodsId", goodsId);
        map.put("goodsNum", goodsNum);
        map.put("discountId", discountId);
        map.put("arr", arr);
        map.put("buy_remark", buyRemark);
        return Api.getDefault(1)
                .payOneGoodsByWechat(sessionId, addressId, 1, payType, remark, goodsId
                , goodsNum, discountId, arr, buyRemark, SignUtil.getSign(map))
                .compose(RxSchedulers.io_main());
    }
}
