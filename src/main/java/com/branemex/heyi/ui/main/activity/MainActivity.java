/*
 * Runs the tabbed home screen through MainPresenter. initView sets up the indicator and the tab
 * fragments, subscribes to cart and user-information events, and selects the tab named by the
 * starting intent. The launch flags reuse an existing instance, so later launches arrive in
 * onNewIntent and go through the same switchInto. onResume re-runs the presenter's time check and,
 * for logged-in users, refreshes the cart count. onDestroy cancels the presenter's timers.
 */
package com.branemex.heyi.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.branemex.common.base.BaseActivity;
import com.branemex.heyi.R;
import com.branemex.heyi.event.ShoppingCartEvent;
import com.branemex.heyi.event.UserInformationEvent;
import com.branemex.heyi.ui.home.activity.MyNewsActivity;
import com.branemex.heyi.ui.main.contract.MainContract;
import com.branemex.heyi.ui.main.model.MainModel;
import com.branemex.heyi.ui.main.presenter.MainPresenter;
import com.branemex.heyi.utils.MyUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rx.functions.Action1;

/**
 * 主界面: the four bottom tabs (首页, 分类, 购物车, 我的). Extra INTO picks the tab (0 to 3); 1001
 * comes from a push notification, whose payload is in NAME.
 */
public class MainActivity extends BaseActivity<MainPresenter, MainModel> implements MainContract.View {
    public static final int PUSH = 1001;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Holds the state passed to onCreate. It is null on a fresh start and non-null after the
     * system recreated the activity.
     */
    private Bundle savedInstanceState;

    public static void startActivity(Activity activity) {
        startActivity(activity, 0);
    }

    /**
     * An into of 0 to 3 selects a tab, and PUSH opens the message centre. Any other value leaves
     * the current tab as it is.
     */
    public static void startActivity(Activity activity, int into) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("INTO", into);
        // CLEAR_TOP with SINGLE_TOP finishes activities above an existing MainActivity and hands
        // it this intent through onNewIntent, instead of creating a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView runs inside super.onCreate and hands this to initFragment.
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mPresenter.init(magicIndicator, this);
        mPresenter.initFragment(savedInstanceState);
        // The cart list posts this tag whenever it reloads, so the badge follows the cart.
        mRxManager.on("SHOPPING_CART", new Action1<ShoppingCartEvent>() {
            @Override
            public void call(ShoppingCartEvent event) {
                mPresenter.cartGetNumber();
            }
        });
        // 积分兑换（IntegralCommodityDetailsActivity）或提现（PutForwardActivity）成功后重新获取用户信息
        mRxManager.on("USER_INFORMATION", new Action1<UserInformationEvent>() {
            @Override
            public void call(UserInformationEvent event) {
                mPresenter.information();
            }
        });
        switchInto(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent runs first so that later getIntent calls see the new extras, not those of the
        // first launch.
        setIntent(intent);
        super.onNewIntent(intent);
        switchInto(intent);
    }

    private void switchInto(Intent intent) {
        int into = intent.getIntExtra("INTO", 0);
        // When the user is not logged in, a push intent does nothing and the current tab stays.
        if (into == PUSH) {
            // 推送消息: 打开消息中心
            if (MyUtils.isLogin()) MyNewsActivity.startActivity(this);
        } else if (into >= 0 && into < 4) {
            // Reached only for 0 to 3, so an INTO of 4 or -1 never reaches SwitchTo.
            mPresenter.SwitchTo(into);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, not only on creation.
        startTime();
        // Logged-out users skip the count request.
        if (MyUtils.isLogin()) mPresenter.cartGetNumber();
    }

    @Override
    public void startTime() {
        mPresenter.inspectTime();
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's timers when the screen is destroyed, so they do not keep running
        // afterwards.
        mPresenter.cancelAllTimers();
        super.onDestroy();
    }
}
