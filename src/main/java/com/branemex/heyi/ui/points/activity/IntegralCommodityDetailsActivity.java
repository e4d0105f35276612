/*
 * Shows one points-mall item, loaded by the presenter from the id passed in the intent, and lets
 * the user choose a delivery address and confirm the exchange. initView reads the id, hands the
 * banner and id to the presenter, and inflates the confirm dialog. The presenter calls back
 * setData to fill the banner, title, price and redeem button, whose state is kept in
 * convertibilityOnceType, and setCollectGoods to show an address. A tap on the redeem button opens
 * the dialog only in state 1 with an address held. The dialog's right button sends the order, and
 * integralMallOrderSaveType closes the page and opens the results page on success.
 */
package com.branemex.heyi.ui.points.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.baserx.RxBus;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonutils.WebViewUtil;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.AddressBean;
import com.branemex.heyi.bean.IntegralMallPage;
import com.branemex.heyi.bean.MyUserBean;
import com.branemex.heyi.event.UserInformationEvent;
import com.branemex.heyi.ui.points.contract.IntegralCommodityDetailsContract;
import com.branemex.heyi.ui.points.model.IntegralCommodityDetailsModel;
import com.branemex.heyi.ui.points.presenter.IntegralCommodityDetailsPresenter;
import com.branemex.heyi.ui.shoppingcart.activity.ReceivingAddressActivity;
import com.branemex.heyi.ui.shoppingcart.activity.ResultsActivity;

import java.util.ArrayList;
import java.util.List;

public class IntegralCommodityDetailsActivity extends BaseActivity<IntegralCommodityDetailsPresenter, IntegralCommodityDetailsModel>
        implements IntegralCommodityDetailsContract.View, CommonTitleBar.OnTitleBarListener, View.OnClickListener {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_collect_goods_name)
    TextView tvCollectGoodsName;
    @BindView(R.id.tv_collect_goods_phone)
    TextView tvCollectGoodsPhone;
    @BindView(R.id.tv_collect_goods_address)
    TextView tvCollectGoodsAddress;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_convertibility_once)
    TextView tvConvertibilityOnce;

    /**
     * Stays -1 until setData has classified the item, so taps on the redeem button before data
     * arrives do nothing; onClick acts only on the value 1.
     */
    private int convertibilityOnceType = -1;
    private View ordinaryDialogView;//通用弹窗视图
    private TextView tvOrdinaryDialogTitle;
    private Button tvOrdinaryDialogBottomLeft;
    private Button tvOrdinaryDialogBottomRight;
    //地址bean
    private AddressBean.ListBean addressBean;

    /**
     * Makes onResume call refreshInitDialog only on the first resume, not on every return to this
     * page.
     */
    private boolean isDialogFist = false;
    //积分
    private int integral = 0;
    //详情ID
    private int id = -1;

    /**
     * The id travels under the "ID" extra that initView reads back; a caller that omits it leaves
     * id at -1.
     */
    public static void startActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, IntegralCommodityDetailsActivity.class);
        intent.putExtra("ID", id);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDialogFist) {
            refreshInitDialog();
            isDialogFist = true;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_commodity_details;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Falls back to the field's current value, -1, when the intent carries no "ID" extra.
        id = getIntent().getIntExtra("ID", id);
        titlebar.setListener(this);
        mPresenter.init(banner, id);
        // The dialog view is inflated once here and reused; onClick sets its title text each time
        // before showing it.
        initDialog();
    }

    private void initDialog() {
        //初始化通用dialog
        ordinaryDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_ordinary_layout, null);
        tvOrdinaryDialogTitle = (TextView) ButterKnife.findById(ordinaryDialogView, R.id.tv_ordinary_title);
        tvOrdinaryDialogBottomLeft = (Button) ButterKnife.findById(ordinaryDialogView, R.id.btn_ordinary_bottom_left);
        tvOrdinaryDialogBottomRight = (Button) ButterKnife.findById(ordinaryDialogView, R.id.btn_ordinary_bottom_right);
        tvOrdinaryDialogBottomLeft.setOnClickListener(this);
        tvOrdinaryDialogBottomRight.setOnClickListener(this);
    }

    @Override
    public void setData() {
        if (mPresenter.getBean() != null) {
            IntegralMallPage.ListBean bean = mPresenter.getBean();
            if (bean.getListIntegralMallImage() != null && bean.getListIntegralMallImage().size() > 0) {
                mPresenter.setBannerList(bean.getListIntegralMallImage());
            } else {
                // With no images, a single empty image bean is passed so the banner still has one
                // page to show.
                List<IntegralMallPage.ListBean.ListIntegralMallImageBean> list = new ArrayList<>();
                list.add(new IntegralMallPage.ListBean.ListIntegralMallImageBean());
                mPresenter.setBannerList(list);
            }
            if (!StringUtils.isEmpty(bean.getTitle())) {
                tvTitle.setText(bean.getTitle());
            }
            //积分
            integral = bean.getIntegral();
            // For example, an item costing 500 points shows "500积分"; freight is always shown as
            // free shipping.
            tvPrice.setText(integral + "积分");
            tvFreight.setText("运费：包邮");
            //1：可兑换，2：积分不足，3：库存不足
            if (bean.getStock() == 0) {
                convertibilityOnceType = 3;
                tvConvertibilityOnce.setText(mContext.getString(R.string.lack_of_stock));
                tvConvertibilityOnce.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_gray_b));
            } else if (MyUserBean.getInstance().getUserExtend().getIntegral() >= bean.getIntegral()) {
                convertibilityOnceType = 1;
                tvConvertibilityOnce.setText(mContext.getString(R.string.convertibility_once));
                tvConvertibilityOnce.setBackgroundResource(R.mipmap.e01);
            } else {
                convertibilityOnceType = 2;
                tvConvertibilityOnce.setText(mContext.getString(R.string.lack_of_integral));
                tvConvertibilityOnce.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_gray_b));
            }
            // The web view is configured only when there is HTML content to load into it.
            if (webView != null && !StringUtils.isEmpty(bean.getContent())) {
                WebViewUtil.setWebViewSetting(webView);
                WebViewUtil.loadHtml(bean.getContent(), webView);
            }
        }
    }

    /**
     * A null bean leaves the previous address and labels unchanged. An empty name or mobile leaves
     * its label as it was. The address label is rebuilt each time: the prefix, then province,
     * city, region and detailed address joined with no separators, skipping empty parts.
     */
    @Override
    public void setCollectGoods(AddressBean.ListBean bean) {
        if (bean != null) {
            addressBean = bean;
            if (!StringUtils.isEmpty(bean.getName())) {
                tvCollectGoodsName.setText(mContext.getString(R.string.consignee) + bean.getName());
            }
            if (!StringUtils.isEmpty(bean.getMobile())) {
                tvCollectGoodsPhone.setText(bean.getMobile());
            }
            StringBuilder builder = new StringBuilder();
            builder.append(mContext.getString(R.string.receiving_address_colon));
            if (!StringUtils.isEmpty(bean.getProvince())) {
                builder.append(bean.getProvince());
            }
            if (!StringUtils.isEmpty(bean.getCity())) {
                builder.append(bean.getCity());
            }
            if (!StringUtils.isEmpty(bean.getRegion())) {
                builder.append(bean.getRegion());
            }
            if (!StringUtils.isEmpty(bean.getDetailed_address())) {
                builder.append(bean.getDetailed_address());
            }
            tvCollectGoodsAddress.setText(builder.toString());
        }
    }

    /**
     * On failure nothing happens and the page stays open for another try. On success the page
     * finishes, a UserInformationEvent is posted on the "USER_INFORMATION" channel, and the
     * results page opens with type 2.
     */
    @Override
    public void integralMallOrderSaveType(boolean isSuccess) {
        if (isSuccess) {
            doFinish();
            //刷新我的
            RxBus.getInstance().post("USER_INFORMATION", new UserInformationEvent(true));
            ResultsActivity.startActivity(this, 2, isSuccess);
        }
    }

    /**
     * Serves the redeem button and address row bound by the annotation, and also the two dialog
     * buttons wired in initDialog.
     */
    @OnClick({R.id.tv_convertibility_once, R.id.fl_collect_goods_address})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_convertibility_once:
                if (convertibilityOnceType == 1) {
                    if (addressBean != null) {
                        // The points cost sits inside a font tag, so Html.fromHtml shows the
                        // number in its own colour within the prompt.
                        String str = "提示：本次兑换将使用<font color='#FB3F55'>" + integral + "</font>积分，商品将在1-3天内发货，确认兑换吗？";
                        tvOrdinaryDialogTitle.setText(Html.fromHtml(str));
                        showMainDialog(ordinaryDialogView);
                    } else {
                        showShortToast(R.string.please_fill_in_the_receipt_address);
                    }
                }
                break;
            case R.id.fl_collect_goods_address:
                // Request code 1 is the value onActivityResult checks before accepting the chosen
                // address.
                ReceivingAddressActivity.startActivity(this, 1);
                break;
            case R.id.btn_ordinary_bottom_left:
                dismissMainDialog();
                break;
            case R.id.btn_ordinary_bottom_right:
                dismissMainDialog();
                // Sends the order only when both the item and an address are present, passing the
                // address id and the item id.
                if (mPresenter.getBean() != null && addressBean != null) {
                    //兑换
                    mPresenter.integralMallOrderSave(addressBean.getId(), mPresenter.getBean().getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode标示请求的标示   resultCode表示有数据
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The chosen address comes back as a Serializable under the "BEAN" extra; a null extra
            // changes nothing.
            AddressBean.ListBean bean = (AddressBean.ListBean) data.getSerializableExtra("BEAN");
            if (bean != null) {
                addressBean = bean;
                setCollectGoods(bean);
            }
        }
    }

    /**
     * Title bar action 2 closes the page; other actions are ignored.
     */
    @Override
    public void onClicked(View v, int action, String extra) {
        switch (action) {
            case 2:
                doFinish();
                break;
            default:
                break;
        }
    }
}
