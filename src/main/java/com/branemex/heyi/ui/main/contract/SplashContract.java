/*
 * Splash contract: the model loads user info by token, basic settings, a start list and a guidance
 * list, and the view is given one start image string and a list of banner entries.
 */
package com.branemex.heyi.ui.main.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.AppStartListBean;
import com.branemex.heyi.bean.BasicGetBean;
import com.branemex.heyi.bean.User;

import java.util.List;

import rx.Observable;

public interface SplashContract {
    interface Model extends BaseModel {
        Observable<BaseRespose<User>> information(String token);

        Observable<BaseRespose<BasicGetBean>> basicGet();

        /**
         * startList and guidanceList share the AppStartListBean list type, yet the view takes a
         * single String for the start image but a whole list for banners.
         */
        Observable<BaseRespose<List<AppStartListBean>>> startList();

        Observable<BaseRespose<List<AppStartListBean>>> guidanceList();
    }


    interface View extends BaseView {
        void setStartImager(String startImager);

        void setBannerImager(List<AppStartListBean> appStartListBeanList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void information();

        public abstract void basicGet();

        public abstract void startList();

        public abstract void guidanceList();
    }
}
