/*
 * Shows news pages in a ViewPager with a MagicIndicator tab strip, under a title bar whose right
 * custom view holds a customer-service icon. In initPresenter the presenter receives this view and
 * the model; in initView it receives the pager, this activity and the indicator, and builds the
 * pages from them. The activity also listens on mRxManager for "INFORMATION" events, and the
 * presenter either updates or resets its data point depending on whether the event reports a user.
 * Clicking the service icon opens customer service, and title-bar action 2 closes the screen.
 */
package com.branemex.heyi.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.event.UserEvent;
import com.branemex.heyi.ui.home.contract.MyNewsContract;
import com.branemex.heyi.ui.home.model.MyNewsModel;
import com.branemex.heyi.ui.home.presenter.MyNewsPresenter;
import com.branemex.heyi.utils.MyUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rx.functions.Action1;

public class MyNewsActivity extends BaseActivity<MyNewsPresenter, MyNewsModel> implements MyNewsContract.View, CommonTitleBar.OnTitleBarListener, View.OnClickListener {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.top_view)
    View topView;
    private View rlCustomerService;
    private ImageView ivCustomerService;
    private ImageView ivServiceCount;

    /**
     * Static entry point; the Intent carries no extras, so the screen takes no arguments.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyNewsActivity.class));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Registers topView as the title-bar view with the immersion bar before init applies the
        // settings.
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_news;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.main_status_color;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // Both icons live inside the title bar's right custom view, so their ids are looked up
        // there rather than in the activity layout.
        rlCustomerService = titlebar.getRightCustomView();
        ivCustomerService = rlCustomerService.findViewById(R.id.iv_customer_service);
        ivServiceCount = rlCustomerService.findViewById(R.id.iv_customer_service_count);
        ivCustomerService.setOnClickListener(this);
        // The icon is shown explicitly here, whatever visibility the custom view gave it.
        ivCustomerService.setVisibility(View.VISIBLE);
        mPresenter.init(mViewPager, this, magicIndicator);

        // For each UserEvent posted under "INFORMATION", isUser() true makes the presenter update
        // its data point; any other event makes it reset the data point.
        mRxManager.on("INFORMATION", new Action1<UserEvent>() {
            @Override
            public void call(UserEvent userEvent) {
                if (userEvent.isUser() && mPresenter != null) {
                    mPresenter.upDatapoint();
                } else {
                    mPresenter.resetDatapoint();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_customer_service:
                // Only the customer-service icon has this activity as its click listener, so it is
                // the one id handled.
                MyUtils.sendCustomService(mContext);
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 is handled, and it closes the screen through doFinish; every other action
        // is ignored.
        switch (action) {
            case 2:
                doFinish();
                break;
        }
    }
}
