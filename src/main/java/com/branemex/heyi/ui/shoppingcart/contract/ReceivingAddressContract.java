package com.branemex.heyi.ui.shoppingcart.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.AddressBean;

import rx.Observable;

/**
 * Contract for the paged list of receiving addresses, with delete and set-default actions.
 */
public interface ReceivingAddressContract {
    interface Model extends BaseModel {
        Observable<BaseRespose<AddressBean>> addressPage(String sessionId, int page);
        Observable<BaseRespose> addressDelete(String sessionId, int id);
        Observable<BaseRespose> addressUpdateDefaulted(String sessionId, int id);

    }
    interface View extends BaseView{
        void pressAddressClick(AddressBean.ListBean listBean);
        void startRefresh();
        void finishRefreshingAndLoadmore(boolean isRefresh);
        void showDialog();
    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getData(boolean isRefresh);
        public abstract void addressPage(int page);
        /**
         * addressDelete and addressUpdateDefaulted take no id, so the presenter must already hold
         * the target address when calling them.
         */
        public abstract void addressDelete();
        public abstract void addressUpdateDefaulted();
    }

}
