/*
 * Shows a pull-to-refresh list of quick-supply items and lets a logged-in user pick colours and
 * size quantities for one item in a dialog, then add them to the cart. Refresh and load-more hand
 * off to the presenter, which reports back through finishRefreshingAndLoadmore. An item's pay
 * click asks the presenter for goods detail, and setData handles the result. setData copies the
 * specifications into getDialogTagList, the working list whose size beans hold the chosen
 * quantities, and then opens the dialog. Tag taps and plus and minus events edit those same bean
 * objects, and setDialogSelectedContent redraws the summary and total after each change, while
 * confirm turns the quantities into CartAddBean entries for the presenter's cartAdd.
 */
package com.branemex.heyi.ui.order.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.common.commonwidget.flowlayout.TagFlowLayout;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.CartAddBean;
import com.branemex.heyi.bean.GoodsDetailBean;
import com.branemex.heyi.ui.home.activity.ShoppingCartActivity;
import com.branemex.heyi.ui.home.adapter.MyDialogTagAdapter;
import com.branemex.heyi.ui.main.adapter.ShoppingCartDialogAdapter;
import com.branemex.heyi.ui.order.adapter.QuickSupplyOrderItemAdapter;
import com.branemex.heyi.ui.order.contract.QuickSupplyContract;
import com.branemex.heyi.ui.order.model.QuickSupplyModel;
import com.branemex.heyi.ui.order.presenter.QuickSupplyPresenter;
import com.branemex.heyi.utils.DensityUtil;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.widget.ListItemDecoration;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class QuickSupplyActivity extends BaseActivity<QuickSupplyPresenter, QuickSupplyModel> implements QuickSupplyContract.View, CommonTitleBar.OnTitleBarListener, View.OnClickListener, MyDialogTagAdapter.OnMyDialogTagClickListener, ShoppingCartDialogAdapter.OnMyShoppingCartDialogListener, QuickSupplyOrderItemAdapter.MyOrderItemListener {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    //商品详情弹框（多规格）
    private List<GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean> sizeDialogList = new ArrayList<>();
    /**
     * Shows the size rows of the selected specification; setSizeSelected hands it size beans taken
     * from getDialogTagList.
     */
    private ShoppingCartDialogAdapter shoppingCartDialogAdapter;
    private ImageView ivDialogImage, ivDialogClose;
    private TextView tvDialogPrice, tvDialogTitle, tvDialogSelectedContent;
    private MyRecyclerView rvDialogSize;
    private Button btnDialogConfirm;
    private View dialogView, collageProcessDialogView, ordinaryDialogView;

    /**
     * Specifications shown as tags in the dialog's flow layout; the tag adapter is given this same
     * list instance, which showDialog clears and refills in place from the presenter's goods
     * detail.
     */
    private List<GoodsDetailBean.GoodsSpecificationBean> dialogTagList = new ArrayList<>();
    private boolean isDialogFist = false;
    private TagFlowLayout flDialogColorSize;
    private MyDialogTagAdapter myDialogTagAdapter;
    private int id = -1;
    /**
     * Working copy of the specifications built by setDialogTagList; its size beans carry the
     * quantities the user picks, and the summary, plus, minus, colour switch and confirm steps all
     * read or write this list rather than dialogTagList.
     */
    private List<GoodsDetailBean.GoodsSpecificationBean> getDialogTagList = new ArrayList<>();

    /**
     * The open selection dialog; showMainDialog1 creates a new one on every call, and the close
     * icon dismisses and clears it.
     */
    private AlertDialog mainDialog1;

    private FrameLayout flClose;
    private Button btnLogin;
    private Button btnDialogClose;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        titlebar.getRightImageButton().setPadding(DensityUtil.dip2px(this, 3), DensityUtil.dip2px(this, 3), DensityUtil.dip2px(this, 3), DensityUtil.dip2px(this, 3));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.addItemDecoration(new ListItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.list_divider_1)));
        recyclerView.setLayoutManager(manager);
        // Listeners must be in place and the presenter bound to the list before startRefresh,
        // since starting a refresh triggers onRefresh, which asks the presenter for data.
        MyUtils.setRefreshLayout(this, refreshLayout, new MyRefreshListenerAdapter(), true, true);
        mPresenter.init(recyclerView, this);
        refreshLayout.startRefresh();

        // Builds the dialog views up front so fields such as tvDialogSelectedContent and
        // btnDialogConfirm exist before any callback touches them; showDialog builds them again
        // for each dialog.
        initDialog();
    }

    /**
     * Stops the indicator picked by isRefresh; the null check covers a call that arrives after
     * unbind has cleared refreshLayout.
     */
    @Override
    public void finishRefreshingAndLoadmore(boolean isRefresh) {
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    /**
     * Pull-down asks the presenter for data with true, pull-up with false, matching the refresh
     * and load-more cases of finishRefreshingAndLoadmore.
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
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_supply;
    }

    @Override
    public void onClicked(View v, int action, String content) {
        switch (action) {
            case 4: // right button
                ShoppingCartActivity.startActivity(this);
                break;
            case 2: // left button
                finish();
                break;
        }
    }

    @Override
    public int getAllNumber() {
        return 2;
    }

    /**
     * Static launcher for this screen; it adds no extras, so the screen needs no input.
     */
    public static void star(Context context) {
        context.startActivity(new Intent(context, QuickSupplyActivity.class));
    }

    @Override
    public void onItemClickChecked(View view, int itemId, int cartItemId) {
        setSizeSelected(itemId);
        setDialogSelectedContent();
    }

    @Override
    public void onMyItemReduce(int itemId, int sizeId) {
        if (getDialogTagList != null) {
            for (GoodsDetailBean.GoodsSpecificationBean itemDialogTagListBean : getDialogTagList) {
                if (itemId == itemDialogTagListBean.getId()) {
                    for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean goodsSizeBean : itemDialogTagListBean.getGoodsSize()) {
                        if (sizeId == goodsSizeBean.getId()) {
                            int num = goodsSizeBean.getNumber();
                            if (num > 0) {
                                num--;
                                goodsSizeBean.setNumber(num);
                            }
                        }
                    }
                }
            }
            setDialogSelectedContent();
        }
    }

    @Override
    public void onMyItemPlus(int itemId, int sizeId) {
        if (getDialogTagList != null) {
            for (GoodsDetailBean.GoodsSpecificationBean itemDialogTagListBean : getDialogTagList) {
                if (itemId == itemDialogTagListBean.getId()) {
                    for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean goodsSizeBean : itemDialogTagListBean.getGoodsSize()) {
                        if (sizeId == goodsSizeBean.getId()) {
                            goodsSizeBean.setNumber(goodsSizeBean.getNumber() + 1);
                        }
                    }
                }
            }
            setDialogSelectedContent();
        }
    }

    @Override
    public void setData(GoodsDetailBean bean) {
        setDialogTagList(bean.getGoodsSpecification());
        showGoodsDetail();
    }

    private void showGoodsDetail() {
        // Without a login the copy is still built, but no dialog is shown.
        if (MyUtils.isLogin())
            showDialog();
    }

    @Override
    public void onPayClick(View v, int action, long itemId) {
        mPresenter.goodsDetail((int) itemId);
    }

    @Override
    public void startRefresh() {
        if (refreshLayout != null)
            refreshLayout.startRefresh();
    }

    @Override
    public void setShoppingCartCount(int count) {

    }

    @Override
    public void startShoppingCart() {
        ShoppingCartActivity.startActivity(this);
    }

    private void showDialog() {
        if (mPresenter.getGoodsDetailBean() != null) {
            GoodsDetailBean bean = mPresenter.getGoodsDetailBean();
            // Re-inflates the views and rebuilds both adapters, so each dialog starts from new
            // views.
            initDialog();
            Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage())).placeholder(R.mipmap.rectangle).into(ivDialogImage);
            tvDialogPrice.setText("¥" + bean.getPrice());
            if (!StringUtils.isEmpty(bean.getTitle()))
                tvDialogTitle.setText(bean.getTitle());
            dialogTagList.clear();
            if (bean.getGoodsSpecification() != null)
                dialogTagList.addAll(bean.getGoodsSpecification());
            myDialogTagAdapter.cleanData(dialogTagList.size());
            // Preselects the first specification so its size rows are listed as soon as the dialog
            // opens.
            if (dialogTagList != null && dialogTagList.size() > 0) {
                setSizeSelected(dialogTagList.get(0).getId());
            }
            setDialogSelectedContent();
            showMainDialog1(dialogView);
        }
    }

    public void showMainDialog1(View view) {
        mainDialog1 = new AlertDialog.Builder(mContext, R.style.MyDialog).create();
        Window window = mainDialog1.getWindow();
        // Clearing these flags lets the dialog window take focus and bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomDialog);
        window.setBackgroundDrawableResource(R.drawable.bg_transparent_view);
        if (!mainDialog1.isShowing()) {
            mainDialog1.show();
        }
        // The content view is set only after show(), because AlertDialog installs its own layout
        // on first show and would replace a view set earlier.
        if (mainDialog1 != null && view != null) {
            mainDialog1.setContentView(view);
            // Outside touches and the back key both close the dialog.
            mainDialog1.setCanceledOnTouchOutside(true);
            mainDialog1.setCancelable(true);
        }
    }

    private void setDialogSelectedContent() {
        if (getDialogTagList != null) {
            StringBuilder selectedSizeId = new StringBuilder();
            int sizeNumberCount = 0;
            for (GoodsDetailBean.GoodsSpecificationBean bean : getDialogTagList) {
                // A specification is listed only when at least one of its sizes has a positive
                // quantity.
                boolean isFinal = false;
                for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean goodsSizeBean : bean.getGoodsSize()) {
                    if (goodsSizeBean.getNumber() > 0)
                        isFinal = true;
                }
                if (isFinal) {
                    if (!StringUtils.isEmpty(bean.getTitle()))
                        selectedSizeId.append(bean.getTitle());
                    selectedSizeId.append("：");
                    for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean goodsSizeBean : bean.getGoodsSize()) {
                        if (goodsSizeBean.getNumber() > 0) {
                            if (!StringUtils.isEmpty(goodsSizeBean.getTitle()))
                                selectedSizeId.append(goodsSizeBean.getTitle());
                            // Each positive size adds title, a slash, its count and "件;", and its
                            // count goes into the total on the button.
                            selectedSizeId.append("/");
                            sizeNumberCount += goodsSizeBean.getNumber();
                            selectedSizeId.append("" + goodsSizeBean.getNumber());
                            selectedSizeId.append("件;");
                        }
                    }
                    // One line per listed specification; confirm later turns these line breaks
                    // into "##".
                    selectedSizeId.append("\n");
                }
            }
            // Example: Red with S at 2 and M at 1 gives "Red：S/2件;M/1件;" and the button reads
            // "确定（3）".
            tvDialogSelectedContent.setText(selectedSizeId.toString());
            btnDialogConfirm.setText("确定（" + sizeNumberCount + "）");
        }
    }

    /*弹框商品颜色变更*/
    private void setSizeSelected(int id) {
        if (getDialogTagList != null) {
            List<GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean> sizeExemplarList = new ArrayList<>();
            for (GoodsDetailBean.GoodsSpecificationBean bean : getDialogTagList) {
                if (id == bean.getId()) {
                    List<GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean> goodsSizeList = bean.getGoodsSize();
                    for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean itemGoodsSizeBean : goodsSizeList) {
                        // Selecting a specification resets all its size quantities to zero, so
                        // switching away and back to a colour discards what was picked for it,
                        // while other specifications keep their counts.
                        itemGoodsSizeBean.setNumber(0);
                    }
                    // The adapter gets the same bean objects, not copies, so the rows it shows are
                    // the ones onMyItemPlus and onMyItemReduce look up; an id matching no
                    // specification gives it an empty list.
                    sizeExemplarList.addAll(goodsSizeList);
                }
            }
            shoppingCartDialogAdapter.setDataList(sizeExemplarList);
        }
    }

    /*
    初始化对话框
     */
    private void initDialog() {
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_shopping_cart_layout, null);
        ivDialogImage = (ImageView) ButterKnife.findById(dialogView, R.id.iv_dialog_image);
        tvDialogPrice = (TextView) ButterKnife.findById(dialogView, R.id.tv_dialog_price);
        tvDialogTitle = (TextView) ButterKnife.findById(dialogView, R.id.tv_dialog_title);
        ivDialogClose = (ImageView) ButterKnife.findById(dialogView, R.id.iv_dialog_close);
        flDialogColorSize = (TagFlowLayout) ButterKnife.findById(dialogView, R.id.fl_dialog_color_size);
        rvDialogSize = (MyRecyclerView) ButterKnife.findById(dialogView, R.id.rv_dialog_size);
        tvDialogSelectedContent = (TextView) ButterKnife.findById(dialogView, R.id.tv_dialog_selected_content);
        btnDialogConfirm = (Button) ButterKnife.findById(dialogView, R.id.btn_dialog_confirm);

        rvDialogSize.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        // The size adapter starts on sizeDialogList and receives real rows only through
        // setSizeSelected.
        shoppingCartDialogAdapter = new ShoppingCartDialogAdapter(mContext, R.layout.adapter_shopping_cart_dialog, sizeDialogList);
        shoppingCartDialogAdapter.setListener(this);
        rvDialogSize.setAdapter(shoppingCartDialogAdapter);

        myDialogTagAdapter = new MyDialogTagAdapter(this, dialogTagList, this);
        flDialogColorSize.setAdapter(myDialogTagAdapter);

        collageProcessDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_collage_process_layout, null);
        btnDialogClose = (Button) ButterKnife.findById(collageProcessDialogView, R.id.btn_dialog_close);

        ordinaryDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_login_layout, null);
        flClose = (FrameLayout) ButterKnife.findById(ordinaryDialogView, R.id.fl_close);
        btnLogin = (Button) ButterKnife.findById(ordinaryDialogView, R.id.btn_login);

        // All five click targets route to onClick, which acts only on the close icon and the
        // confirm button.
        flClose.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        ivDialogClose.setOnClickListener(this);
        btnDialogConfirm.setOnClickListener(this);
        btnDialogClose.setOnClickListener(this);
    }

    private void showCollageProcessDialog() {
        showMainDialog(collageProcessDialogView);
    }

    private void setDialogTagList(List<GoodsDetailBean.GoodsSpecificationBean> tagList) {
        // Builds a fresh copy of each specification and its sizes, copying title, ids and sort but
        // not quantities, so picks made in the dialog never write into the passed-in beans; a null
        // or empty list leaves the copy empty.
        getDialogTagList.clear();
        if (tagList != null && tagList.size() > 0) {
            for (GoodsDetailBean.GoodsSpecificationBean itemDialogTagListBean : tagList) {
                GoodsDetailBean.GoodsSpecificationBean tagBeanItem = new GoodsDetailBean.GoodsSpecificationBean();
                List<GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean> sizeExemplarList = new ArrayList<>();
                for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean itemGoodsSizeBean : itemDialogTagListBean.getGoodsSize()) {
                    GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean sizeExemplar = new GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean();
                    sizeExemplar.setTitle(itemGoodsSizeBean.getTitle());
                    sizeExemplar.setGoods_id(itemGoodsSizeBean.getGoods_id());
                    sizeExemplar.setId(itemGoodsSizeBean.getId());
                    sizeExemplar.setSort(itemGoodsSizeBean.getSort());
                    sizeExemplar.setGoods_specification_id(itemGoodsSizeBean.getGoods_specification_id());
                    sizeExemplarList.add(sizeExemplar);
                }
                tagBeanItem.setGoodsSize(sizeExemplarList);
                tagBeanItem.setTitle(itemDialogTagListBean.getTitle());
                tagBeanItem.setId(itemDialogTagListBean.getId());
                tagBeanItem.setGoods_id(itemDialogTagListBean.getGoods_id());
                tagBeanItem.setSort(itemDialogTagListBean.getSort());
                getDialogTagList.add(tagBeanItem);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dialog_close:
                // Nulling the reference leaves the next showMainDialog1 to build a new dialog.
                if (mainDialog1 != null) {
                    mainDialog1.dismiss();
                    mainDialog1 = null;
                }
                break;
            case R.id.btn_dialog_confirm:
                if (mPresenter.getGoodsDetailBean() != null && getDialogTagList != null) {
                    List<CartAddBean> cartAddList = new ArrayList<>();
                    for (GoodsDetailBean.GoodsSpecificationBean bean : getDialogTagList) {
                        boolean isFinal = false;
                        for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean goodsSizeBean : bean.getGoodsSize()) {
                            if (goodsSizeBean.getNumber() > 0)
                                isFinal = true;
                        }
                        // Only specifications with at least one positive size become a cart entry.
                        if (isFinal) {
                            StringBuilder sizeId = new StringBuilder();
                            StringBuilder sizeNumber = new StringBuilder();
                            for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean goodsSizeBean : bean.getGoodsSize()) {
                                if (goodsSizeBean.getNumber() > 0) {
                                    sizeId.append(goodsSizeBean.getId() + ",");
                                    sizeNumber.append(goodsSizeBean.getNumber() + ",");
                                }
                            }
                            // Drops the trailing comma; the builder is never empty here because
                            // isFinal guarantees at least one size was appended. Example: size 11
                            // at 2 and size 12 at 1 give sizeArray "11,12" and numberArray "2,1".
                            sizeId.deleteCharAt(sizeId.length() - 1);
                            sizeNumber.deleteCharAt(sizeNumber.length() - 1);
                            CartAddBean bodyBean = new CartAddBean();
                            bodyBean.setSpecificationId(bean.getId());
                            bodyBean.setSizeArray(sizeId.toString());
                            bodyBean.setNumberArray(sizeNumber.toString());
                            cartAddList.add(bodyBean);
                        }
                    }
                    // The summary text doubles as the selection check: it stays empty while no
                    // size has a positive quantity.
                    String tags = tvDialogSelectedContent.getText().toString().trim();
                    if (!StringUtils.isEmpty(tags)) {
                        // Sends goods id, two empty strings, shop id, the summary with line breaks
                        // turned into "##", and the JSON list; "Red：S/2件;" then "Blue：M/1件;" on
                        // two lines becomes "Red：S/2件;##Blue：M/1件;".
                        mPresenter.cartAdd(mPresenter.getGoodsDetailBean().getId() + "", "", "", mPresenter.getGoodsDetailBean().getShop_id() + "", tags.replace("\n", "##"), new Gson().toJson(cartAddList));
                        mainDialog1.dismiss();
                    } else {
                        showShortToast("请先选择颜色和数量");
                    }
                }
                break;
        }
    }
}
