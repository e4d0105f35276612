/*
 * Backs the footprint list with two calls: one reads a page of browse records, and one deletes the
 * chosen records. The delete takes the JSON array text built by SearchFootprintFragment.delSelect,
 * turns it into a plain comma-separated id string, and signs the session and ids before sending.
 */
package com.branemex.heyi.ui.home.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.BrowseRecordPageBean;
import com.branemex.heyi.ui.home.contract.SearchFootprintContract;
import com.branemex.heyi.utils.SignUtil;

import java.util.HashMap;

import rx.Observable;

public class SearchFootprintModel implements SearchFootprintContract.Model {

    @Override
    public Observable<BaseRespose<BrowseRecordPageBean>> browseRecordPage(String sessionId, int pageNumber) {
        return Api.getDefault(1)
                .browseRecordPage(sessionId,pageNumber)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<Object>> delBrowseRecord(String sessionId, String ids) {
        // JSON 数组去掉方括号，变成逗号分隔的 id 串
        ids = ids.replace("[", "");
        // The two replaces turn "[3,7]" into "3,7". An empty list "[]" becomes "".
        ids = ids.replace("]", "");
        // The signed map holds exactly the two values that go into the request, under the same
        // keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("ids", ids);
        return Api.getDefault(1)
                .delBrowseRecord(sessionId,ids,SignUtil.getSign(map))
                .compose(RxSchedulers.io_main());
    }
}
