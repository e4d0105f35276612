/*
 * Loads a page of videos, taking the session id from MyUtils.getSessionId() on each call rather
 * than from the caller. The request therefore uses whatever session is current when getVideoList
 * runs, and its Observable gets RxSchedulers.io_main() applied.
 */
package com.branemex.heyi.ui.main.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.TransMittedResult;
import com.branemex.heyi.ui.main.contract.TransmitteContract;
import com.branemex.heyi.utils.MyUtils;

import rx.Observable;

public class TransmittrModel implements TransmitteContract.Model {
    @Override
    public Observable<BaseRespose<TransMittedResult>> getVideoList(int s) {
        return Api.getDefault(1)
                .getVideoList(s,MyUtils.getSessionId())
                .compose(RxSchedulers.io_main());
    }
}
