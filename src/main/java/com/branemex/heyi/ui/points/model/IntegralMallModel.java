/*
 * Builds the points mall page request from Api.getDefault(1) and applies the shared
 * RxSchedulers.io_main transformer. It holds no state, and the caller chooses the page number.
 */
package com.branemex.heyi.ui.points.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.IntegralMallPage;
import com.branemex.heyi.ui.points.contract.IntegralMallContract;

import rx.Observable;

/**
 * 积分商城
 */
public class IntegralMallModel implements IntegralMallContract.Model {
    @Override
    public Observable<BaseRespose<IntegralMallPage>> integralMallPage(String sessionId, int pageNumber) {
        return Api.getDefault(1).integralMallPage(sessionId, pageNumber)
                .compose(RxSchedulers.<BaseRespose<IntegralMallPage>>io_main());
    }
}
