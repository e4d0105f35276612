/*
 * Fetches one page of issues for the session: pageNum goes straight to
 * Api.getDefault(1).issuePage, and RxSchedulers.io_main() is applied before the Observable reaches
 * the presenter.
 */
package com.branemex.heyi.ui.my.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.IssuePageBean;
import com.branemex.heyi.ui.my.contract.CommonProblemContract;

import rx.Observable;

/**
 * 常见问题
 */

public class CommonProblemModel implements CommonProblemContract.Model {

    @Override
    public Observable<BaseRespose<IssuePageBean>> issuePage(String sessionId, int pageNum) {
        return Api.getDefault(1).issuePage(sessionId,pageNum).compose(RxSchedulers.io_main());
    }
}
