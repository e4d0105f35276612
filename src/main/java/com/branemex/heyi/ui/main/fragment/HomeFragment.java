/*
 * Drives the home screen. Views are bound with ButterKnife, and the banner, market list, tag flow
 * and recommendation list are handed to the presenter, which renders them and pushes the rest back
 * through the HomeContract.View callbacks. When setListPrefectureLabel arrives, it puts an entry
 * with id 0 first and rebuilds a ViewPager of HomeItemFragment pages, one per label, tied to a
 * MagicIndicator tab strip; each page loads its data when selected, and pull-to-refresh reloads
 * both the presenter data and the current page. Login state is read from shared preferences on
 * each resume and decides whether the news entry opens or a login dialog appears. Clicks on the
 * header picture and ad images are routed by a numeric type to special-field, commodity detail,
 * image or web screens.
 */
package com.branemex.heyi.ui.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.branemex.common.base.BaseFragment;
import com.branemex.common.base.BaseFragmentAdapter;
import com.branemex.common.commonutils.SharedPreferences;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.flowlayout.TagFlowLayout;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.HomeIndexBean;
import com.branemex.heyi.bean.ListPrefectureLabelBean;
import com.branemex.heyi.bean.NewSpellBean;
import com.branemex.heyi.event.UserEvent;
import com.branemex.heyi.ui.classification.activity.ClassificationActivity;
import com.branemex.heyi.ui.home.activity.CommodityDetailsActivity;
import com.branemex.heyi.ui.home.activity.HomeSearchActivity;
import com.branemex.heyi.ui.home.activity.MyNewsActivity;
import com.branemex.heyi.ui.home.activity.SpecialFieldActivity;
import com.branemex.heyi.ui.main.activity.WebImageActivity;
import com.branemex.heyi.ui.main.contract.HomeContract;
import com.branemex.heyi.ui.main.model.HomeModel;
import com.branemex.heyi.ui.main.presenter.HomePresenter;
import com.branemex.heyi.ui.signin.activity.LoginSelectorActivity;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.widget.ListItemDecoration;
import com.branemex.heyi.widget.MyCoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.functions.Action1;

/**
 * mPresenter, mModel, mRxManager and mImmersionBar are not declared here, so they come from
 * BaseFragment, typed by these generic parameters.
 */
public class HomeFragment extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View, View.OnClickListener {

    @BindView(R.id.img_style_left)
    ImageView imgStyleLeft;
    @BindView(R.id.img_style_center)
    ImageView imgStyleCenter;
    @BindView(R.id.img_style_right)
    ImageView imgStyleRight;
    @BindView(R.id.img_banner_sub)
    ImageView imgBannerSub;
    /**
     * Set in onCreateView and released in onDestroyView. After unbinding, the bound view fields
     * are null, which is why callbacks such as setNewSpell check their view first.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_new_spell)
    TextView tvNewSpell;

    @BindView(R.id.ry_recomm)
    RecyclerView ryRecomm;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_search_right)
    ImageView ivSearchRight;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.mi_special_field_type)
    MagicIndicator miSpecialFieldType;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.ll_search_layout)
    LinearLayout llSearchLayout;
    @BindView(R.id.ll_search_view)
    LinearLayout llSarchView;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rv_market)
    RecyclerView rvMarket;
    @BindView(R.id.btn_top)
    Button btnTop;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinator_Layout)
    MyCoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_information_count)
    TextView tvInformationCount;
    /**
     * Labels behind both the tab titles and the pages. Index i here matches index i in
     * itemFragment and in the title list, and after setListPrefectureLabel index 0 is always the
     * inserted entry with id 0.
     */
    private List<ListPrefectureLabelBean> demandList = new ArrayList<>();
    private CommonNavigator commonNavigator;

    /**
     * Pages held in the same order as demandList. Each entry is cast to HomeItemFragment when its
     * data must be loaded.
     */
    private List<Fragment> itemFragment = new ArrayList<>();
    private BaseFragmentAdapter fragmentAdapter;

    /**
     * Inflated once in initDialog and passed to showMainDialog whenever a login is required. Its
     * close and login buttons report back into onClick.
     */
    private View ordinaryDialogView;
    private FrameLayout flClose;
    private Button btnLogin;
    /**
     * Lets only the first onResume of this instance call refreshInitDialog.
     */
    private boolean isDialogFist = false;
    LinearLayoutManager linearLayoutManager;
    private NewSpellBean mNewSpellBean;
    /**
     * Cached login flag, reread from preferences on every resume. It decides the news click and is
     * what isLogin() returns.
     */
    private boolean isLogin = false;
    /**
     * Stays true until the first onPageScrolled, which loads the visible page once.
     */
    private boolean isFist = true;
    /**
     * Index of the selected page, used by pull-to-refresh to reload the right page. It is reset to
     * 0 whenever the labels are rebuilt.
     */
    private int mPosition = 0;

    /**
     * Ads from the index data. Entries 0, 1 and 2 belong to the left, center and right images; the
     * field is null until setHomeIndexData runs.
     */
    private List<HomeIndexBean.NewAdvBean> newAdvBeans = null;

    @Override
    public int getCustomStatusBarColor() {
        return R.color.main_status_color;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(topView) lets ImmersionBar size topView to the status bar. Dark icons are
        // needed against the colored bar.
        mImmersionBar.titleBar(topView).statusBarColor(R.color.main_status_color).statusBarDarkFont(true).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first resume the flag stays set, so later resumes only refresh the login flag.
        if (!isDialogFist) {
            refreshInitDialog();
            isDialogFist = true;
        }
        // Reread on every resume so a login finished in another screen is seen on return.
        isLogin = SharedPreferences.getInstance().getBoolean(SharedPreferences.IS_LOGIN, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again after being hidden, the presenter is asked for
        // newSpell data.
        if (!hidden) {
            if (mPresenter != null) {
                mPresenter.newSpell();
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Each RecyclerView gets its own LayoutManager, since one instance cannot be attached to
        // two lists.
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMarket.setLayoutManager(linearLayoutManager);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ryRecomm.setLayoutManager(manager);
        ryRecomm.addItemDecoration(new ListItemDecoration(getActivity(), 0,
                getResources().getDrawable(R.drawable.list_divider)));
        // Must run before any click can reach showMainDialog, which uses ordinaryDialogView.
        initDialog();

        // The presenter takes these views and fills them itself; only the header, ad images,
        // labels and newSpell text come back here.
        mPresenter.init(banner, rvMarket, flowlayout, ryRecomm);

        //----------------刷新-------------
        swipeLayout.setProgressViewOffset(true, -20, 100);
        swipeLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        //刷新监听
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPresenter != null) {
                    // upData reloads the presenter-owned sections. The selected page is reloaded
                    // separately, by the mPosition index.
                    mPresenter.upData();
                }
                // The spinner is cleared on a fixed 1000 ms delay, not when data arrives. The null
                // check covers the view being unbound before the delay ends.
                if (itemFragment != null && itemFragment.size() > 0) {
                    ((HomeItemFragment) itemFragment.get(mPosition)).getData();
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                }, 1000);

            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded; it goes negative as the bar
                // collapses, for example -150 after 150 px. Refresh is allowed only at 0, and
                // btnTop shows in every other case.
                if (verticalOffset >= 0) {
                    swipeLayout.setEnabled(true);
                    btnTop.setVisibility(View.GONE);
                } else {
                    swipeLayout.setEnabled(false);
                    btnTop.setVisibility(View.VISIBLE);
                }
            }
        });

        // Badge rule for INFORMATION events: tvInformationCount shows only when the event reports
        // a user and MyUtils.getMessageCenterState() is true; otherwise it is hidden.
        mRxManager.on("INFORMATION", new Action1<UserEvent>() {
            @Override
            public void call(UserEvent userEvent) {
                if (userEvent.isUser()) {
                    if (MyUtils.getMessageCenterState()) {
                        tvInformationCount.setVisibility(View.VISIBLE);
                    } else {
                        tvInformationCount.setVisibility(View.GONE);
                    }
                } else {
                    tvInformationCount.setVisibility(View.GONE);
                }
            }
        });

        // One second after setup, the status bar switches from main_status_color to transparent.
        // upDataTopView applies the same setting on demand.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mImmersionBar.titleBar(topView).statusBarColor(R.color.transparent).init();
            }
        }, 1000);
    }

    private void initDialog() {
        // Inflated with no parent, so the view stays detached until showMainDialog displays it.
        ordinaryDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_login_layout, null);
        flClose = ButterKnife.findById(ordinaryDialogView, R.id.fl_close);
        btnLogin = ButterKnife.findById(ordinaryDialogView, R.id.btn_login);
        flClose.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    @OnClick({R.id.btn_top, R.id.tv_right, R.id.img_banner_sub,
            R.id.fl_right, R.id.img_style_right, R.id.img_style_center,
            R.id.img_style_left, R.id.fl_left, R.id.tv_new_spell, R.id.tv_left})
    @Override
    public void onClick(View view) {
        // Serves both the views listed in @OnClick and the dialog's close and login buttons
        // registered in initDialog.
        switch (view.getId()) {
            case R.id.fl_left:
                HomeSearchActivity.startActivity(getActivity());
                break;
            case R.id.tv_right:
            case R.id.fl_right:
                // Uses the cached flag from the last resume, so a logged-out user gets the login
                // dialog instead of the news screen.
                if (isLogin) {
                    MyNewsActivity.startActivity(getActivity());
                } else {
                    showMainDialog(ordinaryDialogView);
                }
                break;
            case R.id.tv_new_spell:
                // Null until setNewSpell has received a non-empty list, so the tap does nothing
                // before that.
                if (mNewSpellBean == null) {
                    return;
                }
                CommodityDetailsActivity.startActivity(getActivity(), mNewSpellBean.getGoodId(), 0, "");
                break;
            case R.id.img_banner_sub:
                if (mPresenter.getHeadPicBean() == null) {
                    return;
                }
                HomeIndexBean.HeadPicBean headPicBean = mPresenter.getHeadPicBean();
                // Type 1 opens the special field with relatedId as a string, and type 2 opens
                // commodity details. Any other type opens toPage in a web view, or does nothing
                // when toPage is empty.
                if (headPicBean.getType() == 1) {
                    SpecialFieldActivity.startActivity(getActivity(), 1, headPicBean.getName(),
                            headPicBean.getRelatedId() + "",
                            headPicBean.getBigImage());
                } else if (headPicBean.getType() == 2) {
                    CommodityDetailsActivity.startActivity(getActivity(), headPicBean.getRelatedId(), 0, "");
                } else {
                    if (!StringUtils.isEmpty(headPicBean.getToPage())) {
                        MyUtils.jumpWebView(getActivity(), headPicBean.getToPage());
                    }
                }
                break;
            case R.id.fl_close:
                dismissMainDialog();
                break;
            case R.id.btn_login:
                dismissMainDialog();
                LoginSelectorActivity.startActivity(getActivity());
                break;
            case R.id.btn_top:
                // If the app bar uses AppBarLayout.Behavior, its offset is set back to 0, which
                // shows the bar fully expanded. Any other behavior is left alone.
                CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = coordinatorParams.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
                break;
            case R.id.img_style_left:
                // Each image checks the list size for its own index, so with fewer than three ads
                // the extra images do nothing when tapped.
                if (newAdvBeans != null && newAdvBeans.size() > 0) {
                    onClickBanner(newAdvBeans.get(0));
                }
                break;
            case R.id.img_style_center:
                if (newAdvBeans != null && newAdvBeans.size() > 1) {
                    onClickBanner(newAdvBeans.get(1));
                }
                break;
            case R.id.img_style_right:
                if (newAdvBeans != null && newAdvBeans.size() > 2) {
                    onClickBanner(newAdvBeans.get(2));
                }
                break;
            case R.id.tv_left:
                ClassificationActivity.startActivity(getActivity());
                break;
        }
    }

    private void onClickBanner(HomeIndexBean.NewAdvBean newAdvBean) {
        // Routes like the header picture, plus type 4. For type 4 the images are placed in the
        // static WebImageActivity.mRelateImgs before the activity starts, so they are there when
        // it opens.
        if (newAdvBean.getType() == 1) {
            SpecialFieldActivity.startActivity(getActivity(), 1, newAdvBean.getRelateName(),
                    newAdvBean.getRelatedId() + "",
                    newAdvBean.getBigImage());
        } else if (newAdvBean.getType() == 2) {
            CommodityDetailsActivity.startActivity(getActivity(), newAdvBean.getRelatedId(), 0, "");
        } else if (newAdvBean.getType() == 4) {
            // Writes each spliced image URL to the error log under the tag yqy.
            for (int i = 0; i < newAdvBean.getRelateImgs().size(); i++) {
                Log.e("yqy", MyUtils.splicingImage(newAdvBean.getRelateImgs().get(i).getImage()));
            }
            WebImageActivity.mRelateImgs = newAdvBean.getRelateImgs();
            WebImageActivity.starActivity(getActivity(), newAdvBean.getRelateName());
        } else {
            if (!StringUtils.isEmpty(newAdvBean.getRelateUrl())) {
                MyUtils.jumpWebView(getActivity(), newAdvBean.getRelateUrl());
            }
        }
    }

    private void initNavigator() {
        // Titles hold label ids as strings, for example "0" for the inserted entry. Names are
        // shown by getTitleView, and the same id string becomes each page's NAME argument.
        List<String> mTitles = new ArrayList<>();
        for (int i = 0; i < demandList.size(); i++) {
            mTitles.add(demandList.get(i).getId() + "");
        }

        if (demandList != null){
            // The offscreen limit equals the page count, so the pager keeps every page alive
            // instead of recreating pages while swiping.
            viewPager.setOffscreenPageLimit(demandList.size());
            for (int i = 0; i < demandList.size(); i++) {
                itemFragment.add(createListFragments(mTitles.get(i)));
            }

            // The first build creates the adapter; later rebuilds pass the new pages and titles
            // through setFragments.
            if (fragmentAdapter == null) {
                fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), itemFragment, mTitles);
            } else {
                fragmentAdapter.setFragments(getChildFragmentManager(), itemFragment, mTitles);
            }
            viewPager.setAdapter(fragmentAdapter);
        }
        miSpecialFieldType.setBackgroundColor(Color.WHITE);
        // The navigator is created once and reused, but it gets a new adapter on each rebuild.
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(getContext());
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return demandList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.text_hint_gray));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.main_status_color));
                simplePagerTitleView.setTextSize(13);
                // Spaces around the name widen the tab's text.
                simplePagerTitleView.setText(" " + demandList.get(index).getName() + " ");
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab only moves the pager; onPageSelected then loads that
                        // page's data.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_WRAP_CONTENT the line is as wide as the title text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(4);
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.bg_red));
                return indicator;
            }
        });
        miSpecialFieldType.setNavigator(commonNavigator);
        // Ties the tab strip to the pager so its indicator follows page scrolling.
        ViewPagerHelper.bind(miSpecialFieldType, viewPager);

        // Page changes are what trigger data loading for the HomeItemFragment pages.
        setPageChangeListener(viewPager);
    }

    private void setPageChangeListener(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 首次滑动时加载当前页数据
                if (isFist) {
                    ((HomeItemFragment) itemFragment.get(position)).getData();
                    // Page 0 is visible without being selected, so it is loaded on the first
                    // scroll event instead.
                    isFist = false;
                }

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before loading, so a later pull-to-refresh reloads this same page.
                mPosition = position;
                ((HomeItemFragment) itemFragment.get(position)).getData();
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
    }

    private HomeItemFragment createListFragments(String ids) {
        HomeItemFragment homeItemFragment = new HomeItemFragment();
        Bundle bundle = new Bundle();
        // The label id goes under the key NAME, for example "0" for the inserted entry.
        bundle.putString("NAME", ids);
        homeItemFragment.setArguments(bundle);
        return homeItemFragment;
    }

    @Override
    public void showPop() {
        // Checks MyUtils.isLogin() directly rather than the flag cached on resume.
        if (!MyUtils.isLogin()) {
            showMainDialog(ordinaryDialogView);
        }
    }

    @Override
    public void setListPrefectureLabel(List<ListPrefectureLabelBean> listPrefectureLabel) {
        // Both lists and the position are cleared before the rebuild so that page indexes match
        // label indexes.
        demandList.clear();
        itemFragment.clear();
        mPosition = 0;
        ListPrefectureLabelBean listPrefectureLabelBean = new ListPrefectureLabelBean();
        listPrefectureLabelBean.setName("全部");
        listPrefectureLabelBean.setId(0);
        // The entry is inserted into the caller's list. With three labels from the presenter,
        // demandList ends up with four entries, and four pages and tabs are built.
        listPrefectureLabel.add(0, listPrefectureLabelBean);
        demandList.addAll(listPrefectureLabel);
        initNavigator();
    }

    @Override
    public boolean isLogin() {
        return isLogin;
    }

    @Override
    public void setHomeIndexData(HomeIndexBean homeIndexBean) {
        if (homeIndexBean != null && homeIndexBean.getHead_pic() != null) {

            // Only the first header picture is shown. Its click data comes from the presenter's
            // getHeadPicBean, not from this list.
            if (homeIndexBean.getHead_pic().size() > 0) {
                Glide.with(this).load(MyUtils.splicingImage(homeIndexBean.getHead_pic().get(0).getImage())).placeholder(R.mipmap.rectangle).centerCrop().into(imgBannerSub);
            }
            // Kept for the image clicks. The switch fills one image per index and ignores any
            // index above 2, so two ads fill only the left and center images.
            newAdvBeans = homeIndexBean.getNew_adv();
            for (int i = 0; i < homeIndexBean.getNew_adv().size(); i++) {
                switch (i) {
                    case 0:
                        Glide.with(this).load(MyUtils.splicingImage(homeIndexBean.getNew_adv().get(0).getImage())).placeholder(R.mipmap.rectangle).into(imgStyleLeft);
                        break;
                    case 1:
                        Glide.with(this).load(MyUtils.splicingImage(homeIndexBean.getNew_adv().get(1).getImage())).placeholder(R.mipmap.rectangle).into(imgStyleCenter);
                        break;
                    case 2:
                        Glide.with(this).load(MyUtils.splicingImage(homeIndexBean.getNew_adv().get(2).getImage())).placeholder(R.mipmap.rectangle).into(imgStyleRight);
                        break;
                }
            }
        }
    }

    @Override
    public void setNewSpell(List<NewSpellBean> newSpell) {
        // Returns early when the views are already unbound, for example when the result arrives
        // after onDestroyView.
        if (tvNewSpell == null) {
            return;
        }
        // An empty or null list clears the text and the mNewSpellBean used by the click handler.
        if (newSpell == null || newSpell.size() == 0) {
            mNewSpellBean = null;
            tvNewSpell.setText("");
        } else {
            mNewSpellBean = newSpell.get(0);
            tvNewSpell.setText(newSpell.get(0).getStringFormat());
        }
    }


    /**
     * 更改topview高
     */
    public void upDataTopView() {
        // Needs both the bar helper and a bound topView; it does nothing before setup or after
        // unbinding.
        if (mImmersionBar == null || topView == null) {
            return;
        }
        mImmersionBar.titleBar(topView).statusBarColor(R.color.transparent).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the root view built by BaseFragment; the bound views are available
        // from this point on.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base class has torn down its view, leaving the bound fields null.
        unbinder.unbind();
    }


}
