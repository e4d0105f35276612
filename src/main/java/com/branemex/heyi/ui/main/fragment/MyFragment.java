/*
 * Drives the account tab of the main screen: a header with avatar, nickname and membership level,
 * order-status badges, four counters and a two-column recommendation list. initView wires the
 * lists, the login dialog, EventBus, the "INFORMATION" Rx event and the scroll-driven title bar
 * fade. onResume and onHiddenChanged then refresh the header and request fresh data, and the
 * presenter pushes results back through the MyContract.View callbacks that fill the badges and
 * counters. Login state is read from MyUtils.isLogin on every refresh and on most clicks, so an
 * entry that needs an account either opens its screen or shows the login dialog built in
 * initDialog.
 */
package com.branemex.heyi.ui.main.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.branemex.common.base.BaseFragment;
import com.branemex.common.commonutils.DensityUtil;
import com.branemex.common.commonutils.GlideRoundTransform;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.common.commonwidget.RCImageView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.ExtendInfo;
import com.branemex.heyi.bean.GoodsPageBean;
import com.branemex.heyi.bean.MyUserBean;
import com.branemex.heyi.event.CollectProMineEvent;
import com.branemex.heyi.event.UserEvent;
import com.branemex.heyi.ui.collection.activity.MyCollectionActivity;
import com.branemex.heyi.ui.collection.activity.MyCouponActivity;
import com.branemex.heyi.ui.home.activity.MyNewsActivity;
import com.branemex.heyi.ui.home.activity.SearchFootprintActivity;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.main.contract.MyContract;
import com.branemex.heyi.ui.main.model.MyModel;
import com.branemex.heyi.ui.main.presenter.MyPreasnter;
import com.branemex.heyi.ui.my.activity.AttendanceActivity;
import com.branemex.heyi.ui.my.activity.ContactCustomerServiceActivity;
import com.branemex.heyi.ui.my.activity.InvitationDownloadActivity;
import com.branemex.heyi.ui.my.activity.JoinUsActivity;
import com.branemex.heyi.ui.my.activity.PersonalInformationActivity;
import com.branemex.heyi.ui.my.activity.SetUpActivity;
import com.branemex.heyi.ui.order.activity.MyOrderActivity;
import com.branemex.heyi.ui.order.activity.MyRefundActivity;
import com.branemex.heyi.ui.order.activity.QuickSupplyActivity;
import com.branemex.heyi.ui.signin.activity.LoginSelectorActivity;
import com.branemex.heyi.ui.wallet.activity.MyWalletActivity;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.widget.GridItemDecoration;
import com.branemex.heyi.widget.MyScrollView;
import com.branemex.heyi.widget.my.MyItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class MyFragment extends BaseFragment<MyPreasnter, MyModel> implements MyContract.View, CommonTitleBar.OnTitleBarListener, View.OnClickListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_icon)
    RCImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.img_member_tag)
    ImageView imgMemberTag;

    @BindView(R.id.rv_table)
    MyRecyclerView rvTable;
    @BindView(R.id.rv_recomm)
    MyRecyclerView rvRecomm;
    @BindView(R.id.mv_collect)
    MyItemView mvCollect;
    @BindView(R.id.mv_coupon)
    MyItemView mvCoupon;
    @BindView(R.id.mv_step)
    MyItemView mvStep;
    @BindView(R.id.mv_wallet)
    MyItemView mvWallet;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.tv_join_us)
    TextView tvJoinUs;
    @BindView(R.id.tv_replan)
    TextView tvReplan;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_pending_payment_count)
    TextView tvPendingPaymentCount;
    @BindView(R.id.tv_pending_delivery_count)
    TextView tvPendingDeliveryCount;
    @BindView(R.id.tv_received_count)
    TextView tvReceivedCount;
    @BindView(R.id.tv_refund_count)
    TextView tvRefundCount;
    @BindView(R.id.my_sroll)
    MyScrollView mySroll;
    /**
     * Starts false so refreshInitDialog runs on the first onResume of this fragment instance only;
     * later resumes skip it.
     */
    private boolean isDialogFist = false;

    @Override
    public void onResume() {
        super.onResume();
        // Set after the call, so if refreshInitDialog throws, the next resume tries again.
        if (!isDialogFist) {
            refreshInitDialog();
            isDialogFist = true;
        }
        // Runs on every resume so the header follows a login or logout made in another screen.
        switchView();
        //清除RecyclerView焦点
        topView.setFocusableInTouchMode(true);
        topView.requestFocus();
        rvRecomm.setFocusable(false);
        //请求后台我的信息
        ((MainActivity) getActivity()).mPresenter.information();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the tab becomes visible, a logged-out user gets the login dialog, and a
            // logged-in user triggers a fetch of the counters keyed by the current session id.
            if (!MyUtils.isLogin()) {
                showDialog();
            }else {
                // The null check covers a hide or show change that arrives before the presenter
                // has been set.
                if (mPresenter != null){
                    mPresenter.getExtendInfo(MyUtils.getSessionId());
                }
            }
        }
    }

    /**
     * Fired through EventBus after a collect action elsewhere; it reloads the recommended goods,
     * which the presenter renders into rvRecomm because it was handed that list in initView.
     */
    @Subscribe
    public void onCollectPro(CollectProMineEvent event) {
        if (null != mPresenter) {
            mPresenter.getRecommGoodLists(MyUtils.getSessionId());
        }

    }

    @Override
    public void onDestroy() {
        //反注册EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        titlebar.setListener(this);
        titlebar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        // A one-column grid makes rvTable a plain vertical list.
        rvTable.setLayoutManager(new MyGridLayoutManager(getContext(), 1));

        // Must run before anything can call showDialog, since showDialog passes ordinaryDialogView
        // to showMainDialog and that view is created here.
        initDialog();
        rvRecomm.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
        // Spacing of 2.5 dp is converted to pixels for the current screen before the decoration
        // draws gaps between the two columns.
        rvRecomm.addItemDecoration(new GridItemDecoration(getActivity(), DensityUtil.dip2px(getActivity(), 2.5f), R.color.bg_main_color));
        // The presenter receives both lists here and fills them itself; setRecommGoodLists below
        // is left empty for that reason.
        mPresenter.init(rvTable, rvRecomm);

        //加载EventBus事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Handles the user info result: a logged-in event refreshes the hint badges and message
        // center, any other event resets the badges, and in both cases the header is redrawn.
        mRxManager.on("INFORMATION", new Action1<UserEvent>() {
            @Override
            public void call(UserEvent event) {
                //获取用户信息
                if (event.isUser() && mPresenter != null) {
                    mPresenter.updateHintPoint();
                    mPresenter.updateMessageCenter();
                } else {
                    mPresenter.resetPoint();
                }
                switchView();
            }
        });


        //设置
        this.titlebar.findViewById(R.id.img_setting).setOnClickListener(v -> {
            SetUpActivity.startActivity(getActivity());
        });

        //消息
        this.titlebar.findViewById(R.id.img_msg).setOnClickListener(v -> {
            // Messages need an account; a logged-out user sees the login dialog instead.
            if (!MyUtils.isLogin()) {
                showDialog();
            } else {
                MyNewsActivity.startActivity(getActivity());
            }
        });

        View rightCustomView = titlebar.getRightCustomView();

        // These two icon views are captured by the scroll listener below, which swaps their images
        // as the bar changes color.
        ImageView img_setting = rightCustomView.findViewById(R.id.img_setting);
        ImageView img_msg = rightCustomView.findViewById(R.id.img_msg);
        // Fades the title bar and top view from transparent to white across the first 250 dp of
        // scroll, and switches to the black icons once past 125 dp.
        mySroll.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                //dip转换px
                int scrollHeight = com.branemex.heyi.utils.DensityUtil.dip2px(getActivity(), 250);
                // At the top, or on an overscroll that gives a negative value, the bar is fully
                // transparent and the light icons show.
                if (scrollY <= 0) {   //设置标题的背景色透明

                    titlebar.getBackground().setAlpha(0);
                    titlebar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    topView.setBackgroundColor(Color.argb(0, 255, 255, 255));

                    img_msg.setImageResource(R.mipmap.icon_my_msg);
                    img_setting.setImageResource(R.mipmap.icon_my_setting);

                } else if (scrollY > 0 && scrollY <= scrollHeight) {
                    //滑动距离在渐变范围内时，背景透明度随滑动距离渐变
                    float scale = (float) scrollY / scrollHeight;
                    float alpha = (255 * scale);

                    //动态修改标题栏背景颜色，使滑动过程更加平滑
                    titlebar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    topView.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    titlebar.getBackground().setAlpha(((int) alpha));

                    // Up to half of the fade range the background is still light, so the light
                    // icons are kept; past it the dark icons read better on the whiter bar.
                    if (scrollY <= com.branemex.heyi.utils.DensityUtil.dip2px(getActivity(), 125)) {
                        img_msg.setImageResource(R.mipmap.icon_my_msg);
                        img_setting.setImageResource(R.mipmap.icon_my_setting);

                    } else {
                        scrollHeight = com.branemex.heyi.utils.DensityUtil.dip2px(getActivity(), 125);
                        //向BAck黑色字体改变
                        img_msg.setImageResource(R.mipmap.icon_my_msg_black);
                        img_setting.setImageResource(R.mipmap.icon_my_setting_black);

                    }

                } else {   //设置标题栏背景颜色
                    titlebar.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    topView.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    titlebar.getBackground().setAlpha(255);

                    img_msg.setImageResource(R.mipmap.icon_my_msg_black);
                    img_setting.setImageResource(R.mipmap.icon_my_setting_black);
                }
            }
        });


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(topView) lets the immersion helper pad the top view for the status bar, and the
        // transparent status bar lets the faded header show under it.
        mImmersionBar.titleBar(topView).statusBarColor(R.color.transparent).init();
    }

    private View ordinaryDialogView;
    private FrameLayout flClose;
    private Button btnLogin;

    private void initDialog() {
        //初始化弹出框
        ordinaryDialogView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_login_layout, null);
        flClose = (FrameLayout) ButterKnife.findById(ordinaryDialogView, R.id.fl_close);
        btnLogin = (Button) ButterKnife.findById(ordinaryDialogView, R.id.btn_login);
        // These two listeners are the only path to the btn_login and fl_close cases in onClick,
        // because those ids sit in the dialog layout rather than the fragment layout.
        flClose.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    /**
     * 切换显示视图
     */
    private void switchView() {
        // Reads the login flag and the MyUserBean singleton each time, so it must run after a
        // login change for the header to match; it also needs mPresenter set for the logged-out
        // branch.
        if (MyUtils.isLogin()) {
            tvName.setVisibility(View.VISIBLE);
            tvIntegral.setVisibility(View.VISIBLE);
            // An empty or missing nickname shows the not_set string rather than a blank name.
            if (!StringUtils.isEmpty(MyUserBean.getInstance().getUserExtend().getNick())) {
                tvName.setText(MyUserBean.getInstance().getUserExtend().getNick());
            } else {
                tvName.setText(R.string.not_set);
            }
            // The level string picks both the text label and the tag icon through the two mapping
            // methods below.
            tvIntegral.setText(getMemberTagStr(MyUserBean.getInstance().getLevel()));
            imgMemberTag.setImageResource(getMemberTagResId(MyUserBean.getInstance().getLevel()));
            llMember.setVisibility(View.VISIBLE);
            // The head path is joined into a full image address by MyUtils.splicingImage, shown
            // with rounded corners, with the empty avatar as a placeholder while loading.
            Glide.with(getContext())
                    .load(MyUtils.splicingImage(MyUserBean.getInstance().getUserExtend().getHead()))
                    .placeholder(R.mipmap.icon_mine_empty)
                    .transform(new GlideRoundTransform(getActivity(), 8)).into(ivIcon);

        } else {
            // Logged out: the level row is hidden, the name shows the not-logged-in text, the
            // default avatar is loaded and the presenter resets the badges.
            tvIntegral.setVisibility(View.GONE);
            llMember.setVisibility(View.GONE);
            tvName.setText("未登录");
            Glide.with(getContext())
                    .load(R.mipmap.icon_mine_empty)
                    .placeholder(R.mipmap.icon_mine_empty)
                    .transform(new GlideRoundTransform(getActivity(), 8)).into(ivIcon);
            mPresenter.resetPoint();
        }

    }

    /**
     * Maps the level string to a tag icon in reverse order: "3" gives icon 1 and "0" gives icon 4.
     * Any other value, null included, falls back to icon 4, the same as "0".
     */
    private int getMemberTagResId(String level) {
        if ("3".equals(level)) {
            return R.mipmap.icon_my_member_1;
        } else if ("2".equals(level)) {
            return R.mipmap.icon_my_member_2;
        } else if ("1".equals(level)) {
            return R.mipmap.icon_my_member_3;
        } else if ("0".equals(level)) {
            return R.mipmap.icon_my_member_4;
        } else {
            return R.mipmap.icon_my_member_4;
        }
    }

    /**
     * Same mapping for the label: "3" diamond, "2" platinum, "1" gold, "0" ordinary. Any other
     * value, null included, is shown as ordinary.
     */
    private String getMemberTagStr(String level) {
        if ("3".equals(level)) {
            return "钻石会员";
        } else if ("2".equals(level)) {
            return "铂金会员";
        } else if ("1".equals(level)) {
            return "黄金会员";
        } else if ("0".equals(level)) {
            return "普通会员";
        } else {
            return "普通会员";
        }
    }

    @Override
    public int getCustomStatusBarColor() {
        return R.color.transparent;
    }

    @OnClick({R.id.iv_icon, R.id.tv_name, R.id.tv_order, R.id.fl_pending_payment,
            R.id.fl_pending_delivery, R.id.fl_goods_to_be_received, R.id.fl_refund,
            R.id.mv_collect, R.id.mv_coupon, R.id.mv_step, R.id.mv_wallet, R.id.tv_customer_service,
            2131297141, 2131297143, 2131297144, R.id.tv_replan, R.id.ll_my_order})
    @Override
    public void onClick(View v) {
        // Most order and refund entries check login first and show the login dialog otherwise;
        // collect, coupon, footprint, wallet, customer service, join us, replan, invite and
        // tv_order open their screens without a check.
        switch (v.getId()) {
            case R.id.btn_login:
                // The dialog is dismissed before the login screen starts so it is not left open
                // when the user comes back.
                dismissMainDialog();
                LoginSelectorActivity.startActivity(getActivity());
                break;
            case R.id.fl_close:
                dismissMainDialog();
                break;
            case R.id.fl_pending_payment: //待付款
                if (MyUtils.isLogin()) {
                    // The int selects the order tab to open: 1 pending payment, 2 pending
                    // delivery, 3 to be received; ll_my_order passes 0 and tv_order passes -1.
                    MyOrderActivity.startActivity(getActivity(), 1);
                } else {
                    showDialog();
                }
                break;
            case R.id.fl_pending_delivery: //待发货
                if (MyUtils.isLogin()) {
                    MyOrderActivity.startActivity(getActivity(), 2);
                } else {
                    showDialog();
                }
                break;
            case R.id.fl_goods_to_be_received: //待收货
                if (MyUtils.isLogin()) {
                    MyOrderActivity.startActivity(getActivity(), 3);
                } else {
                    showDialog();
                }
                break;
            case R.id.fl_refund: //退款
                if (MyUtils.isLogin()) {
                    MyRefundActivity.startActivity(getActivity());
                } else {
                    showDialog();
                }
                break;
            case R.id.mv_collect: //商品收藏
                MyCollectionActivity.startActivity(getActivity());
                break;
            case R.id.mv_coupon: //优惠券
                MyCouponActivity.startActivity(getActivity());
                break;
            case R.id.mv_step: //浏览足迹
                SearchFootprintActivity.startActivity(getActivity());
                break;
            case R.id.mv_wallet: //钱包
                MyWalletActivity.startActivity(getActivity());
                break;
            case R.id.tv_customer_service:
                ContactCustomerServiceActivity.startActivity(getActivity());
                break;
            case R.id.tv_join_us: //加入我们
                JoinUsActivity.startActivity(getActivity());
                break;
            case R.id.tv_replan:
                //便捷供替
                QuickSupplyActivity.star(getActivity());
                break;
            case R.id.tv_invite: //邀请好友
                InvitationDownloadActivity.startActivity(getActivity());
                break;
            case R.id.tv_name:
                // Tapping the name or avatar opens the profile when logged in, but goes straight
                // to the login screen when not, without the dialog.
                if (MyUtils.isLogin()) {
                    PersonalInformationActivity.startActivity(getActivity());
                } else {
                    LoginSelectorActivity.startActivity(getActivity());
                }
                break;
            case R.id.iv_icon:
                if (MyUtils.isLogin()) {
                    PersonalInformationActivity.startActivity(getActivity());
                } else {
                    LoginSelectorActivity.startActivity(getActivity());
                }
                break;
            case R.id.tv_order:
                MyOrderActivity.startActivity(getActivity(), -1);
                break;
            case R.id.ll_my_order:
                if (MyUtils.isLogin()) {
                    MyOrderActivity.startActivity(getActivity(), 0);
                } else {
                    showDialog();
                }
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        if (action == 2) {
            SetUpActivity.startActivity(getActivity());
        }
        if (action == 4) {
            if (MyUtils.isLogin()) {
                AttendanceActivity.startActivity(getActivity());
            } else {
                showDialog();
            }
        }
    }


    @Override
    public void showDialog() {
        //弹出登录提示框
        showMainDialog(ordinaryDialogView);
        // Redraws the header after the dialog opens, so the logged-out state shows behind it.
        switchView();
    }

    @Override
    public void setRecommGoodLists(List<GoodsPageBean.ListBean> goodsPageBean) {
    }

    @Override
    public void setGenerationPaymentPoint(int count) {
        // Worked example: a count of 3 shows the badge with "3". Zero or a negative count hides
        // the badge and clears its text, so a stale number is never left behind. The three setters
        // below follow the same rule.
        if (count > 0) {
            tvPendingPaymentCount.setVisibility(View.VISIBLE);
            tvPendingPaymentCount.setText(count + "");
        } else {
            tvPendingPaymentCount.setVisibility(View.GONE);
            tvPendingPaymentCount.setText("");
        }
    }

    @Override
    public void setGenerationSendPoint(int count) {
        if (count > 0) {
            tvPendingDeliveryCount.setVisibility(View.VISIBLE);
            tvPendingDeliveryCount.setText(count + "");
        } else {
            tvPendingDeliveryCount.setVisibility(View.GONE);
            tvPendingDeliveryCount.setText("");
        }
    }

    @Override
    public void setGenerationTakePoint(int count) {
        if (count > 0) {
            tvReceivedCount.setVisibility(View.VISIBLE);
            tvReceivedCount.setText(count + "");
        } else {
            tvReceivedCount.setVisibility(View.GONE);
            tvReceivedCount.setText("");
        }
    }

    @Override
    public void setGenerationRefundPoint(int count) {
        if (count > 0) {
            tvRefundCount.setVisibility(View.VISIBLE);
            tvRefundCount.setText(count + "");
        } else {
            tvRefundCount.setVisibility(View.GONE);
            tvRefundCount.setText("");
        }
    }

    @Override
    public void setExtendInfo(ExtendInfo info) {
        // The views can be unbound when a late result arrives after the view is gone; checking one
        // bound view guards all four setters, since they are bound together.
        if (mvCollect == null) {
            return;
        }
        // The ExtendInfo fields map to collect count, coupon count, footprint count and wallet
        // balance, in that order.
        mvCollect.setValue(info.getCollect());
        mvCoupon.setValue(info.getDiscount());
        mvStep.setValue(info.getRecord());
        mvWallet.setValue(info.getBalance());
    }

    @Override
    protected int getLayoutResource() {
        // Layout that supplies every view bound with @BindView above.
        return R.layout.fragment_my;
    }

}
