/*
 * Declares empty view, model and presenter roles for the collection screen, binding the
 * presenter's generic types to this view and model.
 */
package com.branemex.heyi.ui.collection.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;

public interface MyCollectionContract  {
    interface View extends BaseView {
    }

    interface Model extends BaseModel{
    }

    public static abstract class Presenter extends BasePresenter<View,Model>{

    }
}
