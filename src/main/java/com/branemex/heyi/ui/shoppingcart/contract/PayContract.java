/*
 * Declares the payment roles for three flows: paying cart contents, paying an existing order by
 * id, and buying a single goods item directly. Each flow has a plain BaseRespose variant that
 * takes a payment password, a variant returning a String and a variant returning a WxOrderPayBean.
 * The View reports through two boolean callbacks which pay types are allowed, exposes the chosen
 * pay type and can show a pay dialog. The Presenter starts each flow.
 */
package com.branemex.heyi.ui.shoppingcart.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.WxOrderPayBean;

import rx.Observable;

public interface PayContract {
    interface Model extends BaseModel{
        /**
         * In PayModel a negative id, a discountId of 0 or below, or an empty string causes that
         * field to be left out of the request before signing.
         */
        Observable<BaseRespose> orderPay(String sessionId, int addressId, int logisticsId, int payType, String remark, String cartGoodsIds
                , String cartIds, int discountId, String payPassword);

        Observable<BaseRespose<String>> alOrderPay (String sid, int aid, int lid, int pt, String r, String cgids, String cids , int did);

        Observable<BaseRespose<WxOrderPayBean>> wxOrderPay (String sid, int aid, int lid, int pt, String r, String cgids, String cids , int did);

        /**
         * Pays an order that already exists, identified by oid, using password ppw and pay type
         * pt.
         */
        Observable<BaseRespose> orderPayment(String sid,int oid,String ppw,int pt);
        Observable<BaseRespose<String>> alOrderPayment (String sid,int oid,int pt);
        Observable<BaseRespose<WxOrderPayBean>> wxOrderPayment (String sid,int oid,int pt);

        /**
         * All three single-goods signatures carry payPassword, but in PayModel only this plain
         * variant signs it and passes it to the service.
         */
        Observable<BaseRespose> payOneGoods(String sessionId, int addressId, int logisticsId, int payType, String payPassword
                , String remark
                , int goodsId, int goodsNum, int discountId, String arr, String buyRemark);
        Observable<BaseRespose<String>> payOneGoodsByAli(String sessionId, int addressId, int logisticsId, int payType, String payPassword
                , String remark
                , int goodsId, int goodsNum, int discountId, String arr, String buyRemark);
        Observable<BaseRespose<WxOrderPayBean>> payOneGoodsByWechat(String sessionId, int addressId, int logisticsId, int payType, String payPassword
                , String remark
                , int goodsId, int goodsNum, int discountId, String arr, String buyRemark);
    }

    interface View extends BaseView{
        void payType(boolean can);
        void orderPayType(boolean can);
        int getPayType();
        void showPayDialog();

    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void pay();
        public abstract void orderPay(String ppw);
        public abstract void alOrderPay();
        public abstract void wxOrderPay();

        public abstract void orderPayment(String ppw);
        public abstract void alOrderPayment();
        public abstract void wxOrderPayment();

        public abstract void alOrderPayment1();
        public abstract void orderPayment1(String ppw);
        public abstract void wxOrderPayment1();
    }
}
