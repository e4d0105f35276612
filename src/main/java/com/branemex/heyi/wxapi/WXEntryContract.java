/*
 * Declares the three MVP roles of the WeChat login screen. The Model returns one Observable per
 * network step, and the Presenter runs the steps in order: code to token, token to profile, then
 * profile to app login. The View adds only doFinish to BaseView, so the presenter can close the
 * screen.
 */
package com.branemex.heyi.wxapi;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.bean.WXAccessTokenEntity;
import com.branemex.heyi.bean.WXUserInfo;

import rx.Observable;

public interface WXEntryContract {
    interface View extends BaseView {
        void doFinish();
    }

    abstract class Presenter extends BasePresenter<View,Model> {

        public  abstract void wxLogin(String appId, String secret, String code, String grant_type);

        public abstract void getWxUserInfo(String accessToken, String openid);

        public abstract void microLetterLogin(String headImgUrl,String nickName,String thirdId);
    }

    interface Model extends BaseModel {
        Observable<WXAccessTokenEntity> wxLogin(String appId, String secret, String code, String grant_type);

        Observable<WXUserInfo> getWxUserInfo(String accessToken, String openid);

        Observable<BaseRespose<User>> microLetterLogin(String headImgUrl, String nickName, String thirdId);
    }

}
