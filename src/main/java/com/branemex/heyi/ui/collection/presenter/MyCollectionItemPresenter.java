/*
 * Drives one tab of the collection list, in either goods mode or shops mode, chosen once in init
 * from the tab name. getData turns a refresh or load-more request into a page number and
 * dispatches to goodsPageCollect or shopPageCollect, whose results replace or extend the matching
 * adapter's list and update isLastPage. Cancelling an item stores its adapter position in
 * lastPosition and calls the cancel endpoint; on success, the row at that position is removed.
 * init must run first, because every other method reaches an adapter that only init creates.
 */
package com.branemex.heyi.ui.collection.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.GoodsPageCollectBean;
import com.branemex.heyi.bean.ShopPageCollectBean;
import com.branemex.heyi.ui.collection.adapter.MyCollectionCommodityAdapter;
import com.branemex.heyi.ui.collection.adapter.MyCollectionShopAdapter;
import com.branemex.heyi.ui.collection.contract.MyCollectionItemContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionItemPresenter extends MyCollectionItemContract.Presenter
        implements MyCollectionCommodityAdapter.MyCollectionCommodityClickListener, MyCollectionShopAdapter.MyCollectionShopClickListener{
    private MyCollectionCommodityAdapter commodityAdapter;
    private MyCollectionShopAdapter shopAdapter;
    /**
     * isRefresh records the mode of the request in flight, so the async callbacks know whether to
     * replace or append and whether to roll back pageNumber; isLastPage comes from the last
     * successful page and blocks further load-more requests.
     */
    private boolean isRefresh = false, isLastPage = false;
    /**
     * 1-based number of the most recently requested page.
     */
    private int pageNumber = 1;
    private List<GoodsPageCollectBean.ListBean> commodityList = new ArrayList<>();
    private List<ShopPageCollectBean.ListBean> shopList = new ArrayList<>();
    /**
     * 1 means goods mode and 2 means shops mode; it stays -1 until init runs.
     */
    private int type = -1;
    /**
     * Adapter position of the row whose cancel request is pending; it is reset to -1 once the
     * response arrives.
     */
    private int lastPosition = -1;

    /**
     * Only the exact name "商品" selects goods mode; any other name, including null, selects shops
     * mode.
     */
    public void init(RecyclerView Rv, String name){
        if("商品".equals(name)){
            type = 1;
            // The listener records the tapped position before firing the cancel request, so the
            // success callback knows which row to remove.
            commodityAdapter = new MyCollectionCommodityAdapter(mContext, R.layout.adapter_search_result, commodityList, new MyCollectionCommodityAdapter.MyCollectionCommodityClickListener() {
                @Override
                public void onCollectionCommodityCancel(View view, int lastPosition, int collectId) {
                    MyCollectionItemPresenter.this.lastPosition = lastPosition;
                    MyCollectionItemPresenter.this.goodsIsCollect(collectId);
                }
            });
            Rv.setAdapter(commodityAdapter);
        }else {
            type = 2;
            shopAdapter = new MyCollectionShopAdapter(mContext, R.layout.adapter_my_collection_shop, shopList, new MyCollectionShopAdapter.MyCollectionShopClickListener() {
                @Override
                public void onCollectionShopCancel(View view, int lastPosition, int collectId) {
                    MyCollectionItemPresenter.this.lastPosition = lastPosition;
                    MyCollectionItemPresenter.this.shopCollectCollectCancel(collectId);
                }
            });
            Rv.setAdapter(shopAdapter);
        }
    }

    /**
     * Returns true when the adapter for the current mode holds zero items.
     */
    public boolean getListItem(){
        boolean isEmpty = false;
        if(type == 1){
            if(commodityAdapter.getItemCount() <=0){
                isEmpty = true;
            }
        }else {
            if(shopAdapter.getItemCount() <=0){
                isEmpty = true;
            }
        }
        return isEmpty;
    }

    @Override
    public void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A load-more after the last page sends no request and only tells the view to finish.
        if(isLastPage && !this.isRefresh){
            mView.finishRefreshingAndLoadmore(isRefresh);
        }else {
            if(this.isRefresh){
                pageNumber = 1;
            }else {
                // The page advances before the request and a failed load-more steps it back. For
                // example, after pages 1 and 2 load, a failed request for 3 leaves pageNumber at
                // 2, so the next load-more asks for 3 again.
                pageNumber++;
            }
            if(type == 1){
                goodsPageCollect();
            }else {
                shopPageCollect();
            }
        }
    }

    @Override
    public void goodsPageCollect() {
        mRxManage.add(mModel.goodsPageCollect(MyUtils.getSessionId(), pageNumber).subscribe(new MyRxSubscriber<GoodsPageCollectBean>(mContext, false){
            @Override
            protected void _onNext(BaseRespose<GoodsPageCollectBean> respose) {
                super._onNext(respose);
                if(respose.success()){
                    // isRefresh is read when the response arrives, not when the request was sent,
                    // so a getData call made while this one is pending changes which branch runs.
                    if(isRefresh){
                        commodityAdapter.setDataList(respose.data.getList());
                    }else {
                        commodityAdapter.addItems(respose.data.getList());
                    }
                    // Updated only on success, so a failed page keeps the previous last-page
                    // state.
                    isLastPage = respose.data.isLastPage();
                }else {
                    // Only a load-more is rolled back; a failed refresh leaves pageNumber at 1.
                    if(!isRefresh){
                        pageNumber--;
                    }
                    mView.showShortToast(respose.desc);
                }
                // The view is told to finish in both branches, and also in _onError, so each
                // response ends the loading state.
                mView.finishRefreshingAndLoadmore(isRefresh);
            }
            @Override
            protected void _onError(String message) {
                super._onError(message);
                if(!isRefresh){
                    pageNumber--;
                }
                mView.finishRefreshingAndLoadmore(isRefresh);
            }
        }));
    }

    @Override
    public void shopPageCollect() {
        // Same flow as goodsPageCollect, run against the shop endpoint and shopAdapter.
        mRxManage.add(mModel.shopPageCollect(MyUtils.getSessionId(), pageNumber).subscribe(new MyRxSubscriber<ShopPageCollectBean>(mContext, false){
            @Override
            protected void _onNext(BaseRespose<ShopPageCollectBean> respose) {
                super._onNext(respose);
                if(respose.success()){
                    if(isRefresh){
                        shopAdapter.setDataList(respose.data.getList());
                    }else {
                        shopAdapter.addItems(respose.data.getList());
                    }
                    isLastPage = respose.data.isLastPage();
                }else {
                    if(!isRefresh){
                        pageNumber--;
                    }
                    mView.showShortToast(respose.desc);
                }
                mView.finishRefreshingAndLoadmore(isRefresh);
            }
            @Override
            protected void _onError(String message) {
                super._onError(message);
                if(!isRefresh){
                    pageNumber--;
                }
                mView.finishRefreshingAndLoadmore(isRefresh);
            }
        }));
    }

    @Override
    public void shopCollectCollectCancel(int collectId) {
        mRxManage.add(mModel.shopCollectCollectCancel(MyUtils.getSessionId(), collectId).subscribe(new MyRxSubscriber(mContext, true){
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
                if(respose.success()){
                    // lastPosition indexes the adapter's current data, so the list must be
                    // unchanged between the tap and this response for the tapped row to be the one
                    // removed.
                    shopAdapter.deletItem(shopAdapter.getDatas().get(lastPosition));
                }
                // Cleared whether or not the cancel succeeded, so the next cancel does not reuse
                // this position.
                lastPosition = -1;
            }
        }));
    }

    @Override
    public void goodsIsCollect(int collectId) {
        mRxManage.add(mModel.goodsIsCollect(MyUtils.getSessionId(), collectId).subscribe(new MyRxSubscriber(mContext, true){
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
                if(respose.success()){
                    // Same removal as the shop cancel, applied to the commodity adapter.
                    commodityAdapter.deletItem(commodityAdapter.getDatas().get(lastPosition));
                }
                lastPosition = -1;
            }
        }));
    }

    @Override
    public void onCollectionShopCancel(View view, int lastPosition, int collectId) {
        this.lastPosition = lastPosition;
        shopCollectCollectCancel(collectId);
    }

    @Override
    public void onCollectionCommodityCancel(View view, int lastPosition, int collectId) {
        this.lastPosition = lastPosition;
        goodsIsCollect(collectId);
    }
}
