/*
 * Serves the personal page with recommended goods, extension info and the goodsIsCollect request.
 * Each goes through the Api.getDefault(1) client with RxSchedulers.io_main() applied, and the
 * arguments are forwarded unchanged.
 */
package com.branemex.heyi.ui.main.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.ExtendInfo;
import com.branemex.heyi.bean.GoodsPageBean;
import com.branemex.heyi.ui.main.contract.MyContract;

import java.util.List;

import rx.Observable;

public class MyModel implements MyContract.Model {
    /**
     * Calls getRecommGoodList, not the getShopCartRecommGoodList endpoint that ShoppingCartModel
     * uses for its method of the same name.
     */
    @Override
    public Observable<BaseRespose<List<GoodsPageBean.ListBean>>> getRecommGoodLists(String s) {
        return Api.getDefault(1)
                .getRecommGoodList(s)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<ExtendInfo>> getExtendInfo(String s) {
        return Api.getDefault(1)
                .getExtendInfo(s)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The response is a raw BaseRespose with no body type, so callers get no typed payload from
     * it.
     */
    @Override
    public Observable<BaseRespose> goodsIsCollect(String s, int id) {
        return Api.getDefault(1)
                .goodsIsCollect(s,id)
                .compose(RxSchedulers.io_main());
    }
}
