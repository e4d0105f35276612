/*
 * MVP contract for a paged notice list. The Model returns one NoticePageBean per call, selected by
 * token, flag and page cur. The Presenter's getData(boolean) drives a refresh or a load-more, and
 * the View then ends the matching refresh-layout animation.
 */
package com.branemex.heyi.ui.home.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.NoticePageBean;

import rx.Observable;

public interface MyNewsItemContract {
    interface View extends BaseView {

        void startRefresh();

        /**
         * MyNewsItemFragment treats true as the end of a pull-down refresh, which also updates its
         * empty state, and false as the end of a load-more.
         */
        void finishRefreshingAndLoadmore(boolean isEmpty);
    }

    interface Model extends BaseModel {

        Observable<BaseRespose<NoticePageBean>> noticePage(String token, int flag, int cur);

    }

    abstract class Presenter extends BasePresenter<MyNewsItemContract.View, MyNewsItemContract.Model> {

        public abstract void noticePage();

        public abstract void getData(boolean flag);
    }
}
