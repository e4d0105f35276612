/*
 * Pages through common problems. getData decides between reloading page 1 and fetching the next
 * page, and issuePage sends the request. The callbacks replace or append adapter items and always
 * end the view's refresh or load-more state. pageNumber, isRefresh and isLastPage are shared
 * across these steps.
 */
package com.branemex.heyi.ui.my.presenter;

import android.support.v7.widget.RecyclerView;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.IssuePageBean;
import com.branemex.heyi.ui.my.adapter.CommonProblemAdapter;
import com.branemex.heyi.ui.my.contract.CommonProblemContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题
 */

public class CommonProblemPresenter extends CommonProblemContract.Presenter {
    /**
     * Set by each getData call and read again in the callbacks, where it decides whether the
     * response replaces or appends.
     */
    private boolean isRefresh=false;
    private boolean isLastPage=false;
    private int pageNumber=1;
    private List<IssuePageBean.ListBean> list=new ArrayList<>();
    private CommonProblemAdapter adapter;

    public void init(RecyclerView recyclerView){
        adapter=new CommonProblemAdapter(mContext,R.layout.adapter_common_problem,list);
        recyclerView.setAdapter(adapter);
        // The list starts empty, so on first init the view is asked to start a refresh.
        if (adapter.getItemCount()<=0){
            mView.startRefresh();
        }

    }

    @Override
    public void getData(boolean isRefresh) {
        this.isRefresh =isRefresh;
        // Once the last page is known, a load-more sends no request and only ends the loading
        // state. A refresh still goes out and starts again at page 1.
        if (isLastPage&&!this.isRefresh){
            mView.finishRefreshingAndLoadmore(isRefresh);
        }else {
            pageNumber=this.isRefresh?1:pageNumber+1;
            issuePage();
        }
    }

    @Override
    public void issuePage() {
        mRxManage.add(mModel.issuePage(MyUtils.getSessionId(),pageNumber).subscribe(new MyRxSubscriber<IssuePageBean>(mContext,false) {
            @Override
            protected void _onNext(BaseRespose<IssuePageBean> respose) {
                super._onNext(respose);
                if (respose.success()){
                    if (isRefresh){
                        adapter.setDataList(respose.data.getList());
                    }else {
                        adapter.addItems(respose.data.getList());
                    }
                    // isLastPage changes only on success.
                    isLastPage=respose.data.isLastPage();
                }else {
                    mView.showShortToast(respose.desc);
                    // A failed load-more steps pageNumber back: if page 3 fails it returns to 2,
                    // so the next load-more asks for 3 again. A refresh keeps 1.
                    if (!isRefresh){
                        pageNumber--;
                    }
                }
                mView.finishRefreshingAndLoadmore(isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                if (!isRefresh){
                    pageNumber--;
                }
                mView.finishRefreshingAndLoadmore(isRefresh);
            }
        }));
    }
}
