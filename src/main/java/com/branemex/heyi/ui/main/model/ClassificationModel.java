/*
 * Fetches the two lists the classification screen needs, the label list and the goods-label list,
 * from the Api.getDefault(1) client. Neither request takes an argument, and each Observable is
 * composed with RxSchedulers.io_main() and left for the caller to subscribe to.
 */
package com.branemex.heyi.ui.main.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.LabelListLabelBean;
import com.branemex.heyi.bean.ListGoodsLabelBean;
import com.branemex.heyi.ui.main.contract.ClassificationContract;

import java.util.List;

import rx.Observable;

public class ClassificationModel implements ClassificationContract.Model {
    @Override
    public Observable<BaseRespose<List<LabelListLabelBean>>> labelListLabel() {
        return Api.getDefault(1)
                .labelListLabel()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<ListGoodsLabelBean>>> listGoodsLabel() {
        return Api.getDefault(1)
                .listGoodsLabel()
                .compose(RxSchedulers.io_main());
    }

}
