/*
 * Sends a feedback entry with the current session id and the given opinion, contact and image url.
 * The server's desc is then shown as a toast whether or not the request succeeded.
 */
package com.branemex.heyi.ui.my.presenter;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.ui.my.contract.FeedbackFeedbackContract;
import com.branemex.heyi.utils.MyUtils;

/**
 * 用户反馈
 */

public class FeedbackFeedbackPresenter extends FeedbackFeedbackContract.Presenter {


    @Override
    public void opinionSave(String opinion, String contact, String imgUrl) {
        mRxManage.add(mModel.opinionSave(MyUtils.getSessionId(),opinion, contact, imgUrl).subscribe(new MyRxSubscriber(mContext,true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
            }
        }));
    }
}
