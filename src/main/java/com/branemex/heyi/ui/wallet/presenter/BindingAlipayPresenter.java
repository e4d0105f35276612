/*
 * Drives the Alipay binding screen by calling the model with the current session id from MyUtils
 * and reacting to each reply. Both requests are added to mRxManage, subscribed with
 * MyRxSubscriber, and show the server's desc text as a toast. Only a successful save also tells
 * the view, through alipaySaveSuccess.
 */
package com.branemex.heyi.ui.wallet.presenter;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.ui.wallet.contract.BindingAlipayContract;
import com.branemex.heyi.utils.MyUtils;

/**
 * @Description: 绑定支付宝
 */
public class BindingAlipayPresenter extends BindingAlipayContract.Presenter {
    /**
     * 支付宝，获取验证码
     *
     * @param alipay
     */
    @Override
    public void alipayGetAlipayCode(String alipay) {
        mRxManage.add(mModel.alipayGetAlipayCode(MyUtils.getSessionId(), alipay).subscribe(new MyRxSubscriber(mContext, true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                // The message is shown whether or not the code request succeeded, so the server's
                // desc is the only feedback here.
                mView.showShortToast(respose.desc);
            }
        }));
    }

    /**
     * 支付宝，绑定保存
     *
     * @param alipay
     * @param name
     * @param code
     */
    @Override
    public void alipaySave(String alipay, String name, String code) {
        mRxManage.add(mModel.alipaySave(MyUtils.getSessionId(), alipay, name, code).subscribe(new MyRxSubscriber(mContext, true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
                if (respose.success()) {
                    mView.alipaySaveSuccess();
                }
            }
        }));
    }
}
