/*
 * Checks the receiving address form and sends it to the server as a new address or as an update to
 * an existing one. Both requests show the server's desc message as a toast and call editCorrect on
 * the view only when the response reports success.
 */
package com.branemex.heyi.ui.shoppingcart.presenter;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.ui.shoppingcart.contract.EditAndAddReceivingAddressContract;
import com.branemex.heyi.utils.MyUtils;

public class EditAndAddReceivingAddressPresenter extends EditAndAddReceivingAddressContract.Presenter {


    /**
     * Returns false and shows a toast when any of the six fields is empty, and returns true
     * otherwise; it makes no request.
     */
    public boolean inspectData(String user_name, String user_phone, String province, String user_city, String user_county, String user_detail_address) {
        if (StringUtils.isEmpty(user_name) || StringUtils.isEmpty(user_phone) || StringUtils.isEmpty(province) ||
                StringUtils.isEmpty(user_city) || StringUtils.isEmpty(user_county) || StringUtils.isEmpty(user_detail_address)) {
            mView.showShortToast(R.string.please_perfect_the_information);
            return false;
        } else return true;

    }

    @Override
    public void addressSave(String user_name, String user_phone, String province, String user_city, String user_county, String user_detail_address, int is_default) {
        // Creates a new address; is_default is passed through unchanged.
        mRxManage.add(mModel.addressSave(MyUtils.getSessionId(),
                user_name, user_phone, province, user_city, user_county, user_detail_address, is_default)
                .subscribe(new MyRxSubscriber(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose t) {
                        super._onNext(t);
                        // The message is shown whether the save succeeded or failed.
                        mView.showShortToast(t.desc);
                        if (t.success()) mView.editCorrect();
                    }
                })
        );
    }

    @Override
    public void addressUpdate(int id, String user_name, String user_phone, String province, String user_city,
                              String user_county, String user_detail_address, int is_default) {
        // Same as addressSave, but the id tells the server which stored address to overwrite.
        mRxManage.add(mModel.addressUpdate(MyUtils.getSessionId(), id,
                user_name, user_phone, province, user_city, user_county, user_detail_address, is_default)
                .subscribe(new MyRxSubscriber(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose t) {
                        super._onNext(t);
                        mView.showShortToast(t.desc);
                        if (t.success()) mView.editCorrect();
                    }
                })
        );
    }
}
