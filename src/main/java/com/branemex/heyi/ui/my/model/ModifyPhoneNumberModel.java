/*
 * Phone-change requests. getBindingPhoneCode asks for a code using only the mobile, with no
 * session id. changePhone sends the session id, the new mobile and the code. Both return
 * Api.getDefault(1) Observables with RxSchedulers.io_main() applied.
 */
package com.branemex.heyi.ui.my.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.ui.my.contract.ModifyPhoneNumberContract;

import rx.Observable;

/**
 * 更换手机联系方式
 */

public class ModifyPhoneNumberModel implements ModifyPhoneNumberContract.Model {

    @Override
    public Observable<BaseRespose> getBindingPhoneCode(String mobile) {
        return Api.getDefault(1).getBindingPhoneCode(mobile).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> changePhone(String sessionId, String mobile, String code) {
        return Api.getDefault(1).changePhone(sessionId,mobile,code).compose(RxSchedulers.io_main());
    }
}
