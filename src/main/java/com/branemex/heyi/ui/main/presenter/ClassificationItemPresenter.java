/*
 * Fills a list in one of three modes chosen by the name given to init: brands grouped under letter
 * headers with a tappable letter index, a paged three-column market grid, or a paged three-column
 * grid of sub-labels for a label id. init must run first, because it builds only the adapter for
 * its mode and getData dispatches on the same name. getData either fetches the whole brand list or
 * sets the page number and calls bazaarPage or labelPage. Their callbacks fill the adapter, update
 * isLastPage, roll the page back on failure and always stop the view's refresh indicator.
 */
package com.branemex.heyi.ui.main.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonrvadapter.MultiItemTypeAdapter;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.BrandBean;
import com.branemex.heyi.bean.BrandZIMUBean;
import com.branemex.heyi.bean.LabelPageBean;
import com.branemex.heyi.bean.OrderPageLogisticsBean;
import com.branemex.heyi.ui.home.activity.SearchResultActivity;
import com.branemex.heyi.ui.main.adapter.ClassificationBrandItemAdapter;
import com.branemex.heyi.ui.main.adapter.ClassificationBrandtitleItemAdapter;
import com.branemex.heyi.ui.main.adapter.ClassificationThreeAdapter;
import com.branemex.heyi.ui.main.adapter.ClassificationTwoAdapter;
import com.branemex.heyi.ui.main.contract.ClassificationItemContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分类右侧页面：名称为"品牌"时显示 A–Z 品牌列表，"市场"时分页显示市场，其余按标签 id 分页显示子分类
 */
public class ClassificationItemPresenter extends ClassificationItemContract.Presenter {

    private static final String BRAND = "品牌";
    private static final String MARKET = "市场";
    /**
     * Index i names the i-th list built in setBrandList, A through Z and then other as "#", so the
     * order and the length of 27 must stay in step with that list.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private String name;
    private int id;
    /**
     * True for a pull-to-refresh and false for load-more; getData sets it and the response
     * callbacks read it later.
     */
    private boolean isRefresh = false;
    /**
     * Updated only by successful market or label responses; while it is true, load-more requests
     * finish without a network call.
     */
    private boolean isLastPage = false;
    /**
     * One-based page for the paged modes; it is advanced before the request and rolled back if a
     * load-more fails.
     */
    private int pageNumber = 1;

    private RecyclerView rvItem;
    private ClassificationBrandItemAdapter brandItemAdapter;
    private ClassificationBrandtitleItemAdapter brandtitleItemAdapter;
    private ClassificationTwoAdapter twoAdapter;
    private ClassificationThreeAdapter threeAdapter;
    private List<BrandZIMUBean> brandList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    //字母标题在品牌列表中的位置，与 titleList 一一对应
    private List<Integer> titlePositions = new ArrayList<>();
    private List<OrderPageLogisticsBean.ListBean> marketList = new ArrayList<>();
    private List<LabelPageBean.ListBean> labelList = new ArrayList<>();

    public void init(RecyclerView rvItem, RecyclerView rvTitle, String name, int id) {
        this.rvItem = rvItem;
        this.name = name;
        this.id = id;
        if (BRAND.equals(name)) {
            rvItem.setLayoutManager(new LinearLayoutManager(mContext));
            brandItemAdapter = new ClassificationBrandItemAdapter(mContext, R.layout.adapter_classification_brand_item, brandList);
            brandItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    BrandZIMUBean bean = brandList.get(position);
                    // 字母标题不响应，品牌按品牌搜索
                    if (bean.getId() > 0) {
                        // The cast requires mContext to be an Activity. Rows with a non-positive
                        // id are skipped, so only brand rows open a search, with the id passed as
                        // a string together with 4.
                        SearchResultActivity.startActivity((Activity) mContext, bean.getName(), bean.getId() + "", 4);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            rvItem.setAdapter(brandItemAdapter);

            // The letter index is set up only in brand mode; rvTitle is left untouched in the
            // other modes.
            rvTitle.setLayoutManager(new LinearLayoutManager(mContext));
            brandtitleItemAdapter = new ClassificationBrandtitleItemAdapter(mContext, titleList);
            brandtitleItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                // Tapping letter n scrolls the brand list so the header row recorded at
                // titlePositions[n] sits at the top. For example, with titlePositions [0, 3], a
                // tap on the second letter scrolls to row 3. The cast holds because brand mode
                // gives rvItem a LinearLayoutManager.
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    ((LinearLayoutManager) ClassificationItemPresenter.this.rvItem.getLayoutManager())
                            .scrollToPositionWithOffset(titlePositions.get(position), 0);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            rvTitle.setAdapter(brandtitleItemAdapter);
        } else if (MARKET.equals(name)) {
            // Market and label modes both use a three-column grid; each creates only its own
            // adapter, so the other adapters stay null.
            rvItem.setLayoutManager(new GridLayoutManager(mContext, 3));
            twoAdapter = new ClassificationTwoAdapter(mContext, R.layout.adapter_classification_two, marketList);
            rvItem.setAdapter(twoAdapter);
        } else {
            rvItem.setLayoutManager(new GridLayoutManager(mContext, 3));
            threeAdapter = new ClassificationThreeAdapter(mContext, R.layout.adapter_classification_three, labelList);
            rvItem.setAdapter(threeAdapter);
        }
    }

    @Override
    public void getData(boolean pageFlag) {
        this.isRefresh = pageFlag;
        // 品牌列表一次取完，不分页
        if (BRAND.equals(name)) {
            getClassiBrand();
            return;
        }
        // Load-more past the last page makes no request but still finishes the indicator, so the
        // view does not keep spinning.
        if (isLastPage && !isRefresh) {
            mView.finishRefreshingAndLoadmore(isRefresh);
        } else {
            // Refresh resets to page 1 and load-more advances, for example from 2 to 3. A failed
            // load-more later brings it back to 2, so the same page is retried.
            pageNumber = isRefresh ? 1 : pageNumber + 1;
            if (MARKET.equals(name)) {
                bazaarPage();
            } else {
                labelPage();
            }
        }
    }

    @Override
    public void bazaarPage() {
        mRxManage.add(mModel.bazaarPage(pageNumber).subscribe(new MyRxSubscriber<OrderPageLogisticsBean>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<OrderPageLogisticsBean> respose) {
                super._onNext(respose);
                // Refresh replaces the grid contents and load-more appends; isLastPage is taken
                // from the response only on success.
                if (respose.success()) {
                    if (isRefresh) {
                        twoAdapter.setDataList(respose.data.getList());
                    } else {
                        twoAdapter.addItems(respose.data.getList());
                    }
                    isLastPage = respose.data.isLastPage();
                } else {
                    // Only load-more advanced the page, so only load-more rolls it back; a refresh
                    // stays at 1.
                    if (!isRefresh) {
                        pageNumber--;
                    }
                    mView.showShortToast(respose.desc);
                }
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
        }));
    }

    @Override
    public void labelPage() {
        // Same paging rules as bazaarPage, with the label id from init sent along with the page
        // number.
        mRxManage.add(mModel.labelPage(id, pageNumber).subscribe(new MyRxSubscriber<LabelPageBean>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<LabelPageBean> respose) {
                super._onNext(respose);
                if (respose.success()) {
                    if (isRefresh) {
                        threeAdapter.setDataList(respose.data.getList());
                    } else {
                        threeAdapter.addItems(respose.data.getList());
                    }
                    isLastPage = respose.data.isLastPage();
                } else {
                    if (!isRefresh) {
                        pageNumber--;
                    }
                    mView.showShortToast(respose.desc);
                }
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
        }));
    }

    @Override
    public void getClassiBrand() {
        // brand/list 的参数是 sessionId
        mRxManage.add(mModel.getClassiBrand(MyUtils.getSessionId()).subscribe(new MyRxSubscriber<BrandBean>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<BrandBean> respose) {
                super._onNext(respose);
                // A success without data is handled like a failure and shows the response's desc.
                if (respose.success() && respose.data != null) {
                    setBrandList(respose.data);
                } else {
                    mView.showShortToast(respose.desc);
                }
                mView.finishRefreshingAndLoadmore(isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // Unlike the paged calls, there is no page state to restore here, only the
                // indicator to stop.
                mView.finishRefreshingAndLoadmore(isRefresh);
            }
        }));
    }

    /**
     * 按字母顺序拼成一个列表：每个有品牌的字母先放一行字母标题（id 为 0），other 归到 "#"
     */
    private void setBrandList(BrandBean brandBean) {
        // The 27 lists are read in LETTERS order, so index i here pairs with LETTERS[i].
        List<List<BrandZIMUBean>> lists = Arrays.asList(brandBean.getA(), brandBean.getB(), brandBean.getC(),
                brandBean.getD(), brandBean.getE(), brandBean.getF(), brandBean.getG(), brandBean.getH(),
                brandBean.getI(), brandBean.getJ(), brandBean.getK(), brandBean.getL(), brandBean.getM(),
                brandBean.getN(), brandBean.getO(), brandBean.getP(), brandBean.getQ(), brandBean.getR(),
                brandBean.getS(), brandBean.getT(), brandBean.getU(), brandBean.getV(), brandBean.getW(),
                brandBean.getX(), brandBean.getY(), brandBean.getZ(), brandBean.getOther());
        List<BrandZIMUBean> rows = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // titlePositions is cleared and refilled in place because the letter-index click listener
        // reads this same list; rows and titles are new lists handed to the adapters.
        titlePositions.clear();
        for (int i = 0; i < lists.size(); i++) {
            // A null or empty letter gets neither a header row nor an index entry.
            if (lists.get(i) == null || lists.get(i).size() == 0) {
                continue;
            }
            titles.add(LETTERS[i]);
            // The header's position is the row count taken before the header is added. For
            // example, if A holds 2 brands, B is empty and C holds 1, the rows become A-header,
            // a1, a2, C-header, c1, with titles [A, C] and titlePositions [0, 3].
            titlePositions.add(rows.size());
            rows.add(new BrandTitleBean(LETTERS[i]));
            rows.addAll(lists.get(i));
        }
        brandItemAdapter.setDataList(rows);
        brandtitleItemAdapter.setDataList(titles);
    }

    /**
     * 字母标题行：id 为 0，tag 为字母
     */
    private static class BrandTitleBean extends BrandZIMUBean {
        /**
         * The letter for this header row; getTag returns it in place of the tag inherited from
         * BrandZIMUBean.
         */
        private String letter;

        BrandTitleBean(String letter) {
            this.letter = letter;
        }

        @Override
        public String getTag() {
            return letter;
        }
    }
}
