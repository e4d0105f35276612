/*
 * Defines the MVP roles of profile editing. The Model sends an update for a user id with an image
 * URL, contact, sex and birthday, all passed as strings.
 */
package com.branemex.heyi.ui.my.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;

import rx.Observable;

public interface PersonalInformationContract {



    interface View extends BaseView{
    }

    interface Model extends BaseModel{
        Observable<BaseRespose> update(String id, String fileUrl, String contact, String sex, String birthday);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * Both overloads take a path that no Model parameter matches, so the presenter must turn
         * it into the Model's arguments itself.
         */
        public abstract void update(String fileUrl, String contact, String sex, String birthday, String path);

        public abstract void update(int id, String path);
    }
}
