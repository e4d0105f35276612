/*
 * Payment page with two launchers: cart checkout or an existing order, and a single-item purchase
 * keyed by goodsId. initView reads the extras and passes them to one of two presenter init
 * overloads, chosen by goodsId. It also shows the price and selects balance as the starting
 * method. Tapping pay calls the presenter, which opens the password dialog through showPayDialog.
 * Confirming the password routes to one of three presenter payment calls, chosen by into and
 * goodsId. The outcome callbacks open the results page and close this page only on success.
 */
package com.branemex.heyi.ui.shoppingcart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.shoppingcart.contract.PayContract;
import com.branemex.heyi.ui.shoppingcart.model.PayModel;
import com.branemex.heyi.ui.shoppingcart.presenter.PayPresenter;

/**
 * 支付页
 * into 0：新订单（goodsId > 0 为立即购买，否则为购物车结算）；into 1：已有的待付款订单
 */
public class PayActivity extends BaseActivity<PayPresenter, PayModel> implements PayContract.View, CommonTitleBar.OnTitleBarListener, View.OnClickListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.iv_balance)
    ImageView ivBalance;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_we_chat)
    ImageView ivWeChat;

    private TextView tvPrice;

    /**
     * Read back by the presenter through getPayType when it pays.
     */
    private int payType = 2;//0:支付宝 1:微信 2:余额
    private int into = 0;//来源 0:新订单 1:已有订单
    /**
     * Stays 0 unless the single-item launcher supplied GOODS_ID; it selects both the init overload
     * and the payment call.
     */
    private int goodsId = 0;

    /**
     * Set after the first onResume, so refreshInitDialog runs once per activity instance.
     */
    private boolean isDialogFist = false;

    /**
     * Inflated once in initDialog and shown again on each showPayDialog.
     */
    private View payPasswordDialogView;//支付密码弹窗
    private EditText etPayPassword;
    private Button btnCancel, btnConfirm;

    /**
     * 购物车结算（into 0）或支付已有订单（into 1, orderId）
     */
    public static void startActivity(Activity activity, int addressId, int logisticsType, String remark, String cartGoodsIds,
                                     String cartIds, int discountId, String price, int into, int orderId) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("ADDRESS_ID", addressId);
        // The logistics type is stored under LOGISTICS_ID, the same key the other launcher uses
        // for logisticsId.
        intent.putExtra("LOGISTICS_ID", logisticsType);
        intent.putExtra("REMARK", remark);
        intent.putExtra("CART_GOODS_IDS", cartGoodsIds);
        intent.putExtra("CART_IDS", cartIds);
        intent.putExtra("DISCOUNT_ID", discountId);
        intent.putExtra("PRICE", price);
        intent.putExtra("INTO", into);
        // This launcher never sets GOODS_ID, so initView reads 0 and takes the cart or
        // existing-order branch.
        intent.putExtra("ID", orderId);
        activity.startActivity(intent);
    }

    /**
     * 单个商品立即购买
     */
    public static void startActivity(Activity activity, int addressId, int logisticsId, int type, String remark, int goodsId,
                                     int goodsNum, int discountId, String arr, String price, int into, String buyRemark) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("ADDRESS_ID", addressId);
        intent.putExtra("LOGISTICS_ID", logisticsId);
        intent.putExtra("TYPE", type);
        intent.putExtra("REMARK", remark);
        // A goodsId above 0 is what sends initView down the single-item branch; passing 0 falls
        // into the cart path. ID is never set here, so it would read -1.
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("GOODS_NUM", goodsNum);
        intent.putExtra("DISCOUNT_ID", discountId);
        intent.putExtra("ARR", arr);
        intent.putExtra("BUY_REMARK", buyRemark);
        intent.putExtra("PRICE", price);
        intent.putExtra("INTO", into);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** 第一次进入时初始化弹窗 */
    @Override
    public void onResume() {
        super.onResume();
        if (!isDialogFist) {
            refreshInitDialog();//初始化弹窗
            isDialogFist = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        Intent intent = getIntent();
        into = intent.getIntExtra("INTO", 0);
        goodsId = intent.getIntExtra("GOODS_ID", 0);
        // PRICE is shown exactly as passed, with no formatting; a missing extra is concatenated as
        // the text null.
        tvPrice.setText("¥" + intent.getStringExtra("PRICE"));
        // Example: the single-item launcher with goodsId 12 uses the ten-argument init. The cart
        // launcher leaves GOODS_ID unset, goodsId reads 0, and the eight-argument init receives
        // the order ID and cart strings.
        if (goodsId > 0) {//单个商品直接购买
            mPresenter.init(into, intent.getIntExtra("ADDRESS_ID", -1), intent.getIntExtra("LOGISTICS_ID", -1),
                    intent.getIntExtra("TYPE", -1), intent.getStringExtra("REMARK"), goodsId,
                    intent.getIntExtra("GOODS_NUM", 0), intent.getIntExtra("DISCOUNT_ID", -1),
                    intent.getStringExtra("ARR"), intent.getStringExtra("BUY_REMARK"));
        } else {
            mPresenter.init(into, intent.getIntExtra("ID", -1), intent.getIntExtra("ADDRESS_ID", -1),
                    intent.getIntExtra("LOGISTICS_ID", -1), intent.getStringExtra("REMARK"),
                    intent.getStringExtra("CART_GOODS_IDS"), intent.getStringExtra("CART_IDS"),
                    intent.getIntExtra("DISCOUNT_ID", -1));
        }
        // Applies the starting value so exactly one method icon is selected when the page opens.
        setPayType(payType);
        // Must run before any showPayDialog, which relies on payPasswordDialogView and
        // etPayPassword.
        initDialog();
    }

    /**
     * 初始化支付密码弹窗
     */
    private void initDialog() {
        payPasswordDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_password, null);
        etPayPassword = ButterKnife.findById(payPasswordDialogView, R.id.et_pay_password);
        btnCancel = ButterKnife.findById(payPasswordDialogView, R.id.btn_cancel);
        btnConfirm = ButterKnife.findById(payPasswordDialogView, R.id.btn_confirm);
        // The dialog buttons share this activity's listener, so their clicks arrive in onClick
        // beside the IDs bound by @OnClick.
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * 选中支付方式
     */
    private void setPayType(int type) {
        payType = type;
        // Codes 0, 1 and 2 each select one icon; any other code is still stored but leaves all
        // three unselected.
        ivBalance.setSelected(type == 2);
        ivAlipay.setSelected(type == 0);
        ivWeChat.setSelected(type == 1);
    }

    @OnClick({R.id.btn_pay, R.id.ll_balance, R.id.ll_alipay, R.id.ll_we_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay://去支付
                mPresenter.pay();
                break;
            case R.id.ll_balance:
                setPayType(2);
                break;
            case R.id.ll_alipay:
                setPayType(0);
                break;
            case R.id.ll_we_chat:
                setPayType(1);
                break;
            // Reached only through the listeners set in initDialog, since @OnClick does not list
            // the dialog buttons.
            case R.id.btn_cancel:
                dismissMainDialog();
                break;
            case R.id.btn_confirm://确认支付密码
                // The password is read before the dialog is dismissed.
                String pwd = etPayPassword.getText().toString().trim();
                dismissMainDialog();
                // into 1 takes precedence over goodsId. Examples: into 0 with goodsId 5 uses
                // orderPayment1; into 0 with goodsId 0 uses orderPay.
                if (into == 1) {//已有订单
                    mPresenter.orderPayment(pwd);
                } else if (goodsId > 0) {//单个商品直接购买
                    mPresenter.orderPayment1(pwd);
                } else {//购物车
                    mPresenter.orderPay(pwd);
                }
                break;
        }
    }

    @Override
    public void showPayDialog() {
        // Clears a password left over from an earlier attempt before the dialog is shown again.
        etPayPassword.setText("");
        showMainDialog(payPasswordDialogView);
    }

    @Override
    public void payType(boolean can) {
        // The results page opens for both outcomes; only success finishes this page, so the user
        // lands back here after a failure.
        ResultsActivity.startActivity(this, ResultsActivity.PAY, can);
        if (can) doFinish();
    }

    @Override
    public void orderPayType(boolean can) {
        // Handled the same way as payType, for the presenter's other result path.
        ResultsActivity.startActivity(this, ResultsActivity.PAY, can);
        if (can) doFinish();
    }

    @Override
    public int getPayType() {
        // Returns 0, 1 or 2 as last chosen in setPayType.
        return payType;
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        if (action == 2) {
            doFinish();
        }
    }
}
