/*
 * Shows search results in a two-column grid and lets the user change the keyword, the sort order
 * and a set of filters before fetching again. Sort and filter choices are stored in the presenter.
 * The keyword stays in searchName. startRefresh only starts the refresh indicator, and the refresh
 * listener then calls mPresenter.getData with the current searchName. The presenter reports back
 * through finishRefreshingAndLoadmore and noResult. Filters are picked in one reusable full-screen
 * dialog with three grids (label, colour, price range) and two manual price fields. Only picks
 * confirmed with Complete are remembered, as positions used to re-mark the grids on the next open.
 */
package com.branemex.heyi.ui.home.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.branemex.heyi.ui.home.adapter.ScreenDialogGoodsColourAdapter;
import com.branemex.heyi.ui.home.adapter.ScreenDialogGoodsLabelAdapter;
import com.branemex.heyi.ui.home.adapter.ScreenDialogPriceAdapter;
import com.branemex.heyi.ui.home.contract.SearchResultContract;
import com.branemex.heyi.ui.home.model.SearchResultModel;
import com.branemex.heyi.ui.home.presenter.SearchResultPresneter;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.widget.GridItemDecoration;
import com.gyf.barlibrary.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract view for the presenter, the title bar listener, the filter dialog's dismiss
 * listener and the click handler for both the sort tabs and the dialog's controls.
 */
public class SearchResultActivity extends BaseActivity<SearchResultPresneter, SearchResultModel> implements SearchResultContract.View, CommonTitleBar.OnTitleBarListener, DialogInterface.OnDismissListener, View.OnClickListener {

    /**
     * Each extra is read back in initView; an INTO value of 4 makes the passed NAME be ignored.
     */
    public static void startActivity(Activity context, String name, String id, int into) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("NAME", name);
        intent.putExtra("ID", id);
        intent.putExtra("INTO", into);
        context.startActivity(intent);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.img_price_sort)
    ImageView imgPriceSort;
    @BindView(R.id.tv_trade_price)
    TextView tvTradePrice;
    @BindView(R.id.tv_sales_zh)
    TextView tvSalesZh;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;

    /**
     * Status-bar helper for the dialog window; keyboard handling is switched on for either this
     * helper or the activity's mImmersionBar, never both, as the dialog opens and closes.
     */
    private ImmersionBar mImmersionBarDialog = null;
    private AlertDialog dialog;
    private View dialogView, vdialogToolba;
    private Window window;
    private FrameLayout flClose;
    private FrameLayout flShowGoodsLabel;
    private FrameLayout flShowGoodsColour;
    private FrameLayout flShowPrice;
    private LinearLayout llGoodsLabelLayout;
    private MyRecyclerView rvGoodsLabel;
    private LinearLayout llGoodsColourLayout;
    private MyRecyclerView rvGoodsColour;
    private LinearLayout llPriceLayout;
    private MyRecyclerView rvPrice;
    private LinearLayout llPriceEditLayout;
    private EditText etMinimumPrice;
    private EditText etHighestPrice;
    private Button btnReset;
    private Button btnComplete;
    private EditText searchEditText;

    /**
     * Keyword sent with every getData call; it only changes when a search is submitted, not while
     * the user types.
     */
    private String searchName = "";

    private List<ListGoodsLabelBean> screenDialogGoodsLabelBeanList = new ArrayList<>();
    private ScreenDialogGoodsLabelAdapter screenDialogGoodsLabelAdapter;
    /**
     * Position, within the list last shown in the label grid, of the confirmed label pick, or -1
     * for none; passed to the adapter so the pick is marked again when the grid is rebuilt.
     */
    private int lastScreenGoodsLabel = -1;
    private List<ListColourLabelBean> screenDialogGoodsColourBeanList = new ArrayList<>();
    private ScreenDialogGoodsColourAdapter screenDialogGoodsColourAdapter;
    private int lastScreenGoodsColour = -1;
    private List<GoodsPriceLabelListBean> screenDialogPriceBeanList = new ArrayList<>();
    private ScreenDialogPriceAdapter screenDialogPriceAdapter;
    private int lastScreenPrice = -1;

    /**
     * While true, the matching grid is cut to its first six items when it has more than six;
     * tapping that section's header flips it.
     */
    private boolean isShowGoodsLabel = true;
    private boolean isShowGoodsColour = true;
    private boolean isShowPrice = true;
    private boolean isDialogFist= false;//dialog是否已在onResume中预先显示过一次

    private String id = "";
    /**
     * Entry-point code handed to mPresenter.init; stays 0 when the INTO extra is absent.
     */
    private int into = 0;

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Pads the status bar into topView; keyboard handling for the activity bar is only turned
        // on later, in onDismiss.
        mImmersionBar
                .titleBar(topView)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dismiss also fires onDismiss, which turns keyboard handling on for the activity bar;
        // the flag limits this show-and-dismiss to the first resume.
        if (dialog != null&&isDialogFist==false){
            dialog.show();
            dialog.dismiss();
            isDialogFist=true;
        }
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        searchName = getIntent().getStringExtra("NAME");
        id = getIntent().getStringExtra("ID");
        // The current field value, 0, serves as the default when the caller gave no INTO extra.
        into = getIntent().getIntExtra("INTO",into);

        if (4 == into) {//该入口不带入搜索关键字
            searchName = "";
        }

        titlebar.setListener(this);
        searchEditText = titlebar.getCenterSearchEditText();
        // An empty or missing keyword leaves the search field with whatever text it already has.
        if (!StringUtils.isEmpty(searchName)) {
            searchEditText.setText(searchName);
        }

        // Two columns with a 2.5dp gap drawn in the light gray line colour.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GridItemDecoration(mContext, DensityUtil.dip2px(this, 2.5f), R.color.line_gray_F5));
        // Pull-down goes to MyRefreshListenerAdapter.onRefresh and load-more to onLoadMore, both
        // of which fetch with the current searchName.
        MyUtils.setRefreshLayout(mContext, refreshLayout, new MyRefreshListenerAdapter(), true, true);

        // Builds the dialog and its three adapters before mPresenter.init; until then the list
        // setters skip their work because the adapters are null.
        initDialog();

        // Only the tab is highlighted here; switchScreen is not called, so the presenter's sort
        // values are left as they are.
        tvSalesZh.setSelected(true);
        mPresenter.init(recyclerView, id,into);

        //添加搜索点击监听
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action leaves its default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //先隐藏键盘
                    hideKeyBoards();
                    searchName = v.getText().toString().trim();
                    startRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Creates the filter dialog once per activity; the inflated view has no parent until
     * showScreenDialog sets it as the content.
     */
    private void initDialog() {
        dialog = new AlertDialog.Builder(mContext, R.style.MyDialog).create();
        // Every dismiss, however it happens, passes through onDismiss.
        dialog.setOnDismissListener(this);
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

        // All three grids use three columns and share one item layout; each adapter starts on its
        // empty member list and gets fresh data through setDataList.
        rvGoodsLabel.setLayoutManager(new MyGridLayoutManager(mContext, 3));
        screenDialogGoodsLabelAdapter = new ScreenDialogGoodsLabelAdapter(mContext, R.layout.adapter_screen_dialog_item, screenDialogGoodsLabelBeanList);
        rvGoodsLabel.setAdapter(screenDialogGoodsLabelAdapter);

        rvGoodsColour.setLayoutManager(new MyGridLayoutManager(mContext, 3));
        screenDialogGoodsColourAdapter = new ScreenDialogGoodsColourAdapter(mContext, R.layout.adapter_screen_dialog_item, screenDialogGoodsColourBeanList);
        rvGoodsColour.setAdapter(screenDialogGoodsColourAdapter);

        rvPrice.setLayoutManager(new MyGridLayoutManager(mContext, 3));
        screenDialogPriceAdapter = new ScreenDialogPriceAdapter(mContext, R.layout.adapter_screen_dialog_item, screenDialogPriceBeanList);
        rvPrice.setAdapter(screenDialogPriceAdapter);

        // These views live in the dialog, so ButterKnife's @OnClick does not reach them; they are
        // routed to onClick by hand.
        flShowGoodsLabel.setOnClickListener(this);
        flShowGoodsColour.setOnClickListener(this);
        flShowPrice.setOnClickListener(this);
        flClose.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnComplete.setOnClickListener(this);

        window = dialog.getWindow();
        // Clearing both flags lets the price EditTexts take focus and raise the soft keyboard
        // inside the dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.RightDialog);//添加动画
        window.setBackgroundDrawableResource(R.drawable.bg_transparent_view);

        // Pads the dialog's toolbar below the status bar and makes the navigation bar transparent.
        mImmersionBarDialog = ImmersionBar.with(this, dialog, "Full");
        mImmersionBarDialog.titleBar(vdialogToolba)
                .navigationBarColor(R.color.transparent)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Reloads all three grids from the presenter on each open, so the remembered positions and the
     * current six-item or full state are applied again before showing.
     */
    public void showScreenDialog() {
        if (dialog != null) {
            setListGoodsLabelBeans(mPresenter.getListGoodsLabelBeans());
            setListColourLabelBeans(mPresenter.getListColourLabelBeans());
            setGoodsPriceLabelListBeans(mPresenter.getGoodsPriceLabelListBeans());

            // Moves keyboard handling from the activity bar to the dialog bar while the dialog is
            // up.
            mImmersionBar.keyboardEnable(false).init();
            mImmersionBarDialog.keyboardEnable(true).init();
            // Cleared again before every show, so the price fields can take keyboard input each
            // time the dialog opens.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.setContentView(dialogView);
            dialog.show();
        }
    }

    @Override
    public void setListGoodsLabelBeans(List<ListGoodsLabelBean> listGoodsLabelBeanList) {
        // A null or empty list leaves the grid showing its earlier items.
        if (listGoodsLabelBeanList != null && listGoodsLabelBeanList.size() > 0 && screenDialogGoodsLabelAdapter != null) {
            List<ListGoodsLabelBean> data = new ArrayList<>();

            // Example: with 10 labels and isShowGoodsLabel true, six are shown; after the header
            // is tapped, all 10 are. With 6 or fewer labels, all are shown either way.
            if (listGoodsLabelBeanList.size() > 6 && isShowGoodsLabel) {
                int i = 0;
                for (ListGoodsLabelBean labelBean : listGoodsLabelBeanList) {
                    // The loop keeps counting past six, but only the first six items are added.
                    if (i < 6) {
                        data.add(labelBean);
                    }
                    i++;
                }
            } else {
                data.addAll(listGoodsLabelBeanList);
            }

            // The adapter receives the shown count and the remembered position before its data, so
            // the mark matches the list it is about to display.
            screenDialogGoodsLabelAdapter.setSparseBooleanArray(data.size(), lastScreenGoodsLabel);
            screenDialogGoodsLabelAdapter.setDataList(data);
        }
    }

    @Override
    public void setListColourLabelBeans(List<ListColourLabelBean> listColourLabelBeanList) {
        if (listColourLabelBeanList != null && listColourLabelBeanList.size() > 0 && screenDialogGoodsColourAdapter != null) {
            List<ListColourLabelBean> data = new ArrayList<>();

            // Same rule as the label grid: more than six colours are cut to six while
            // isShowGoodsColour is true.
            if (listColourLabelBeanList.size() > 6 && isShowGoodsColour) {
                int i = 0;
                for (ListColourLabelBean labelBean : listColourLabelBeanList) {
                    if (i < 6) {
                        data.add(labelBean);
                    }
                    i++;
                }
            } else {
                data.addAll(listColourLabelBeanList);
            }

            screenDialogGoodsColourAdapter.setSparseBooleanArray(data.size(), lastScreenGoodsColour);
            screenDialogGoodsColourAdapter.setDataList(data);
        }
    }

    @Override
    public void setGoodsPriceLabelListBeans(List<GoodsPriceLabelListBean> goodsPriceLabelListBeanList) {
        if (goodsPriceLabelListBeanList != null && goodsPriceLabelListBeanList.size() > 0 && screenDialogPriceAdapter != null) {
            List<GoodsPriceLabelListBean> data = new ArrayList<>();

            // Price ranges follow the same six-item rule. A picked range is applied only when the
            // two manual price fields are not both filled in.
            if (goodsPriceLabelListBeanList.size() > 6 && isShowPrice) {
                int i = 0;
                for (GoodsPriceLabelListBean labelBean : goodsPriceLabelListBeanList) {
                    if (i < 6) {
                        data.add(labelBean);
                    }
                    i++;
                }
            } else {
                data.addAll(goodsPriceLabelListBeanList);
            }

            screenDialogPriceAdapter.setSparseBooleanArray(data.size(), lastScreenPrice);
            screenDialogPriceAdapter.setDataList(data);
        }
    }

    /**
     * dialog.dismiss fires onDismiss, which re-enables the activity bar's keyboard handling; the
     * dialog bar is then switched off.
     */
    public void dismissScreenDialog() {
        if (dialog != null) {
            dialog.dismiss();
            if (mImmersionBarDialog != null)
                mImmersionBarDialog.keyboardEnable(false).init();
        }
    }

    /**
     * Clears picks, manual prices and presenter filters but does not fetch; results change only
     * after Complete, which reads the now-empty grids and fields.
     */
    private void resetDialogData() {
        screenDialogGoodsLabelAdapter.resetSparseBooleanArray();
        screenDialogGoodsColourAdapter.resetSparseBooleanArray();
        screenDialogPriceAdapter.resetSparseBooleanArray();
        etMinimumPrice.setText("");
        etHighestPrice.setText("");

        mPresenter.setGoodsLabelId(-1);
        mPresenter.setGoodsColour(-1);
        mPresenter.setStartPrice("");
        mPresenter.setEndPrice("");
        lastScreenGoodsLabel = -1;
        lastScreenGoodsColour = -1;
        lastScreenPrice = -1;
    }

    /**
     * Copies the grids' current picks into the presenter filters and the remembered positions,
     * then fetches again. Each id is read from the adapter's shown list at the picked position.
     */
    private void completeDialogData() {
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

        // Manual prices win only when both fields are filled. Example: minimum "50", maximum empty
        // and range 2 picked: range 2's start and end prices are used.
        if (!StringUtils.isEmpty(etMinimumPrice.getText().toString().trim()) && !StringUtils.isEmpty(etHighestPrice.getText().toString().trim())) {
            mPresenter.setStartPrice(etMinimumPrice.getText().toString().trim());
            mPresenter.setEndPrice(etHighestPrice.getText().toString().trim());
            lastScreenPrice = -1;
        } else if (screenDialogPriceAdapter.getLastPosition() > -1) {
            lastScreenPrice = screenDialogPriceAdapter.getLastPosition();
            // The numeric bounds are turned into strings by concatenation, matching the string
            // form the manual fields send.
            mPresenter.setStartPrice(screenDialogPriceAdapter.getDatas().get(lastScreenPrice).getStart_price() + "");
            mPresenter.setEndPrice(screenDialogPriceAdapter.getDatas().get(lastScreenPrice).getEnd_price() + "");
        } else {
            lastScreenPrice = -1;
            mPresenter.setStartPrice("");
            mPresenter.setEndPrice("");
        }

        // Leads to onRefresh, which fetches page one with the current searchName and the filters
        // set above.
        startRefresh();
    }

    @Override
    @OnClick({R.id.fl_trade_price, R.id.fl_sales_volume, R.id.fl_screen, R.id.fl_sales_zh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_trade_price://价格
                // Each sort tab applies the new order and fetches at once.
                switchScreen(2);
                startRefresh();
                break;
            case R.id.fl_sales_volume://销量
                switchScreen(1);
                startRefresh();
                break;
            case R.id.fl_sales_zh://综合
                switchScreen(0);
                startRefresh();
                break;
            case R.id.fl_screen://筛选
                showScreenDialog();
                break;
            case R.id.fl_close:
                dismissScreenDialog();
                break;
            case R.id.btn_reset:
                resetDialogData();
                break;
            case R.id.btn_complete:
                // The dialog is closed before the picks are applied and the fetch starts.
                dismissScreenDialog();
                completeDialogData();
                break;
            case R.id.fl_show_goods_label:
                // The current pick is carried over while the list is rebuilt with a different
                // length; lastScreenGoodsLabel then gets back the last completed position.
                isShowGoodsLabel = !isShowGoodsLabel;
                // Example: the confirmed pick is 2 and the user taps 4 without completing. The
                // rebuilt grid still marks 4, and lastScreenGoodsLabel returns to 2, so 2 is
                // marked on the next open.
                int keptGoodsLabel = lastScreenGoodsLabel;
                if (screenDialogGoodsLabelAdapter != null)
                    lastScreenGoodsLabel = screenDialogGoodsLabelAdapter.getLastPosition();
                setListGoodsLabelBeans(mPresenter.getListGoodsLabelBeans());
                lastScreenGoodsLabel = keptGoodsLabel;
                break;
            case R.id.fl_show_goods_colour:
                // Same carry-over as the label case: the live colour pick survives the switch
                // between six items and the full list, and the confirmed position is restored
                // afterwards.
                isShowGoodsColour = !isShowGoodsColour;
                int keptGoodsColour = lastScreenGoodsColour;
                if (screenDialogGoodsColourAdapter != null)
                    lastScreenGoodsColour = screenDialogGoodsColourAdapter.getLastPosition();
                setListColourLabelBeans(mPresenter.getListColourLabelBeans());
                lastScreenGoodsColour = keptGoodsColour;
                break;
            case R.id.fl_show_price:
                // The price grid uses the same carry-over; the manual price fields are not touched
                // by the toggle.
                isShowPrice = !isShowPrice;
                int keptPrice = lastScreenPrice;
                if (screenDialogPriceAdapter != null)
                    lastScreenPrice = screenDialogPriceAdapter.getLastPosition();
                setGoodsPriceLabelListBeans(mPresenter.getGoodsPriceLabelListBeans());
                lastScreenPrice = keptPrice;
                break;
        }
    }

    /**
     * Only codes 2 and 3 from the title bar are acted on: 2 closes the screen, and 3 searches with
     * the field's trimmed text, like the keyboard search action.
     */
    @Override
    public void onClicked(View view, int x, String tag) {
        if (x == 2) {
            doFinish();
        }
        if (x == 3) {
            //先隐藏键盘
            hideKeyBoards();
            searchName = searchEditText.getText().toString().trim();
            startRefresh();
        }
    }

    /**
     * recyclerview加载完毕的回调
     *
     * @param isRefresh boolean 是否是下拉刷新的结束
     */
    @Override
    public void finishRefreshingAndLoadmore(boolean isRefresh) {
        // Ends whichever indicator the presenter's request started: pull-down refresh or
        // load-more.
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    /**
     * Only starts the refresh animation; the fetch itself happens in
     * MyRefreshListenerAdapter.onRefresh.
     */
    @Override
    public void startRefresh() {
        if (refreshLayout != null)
            refreshLayout.startRefresh();
    }

    /**
     * Reads searchName when each callback runs, so every fetch uses the latest submitted keyword.
     */
    class MyRefreshListenerAdapter extends RefreshListenerAdapter {

        @Override
        public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
            // true asks for a fresh first page; onLoadMore passes false to fetch the next page.
            mPresenter.getData(true, searchName);
        }

        @Override
        public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
            mPresenter.getData(false, searchName);
        }
    }

    /**
     * 切换搜索内容
     *
     * @param screenState 0 综合；1 销量；2 价格
     */
    private void switchScreen(int screenState) {
        // Clears every tab and the price arrow first, so only the branch below decides what is
        // highlighted.
        tvSalesVolume.setSelected(false);
        tvTradePrice.setSelected(false);
        tvSalesZh.setSelected(false);
        imgPriceSort.setImageResource(R.mipmap.icon_select_nor);
        switch (screenState) {
            case 0:
                tvSalesZh.setSelected(true);
                // Comprehensive order turns off both the price and the sales sort.
                mPresenter.setPrice(-1);
                mPresenter.setSales(-1);
                break;
            case 1:
                mPresenter.setPrice(-1);
                tvSalesVolume.setSelected(true);
                // Sales cycles through its values on each tap, from -1 (or any other value) to 0,
                // then to 1, then back to -1. The tab stays highlighted at 0 and 1 and is cleared
                // on the return to -1. The price sort is reset to -1 each time.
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
                mPresenter.setSales(-1);
                tvTradePrice.setSelected(true);
                // Price cycles the same way: 0 shows the up arrow, 1 the down arrow, and -1 keeps
                // the neutral icon set above with the tab unhighlighted. Picking price resets the
                // sales sort to -1.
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

    @Override
    public void noResult(boolean isShow) {
        // GONE rather than INVISIBLE, so the hint takes no space when there are results.
        tvNoResult.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismiss, including the silent one in onResume and closing by the back key,
        // so the activity bar always gets keyboard handling back.
        mImmersionBar.keyboardEnable(true).init();
    }

    @Override
    protected void onDestroy() {
        // Frees the dialog's status-bar helper before the base class tears the activity down.
        if (mImmersionBarDialog != null) {
            mImmersionBarDialog.destroy();
        }
        super.onDestroy();
    }
}
