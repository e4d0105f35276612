/*
 * Defines the MVP roles of the feedback screen, where the presenter sends text and contact details
 * through the Model's opinionSave. The View adds nothing to BaseView.
 */
package com.branemex.heyi.ui.my.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;

import rx.Observable;

/**
 * 意见反馈
 */
public interface FeedbackFeedbackContract {

    interface View extends BaseView{

    }

    interface Model extends BaseModel{
        Observable<BaseRespose> opinionSave(String userId,String contact,String content,String type);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * The parameter order differs from the Model's, and the Model also takes userId and type,
         * so arguments must be mapped by meaning and not by position.
         */
        public abstract void opinionSave(String content,String phone,String contact);
    }
}
