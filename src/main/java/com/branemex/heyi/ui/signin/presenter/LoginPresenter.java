/*
 * Runs every sign-in path on the login screen: SMS code login, WeChat and QQ sign-in, plus the
 * follow-up calls after a login succeeds. After loginCode succeeds it saves the user, then
 * registers the device for push with mobileDevices, fetches a userRongcloud token only when none
 * is cached, and tells the view. QQ sign-in is a chain: qqLogin() starts the Tencent SDK login,
 * BaseUiListener reads the openid and token and then fetches the profile, and its callback sends
 * head, nick and openid to the server through qqLogin(head, nick, id). onStart must run first,
 * because it creates the WeChat and Tencent objects that wxLogin and qqLogin() use.
 */
package com.branemex.heyi.ui.signin.presenter;

import android.app.Activity;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonutils.SharedPreferences;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.app.AppApplication;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.MyUserBean;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.event.LoginEvent;
import com.branemex.heyi.push.PushUtils;
import com.branemex.heyi.ui.signin.activity.BindCellPhoneNumberActivity;
import com.branemex.heyi.ui.signin.contract.LoginContract;
import com.branemex.heyi.utils.MyUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends LoginContract.Presenter {
    /**
     * Holds the QQ openid from the latest SDK callback; it is also written to SharedPreferences
     * under OPENID.
     */
    private String openid = "";

    public boolean inspectLogin(String mobile, String code) {
        if (!MyUtils.inspectMobile(mobile)) {
            mView.showShortToast(R.string.please_check_the_number_of_the_input_cell_phone);
            return false;
        }
        if (StringUtils.isEmpty(code)) {
            mView.showShortToast(R.string.please_check_the_input_validation_code);
            return false;
        }
        return true;
    }

    @Override
    public void loginCode(String mobile, String code) {
        mRxManage.add(mModel.loginCode(mobile, code).subscribe(new MyRxSubscriber<User>(mContext, true) {
            @Override
            protected void _onNext(BaseRespose<User> respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
                // The user is saved before mobileDevices, because mobileDevices reads the user id
                // from MyUserBean.
                if (respose.success()) {
                    MyUtils.preservationUserBean(respose.data);
                    mobileDevices();
                    // Asks the server for a token only when none is stored, so later logins reuse
                    // the cached one.
                    if (StringUtils.isEmpty(MyUtils.getRongToken())) {
                        userRongcloud();
                    }
                    mView.loginSuccess();
                }
            }
        }));
    }

    @Override
    public void qqLogin(String figureQq2, String nick2, String appopenQq) {
        // Keeps the profile in fields so the unbound branch below can hand it to the binding
        // screen.
        this.mHead = figureQq2;
        this.mNick = nick2;
        this.mId = appopenQq;
        mRxManage.add(mModel.qqLogin(figureQq2, nick2, appopenQq).subscribe(new MyRxSubscriber<User>(mContext, true) {
            @Override
            protected void _onNext(BaseRespose<User> respose) {
                super._onNext(respose);
                if (respose.success()) {
                    // A success reply with no user means the QQ account has no phone number linked
                    // yet; the binding screen then opens with type 1 and the head, nick and openid
                    // kept above.
                    if(respose.data!=null){
                        MyUtils.preservationUserBean(respose.data);
                        mView.showShortToast(respose.desc);
                        mView.qqLogin();
                    }else{
                        //没绑定手机号
                        BindCellPhoneNumberActivity.startActivity((Activity) mContext,1,mHead,mNick,mId);
                    }
                }
            }
        }));
    }

    @Override
    public void getCodeLogin(String mobile) {
        mRxManage.add(mModel.getCodeLogin(mobile).subscribe(new MyRxSubscriber(mContext, true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
            }
        }));
    }

    @Override
    public void mobileDevices() {
        // Without a push client id there is nothing to register, so no request is sent and no
        // LoginEvent is posted.
        if (StringUtils.isEmpty(MyUtils.getClientId())) {
            return;
        }
        String clientId = MyUtils.getClientId();
        int user_id = MyUserBean.getInstance().getUserExtend().getUser_id();
        mRxManage.add(mModel.mobileDevices(MyUtils.getSessionId(), MyUtils.getClientId(),
                (clientId + user_id)).subscribe(new MyRxSubscriber(mContext, false) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                if(respose.success()){
                    PushUtils.bindAlias(mContext, MyUtils.getSessionId());
                }
                // Posted after every reply, whether or not the alias was bound.
                EventBus.getDefault().post(new LoginEvent());
            }
        }));
    }

    @Override
    public void userRongcloud() {
        mRxManage.add(mModel.userRongcloud(MyUtils.getSessionId()).subscribe(new MyRxSubscriber<String>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<String> respose) {
                super._onNext(respose);
                if (respose.success() && !StringUtils.isEmpty(respose.data)) {
                    MyUtils.setRongToken(respose.data);
                    mView.userRongcloud(respose.data);
                }
            }
        }));
    }

    /**
     * ---------------------------------微信---------------------------------------------------------
     **/
    private IWXAPI api;

    @Override
    public void onStart() {
        super.onStart();
        // Both SDK handles are created here, so wxLogin and qqLogin() must not run before onStart.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext());
    }

    public void wxLogin() {
        // When WeChat is missing, only a toast is shown; otherwise an auth request with the
        // userinfo scope is sent, and its result arrives outside this class.
        if (!api.isWXAppInstalled()) {
            mView.showShortToast("请下载或者登陆微信");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_微信登录";
            api.sendReq(req);
        }
    }

    /**
     * ---------------------------------QQ---------------------------------------------------------
     **/
    private Tencent mTencent;
    private BaseUiListener baseUiListener;
    private String mHead = "", mNick = "", mId = "";

    public void qqLogin() {
        // A new listener is made on each call and wired back to qqLogin(head, nick, id), so a
        // finished SDK login goes straight on to the server login.
        baseUiListener = new BaseUiListener(mTencent);
        baseUiListener.setListener(new BaseUiListener.OnMyBaseUiListener() {
            @Override
            public void onMyBaseUi(String openidString, String headUrl, String nics) {
                openid = openidString;
                SharedPreferences.getInstance().putString(SharedPreferences.OPENID, openid);
                // The callback supplies (openid, head, nick), but the server call takes (head,
                // nick, openid), so the order changes here.
                qqLogin(headUrl, nics, openidString);
            }
        });
        mTencent.login((Activity) mContext, "all", baseUiListener);
    }

    /**
     * Takes the Tencent login result, sets the session on mTencent, then fetches the QQ profile
     * and passes openid, avatar URL and nickname to the registered listener.
     */
    public static class BaseUiListener implements IUiListener {
        private Tencent mTencent;

        public BaseUiListener(Tencent mTencent) {
            this.mTencent = mTencent;
        }

        public BaseUiListener() {
        }

        public interface OnMyBaseUiListener {
            void onMyBaseUi(String openidString, String headUrl, String nics);
        }

        OnMyBaseUiListener listener;

        public void setListener(OnMyBaseUiListener listener) {
            this.listener = listener;
        }

        @Override
        public void onComplete(Object o) {
            String openidString = "";
            try {
                // The openid, token and expiry are read from the login JSON; if a key is missing,
                // the exception is printed and openidString stays "".
                openidString = ((JSONObject) o).getString("openid");
                mTencent.setOpenId(openidString);//openid绑定到mTencent对象
                mTencent.setAccessToken(((JSONObject) o).getString("access_token"), ((JSONObject) o).getString("expires_in"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 获取个人资料
            QQToken qqToken = mTencent.getQQToken();
            UserInfo userInfo = new UserInfo(AppApplication.getAppContext(), qqToken);
            // Copied into a new local because the anonymous listener below can capture only an
            // effectively final variable.
            String finalOpenidString = openidString;
            userInfo.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    try {
                        String nickname = ((JSONObject) o).getString("nickname");
                        String figureurl = ((JSONObject) o).getString("figureurl");
                        // figureurl_qq_2 is the value passed on as the head URL.
                        String figureurl_qq_2 = ((JSONObject) o).getString("figureurl_qq_2");
                        // With no listener set, the profile is read and then dropped.
                        if (listener != null) {
                    // openidString获取 openid---------   头像----------昵称
                            listener.onMyBaseUi(finalOpenidString, figureurl_qq_2,nickname);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }

}
