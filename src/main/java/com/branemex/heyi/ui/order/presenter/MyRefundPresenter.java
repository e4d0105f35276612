/*
 * Builds the refund screen as tabbed pages. init stores the pager, activity and indicator, then
 * reads the tab titles from a string array resource and makes one MyRefundItemFragment per title,
 * passing the title as the "NAME" argument. Those fragments go into the ViewPager through
 * BaseFragmentAdapter. A MagicIndicator with a CommonNavigator draws the titles and an underline,
 * kept in step with the pager by ViewPagerHelper. A page change listener asks the shown fragment
 * to load its data on the first scroll callback and again on every page selection.
 */
package com.branemex.heyi.ui.order.presenter;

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
import com.branemex.heyi.ui.order.activity.MyRefundActivity;
import com.branemex.heyi.ui.order.contract.MyRefundContract;
import com.branemex.heyi.ui.order.fragment.MyRefundItemFragment;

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

public class MyRefundPresenter extends MyRefundContract.Presenter{
    private MyRefundActivity mActivity;
    /**
     * One fragment per tab, in title order; the page listener indexes it by pager position, so its
     * order must match list. It is only appended to, so running initBanner twice would leave extra
     * fragments behind.
     */
    private List<Fragment> myFragment = new ArrayList<>();
    private CommonNavigator commonNavigator;
    private MagicIndicator magicIndicator;
    private List<String> list;
    /**
     * True until the first onPageScrolled callback has loaded the page it reports; after that only
     * onPageSelected loads data.
     */
    private boolean isFist = true;
    private ViewPager mViewPager;
    private BaseFragmentAdapter fragmentAdapter;

    /**
     * Must run before anything else here, since every other member reads the fields set here and
     * by initBanner.
     */
    public void init(ViewPager vp, MyRefundActivity mActivity, MagicIndicator magicIndicator) {
        this.mViewPager = vp;
        this.mActivity = mActivity;
        this.magicIndicator = magicIndicator;
        initBanner();
    }

    /**
     * 初始化轮播图
     */
    private void initBanner() {
        // The array order decides the tab order, each tab's title text and each fragment's "NAME"
        // argument.
        list = Arrays.asList(mContext.getResources().getStringArray(R.array.my_refund_banner));

        if (null != list) {
            // A limit equal to the tab count keeps every page's fragment alive on both sides, so a
            // list already loaded is not rebuilt when the user swipes away and back.
            mViewPager.setOffscreenPageLimit(list.size());
            for (int i = 0; i < list.size(); i++) {
                myFragment.add(createListFragments(list.get(i)));
            }

            // Reuses an existing adapter by swapping in the new fragments and titles, or builds
            // one on the first call.
            if (null == fragmentAdapter) {
                fragmentAdapter = new BaseFragmentAdapter(mActivity.getSupportFragmentManager(), myFragment, list);
            } else {
                fragmentAdapter.setFragments(mActivity.getSupportFragmentManager(), myFragment, list);
            }

            mViewPager.setAdapter(fragmentAdapter);
        }

        //设置导航
        magicIndicator.setBackgroundColor(Color.WHITE);
        commonNavigator = new CommonNavigator(mContext);
        // Adjust mode shares the indicator width evenly among the titles instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return null == list ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                View v = LayoutInflater.from(context).inflate(R.layout.search_tab_layout, null);
                final TextView name = v.findViewById(R.id.tv_name);
                // An empty title falls back to the fixed text "未知" so the tab is never blank.
                name.setText(!StringUtils.isEmpty(list.get(index)) ? list.get(index) : "未知");
                simplePagerTitleView.setContentView(v);
                // Only selection changes matter: the title turns red when selected and gray when
                // deselected, and the enter and leave progress callbacks are left empty.
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        name.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        name.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager to a different page fires onPageSelected, which loads
                        // that tab's fragment data.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // In wrap-content mode the line matches the title width, and this 20dp offset is
                // taken off each side of it.
                indicator.setXOffset(UIUtil.dip2px(context, 20));
                indicator.setColors(ContextCompat.getColor(mContext,R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline and
        // title colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        setPageChangeListener(mViewPager);
    }

    /**
     * 设置ViewPager改变监听
     */
    private void setPageChangeListener(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The pager does not report onPageSelected for the page it first shows, so the
                // first scroll callback loads that page once instead.
                if (isFist){
                    ((MyRefundItemFragment) myFragment.get(position)).initData();
                    isFist = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                ((MyRefundItemFragment) myFragment.get(position)).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each fragment learns its tab only through the "NAME" argument bundled here.
     */
    private MyRefundItemFragment createListFragments(String name) {

        MyRefundItemFragment healthColumnFragment = new MyRefundItemFragment();
        Bundle args = new Bundle();
        args.putString("NAME", name);
        healthColumnFragment.setArguments(args);

        return healthColumnFragment;

    }
}
