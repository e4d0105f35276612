/*
 * Starts a top-up by asking the server for an order through the model, then handing that order to
 * PayUtils for the Alipay or WeChat payment. PayUtils reports the outcome back through
 * onPayResult, which passes it to the view. payUtils is created in onStart with this presenter as
 * its listener, so a top-up before onStart shows the server's desc instead of paying.
 */
package com.branemex.heyi.ui.wallet.presenter;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.WxOrderPayBean;
import com.branemex.heyi.ui.wallet.contract.RechargeContract;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.utils.PayUtils;

/**
 * @Description: 充值
 */
public class RechargePresenter extends RechargeContract.Presenter implements PayUtils.MyPayResultListener {
    private PayUtils payUtils;

    @Override
    public void onStart() {
        super.onStart();
        payUtils = new PayUtils(mContext, this);
    }

    /**
     * 支付宝充值
     *
     * @param money
     * @param payType
     */
    @Override
    public void payTopUp(String money, String payType) {
        mRxManage.add(mModel.payTopUp(MyUtils.getSessionId(), money, payType).subscribe(new MyRxSubscriber<String>(mContext, true) {
            @Override
            protected void _onNext(BaseRespose<String> respose) {
                super._onNext(respose);
                if (respose.success() && payUtils != null) {
                    // The reply's String data is passed unchanged to payV2 as the Alipay order.
                    payUtils.payV2(respose.data);
                } else {
                    mView.showShortToast(respose.desc);
                }
            }
        }));
    }

    /**
     * 微信充值
     *
     * @param money
     * @param payType
     */
    @Override
    public void wxPayTopUp(String money, String payType) {
        mRxManage.add(mModel.wxPayTopUp(MyUtils.getSessionId(), money, payType).subscribe(new MyRxSubscriber<WxOrderPayBean>(mContext,true) {
            @Override
            protected void _onNext(BaseRespose<WxOrderPayBean> respose) {
                super._onNext(respose);
                if (respose.success()&&payUtils!=null) {
                    // The seven WeChat fields go in a fixed order: appid, partnerid, prepayid,
                    // package, noncestr, timestamp, sign.
                    payUtils.wxPay(respose.data.getAppid(),respose.data.getPartnerid(),respose.data.getPrepayid()
                            ,respose.data.getPackageX(),respose.data.getNoncestr(),respose.data.getTimestamp(),respose.data.getSign());
                } else {
                    mView.showShortToast(respose.desc);
                }
            }
        }));
    }

    @Override
    public void onPayResult(boolean success) {
        // Only the success flag reaches the view; which channel was used is not reported.
        mView.payTopUpType(success);
    }
}
