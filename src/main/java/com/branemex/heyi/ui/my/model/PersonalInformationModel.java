/*
 * Builds a multipart profile update. Each non-empty text field becomes a text/plain part keyed by
 * its name, and the session id is always added. An optional avatar file becomes a separate
 * multipart/form-data body. Only the fields the caller fills in are sent, so one field can change
 * without touching the others.
 */
package com.branemex.heyi.ui.my.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.ui.my.contract.PersonalInformationContract;
import com.branemex.heyi.utils.MyUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 个人信息
 */

public class PersonalInformationModel implements PersonalInformationContract.Model {

    @Override
    public Observable<BaseRespose> update(String file, String nick, String mobile, String sex, String birthday) {

        Map<String, RequestBody> map = new HashMap<>();
        // The session id comes from MyUtils.getSessionId(), not from a parameter. For example,
        // update("", nick, "", "", "") yields a map of just sessionId and nick, with requestFile
        // left null.
        map.put("sessionId",convertToRequestBody(MyUtils.getSessionId()));
        if (!StringUtils.isEmpty(nick)){
            map.put("nick",convertToRequestBody(nick));
        }
        if (!StringUtils.isEmpty(mobile)){
            map.put("mobile",convertToRequestBody(mobile));
        }
        if (!StringUtils.isEmpty(sex)){
            map.put("sex",convertToRequestBody(sex));
        }
        if (!StringUtils.isEmpty(birthday)){
            map.put("birthday",convertToRequestBody(birthday));
        }

        // Stays null when the path is empty, and in that case null is what Api.update receives as
        // the file.
        RequestBody requestFile =null;
        if (!StringUtils.isEmpty(file)){ //头像文件
            File file1 = new File(file);
            requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        }


        return Api.getDefault(1).update(requestFile,map).compose(RxSchedulers.io_main());
    }

    private RequestBody convertToRequestBody(String param) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), param);
        return requestBody;
    }

}
