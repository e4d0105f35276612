/*
 * Backs the splash screen with four requests: basicGet, the start list, the guidance list and the
 * user information lookup. Each goes through the Api.getDefault(1) client with
 * RxSchedulers.io_main() applied and is handed back unsubscribed. basicGet and information repeat
 * MainModel's calls, so a change to either endpoint affects both screens.
 */
package com.branemex.heyi.ui.main.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.AppStartListBean;
import com.branemex.heyi.bean.BasicGetBean;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.ui.main.contract.SplashContract;

import java.util.List;

import rx.Observable;

public class SplashModel implements SplashContract.Model {
    @Override
    public Observable<BaseRespose<BasicGetBean>> basicGet() {
        return Api.getDefault(1)
                .basicGet()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<AppStartListBean>>> startList() {
        return Api.getDefault(1)
                .startList()
                .compose(RxSchedulers.io_main());
    }

    /**
     * Returns the same AppStartListBean list type as startList, but from the guidanceList
     * endpoint.
     */
    @Override
    public Observable<BaseRespose<List<AppStartListBean>>> guidanceList(){
        return Api.getDefault(1)
                .guidanceList()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<User>> information(String s) {
        return Api.getDefault(1)
                .information(s)
                .compose(RxSchedulers.io_main());
    }
}
