/*
 * Sends requests to create or update a receiving address. Parameters are reordered from the
 * contract's order to the service's order, and the result is composed with RxSchedulers.io_main().
 */
package com.branemex.heyi.ui.shoppingcart.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.ui.shoppingcart.contract.EditAndAddReceivingAddressContract;

import rx.Observable;

/**
 * Forwards address saves and updates to Api.getDefault(1) in the order ApiService declares them.
 */
public class EditAndAddReceivingAddressModel implements EditAndAddReceivingAddressContract.Model{
    @Override
    public Observable<BaseRespose> addressSave(String sessionId, String consignee, String mobile
            , String province, String city, String district, String address, int is_default) {
        // This method takes consignee and mobile first, but the Api call expects them after the
        // four address fields. Passing them in the contract's order would put names into the
        // province field and shift every other field.
        return Api.getDefault(1)
                .addressSave(sessionId,province,city,district,address,consignee,mobile,is_default)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> addressUpdate(String sessionId, int id,String consignee, String mobile
            , String province, String city, String district, String address, int is_default) {
        // The address id follows the session id, and then the fields are reordered the same way as
        // in addressSave.
        return Api.getDefault(1)
                .addressUpdate(sessionId,id,province,city,district,address,consignee,mobile,is_default)
                .compose(RxSchedulers.io_main());
    }


}
