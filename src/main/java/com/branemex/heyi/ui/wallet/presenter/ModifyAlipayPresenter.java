/*
 * Handles the screen for changing or removing a bound Alipay account. Each action gets the session
 * id from MyUtils, subscribes to the matching model call through mRxManage, and shows the server's
 * desc. Code requests stop there, while a successful update or unbind closes the screen through
 * doFinish.
 */
package com.branemex.heyi.ui.wallet.presenter;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.ui.wallet.contract.ModifyAlipayContract;
import com.branemex.heyi.utils.MyUtils;

/**
 * @Description: 修改支付宝
 */
public class ModifyAlipayPresenter extends ModifyAlipayContract.Presenter {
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
                // The toast appears on both success and failure; nothing else on the view changes.
                mView.showShortToast(respose.desc);
            }
        }));
    }

    /**
     * 支付宝，编辑修改
     *
     * @param alipay
     * @param name
     * @param code
     */
    @Override
    public void alipayUpdate(String alipay, String name, String code) {
        mRxManage.add(mModel.alipayUpdate(MyUtils.getSessionId(), alipay, name, code).subscribe(new MyRxSubscriber(mContext, true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
                if (respose.success()) {
                    // A failed update only shows the toast and keeps the screen open.
                    mView.doFinish();
                }
            }
        }));
    }

    /**
     * 支付宝，解绑
     *
     * @param alipay
     */
    @Override
    public void alipayUnbind(String alipay) {
        mRxManage.add(mModel.alipayUnbind(MyUtils.getSessionId(),alipay).subscribe(new MyRxSubscriber(mContext, true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
                if (respose.success()) {
                    // Unbind and update end the same way, so the view cannot tell which of them
                    // closed it.
                    mView.doFinish();
                }
            }
        }));
    }
}
