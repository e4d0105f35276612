/*
 * Implements the code-login Model as thin forwarders: each method passes its arguments straight to
 * the matching Api.getDefault(1) endpoint and composes RxSchedulers.io_main(), with no encoding or
 * signing, unlike the password-based models.
 */
package com.branemex.heyi.ui.signin.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.ui.signin.contract.LoginContract;

import rx.Observable;

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<BaseRespose<User>> loginCode(String mobile, String code) {
        // The Model's loginCode maps onto the Api's codeLogin; the reply carries the signed-in
        // User.
        return Api.getDefault(1).codeLogin(mobile, code).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<User>> qqLogin(String qq_openid, String qq_nickname, String image_qq) {
        return Api.getDefault(1).qqLogin(qq_openid, qq_nickname, image_qq).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> getCodeLogin(String mobile) {
        return Api.getDefault(1).getCodeLogin(mobile).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> mobileDevices(String deviceId,String deviceType,String deviceModel) {
        // Device id, type and model go in that order; PasswordLoginModel makes the same call, so
        // an endpoint change affects both screens.
        return Api.getDefault(1).mobileDevices(deviceId,deviceType,deviceModel).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<String>> userRongcloud(String token) {
        return Api.getDefault(1).userRongcloud(token).compose(RxSchedulers.io_main());
    }

}
