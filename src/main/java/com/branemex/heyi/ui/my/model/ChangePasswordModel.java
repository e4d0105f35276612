/*
 * Password-change requests. One asks for a code for the given mobile. The other sends the new
 * password with a sign computed over the same fields it sends.
 */
package com.branemex.heyi.ui.my.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.ui.my.contract.ChangePasswordContract;
import com.branemex.heyi.utils.MD5Util;
import com.branemex.heyi.utils.SignUtil;

import java.util.HashMap;

import rx.Observable;

public class ChangePasswordModel implements ChangePasswordContract.Model {

    @Override
    public Observable<BaseRespose> getCodeAmendPassword(String sessionId,String mobile) {
        return Api.getDefault(1).getCodeAmendPassword(sessionId,mobile).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> amendPassword(String sessionId, String mobile, String code, String password, String confirmPassword) {
        // Only password goes through MD5Util.md5Encode. Because this happens first, the sign map
        // and the request both carry the encoded value.
        password= MD5Util.md5Encode(password);

        // The map holds exactly the five values passed to amendPassword below, so SignUtil.getSign
        // covers the fields that are sent. A field changed in one place must be changed in both.
        HashMap<String ,Object> map=new HashMap<>();
        map.put("sessionId",sessionId);
        map.put("mobile",mobile);
        map.put("code",code);
        map.put("password",password);
        map.put("confirmPassword",confirmPassword);

        return Api.getDefault(1).amendPassword(sessionId,mobile, code, password, confirmPassword,SignUtil.getSign(map)).compose(RxSchedulers.io_main());
    }
}
