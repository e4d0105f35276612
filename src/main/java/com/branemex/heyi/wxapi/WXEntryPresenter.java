/*
 * Runs the WeChat login as a chain of three requests. wxLogin trades the auth code for an access
 * token, getWxUserInfo uses that token and openid to fetch the profile, and microLetterLogin sends
 * the profile to the app backend. Each step starts the next from its success callback, and every
 * subscription is added to mRxManage. Every error path and the final response call mView.doFinish,
 * so the screen closes wherever the chain stops.
 */
package com.branemex.heyi.wxapi;

import android.app.Activity;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSubscriber;
import com.branemex.common.commonutils.SharedPreferences;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.bean.WXAccessTokenEntity;
import com.branemex.heyi.bean.WXUserInfo;
import com.branemex.heyi.ui.signin.activity.BindCellPhoneNumberActivity;
import com.branemex.heyi.utils.MyUtils;

public class WXEntryPresenter  extends WXEntryContract.Presenter {

    /**
     * These hold the last profile passed to microLetterLogin, which its callback reads when the
     * account must be bound to a phone number.
     */
    private String mHead = "";
    private String mNick = "";
    private String mId = "";
    @Override
    public void wxLogin(String appId, String secret, String code, String grant_type) {
        mRxManage.add(mModel
                .wxLogin(appId,secret,code,grant_type)
                .subscribe(new RxSubscriber<WXAccessTokenEntity>(mContext,false) {
                    @Override
                    protected void _onNext(WXAccessTokenEntity wxAccessTokenEntity) {
                        // A null token response counts as failed authorization and ends the flow.
                        if (wxAccessTokenEntity!=null){
                            getUserInfo(wxAccessTokenEntity);
                        }else {
                            mView.showShortToast("授权失败");
                            mView.doFinish();
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        if (!StringUtils.isEmpty(message)) {
                            mView.showShortToast(message);
                        }
                        mView.doFinish();
                    }
                })
        );
    }

    @Override
    public void getWxUserInfo(String accessToken, String openid) {
        mRxManage.add(mModel
                .getWxUserInfo(accessToken,openid)
                .subscribe(new RxSubscriber<WXUserInfo>(mContext,false) {
                    @Override
                    protected void _onNext(WXUserInfo wxUserInfo) {
                        // The openid is saved before the app login, so it stays stored even if
                        // that request fails.
                        SharedPreferences.getInstance().putString(SharedPreferences.OPENID,wxUserInfo.getOpenid());
                        microLetterLogin(wxUserInfo.getHeadimgurl(),wxUserInfo.getNickname(),wxUserInfo.getOpenid());
                    }

                    @Override
                    protected void _onError(String message) {
                        if (!StringUtils.isEmpty(message)) {
                            mView.showShortToast(message);
                        }
                        mView.doFinish();

                    }
                }))

        ;
    }

    @Override
    public void microLetterLogin(String headImgUrl, String nickName, String thirdId) {
        mHead = headImgUrl;
        mNick = nickName;
        mId = thirdId;
        mRxManage.add(mModel
                .microLetterLogin(headImgUrl,nickName,thirdId)
                .subscribe(new MyRxSubscriber<User>(mContext,true) {
                    @Override
                    protected void _onNext(BaseRespose<User> userBaseRespose) {
                        super._onNext(userBaseRespose);
                        // A successful response with data means the account is logged in, so the
                        // user is saved and the BINDINGOBILE flag is set. A successful response
                        // with null data opens the bind-phone screen with the saved profile, and
                        // mContext must be an Activity for that cast.
                        if (userBaseRespose.success()){
                            if (userBaseRespose.data!=null){
                                MyUtils.preservationUserBean(userBaseRespose.data);
                                SharedPreferences.getInstance().putBoolean(SharedPreferences.BINDINGOBILE,true);
                                if (!StringUtils.isEmpty(userBaseRespose.desc)){
                                    mView.showShortToast(userBaseRespose.desc);
                                }
                            }else {
                                BindCellPhoneNumberActivity.startActivity((Activity) mContext,0,
                                        mHead,mNick,mId);
                            }

                        }
                        // This runs for every response, whether success() is true or not, so the
                        // screen always closes here.
                        mView.doFinish();
                    }

                    @Override
                    protected void _onError(String message) {
                        super._onError(message);
                        mView.doFinish();
                    }
                }))
        ;
    }

    /**
     * Passes the token response's access token and openid on to getWxUserInfo.
     */
    private void getUserInfo(WXAccessTokenEntity wxAccessTokenEntity) {
        getWxUserInfo(wxAccessTokenEntity.getAccess_token(),wxAccessTokenEntity.getOpenid());

    }
}
