/*
 * Runs the main screen's bottom tab bar and keeps its four tab fragments in sync, and drives a
 * repeating countdown that refreshes the app's basic data. init builds the MagicIndicator tabs
 * from bannerList and starts the timer. initFragment then creates or restores the fragments and
 * calls SwitchTo. A tab click feeds FragmentContainerHelper and SwitchTo together, so the
 * indicator and the visible fragment agree. bannerList is shared: cartGetNumber writes the cart
 * badge text into it, and getTitleView reads it back when the navigator rebuilds its tabs.
 */
package com.branemex.heyi.ui.main.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxBus;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.BasicGetBean;
import com.branemex.heyi.bean.ButtonBean;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.event.UserEvent;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.main.contract.MainContract;
import com.branemex.heyi.ui.main.fragment.ClassificationFragment1;
import com.branemex.heyi.ui.main.fragment.HomeFragment;
import com.branemex.heyi.ui.main.fragment.MyFragment;
import com.branemex.heyi.ui.main.fragment.ShoppingCartFragment;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MainPresenter extends MainContract.Presenter {
    //定义tab数
    private List<ButtonBean> bannerList = new ArrayList<>();

    private MainActivity mainActivity;
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    private HomeFragment homeFragment;
    private ClassificationFragment1 mClassificationFragment1;
    private ShoppingCartFragment shoppingCartFragment;
    private MyFragment myFragment;

    /**
     * Only one countdown is kept; initTime cancels the previous one before making another, so
     * ticks never come from two timers at once.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void init(MagicIndicator magicIndicator, MainActivity mainActivity) {
        this.magicIndicator = magicIndicator;
        this.mainActivity = mainActivity;
        initMagicIndicator();
        mFragmentContainerHelper.handlePageSelected(0, false);
        initTime();
    }

    @Override
    public void inspectTime() {
        long timeRubbing = MyUtils.getTimeRubbing();
        if (timeRubbing <= 0)
            basicGet();
    }

    /**
     * 设置时间
     */
    private void initTime() {
        long timeRubbing = MyUtils.getTimeRubbing();
        if (countDownTimer != null)
            countDownTimer.cancel();

        if (timeRubbing > 0) {
            countDownTimer = new CountDownTimer(timeRubbing, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    MyUtils.setTimeRunbbing(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    basicGet();
                }
            }.start();
        } else {
            basicGet();
        }
    }

    @Override
    public void cancelAllTimers() {
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (savedInstanceState != null) {

            homeFragment = (HomeFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("homeFragment");
            mClassificationFragment1 = (ClassificationFragment1) mainActivity.getSupportFragmentManager().findFragmentByTag("classificationFragment1");
            shoppingCartFragment = (ShoppingCartFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("shoppingCartFragment");
            myFragment = (MyFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("myFragment");
        } else {
            homeFragment = new HomeFragment();
            mClassificationFragment1 = new ClassificationFragment1();
            shoppingCartFragment = new ShoppingCartFragment();
            myFragment = new MyFragment();
            fragmentTransaction.add(R.id.fragment_container, homeFragment, "homeFragment");
            fragmentTransaction.add(R.id.fragment_container, mClassificationFragment1, "classificationFragment1");
            fragmentTransaction.add(R.id.fragment_container, shoppingCartFragment, "shoppingCartFragment");
            fragmentTransaction.add(R.id.fragment_container, myFragment, "myFragment");
        }
        fragmentTransaction.commit();
        SwitchTo(0);
    }

    /**
     * 初始化底部按钮
     */
    private void initMagicIndicator() {

        List<String> list = Arrays.asList(mContext.getResources().getStringArray(R.array.main_banner));

        bannerList.add(new ButtonBean(list.get(0), R.drawable.main_banner_home_selector, "1", ""));
        bannerList.add(new ButtonBean(list.get(1), R.drawable.main_banner_classification_selector, "2", ""));
        bannerList.add(new ButtonBean(list.get(2), R.drawable.main_banner_shopping_cart_selector, "3", ""));
        bannerList.add(new ButtonBean(list.get(3), R.drawable.main_banner_my_selector, "4", ""));

        magicIndicator.setBackgroundColor(Color.WHITE);
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Called by the navigator to decide how many tabs to build; it reads bannerList
                // each time, so later edits show up after notifyDataSetChanged.
                return bannerList == null ? 0 : bannerList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                final CommonPagerTitleView titleView = new CommonPagerTitleView(context);

                final View contentView = LayoutInflater.from(context).inflate(R.layout.main_banner_layout, null);
                final ImageView tab_icon = (ImageView) contentView.findViewById(R.id.iv_tab_icon);
                final TextView tabName = (TextView) contentView.findViewById(R.id.tv_tab_name);
                final TextView countView = (TextView) contentView.findViewById(R.id.tv_tab_count);
                tab_icon.setImageResource(bannerList.get(index).getIcon());
                tabName.setText(TextUtils.isEmpty(bannerList.get(index).getTitle()) ? "" : bannerList.get(index).getTitle());
                if (!TextUtils.isEmpty(bannerList.get(index).getCoun())) {
                    countView.setText(bannerList.get(index).getCoun());
                    countView.setVisibility(View.VISIBLE);
                } else {
                    countView.setText("");
                    countView.setVisibility(View.GONE);
                }

                titleView.setContentView(contentView);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab's title turns red and the others black; this is
                        // separate from the icon state set in onEnter and onLeave.
                        tabName.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tabName.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // The icon's selected flag is what the tab's selector drawable reads, so
                        // leaving a tab clears its selected icon and entering sets it.
                        tab_icon.setSelected(false);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        tab_icon.setSelected(true);
                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The helper is told first so the indicator's selected tab moves, then
                        // SwitchTo swaps the visible fragment for the same index.
                        mFragmentContainerHelper.handlePageSelected(index);
                        SwitchTo(index);
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn under the tabs; the selection is
                // shown only by the title colour and icon.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Hides the other three fragments and shows the one for the position: 0 home, 1
     * classification, 2 cart, 3 my. Any other value matches no case, so nothing changes and no
     * transaction is committed. commitAllowingStateLoss avoids an exception if the activity state
     * has already been saved. The 4 passed to onSelected is the tab count and matches the four
     * entries in bannerList.
     */
    public void SwitchTo(int position) {
        FragmentManager fm = mainActivity.getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        switch (position) {
            case 0:
                transaction.hide(mClassificationFragment1);
                transaction.hide(shoppingCartFragment);
                transaction.hide(myFragment);
                transaction.show(homeFragment);
                transaction.commitAllowingStateLoss();
                commonNavigator.onSelected(0, 4);
                break;

            case 1:
                transaction.hide(homeFragment);
                transaction.hide(shoppingCartFragment);
                transaction.hide(myFragment);
                transaction.show(mClassificationFragment1);
                transaction.commitAllowingStateLoss();
                commonNavigator.onSelected(1, 4);
                break;

            case 2:
                transaction.hide(homeFragment);
                transaction.hide(mClassificationFragment1);
                transaction.hide(myFragment);
                transaction.show(shoppingCartFragment);
                transaction.commitAllowingStateLoss();
                commonNavigator.onSelected(2, 4);
                break;

            case 3:
                transaction.hide(homeFragment);
                transaction.hide(mClassificationFragment1);
                transaction.hide(shoppingCartFragment);
                transaction.show(myFragment);
                transaction.commitAllowingStateLoss();
                commonNavigator.onSelected(3, 4);
                break;
        }
    }

    /**
     * 获取用户信息
     */
    @Override
    public void information() {
        // On success the user is stored and listeners on "INFORMATION" get UserEvent(true). On any
        // other reply the session is ended and they get UserEvent(false). Listeners learn the
        // outcome only through the event.
        mRxManage.add(mModel.information(MyUtils.getSessionId()).subscribe(new MyRxSubscriber<User>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<User> respose) {
                super._onNext(respose);
                if (respose.success()) {
                    MyUtils.preservationUserBean(respose.data);
                    // 发出用户信息登录获取事件
                    RxBus.getInstance().post("INFORMATION", new UserEvent(true));
                } else {
                    MyUtils.exitLogon(); // 退出登录
                    // 发出用户信息登录获取事件
                    RxBus.getInstance().post("INFORMATION", new UserEvent(false));
                }
            }
        }));
    }

    public void getUserInfo(){
        information();
    }

    /**
     * 刷新我的页面
     */
    public void updateMyFragment() {
        // Reuses MyFragment's own shown-again handling to refresh it, without changing whether it
        // is actually hidden. Does nothing before initFragment has set the field.
        if (myFragment != null)
            myFragment.onHiddenChanged(false);
    }

    /**
     * 购物车数量统计
     */
    @Override
    public void cartGetNumber() {
        mRxManage.add(mModel.cartGetNumber(MyUtils.getSessionId()).subscribe(new MyRxSubscriber<Integer>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<Integer> respose) {
                super._onNext(respose);
                // Sets the badge text on the cart tab (type "3"). For example, 7 gives "7", 120
                // gives "99+", and 0 or less gives "", which hides the badge. A failed or empty
                // reply also clears the badge. Both branches then call notifyDataSetChanged so
                // getTitleView rebuilds the tabs with the new text.
                if (respose.success() && respose.data != null) {
                    for (ButtonBean bean : bannerList) {
                        if ("3".equals(bean.getType())) {
                            if (respose.data > 0) {
                                if (respose.data > 99)
                                    bean.setCoun("99+");
                                else
                                    bean.setCoun("" + String.valueOf(respose.data));
                            } else {
                                bean.setCoun("");
                            }
                        }
                    }
                    commonNavigator.notifyDataSetChanged();
                } else {
                    for (ButtonBean bean : bannerList) {
                        if ("3".equals(bean.getType()))
                            bean.setCoun("");
                    }
                    commonNavigator.notifyDataSetChanged();
                }
            }
        }));
    }

    /**
     * 获取基础信息
     */
    @Override
    public void basicGet() {
        mRxManage.add(mModel.basicGet().subscribe(new MyRxSubscriber<BasicGetBean>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<BasicGetBean> respose) {
                super._onNext(respose);
                // Only a successful reply stores the data and restarts the countdown. A failed
                // reply leaves no timer running, so the next fetch waits for an inspectTime call
                // that finds no time left.
                if (respose.success()) {
                    MyUtils.preservationMyBasicGet(respose.data);
                    initTime();
                }
            }
        }));
    }
}
