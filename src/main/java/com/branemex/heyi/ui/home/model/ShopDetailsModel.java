/*
 * Serves the shop detail screen with four calls: a page of the shop's goods, the shop collect or
 * cancel action, the shop's collect state and the goods collect action. Each passes its arguments
 * straight to Api.getDefault(1) and composes the Observable with RxSchedulers.io_main.
 */
package com.branemex.heyi.ui.home.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.GoodsPageBean;
import com.branemex.heyi.bean.ShopCollectGetBean;
import com.branemex.heyi.ui.home.contract.ShopDetailsContract;

import rx.Observable;

public class ShopDetailsModel implements ShopDetailsContract.Model {

    @Override
    public Observable<BaseRespose<GoodsPageBean>> goodsPageShop(String sessionId, int shopId, int pageNumber) {
        return Api.getDefault(1)
                .goodsPageShop(sessionId,shopId,pageNumber)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> shopCollectCollectCancel(String sessionId, int shopId) {
        // A single endpoint serves both collecting and cancelling. It takes only the session and
        // the shop id, so no flag is sent.
        return Api.getDefault(1)
                .shopCollectCollectCancel(sessionId,shopId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<ShopCollectGetBean>> shopCollectGet(String sessionId, int shopId) {
        return Api.getDefault(1)
                .shopCollectGet(sessionId,shopId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> goodsIsCollect(String sessionId, int goodsId) {
        return Api.getDefault(1)
                .goodsIsCollect(sessionId,goodsId)
                .compose(RxSchedulers.io_main());
    }
}
