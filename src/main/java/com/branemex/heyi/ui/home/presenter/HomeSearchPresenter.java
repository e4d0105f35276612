/*
 * Sets up a search screen with swipeable pages, one per title read from a string array resource,
 * and a tab bar above them. initBanner builds one fragment per title, hands them to a fragment
 * pager adapter and binds a MagicIndicator navigator so that tabs and pages follow each other.
 * Some of those fragments are also kept in fields, so the page-change listener can tell them to
 * load their data when their page is selected. init must receive the pager, the host activity and
 * the indicator before anything else, as initBanner reads all three.
 */
package com.branemex.heyi.ui.home.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.branemex.common.base.BaseFragmentAdapter;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.home.activity.HomeSearchActivity;
import com.branemex.heyi.ui.home.contract.HomeSearchContract;
import com.branemex.heyi.ui.home.fragment.SearchBrandCommodityFragment;
import com.branemex.heyi.ui.home.fragment.SearchFootprintFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeSearchPresenter extends HomeSearchContract.Presenter {

    private List<String> list;
    private ViewPager mViewPager;
    private List<Fragment> myFragment = new ArrayList<>();
    private CommonNavigator commonNavigator;
    private HomeSearchActivity homeSearchActivity;
    private BaseFragmentAdapter fragmentAdapter;
    private MagicIndicator magicIndicator;
    private SearchFootprintFragment searchFootprintFragment;
    /**
     * Set by createListFragments according to the title. The 足迹 page goes into
     * searchFootprintFragment, the 品牌 page into searchCommodityFragment, and any other title into
     * searchBrandFragment, which keeps only the last such page.
     */
    private SearchBrandCommodityFragment searchBrandFragment, searchCommodityFragment;

    private boolean isFist = true;

    public void init(ViewPager viewPager, HomeSearchActivity homeSearchActivity, MagicIndicator indicator) {
        this.mViewPager = viewPager;
        this.homeSearchActivity = homeSearchActivity;
        this.magicIndicator = indicator;
        initBanner();
    }

    /**
     * The resource array sets the tab count and order. The offscreen limit equals that count, so
     * every page's fragment stays alive once created.
     */
    private void initBanner() {
        list = Arrays.asList(mContext.getResources().getStringArray(R.array.search_list_title));
        if (list != null) {
            mViewPager.setOffscreenPageLimit(list.size());
            for (int i = 0; i < list.size(); i++) {
                myFragment.add(createListFragments(list.get(i)));
            }

            // Creates the adapter the first time; after that, it reuses the existing adapter by
            // giving it the new fragments and titles.
            if (fragmentAdapter == null) {
                fragmentAdapter = new BaseFragmentAdapter(homeSearchActivity.getSupportFragmentManager(), myFragment, list);
            } else {
                fragmentAdapter.setFragments(homeSearchActivity.getSupportFragmentManager(), myFragment, list);
            }
            mViewPager.setAdapter(fragmentAdapter);
        }
        magicIndicator.setBackgroundColor(Color.WHITE);
        commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tabs across the indicator width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int i) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View custom_layout = LayoutInflater.from(context).inflate(R.layout.search_tab_layout, null);
                final TextView name = custom_layout.findViewById(R.id.tv_name);
                // A blank title shows as 未知.
                name.setText(!StringUtils.isEmpty(list.get(i)) ? list.get(i) : "未知");
                commonPagerTitleView.setContentView(custom_layout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected tab text turns red and deselected text turns gray. The enter
                        // and leave callbacks do nothing, so the colour switches at once without
                        // fading.
                        name.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        name.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent,
                                        boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager to that page; ViewPagerHelper.bind below
                        // keeps the indicator in step when the user swipes instead.
                        mViewPager.setCurrentItem(i);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The line indicator wraps the title width and is given an x offset of 20dp
                // converted to pixels.
                indicator.setXOffset(UIUtil.dip2px(context, 20));
                indicator.setColors(ContextCompat.getColor(mContext, R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        setPageChangeListener(mViewPager);
    }

    private void setPageChangeListener(ViewPager mViewPager) {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if (isFist) {
                    isFist = false;
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 loads nothing here; page 1 triggers the fragment held in
                // searchCommodityFragment (the 品牌 title) and page 2 the footprint fragment. This
                // relies on the resource array listing those titles at indexes 1 and 2; with
                // another order, the field used for that index holds a different fragment or null.
                if (i == 1) {
                    searchCommodityFragment.initData();
                } else if (i == 2) {
                    searchFootprintFragment.initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 创建标题对应的Fragment
     */
    private Fragment createListFragments(String title) {
        // Each fragment gets its title under the NAME argument key, so two fragments of the same
        // class can tell which page they are.
        Bundle bundle = new Bundle();
        if ("足迹".equalsIgnoreCase(title)) {
            searchFootprintFragment = new SearchFootprintFragment();
            bundle.putString("NAME", title);
            searchFootprintFragment.setArguments(bundle);
            return searchFootprintFragment;
        } else if ("品牌".equalsIgnoreCase(title)) {
            searchCommodityFragment = new SearchBrandCommodityFragment();
            bundle.putString("NAME", title);
            searchCommodityFragment.setArguments(bundle);
            return searchCommodityFragment;
        } else {
            searchBrandFragment = new SearchBrandCommodityFragment();
            bundle.putString("NAME", title);
            searchBrandFragment.setArguments(bundle);
            return searchBrandFragment;
        }
    }
}
