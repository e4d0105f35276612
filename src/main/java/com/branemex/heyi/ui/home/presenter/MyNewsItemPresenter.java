/*
 * Drives one paged message list on a news screen, whose kind (logistics, refund or notice) is
 * picked from the tab title. init maps the title to a type code and binds the matching adapter.
 * getData then picks the page number, and noticePage fetches that page for the type code,
 * replacing the list on refresh or appending on load-more. pageNumber, isRefresh and isLastPage
 * are shared between these calls and the response callback.
 */
package com.branemex.heyi.ui.home.presenter;

import android.support.v7.widget.RecyclerView;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.NoticePageBean;
import com.branemex.heyi.ui.home.adapter.NewLogisticsAdapter;
import com.branemex.heyi.ui.home.adapter.NewNoticeAdapter;
import com.branemex.heyi.ui.home.adapter.NewRefundAdapter;
import com.branemex.heyi.ui.home.contract.MyNewsItemContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class MyNewsItemPresenter extends MyNewsItemContract.Presenter {

    private boolean isRefresh = false;
    private boolean isLastPage = false;
    /**
     * Starts at 1 and holds the page most recently requested.
     */
    private int pageNumber = 1;
    private NewLogisticsAdapter logisticsAdapter;
    private NewNoticeAdapter noticeAdapter;
    private NewRefundAdapter refundAdapter;
    /**
     * Type code sent with each request: 2 for logistics, 1 for refund, 0 for notice. It stays -1
     * when the title matches none of them, and then no adapter is bound.
     */
    private int mType = -1;
    private List<NoticePageBean.ListBean> logisticsBeans = new ArrayList<>();
    private List<NoticePageBean.ListBean> refundBeans = new ArrayList<>();
    private List<NoticePageBean.ListBean> noticeBeans = new ArrayList<>();
    private String logistics = "物流";
    private String refund = "退款";
    private String notice = "通知";

    /**
     * Only the adapter for the matched title is created, so the other calls depend on init having
     * run with one of the three titles.
     */
    public void init(RecyclerView rvItem, String title) {
        if (logistics.equals(title)) {
            mType = 2;
            logisticsAdapter = new NewLogisticsAdapter(mContext, R.layout.adapter_new_logistics, logisticsBeans);
            rvItem.setAdapter(logisticsAdapter);
        } else if (refund.equals(title)) {
            mType = 1;
            refundAdapter = new NewRefundAdapter(mContext, R.layout.adapter_new_refund, refundBeans);
            rvItem.setAdapter(refundAdapter);
        } else if (notice.equals(title)) {
            mType = 0;
            noticeAdapter = new NewNoticeAdapter(mContext, R.layout.adapter_new_notice, noticeBeans);
            rvItem.setAdapter(noticeAdapter);
        }
    }

    /**
     * True when the current list has no items; any type other than 2 or 1 checks the notice
     * adapter.
     */
    public boolean getListItem() {
        if (mType == 2) {
            return logisticsAdapter.getItemCount() <= 0;
        } else if (mType == 1) {
            return refundAdapter.getItemCount() <= 0;
        } else {
            return noticeAdapter.getItemCount() <= 0;
        }
    }

    @Override
    public void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Once the last page is known, load-more skips the request and just ends the loading
        // state; refresh always sends a request.
        if (isLastPage && !this.isRefresh) {
            mView.finishRefreshingAndLoadmore(isRefresh);
        } else {
            // Refresh resets to page 1, while load-more moves to the next page, for example from 3
            // to 4.
            pageNumber = this.isRefresh ? 1 : pageNumber + 1;
            noticePage();
        }
    }

    @Override
    public void noticePage() {
        mRxManage.add(mModel.noticePage(MyUtils.getSessionId(), pageNumber, mType)
                .subscribe(new MyRxSubscriber<NoticePageBean>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<NoticePageBean> respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            // isRefresh is read when the response arrives, so it reflects the most
                            // recent getData call.
                            if (isRefresh) {
                                if (mType == 2) {
                                    logisticsAdapter.setDataList(respose.data.getList());
                                } else if (mType == 1) {
                                    refundAdapter.setDataList(respose.data.getList());
                                } else {
                                    noticeAdapter.setDataList(respose.data.getList());
                                }
                            } else {
                                if (mType == 2) {
                                    logisticsAdapter.addItems(respose.data.getList());
                                } else if (mType == 1) {
                                    refundAdapter.addItems(respose.data.getList());
                                } else {
                                    noticeAdapter.addItems(respose.data.getList());
                                }
                            }
                            // The server's last-page flag decides whether the next load-more
                            // requests anything.
                            isLastPage = respose.data.isLastPage();
                        } else {
                            if (!isRefresh) {
                                // A failed load-more steps the page back so the next try asks for
                                // the same page, for example 4 back to 3 and then 4 again.
                                pageNumber--;
                            }
                            mView.showShortToast(respose.desc);
                        }
                        // The refresh or load-more indicator is ended on every outcome, success or
                        // failure.
                        mView.finishRefreshingAndLoadmore(isRefresh);
                    }

                    @Override
                    protected void _onError(String message) {
                        super._onError(message);
                        if (!isRefresh) {
                            pageNumber--;
                        }
                        mView.finishRefreshingAndLoadmore(isRefresh);
                    }
                })
        );
    }


}
