/*
 * Fetches one page of notices of a given type for the session through Api.getDefault(1). The
 * result is composed with RxSchedulers.io_main, so the presenter only needs to subscribe.
 */
package com.branemex.heyi.ui.home.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.NoticePageBean;
import com.branemex.heyi.ui.home.contract.MyNewsItemContract;

import rx.Observable;

public class MyNewsItemModel implements MyNewsItemContract.Model {

    @Override
    public Observable<BaseRespose<NoticePageBean>> noticePage(String sessionId, int pageNumber, int type) {
        return Api.getDefault(1)
                .noticePage(sessionId,pageNumber,type)
                .compose(RxSchedulers.io_main());
    }
}
