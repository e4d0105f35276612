/*
 * Fetches one page of the account's balance records for the session. The page number comes from
 * the presenter, which sets it to 1 on refresh and moves it on load-more; this model only forwards
 * it and applies RxSchedulers.io_main().
 */
package com.branemex.heyi.ui.wallet.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.BalanceRecordPageBean;
import com.branemex.heyi.ui.wallet.contract.FineBalanceContract;

import rx.Observable;

/**
 * @Description: 账户明细
 */
public class FineBalanceModel implements FineBalanceContract.Model {
    /** 获取余额记录列表 
     * @param sessionId
     * @param pageNumber*/
    @Override
    public Observable<BaseRespose<BalanceRecordPageBean>> balanceRecordPage(String sessionId, int pageNumber) {
        return Api.getDefault(1)
                .balanceRecordPage(sessionId, pageNumber)
                .compose(RxSchedulers.io_main());
    }
}
