/*
 * Declares an MVP contract whose Model, View and Presenter add no members to BaseModel, BaseView
 * and BasePresenter, so a screen bound to it uses only the base behaviour.
 */
package com.branemex.heyi.ui.order.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;

public interface MyOrderContract
{

    interface Model extends BaseModel
    {
    }

    interface View extends BaseView
    {
    }

    public abstract class Presenter extends BasePresenter<View, Model>
    {
    }


}
