/*
 * MVP contract whose View and Model add nothing to their bases; only the Presenter declares two
 * operations, upDatapoint and resetDatapoint, with no arguments or results.
 */
package com.branemex.heyi.ui.home.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;

public interface MyNewsContract {
    interface View extends BaseView {
    }

    interface Model extends BaseModel {
    }

    abstract class Presenter extends BasePresenter<MyNewsContract.View, MyNewsContract.Model> {
        public abstract void upDatapoint();

        public abstract void resetDatapoint();
    }
}
