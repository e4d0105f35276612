/*
 * Builds the tabbed order screen. It reads the tab titles from a string-array resource, creates
 * one MyOrderItemFragment per title, and wires those fragments to a ViewPager and a MagicIndicator
 * title strip. init stores the views, builds the pages and the navigator, and then jumps to the
 * requested tab. Pages load their data lazily: a page-change listener calls initData on the
 * fragment of each selected page. It also calls initData once on the first scroll callback, so the
 * starting page loads even when no selection change occurs.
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
import com.branemex.heyi.ui.order.activity.MyOrderActivity;
import com.branemex.heyi.ui.order.contract.MyOrderContract;
import com.branemex.heyi.ui.order.fragment.MyOrderItemFragment;

import java.lang.reflect.Field;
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

public class MyOrderPresenter extends MyOrderContract.Presenter {
    private List<String> list;
    private List<Fragment> myFragment = new ArrayList<>();
    private MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    private BaseFragmentAdapter fragmentAdapter;
    private ViewPager mViewPager;
    private MyOrderActivity mActivity;
    /**
     * Index of the tab to open first, passed in through init.
     */
    private int into = -1;
    /**
     * One-shot flag: only the first onPageScrolled call triggers a load.
     */
    private boolean isFist = true;

    /**
     * initBanner has to run before currentItem, because currentItem relies on the fragmentAdapter
     * created there.
     */
    public void init(ViewPager mViewPager, MyOrderActivity mActivity, MagicIndicator magicIndicator, int into) {
        this.mViewPager = mViewPager;
        this.mActivity = mActivity;
        this.magicIndicator = magicIndicator;
        this.into = into;
        initBanner();
        currentItem();
    }

    private void currentItem() {
        try {
            Class mClass;
            Field field;
            mClass = ViewPager.class;
            // Writes ViewPager's private mCurItem field through reflection, so the pager's
            // internal index is already `into` when the adapter is notified. If the field cannot
            // be found, the exception is printed and setCurrentItem still runs.
            field = mClass.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(mViewPager, into);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragmentAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(into);
    }

    private void initBanner() {
        list = Arrays.asList(mContext.getResources().getStringArray(R.array.my_order_banner));
        if (list != null) {
            // The limit equals the page count, so every tab's fragment is kept alive once it has
            // been created.
            mViewPager.setOffscreenPageLimit(list.size());
             /*  //----设置Fragment------*/
            for (int i = 0; i < list.size(); i++) {
                myFragment.add(createListFragments(list.get(i)));
            }
            /* //--------Fragment,viewpager,tabs关联---------*/
            if (fragmentAdapter == null) {
                // The adapter is reused if it already exists, with its fragments and titles
                // replaced.
                fragmentAdapter = new BaseFragmentAdapter(mActivity.getSupportFragmentManager(), myFragment, list);
            } else {
                fragmentAdapter.setFragments(mActivity.getSupportFragmentManager(), myFragment, list);
            }
            mViewPager.setAdapter(fragmentAdapter);
        }
        /* //--------顶部导航栏---------*/
        magicIndicator.setBackgroundColor(Color.WHITE);
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View inflate = LayoutInflater.from(context).inflate(R.layout.search_tab_layout, null);
                final TextView name = (TextView) inflate.findViewById(R.id.tv_name);
                // An empty title shows the fallback text "未知" instead.
                name.setText(!StringUtils.isEmpty(list.get(index)) ? list.get(index) : "未知");
                commonPagerTitleView.setContentView(inflate);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title turns red, and deselected titles return to gray.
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
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches the pager page. The indicator follows because
                        // of the ViewPagerHelper.bind call below.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setXOffset(UIUtil.dip2px(context, 20));
                indicator.setColors(ContextCompat.getColor(mContext, R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the title strip.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        setPageChangeListener(mViewPager);
    }

    private void setPageChangeListener(ViewPager mViewPager) {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The cast holds because createListFragments is the only source of entries in
                // myFragment.
                if (isFist) {
                    ((MyOrderItemFragment) myFragment.get(i)).initData();
                    isFist = false;
                }
            }

            // Called each time a page becomes selected, including when the user returns to a page
            // seen earlier.
            @Override
            public void onPageSelected(int i) {
                ((MyOrderItemFragment) myFragment.get(i)).initData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    // --------【1】根据Tab创建相应Fragment--------
    private MyOrderItemFragment createListFragments(String name) {
        // Each fragment receives its tab title under the "NAME" key of its arguments.
        MyOrderItemFragment wjlListFragment = new MyOrderItemFragment();
        Bundle b = new Bundle();
        b.putString("NAME", name);
        wjlListFragment.setArguments(b);
        return wjlListFragment;
    }


}
