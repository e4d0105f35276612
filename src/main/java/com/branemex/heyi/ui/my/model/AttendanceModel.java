/*
 * Attendance requests: each method passes the session id to the matching Api.getDefault(1) call
 * and returns its Observable with RxSchedulers.io_main() applied. The subscriber reads success and
 * desc from the response; nothing is checked here.
 */
package com.branemex.heyi.ui.my.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.SignUserListBean;
import com.branemex.heyi.ui.my.contract.AttendanceContract;

import rx.Observable;

/**
 * 签到
 */

public class AttendanceModel implements AttendanceContract.Model {

    @Override
    public Observable<BaseRespose> signUserSave(String sessionId) {
        return Api.getDefault(1).signUserSave(sessionId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<SignUserListBean>> signUserList(String sessionId) {
        return Api.getDefault(1).signUserList(sessionId).compose(RxSchedulers.io_main());
    }

}
