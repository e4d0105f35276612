/*
 * Sends one feedback entry with the session id, content, contact and picture through
 * Api.getDefault(1).opinionSave. There are no checks here, and RxSchedulers.io_main() is applied
 * to the returned Observable.
 */
package com.branemex.heyi.ui.my.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.ui.my.contract.FeedbackFeedbackContract;

import rx.Observable;

/**
 * 用户反馈
 */

public class FeedbackFeedbackModel implements FeedbackFeedbackContract.Model {

    @Override
    public Observable<BaseRespose> opinionSave(String sessionId, String content, String contact, String picture) {
        return Api.getDefault(1).opinionSave(sessionId,content,contact,picture).compose(RxSchedulers.io_main());
    }
}
