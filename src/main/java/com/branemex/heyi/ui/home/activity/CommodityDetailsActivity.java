/*
 * Shows one product's detail page and lets the user pick per-size quantities, then add them to the
 * cart or go straight to order confirmation. The presenter is handed the banner, recycler, label
 * view and goods id in initView, and it reports back through setData, setShoppingCartCount,
 * showErrorView and switchPlayButton. setData fills the views, chooses the available or not-exist
 * layout, and builds getDialogTagList, the working copy of the product's specifications. The spec
 * dialog's tag and size adapters call back into this activity to change counts on that copy. The
 * confirm button turns the counts into CartAddBean JSON for either presenter.cartAdd or
 * ConfirmationOrderActivity. The activity is registered with EventBus between onCreate and
 * onDestroy so that it receives the share-finished event.
 */
package com.branemex.heyi.ui.home.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonutils.ToastUitl;
import com.branemex.common.commonutils.WebViewUtil;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.LoadingDialog;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.common.commonwidget.flowlayout.TagFlowLayout;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.CartAddBean;
import com.branemex.heyi.bean.GoodsDetailBean;
import com.branemex.heyi.event.ShareFinishEvent;
import com.branemex.heyi.ui.home.adapter.MyDialogTagAdapter;
import com.branemex.heyi.ui.home.contract.CommodityDetailsContract;
import com.branemex.heyi.ui.home.model.CommodityDetailsModel;
import com.branemex.heyi.ui.home.presenter.CommodityDetailsPresenter;
import com.branemex.heyi.ui.main.adapter.ShoppingCartDialogAdapter;
import com.branemex.heyi.ui.photo.ShareViewAdapter;
import com.branemex.heyi.ui.shoppingcart.activity.ConfirmationOrderActivity;
import com.branemex.heyi.ui.signin.activity.LoginSelectorActivity;
import com.branemex.heyi.utils.DensityUtil;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.utils.ShareUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:商品详情
 */
public class CommodityDetailsActivity extends BaseActivity<CommodityDetailsPresenter, CommodityDetailsModel> implements CommodityDetailsContract.View, CommonTitleBar.OnTitleBarListener, View.OnClickListener, MyDialogTagAdapter.OnMyDialogTagClickListener, ShoppingCartDialogAdapter.OnMyShoppingCartDialogListener {

    /**
     * ButterKnife injects these fields from the activity layout; the ones prefixed iv_titlebar /
     * tv_bar_title / ll_titlebar form the custom top bar that the scroll listener fades in and
     * out.
     */
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_buy_number)
    TextView tvBuyNumber;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.tv_love)
    TextView tvLove;
    @BindView(R.id.tv_color_value)
    TextView tvColorValue;
    @BindView(R.id.tv_size_value)
    TextView tvSizeValue;
    @BindView(R.id.tv_classi_value)
    TextView tvClassiValue;
    @BindView(R.id.tv_fabric_value)
    TextView tvFabricValue;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.pb_number)
    ProgressBar pbNumber;
    @BindView(R.id.flowlayout_label)
    TagFlowLayout flowlayoutLabel;
    @BindView(R.id.tv_group_number)
    TextView tvGroupNumber;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.nsv_layout_view)
    NestedScrollView nsvLayoutView;
    @BindView(R.id.iv_banner_play)
    ImageView ivBannerPlay;
    @BindView(R.id.ll_not_exist)
    LinearLayout llNotExist;
    @BindView(R.id.iv_titlebar_back)
    ImageView ivTitlebarBack;
    @BindView(R.id.iv_titlebar_shopping_cart)
    ImageView ivTitlebarShoppingCart;
    @BindView(R.id.iv_titlebar_customer_service)
    ImageView ivTitlebarCustomerService;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_titlebar_shopping_cart_count)
    TextView tvTitlebarShoppingCartCount;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.ll_titlebar)
    View llTitlebar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.myRecyclerView)
    MyRecyclerView myRecyclerView;


    /**
     * These dialog widgets are not annotated; initDialog looks them up by hand in layouts it
     * inflates itself.
     */
    private ImageView ivDialogImage, ivDialogClose;
    private TextView tvDialogPrice, tvDialogTitle, tvDialogSelectedContent;
    private TagFlowLayout flDialogColorSize;
    private MyRecyclerView rvDialogSize;
    private Button btnDialogConfirm, btnDialogClose, btnLogin;
    private FrameLayout flClose;
    /**
     * The four dialog content views are inflated once and handed to showMainDialog whenever a
     * dialog is needed; rlCustomerService is the CommonTitleBar's right custom view, holding the
     * cart and service icons.
     */
    private View dialogView, collageProcessDialogView, shareDialogView, ordinaryDialogView, rlCustomerService;
    private TextView centerTextView;
    private ImageView ivCustomerService, ivServiceCount, ivShoppingCart;
    private TextView tvShoppingCartCount;
    private MyDialogTagAdapter myDialogTagAdapter;
    /**
     * This is only the initial backing list of shoppingCartDialogAdapter; setSizeSelected later
     * swaps in the sizes of the chosen spec through setDataList.
     */
    private List<GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean> sizeDialogList = new ArrayList<>();
    private ShoppingCartDialogAdapter shoppingCartDialogAdapter;
    /**
     * showDialog fills this from the goods bean every time the spec dialog opens, and onDismiss
     * empties it, so each opening starts from one copy of the specs.
     */
    private List<GoodsDetailBean.GoodsSpecificationBean> dialogTagList = new ArrayList<>();
    /**
     * This flag ensures refreshInitDialog runs on the first onResume only.
     */
    private boolean isDialogFist = false;

    /**
     * The goods id from the "ID" extra, or -1 when absent; it is passed to the presenter and used
     * in the shared link.
     */
    private int id = -1;
    /**
     * This list holds copies of the specs built by setDialogTagList; every quantity chosen in the
     * dialog is written to these copies, so the presenter's bean keeps its own values.
     */
    private List<GoodsDetailBean.GoodsSpecificationBean> getDialogTagList = new ArrayList<>();
    private String introduction;
    /**
     * Only the id that matches the entry page (into) is filled; the others stay empty strings but
     * are still passed to cartAdd and ConfirmationOrderActivity.
     */
    private String specialZoneId = "", labelId = "", shopId = "";
    private int into = -1;
    /**
     * The two share pages (link and image); initDialog adds them only while this list is empty.
     */
    private List<View> sharViews = new ArrayList<>();
    private ViewPager vpShareContent;
    private SlidingTabLayout tlTabs;

    /**
     * The extra keys must match those read in initView; how intoId is read depends on into (1
     * special zone, 2 shop, 3 or 4 label).
     */
    public static void startActivity(Activity activity, int id, int into, String intoId) {
        Intent intent = new Intent(activity, CommodityDetailsActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("INTO", into);
        intent.putExtra("INTO_ID", intoId);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onShareFinishEvent receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // topView is given to the immersion bar as the title-bar view under a transparent status
        // bar with dark icons; the scroll listener later tints it together with llTitlebar.
        mImmersionBar.titleBar(topView).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();

    }


    @Override
    public void onResume() {
        super.onResume();
        if (!isDialogFist) {
            // refreshInitDialog is called once, before any later resume can set the flag.
            refreshInitDialog();
            isDialogFist = true;
        }
        // The cart count is fetched again on every resume, so a count changed on another screen
        // shows when the user comes back.
        mPresenter.cartGetNumber();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The bottom-left button sets this to true (add to cart) and the bottom-right button sets it
     * to false (buy now); the dialog's confirm branch reads it.
     */
    private boolean isNeedAdd2ShopCart = false;

    @Override
    public void initView() {
        // The current field values (-1) serve as defaults when the extras are missing.
        id = getIntent().getIntExtra("ID", id);
        into = getIntent().getIntExtra("INTO", into);
        // the opening page decides which id INTO_ID carries
        if (into == 1) {
            specialZoneId = getIntent().getStringExtra("INTO_ID");
        } else if (into == 3) {
            labelId = getIntent().getStringExtra("INTO_ID");
        } else if (into == 2) {
            shopId = getIntent().getStringExtra("INTO_ID");
        } else if (into == 4) {
            // Values 3 and 4 both fill labelId; any other into leaves all three ids empty.
            labelId = getIntent().getStringExtra("INTO_ID");
        }
        // A grid with span 1 lays the presenter's list out as a single column.
        myRecyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        // The cart and customer-service views sit inside the title bar's custom view, so they are
        // looked up here rather than bound by annotation.
        rlCustomerService = (View) titlebar.getRightCustomView();
        centerTextView = titlebar.getCenterTextView();
        ivCustomerService = rlCustomerService.findViewById(R.id.iv_customer_service);
        ivServiceCount = rlCustomerService.findViewById(R.id.iv_customer_service_count);
        ivShoppingCart = rlCustomerService.findViewById(R.id.iv_shopping_cart);
        tvShoppingCartCount = rlCustomerService.findViewById(R.id.tv_shopping_cart_count);
        // The CommonTitleBar is hidden; the visible bar is llTitlebar, whose icons are wired
        // through @OnClick, although the hidden bar still gets its listeners below.
        titlebar.setVisibility(View.GONE);
        initDialog();
        // The presenter receives the views it fills itself plus the goods id; product data comes
        // back later through setData.
        mPresenter.init(banner, myRecyclerView, flowlayoutLabel, id);
        titlebar.setListener(this);

        ivCustomerService.setOnClickListener(this);
        ivShoppingCart.setOnClickListener(this);
        tvShoppingCartCount.setOnClickListener(this);

        nsvLayoutView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The 3dp padding is converted to pixels once, when the listener is created, and
            // applied while the dark icons are shown.
            int padding = DensityUtil.dip2px(CommodityDetailsActivity.this, 3);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll is split into three bands: at the top the bar is fully transparent, up to
                // 350dp it fades in, and past 350dp it is opaque white.
                if (scrollY <= 0) {
                    tvBarTitle.setAlpha(0f);
                    llTitlebar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    topView.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    ivTitlebarBack.setImageResource(R.mipmap.nav_icon_back);
                    ivTitlebarShoppingCart.setImageResource(R.mipmap.nav_icon_shopping_cart);
                    ivTitlebarCustomerService.setImageResource(R.mipmap.nav_icon_customer_service);
                    ivTitlebarBack.setPadding(0, 0, 0, 0);
                    ivTitlebarShoppingCart.setPadding(0, 0, 0, 0);
                    ivTitlebarCustomerService.setPadding(0, 0, 0, 0);
                } else if (scrollY > 0 && scrollY <= DensityUtil.dip2px(CommodityDetailsActivity.this, 350)) {
                    // Worked example at density 2: 350dp is 700px, so scrollY 350 gives scale 0.5,
                    // background alpha (int)(255*0.5)=127 and title alpha 0.5.
                    float scale = (float) scrollY / DensityUtil.dip2px(CommodityDetailsActivity.this, 350);
                    llTitlebar.setBackgroundColor(Color.argb((int) (255 * scale), 255, 255, 255));
                    topView.setBackgroundColor(Color.argb((int) (255 * scale), 255, 255, 255));
                    tvBarTitle.setAlpha(scale);
                    // In the first half (up to 175dp) the light icons fade out with a = 1 -
                    // 2*scale; at density 2, scrollY 175 gives scale 0.25 and a 0.5, reaching 0 at
                    // 175dp.
                    if (scrollY <= DensityUtil.dip2px(CommodityDetailsActivity.this, 175)) {
                        float a = 1f - scale * 2;
                        ivTitlebarBack.setAlpha(a);
                        ivTitlebarShoppingCart.setAlpha(a);
                        ivTitlebarCustomerService.setAlpha(a);
                        ivTitlebarBack.setImageResource(R.mipmap.nav_icon_back);
                        ivTitlebarShoppingCart.setImageResource(R.mipmap.nav_icon_shopping_cart);
                        ivTitlebarCustomerService.setImageResource(R.mipmap.nav_icon_customer_service);
                        ivTitlebarBack.setPadding(0, 0, 0, 0);
                        ivTitlebarShoppingCart.setPadding(0, 0, 0, 0);
                        ivTitlebarCustomerService.setPadding(0, 0, 0, 0);
                    } else {
                        // In the second half the dark icons fade in with a = scrollY/175dp - 1: 0
                        // at 175dp, 1 at 350dp; at density 2, scrollY 525 gives 525/350 - 1 = 0.5.
                        float a = scrollY / (float) DensityUtil.dip2px(CommodityDetailsActivity.this, 175) - 1;
                        ivTitlebarBack.setImageResource(R.mipmap.icon_comm_back_black);
                        ivTitlebarShoppingCart.setImageResource(R.mipmap.icon_detail_nav_shop);
                        ivTitlebarCustomerService.setImageResource(R.mipmap.icon_detail_nav_custom_service);
                        ivTitlebarBack.setAlpha(a);
                        ivTitlebarShoppingCart.setAlpha(a);
                        ivTitlebarCustomerService.setAlpha(a);
                        ivTitlebarBack.setPadding(padding, padding, padding, padding);
                        ivTitlebarShoppingCart.setPadding(padding, padding, padding, padding);
                        ivTitlebarCustomerService.setPadding(padding, padding, padding, padding);
                    }
                } else {
                    // Past 350dp the background and title are forced to full opacity and the dark
                    // icons with padding are set; icon alpha is left as the band above last set
                    // it.
                    llTitlebar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    topView.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvBarTitle.setAlpha(1f);
                    ivTitlebarBack.setImageResource(R.mipmap.icon_comm_back_black);
                    ivTitlebarBack.setPadding(padding, padding, padding, padding);
                    ivTitlebarShoppingCart.setPadding(padding, padding, padding, padding);
                    ivTitlebarCustomerService.setPadding(padding, padding, padding, padding);
                    ivTitlebarShoppingCart.setImageResource(R.mipmap.icon_detail_nav_shop);
                    ivTitlebarCustomerService.setImageResource(R.mipmap.icon_detail_nav_custom_service);
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareFinishEvent(ShareFinishEvent shareFinishEvent) {
        // This closes the loading dialog that the image-share buttons opened; a positive type also
        // shows a toast that the image was saved to the album and WeChat should be opened to
        // share.
        LoadingDialog.cancelDialogForLoading();
        if (shareFinishEvent.getType() > 0) {
            ToastUitl.showShort("已下载到相册，请打开微信进行分享");
        }
    }

    /**
     * desc:初始化弹窗
     *
     * @return void
     */
    private void initDialog() {
        // Each dialog layout is inflated with a null parent, so showMainDialog can attach the same
        // view again on every showing.
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_shopping_cart_layout, null);
        ivDialogImage = ButterKnife.findById(dialogView, R.id.iv_dialog_image);
        tvDialogPrice = ButterKnife.findById(dialogView, R.id.tv_dialog_price);
        tvDialogTitle = ButterKnife.findById(dialogView, R.id.tv_dialog_title);
        ivDialogClose = ButterKnife.findById(dialogView, R.id.iv_dialog_close);
        flDialogColorSize = ButterKnife.findById(dialogView, R.id.fl_dialog_color_size);
        rvDialogSize = ButterKnife.findById(dialogView, R.id.rv_dialog_size);
        tvDialogSelectedContent = ButterKnife.findById(dialogView, R.id.tv_dialog_selected_content);
        btnDialogConfirm = ButterKnife.findById(dialogView, R.id.btn_dialog_confirm);
        rvDialogSize.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        shoppingCartDialogAdapter = new ShoppingCartDialogAdapter(mContext, R.layout.adapter_shopping_cart_dialog, sizeDialogList);
        // The size adapter reports plus and minus presses to onMyItemPlus and onMyItemReduce.
        shoppingCartDialogAdapter.setListener(this);
        rvDialogSize.setAdapter(shoppingCartDialogAdapter);
        // The tag adapter reports spec-tag taps to onItemClickChecked.
        myDialogTagAdapter = new MyDialogTagAdapter(this, dialogTagList , this);
        flDialogColorSize.setAdapter(myDialogTagAdapter);

        collageProcessDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_collage_process_layout, null);
        btnDialogClose = ButterKnife.findById(collageProcessDialogView, R.id.btn_dialog_close);

        shareDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_layout, null);

        tlTabs = ButterKnife.findById(shareDialogView, R.id.tl_tabs);
        vpShareContent = ButterKnife.findById(shareDialogView, R.id.vp_share_content);

        ordinaryDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_login_layout, null);
        flClose = ButterKnife.findById(ordinaryDialogView, R.id.fl_close);
        btnLogin = ButterKnife.findById(ordinaryDialogView, R.id.btn_login);

        flClose.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        ivDialogClose.setOnClickListener(this);
        btnDialogConfirm.setOnClickListener(this);
        btnDialogClose.setOnClickListener(this);

        // The guard adds the share pages and their listeners only once, even if initDialog runs
        // again.
        if (sharViews.size() == 0) {
            // The tab titles follow the order of sharViews: link page first, image page second.
            final String[] titles = {"分享商品链接", "分享商品图片"};
            LayoutInflater inflater = LayoutInflater.from(this);
            View shareView1 = inflater.inflate(R.layout.share_view_1, null);
            View shareView2 = inflater.inflate(R.layout.share_view_2, null);
            sharViews.add(shareView1);
            sharViews.add(shareView2);
            //分享链接
            shareView1.findViewById(R.id.tv_share_wechat).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (mPresenter.getGoodsDetailBean() != null) {
                        // The link share takes its title and description from the on-screen text
                        // and its image from the goods bean; with no bean loaded nothing is
                        // shared, but the dialog still closes.
                        ShareUtils.showShare(mContext, Wechat.NAME, tvTitle.getText().toString().trim(), "http://shop.example/wap/share/goodsDetail?id=" + id, tvContent.getText().toString().trim(), MyUtils.splicingImage(mPresenter.getGoodsDetailBean().getImage()));
                    }
                    dismissMainDialog();
                }
            });
            shareView1.findViewById(R.id.tv_share_wechat_friend).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (mPresenter.getGoodsDetailBean() != null) {
                        ShareUtils.showShare(mContext, WechatMoments.NAME, tvTitle.getText().toString().trim(), "http://shop.example/wap/share/goodsDetail?id=" + id, tvContent.getText().toString().trim(), MyUtils.splicingImage(mPresenter.getGoodsDetailBean().getImage()));
                    }
                    dismissMainDialog();
                }
            });
            //分享图片
            shareView2.findViewById(R.id.tv_share_wechat).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The loading dialog stays up until onShareFinishEvent cancels it; the two
                    // image buttons differ only in the first argument, 0 or 1.
                    LoadingDialog.showDialogForLoading(CommodityDetailsActivity.this);
                    mPresenter.share(0, "", "wechat");
                }
            });
            shareView2.findViewById(R.id.tv_share_wechat_friend).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    LoadingDialog.showDialogForLoading(CommodityDetailsActivity.this);
                    mPresenter.share(1, "", "wechat");
                }
            });
            vpShareContent.setAdapter(new ShareViewAdapter(sharViews));
            // A limit of 2 keeps both share pages alive while swiping.
            vpShareContent.setOffscreenPageLimit(2);
            tlTabs.setViewPager(vpShareContent, titles);
        }
    }


    private void showDialog() {
        // Nothing happens until the presenter holds a goods bean.
        if (mPresenter.getGoodsDetailBean() != null) {
            GoodsDetailBean bean = mPresenter.getGoodsDetailBean();
            Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage())).placeholder(R.mipmap.rectangle).into(ivDialogImage);
            tvDialogPrice.setText("¥" + bean.getPrice());
            if (!StringUtils.isEmpty(bean.getTitle()))
                tvDialogTitle.setText(bean.getTitle());
            if (bean.getGoodsSpecification() != null)
                dialogTagList.addAll(bean.getGoodsSpecification());
            // The tag adapter's cleanData is given the new tag count.
            myDialogTagAdapter.cleanData(dialogTagList.size());
            if (dialogTagList != null && dialogTagList.size() > 0)//获取规格成功
                setSizeSelected(dialogTagList.get(0).getId());
            // The summary and confirm count are rebuilt after that reset, before the dialog is
            // shown.
            setDialogSelectedContent();
            showMainDialog(dialogView);
        }
    }

    /**
     * The summary shows one line per spec with any count above zero, in the form spec title, "：",
     * then each counted size as title/count plus a suffix and ";". Example: spec Red with S=2 and
     * M=1 gives "Red：S/2件;M/1件;" followed by a newline, and the confirm button shows 3. The
     * confirm handler treats empty text as "nothing chosen" and turns the newlines into "##".
     */
    private void setDialogSelectedContent() {
        if (getDialogTagList != null) {
            StringBuilder builder = new StringBuilder();
            int whole = 0;
            for (GoodsDetailBean.GoodsSpecificationBean bean : getDialogTagList) {
                boolean hasNumberMoreThan1 = false;
                // The first pass only checks whether this spec has any count above zero, so specs
                // with nothing chosen add no line at all.
                for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean sizeBean : bean.getGoodsSize()) {
                    if (sizeBean.getNumber() > 0) {
                        hasNumberMoreThan1 = true;
                    }
                }
                if (hasNumberMoreThan1) {
                    if (!StringUtils.isEmpty(bean.getTitle()))
                        builder.append(bean.getTitle());
                    builder.append("：");
                    for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean sizeBean : bean.getGoodsSize()) {
                        if (sizeBean.getNumber() > 0) {
                            if (!StringUtils.isEmpty(sizeBean.getTitle()))
                                builder.append(sizeBean.getTitle());
                            builder.append("/");
                            whole += sizeBean.getNumber();
                            builder.append(sizeBean.getNumber() + "");
                            builder.append("件;");
                        }
                    }
                    builder.append("\n");
                }
            }
            tvDialogSelectedContent.setText(builder.toString());
            btnDialogConfirm.setText("确定（" + whole + "）");
        }
    }

    /**
     * positionId is a spec id, not a list index. The matching spec's size counts are reset to 0
     * each time it is selected, while counts on other specs are kept and still appear in the
     * summary.
     */
    private void setSizeSelected(int positionId) {
        if (getDialogTagList != null) {
            List<GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean> list = new ArrayList<>();
            for (GoodsDetailBean.GoodsSpecificationBean bean : getDialogTagList) {
                if (positionId == bean.getId()) {
                    List<GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean> sizeList = bean.getGoodsSize();
                    for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean sizeBean : sizeList) {
                        sizeBean.setNumber(0);
                    }
                    list.addAll(sizeList);
                }
            }
            // The adapter gets the same size bean objects that onMyItemPlus and onMyItemReduce
            // change, not copies.
            shoppingCartDialogAdapter.setDataList(list);
        }
    }

    @Override
    public void onItemClickChecked(View view, int position, int id) {
        setSizeSelected(position);
        setDialogSelectedContent();
    }


    /**
     * position is the spec id and id the size id; the count stops at 0 and never goes below it.
     */
    @Override
    public void onMyItemReduce(int position, int id) {
        if (getDialogTagList != null) {
            for (GoodsDetailBean.GoodsSpecificationBean bean : getDialogTagList) {
                if (position == bean.getId()) {
                    for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean sizeBean : bean.getGoodsSize()) {
                        if (id == sizeBean.getId()) {
                            int number = sizeBean.getNumber();
                            if (number > 0) {
                                number -= 1;
                                sizeBean.setNumber(number);
                            }
                        }
                    }
                }
            }
            setDialogSelectedContent();
        }
    }

    /**
     * Each press adds one, with no upper limit in this method; the summary and button total are
     * then rebuilt.
     */
    @Override
    public void onMyItemPlus(int position, int id) {
        if (getDialogTagList != null) {
            for (GoodsDetailBean.GoodsSpecificationBean bean : getDialogTagList) {
                if (position == bean.getId()) {
                    for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean sizeBean : bean.getGoodsSize()) {
                        if (id == sizeBean.getId()) {
                            int number = sizeBean.getNumber();
                            number += 1;
                            sizeBean.setNumber(number);
                        }
                    }
                }
            }
            setDialogSelectedContent();
        }
    }

    private void showCollageProcessDialog() {
        showMainDialog(collageProcessDialogView);
    }


    /**
     * Full content is shown only when fz is 1, del is 0, supply is not 2 and putaway is 1;
     * anything else switches to the not-exist layout.
     */
    @Override
    public void setData(GoodsDetailBean mGoodsDetailBean) {
        if (mGoodsDetailBean != null) {
            if (mGoodsDetailBean.getFz() == 1 && mGoodsDetailBean.getDel() == 0 &&
                    mGoodsDetailBean.getSupply() != 2 && mGoodsDetailBean.getPutaway() == 1) {
                tvPrice.setText("¥" + mGoodsDetailBean.getPrice());
                tvBuyNumber.setText("已拼" + mGoodsDetailBean.getTodayNumber() + "件");
                if (!StringUtils.isEmpty(mGoodsDetailBean.getTitle()))
                    tvTitle.setText(mGoodsDetailBean.getTitle());

                tvIntegral.setText("购买可得" + mGoodsDetailBean.getIntegral() + "积分");
                if (!StringUtils.isEmpty(mGoodsDetailBean.getGoodsSpecificationTitle()))
                    tvColorValue.setText(mGoodsDetailBean.getGoodsSpecificationTitle());
                if (!StringUtils.isEmpty(mGoodsDetailBean.getGoodsSizeTitle()))
                    tvSizeValue.setText(mGoodsDetailBean.getGoodsSizeTitle());
                if (!StringUtils.isEmpty(mGoodsDetailBean.getSecond_classify_name()))
                    tvClassiValue.setText(mGoodsDetailBean.getSecond_classify_name());
                else if (!StringUtils.isEmpty(mGoodsDetailBean.getFirst_classify_name()))
                    tvClassiValue.setText(mGoodsDetailBean.getFirst_classify_name());

                if (!StringUtils.isEmpty(mGoodsDetailBean.getMaterial_name()))
                    tvFabricValue.setText(mGoodsDetailBean.getMaterial_name());
                // An empty content string hides the WebView; otherwise the HTML body is loaded
                // after the shared WebView settings are applied.
                if (!StringUtils.isEmpty(mGoodsDetailBean.getContent())) {
                    webView.setVisibility(View.VISIBLE);
                    if (webView != null) {
                        WebViewUtil.setWebViewSetting(webView);
                        WebViewUtil.loadHtml(mGoodsDetailBean.getContent(), webView);
                    }
                } else
                    webView.setVisibility(View.GONE);

                if (mGoodsDetailBean.getIsCollect() == 1) {
                    ivLove.setSelected(true);
                    tvLove.setText(R.string.cancel_the_collection);
                } else {
                    ivLove.setSelected(false);
                    tvLove.setText(R.string.collection);
                }
                // With supply 0 the group-buy progress is shown; the max is set only when number
                // is above 0, so for example number 10 and todayNumber 4 fills the bar to 40%.
                if (mGoodsDetailBean.getSupply() == 0) {
                    switchNotExistView(true);
                    tvBuyNumber.setVisibility(View.VISIBLE);
                    tvGroupNumber.setText(mGoodsDetailBean.getNumber() + "件成团,");
                    if (mGoodsDetailBean.getNumber() > 0) {
                        pbNumber.setMax(mGoodsDetailBean.getNumber());
                        pbNumber.setProgress(mGoodsDetailBean.getTodayNumber());
                    }
                    tvBottomLeft.setText(mContext.getString(R.string.add_to_cart));
                } else if (mGoodsDetailBean.getSupply() == 1) {
                    switchNotExistView(true);
                    tvGroupNumber.setText("历史累计销量" + (mGoodsDetailBean.getSales() + mGoodsDetailBean.getVirtual_sales()) + "件");
                    tvBuyNumber.setVisibility(View.GONE);
                    tvBottomLeft.setText("立即拼团");
                    tvBottomRight.setText(mContext.getString(R.string.finished));
                    tvBottomRight.setVisibility(View.VISIBLE);
                }

                // This builds the dialog's working copies of the specs from the freshly loaded
                // bean.
                setDialogTagList(mGoodsDetailBean.getGoodsSpecification());
            } else {
                switchNotExistView(false);
            }
            // The stored count is applied again because setShoppingCartCount keeps the badge
            // hidden until a goods bean exists, so a count that arrived before the data becomes
            // visible now.
            setShoppingCartCount(cartNumber);
        }else {
            setShoppingCartCount(cartNumber);
        }

    }

    /**
     * Each spec and size is copied field by field without its count, so counts changed in the
     * dialog never reach the presenter's bean. A null or empty spec list adds nothing.
     */
    private void setDialogTagList(List<GoodsDetailBean.GoodsSpecificationBean> goodsSpecification) {
        if (!(goodsSpecification == null || goodsSpecification.size() <= 0)) {
            for (GoodsDetailBean.GoodsSpecificationBean bean : goodsSpecification) {
                GoodsDetailBean.GoodsSpecificationBean bean2 = new GoodsDetailBean.GoodsSpecificationBean();
                List<GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean> goodsSizeList = new ArrayList<>();
                for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean sizeBean : bean.getGoodsSize()) {
                    GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean sizeBean2 = new GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean();
                    sizeBean2.setTitle(sizeBean.getTitle());
                    sizeBean2.setGoods_id(sizeBean.getGoods_id());
                    sizeBean2.setId(sizeBean.getId());
                    sizeBean2.setSort(sizeBean.getSort());
                    sizeBean2.setGoods_specification_id(sizeBean.getGoods_specification_id());
                    goodsSizeList.add(sizeBean2);
                }
                bean2.setGoodsSize(goodsSizeList);
                bean2.setTitle(bean.getTitle());
                bean2.setId(bean.getId());
                bean2.setGoods_id(bean.getGoods_id());
                bean2.setSort(bean.getSort());
                getDialogTagList.add(bean2);
            }
        }
    }

    @Override
    public void onClicked(View v, int action, String statisticsContent) {
        // Only action 2 (back) is handled, by finishing the page; other title-bar actions are
        // ignored.
        if (action == 2) {
            doFinish();
        }
    }

    @Override
    @OnClick({R.id.ll_share, R.id.ll_love, R.id.fl_shop, R.id.tv_bottom_left, R.id.tv_bottom_right, R.id.fl_collage_process, R.id.iv_titlebar_back, R.id.iv_titlebar_shopping_cart, R.id.tv_titlebar_shopping_cart_count, R.id.iv_titlebar_customer_service, R.id.fl_custom_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_titlebar_shopping_cart_count:
            case R.id.tv_shopping_cart_count:
            case R.id.iv_titlebar_shopping_cart:
            case R.id.iv_shopping_cart:
                if (MyUtils.isLogin())
                    ShoppingCartActivity.startActivity(this);
                else
                    LoginSelectorActivity.startActivity(this);
                break;
            case R.id.iv_titlebar_back:
                doFinish();
                break;
            case R.id.iv_titlebar_customer_service:
            case R.id.iv_customer_service:
                if (MyUtils.isLogin())
                    MyNewsActivity.startActivity(this);
                else
                    LoginSelectorActivity.startActivity(this);
                break;
            case R.id.tv_bottom_left:
                if (MyUtils.isLogin()) {
                    // Both bottom buttons open the same spec dialog; only the flag decides what
                    // confirm does.
                    isNeedAdd2ShopCart = true;
                    showDialog();
                } else
                    LoginSelectorActivity.startActivity(this);
                break;
            case R.id.tv_bottom_right:
                if (MyUtils.isLogin()) {
                    isNeedAdd2ShopCart = false;
                    showDialog();
                } else
                    LoginSelectorActivity.startActivity(this);
                break;
            case R.id.fl_shop:
                if (mPresenter.getGoodsDetailBean() != null)
                    ShopDetailsActivity.startActivity(CommodityDetailsActivity.this, mPresenter.getGoodsDetailBean().getShop_id(), mPresenter.getGoodsDetailBean().getShopName());
                break;
            case R.id.ll_love:
                if (MyUtils.isLogin()) {
                    if (mPresenter.getGoodsDetailBean() != null)
                        mPresenter.goodsIsCollect(mPresenter.getGoodsDetailBean().getId());
                    // The heart and its label flip locally right after the request is sent,
                    // without waiting for a result, and they flip even when no bean is loaded.
                    if (ivLove.isSelected())
                        tvLove.setText(R.string.collection);
                    else
                        tvLove.setText(R.string.cancel_the_collection);
                    ivLove.setSelected(!ivLove.isSelected());
                } else
                    LoginSelectorActivity.startActivity(this);
                break;
            case R.id.ll_share:
                if (MyUtils.isLogin()) {
                    // The product title goes to the clipboard before the share dialog opens.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("text", tvTitle.getText().toString());
                    cm.setPrimaryClip(mClipData);
                    showMainDialog(shareDialogView);
                } else
                    LoginSelectorActivity.startActivity(this);
                break;
            case R.id.btn_login:
                dismissMainDialog();
                LoginSelectorActivity.startActivity(this);
                break;
            case R.id.fl_close:
                dismissMainDialog();
                break;
            case R.id.fl_custom_service:
                if (MyUtils.isLogin())
                    MyUtils.sendCustomService(mContext);
                else
                    LoginSelectorActivity.startActivity(this);
                break;
            case R.id.fl_collage_process:
                if (MyUtils.isLogin())
                    showCollageProcessDialog();
                else
                    LoginSelectorActivity.startActivity(this);
                break;
            case R.id.btn_dialog_close:
                dismissMainDialog();
                break;
            case R.id.iv_dialog_close:
                dismissMainDialog();
                break;
            case R.id.btn_dialog_confirm:
                // One CartAddBean is built for each spec with any count above zero, holding
                // comma-joined size ids and matching counts. Example: spec 7 with sizes 11→2 and
                // 12→1 gives specificationId 7, sizeArray "11,12" and numberArray "2,1".
                if (mPresenter.getGoodsDetailBean() != null && getDialogTagList != null) {
                    List<CartAddBean> cartAddList = new ArrayList<>();
                    String selectedContent = tvDialogSelectedContent.getText().toString().trim();
                    for (GoodsDetailBean.GoodsSpecificationBean bean : getDialogTagList) {
                        boolean isPass = false;
                        for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean sizeBean : bean.getGoodsSize()) {
                            if (sizeBean.getNumber() > 0)
                                isPass = true;
                        }
                        if (isPass) {
                            StringBuilder sb1 = new StringBuilder();
                            StringBuilder sb2 = new StringBuilder();
                            for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean sizeBean : bean.getGoodsSize()) {
                                if (sizeBean.getNumber() > 0) {
                                    sb1.append(sizeBean.getId() + ",");
                                    sb2.append(sizeBean.getNumber() + ",");
                                }
                            }
                            // Trimming the last character is valid here because isPass guarantees
                            // that at least one id and count were appended.
                            sb1.deleteCharAt(sb1.length() - 1);
                            sb2.deleteCharAt(sb2.length() - 1);
                            CartAddBean cartAddBean = new CartAddBean();
                            cartAddBean.setSpecificationId(bean.getId());
                            cartAddBean.setSizeArray(sb1.toString());
                            cartAddBean.setNumberArray(sb2.toString());
                            cartAddList.add(cartAddBean);
                        }
                    }
                    // An empty summary means no size has a count above zero, so the user is asked
                    // to choose first.
                    if (!StringUtils.isEmpty(selectedContent)) {
                        if (isNeedAdd2ShopCart)
                            mPresenter.cartAdd(mPresenter.getGoodsDetailBean().getId() + "", specialZoneId, labelId, shopId,selectedContent.replace("\n", "##"), new Gson().toJson(cartAddList));
                        else {
                            // The total adds up every numberArray entry, e.g. "2,1" gives 3, the
                            // same as the total shown on the confirm button.
                            int totalNumber = 0;
                            for (CartAddBean bean : cartAddList) {
                                if (bean.getNumberArray() != null) {
                                    String[] numberList = bean.getNumberArray().split(",");
                                    if (numberList.length>0){
                                        for (int i =0;i<numberList.length;i++){
                                            totalNumber += Integer.valueOf(numberList[i]);
                                        }
                                    }
                                }
                            }
                            ConfirmationOrderActivity.startActivity(this, totalNumber, mPresenter.getGoodsDetailBean(),specialZoneId, labelId, shopId, selectedContent.replace("\n", "##"), new Gson().toJson(cartAddList));
                        }
                        dismissMainDialog();
                    } else
                        showShortToast("请先选择颜色和数量");
                }
                break;
            default:
                break;
        }
    }


    /**
     * All three areas are hidden first, then either the content and bottom bar or the not-exist
     * view is shown; the cart badges are hidden here and come back only through
     * setShoppingCartCount.
     */
    private void switchNotExistView(boolean isAppearance) {
        nsvLayoutView.setVisibility(View.GONE);
        llBottomView.setVisibility(View.GONE);
        llNotExist.setVisibility(View.GONE);
        if (isAppearance) {
            nsvLayoutView.setVisibility(View.VISIBLE);
            llBottomView.setVisibility(View.VISIBLE);
            tvShoppingCartCount.setVisibility(View.GONE);
            tvTitlebarShoppingCartCount.setVisibility(View.GONE);
            ivCustomerService.setVisibility(View.VISIBLE);
            ivShoppingCart.setVisibility(View.VISIBLE);
            tvBottomLeft.setVisibility(View.VISIBLE);
            tvBottomRight.setVisibility(View.VISIBLE);
            centerTextView.setText(R.string.commodity_details);
        } else {
            llNotExist.setVisibility(View.VISIBLE);
            centerTextView.setText(R.string.commodity_failure);
        }
    }

    private int cartNumber = 0;
    @Override
    public void setShoppingCartCount(int count) {
        cartNumber = count;
        if (count > 0 && mPresenter != null && mPresenter.getGoodsDetailBean() != null) {
            tvShoppingCartCount.setVisibility(View.VISIBLE);
            tvTitlebarShoppingCartCount.setVisibility(View.VISIBLE);
            if (count > 99) {
                tvShoppingCartCount.setText("99+");
                tvTitlebarShoppingCartCount.setText("99+");
            } else {
                tvShoppingCartCount.setText(count + "");
                tvTitlebarShoppingCartCount.setText(count + "");
            }
        } else {
            tvShoppingCartCount.setVisibility(View.GONE);
            tvTitlebarShoppingCartCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorView() {
        switchNotExistView(false);
    }

    @Override
    public void switchPlayButton(boolean isShow) {
        // INVISIBLE keeps the play button's layout space while hidden.
        ivBannerPlay.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        super.onDismiss(arg0);
        // Clearing here lets the next showDialog refill the tags without duplicating them.
        dialogTagList.clear();
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration in onCreate, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    public int getAllNumber() {
        return 2;
    }

    @Override
    public void startShoppingCart() {
        // This opens the cart directly, without the login check that the click handler performs.
        ShoppingCartActivity.startActivity(this);
    }


}
