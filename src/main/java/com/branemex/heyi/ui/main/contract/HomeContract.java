/*
 * Home screen contract. The model exposes seven Observable requests: adverts, two zone pages,
 * prefecture and home labels, the home index and newSpell. The view receives the index, the
 * prefecture labels and the newSpell list, reports login state and can be asked to show a popup.
 * The presenter has one trigger for each request, plus upData.
 */
package com.branemex.heyi.ui.main.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.AdvListBean;
import com.branemex.heyi.bean.HomeIndexBean;
import com.branemex.heyi.bean.ListHomeLabelBean;
import com.branemex.heyi.bean.ListPrefectureLabelBean;
import com.branemex.heyi.bean.NewSpellBean;
import com.branemex.heyi.bean.ZonePageExplosiveBean;

import java.util.List;

import rx.Observable;

public interface HomeContract {
    interface Model extends BaseModel {
        Observable<BaseRespose<List<AdvListBean>>> advList();

        /**
         * pageExplosive and bazaarPageToday return the same ZonePageExplosiveBean payload type.
         */
        Observable<BaseRespose<ZonePageExplosiveBean>> pageExplosive();

        Observable<BaseRespose<List<ListPrefectureLabelBean>>> listPrefectureLabel();

        Observable<BaseRespose<ZonePageExplosiveBean>> bazaarPageToday();

        Observable<BaseRespose<HomeIndexBean>> getHomeIndex();

        Observable<BaseRespose<List<NewSpellBean>>> newSpell();

        Observable<BaseRespose<List<ListHomeLabelBean>>> listHomeLabel();


    }

    interface View extends BaseView {
        /**
         * This is the only callback that returns a value; it lets the presenter ask the view for
         * login state instead of passing it in.
         */
        boolean isLogin();

        void setHomeIndexData(HomeIndexBean data);

        void setListPrefectureLabel(List<ListPrefectureLabelBean> data);

        void setNewSpell(List<NewSpellBean> data);

        void showPop();

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void advList();

        public abstract void pageExplosive();

        public abstract void listPrefectureLabel();

        public abstract void bazaarPageToday();

        public abstract void getHomeIndex();

        public abstract void newSpell();

        public abstract void listHomeLabel();

        /**
         * upData has no matching model call; it is the only presenter entry here that is not named
         * after a single request.
         */
        public abstract void upData();
    }
}
