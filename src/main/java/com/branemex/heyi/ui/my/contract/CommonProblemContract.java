/*
 * Defines the MVP roles of a paged question list. The Model fetches one page by user id and page
 * number. The presenter loads pages and tells the View when to start or finish its refresh and
 * load-more state.
 */
package com.branemex.heyi.ui.my.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.IssuePageBean;

import rx.Observable;

/**
 * 常见问题
 */
public interface CommonProblemContract {

    interface View extends BaseView{
        void finishRefreshingAndLoadmore(boolean success);
        void startRefresh();
    }

    interface Model extends BaseModel{
        Observable<BaseRespose<IssuePageBean>> issuePage(String userId, int pageNumber);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void issuePage();

        public abstract void getData(boolean isPullRefresh);
    }
}
