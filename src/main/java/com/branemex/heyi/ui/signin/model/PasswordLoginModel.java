/*
 * Implements the password-login Model: login encodes the password, signs the number and encoded
 * password and sends all three, while device registration and the Rongcloud call forward their
 * arguments unchanged.
 */
package com.branemex.heyi.ui.signin.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.ui.signin.contract.PasswordLoginContract;
import com.branemex.heyi.utils.MD5Util;
import com.branemex.heyi.utils.SignUtil;

import java.util.HashMap;

import rx.Observable;

public class PasswordLoginModel implements PasswordLoginContract.Model{

    @Override
    public Observable<BaseRespose<User>> login(String mobile, String password) {
        // The encoded password, not the typed one, goes into both the signature map and the
        // request, keeping the two consistent.
        String md5Password = MD5Util.md5Encode(password);
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", md5Password);
        // The signature covers only mobile and password; any new field sent to login is not
        // covered unless it is also put in the map.
        String sign = SignUtil.getSign(map);
        return Api.getDefault(1).login(mobile, md5Password, sign).compose(RxSchedulers
                .io_main());
    }

    @Override
    public Observable<BaseRespose> mobileDevices(String deviceId,String deviceType,String deviceModel) {
        return Api.getDefault(1).mobileDevices(deviceId,deviceType,deviceModel).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<String>> userRongcloud(String token) {
        return Api.getDefault(1).userRongcloud(token).compose(RxSchedulers.io_main());
    }

}
