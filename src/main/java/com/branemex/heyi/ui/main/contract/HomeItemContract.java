/*
 * Contract for a home sub-list: the model fetches a list of ZonePageLabelBeanNew by label id, and
 * the presenter loads it and can cancel its timers.
 */
package com.branemex.heyi.ui.main.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.ZonePageLabelBeanNew;

import java.util.List;

import rx.Observable;

public interface HomeItemContract {
    interface Model extends BaseModel {
        Observable<BaseRespose<List<ZonePageLabelBeanNew>>> pageLabel(String labelId);
    }


    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The parameter is called sort here but labelId on the model; both are Strings.
         */
        public abstract void pageLabel(String sort);


        public abstract void cancelAllTimers();

    }
}
