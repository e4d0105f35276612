/*
 * Gathers the home screen's requests: adverts, the explosive-zone page, today's bazaar page, home
 * and prefecture labels, the home index and the new-spell list. Every method takes no argument,
 * fetches from the Api.getDefault(1) client and composes with RxSchedulers.io_main(). No method
 * reads or sets shared state, so a caller may issue them in any order or all at once.
 */
package com.branemex.heyi.ui.main.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.AdvListBean;
import com.branemex.heyi.bean.HomeIndexBean;
import com.branemex.heyi.bean.ListHomeLabelBean;
import com.branemex.heyi.bean.ListPrefectureLabelBean;
import com.branemex.heyi.bean.NewSpellBean;
import com.branemex.heyi.bean.ZonePageExplosiveBean;
import com.branemex.heyi.ui.main.contract.HomeContract;

import java.util.List;

import rx.Observable;

public class HomeModel implements HomeContract.Model {

    @Override
    public Observable<BaseRespose<List<AdvListBean>>> advList() {
        return Api.getDefault(1)
                .advList()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<ZonePageExplosiveBean>> pageExplosive() {
        return Api.getDefault(1)
                .pageExplosive()
                .compose(RxSchedulers.io_main());
    }

    /**
     * Yields the same ZonePageExplosiveBean type as pageExplosive, but from the bazaarPageToday
     * endpoint, so code that handles one response type can take either.
     */
    @Override
    public Observable<BaseRespose<ZonePageExplosiveBean>> bazaarPageToday() {
        return Api.getDefault(1)
                .bazaarPageToday()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<ListHomeLabelBean>>> listHomeLabel() {
        return Api.getDefault(1)
                .listHomeLabel()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<ListPrefectureLabelBean>>> listPrefectureLabel() {
        return Api.getDefault(1)
                .listPrefectureLabel()
                .compose(RxSchedulers.io_main());
    }

    /**
     * Unlike most methods here, yields a single HomeIndexBean rather than a List.
     */
    @Override
    public Observable<BaseRespose<HomeIndexBean>> getHomeIndex() {
        return Api.getDefault(1)
                .getHomeIndex()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<NewSpellBean>>> newSpell() {
        return Api.getDefault(1)
                .newSpell()
                .compose(RxSchedulers.io_main());
    }
}
