/*
 * Pages through the quick supply list into a RecyclerView and handles the goods detail and cart
 * requests. init attaches the adapter and loads page 1 when it has no rows. getData drives
 * pull-to-refresh, which resets to page 1 and replaces the rows, and load-more, which goes to the
 * next page and appends rows. quickSupplyList reads the isRefresh and pageNumber values set there.
 * A failed load-more undoes its page step, and every outcome tells the view to stop refreshing or
 * loading.
 */
package com.branemex.heyi.ui.order.presenter;

import android.support.v7.widget.RecyclerView;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.GoodsDetailBean;
import com.branemex.heyi.bean.QuickSupplyBean;
import com.branemex.heyi.ui.order.adapter.QuickSupplyOrderItemAdapter;
import com.branemex.heyi.ui.order.contract.QuickSupplyContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class QuickSupplyPresenter extends QuickSupplyContract.Presenter {
    private QuickSupplyOrderItemAdapter adapter;
    /**
     * isRefresh is set by getData and read by the reply of the request in flight; isLastPage is
     * recomputed from each successful reply.
     */
    private boolean isRefresh = false, isLastPage = false;
    private GoodsDetailBean goodsDetailBean;
    /**
     * Pages are numbered from 1, and this always holds the page last requested.
     */
    private int pageNumber = 1;
    private List<QuickSupplyBean.ListBean>list = new ArrayList<>();
    public void init(RecyclerView rv, QuickSupplyOrderItemAdapter.MyOrderItemListener listener) {
        adapter = new QuickSupplyOrderItemAdapter(mContext,list,listener);
        rv.setAdapter(adapter);
        // Fetches only when the adapter has no rows. isRefresh is still false then, so page 1's
        // rows are appended to the empty list.
        if(adapter.getItemCount()<=0){
            quickSupplyList();
        }
    }
    public void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Once the last page is reached, load-more sends no request and only ends the loading
        // state; a refresh is always allowed.
        if (isLastPage && !this.isRefresh) {
            mView.finishRefreshingAndLoadmore(isRefresh);
        } else {
            if (!this.isRefresh) {
                // For example, on page 2 a load-more asks for page 3, while a refresh goes back to
                // page 1 whatever the current page.
                pageNumber++;
            }
            pageNumber = this.isRefresh ? 1 : pageNumber;
            quickSupplyList();
        }
    }

    @Override
    public void quickSupplyList() {
            mRxManage.add(((QuickSupplyContract.Model) mModel).
                    quickSupplyList(MyUtils.getSessionId(), pageNumber)
                    .subscribe(new MyRxSubscriber<QuickSupplyBean>(mContext, false) {
                        @Override
                        protected void _onNext(BaseRespose<QuickSupplyBean> respose) {
                            super._onNext(respose);
                            if (respose.success()) {
                                if ( isRefresh) {
                                    adapter.setDataList(respose.data.getList());
                                } else {
                                    adapter.addItems(respose.data.getList());
                                }
                                // For example, with totalPage 3, reaching page 3 marks the list as
                                // finished so later load-mores stop.
                                isLastPage = pageNumber >= respose.data.getTotalPage();
                            } else {
                                if (!isRefresh) {
                                    // Undoes the load-more step so the next attempt asks for the
                                    // same page again.
                                    pageNumber--;
                                }
                                mView.showShortToast(respose.desc);
                            }
                            // Runs on success and failure alike so the refresh or load-more
                            // indicator always stops.
                            mView.finishRefreshingAndLoadmore(isRefresh);
                        }

                        @Override
                        protected void _onError(String msg) {
                            super._onError(msg);
                            if (!isRefresh) {
                                // A network or parse error rolls the page back in the same way as
                                // a failed reply.
                                pageNumber--;
                            }
                            mView.finishRefreshingAndLoadmore(isRefresh);
                        }
                    }));
    }

    @Override
    public void goodsDetail(int goodsId) {
        mRxManage.add(((QuickSupplyContract.Model) mModel).
                goodsDetail(MyUtils.getSessionId(), goodsId)
                .subscribe(new MyRxSubscriber<GoodsDetailBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose<GoodsDetailBean> respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            // Cached for getGoodsDetailBean; a failed reply keeps the previous
                            // value and shows nothing.
                            goodsDetailBean = respose.data;
                            mView.setData(respose.data);
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        super._onError(msg);
                    }
                }));
    }

    @Override
    public void cartAdd(String goodsId, String goods, String buy_number, String price, String spec, String remark) {
        mRxManage.add(((QuickSupplyContract.Model) mModel).
                cartAdd(MyUtils.getSessionId(), goodsId, goods, buy_number, price, spec, remark)
                .subscribe(new MyRxSubscriber(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        super._onNext(respose);
                        mView.showShortToast(respose.desc);
                        if (respose.success()) {
                            // Requests the new cart count and opens the cart without waiting for
                            // that count to arrive.
                            cartGetNumber();
                            mView.startShoppingCart();
                        }
                    }
                }));
    }

    /**
     * 获取购物车数量
     */
    @Override
    public void cartGetNumber() {
        mRxManage.add(((QuickSupplyContract.Model) mModel).cartGetNumber(MyUtils.getSessionId())
                .subscribe(new MyRxSubscriber<Integer>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<Integer> respose) {
                        super._onNext(respose);
                        // A failed reply or a missing count shows 0 instead of leaving the old
                        // badge.
                        if (respose.success() && respose.data != null) {
                            mView.setShoppingCartCount(respose.data);
                        } else {
                            mView.setShoppingCartCount(0);
                        }
                    }
                }));
    }

    public GoodsDetailBean getGoodsDetailBean() {
        return goodsDetailBean;
    }
}
