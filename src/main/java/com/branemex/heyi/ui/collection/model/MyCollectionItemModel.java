/*
 * Wraps the network calls behind the collection list tab. Each method forwards the session token,
 * plus a page number or a collect id, to the Api instance returned by getDefault(1). It then
 * composes RxSchedulers.io_main() onto the result, so the presenter only has to subscribe. Nothing
 * is cached: every call builds a new Observable.
 */
package com.branemex.heyi.ui.collection.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.GoodsPageCollectBean;
import com.branemex.heyi.bean.ShopPageCollectBean;
import com.branemex.heyi.ui.collection.contract.MyCollectionItemContract;

import rx.Observable;

public class MyCollectionItemModel implements MyCollectionItemContract.Model {

    @Override
    public Observable<BaseRespose<GoodsPageCollectBean>> goodsPageCollect(String token, int pageNumber) {
        return Api.getDefault(1).goodsPageCollect(token, pageNumber)
                .compose(RxSchedulers.<BaseRespose<GoodsPageCollectBean>>io_main());
    }

    @Override
    public Observable<BaseRespose<ShopPageCollectBean>> shopPageCollect(String token, int pageNumber) {
        return Api.getDefault(1).shopPageCollect(token, pageNumber)
                .compose(RxSchedulers.<BaseRespose<ShopPageCollectBean>>io_main());
    }

    @Override
    public Observable<BaseRespose> shopCollectCollectCancel(String token, int collectId) {
        return Api.getDefault(1).shopCollectCollectCancel(token, collectId)
                .compose(RxSchedulers.<BaseRespose>io_main());
    }

    @Override
    public Observable<BaseRespose> goodsIsCollect(String token, int collectId) {
        return Api.getDefault(1).goodsIsCollect(token, collectId)
                .compose(RxSchedulers.<BaseRespose>io_main());
    }

}
