/*
 * Runs the withdrawal screen. alipayGet looks up the bound Alipay account and either fills the
 * view and remembers the account, or sends the user to bind one. withdrawalSave submits the amount
 * and payment password and reports the outcome. The remembered account is kept in the alipay field
 * and is available to callers through getAlipay.
 */
package com.branemex.heyi.ui.wallet.presenter;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.AlipayGetBean;
import com.branemex.heyi.ui.wallet.contract.PutForwardContract;
import com.branemex.heyi.utils.MyUtils;

/**
 * @Description: 提现
 */
public class PutForwardPresenter extends PutForwardContract.Presenter {
    /**
     * Stays empty until alipayGet gets a successful reply with data, so getAlipay returns an empty
     * string before that.
     */
    private String alipay="";
    /**
     * 支付宝，提现
     *
     * @param money
     * @param paymentPassword
     */
    @Override
    public void withdrawalSave(String money, String paymentPassword) {
        mRxManage.add(mModel.withdrawalSave(MyUtils.getSessionId(), money, paymentPassword).subscribe(new MyRxSubscriber(mContext, true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
                // The view gets the success flag after the toast, whether the request passed or
                // failed.
                mView.withdrawalSaveType(respose.success());
            }
        }));
    }

    /**
     * 查询支付宝
     */
    @Override
    public void alipayGet() {
        mRxManage.add(mModel.alipayGet(MyUtils.getSessionId()).subscribe(new MyRxSubscriber<AlipayGetBean>(mContext, true) {
            @Override
            protected void _onNext(BaseRespose<AlipayGetBean> respose) {
                super._onNext(respose);
                if (respose.success() && respose.data != null) {
                    mView.setAlipayData(respose.data.getAlipay(), respose.data.getName());
                    setAlipay(respose.data.getAlipay());
                } else {
                    mView.startBindingAlipay();
                }
            }
        }));
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }
}
