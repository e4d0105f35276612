/*
 * Shows one special-zone product page. The intent extras pick one of three layouts: an
 * invalid-zone notice; a zone with banner, countdown and share; or a plain name title. The
 * presenter fills a two-column product grid, and pull-to-refresh and load-more call back into the
 * presenter. Sort taps and a right-side filter dialog write their choices into the presenter and
 * then start a refresh, so each reload uses the presenter's current sort and filter values. A
 * scroll listener keeps the sort bar from rising above the banner's bottom edge, and an EventBus
 * subscription closes the share sheet when sharing finishes.
 */
package com.branemex.heyi.ui.home.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.DensityUtil;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.GoodsPriceLabelListBean;
import com.branemex.heyi.bean.ListColourLabelBean;
import com.branemex.heyi.bean.ListGoodsLabelBean;
import com.branemex.heyi.event.ShareFinishEvent;
import com.branemex.heyi.ui.classification.activity.SpecialFieldSearchActivity;
import com.branemex.heyi.ui.home.adapter.ScreenDialogGoodsColourAdapter;
import com.branemex.heyi.ui.home.adapter.ScreenDialogGoodsLabelAdapter;
import com.branemex.heyi.ui.home.adapter.ScreenDialogPriceAdapter;
import com.branemex.heyi.ui.home.contract.SpecialFieldContract;
import com.branemex.heyi.ui.home.model.SpecialFieldModel;
import com.branemex.heyi.ui.home.presenter.SpecialFieldPresenter;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.utils.ShareUtils;
import com.branemex.heyi.widget.GridItemDecoration;
import com.branemex.heyi.widget.MyScrollView;
import com.gyf.barlibrary.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专场
 */
public class SpecialFieldActivity extends BaseActivity<SpecialFieldPresenter, SpecialFieldModel> implements SpecialFieldContract.View
        , CommonTitleBar.OnTitleBarListener, MyScrollView.OnScrollListener, View.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * Entry mode from the INTO extra, -1 when absent. initView treats 6 and 1 specially and every
     * other value as the plain-title layout.
     */
    private int into = -1;       //6专场失效
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_sales_zh)
    TextView tvSalesZh;
    @BindView(R.id.tv_trade_price)
    TextView tvTradePrice;
    @BindView(R.id.img_price_sort)
    ImageView imgPriceSort;
    @BindView(R.id.iv_title_image)
    ImageView ivTitleImage;
    @BindView(R.id.fl_title_image)
    FrameLayout flTitleImage;
    @BindView(R.id.mScrollView)
    MyScrollView mScrollView;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.ll_screen_layout)
    LinearLayout llScreenLayout;
    @BindView(R.id.ll_not_exist)
    LinearLayout llNotExist;

    private View titlebarSpecialFieldCenter;        //标题中间空间
    private View llCenterCountDown;         //标题一直在倒计时的控件
    private TextView tvCenterTitle;         //标题中内容
    private TextView tvHourLeft;            //小时左边
    private TextView tvHourRight;           //小时右边
    private TextView tvBranchLeft;          //分左
    private TextView tvBranchRight;         //分右
    private TextView tvSecondLeft;          //秒左
    /**
     * Right-hand seconds digit, filled by setTitleTime in the same way as the five digit views
     * above.
     */
    private TextView tvSecondRight;
    /**
     * Custom right view of the title bar holding the search and share icons; both icons send their
     * clicks to onClick.
     */
    private View titlebarSpecialFieldRight;
    private ImageView titlebarSpecialFieldSearch;
    private ImageView titlebarSpecialFieldShare;

    /**
     * Share sheet content, inflated once in initDialog and shown through showMainDialog when the
     * share icon is tapped.
     */
    private View shareDialogView;

    /**
     * Zone name from the NAME extra, used as the plain title and as the share text; it becomes
     * null if the extra was not put.
     */
    private String specialFieldName = "";

    /**
     * Read in onWindowFocusChanged, after layout has given the banner frame a real bottom;
     * onScroll uses it as the lowest y the sort bar may take.
     */
    private int picBottom;//title图片的底部

    //展示筛选的dialog
    private AlertDialog dialog;
    /**
     * Immersion bar bound to the filter dialog. Its keyboard handling is switched on while the
     * dialog shows and off in dismissScreenDialog, taking turns with the activity's own bar.
     */
    private ImmersionBar mImmersionBarDialog = null;
    /**
     * Window of the filter dialog, kept so showScreenDialog can clear its focus flags again before
     * each show.
     */
    private Window window;

    private View dialogView;
    private FrameLayout flClose;
    private View vdialogToolba;
    private LinearLayout llGoodsLabelLayout;
    private FrameLayout flShowGoodsLabel;
    private MyRecyclerView rvGoodsLabel;
    private LinearLayout llGoodsColourLayout;
    private FrameLayout flShowGoodsColour;
    private MyRecyclerView rvGoodsColour;
    private LinearLayout llPriceLayout;
    private FrameLayout flShowPrice;
    private MyRecyclerView rvPrice;
    private LinearLayout llPriceEditLayout;
    private EditText etMinimumPrice;
    private EditText etHighestPrice;
    private Button btnReset;
    private Button btnComplete;

    //商品列表
    private ScreenDialogGoodsLabelAdapter screenDialogGoodsLabelAdapter;
    private List<ListGoodsLabelBean> screenDialogGoodsLabelBeanList = new ArrayList<>();
    /**
     * Position confirmed by Complete in the label list as last shown, -1 for none; it is handed to
     * the adapter whenever that list is rebuilt.
     */
    private int lastScreenGoodsLabel = -1;
    //商品颜色列表
    private ScreenDialogGoodsColourAdapter screenDialogGoodsColourAdapter;
    private List<ListColourLabelBean> screenDialogGoodsColourBeanList = new ArrayList<>();
    /**
     * Confirmed colour position, kept the same way as lastScreenGoodsLabel.
     */
    private int lastScreenGoodsColour = -1;
    //商品价格列表
    private ScreenDialogPriceAdapter screenDialogPriceAdapter;
    private List<GoodsPriceLabelListBean> screenDialogPriceBeanList = new ArrayList<>();
    /**
     * Confirmed price-chip position; it is set back to -1 when a typed price range wins in
     * completeDialogData.
     */
    private int lastScreenPrice = -1;

    /**
     * When true and there are more than six labels, only the first six are shown; each tap on the
     * section header flips it. The colour and price flags below work the same way.
     */
    private boolean isShowGoodsLabel = true;
    private boolean isShowGoodsColour = true;
    private boolean isShowPrice = true;

    /**
     * Set after the one-time show-and-dismiss in onResume, so that step runs on the first resume
     * only.
     */
    private boolean isDialogFist = false;

    /**
     * From the ID extra; passed to the presenter, the search screen and the share link.
     */
    private String id = "";     //专场ID
    /**
     * Banner image path from the IMAGE extra; setTitleImage loads this field.
     */
    private String image = "";

    /**
     * The extra keys written here must match the ones read in initView; a missing key gives -1 for
     * INTO and null for the strings there.
     */
    public static void startActivity(Activity mContext, int into, String specialFieldName, String id, String image) {
        Intent intent = new Intent(mContext, SpecialFieldActivity.class);
        intent.putExtra("INTO", into);
        intent.putExtra("NAME", specialFieldName);
        intent.putExtra("ID", id);
        intent.putExtra("IMAGE", image);
        mContext.startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister at the start of onDestroy; without it onShareFinishEvent
        // receives nothing.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads topView for the status bar. Keyboard handling starts off on the activity bar and is
        // then switched by the dialog show and dismiss paths.
        mImmersionBar.titleBar(topView)
                .keyboardEnable(false)     //解决软键盘与底部输入框冲突问题，，默认为false，还有一个重载方法，可以指定软键盘mode
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after initDialog, the dialog is shown and at once dismissed, which
        // makes it create its window and also fires onDismiss; refreshInitDialog then runs.
        // isDialogFist stops this from repeating on later resumes.
        if (dialog != null) {
            if (!isDialogFist) {
                dialog.show();
                dialog.dismiss();
                refreshInitDialog();
                isDialogFist = true;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_special_field;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Measured only once the window has focus, when layout has run; the value is re-read
            // on every later focus gain.
            picBottom = flTitleImage.getBottom();
        }
    }

    @Override
    public void initView() {
        // All four extras are read before any view setup, because the mode switch, the title text
        // and the presenter init below depend on them.
        into = getIntent().getIntExtra("INTO", -1);
        id = getIntent().getStringExtra("ID");
        specialFieldName = getIntent().getStringExtra("NAME");
        image = getIntent().getStringExtra("IMAGE");

        titlebar.setListener(this);
        mScrollView.setOnScrollListener(this);

        titlebarSpecialFieldCenter = titlebar.getCenterCustomView();
        llCenterCountDown = titlebarSpecialFieldCenter.findViewById(R.id.ll_center_count_down);
        tvCenterTitle = (TextView) titlebarSpecialFieldCenter.findViewById(R.id.tv_center_title);
        tvCenterTitle.setTextColor(getResources().getColor(R.color.white));
        tvHourLeft = (TextView) titlebarSpecialFieldCenter.findViewById(R.id.tv_hour_left);
        tvHourRight = (TextView) titlebarSpecialFieldCenter.findViewById(R.id.tv_hour_right);
        tvBranchLeft = (TextView) titlebarSpecialFieldCenter.findViewById(R.id.tv_branch_left);
        tvBranchRight = (TextView) titlebarSpecialFieldCenter.findViewById(R.id.tv_branch_right);
        tvSecondLeft = (TextView) titlebarSpecialFieldCenter.findViewById(R.id.tv_second_left);
        tvSecondRight = (TextView) titlebarSpecialFieldCenter.findViewById(R.id.tv_second_right);
        titlebarSpecialFieldRight = titlebar.getRightCustomView();
        titlebarSpecialFieldSearch = (ImageView) titlebarSpecialFieldRight.findViewById(R.id.special_field_search);
        titlebarSpecialFieldShare = (ImageView) titlebarSpecialFieldRight.findViewById(R.id.special_field_share);

        // Two-column product grid with a 2.5 dp gap; the presenter receives this view in init
        // below.
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GridItemDecoration(mContext, DensityUtil.dip2px(mContext, 2.5f), R.color.line_gray_F5));
        // Both refresh and load-more are enabled; their callbacks go to MyRefreshListenerAdapter,
        // which asks the presenter for data.
        MyUtils.setRefreshLayout(mContext, refreshLayout, new MyRefreshListenerAdapter(), true, true);

        // Built before the mode switch and before any listener is attached, so the dialog and
        // share views exist before a click can reach onClick.
        initDialog();

        // Mode 6 hides the list and shows the not-exist panel with a fixed title. Mode 1 shows the
        // banner, countdown digits and share icon. Any other value hides those three and shows the
        // zone name as the title.
        if (into == 6) {
            refreshLayout.setVisibility(View.GONE);
            llNotExist.setVisibility(View.VISIBLE);
            tvCenterTitle.setVisibility(View.VISIBLE);
            tvCenterTitle.setText("专场失效");
        } else if (into == 1) {
            refreshLayout.setVisibility(View.VISIBLE);
            llNotExist.setVisibility(View.GONE);
            flTitleImage.setVisibility(View.VISIBLE);
            llCenterCountDown.setVisibility(View.VISIBLE);
            tvCenterTitle.setVisibility(View.GONE);
            titlebarSpecialFieldShare.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            llNotExist.setVisibility(View.GONE);
            flTitleImage.setVisibility(View.GONE);
            llCenterCountDown.setVisibility(View.GONE);
            tvCenterTitle.setVisibility(View.VISIBLE);
            titlebarSpecialFieldShare.setVisibility(View.GONE);
            tvCenterTitle.setText(specialFieldName);
        }

        // A later layout pass would put the sort bar back at its layout position, so onScroll is
        // re-applied after each pass with the current scroll offset.
        ll_main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onScroll(mScrollView.getScrollY());
            }
        });

        //操作
        titlebarSpecialFieldSearch.setOnClickListener(this);
        titlebarSpecialFieldShare.setOnClickListener(this);

        // The combined sort starts highlighted, matching switchScreen(0); the presenter's sort
        // values are not touched here.
        tvSalesZh.setSelected(true);

        // Hands over the grid, mode and zone id; countdown values later come back through
        // setTitleTime.
        mPresenter.init(recyclerView, into, id);
        // The argument is not used by setTitleImage, which reads the image field set above.
        setTitleImage(image);
    }

    //初始化dialog
    private void initDialog() {
        // Created once and reused for every open; its content view is set in showScreenDialog, not
        // here.
        dialog = new AlertDialog.Builder(mContext, R.style.MyDialog).create();
        dialog.setOnDismissListener(this);
        //填充dialog的layout
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_screen_layout, null);
        flClose = ButterKnife.findById(dialogView, R.id.fl_close);
        vdialogToolba = ButterKnife.findById(dialogView, R.id.dialog_toolbar);
        llGoodsLabelLayout = ButterKnife.findById(dialogView, R.id.ll_goods_label_layout);
        flShowGoodsLabel = ButterKnife.findById(dialogView, R.id.fl_show_goods_label);
        rvGoodsLabel = ButterKnife.findById(dialogView, R.id.rv_goods_label);
        llGoodsColourLayout = ButterKnife.findById(dialogView, R.id.ll_goods_colour_layout);
        flShowGoodsColour = ButterKnife.findById(dialogView, R.id.fl_show_goods_colour);
        rvGoodsColour = ButterKnife.findById(dialogView, R.id.rv_goods_colour);
        llPriceLayout = ButterKnife.findById(dialogView, R.id.ll_price_layout);
        flShowPrice = ButterKnife.findById(dialogView, R.id.fl_show_price);
        rvPrice = ButterKnife.findById(dialogView, R.id.rv_price);
        llPriceEditLayout = ButterKnife.findById(dialogView, R.id.ll_price_edit_layout);
        etMinimumPrice = ButterKnife.findById(dialogView, R.id.et_minimum_price);
        etHighestPrice = ButterKnife.findById(dialogView, R.id.et_highest_price);
        btnReset = ButterKnife.findById(dialogView, R.id.btn_reset);
        btnComplete = ButterKnife.findById(dialogView, R.id.btn_complete);

        //初始化recyclerView
        rvGoodsLabel.setLayoutManager(new MyGridLayoutManager(mContext, 3));
        screenDialogGoodsLabelAdapter = new ScreenDialogGoodsLabelAdapter(mContext, R.layout.adapter_screen_dialog_item, screenDialogGoodsLabelBeanList);
        rvGoodsLabel.setAdapter(screenDialogGoodsLabelAdapter);
        rvGoodsColour.setLayoutManager(new MyGridLayoutManager(mContext, 3));
        screenDialogGoodsColourAdapter = new ScreenDialogGoodsColourAdapter(mContext, R.layout.adapter_screen_dialog_item, screenDialogGoodsColourBeanList);
        rvGoodsColour.setAdapter(screenDialogGoodsColourAdapter);
        rvPrice.setLayoutManager(new MyGridLayoutManager(mContext, 3));
        screenDialogPriceAdapter = new ScreenDialogPriceAdapter(mContext, R.layout.adapter_screen_dialog_item, screenDialogPriceBeanList);
        rvPrice.setAdapter(screenDialogPriceAdapter);

        //分享
        shareDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_layout_sp, null);
        View tvShareWechatFriend = ButterKnife.findById(shareDialogView, R.id.tv_share_wechat_friend);
        View tvShareWechat = ButterKnife.findById(shareDialogView, R.id.tv_share_wechat);
        // Each share button passes the platform name, a fixed title, a link ending in the zone id,
        // and the zone name, then closes the share sheet at once.
        tvShareWechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showShare(mContext, WechatMoments.NAME, "专场", "http://shop.example/wap/share/page?specialZoneId=" + id, specialFieldName);
                dismissMainDialog();
            }
        });
        tvShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showShare(mContext, Wechat.NAME, "专场", "http://shop.example/wap/share/page?specialZoneId=" + id, specialFieldName);
                dismissMainDialog();
            }
        });

        // These dialog views use this activity as their listener, so their ids are handled in
        // onClick alongside the ButterKnife-bound ones.
        flShowGoodsLabel.setOnClickListener(this);
        flShowGoodsColour.setOnClickListener(this);
        flShowPrice.setOnClickListener(this);
        flClose.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnComplete.setOnClickListener(this);

        window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);    //允许获取焦点和弹出输入法
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.RightDialog);//动画：从右边飞入
        window.setBackgroundDrawableResource(R.drawable.bg_transparent_view);
        // Full-mode immersion bar tied to the dialog: it pads the dialog toolbar, makes the
        // navigation bar transparent, and turns keyboard handling on.
        mImmersionBarDialog = ImmersionBar.with(this, dialog, "Full");
        mImmersionBarDialog.titleBar(vdialogToolba)
                .navigationBarColor(R.color.transparent)        //导航栏透明
                .keyboardEnable(true)     //解决软键盘与底部输入框冲突问题，，默认为false，还有一个重载方法，可以指定软键盘mode
                .init();
    }

    //显示筛选的dialog
    public void showScreenDialog() {
        // Each open reloads all three lists from the presenter, so the current collapse flags and
        // confirmed positions are applied before the dialog appears.
        if (dialog != null) {
            //初始化数据
            setListGoodsLabelBeans(mPresenter.getListGoodsLabelBeans());
            setListColourLabelBeans(mPresenter.getListColourLabelBeans());
            setGoodsPriceLabelListBeans(mPresenter.getGoodsPriceLabelListBeans());
            // Keyboard handling moves from the activity bar to the dialog bar while the dialog is
            // open; onDismiss turns it back on for the activity.
            mImmersionBarDialog.keyboardEnable(true).init();
            mImmersionBar.keyboardEnable(false).init();
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);    //允许获取焦点和弹出输入法
            // Content is set on every show, after the window focus flags have been cleared again.
            dialog.setContentView(dialogView);
            dialog.show();
        }
    }

    @Override
    public void setListGoodsLabelBeans(List<ListGoodsLabelBean> listGoodsLabelBeans) {
        // A null or empty list, or a missing adapter, leaves the shown rows unchanged. With ten
        // labels and isShowGoodsLabel true, temp gets the first six; after a header tap flips the
        // flag, it gets all ten. With four labels, all four are shown either way.
        if (listGoodsLabelBeans != null && listGoodsLabelBeans.size() > 0 && screenDialogGoodsLabelAdapter != null) {
            List<ListGoodsLabelBean> temp = new ArrayList<>();
            if (listGoodsLabelBeans.size() > 6 && isShowGoodsLabel) {
                int i = 0;
                for (ListGoodsLabelBean bean : listGoodsLabelBeans) {
                    if (i < 6) {
                        temp.add(bean);
                    }
                    i++;
                }
            } else {
                temp.addAll(listGoodsLabelBeans);
            }
            // The shown count and the remembered position go to the adapter before the rows
            // themselves.
            screenDialogGoodsLabelAdapter.setSparseBooleanArray(temp.size(), lastScreenGoodsLabel);
            screenDialogGoodsLabelAdapter.setDataList(temp);
        }
    }

    @Override
    public void setListColourLabelBeans(List<ListColourLabelBean> listColourLabelBeans) {
        if (listColourLabelBeans != null && listColourLabelBeans.size() > 0 && screenDialogGoodsColourAdapter != null) {
            List<ListColourLabelBean> temp = new ArrayList<>();
            // Same six-entry cut as the label list, driven by isShowGoodsColour.
            if (listColourLabelBeans.size() > 6 && isShowGoodsColour) {
                int i = 0;
                for (ListColourLabelBean bean : listColourLabelBeans) {
                    if (i < 6) {
                        temp.add(bean);
                    }
                    i++;
                }
            } else {
                temp.addAll(listColourLabelBeans);
            }
            screenDialogGoodsColourAdapter.setSparseBooleanArray(temp.size(), lastScreenGoodsColour);
            screenDialogGoodsColourAdapter.setDataList(temp);
        }
    }

    @Override
    public void setGoodsPriceLabelListBeans(List<GoodsPriceLabelListBean> goodsPriceLabelListBeans) {
        if (goodsPriceLabelListBeans != null && goodsPriceLabelListBeans.size() > 0 && screenDialogPriceAdapter != null) {
            List<GoodsPriceLabelListBean> temp = new ArrayList<>();
            // Same six-entry cut, driven by isShowPrice.
            if (goodsPriceLabelListBeans.size() > 6 && isShowPrice) {
                int i = 0;
                for (GoodsPriceLabelListBean bean : goodsPriceLabelListBeans) {
                    if (i < 6) {
                        temp.add(bean);
                    }
                    i++;
                }
            } else {
                temp.addAll(goodsPriceLabelListBeans);
            }
            screenDialogPriceAdapter.setSparseBooleanArray(temp.size(), lastScreenPrice);
            screenDialogPriceAdapter.setDataList(temp);
        }
    }

    //隐藏筛选的dialog
    public void dismissScreenDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // The dialog bar's keyboard handling is turned off here, while onDismiss turns the
            // activity bar's back on.
            if (mImmersionBarDialog != null) {
                mImmersionBarDialog.keyboardEnable(false).init();
            }
        }
    }

    //重置dialog数据
    private void resetDialogData() {
        // Clears the picks in all three adapters, the typed prices, the presenter filters and the
        // remembered positions. No refresh is started, so the grid reloads only after Complete.
        screenDialogGoodsLabelAdapter.resetSparseBooleanArray();
        screenDialogGoodsColourAdapter.resetSparseBooleanArray();
        screenDialogPriceAdapter.resetSparseBooleanArray();

        etMinimumPrice.setText("");
        etHighestPrice.setText("");

        // -1 and empty strings are the no-filter values, the same ones completeDialogData writes
        // when nothing is picked.
        mPresenter.setGoodsLabelId(-1);
        mPresenter.setGoodsColour(-1);
        mPresenter.setStartPrice("");
        mPresenter.setEndPrice("");

        lastScreenGoodsLabel = -1;
        lastScreenGoodsColour = -1;
        lastScreenPrice = -1;
    }

    //对dialog的数据提交进行处理
    private void completeDialogData() {
        // A position above -1 is read against the adapter's current rows, which are the possibly
        // truncated list, so the id comes from the row the user actually saw.
        if (screenDialogGoodsLabelAdapter.getLastPosition() > -1) {
            lastScreenGoodsLabel = screenDialogGoodsLabelAdapter.getLastPosition();
            mPresenter.setGoodsLabelId(screenDialogGoodsLabelAdapter.getDatas().get(lastScreenGoodsLabel).getId());
        } else {
            lastScreenGoodsLabel = -1;
            mPresenter.setGoodsLabelId(-1);
        }
        if (screenDialogGoodsColourAdapter.getLastPosition() > -1) {
            lastScreenGoodsColour = screenDialogGoodsColourAdapter.getLastPosition();
            mPresenter.setGoodsColour(screenDialogGoodsColourAdapter.getDatas().get(lastScreenGoodsColour).getId());
        } else {
            lastScreenGoodsColour = -1;
            mPresenter.setGoodsColour(-1);
        }
        // A typed range is used only when both fields are non-empty after trimming. For example,
        // min "100" with max "" falls through to the price chip, or to no price filter at all.
        if (!(StringUtils.isEmpty(etMinimumPrice.getText().toString().trim()) || StringUtils.isEmpty(etHighestPrice.getText().toString().trim()))) {
            mPresenter.setStartPrice(etMinimumPrice.getText().toString().trim());
            mPresenter.setEndPrice(etHighestPrice.getText().toString().trim());
            lastScreenPrice = -1;
        } else {
            // The chosen chip's start and end prices are turned into strings for the presenter.
            if (screenDialogPriceAdapter.getLastPosition() > -1) {
                lastScreenPrice = screenDialogPriceAdapter.getLastPosition();
                mPresenter.setStartPrice(screenDialogPriceAdapter.getDatas().get(lastScreenPrice).getStart_price() + "");
                mPresenter.setEndPrice(screenDialogPriceAdapter.getDatas().get(lastScreenPrice).getEnd_price() + "");
            } else {
                lastScreenPrice = -1;
                mPresenter.setStartPrice("");
                mPresenter.setEndPrice("");
            }
        }
        // Starts a refresh so the grid reloads with the filters just stored.
        startRefresh();
    }

    //排序方式切换
    //type 0:综合 1:销量 2:价格
    private void switchScreen(int type) {
        // All three sort headers are cleared and the price icon reset first, so only the branch
        // below can highlight one.
        tvSalesVolume.setSelected(false);
        tvTradePrice.setSelected(false);
        tvSalesZh.setSelected(false);
        imgPriceSort.setImageResource(R.mipmap.icon_select_nor);
        switch (type) {
            case 0:
                tvSalesZh.setSelected(true);
                mPresenter.setPrice(-1);
                mPresenter.setSales(-1);
                break;
            case 1:
                mPresenter.setPrice(-1);
                tvSalesVolume.setSelected(true);
                // Sales cycles -1 → 0 → 1 → -1 on repeated taps, and the header is unhighlighted
                // on the step back to -1. Any value other than 0 or 1 restarts at 0.
                if (mPresenter.getSales() == 0) {
                    mPresenter.setSales(1);
                } else if (mPresenter.getSales() == 1) {
                    mPresenter.setSales(-1);
                    tvSalesVolume.setSelected(false);
                } else {
                    mPresenter.setSales(0);
                }
                break;
            case 2:
                // Price cycles -1 → 0 (up icon) → 1 (down icon) → -1 (plain icon, header
                // unhighlighted). Tapping sales or combined resets it to -1, so coming back to
                // price starts again at 0.
                mPresenter.setSales(-1);
                tvTradePrice.setSelected(true);
                if (mPresenter.getPrice() == 0) {
                    mPresenter.setPrice(1);
                    imgPriceSort.setImageResource(R.mipmap.icon_select_down);
                } else if (mPresenter.getPrice() == 1) {
                    mPresenter.setPrice(-1);
                    tvTradePrice.setSelected(false);
                } else {
                    mPresenter.setPrice(0);
                    imgPriceSort.setImageResource(R.mipmap.icon_select_up);
                }
                break;
        }
    }

    /**
     * The four ids in the annotation come from the activity layout through ButterKnife; the other
     * cases reach here through setOnClickListener(this) on the title bar and dialog views.
     */
    @OnClick({R.id.fl_sales_zh, R.id.fl_sales_volume, R.id.fl_trade_price, R.id.fl_screen})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_sales_zh:          //综合
                switchScreen(0);
                startRefresh();
                break;
            case R.id.fl_sales_volume:      //销量
                switchScreen(1);
                startRefresh();
                break;
            case R.id.fl_trade_price:       //价格
                switchScreen(2);
                startRefresh();
                break;
            case R.id.fl_screen:        //筛选
                showScreenDialog();
                break;
            case R.id.special_field_search:         //搜索
                SpecialFieldSearchActivity.startActivity(this, id, into);
                break;
            case R.id.special_field_share:      //分享
                showMainDialog(shareDialogView);
                break;
            case R.id.fl_close:         //关闭筛选框
                dismissScreenDialog();
                break;
            case R.id.btn_complete:         //提交筛选
                // Dismissing first hands keyboard handling back to the activity bar, then the
                // filters are stored and the refresh starts.
                dismissScreenDialog();
                completeDialogData();
                break;
            case R.id.btn_reset:            //重置筛选框
                resetDialogData();
                break;
            case R.id.fl_show_goods_label:              //展示品类状态改变
                isShowGoodsLabel = !isShowGoodsLabel;
                int keptGoodsLabel = lastScreenGoodsLabel;
                if (screenDialogGoodsLabelAdapter != null) {
                    // The current pick is carried over while the list is rebuilt, so an
                    // unconfirmed choice survives expanding or collapsing; lastScreenGoodsLabel
                    // then gets back the last completed position.
                    lastScreenGoodsLabel = screenDialogGoodsLabelAdapter.getLastPosition();
                }
                setListGoodsLabelBeans(mPresenter.getListGoodsLabelBeans());
                lastScreenGoodsLabel = keptGoodsLabel;
                break;
            case R.id.fl_show_goods_colour:             //展示颜色状态改变
                // Same carry-over as the label toggle: the confirmed position is saved, the
                // adapter's live pick drives the rebuild, then the saved value is put back.
                isShowGoodsColour = !isShowGoodsColour;
                int keptGoodsColour = lastScreenGoodsColour;
                if (screenDialogGoodsColourAdapter != null) {
                    lastScreenGoodsColour = screenDialogGoodsColourAdapter.getLastPosition();
                }
                setListColourLabelBeans(mPresenter.getListColourLabelBeans());
                lastScreenGoodsColour = keptGoodsColour;
                break;
            case R.id.fl_show_price:            //展示价格选项状态改变
                // Same carry-over for the price chips; typed prices in the edit fields are not
                // affected.
                isShowPrice = !isShowPrice;
                int keptPrice = lastScreenPrice;
                if (screenDialogPriceAdapter != null) {
                    lastScreenPrice = screenDialogPriceAdapter.getLastPosition();
                }
                setGoodsPriceLabelListBeans(mPresenter.getGoodsPriceLabelListBeans());
                lastScreenPrice = keptPrice;
                break;
        }
    }


    @Override
    public void onClicked(View view, int position, String title) {
        // The title bar reports position 2 for its back area; other positions are ignored here.
        if (position == 2) {        //返回
            doFinish();
        }
    }


    /**
     * Refresh asks the presenter with true and load-more with false; the presenter ends the
     * matching animation through finishRefreshingAndLoadmore with the same flag.
     */
    class MyRefreshListenerAdapter extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            mPresenter.getData(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            mPresenter.getData(false);
        }
    }

    @Override
    public void finishRefreshingAndLoadmore(boolean isRefresh) {
        // The null check lets the presenter call this without knowing whether the layout is still
        // bound.
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void startRefresh() {
        if (refreshLayout != null) {
            // Every sort tap and filter Complete ends here, and the refresh listener then calls
            // getData(true).
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void setTitleImage(String image) {
        // Loads the image field through MyUtils.splicingImage with a placeholder. A SimpleTarget
        // sets the drawable on ivTitleImage directly instead of using into(view).
        Glide.with(mContext).load(MyUtils.splicingImage(SpecialFieldActivity.this.image)).placeholder(R.mipmap.rectangle).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                ivTitleImage.setImageDrawable(resource);
            }
        });
    }

    @Override
    public void setTitleTime(String hour, String branch, String second) {
        // Each string must have at least two characters, or substring throws. For example, hour
        // "05" shows "0" on the left and "5" on the right; only the first two characters are used.
        tvHourLeft.setText(hour.substring(0, 1));
        tvHourRight.setText(hour.substring(1, 2));
        tvBranchLeft.setText(branch.substring(0, 1));
        tvBranchRight.setText(branch.substring(1, 2));
        tvSecondLeft.setText(second.substring(0, 1));
        tvSecondRight.setText(second.substring(1, 2));

    }

    @Override
    public void onScroll(int scrollY) {
        // Takes the larger of the scroll offset and picBottom. With picBottom 600, scrollY 200
        // places the bar at 600, just under the banner, and scrollY 900 places it at 900, so it
        // moves with the scroll from then on.
        int scrollViewy = scrollY;
        if (scrollY < picBottom) {
            scrollViewy = picBottom;
        }
        // The bar keeps its width and height and is moved only vertically, in its parent's
        // coordinates.
        llScreenLayout.layout(0, scrollViewy, llScreenLayout.getWidth(), scrollViewy + llScreenLayout.getHeight());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareFinishEvent(ShareFinishEvent event) {
        // Runs on the main thread whenever a share finishes, in addition to the close done right
        // after each share tap.
        dismissMainDialog();
    }

    @Override
    public void onDestroy() {
        // The unregister pairs with onCreate, and the dialog's immersion bar is destroyed before
        // the base teardown; the presenter's timers are cancelled last.
        EventBus.getDefault().unregister(this);
        if (mImmersionBarDialog != null) {
            mImmersionBarDialog.destroy();
        }
        super.onDestroy();
        mPresenter.cancelAllTimers();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Called for every dismissal of the filter dialog, including the forced one in onResume,
        // so keyboard handling on the activity bar ends up on after any close.
        mImmersionBar.keyboardEnable(true).init();
    }
}
