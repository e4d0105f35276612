/*
 * Implements the bind-phone Model by forwarding each argument unchanged to the matching
 * Api.getDefault(1) call and composing the result with RxSchedulers.io_main(), so presenters
 * receive Observables with that transformer already applied.
 */
package com.branemex.heyi.ui.signin.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.ui.signin.contract.BindCellPhoneNumberContract;

import rx.Observable;

public class BindCellPhoneNumberModel implements BindCellPhoneNumberContract.Model {

    @Override
    public Observable<BaseRespose> userGetThirdPartyLoginBindingsCode(String mobile) {
        return Api.getDefault(1).userGetThirdPartyLoginBindingsCode(mobile).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<User>> userThirdPartyLoginBindings(String mobile, String code, String oid, String nickName, String headImg, String identity, String city) {
        // Argument order must match the Api method exactly; all seven are Strings, so a swap would
        // compile without complaint.
        return Api.getDefault(1).userThirdPartyLoginBindings(mobile,code,oid,nickName,headImg,identity,city).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<String>> userRongcloud(String token) {
        return Api.getDefault(1).userRongcloud(token).compose(RxSchedulers.io_main());
    }
    
}
