/*
 * Loads and shows the tracking steps of one order. init binds an adapter over an empty list and
 * fetches data when the adapter has no items. getData chooses between refresh and load-more.
 * orderPageLogistics parses the String payload with Gson and passes the traces to the adapter.
 * Every reply, including errors, ends the view's refresh or load-more indicator.
 */
package com.branemex.heyi.ui.order.presenter;

import android.support.v7.widget.RecyclerView;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.PageLogisticsBean;
import com.branemex.heyi.ui.order.adapter.LookLogisticsAdapter;
import com.branemex.heyi.ui.order.contract.LookLogisticsContract;
import com.branemex.heyi.utils.MyUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class LookLogisticsPresenter extends LookLogisticsContract.Presenter {
    private LookLogisticsAdapter adapter;
    /**
     * Holds the mode of the latest getData call so the async callbacks can pass it on. The
     * callback reads this field when the reply arrives, so a newer getData call changes the value
     * it reports.
     */
    private boolean isRefresh = false;
    private boolean isLastPage = false;
    private int pageNumber = 1;
    private List<PageLogisticsBean.TracesBean> list = new ArrayList<>();
    private int sumOrderId = -1;

    public void init(RecyclerView wLookLogisticsList, int sumOrderId) {
        this.sumOrderId = sumOrderId;
        adapter = new LookLogisticsAdapter(mContext,R.layout.adapter_look_logistics,list);
        wLookLogisticsList.setAdapter(adapter);
        //获取数据
        if(adapter.getItemCount() <= 0){
            getData(true);
        }
    }

    @Override
    public void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Once the last page is reached, a load-more only closes the indicator and sends no
        // request.
        if(isLastPage && !this.isRefresh){
            mView.finishRefreshingAndLoadmore(isRefresh);
        }else{
            // A refresh restarts at page 1, while a load-more advances the page, for example from
            // 1 to 2.
            pageNumber = this.isRefresh ? 1 : pageNumber+1;
            orderPageLogistics();
        }
    }

    //获取订单物流数据
    @Override
    public void orderPageLogistics() {
        mRxManage.add(mModel.orderPageLogistics(MyUtils.getSessionId(),sumOrderId).subscribe(new MyRxSubscriber<String>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<String> bean) {
                super._onNext(bean);
                if(bean.success() && bean.data != null){
                    try{
                        Gson gson = new Gson();
                        // If the data is malformed, the JsonSyntaxException is caught and the list
                        // stays as it was, but the indicator below still closes.
                        PageLogisticsBean data = gson.fromJson(bean.data, PageLogisticsBean.class);
                        if(data != null){
                            adapter.setDataList(data.getTraces());
                        }
                    }catch (JsonSyntaxException e){

                    }
                }else{
                    mView.showShortToast(bean.desc);
                }
                mView.finishRefreshingAndLoadmore(isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.finishRefreshingAndLoadmore(isRefresh);
            }
        }));
    }
}
