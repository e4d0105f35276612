/*
 * Declares empty Model and View interfaces and an abstract Presenter tied to them through
 * BasePresenter's type parameters.
 */
package com.branemex.heyi.ui.classification.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;

public interface ClassificationContract {

    interface Model extends BaseModel {

    }

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View, Model> {

    }
}
