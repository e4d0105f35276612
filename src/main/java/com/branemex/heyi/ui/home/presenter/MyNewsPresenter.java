/*
 * Builds a tabbed message screen: tab titles come from a string array resource, and each title
 * gets one MyNewsItemFragment in the ViewPager and one ButtonBean that drives its tab header in a
 * MagicIndicator. Title index i, buttonBeans index i and myFragment index i always describe the
 * same tab. Page changes call getData on the fragment being shown, so pages load their data only
 * when reached. upDatapoint and resetDatapoint change the red-dot flag on the refund and notice
 * tabs, then rebuild the headers. init must run first, because those two methods use the navigator
 * that initBanner creates.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.branemex.common.base.BaseFragmentAdapter;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.ButtonBean;
import com.branemex.heyi.ui.home.activity.MyNewsActivity;
import com.branemex.heyi.ui.home.contract.MyNewsContract;
import com.branemex.heyi.ui.home.fragment.MyNewsItemFragment;
import com.branemex.heyi.utils.MyUtils;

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

public class MyNewsPresenter extends MyNewsContract.Presenter {

    /**
     * Owning activity; its support FragmentManager backs the page adapter.
     */
    private MyNewsActivity myNewsActivity;
    private CommonNavigator commonNavigator;
    private MagicIndicator magicIndicator;
    /**
     * One bean per tab, in the same order as list; its count string decides whether the tab's dot
     * icon is shown.
     */
    private List<ButtonBean> buttonBeans = new ArrayList<>();
    /**
     * Pages in tab order; the page change listener casts each one to MyNewsItemFragment.
     */
    private List<Fragment> myFragment = new ArrayList<>();
    private BaseFragmentAdapter fragmentAdapter;
    private List<String> list;
    private ViewPager mViewPager;
    /**
     * True until the first page-scroll callback has loaded data for the page shown at start.
     */
    private boolean isFist = true;

    /**
     * Keep this order: initBanner creates commonNavigator, and upDatapoint then calls
     * notifyDataSetChanged on it.
     */
    public void init(ViewPager viewPager, MyNewsActivity myNewsActivity, MagicIndicator magicIndicator) {
        this.mViewPager = viewPager;
        this.myNewsActivity = myNewsActivity;
        this.magicIndicator = magicIndicator;

        initBanner();
        upDatapoint();
    }

    /**
     * @Title: initBanner
     * @Description:初始化数据
     */
    private void initBanner() {
        // Titles of every tab; the loops below build beans and fragments from this same list, so
        // the three lists stay index-aligned.
        list = Arrays.asList(mContext.getResources().getStringArray(R.array.my_news));

        if (list != null) {
            for (String str : list) {
                // Beans start with an empty count, so every dot stays hidden until upDatapoint
                // sets a flag.
                buttonBeans.add(new ButtonBean(str, 0, str, ""));
            }
            // Setting the limit to the tab count keeps every created page alive while swiping;
            // with 3 tabs the limit is 3.
            mViewPager.setOffscreenPageLimit(list.size());
            for (int i = 0; i < list.size(); i++) {
                myFragment.add(createListFragments(list.get(i)));
            }

            // The adapter is reused if one already exists, and only its fragments and titles are
            // replaced.
            if (fragmentAdapter == null)
                fragmentAdapter = new BaseFragmentAdapter(myNewsActivity.getSupportFragmentManager(), myFragment, list);
            else
                fragmentAdapter.setFragments(myNewsActivity.getSupportFragmentManager(), myFragment, list);
            mViewPager.setAdapter(fragmentAdapter);

        }

        magicIndicator.setBackgroundColor(Color.WHITE);
        commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tab titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The header count follows buttonBeans, which has one entry per title.
                return buttonBeans == null ? 0 : buttonBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                // A fresh header view is inflated on each call, so a notifyDataSetChanged rebuild
                // shows the current title and dot state of each bean.
                View s = LayoutInflater.from(context).inflate(R.layout.search_tab_layout, null);
                final TextView name = (TextView) s.findViewById(R.id.tv_name);
                final ImageView ivTabCount = (ImageView) s.findViewById(R.id.iv_tab_count);
                // An empty title falls back to a fixed placeholder label.
                name.setText(!StringUtils.isEmpty(buttonBeans.get(index).getTitle())?buttonBeans.get(index).getTitle():"未知");
                // Any non-empty count shows the dot, for example "1"; an empty string hides it.
                ivTabCount.setVisibility(!StringUtils.isEmpty(buttonBeans.get(index).getCoun()) ? View.VISIBLE : View.GONE);
                commonPagerTitleView.setContentView(s);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selecting a tab turns it red and hides its dot in this view only; the
                        // bean keeps its count, so a later rebuild shows the dot again if the
                        // count is still set.
                        name.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                        ivTabCount.setVisibility(View.GONE);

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
                        // Tapping a header moves the pager, and the binding below moves the
                        // indicator along with it.
                        mViewPager.setCurrentItem(index);

                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline fits the title's content width and uses 20dp, converted to pixels,
                // as its horizontal offset.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setXOffset(UIUtil.dip2px(context, 20));
                indicator.setColors(ContextCompat.getColor(mContext, R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the selected header
        // and underline follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        setPageChangeListener(mViewPager);
    }

    private void setPageChangeListener(ViewPager mViewPager) {

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This covers the page shown before any selection event: the first scroll callback
                // loads that page once, and isFist stops later scroll frames from loading again.
                if (isFist) {
                    ((MyNewsItemFragment) myFragment.get(position)).getData();
                    isFist = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                ((MyNewsItemFragment) myFragment.get(position)).getData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * @Title: upDatapoint
     * @Description: 更新 退款 通知 的 小点
     */
    @Override
    public void upDatapoint() {
        // Tabs are matched by their exact title text; any positive count gives the flag "1", so 5
        // pending refunds still show a single dot.
        for (ButtonBean buttonBean : buttonBeans) {
            if ("退款".equals(buttonBean.getTitle())) {
                if (MyUtils.getGenerationRefund() > 0) {
                    buttonBean.setCoun("1");
                } else {
                    buttonBean.setCoun("");
                }

            } else if ("通知".equals(buttonBean.getTitle())) {
                if (MyUtils.getGenerationNotice() > 0) {
                    buttonBean.setCoun("1");
                } else {
                    buttonBean.setCoun("");
                }
            }
        }
        // Rebuilds every header so the new count flags take effect.
        commonNavigator.notifyDataSetChanged();
    }

    @Override
    public void resetDatapoint() {
        // Clears both flags without reading any count, then rebuilds the headers the same way
        // upDatapoint does.
        for (ButtonBean buttonBean : buttonBeans) {
            if ("退款".equals(buttonBean.getTitle())) {

                buttonBean.setCoun("");


            } else if ("通知".equals(buttonBean.getTitle())) {
                buttonBean.setCoun("");
            }
        }
        commonNavigator.notifyDataSetChanged();
    }

    /**
     * The tab title is passed under the "NAME" argument, so each page knows which tab it belongs
     * to.
     */
    private MyNewsItemFragment createListFragments(String name) {
        MyNewsItemFragment pageFragment = new MyNewsItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("NAME", name);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }
}
