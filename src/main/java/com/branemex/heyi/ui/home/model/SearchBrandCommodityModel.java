/*
 * Fetches the popular brand recommendation list, which takes no session or paging arguments. It
 * goes through Api.getDefault(1), and the Observable is composed with RxSchedulers.io_main for the
 * presenter to subscribe to.
 */
package com.branemex.heyi.ui.home.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.ListPopularBrandRecommendationBean;
import com.branemex.heyi.ui.home.contract.SearchBrandCommodityContract;

import java.util.List;

import rx.Observable;

public class SearchBrandCommodityModel implements SearchBrandCommodityContract.Model {

    @Override
    public Observable<BaseRespose<List<ListPopularBrandRecommendationBean>>> listPopularBrandRecommendation() {
        return Api.getDefault(1)
                .listPopularBrandRecommendation()
                .compose(RxSchedulers.io_main());
    }
}
