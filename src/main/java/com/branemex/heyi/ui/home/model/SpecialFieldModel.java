package com.branemex.heyi.ui.home.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.GoodsPageBean;
import com.branemex.heyi.bean.GoodsPriceLabelListBean;
import com.branemex.heyi.bean.ListColourLabelBean;
import com.branemex.heyi.bean.ListGoodsLabelBean;
import com.branemex.heyi.ui.home.contract.SpecialFieldContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Builds the requests for the special field screen. It runs three paged goods queries, keyed by
 * special zone, bazaar or label, and fetches the three filter lists. Each paged query builds a raw
 * Map with sessionId from MyUtils.getSessionId() and pageNumber as text, so the sessionId argument
 * goes unused. An int filter is added only when it is above -1, and a String only when
 * StringUtils.isEmpty is false. Unlike SearchResultModel, these queries take no search text, and
 * every price bound passes through MyUtils.modifyPrice.
 */
public class SpecialFieldModel implements SpecialFieldContract.Model {

    @Override
    public Observable<BaseRespose<GoodsPageBean>> goodsPage(String sessionId, int pageNumber, String specialZoneId
            , int sales, int price, int goodsLabelId, int goodsColour, String startPrice, String endPrice) {
        Map map = new HashMap<>();
        map.put("sessionId", MyUtils.getSessionId());
        // pageNumber is sent as text, so 3 becomes "3".
        map.put("pageNumber", pageNumber + "");
        if (!StringUtils.isEmpty(specialZoneId)) {
            map.put("specialZoneId", specialZoneId);
        }
        // -1 means unset and leaves the key out. 0 and above are sent, so sales 0 becomes "0".
        if (sales > -1) {
            map.put("sales", sales + "");
        }
        if (price > -1) {
            map.put("price", price + "");
        }
        if (goodsLabelId > -1) {
            map.put("goodsLabelId", goodsLabelId + "");
        }
        if (goodsColour > -1) {
            map.put("goodsColour", goodsColour + "");
        }
        // Both price bounds are sent only when not empty, after passing through
        // MyUtils.modifyPrice.
        if (!StringUtils.isEmpty(startPrice)) {
            map.put("startPrice", MyUtils.modifyPrice(startPrice));
        }
        if (!StringUtils.isEmpty(endPrice)) {
            map.put("endPrice",  MyUtils.modifyPrice(endPrice));
        }
        return Api.getDefault(1)
                .goodsPage(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<GoodsPageBean>> bazaarPageBazaar(String sessionId, int pageNumber, String bazaarId
            , int sales, int price, int goodsLabelId, int goodsColour, String startPrice, String endPrice) {
        // Same rules as goodsPage, but the area key is bazaarId and the map goes to the
        // bazaarPageBazaar endpoint.
        Map map = new HashMap<>();
        map.put("sessionId", MyUtils.getSessionId());
        map.put("pageNumber", pageNumber + "");
        if (!StringUtils.isEmpty(bazaarId)) {
            map.put("bazaarId", bazaarId);
        }
        if (sales > -1) {
            map.put("sales", sales + "");
        }
        if (price > -1) {
            map.put("price", price + "");
        }
        if (goodsLabelId > -1) {
            map.put("goodsLabelId", goodsLabelId + "");
        }
        if (goodsColour > -1) {
            map.put("goodsColour", goodsColour + "");
        }
        if (!StringUtils.isEmpty(startPrice)) {
            map.put("startPrice", MyUtils.modifyPrice(startPrice));
        }
        if (!StringUtils.isEmpty(endPrice)) {
            map.put("endPrice", MyUtils.modifyPrice(endPrice));
        }
        return Api.getDefault(1)
                .bazaarPageBazaar(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<GoodsPageBean>> labelPageGoods(String sessionId, int pageNumber, String labelId
             , int sales, int price, int goodsLabelId, int goodsColour, String startPrice, String endPrice) {
        // Same rules, keyed on labelId and sent to labelPageGoods.
        Map map = new HashMap<>();
        map.put("sessionId", MyUtils.getSessionId());
        map.put("pageNumber", pageNumber + "");
        if (!StringUtils.isEmpty(labelId)) {
            map.put("labelId", labelId);
        }
        if (sales > -1) {
            map.put("sales", sales + "");
        }
        if (price > -1) {
            map.put("price", price + "");
        }
        if (goodsLabelId > -1) {
            map.put("goodsLabelId", goodsLabelId + "");
        }
        if (goodsColour > -1) {
            map.put("goodsColour", goodsColour + "");
        }
        if (!StringUtils.isEmpty(startPrice)) {
            map.put("startPrice", MyUtils.modifyPrice(startPrice));
        }
        if (!StringUtils.isEmpty(endPrice)) {
            map.put("endPrice", MyUtils.modifyPrice(endPrice));
        }
        return Api.getDefault(1)
                .labelPageGoods(map)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The three filter-list calls take no arguments and return lists for the presenter to fill the
     * filter panels.
     */
    @Override
    public Observable<BaseRespose<List<ListGoodsLabelBean>>> listGoodsLabel() {
        return Api.getDefault(1)
                .listGoodsLabel()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<ListColourLabelBean>>> listColourLabel() {
        return Api.getDefault(1)
                .listColourLabel()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<GoodsPriceLabelListBean>>> goodsPriceLabelList() {
        return Api.getDefault(1)
                .goodsPriceLabelList()
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same collect call as the other home models.
     */
    @Override
    public Observable<BaseRespose> goodsIsCollect(String sessionId, int goodsId) {
        return Api.getDefault(1)
                .goodsIsCollect(sessionId,goodsId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Wraps a string as an okhttp RequestBody with media type text/plain.
     */
    private RequestBody convertToRequestBody(String param) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), param);
        return requestBody;
    }
}
