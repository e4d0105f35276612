/*
 * Contract for the bank card choice list. Its model declares no calls. The presenter loads data,
 * either refreshing or loading more, and then tells the view whether another page exists.
 */
package com.branemex.heyi.ui.wallet.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;

public interface ChooseBankCardContract {
    interface View extends BaseView {

        void startRefresh();

        void finishRefreshingAndLoadmore(boolean hasNextPage);

    }

    interface Model extends BaseModel {


    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getData(boolean isRefreshing);

    }
}
