/*
 * Requests zone labels for the home item screen by passing the caller's string unchanged to
 * pageLabel on the Api.getDefault(1) client, then composing the result with
 * RxSchedulers.io_main().
 */
package com.branemex.heyi.ui.main.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.ZonePageLabelBeanNew;
import com.branemex.heyi.ui.main.contract.HomeItemContract;

import java.util.List;

import rx.Observable;

public class HomeItemModel implements HomeItemContract.Model {
    @Override
    public Observable<BaseRespose<List<ZonePageLabelBeanNew>>> pageLabel(String s) {
        return Api.getDefault(1)
                .pageLabel(s)
                .compose(RxSchedulers.io_main());
    }
}
