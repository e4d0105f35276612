/*
 * Drives one tab of the coupon list. init picks the coupon type from the tab name and attaches the
 * adapter. getData turns a refresh or load-more request into a page number and calls
 * discountPageUser. On success, the adapter list is replaced or extended and isLastPage is
 * updated; a failed load-more rolls the page number back.
 */
package com.branemex.heyi.ui.collection.presenter;

import android.support.v7.widget.RecyclerView;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.DiscountPageUserBean;
import com.branemex.heyi.ui.collection.adapter.MyCouponItemAdapter;
import com.branemex.heyi.ui.collection.contract.MyCouponItemContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCouponItemPresenter extends MyCouponItemContract.Presenter{
    private MyCouponItemAdapter adapter;
    private boolean isRefresh = false, isLastPage = false;
    private int pageNumber = 1;
    private List<DiscountPageUserBean.ListBean> list = new ArrayList<>();
    /**
     * 0 for the "未使用" tab and 1 for any other name; it is sent unchanged as the request's type
     * value.
     */
    private int type = 0;
    /**
     * 初始化
     * @param rv Rv
     */
    public void init(RecyclerView rv, String name){
        if("未使用".equals(name)){
            type = 0;
        }else {
            type = 1;
        }
        // The tab name is also handed to the adapter along with the list.
        adapter = new MyCouponItemAdapter(mContext, R.layout.adapter_my_coupon_item,list, name);
        rv.setAdapter(adapter);
    }

    public boolean getListItem(){
        boolean isEmpty = false;
        if(adapter.getItemCount() <=0){
            isEmpty = true;
        }
        return isEmpty;
    }

    @Override
    public void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Once isLastPage is set, a load-more only finishes the view's loading state; a refresh
        // still requests page 1, and its response resets isLastPage.
        if(isLastPage && !this.isRefresh){
            mView.finishRefreshingAndLoadmore(isRefresh);
        }else {
            if(this.isRefresh){
                pageNumber = 1;
            }else {
                pageNumber++;
            }
            discountPageUser(type);
        }
    }

    @Override
    public void discountPageUser(int type) {
        mRxManage.add(mModel.discountPageUser(MyUtils.getSessionId(), type, pageNumber).subscribe(new MyRxSubscriber<DiscountPageUserBean>(mContext, false){
            @Override
            protected void _onNext(BaseRespose<DiscountPageUserBean> respose) {
                super._onNext(respose);
                if(respose.success()){
                    if(isRefresh){
                        adapter.setDataList(respose.data.getList());
                    }else {
                        adapter.addItems(respose.data.getList());
                    }
                    isLastPage = respose.data.isLastPage();
                }else {
                    mView.showShortToast(respose.desc);
                    // Only a load-more is rolled back; for example, a failed request for page 3
                    // leaves pageNumber at 2, so the next load-more retries page 3.
                    if(!isRefresh){
                        pageNumber--;
                    }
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
}
