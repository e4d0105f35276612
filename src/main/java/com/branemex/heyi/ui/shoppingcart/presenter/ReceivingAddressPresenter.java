/*
 * Loads the receiving-address list page by page into a RecyclerView and handles the delete, edit,
 * set-default and click events that the adapter reports by position. init must run first, because
 * every network callback and item handler goes through the adapter it creates. getData picks the
 * page number, and addressPage then replaces or appends the rows and stores the server's last-page
 * flag. The shared fields isRefresh, pageNumber and isLastPage carry that state between calls.
 * Delete and set-default first record a position, and the request methods read it later.
 */
package com.branemex.heyi.ui.shoppingcart.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.AddressBean;
import com.branemex.heyi.ui.shoppingcart.activity.EditAndAddReceivingAddressActivity;
import com.branemex.heyi.ui.shoppingcart.adapter.ReceivingAddressAdapter;
import com.branemex.heyi.ui.shoppingcart.contract.ReceivingAddressContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's listener, so every item callback arrives with a position into
 * adapter.getDatas().
 */
public class ReceivingAddressPresenter extends ReceivingAddressContract.Presenter implements ReceivingAddressAdapter.OnMyReceivingAddressListener {
    private ReceivingAddressAdapter adapter;
 
    //是否刷新
    private boolean isRefresh = false;
    //是否是最后一页
    private  boolean isLastPage = false;
    //列表的页数
    private int pageNumber = 1;
    /**
     * Passed to the adapter in init as its starting data.
     */
    private List<AddressBean.ListBean> list = new ArrayList<>();
    //判断从哪个activity进来的
    private int into = -1;

    /**
     * Both stay -1 until onItemDelete or onItemSetDefault records a position, and addressDelete or
     * addressUpdateDefaulted index the adapter list with them, so those requests need a position
     * recorded first.
     */
    private  int lastDeletePosition=-1;
    private  int lastDefaultPosition=-1;
    /**
     * Must be called before getData or any item event, since adapter is null until this runs.
     */
    public void init(RecyclerView rv,int into) {
        this.into=into;
        adapter = new ReceivingAddressAdapter(mContext, R.layout.adapter_receiving_address, list,this,into);
        rv.setAdapter(adapter);
    }


    @Override
    public void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh always goes ahead, but load-more goes ahead only while the last response was
        // not the last page; otherwise the view's indicator is simply stopped.
        if (!isLastPage||this.isRefresh) {
            int page = 1;
            // Load-more moves to the next page (pageNumber 3 asks for page 4), while a refresh
            // resets to page 1.
            if (!this.isRefresh) {
                page = pageNumber + 1;
                pageNumber = page;
            }
            pageNumber = page;
            addressPage(pageNumber);
        } else {
            mView.finishRefreshingAndLoadmore(isRefresh);
        }
    }


    /**
     * 请求网络
     * 收货地址页面
     */
    @Override
    public void addressPage(int pageNumber) {
        // Registered with mRxManage; the callbacks below read the isRefresh field at response
        // time, not the value passed to getData.
        mRxManage.add(mModel.addressPage(MyUtils.getSessionId(),pageNumber).subscribe(new MyRxSubscriber<AddressBean>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<AddressBean> baseRespose) {
                super._onNext(baseRespose);
                if (baseRespose.success()){
                    // A refresh replaces every row, while load-more appends the new page below the
                    // existing rows.
                    if (isRefresh){
                        adapter.setDataList(baseRespose.data.getList());
                    }else {
                        adapter.addItems(baseRespose.data.getList());
                    }
                    // Updated only on success, so a failed request leaves the previous last-page
                    // state in place.
                    isLastPage=baseRespose.data.isLastPage();
                } else{
                    // Rolls the counter back after a failed load-more so the next attempt asks for
                    // the same page again, e.g. a failure on page 4 leaves pageNumber at 3.
                    if (!isRefresh) {
                        ReceivingAddressPresenter.this.pageNumber--;
                    }
                    mView.showShortToast(baseRespose.desc);
                }
                // Runs on both success and failure so the refresh or load-more indicator always
                // stops.
                mView.finishRefreshingAndLoadmore(isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // Same rollback as a failed success-flag response, so a network error also retries
                // the same page.
                if (!isRefresh) {
                    ReceivingAddressPresenter.this.pageNumber--;
                }
                mView.finishRefreshingAndLoadmore(isRefresh);
            }
        }));
    }

    /**
     * 请求网络
     * 收货地址删除接口
     */
    @Override
    public void addressDelete() {
        // Sends the id of the row at lastDeletePosition, which onItemDelete recorded earlier.
        mRxManage.add(mModel.addressDelete(MyUtils.getSessionId(),adapter.getDatas().get(lastDeletePosition).getId()).subscribe(new MyRxSubscriber(mContext,true) {
            @Override
            protected void _onNext(BaseRespose baseRespose) {
                super._onNext(baseRespose);
                mView.showShortToast(baseRespose.desc);
                if (baseRespose.success()) {
                    // The row is looked up again by the same position when the response arrives
                    // and removed only if the server reports success.
                    adapter.deletItem(adapter.getDatas().get(lastDeletePosition));
                }
            }
        }));
    }

    /**
     * 请求网络
     * 设置默认
     */
    @Override
    public void addressUpdateDefaulted() {
        mRxManage.add(mModel.addressUpdateDefaulted( MyUtils.getSessionId(),adapter.getDatas().get(lastDefaultPosition).getId()).subscribe(new MyRxSubscriber(mContext,true) {
            @Override
            protected void _onNext(BaseRespose baseRespose) {
                super._onNext(baseRespose);
                mView.showShortToast(baseRespose.desc);
                if (baseRespose.success()) {
                    // The chosen position is passed to the adapter only after the server accepts
                    // it, so the list shows the change only on success.
                    adapter.setLastPosition(lastDefaultPosition);
                }
            }
        }));
    }


    @Override
    public void onItemAddressClick(int pos) {
      // Hands the whole address bean at the clicked position to the view.
      mView.pressAddressClick( adapter.getDatas().get(pos));
    }

    /**
     *无论删除还是设置默认进度条都一样
     * @param pos
     */
    @Override
    public void onItemDelete(int pos) {
        // Only records the position and asks the view for a dialog; no request is sent until
        // addressDelete is called, and that call reads this position.
        lastDeletePosition=pos;
        mView.showDialog();
    }

    @Override
    public void onItemEdit(int pos) {
        // Opens the edit screen in mode 2 with the tapped address; the cast requires mContext to
        // be an Activity.
        EditAndAddReceivingAddressActivity.startActivity((Activity) mContext, 2, adapter.getDatas().get(pos));
    }

    @Override
    public void onItemSetDefault(int pos) {
        // Unlike delete, set-default sends its request straight away without a dialog.
        lastDefaultPosition=pos;
        addressUpdateDefaulted();
    }

}
