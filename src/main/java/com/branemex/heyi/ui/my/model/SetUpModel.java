/*
 * Settings requests: exit sends the session id to log out, and versionVersionClient asks for the
 * latest client version with no parameters. Both return Api.getDefault(1) Observables with
 * RxSchedulers.io_main() applied.
 */
package com.branemex.heyi.ui.my.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.VersionClientBean;
import com.branemex.heyi.ui.my.contract.SetUpContract;

import rx.Observable;

/**
 * 设置
 */

public class SetUpModel implements SetUpContract.Model {

    @Override
    public Observable<BaseRespose> exit(String sessionId) {
        return Api.getDefault(1).exit(sessionId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<VersionClientBean>> versionVersionClient() {
        return Api.getDefault(1).versionVersionClient().compose(RxSchedulers.io_main());
    }
}
