/*
 * Implements the reset-password Model: the code request is forwarded as is, while the update
 * encodes both passwords, signs the request fields and sends the signature with them.
 */
package com.branemex.heyi.ui.signin.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.ui.signin.contract.ForgetPasswordContract;
import com.branemex.heyi.utils.MD5Util;
import com.branemex.heyi.utils.SignUtil;

import java.util.HashMap;

import rx.Observable;

public class ForgetPasswordModel implements ForgetPasswordContract.Model {

    @Override
    public Observable<BaseRespose> getForgetCode(String mobile) {
        return Api.getDefault(1).getForgetCode(mobile).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> updateForgetPassword(String mobile,
                                                        String password,
                                                        String repeatPassword,
                                                        String code) {
        // Each entry is encoded on its own, and the encoded forms, not the typed text, are what
        // get signed and sent.
        String md5Password = MD5Util.md5Encode(password);
        String md5RepeatPassword = MD5Util.md5Encode(repeatPassword);
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", md5Password);
        map.put("repeatPassword", md5RepeatPassword);
        map.put("code", code);
        // The map's keys and values mirror what is sent below; if a field is added to the call or
        // a value changes, the map needs the same value or the signature will describe different
        // data than the request carries.
        String sign = SignUtil.getSign(map);
        return Api.getDefault(1).updateForgetPassword(mobile, md5Password, md5RepeatPassword, code, sign).compose(RxSchedulers.io_main());
    }

}
