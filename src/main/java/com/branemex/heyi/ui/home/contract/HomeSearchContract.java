/*
 * Declares an empty MVP contract: View, Model and Presenter add nothing to their base types, so
 * only the BasePresenter wiring applies.
 */
package com.branemex.heyi.ui.home.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;

public interface HomeSearchContract {
    interface View extends BaseView {
    }

    interface Model extends BaseModel {
    }

    abstract class Presenter extends BasePresenter<HomeSearchContract.View, HomeSearchContract.Model> {
    }
}
