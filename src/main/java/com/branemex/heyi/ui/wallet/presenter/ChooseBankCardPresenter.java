/*
 * Feeds the bank-card list with paging state and handles taps on its rows. init must run before
 * getData, because getData uses the adapter that init creates. getData resets or advances
 * pageNumber and, after a 500 ms delay, replaces or appends two empty-string rows. Row taps arrive
 * through this presenter as the adapter's listener.
 */
package com.branemex.heyi.ui.wallet.presenter;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.branemex.heyi.R;
import com.branemex.heyi.ui.wallet.activity.EditBankCardActivity;
import com.branemex.heyi.ui.wallet.adapter.ChooseBankCardAdapter;
import com.branemex.heyi.ui.wallet.contract.ChooseBankCardContract;

import java.util.ArrayList;
import java.util.List;

public class ChooseBankCardPresenter extends ChooseBankCardContract.Presenter implements ChooseBankCardAdapter.OnMyChooseBankCardListener {
    private ChooseBankCardAdapter adapter;
    private boolean isRefresh = false;//是否为刷新，刷新则true,加载则false
    private boolean isLastPage = false;//是否为最后一页
    private int pageNumber = 1;//页数
    private List<String> list = new ArrayList<>();

    public void init(RecyclerView recyclerView, int type) {
        adapter = new ChooseBankCardAdapter(mContext, R.layout.adapter_choose_bank_card, list, type, this);
        recyclerView.setAdapter(adapter);
        if (adapter.getItemCount() <= 0) {
            mView.startRefresh();
        }
    }

    /**
     * 初始化和加载更多时调用
     *
     * @param isRefresh
     */
    @Override
    public void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Load-more past the last page only ends the indicator; otherwise refresh resets to page 1
        // and each load-more advances one page, e.g. 1, then 2, then 3.
        if (isLastPage && !this.isRefresh) {//是否是最后一页
            mView.finishRefreshingAndLoadmore(isRefresh);
            return;
        } else if (!this.isRefresh) {
            pageNumber = pageNumber + 1;
        } else {
            pageNumber = 1;
        }

        if (this.isRefresh) {
            // The Handler uses the calling thread's Looper; after 500 ms a refresh replaces the
            // adapter's data, while the load-more branch below appends instead.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<String> list = new ArrayList<>();
                    list.add("");
                    list.add("");
                    adapter.setDataList(list);
                }
            }, 500);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<String> l = new ArrayList<>();
                    l.add("");
                    l.add("");
                    adapter.addItems(l);
                }
            }, 500);
        }
        // Called at once, outside the posted Runnables, so the view is told of completion before
        // the delayed rows arrive.
        mView.finishRefreshingAndLoadmore(isRefresh);

    }


    /**
     * item的编辑
     *
     * @param view
     * @param position
     */
    @Override
    public void onEditItemClick(View view, int position) {
        // mContext is cast to Activity, so a non-Activity context throws ClassCastException on
        // this tap; position is not passed on.
        EditBankCardActivity.startActivity((Activity) mContext, 1);
    }

    /**
     * item的删除
     *
     * @param view
     * @param position
     */
    @Override
    public void onDeleteItemClick(View view, int position) {
        mView.showShortToast("删除:" + position);
    }

    @Override
    public void onItemClick(View view, int position) {
        mView.showShortToast("position:" + position);
    }

    @Override
    public void onDefaultItemClick(View view, int position) {

    }
}
