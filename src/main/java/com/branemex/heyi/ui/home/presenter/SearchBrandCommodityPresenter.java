/*
 * Drives a brand search screen with two tag layouts: search history read from MyUtils, and popular
 * brands fetched through the model. init binds each adapter to a backing list once. After that the
 * lists are changed in place and notifyDataChanged redraws the tags. Tapping a history tag
 * searches its text, and tapping a popular tag passes the brand id at the same position with its
 * name. init must run before initData or cleanHistory, since both use the history adapter.
 */
package com.branemex.heyi.ui.home.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonwidget.flowlayout.FlowLayout;
import com.branemex.common.commonwidget.flowlayout.TagAdapter;
import com.branemex.common.commonwidget.flowlayout.TagFlowLayout;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.ListPopularBrandRecommendationBean;
import com.branemex.heyi.ui.home.contract.SearchBrandCommodityContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchBrandCommodityPresenter extends SearchBrandCommodityContract.Presenter {

    private MyHistoryTagAdapter myHistoryTagAdapter;
    private MyPopularBrandAdapter myPopularBrandAdapter;
    /**
     * The history adapter holds this exact list, so it must be cleared and refilled, not
     * reassigned.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Full brand records from the last successful fetch; click handlers read brand ids from here
     * by tag position.
     */
    private List<ListPopularBrandRecommendationBean> listPopularBrandRecommendationBeans = new ArrayList<>();

    /**
     * Brand names in the same order as listPopularBrandRecommendationBeans, so a tag's position
     * indexes its record.
     */
    private List<String> popularBrandList = new ArrayList<>();

    public void init(TagFlowLayout popularBrand, TagFlowLayout history) {
        myHistoryTagAdapter = new MyHistoryTagAdapter(historyList);
        history.setAdapter(myHistoryTagAdapter);

        myPopularBrandAdapter = new MyPopularBrandAdapter(popularBrandList);
        popularBrand.setAdapter(myPopularBrandAdapter);

        initData();
    }

    public void initData() {
        // Clearing first makes repeated calls replace the tags instead of adding duplicates.
        historyList.clear();
        historyList.addAll(MyUtils.getSearchHistory());
        myHistoryTagAdapter.notifyDataChanged();
    }

    /**
     * Returns true while no popular brand name has been loaded, false once at least one is listed.
     */
    public boolean getListItem() {
        if (popularBrandList.size() > 0) {
            return false;
        } else {
            return true;
        }
    }

    public void cleanHistory() {
        // Only the displayed list is cleared here; this method calls nothing that changes the
        // stored search history.
        historyList.clear();
        myHistoryTagAdapter.notifyDataChanged();
    }

    @Override
    public void getPopularBrandList() {
        listPopularBrandRecommendation();
    }

    @Override
    public void listPopularBrandRecommendation() {
        mRxManage.add(mModel.listPopularBrandRecommendation().subscribe(new MyRxSubscriber<List<ListPopularBrandRecommendationBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<List<ListPopularBrandRecommendationBean>> respose) {
                super._onNext(respose);
                // Unsuccessful responses leave both lists and the tags unchanged.
                if (respose.success()) {
                    // The records are kept for the id lookup done by popular-tag clicks.
                    setListPopularBrandRecommendationBeans(respose.data);
                    // Names are appended in response order; 3 records give names at positions 0 to
                    // 2 that match records 0 to 2.
                    for (int i = 0; i < respose.data.size(); i++) {
                        popularBrandList.add(respose.data.get(i).getName());
                    }
                    myPopularBrandAdapter.notifyDataChanged();
                }
            }
        }));
    }

    public void setListPopularBrandRecommendationBeans(List<ListPopularBrandRecommendationBean> listPopularBrandRecommendationBeans) {
        this.listPopularBrandRecommendationBeans = listPopularBrandRecommendationBeans;
    }

    class MyHistoryTagAdapter extends TagAdapter<String> {

        public MyHistoryTagAdapter(List<String> list) {
            super(list);
        }

        @Override
        public View getView(FlowLayout parent, int position, final String o) {
            // Each tag is inflated fresh, and only its title text responds to taps.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_commodity_search_layout, null, false);
            TextView name = (TextView) view.findViewById(R.id.tv_title);
            name.setText(o);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag's own text becomes the search query.
                    mView.startSearchResult(o);
                }
            });
            return view;
        }
    }


    class MyPopularBrandAdapter extends TagAdapter<String> {

        public MyPopularBrandAdapter(List<String> list) {
            super(list);
        }

        @Override
        public View getView(FlowLayout parent, final int position, final String o) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_commodity_search_layout, null, false);
            TextView name = (TextView) view.findViewById(R.id.tv_title);
            name.setText(o);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps do nothing until records exist; the lookup relies on names and records
                    // keeping the same order.
                    if (listPopularBrandRecommendationBeans != null && listPopularBrandRecommendationBeans.size() > 0) {

                        mView.searchPopular(listPopularBrandRecommendationBeans.get(position).getId(), o);
                    }
                }
            });
            return view;
        }
    }
}
