/*
 * Defines the MVP roles of the password-change screen. The presenter can ask the Model to send a
 * code for a phone number, and it can submit the old, new and confirmation passwords with that
 * code, reporting back through amendSuccess. The presenter's methods omit the Model's flag and
 * userId arguments, so it fills those in.
 */
package com.branemex.heyi.ui.my.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;

import rx.Observable;

public interface ChangePasswordContract {

    interface View extends BaseView{
        void amendSuccess();
    }

    interface Model extends BaseModel{
        Observable<BaseRespose> getCodeAmendPassword(String phone,String flag);

        Observable<BaseRespose> amendPassword(String userId,String oldPassword,String newPassword,String confirmPassword,String code);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getCodeAmendPassword(String phone);

        public abstract void amendPassword(String oldPassword,String newPassword,String confirmPassword,String code);
    }
}
