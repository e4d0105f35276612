/*
 * Provides the main screen with the user's information, the cart item count and the basicGet data.
 * Each is requested through the Api.getDefault(1) client with RxSchedulers.io_main() applied, and
 * any string argument is forwarded unchanged.
 */
package com.branemex.heyi.ui.main.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.BasicGetBean;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.ui.main.contract.MainContract;

import rx.Observable;

public class MainModel implements MainContract.Model {
    /**
     * Makes the same call as SplashModel.information, so both screens receive the same User bean
     * for a given string.
     */
    @Override
    public Observable<BaseRespose<User>> information(String s) {
        return Api.getDefault(1)
                .information(s)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<Integer>> cartGetNumber(String s) {
        return Api.getDefault(1)
                .cartGetNumber(s)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<BasicGetBean>> basicGet() {
        return Api.getDefault(1)
                .basicGet()
                .compose(RxSchedulers.io_main());
    }
}
