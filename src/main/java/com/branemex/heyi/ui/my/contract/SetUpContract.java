/*
 * Defines the MVP roles of the settings screen. The presenter exits through the Model's exit call
 * and fetches client version data, then tells the View either to finish or to show a popup flagged
 * for a version update. clearCache has no matching Model method.
 */
package com.branemex.heyi.ui.my.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.VersionClientBean;

import rx.Observable;

public interface SetUpContract {

    interface View extends BaseView {
        void doFinish();

        void showPop(boolean isVersionUpdate);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose> exit(String userId);

        Observable<BaseRespose<VersionClientBean>> versionVersionClient();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * 退出登录
         */
        public abstract void exit();

        public abstract void clearCache();

        /**
         * 版本更新
         */
        public abstract void versionVersionClient();
    }
}
