/*
 * Drives a paged goods list in a RecyclerView, choosing one of five remote queries from the `into`
 * mode and sending results to a SearchResultAdapter. onStart fetches three filter option lists
 * (goods labels, colours, price labels), which the view reads through getters. The sort and filter
 * setters change fields that each later page request sends. getData picks the page number and
 * dispatches. Each query's subscriber replaces or appends adapter rows, records the last-page
 * flag, steps the page back when a load-more fails, and tells the view to end its refresh or
 * load-more in both the reply and error handlers. init must run before getData, because those
 * callbacks use the adapter it creates.
 */
package com.branemex.heyi.ui.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.GoodsPageBean;
import com.branemex.heyi.bean.GoodsPriceLabelListBean;
import com.branemex.heyi.bean.ListColourLabelBean;
import com.branemex.heyi.bean.ListGoodsLabelBean;
import com.branemex.heyi.ui.home.adapter.SearchResultAdapter;
import com.branemex.heyi.ui.home.contract.SearchResultContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the adapter's listener, so a tap on an item's collect control reaches
 * goodsIsCollect.
 */
public class SearchResultPresneter extends SearchResultContract.Presenter implements SearchResultAdapter.OnMySearchResultListener {

    /**
     * Null until init builds it; every page callback writes into it.
     */
    private SearchResultAdapter adapter;
    private boolean isRefresh = false;        //判断是否是刷新数据
    private boolean isLastPage = false;        //判断是否是最后一页
    private int pageNumber = 1;                //当前页数
    private String mSearchName = "";
    /**
     * These four start at -1 and are sent unchanged with every page query until the view calls the
     * matching setter.
     */
    private int sales = -1;           /*销量排序*/
    private int price = -1;      /*价格排序*/
    private int goodsLabelId = -1;        /*标签ID*/
    private int goodsColour = -1;      /*颜色*/
    /**
     * The price range is sent as empty strings until a setter supplies values.
     */
    private String startPrice = "";   /*开始价格*/
    private String endPrice = "";        /*结束价格*/
    /**
     * These three start empty and are replaced as a whole when their onStart request succeeds, so
     * a getter called earlier returns the empty list.
     */
    private List<ListGoodsLabelBean> listGoodsLabelBeans = new ArrayList<>();
    private List<ListColourLabelBean> listColourLabelBeans = new ArrayList<>();
    private List<GoodsPriceLabelListBean> goodsPriceLabelListBeans = new ArrayList<>();
    /**
     * Backing list handed to the adapter constructor; rows are then changed through the adapter's
     * setDataList and addItems.
     */
    private List<GoodsPageBean.ListBean> list = new ArrayList<>();
    /**
     * Sent with the mode 1 to 4 queries; goodsPageSearch (mode 0) does not send it.
     */
    private String id = "";
    /**
     * Chooses the query in getData; a value outside 0 to 4 makes getData send no request at all.
     */
    private int into = 0;

    // 0:是所有商品 1：某品牌的商品 2：某展位的商品 3：某标签的商品  4:所有品牌商品
    @Override
    public void onStart() {
        // The three option requests run independently; a failed reply, or one with null data,
        // leaves the matching list as it was.
        super.onStart();
        listGoodsLabel();
        listColourLabel();
        goodsPriceLabelList();
    }

    /**
     * Stores the id and mode that later queries use, then binds a new adapter over the shared list
     * and registers this presenter as its listener.
     */
    public void init(RecyclerView recyclerView, String id, int into) {
        this.id = id;
        this.into = into;
        adapter = new SearchResultAdapter(mContext, R.layout.adapter_search_result, list, into, id);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // On the first call the list is empty, so the count is 0 and the view is asked to start
        // its refresh.
        if (adapter.getItemCount() <= 0) {
            mView.startRefresh();
        }
    }

    @Override
    public void getData(boolean isRefresh, String name) {
        this.isRefresh = isRefresh;
        this.mSearchName = name;
        // Once the server has reported the last page, a load-more ends the view's spinner without
        // a request; a refresh always proceeds and goes back to page 1.
        if (isLastPage && !this.isRefresh) {
            mView.finishRefreshingAndLoadmore(isRefresh);
            return;
        }
        // The keyword was stored above, so the page query sends the current name with this page
        // number.
        pageNumber = this.isRefresh ? 1 : pageNumber + 1;

        // Mode 0 sends no id; modes 1 to 4 send the stored id through their own query.
        if (into == 0) {
            goodsPageSearch();
        } else if (into == 1) {
            goodsPage();
        } else if (into == 2) {
            bazaarPageBazaar();
        } else if (into == 3) {
            labelPageGoods();
        } else if (into == 4) {
            brandiPageSearch();
        }
    }

    @Override
    public void listGoodsLabel() {
        // The subscription is added to mRxManage together with the presenter's other requests.
        mRxManage.add(mModel.listGoodsLabel()
                .subscribe(new MyRxSubscriber<List<ListGoodsLabelBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<List<ListGoodsLabelBean>> respose) {
                        super._onNext(respose);
                        // Only a successful reply with non-null data replaces the label list.
                        if (respose.success() && respose.data != null) {
                            setListGoodsLabelBeans(respose.data);
                        }
                    }
                }));
    }

    @Override
    public void listColourLabel() {
        mRxManage.add(mModel.listColourLabel()
                .subscribe(new MyRxSubscriber<List<ListColourLabelBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<List<ListColourLabelBean>> respose) {
                        super._onNext(respose);
                        // Same rule as the goods labels: an unsuccessful or empty reply keeps the
                        // current colour list.
                        if (respose.success() && respose.data != null) {
                            setListColourLabelBeans(respose.data);
                        }
                    }
                }));
    }

    @Override
    public void goodsPriceLabelList() {
        mRxManage.add(mModel.goodsPriceLabelList()
                .subscribe(new MyRxSubscriber<List<GoodsPriceLabelListBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<List<GoodsPriceLabelListBean>> respose) {
                        super._onNext(respose);
                        // Same rule for the price labels.
                        if (respose.success() && respose.data != null) {
                            setGoodsPriceLabelListBeans(respose.data);
                        }
                    }
                }));
    }

    /**
     * Sends the session id, page, keyword, stored id and every sort and filter field; the reply
     * handling below is repeated in the other three paged queries.
     */
    @Override
    public void goodsPage() {
        //品牌商品
        mRxManage.add(mModel.goodsPage(MyUtils.getSessionId(), pageNumber, mSearchName, id, sales, price, goodsLabelId, goodsColour, startPrice, endPrice)
                .subscribe(new MyRxSubscriber<GoodsPageBean>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<GoodsPageBean> respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            // A refresh replaces all rows, while a load-more appends to them.
                            if (isRefresh) {
                                // A null data object becomes an empty list, so a refresh with no
                                // data still clears the old rows.
                                adapter.setDataList(respose.data == null ? new ArrayList<GoodsPageBean.ListBean>() : respose.data.getList());
                                // The no-result state is shown when data, its list, or the list's
                                // contents are missing, and is cleared otherwise.
                                if (respose.data == null || respose.data.getList() == null || respose.data.getList().size() <= 0) {
                                    mView.noResult(true);
                                } else {
                                    mView.noResult(false);
                                }
                            } else {
                                adapter.addItems(respose.data.getList());
                            }
                            // The last-page flag changes only when data is present; otherwise it
                            // keeps its previous value.
                            if (respose.data != null) isLastPage = respose.data.isLastPage();
                        } else {
                            // A failed refresh shows the no-result state, and a failed load-more
                            // undoes the page increment made in getData; both show the server's
                            // message.
                            if (isRefresh) {
                                mView.noResult(true);
                            }
                            if (!isRefresh) pageNumber--;
                            mView.showShortToast(respose.desc);
                        }
                        // Runs for success and failure alike, so the view's spinner always stops
                        // once a reply arrives.
                        mView.finishRefreshingAndLoadmore(isRefresh);
                    }

                    @Override
                    protected void _onError(String message) {
                        // On an error the rows and no-result state are left as they were; only the
                        // page number is rolled back for a load-more, and the spinner is ended.
                        super._onError(message);
                        if (!isRefresh) pageNumber--;
                        mView.finishRefreshingAndLoadmore(isRefresh);
                    }
                }));
    }

    @Override
    public void bazaarPageBazaar() {
        //展位商品
        mRxManage.add(mModel.bazaarPageBazaar(MyUtils.getSessionId(), pageNumber, mSearchName, id, sales, price, goodsLabelId, goodsColour, startPrice, endPrice)
                .subscribe(new MyRxSubscriber<GoodsPageBean>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<GoodsPageBean> respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            if (isRefresh) {
                                adapter.setDataList(respose.data == null ? new ArrayList<GoodsPageBean.ListBean>() : respose.data.getList());
                                if (respose.data == null || respose.data.getList() == null || respose.data.getList().size() <= 0) {
                                    mView.noResult(true);
                                } else {
                                    mView.noResult(false);
                                }
                            } else {
                                adapter.addItems(respose.data.getList());
                            }
                            if (respose.data != null) isLastPage = respose.data.isLastPage();
                        } else {
                            if (isRefresh) {
                                mView.noResult(true);
                            }
                            if (!isRefresh) pageNumber--;
                            mView.showShortToast(respose.desc);
                        }
                        mView.finishRefreshingAndLoadmore(isRefresh);
                    }

                    @Override
                    protected void _onError(String message) {
                        super._onError(message);
                        if (!isRefresh) pageNumber--;
                        mView.finishRefreshingAndLoadmore(isRefresh);
                    }
                }));
    }

    @Override
    public void labelPageGoods() {
        //标签商品
        mRxManage.add(mModel.labelPageGoods(MyUtils.getSessionId(), pageNumber, mSearchName, id, sales, price, goodsLabelId, goodsColour, startPrice, endPrice)
                .subscribe(new MyRxSubscriber<GoodsPageBean>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<GoodsPageBean> respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            if (isRefresh) {
                                adapter.setDataList(respose.data == null ? new ArrayList<GoodsPageBean.ListBean>() : respose.data.getList());
                                if (respose.data == null || respose.data.getList() == null || respose.data.getList().size() <= 0) {
                                    mView.noResult(true);
                                } else {
                                    mView.noResult(false);
                                }
                            } else {
                                adapter.addItems(respose.data.getList());
                            }
                            if (respose.data != null) isLastPage = respose.data.isLastPage();
                        } else {
                            if (isRefresh) {
                                mView.noResult(true);
                            }
                            if (!isRefresh) pageNumber--;
                            mView.showShortToast(respose.desc);
                        }
                        mView.finishRefreshingAndLoadmore(isRefresh);
                    }

                    @Override
                    protected void _onError(String message) {
                        super._onError(message);
                        if (!isRefresh) pageNumber--;
                        mView.finishRefreshingAndLoadmore(isRefresh);
                    }
                }));
    }

    @Override
    public void goodsPageSearch() {
        //所有商品
        mRxManage.add(mModel.goodsPageSearch(MyUtils.getSessionId(), pageNumber, mSearchName, sales, price, goodsLabelId, goodsColour, startPrice, endPrice)
                .subscribe(new MyRxSubscriber<GoodsPageBean>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<GoodsPageBean> respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            if (isRefresh) {
                                adapter.setDataList(respose.data == null ? new ArrayList<GoodsPageBean.ListBean>() : respose.data.getList());
                                if (respose.data == null || respose.data.getList() == null || respose.data.getList().size() <= 0) {
                                    mView.noResult(true);
                                } else {
                                    mView.noResult(false);
                                }
                            } else {
                                adapter.addItems(respose.data.getList());
                            }
                            if (respose.data != null) isLastPage = respose.data.isLastPage();
                        } else {
                            if (isRefresh) {
                                mView.noResult(true);
                            }
                            if (!isRefresh) pageNumber--;
                            mView.showShortToast(respose.desc);
                        }
                        mView.finishRefreshingAndLoadmore(isRefresh);
                    }

                    @Override
                    protected void _onError(String message) {
                        super._onError(message);
                        if (!isRefresh) pageNumber--;
                        mView.finishRefreshingAndLoadmore(isRefresh);
                    }
                }));
    }

    @Override
    public void brandiPageSearch() {
        //所有品牌商品
        mRxManage.add(mModel.brandiPageSearch(MyUtils.getSessionId(), pageNumber, mSearchName, sales, price, goodsLabelId, id, goodsColour, startPrice, endPrice)
                .subscribe(new MyRxSubscriber<GoodsPageBean>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<GoodsPageBean> respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            if (isRefresh) {
                                adapter.setDataList(respose.data == null ? new ArrayList<GoodsPageBean.ListBean>() : respose.data.getList());
                                if (respose.data == null || respose.data.getList() == null || respose.data.getList().size() <= 0) {
                                    mView.noResult(true);
                                } else {
                                    mView.noResult(false);
                                }
                            } else {
                                adapter.addItems(respose.data.getList());
                            }
                            // The last-page rule is the same as in goodsPage.
                            if (respose.data != null) isLastPage = respose.data.isLastPage();
                        } else {
                            if (isRefresh) {
                                mView.noResult(true);
                            }
                            if (!isRefresh) pageNumber--;
                            mView.showShortToast(respose.desc);
                        }
                        mView.finishRefreshingAndLoadmore(isRefresh);
                    }

                    @Override
                    protected void _onError(String message) {
                        super._onError(message);
                        if (!isRefresh) pageNumber--;
                        mView.finishRefreshingAndLoadmore(isRefresh);
                    }
                }));
    }


    @Override
    public void goodsIsCollect(int id) {
        // Sends the tapped item's id and shows the server's message whatever the result; no
        // adapter row or local field is updated here.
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
        // Only the id is forwarded; the view and position are not used.
        goodsIsCollect(id);
    }

    /**
     * The view reads this list after the onStart request completes; it is a reference to the
     * field, not a copy.
     */
    public List<ListGoodsLabelBean> getListGoodsLabelBeans() {
        return listGoodsLabelBeans;
    }

    public void setListGoodsLabelBeans(List<ListGoodsLabelBean> listGoodsLabelBeans) {
        this.listGoodsLabelBeans = listGoodsLabelBeans;
    }

    public List<ListColourLabelBean> getListColourLabelBeans() {
        return listColourLabelBeans;
    }

    public void setListColourLabelBeans(List<ListColourLabelBean> listColourLabelBeans) {
        this.listColourLabelBeans = listColourLabelBeans;
    }

    public List<GoodsPriceLabelListBean> getGoodsPriceLabelListBeans() {
        return goodsPriceLabelListBeans;
    }

    public void setGoodsPriceLabelListBeans(List<GoodsPriceLabelListBean> goodsPriceLabelListBeans) {
        this.goodsPriceLabelListBeans = goodsPriceLabelListBeans;
    }

    public int getSales() {
        return sales;
    }

    /**
     * Setting a sort or filter does not reload anything; the new value goes out with the next page
     * request, so the caller must start a refresh to apply it.
     */
    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Takes effect on the next getData call, like the other setters.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public int getGoodsLabelId() {
        return goodsLabelId;
    }

    /**
     * The label id filter is sent with every page query from then on.
     */
    public void setGoodsLabelId(int goodsLabelId) {
        this.goodsLabelId = goodsLabelId;
    }

    public int getGoodsColour() {
        return goodsColour;
    }

    /**
     * The colour filter is sent with every page query from then on.
     */
    public void setGoodsColour(int goodsColour) {
        this.goodsColour = goodsColour;
    }

    public String getStartPrice() {
        return startPrice;
    }

    /**
     * The string is sent as given; this presenter does no parsing or range check.
     */
    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getEndPrice() {
        return endPrice;
    }

    /**
     * The string is sent as given, with no check against startPrice.
     */
    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }
}
