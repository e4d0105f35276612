/*
 * Shows a paged list of browse records ("footprints") in a RecyclerView. getFootprintList picks
 * the page number, browseRecordPage fetches that page for the current session, and the callback
 * then either replaces or appends the adapter data and records whether the last page was reached.
 * Failed load-more requests step the page number back. Each finished or failed fetch tells the
 * view to stop its refresh or load-more state. A successful delete reloads the list from page one.
 */
package com.branemex.heyi.ui.home.presenter;

import android.support.v7.widget.RecyclerView;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.BrowseRecordPageBean;
import com.branemex.heyi.ui.home.adapter.SearchFootprintAdapter;
import com.branemex.heyi.ui.home.contract.SearchFootprintContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFootprintPresenter extends SearchFootprintContract.Presenter {
    /**
     * Mode of the request in flight; the response callback reads it to choose between replacing
     * and appending rows.
     */
    private boolean isRefresh = false;
    private boolean isLastPage = false;
    /**
     * Last requested page, starting at 1.
     */
    private int pageNumber = 1;
    private SearchFootprintAdapter adapter;
    private List<BrowseRecordPageBean.ListBean> list = new ArrayList<>();

    public void init(RecyclerView recyclerView) {
        adapter = new SearchFootprintAdapter(mContext, R.layout.adapter_search_footprint, list);
        recyclerView.setAdapter(adapter);
    }

    public boolean getListItem() {
        // Returns true when the adapter has no rows.
        if (adapter.getItemCount() > 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void getFootprintList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // With pageNumber 2 and more pages left, a load-more asks for page 3 and a refresh asks
        // for page 1; once the last page is reached only refreshes send requests.
        if (!isLastPage || this.isRefresh) {
            pageNumber = this.isRefresh ? 1 : ++pageNumber;
            browseRecordPage();
        } else {
            // Nothing is fetched, but the view is still told to stop its spinner.
            mView.finishRefreshingAndLoadmore(isRefresh);
        }
    }

    @Override
    public void browseRecordPage() {
        mRxManage.add(mModel.browseRecordPage(MyUtils.getSessionId(), pageNumber).subscribe(new MyRxSubscriber<BrowseRecordPageBean>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<BrowseRecordPageBean> respose) {
                super._onNext(respose);
                if (respose.success()) {
                    // A refresh replaces all rows with page 1, while a load-more appends the new
                    // page to the end.
                    if (isRefresh) {
                        adapter.setDataList(respose.data.getList());
                    } else {
                        adapter.addItems(respose.data.getList());
                    }
                    isLastPage = respose.data.isLastPage();
                } else {
                    // Steps the page back so the next load-more asks for the same page again; a
                    // failed page 3 leaves pageNumber at 2.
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
    public void delBrowseRecord(final String searchWord, String footprintId) {
        mRxManage.add(mModel.delBrowseRecord(MyUtils.getSessionId(), footprintId).subscribe(new MyRxSubscriber<Object>(mContext, true) {
            @Override
            protected void _onNext(BaseRespose<Object> respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
                if (respose.success()) {
                    // Reloads from page one so the deleted record is gone from the list.
                    getFootprintList(true);

                }
            }
        }));
    }

}
