/*
 * Declares the roles for saving a new receiving address or updating an existing one. The Model
 * sends the consignee, mobile, province, city, district, street address and default flag with a
 * session id. The Presenter takes the same fields without a session id, and the View's only
 * callback is editCorrect.
 */
package com.branemex.heyi.ui.shoppingcart.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;

import rx.Observable;

public interface EditAndAddReceivingAddressContract {
    interface Model extends BaseModel {
        Observable<BaseRespose> addressSave(String sessionId,String consignee,String mobile,String province
                ,String city,String district,String address,int is_default);

        /**
         * Takes the same fields as addressSave plus the id of the address being changed, placed
         * right after the session id.
         */
        Observable<BaseRespose> addressUpdate(String sessionId,int id,String consignee,String mobile,String province
                ,String city,String district,String address,int is_default);
    }

    interface View extends BaseView{
            void editCorrect();
    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void addressSave(String consignee,String mobile,String province
                ,String city,String district,String address,int is_default);

        public abstract void addressUpdate(int id,String consignee,String mobile,String province
                ,String city,String district,String address,int is_default);
    }
}
