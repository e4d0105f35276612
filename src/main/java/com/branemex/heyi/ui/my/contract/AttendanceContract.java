/*
 * Defines the MVP roles of the sign-in screen. The presenter drives the Model's list and save
 * requests and reports the results to the View. The presenter methods take no arguments while the
 * Model methods need a userId, so the presenter supplies that id itself.
 */
package com.branemex.heyi.ui.my.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.SignUserListBean;

import rx.Observable;

/**
 * 签到
 */
public interface AttendanceContract {

    interface View extends BaseView {
        /**
         * Receives the outcome of the list request with two counts and a message, while
         * setAttendance carries a separate flag.
         */
        void setData(boolean isSuccess, int total, int size, String message);
        void setAttendance(boolean isAttendance);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<SignUserListBean>> signUserList(String userId);
        Observable<BaseRespose> signUserSave(String userId);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void signUserList();
        public abstract void signUserSave();
    }
}
