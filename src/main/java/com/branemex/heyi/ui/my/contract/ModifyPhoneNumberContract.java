/*
 * Defines the MVP roles of the phone-change screen. The presenter requests a code for a phone
 * number and submits the phone with that code through the Model. The Model's changePhone also
 * needs a userId, which the presenter adds.
 */
package com.branemex.heyi.ui.my.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;

import rx.Observable;

public interface ModifyPhoneNumberContract {


    interface View extends BaseView{
    }

    interface Model extends BaseModel{
        Observable<BaseRespose> changePhone(String userId,String phone,String code);

        Observable<BaseRespose> getBindingPhoneCode(String phone);
    }

    abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void getBindingPhoneCode(String phone);

        public abstract void changePhone(String phone,String code);

    }
}
