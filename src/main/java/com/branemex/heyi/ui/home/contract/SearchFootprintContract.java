/*
 * MVP contract for a paged browsing-history list. The Model reads one BrowseRecordPageBean per
 * page number and deletes a record by id, both with a token. getFootprintList(boolean) drives a
 * refresh or a load-more, and the View is told when to start and finish the refresh layout.
 */
package com.branemex.heyi.ui.home.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.BrowseRecordPageBean;

import rx.Observable;

public interface SearchFootprintContract {
    interface View extends BaseView {

        void startRefresh();

        void finishRefreshingAndLoadmore(boolean isEmpty);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<BrowseRecordPageBean>> browseRecordPage(String token, int pageNum);

        Observable<BaseRespose<Object>> delBrowseRecord(String token, String id);
    }

    abstract class Presenter extends BasePresenter<SearchFootprintContract.View, SearchFootprintContract.Model> {
        public abstract void browseRecordPage();

        /**
         * Unlike the other Presenter methods here, this one takes the token from its caller rather
         * than supplying it itself.
         */
        public abstract void delBrowseRecord(String token, String id);

        public abstract void getFootprintList(boolean flag);
    }
}
