/*
 * All the wiring happens in one pass when init is called. The pager's adapter, the tab navigator
 * and the page listener all work from the same two lists: the titles and the fragments. A page's
 * data is loaded only when its page is reached, through the fragment's initData. init must run
 * after mContext is set, because the titles are read from its resources.
 */
package com.branemex.heyi.ui.collection.presenter;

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
import com.branemex.heyi.ui.collection.activity.MyCouponActivity;
import com.branemex.heyi.ui.collection.contract.MyCouponContract;
import com.branemex.heyi.ui.collection.fragment.MyCouponItemFragment;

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

/**
 * Sets up the coupon screen. It creates one MyCouponItemFragment per title in the
 * my_coupon_banner array, puts them in a pager, and binds a tab indicator to that pager.
 */
public class MyCouponPresenter extends MyCouponContract.Presenter {
    private MagicIndicator magicIndicator;
    private MyCouponActivity mActivity;
    private ViewPager mViewPager;
    private CommonNavigator commonNavigator;
    private BaseFragmentAdapter fragmentAdapter;
    /**
     * Titles from resources. Index i here is index i in myFragment, and the adapter, the tab count
     * and the tab labels all read this list.
     */
    private List<String> list;
    private List<Fragment> myFragment = new ArrayList<>(); //fragment集合
    /**
     * Only the first onPageScrolled callback uses this flag. After it is cleared, loads come from
     * onPageSelected alone.
     */
    private boolean isFist = true;//是否是第一次获取焦点
    /**
     * Stores the pager, the activity and the indicator before building, because initBanner and its
     * listeners use all three fields.
     */
    public void init(ViewPager vp, MyCouponActivity activity, MagicIndicator magicIndicator){
        this.mViewPager = vp;
        this.mActivity = activity;
        this.magicIndicator = magicIndicator;
        initBanner();
    }


    /**
     * 初始化Fragment
     */
    private void initBanner() {
        list = Arrays.asList(mContext.getResources().getStringArray(R.array.my_coupon_banner));
        if (list != null) {
            // A limit equal to the number of titles keeps every page alive. With three titles, for
            // example, no fragment is torn down when the user switches tabs, so a loaded list
            // stays in place.
            mViewPager.setOffscreenPageLimit(list.size());
            for (int i = 0; i < list.size(); i++) {
                myFragment.add(createListFragments(list.get(i)));
            }
            // The adapter is created once, and on later builds it is handed the new lists instead.
            if (fragmentAdapter == null) {
                fragmentAdapter = new BaseFragmentAdapter(mActivity.getSupportFragmentManager(), myFragment, list);
            } else {
                fragmentAdapter.setFragments(mActivity.getSupportFragmentManager(), myFragment, list);
            }
            mViewPager.setAdapter(fragmentAdapter);
        }
        magicIndicator.setBackgroundColor(Color.WHITE);
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);//标题平分宽度
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // When there are no titles, no tabs are drawn.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.search_tab_layout, null);
                final TextView name = customLayout.findViewById(R.id.tv_name);
                // An empty title shows 未知 so the tab is not blank.
                name.setText(!StringUtils.isEmpty(list.get(index)) ? list.get(index) : "未知");
                titleView.setContentView(customLayout);
                // Only full selection changes recolor the label: red when selected, gray
                // otherwise. onEnter and onLeave do nothing, so colors do not blend while swiping.
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        //选中
                        name.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        //未被选中
                        name.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the page listener then loads that
                        // page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT); //？决定了导航栏下面的游标
                // The offset is given in dp and converted to pixels for the current screen
                // density.
                indicator.setXOffset(UIUtil.dip2px(context, 20));
                indicator.setColors(ContextCompat.getColor(mContext, R.color.main_color)); //颜色
                return indicator;
            }
        });

        // The navigator must be on the indicator before bind, so the indicator's tabs follow the
        // pager's scroll and selection.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        setPageChangeListener(mViewPager);
    }

    /**
     * 页面切换监听
     * @param mViewPager
     */
    private void setPageChangeListener(ViewPager mViewPager) {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager may report a scroll for the current page before any page is selected,
                // so this loads the first page's data once. Without it, the starting page would
                // stay empty until the user switched tabs.
                if(isFist){
                    ((MyCouponItemFragment)myFragment.get(position)).initData();
                    isFist = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                ((MyCouponItemFragment)myFragment.get(position)).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 创建Fragment
     * @param name
     * @return
     */
    private MyCouponItemFragment createListFragments(String name) {
        MyCouponItemFragment fragment = new MyCouponItemFragment();
        Bundle bundle = new Bundle();
        // The fragment reads its tab title from the NAME argument. Setting the arguments before
        // the fragment is attached keeps them across the fragment being recreated.
        bundle.putString("NAME", name);
        fragment.setArguments(bundle);
        return fragment;
    }
}
