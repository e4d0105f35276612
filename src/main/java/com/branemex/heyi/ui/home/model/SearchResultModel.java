/*
 * Builds the requests for the search result screen. Three calls fetch the filter lists: goods
 * labels, colours and price labels. Five paged goods queries share one pattern: a raw Map that
 * always holds sessionId and pageNumber as strings, plus each optional filter only when it is set.
 * An int filter counts as set when it is above -1, so 0 is sent and -1 leaves it out. A String
 * filter is set when StringUtils.isEmpty is false. Each method's sessionId argument goes unused;
 * the map always takes MyUtils.getSessionId().
 */
package com.branemex.heyi.ui.home.model;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxSchedulers;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.GoodsPageBean;
import com.branemex.heyi.bean.GoodsPriceLabelListBean;
import com.branemex.heyi.bean.ListColourLabelBean;
import com.branemex.heyi.bean.ListGoodsLabelBean;
import com.branemex.heyi.ui.home.contract.SearchResultContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SearchResultModel implements SearchResultContract.Model {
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

    @Override
    public Observable<BaseRespose<GoodsPageBean>> goodsPage(String sessionId, int pageNumber, String search
            , String specialZoneId, int sales, int price, int goodsLabelId, int goodsColour, String startPrice, String endPrice) {
        // Example: pageNumber 2, sales 1, price -1, goodsLabelId 0 gives pageNumber "2", sales "1"
        // and goodsLabelId "0". No price key is added.
        Map map = new HashMap<>();
        map.put("sessionId", MyUtils.getSessionId());
        map.put("pageNumber", pageNumber + "");
        if (!StringUtils.isEmpty(search)) {
            map.put("search", search);
        }
        if (!StringUtils.isEmpty(specialZoneId)) {
            map.put("specialZoneId", specialZoneId);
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
        // In this method and in bazaarPageBazaar, startPrice and endPrice are sent as given. The
        // label, search and brand queries pass them through MyUtils.modifyPrice instead.
        if (!StringUtils.isEmpty(startPrice)) {
            map.put("startPrice", startPrice);
        }
        if (!StringUtils.isEmpty(endPrice)) {
            map.put("endPrice", endPrice);
        }
        return Api.getDefault(1)
                .goodsPage(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<GoodsPageBean>> bazaarPageBazaar(String sessionId, int pageNumber, String search, String bazaarId
            , int sales, int price, int goodsLabelId, int goodsColour, String startPrice, String endPrice) {
        // Same filter rules as goodsPage, but the area key is bazaarId rather than specialZoneId.
        // The map goes to the bazaarPageBazaar endpoint.
        Map map = new HashMap<>();
        map.put("sessionId", MyUtils.getSessionId());
        map.put("pageNumber", pageNumber + "");
        if (!StringUtils.isEmpty(search)) {
            map.put("search", search);
        }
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
            map.put("startPrice", startPrice);
        }
        if (!StringUtils.isEmpty(endPrice)) {
            map.put("endPrice", endPrice);
        }
        return Api.getDefault(1)
                .bazaarPageBazaar(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<GoodsPageBean>> labelPageGoods(String sessionId, int pageNumber, String search, String labelId
            , int sales, int price, int goodsLabelId, int goodsColour, String startPrice, String endPrice) {
        // Same filter rules, keyed on labelId. Both price bounds are passed through
        // MyUtils.modifyPrice before they are added.
        Map map = new HashMap<>();
        map.put("sessionId", MyUtils.getSessionId());
        map.put("pageNumber", pageNumber + "");
        if (!StringUtils.isEmpty(search)) {
            map.put("search", search);
        }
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

    @Override
    public Observable<BaseRespose<GoodsPageBean>> goodsPageSearch(String sessionId, int pageNumber, String search
            , int sales, int price, int goodsLabelId, int goodsColour, String startPrice, String endPrice) {
        // This is the free-text query. It has no area id key, only the search text, the sort and
        // filter values and the modified price bounds.
        Map map = new HashMap<>();
        map.put("sessionId", MyUtils.getSessionId());
        map.put("pageNumber", pageNumber + "");
        if (!StringUtils.isEmpty(search)) {
            map.put("search", search);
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
                .goodsPageSearch(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<GoodsPageBean>> brandiPageSearch(String sessionId, int pageNumber, String search
            , int sales, int price, int goodsLabelId, String brandiId, int goodsColour, String startPrice, String endPrice) {
        // Builds the same map as goodsPageSearch plus brandiId when it is not empty. The map is
        // sent to the goodsPageSearch endpoint, not to a separate brand endpoint.
        Map map = new HashMap<>();
        map.put("sessionId", MyUtils.getSessionId());
        map.put("pageNumber", pageNumber + "");
        if (!StringUtils.isEmpty(search)) {
            map.put("search", search);
        }
        if (sales > -1) {
            map.put("sales", sales + "");
        }
        if (price > -1) {
            map.put("price", price + "");
        }
        if (goodsColour > -1) {
            map.put("goodsColour", goodsColour + "");
        }
        if (goodsLabelId > -1) {
            map.put("goodsLabelId", goodsLabelId + "");
        }
        if (!StringUtils.isEmpty(brandiId)) {
            map.put("brandiId", brandiId);
        }
        if (!StringUtils.isEmpty(startPrice)) {
            map.put("startPrice", MyUtils.modifyPrice(startPrice));
        }
        if (!StringUtils.isEmpty(endPrice)) {
            map.put("endPrice", MyUtils.modifyPrice(endPrice));
        }
        // Because the brand query shares goodsPageSearch, brandiId is the only difference in the
        // request.
        return Api.getDefault(1)
                .goodsPageSearch(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> goodsIsCollect(String sessionId, int goodsId) {
        // Same collect call as the other home models, passing sessionId and goodsId straight
        // through.
        return Api.getDefault(1)
                .goodsIsCollect(sessionId,goodsId)
                .compose(RxSchedulers.io_main());
    }
}
