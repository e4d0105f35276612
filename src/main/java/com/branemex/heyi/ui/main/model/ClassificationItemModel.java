/*
 * Supplies the classification item screen with three requests, a paged bazaar listing, a paged
 * label listing and a brand list. Each one goes through the Api.getDefault(1) client and is
 * composed with RxSchedulers.io_main(), and the Observable is returned for the caller to subscribe
 * to.
 */
package com.branemex.heyi.ui.main.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.BrandBean;
import com.branemex.heyi.bean.LabelPageBean;
import com.branemex.heyi.bean.OrderPageLogisticsBean;
import com.branemex.heyi.ui.main.contract.ClassificationItemContract;

import rx.Observable;

public class ClassificationItemModel implements ClassificationItemContract.Model {
    @Override
    public Observable<BaseRespose<OrderPageLogisticsBean>> bazaarPage(int s) {
        return Api.getDefault(1)
                .bazaarPage(s)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The API's labelPage receives s first and id second, the reverse of this method's parameters,
     * so keep that order when editing either signature.
     */
    @Override
    public Observable<BaseRespose<LabelPageBean>> labelPage(int id, int s) {
        return Api.getDefault(1)
                .labelPage(s,id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<BrandBean>> getClassiBrand(String s) {
        return Api.getDefault(1)
                .getBrandList(s)
                .compose(RxSchedulers.io_main());
    }

}
