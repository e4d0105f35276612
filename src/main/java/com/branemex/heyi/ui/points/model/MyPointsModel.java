/*
 * Builds the points record page request from Api.getDefault(1) and applies RxSchedulers.io_main.
 * It holds no state, and the presenter supplies the page number.
 */
package com.branemex.heyi.ui.points.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.IntegralRecordBean;
import com.branemex.heyi.ui.points.contract.MyPointsContract;

import rx.Observable;

/**
 * 我的积分记录
 */
public class MyPointsModel implements MyPointsContract.Model {
    @Override
    public Observable<BaseRespose<IntegralRecordBean>> integralRecordPage(String sessionId, int pageNumber) {
        return Api.getDefault(1).integralRecordPage(sessionId, pageNumber)
                .compose(RxSchedulers.<BaseRespose<IntegralRecordBean>>io_main());
    }
}
