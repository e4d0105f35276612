/*
 * Presenter for a paged goods list whose data source is chosen by the into value passed to init.
 * init attaches an adapter over the presenter's list to the recycler view, asks the view to
 * refresh if that adapter is empty, and starts a countdown when into is 1. getData sets the page
 * number and calls one of three model queries, each sending the session id, the id and the same
 * sort and filter fields. Each reply replaces or extends the adapter's items, records isLastPage
 * and ends the view's refresh or load-more state. onStart separately loads goods, colour and price
 * label lists into fields that callers read through the getters.
 */
package com.branemex.heyi.ui.home.presenter;

import android.os.CountDownTimer;
import android.view.View;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.GoodsPageBean;
import com.branemex.heyi.bean.GoodsPriceLabelListBean;
import com.branemex.heyi.bean.ListColourLabelBean;
import com.branemex.heyi.bean.ListGoodsLabelBean;
import com.branemex.heyi.ui.home.adapter.SearchResultAdapter;
import com.branemex.heyi.ui.home.contract.SpecialFieldContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's listener so that item clicks inside the list come back here as collect
 * requests.
 */
public class SpecialFieldPresenter extends SpecialFieldContract.Presenter implements SearchResultAdapter.OnMySearchResultListener {
    private SearchResultAdapter adapter;//适配器对象
    private boolean isRefresh = false;//是否是刷新
    private boolean isLastPage = false;//是否是最后一页
    /**
     * One-based page counter: getData raises it before a request, and the reply handlers lower it
     * again when a load-more fails.
     */
    private int pageNumber = 1;//页数
    private List<GoodsPageBean.ListBean> list = new ArrayList<>();//数据集合
    private CountDownTimer countDownTimer;//倒计时
    /**
     * Selects the list endpoint. 1 is the timed sale list, 2 is all goods and 3 is label goods;
     * any other value makes getData finish at once without a request.
     */
    private int into=0;
    private String id="";
    /**
     * These filters are sent to every list query exactly as stored, including the -1 and
     * empty-string defaults.
     */
    private int sales=-1;//-1未选择
    private int price=-1;//-1未选择
    private int goodsLabelId=-1;//商品标签Id -1 未选择
    private int goodsColour=-1;//商品颜色标签 -1 未选择
    private String startPrice="";
    private String endPrice="";

    private List<ListGoodsLabelBean> listGoodsLabelBeans = new ArrayList<>();
    private List<ListColourLabelBean> listColourLabelBeans = new ArrayList<>();
    private List<GoodsPriceLabelListBean> goodsPriceLabelListBeans = new ArrayList<>();

    @Override
    public void onStart() {
        // The three label lists are fetched on every start, whatever the into value, and
        // independently of the goods list.
        super.onStart();
        listGoodsLabel();
        listColourLabel();
        goodsPriceLabelList();
    }

    /**
     * 初始化数据
     *
     * @param rv
     */
    public void init(MyRecyclerView rv, int into, String id) {
        this.id=id;
        this.into=into;
        // The adapter is built over the same list object the presenter holds, and also receives
        // into and id.
        adapter = new SearchResultAdapter(mContext, R.layout.adapter_search_result, list, into, id);
        adapter.setListener(this);
        rv.setAdapter(adapter);
        // Only an empty adapter triggers a refresh, so a list that already holds items is not
        // reloaded here.
        if (adapter.getItemCount() <= 0) mView.startRefresh();
        // Only the timed sale list (into == 1) has a countdown; its finish also reloads the first
        // page.
        if(into==1){
            initTime();
        }
    }

    /**
     * 获取数据
     *
     * @param isRefresh 是否是刷新
     */
    @Override
    public void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // On the last page a load-more sends no request and only stops the view's loading state; a
        // refresh always goes through.
        if (isLastPage && !this.isRefresh) {//说明已经是最后一页，并且不是刷新
            mView.finishRefreshingAndLoadmore(isRefresh);
        } else {
            // Refresh resets to page 1, and load-more pre-increments, so page 3 becomes 4 before
            // the request goes out.
            pageNumber = this.isRefresh ? 1 : ++pageNumber;
            if(into==1){
                goodsPage();
            }else if(into==2){
                bazaarPageBazaar();
            }else if(into==3){
                labelPageGoods();
            }else{
                mView.finishRefreshingAndLoadmore(isRefresh);
            }
        }
    }

    @Override
    public void cancelAllTimers() {
        // Only the countdown is cancelled here; requests held in mRxManage are not touched.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    /**
     * 特卖场商品列表
     */
    @Override
    public void goodsPage() {
        // All current filter fields go with the request, so setters called earlier take effect on
        // this call.
        mRxManage.add(mModel.goodsPage(MyUtils.getSessionId(),pageNumber,id,sales,price,goodsLabelId,goodsColour,startPrice,endPrice).subscribe(new MyRxSubscriber<GoodsPageBean>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<GoodsPageBean> respose) {
                super._onNext(respose);
                if (respose.success()) {
                    // The branch reads the isRefresh field as it stands when the reply arrives: a
                    // refresh replaces the items and a load-more appends to them.
                    if (isRefresh) {
                        adapter.setDataList(respose.data.getList());
                    } else {
                        adapter.addItems(respose.data.getList());
                    }
                    // isLastPage changes only on a successful reply; a failed reply leaves the
                    // earlier value for the next getData check.
                    isLastPage = respose.data.isLastPage();
                } else {
                    // Undoing the pre-increment lets the next load-more ask for the same page
                    // again. A refresh stays at 1.
                    if (!isRefresh) pageNumber--;
                    mView.showShortToast(respose.desc);
                }
                // Called on success and on a failure reply alike, so the view's spinner always
                // stops.
                mView.finishRefreshingAndLoadmore(isRefresh);
            }

            @Override
            protected void _onError(String desc) {
                super._onError(desc);
                // A transport error rolls the page back the same way as a failure reply, then ends
                // the loading state.
                if (!isRefresh) pageNumber--;
                mView.finishRefreshingAndLoadmore(isRefresh);
            }
        }));
    }

    /**
     * 查看所有商品列表
     */
    @Override
    public void bazaarPageBazaar() {
        // Same reply handling as goodsPage, including the page rollback, but calls the all-goods
        // endpoint.
        mRxManage.add(mModel.bazaarPageBazaar(MyUtils.getSessionId(),pageNumber,id,sales,price,goodsLabelId,goodsColour,startPrice,endPrice).subscribe(new MyRxSubscriber<GoodsPageBean>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<GoodsPageBean> respose) {
                super._onNext(respose);
                if (respose.success()) {
                    if (isRefresh) {
                        adapter.setDataList(respose.data.getList());
                    } else {
                        adapter.addItems(respose.data.getList());
                    }
                    isLastPage = respose.data.isLastPage();
                } else {
                    if (!isRefresh) pageNumber--;
                    mView.showShortToast(respose.desc);
                }
                mView.finishRefreshingAndLoadmore(isRefresh);
            }

            @Override
            protected void _onError(String desc) {
                super._onError(desc);
                if (!isRefresh) pageNumber--;
                mView.finishRefreshingAndLoadmore(isRefresh);
            }
        }));
    }

    /**
     * 标签分类列表商品
     */
    @Override
    public void labelPageGoods() {
        // Same reply handling as goodsPage, but calls the label goods endpoint.
        mRxManage.add(mModel.labelPageGoods(MyUtils.getSessionId(),pageNumber,id,sales,price,goodsLabelId,goodsColour,startPrice,endPrice).subscribe(new MyRxSubscriber<GoodsPageBean>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<GoodsPageBean> respose) {
                super._onNext(respose);
                if (respose.success()) {
                    if (isRefresh) {
                        adapter.setDataList(respose.data.getList());
                    } else {
                        adapter.addItems(respose.data.getList());
                    }
                    isLastPage = respose.data.isLastPage();
                } else {
                    if (!isRefresh) pageNumber--;
                    mView.showShortToast(respose.desc);
                }
                mView.finishRefreshingAndLoadmore(isRefresh);
            }

            @Override
            protected void _onError(String desc) {
                super._onError(desc);
                if (!isRefresh) pageNumber--;
                mView.finishRefreshingAndLoadmore(isRefresh);
            }
        }));
    }

    /**
     * 获取商品标签
     */
    @Override
    public void listGoodsLabel() {
        // The list is stored only on a successful reply with non-null data; otherwise the earlier
        // list, empty at first, stays in place.
        mRxManage.add(mModel.listGoodsLabel().subscribe(new MyRxSubscriber<List<ListGoodsLabelBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<List<ListGoodsLabelBean>> respose) {
                super._onNext(respose);
                if (respose.success()){
                    if (respose.data != null){
                        setListGoodsLabelBeans(respose.data);
                    }
                }
            }
        }));
    }

    /**
     * 获取商品颜色标签
     */
    @Override
    public void listColourLabel() {
        // Same rule as the goods labels: a failed or empty reply keeps the previous colour list.
        mRxManage.add(mModel.listColourLabel().subscribe(new MyRxSubscriber<List<ListColourLabelBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<List<ListColourLabelBean>> respose) {
                super._onNext(respose);
                if (respose.success()){
                    if (respose.data != null){
                        setListColourLabelBeans(respose.data);
                    }
                }
            }
        }));
    }

    /**
     * 获取商品价格标签
     */
    @Override
    public void goodsPriceLabelList() {
        // Same rule as the other label lists: a failed or empty reply keeps the previous price
        // labels.
        mRxManage.add(mModel.goodsPriceLabelList().subscribe(new MyRxSubscriber<List<GoodsPriceLabelListBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<List<GoodsPriceLabelListBean>> respose) {
                super._onNext(respose);
                if (respose.success()){
                    if (respose.data != null){
                        setGoodsPriceLabelListBeans(respose.data);
                    }
                }
            }
        }));
    }

    /**
     * 收藏商品
     * @param goodsId
     */
    @Override
    public void goodsIsCollect(int goodsId) {
        // The reply's desc is shown whether or not the request succeeded, and the list is not
        // reloaded afterwards.
        mRxManage.add(mModel.goodsIsCollect(MyUtils.getSessionId(), goodsId).subscribe(new MyRxSubscriber(mContext, false) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
            }
        }));
    }

    /**
     * 点赞
     * @param view
     * @param position
     * @param goodsId
     */
    @Override
    public void onFabulousClick(View view, int position, int goodsId) {
        // Forwards only the goods id to the collect request.
        goodsIsCollect(goodsId);
    }

    /**
     * 初始化显示时间
     */
    private void initTime() {
        // Remaining time in milliseconds. Zero or less skips the timer and reloads straight away
        // with a zeroed title.
        long timeMillis= MyUtils.getTimeRubbing();
        if (null != countDownTimer) {
            // Cancelling first prevents two timers from updating the title when init runs again.
            countDownTimer.cancel();
        }
        if (timeMillis>0){
            // Ticks once per second. For 3725000 ms left, secondsTotal is 3725, so hour is 1,
            // minutes 2 and seconds 5, shown as "01", "02", "05".
            countDownTimer =new CountDownTimer(timeMillis,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //总秒数
                    long secondsTotal = millisUntilFinished / 1000;
                    //小时
                    int hour = (int) (secondsTotal / 60 / 60);
                    //分钟
                    int minutes = (int) (secondsTotal / 60 % 60);
                    //秒
                    int seconds = (int) (secondsTotal % 60);

                    mView.setTitleTime(addZeroPrefix(hour), addZeroPrefix(minutes), addZeroPrefix(seconds));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the first page is fetched again and the title shows
                    // zeros.
                    getData(true);
                    mView.setTitleTime("00","00","00");
                }
            }.start();
        }else{
            getData(true);
            mView.setTitleTime("00","00","00");
        }
    }

    /**
     * 补0
     *
     * @param time
     * @return 如果是一位前面补0
     */
    private String addZeroPrefix(int time) {
        String prefix = "";
        // Pads one-digit values only: 7 becomes "07", 12 stays "12", and hours of 100 or more keep
        // all their digits.
        if ((time + "").length() <= 1) {
            prefix = "0";
        }
        return prefix + time;
    }

    public List<ListGoodsLabelBean> getListGoodsLabelBeans() {
        return listGoodsLabelBeans;
    }

    /**
     * Replaces the stored reference with the list from the reply; nothing here refreshes the view.
     */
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSales() {
        return sales;
    }

    /**
     * This and the other filter setters only store the value; the next getData call sends it.
     */
    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getGoodsLabelId() {
        return goodsLabelId;
    }

    public void setGoodsLabelId(int goodsLabelId) {
        this.goodsLabelId = goodsLabelId;
    }

    public int getGoodsColour() {
        return goodsColour;
    }

    public void setGoodsColour(int goodsColour) {
        this.goodsColour = goodsColour;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }
}
