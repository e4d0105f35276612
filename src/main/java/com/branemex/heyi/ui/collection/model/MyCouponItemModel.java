/*
 * Fetches one page of the user's coupons by sending the token, a type value and a page number to
 * the Api instance from getDefault(1), with RxSchedulers.io_main() composed on so the presenter
 * only subscribes.
 */
package com.branemex.heyi.ui.collection.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.DiscountPageUserBean;
import com.branemex.heyi.ui.collection.contract.MyCouponItemContract;

import rx.Observable;

public class MyCouponItemModel implements MyCouponItemContract.Model{

    @Override
    public Observable<BaseRespose<DiscountPageUserBean>> discountPageUser(String token, int type, int pageNumber) {
        return Api.getDefault(1).discountPageUser(token, type, pageNumber)
                .compose(RxSchedulers.<BaseRespose<DiscountPageUserBean>>io_main());
    }
}
