/*
 * Loads one shop's goods page by page into a SearchResultAdapter and shows whether the shop is
 * collected. init stores the shop id, builds the adapter with mode 2 and the id as text, starts a
 * refresh if the list is empty, and requests the collect state, which goes to the view. getData
 * resets to page 1 or moves ahead one page, skipping the request once the last page is known.
 * goodsPageShop replaces or appends rows and steps the page back when a load-more fails. The
 * collect and cancel calls only show the server's message.
 */
package com.branemex.heyi.ui.home.presenter;

import android.view.View;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.GoodsPageBean;
import com.branemex.heyi.bean.ShopCollectGetBean;
import com.branemex.heyi.ui.home.adapter.SearchResultAdapter;
import com.branemex.heyi.ui.home.contract.ShopDetailsContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsPresenter extends ShopDetailsContract.Presenter implements SearchResultAdapter.OnMySearchResultListener {

    private SearchResultAdapter adapter;
    private boolean isRefresh = false;        //判断是否是刷新数据
    private boolean isLastPage = false;        //判断是否是最后一页
    private int pageNumber = 1;                //当前页数
    /**
     * Starts at 1 and is overwritten by init, which must run before any request.
     */
    private int shopId = 1;
    private List<GoodsPageBean.ListBean> list = new ArrayList<>();


    @Override
    public void onStart() {
        super.onStart();
    }

    public void init(MyRecyclerView recyclerView, int shopId) {
        this.shopId = shopId;
        // Passes mode 2 and the shop id as a string, the same pair the search presenter uses for
        // its mode 2.
        adapter = new SearchResultAdapter(mContext, R.layout.adapter_search_result, list, 2, "" + shopId);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        if (adapter.getItemCount() <= 0) {
            mView.startRefresh();
        }
        // The collect state is requested on every init, separately from the page loads.
        shopCollectGet();
    }

    @Override
    public void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Same paging rule as the search presenter: a load-more after the last page only ends the
        // view's spinner.
        if (isLastPage && !this.isRefresh) {
            mView.finishRefreshingAndLoadmore(isRefresh);
            return;
        }
        pageNumber = this.isRefresh ? 1 : pageNumber + 1;
        goodsPageShop();
    }

    @Override
    public void goodsPageShop() {
        mRxManage.add(mModel.goodsPageShop(MyUtils.getSessionId(), pageNumber, shopId)
                .subscribe(new MyRxSubscriber<GoodsPageBean>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<GoodsPageBean> respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            if (isRefresh) {
                                // A refresh replaces all rows, and unlike the search presenter no
                                // empty-result state is shown here.
                                adapter.setDataList(respose.data.getList());
                            } else {
                                adapter.addItems(respose.data.getList());
                            }
                            // Later load-mores are skipped once the server marks this page as the
                            // last one.
                            isLastPage = respose.data.isLastPage();
                        } else {
                            // Undoes the increment from getData so the same page is asked for
                            // again.
                            if (!isRefresh) {
                                pageNumber--;
                            }
                            mView.showShortToast(respose.desc);
                        }
                        mView.finishRefreshingAndLoadmore(isRefresh);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors leave the rows unchanged and only roll back a load-more's page.
                        super._onError(message);
                        if (!isRefresh) {
                            pageNumber--;
                        }
                        mView.finishRefreshingAndLoadmore(isRefresh);
                    }
                }));
    }

    @Override
    public void shopCollectCollectCancel() {
        // The view's collect display is not refreshed here; only the server message is shown.
        mRxManage.add(mModel.shopCollectCollectCancel(MyUtils.getSessionId(), shopId)
                .subscribe(new MyRxSubscriber(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        super._onNext(respose);
                        mView.showShortToast(respose.desc);
                    }
                }));
    }

    @Override
    public void shopCollectGet() {
        mRxManage.add(mModel.shopCollectGet(MyUtils.getSessionId(), shopId)
                .subscribe(new MyRxSubscriber<ShopCollectGetBean>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<ShopCollectGetBean> respose) {
                        super._onNext(respose);
                        // The view gets the collect state only when the reply succeeds.
                        if (respose.success()) {
                            mView.setShopCollect(respose.data);
                        }
                    }
                }));
    }

    @Override
    public void goodsIsCollect(int id) {
        mRxManage.add(mModel.goodsIsCollect(MyUtils.getSessionId(), id)
                .subscribe(new MyRxSubscriber(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        super._onNext(respose);
                        mView.showShortToast(respose.desc);
                    }
                }));
    }

    @Override
    public void onFabulousClick(View view, int position, int id) {
        // Only the item id is used; the view and position are ignored.
        goodsIsCollect(id);
    }
}
