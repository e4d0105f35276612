/*
 * MVP contract for a search landing page with popular brands. The Model fetches the popular brand
 * list with no token. The View opens search results either by keyword through startSearchResult or
 * by a chosen brand's id and name through searchPopular.
 */
package com.branemex.heyi.ui.home.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.ListPopularBrandRecommendationBean;

import java.util.List;

import rx.Observable;

public interface SearchBrandCommodityContract {
    interface View extends BaseView {
        void startSearchResult(String keyWorld);

        /**
         * SearchBrandCommodityFragment forwards this as the name, the id as text and mode 4 to the
         * result screen.
         */
        void searchPopular(int id, String name);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<ListPopularBrandRecommendationBean>>> listPopularBrandRecommendation();

    }

    abstract class Presenter extends BasePresenter<SearchBrandCommodityContract.View, SearchBrandCommodityContract.Model> {
        public abstract void getPopularBrandList();

        public abstract void listPopularBrandRecommendation();
    }
}
