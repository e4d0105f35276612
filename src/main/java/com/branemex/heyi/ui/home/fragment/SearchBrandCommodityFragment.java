/*
 * Fragment for a search landing tab that shows search history and, on one tab, popular brands.
 * initView reads NAME, shows or hides the popular-brand section, then gives both flow layouts to
 * the presenter. The delete button clears both the stored history and the presenter's history.
 * Selections reported by the presenter open SearchResultActivity, either with a keyword or with a
 * brand name, its id and mode 4.
 */
package com.branemex.heyi.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseFragment;
import com.branemex.common.commonwidget.flowlayout.TagFlowLayout;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.home.activity.SearchResultActivity;
import com.branemex.heyi.ui.home.contract.SearchBrandCommodityContract;
import com.branemex.heyi.ui.home.model.SearchBrandCommodityModel;
import com.branemex.heyi.ui.home.presenter.SearchBrandCommodityPresenter;
import com.branemex.heyi.utils.MyUtils;

public class SearchBrandCommodityFragment extends BaseFragment<SearchBrandCommodityPresenter, SearchBrandCommodityModel> implements SearchBrandCommodityContract.View {

    @BindView(R.id.ll_popular_brand)
    LinearLayout llPopularBrand;
    @BindView(R.id.flowlayout_popular_brand)
    TagFlowLayout flowlayoutPopularBrand;
    @BindView(R.id.flowlayout_history)
    TagFlowLayout flowlayoutHistory;
    private String name;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search_brand_commodity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mPresenter != null) {
            mPresenter.initData();
        }
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            name = getArguments().getString("NAME");
        }
        // The popular-brand header and list are visible only when NAME equals this literal. A
        // missing argument leaves name null, equalsIgnoreCase returns false, and both views stay
        // GONE.
        if ("品牌".equalsIgnoreCase(name)) {
            llPopularBrand.setVisibility(View.VISIBLE);
            flowlayoutPopularBrand.setVisibility(View.VISIBLE);

        } else {
            llPopularBrand.setVisibility(View.GONE);
            flowlayoutPopularBrand.setVisibility(View.GONE);

        }
        // Both layouts go to the presenter even when the popular-brand layout is hidden.
        mPresenter.init(flowlayoutPopularBrand, flowlayoutHistory);
    }

    @OnClick({R.id.fl_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_delete:
                // Stored history is deleted first, then the presenter clears what it shows, so
                // storage and display stay in step.
                MyUtils.deleteSearchHistory();
                mPresenter.cleanHistory();
                break;
            default:
        }
    }

    /**
     * Loads popular brands only when the presenter exists and getListItem returns true.
     */
    public void initData() {
        if (mPresenter != null && mPresenter.getListItem()) {
            mPresenter.getPopularBrandList();
        }

    }

    @Override
    public void startSearchResult(String keyWorld) {
        // A keyword search sends an empty id and mode 0.
        SearchResultActivity.startActivity(getActivity(), keyWorld, "", 0);
    }

    @Override
    public void searchPopular(int id, String name) {
        // A brand search sends the id as text and mode 4, for example id 12 becomes "12".
        SearchResultActivity.startActivity(getActivity(), name, id + "", 4);
    }

    @Override
    public int getCustomStatusBarColor() {
        return R.color.white;
    }
}
