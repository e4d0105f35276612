/*
 * Implements the receiving-address Model by passing the session id, with a page number or an
 * address id, straight to Api.getDefault(1) and composing the result with RxSchedulers.io_main().
 * Nothing is signed or checked here, and each method only returns the Observable without
 * subscribing.
 */
package com.branemex.heyi.ui.shoppingcart.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.AddressBean;
import com.branemex.heyi.ui.shoppingcart.contract.ReceivingAddressContract;

import rx.Observable;

public class ReceivingAddressModel implements ReceivingAddressContract.Model {
    @Override
    public Observable<BaseRespose<AddressBean>> addressPage(String sessionId, int page) {
        return Api.getDefault(1)
                .addressPage(sessionId,page)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> addressDelete(String sessionId, int id) {
        // Delete and set-default both identify the address only by its numeric id, with no other
        // address fields sent.
        return Api.getDefault(1)
                .addressDelete(sessionId,id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> addressUpdateDefaulted(String sessionId, int id) {
        return Api.getDefault(1)
                .addressUpdateDefaulted(sessionId,id)
                .compose(RxSchedulers.io_main());
    }

}
