/*
 * Receives WeChat SDK callbacks for login and share requests and turns them into app actions.
 * onCreate, onNewIntent and onActivityResult each pass an intent to the IWXAPI, which reports back
 * through onResp. A successful login hands the auth code to the presenter, which continues the
 * login and closes the screen through doFinish. Other outcomes finish here and may show a toast.
 */
package com.branemex.heyi.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.WXBaseRespEntity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity<WXEntryPresenter, WXEntryModel>
        implements WXEntryContract.View,IWXAPIEventHandler {
    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api must be created and registered before handleIntent runs. If handleIntent reports
        // that it did not handle the intent, the screen closes at once.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        try {
            if (!api.handleIntent(this.getIntent(), this)) finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.handleIntent(data,WXEntryActivity.this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent rather than the launch
        // intent.
        setIntent(intent);
        api.handleIntent(intent,WXEntryActivity.this);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wxentry;
    }

    @Override
    public void initPresenter() {
        // setVM gives the presenter this view and the model, which onResp relies on through
        // mPresenter.
        mPresenter.setVM(this,mModel);


    }

    @Override
    public void initView() {

    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The JSON round trip copies the response's fields into WXBaseRespEntity, giving typed
        // access to the auth code that BaseResp itself does not expose.
        WXBaseRespEntity baseRespEntity = JSON.parseObject(JSON.toJSONString(baseResp),WXBaseRespEntity.class);


        // res collects the toast text. It stays empty on every ERR_OK path, so only the other
        // outcomes can produce a toast.
        String res = "";
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK: // 发送成功
                switch (baseResp.getType()){ // 根据类型返回对应的结果
                    case ConstantsAPI.COMMAND_SENDAUTH: // 登录
                        // A successful login does not finish here, because the presenter exchanges
                        // the code and calls doFinish when its chain ends.
                        mPresenter.wxLogin("YOUR_WECHAT_APP_ID","YOUR_WECHAT_APP_SECRET",baseRespEntity.getCode(),"authorization_code");
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: // 分享
                        res ="";// 分享成功
                        doFinish();
                        break;
                    default:
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: //发送取消
                switch (baseResp.getType()){ // 根据类型返回对应的结果
                    case ConstantsAPI.COMMAND_SENDAUTH: // 登录
                        res ="登录取消";
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: // 分享
                        res ="分享取消";
                        break;
                    default: //　发送消息返回
                        break;
                }

                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //发送被拒绝
                res ="发送被拒绝";
                finish();
                break;
            case -6: //签名错误
                res ="签名错误";
                finish();
                break;
            // Any other error code closes the screen, with a message chosen by the request type.
            default: //发送返回
                switch (baseResp.getType()){ // 根据类型返回对应的结果
                    case ConstantsAPI.COMMAND_SENDAUTH: // 登录
                        res ="登录失败";
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: // 分享
                        res ="分享失败";
                        break;
                    default: //　发送消息返回
                        res = "发送返回";
                        break;
                }
                finish();
                break;
        }

        if (!StringUtils.isEmpty(res)){
            showShortToast(res);
        }
    }
}
