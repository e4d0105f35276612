/*
 * Implements the login Model by forwarding each call to the Api service and composing
 * RxSchedulers.io_main() onto the returned Observable. The two WeChat steps and the app's own
 * login are requested through Api.getDefault with different arguments.
 */
package com.branemex.heyi.wxapi;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.bean.WXAccessTokenEntity;
import com.branemex.heyi.bean.WXUserInfo;

import rx.Observable;

public class WXEntryModel implements WXEntryContract.Model {
    @Override
    public Observable<WXAccessTokenEntity> wxLogin(String appId, String secret, String code, String grant_type) {
        return Api.getDefault(1001)
                .wxLogin(appId,secret,code,grant_type)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<WXUserInfo> getWxUserInfo(String accessToken, String openid) {
        return Api.getDefault(1001)
                .getWxUserInfo(accessToken,openid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<User>> microLetterLogin(String headImgUrl, String nickName, String thirdId) {
        // The app login returns a BaseRespose wrapper, unlike the two WeChat calls, so the
        // presenter checks success() and data on it.
        return Api.getDefault(1)
                .microLetterLogin(headImgUrl,nickName,thirdId)
                .compose(RxSchedulers.io_main());
    }
}
