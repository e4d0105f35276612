/*
 * Empty view, model and presenter types that only fix the BasePresenter pairing for the wallet
 * screen.
 */
package com.branemex.heyi.ui.wallet.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;

public interface MyWalletContract {
    interface View extends BaseView {

    }

    interface Model extends BaseModel{


    }

    abstract class Presenter extends BasePresenter<View,Model> {

    }
}
