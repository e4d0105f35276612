/*
 * Builds the detail screen's three requests from the client returned by Api.getDefault(1). Each
 * request gets the shared RxSchedulers.io_main transformer before it is returned, so the presenter
 * only has to subscribe. The methods keep no state and can be called in any order.
 */
package com.branemex.heyi.ui.points.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.AddressBean;
import com.branemex.heyi.bean.IntegralMallPage;
import com.branemex.heyi.ui.points.contract.IntegralCommodityDetailsContract;

import rx.Observable;

/**
 * 积分商城  - 商品详情
 */
public class IntegralCommodityDetailsModel implements IntegralCommodityDetailsContract.Model {
    @Override
    public Observable<BaseRespose<AddressBean.ListBean>> addressGet(String sessionId) {
        // Fetches the default delivery address for the session.
        return Api.getDefault(1).addressGet(sessionId)
                .compose(RxSchedulers.<BaseRespose<AddressBean.ListBean>>io_main());
    }

    @Override
    public Observable<BaseRespose> integralMallOrderSave(String sessionId, int integralMallId, int integralMallImageId) {
        // Submits the exchange of the given mall item, with the chosen image id passed along as
        // integralMallImageId.
        return Api.getDefault(1).integralMallOrderSave(sessionId, integralMallId, integralMallImageId)
                .compose(RxSchedulers.<BaseRespose>io_main());
    }

    @Override
    public Observable<BaseRespose<IntegralMallPage.ListBean>> integralMallDetail(String sessionId, int integralMallId) {
        // Fetches one mall item by id.
        return Api.getDefault(1).integralMallDetail(sessionId, integralMallId)
                .compose(RxSchedulers.<BaseRespose<IntegralMallPage.ListBean>>io_main());
    }
}
