/*
 * Drives the home screen: a banner, a market list, a recommended list and a row of search tags,
 * plus data it passes to the view. init stores the widgets and builds their adapters. onStart
 * calls getData, which fires six independent requests; each callback fills its own section or
 * hands its result to mView, in whatever order the responses arrive. Clicks on banner pages, list
 * items and tags open a zone, product, search or web screen, chosen from the loaded data.
 */
package com.branemex.heyi.ui.main.presenter;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonrvadapter.MultiItemTypeAdapter;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.flowlayout.FlowLayout;
import com.branemex.common.commonwidget.flowlayout.TagAdapter;
import com.branemex.common.commonwidget.flowlayout.TagFlowLayout;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.HomeIndexBean;
import com.branemex.heyi.bean.LabelBean;
import com.branemex.heyi.bean.ListHomeLabelBean;
import com.branemex.heyi.bean.ListPrefectureLabelBean;
import com.branemex.heyi.bean.NewSpellBean;
import com.branemex.heyi.bean.ZonePageExplosiveBean;
import com.branemex.heyi.ui.home.activity.CommodityDetailsActivity;
import com.branemex.heyi.ui.home.activity.SearchResultActivity;
import com.branemex.heyi.ui.home.activity.SpecialFieldActivity;
import com.branemex.heyi.ui.main.adapter.HomeMarketAdapter;
import com.branemex.heyi.ui.main.adapter.HomeRecommAdapter;
import com.branemex.heyi.ui.main.contract.HomeContract;
import com.branemex.heyi.utils.DensityUtil;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends HomeContract.Presenter implements BGABanner.Delegate, BGABanner.Adapter<ImageView, String>, MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Banner image URLs, kept in the same order as listBeans so that a clicked banner position
     * leads back to its bean.
     */
    private List<String> list = new ArrayList<>();
    private BGABanner banner;
    private List<String> listImage = new ArrayList<>();
    private HomeMarketAdapter homeMarketAdapter;
    private RecyclerView rvMarket, ryRecomm;
    private TagFlowLayout flowlayout;
    private MyTagAdapter myTagAdapter;
    private List<HomeIndexBean.HotBean> recommList = new ArrayList<>();
    private List<LabelBean> marketList = new ArrayList<>();
    private List<ListHomeLabelBean> tagList = new ArrayList<>();
    private List<HomeIndexBean.BannerBean> listBeans = new ArrayList<>();
    private HomeRecommAdapter recommAdapter;
    private ZonePageExplosiveBean zonePageExplosiveBean;

    @Override
    public void onStart() {
        super.onStart();
        getData();
    }

    /**
     * Must run before any request returns, because the response callbacks use the banner and the
     * adapters created in initView.
     */
    public void init(BGABanner banner, RecyclerView market, TagFlowLayout flowlayout, RecyclerView ryRecomm) {
        this.banner = banner;
        this.rvMarket = market;
        this.flowlayout = flowlayout;
        this.ryRecomm = ryRecomm;
        initView();
        initData();
    }

    /**
     * upData covers the four sections that can be refreshed on their own; the prefecture labels
     * and the new spell data are requested only here.
     */
    private void getData() {
        upData();
        listPrefectureLabel();
        newSpell();
    }

    @Override
    public void upData() {
        pageExplosive();
        bazaarPageToday();
        listHomeLabel();
        getHomeIndex();
    }

    @Override
    public void getHomeIndex() {
        mRxManage.add(((HomeContract.Model) mModel)
                .getHomeIndex().subscribe(new MyRxSubscriber<HomeIndexBean>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<HomeIndexBean> respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            mView.setHomeIndexData(respose.data);
                            if (respose != null && respose.data != null) {
                                setBannerData(respose.data.getBanner());
                                // Swaps the recommended items in place, so the adapter keeps the
                                // same backing list.
                                recommAdapter.getDatas().clear();
                                recommAdapter.getDatas().addAll(respose.data.getHot());
                                recommAdapter.notifyDataSetChanged();
                                // Keeps only the first head picture, and an empty list clears any
                                // earlier one; getHead_pic() must not be null for this check.
                                if (respose.data.getHead_pic().size() > 0)
                                    headPicBean = respose.data.getHead_pic().get(0);
                                else headPicBean = null;
                            }
                        }
                    }
                }));
    }

    @Override
    public void newSpell() {
        mRxManage.add(((HomeContract.Model) mModel)
                .newSpell().subscribe(new MyRxSubscriber<List<NewSpellBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<List<NewSpellBean>> respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            mView.setNewSpell(respose.data);
                        }
                    }
                }));
    }

    /**
     * Null until a home index response with at least one head picture arrives.
     */
    private HomeIndexBean.HeadPicBean headPicBean;

    public HomeIndexBean.HeadPicBean getHeadPicBean() {
        return headPicBean;
    }

    private void initData() {
        // For a user who is not logged in, showPop runs about one second later. new Handler()
        // binds to the calling thread's Looper, so init must be called on a thread that has one,
        // such as the main thread.
        if (!mView.isLogin()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.showPop();
                }
            }, 1000);

        }
    }

    private void initView() {
        banner.setDelegate(this);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Keeps the banner at a 750:300 width-to-height ratio; a width of 1080 gives 1080 * 300 /
        // 750 = 432. Multiplying before dividing keeps integer division from losing precision.
        layoutParams.height = DensityUtil.getWidth(mContext) * 300 / 750;
        banner.setLayoutParams(layoutParams);
        homeMarketAdapter = new HomeMarketAdapter(mContext, R.layout.adapter_home_market, marketList);
        rvMarket.setAdapter(homeMarketAdapter);
        recommAdapter = new HomeRecommAdapter(mContext, recommList);
        ryRecomm.setAdapter(recommAdapter);
        // A recommended item opens the zone screen in mode 1 with the item's name, id and large
        // image.
        recommAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                HomeIndexBean.HotBean hotBean = recommAdapter.getDatas().get(position);
                SpecialFieldActivity.startActivity((Activity) mContext, 1, hotBean.getName(), hotBean.getId() + "", hotBean.getBigImage());

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        myTagAdapter = new MyTagAdapter(tagList);
        flowlayout.setAdapter(myTagAdapter);
        homeMarketAdapter.setOnItemClickListener(this);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }


    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // A market item opens the same zone screen in mode 2, reading the entry at position from
        // the adapter's current data.
        SpecialFieldActivity.startActivity((Activity) mContext, 2, homeMarketAdapter.getDatas().get(position).getTitle(), homeMarketAdapter.getDatas().get(position).getId() + "", homeMarketAdapter.getDatas().get(position).getBigImage());
    }

    @Override
    public void advList() {

    }

    /**
     * Both banner lists are cleared and rebuilt, so no old entry stays behind; each image path
     * goes through MyUtils.splicingImage before use.
     */
    private void setBannerData(List<HomeIndexBean.BannerBean> nList) {
        listBeans.clear();
        list.clear();
        listBeans.addAll(nList);
        for (int i = 0; i < nList.size(); i++) {
            list.add(MyUtils.splicingImage(nList.get(i).getImage()));
        }
        banner.setData(list, listImage);
        banner.setAdapter(this);
    }

    @Override
    public void pageExplosive() {
        mRxManage.add(((HomeContract.Model) mModel).pageExplosive().subscribe(new MyRxSubscriber<ZonePageExplosiveBean>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<ZonePageExplosiveBean> respose) {
                super._onNext(respose);
                if (respose.success()) {
                    // Stored even when data is null; getZonePageExplosiveBean returns whatever the
                    // latest successful response held.
                    zonePageExplosiveBean = respose.data;
                    if (respose.data != null && respose.data.getList() != null && respose.data.getList().size() > 0) {
                        for (int i = 0; i < respose.data.getList().size(); i++) {
                        }
                    }
                }
            }
        }));
    }

    @Override
    public void bazaarPageToday() {
        mRxManage.add(((HomeContract.Model) mModel).bazaarPageToday().subscribe(new MyRxSubscriber<ZonePageExplosiveBean>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<ZonePageExplosiveBean> respose) {
                super._onNext(respose);
                if (respose.success()) {
                    // Expects a successful response to carry data with a list; the market
                    // adapter's data then drives onItemClick.
                    homeMarketAdapter.setDataList(respose.data.getList());
                }
            }
        }));
    }

    @Override
    public void listHomeLabel() {
        mRxManage.add(((HomeContract.Model) mModel).listHomeLabel().subscribe(new MyRxSubscriber<List<ListHomeLabelBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<List<ListHomeLabelBean>> respose) {
                super._onNext(respose);
                if (respose.success()) {
                    // Server labels come first, then one fixed entry with id -1 is added at the
                    // end; the tag click handler treats any id of 0 or less as an empty search
                    // keyword.
                    tagList.clear();
                    tagList.addAll(respose.data);
                    tagList.add(new ListHomeLabelBean("都可以随便看看", -1));
                    myTagAdapter.notifyDataChanged();
                }
            }
        }));
    }

    @Override
    public void listPrefectureLabel() {
        mRxManage.add(((HomeContract.Model) mModel).listPrefectureLabel().subscribe(new MyRxSubscriber<List<ListPrefectureLabelBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<List<ListPrefectureLabelBean>> respose) {
                super._onNext(respose);
                if (respose.success()) {
                    mView.setListPrefectureLabel(respose.data);
                }
            }
        }));
    }


    @Override
    public void onBannerItemClick(BGABanner banner, final View view, Object model, int position) {

        if (listBeans != null) {

            // Type 1 opens the zone screen and type 2 the product details for the related id. Any
            // other type with a non-empty toPage opens that page in a web view; otherwise the
            // click does nothing. position indexes listBeans, which setBannerData keeps in step
            // with the banner image list.
            if (listBeans.get(position).getType() == 1) {
                SpecialFieldActivity.startActivity((Activity) mContext, 1, listBeans.get(position).getName(), listBeans.get(position).getRelatedId() + "", listBeans.get(position).getBigImage());
            } else if (listBeans.get(position).getType() == 2) {
                //商品详情
                CommodityDetailsActivity.startActivity((Activity) mContext, listBeans.get(position).getRelatedId(), 0, "");
            } else if (!StringUtils.isEmpty(listBeans.get(position).getToPage())) {
                MyUtils.jumpWebView(mContext, listBeans.get(position).getToPage());
            }
        }
    }


    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // The placeholder is set only when the view has no image yet; Glide then loads the URL
        // with center crop.
        if (itemView.getDrawable() == null) {
            itemView.setImageResource(R.mipmap.rectangle);
        }
        Glide.with(mContext).load(model).centerCrop().into(itemView);
    }

    public ZonePageExplosiveBean getZonePageExplosiveBean() {
        return zonePageExplosiveBean;
    }

    /**
     * Inflates one tag view per label for the flow layout, using tagList as its data.
     */
    class MyTagAdapter extends TagAdapter<ListHomeLabelBean> {

        public MyTagAdapter(List<ListHomeLabelBean> list) {
            super(list);
        }

        @Override
        public View getView(FlowLayout parent, int position, final ListHomeLabelBean bean) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_tag_search_layout, null, false);

            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            textView.setText(bean.getName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A label with a positive id searches by its name; any other, including the
                    // added id -1 entry, opens the search with an empty keyword.
                    SearchResultActivity.startActivity((Activity) mContext, bean.getId() > 0 ? bean.getName() : "", "", 0);
                }
            });
            return view;
        }
    }
}
