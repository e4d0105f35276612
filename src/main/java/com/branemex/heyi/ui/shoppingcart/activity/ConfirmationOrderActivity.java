/*
 * Confirm-order screen that reads either cart ids or buy-now goods data from the launching Intent,
 * hands the list view and ids to the presenter, and then shows what the presenter reports back
 * through the View callbacks (address, price and weight, freight, coupon text). One inflated
 * choice-list dialog view serves both delivery-mode and coupon picking. dialogType records which
 * one is open, so the complete button writes the chosen row's type to the presenter as freight
 * type or discount id and then asks for a recalculation. Address picking returns through
 * onActivityResult with request code 1, which updates the presenter's address and starts the
 * freight lookup. Paying requires an address id and a freight type above -1, then picks the cart
 * or buy-now flow by whether the goods-number extra is 0.
 */
package com.branemex.heyi.ui.shoppingcart.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.AddressBean;
import com.branemex.heyi.bean.ConfirmationOrderDialogBean;
import com.branemex.heyi.bean.DiscountListUserBean;
import com.branemex.heyi.bean.GoodsDetailBean;
import com.branemex.heyi.bean.MyBasicGetBean;
import com.branemex.heyi.bean.OrderGetDetailBean;
import com.branemex.heyi.ui.shoppingcart.adapter.ConfirmationOrderDialogAdapter;
import com.branemex.heyi.ui.shoppingcart.contract.ConfirmationOrderContract;
import com.branemex.heyi.ui.shoppingcart.model.ConfirmationOrderModel;
import com.branemex.heyi.ui.shoppingcart.presenter.ConfirmationOrderPresenter;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单页
 */

public class ConfirmationOrderActivity extends BaseActivity<ConfirmationOrderPresenter, ConfirmationOrderModel> implements ConfirmationOrderContract.View, CommonTitleBar.OnTitleBarListener, View.OnClickListener, View.OnTouchListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.myRecyclerView)
    MyRecyclerView myRecyclerView;
    @BindView(R.id.tv_collect_goods_name)
    TextView tvCollectGoodsName;
    @BindView(R.id.tv_collect_goods_phone)
    TextView tvCollectGoodsPhone;
    @BindView(R.id.tv_collect_goods_address)
    TextView tvCollectGoodsAddress;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_commodity_amount)
    TextView tvCommodityAmount;
    @BindView(R.id.tv_distribution_mode)
    TextView tvDistributionMode;
    @BindView(R.id.tv_coupon_deduction)
    TextView tvCouponDeduction;
    @BindView(R.id.tv_freight_price)
    TextView tvFreightPrice;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Inflated once in initDialog and passed to showMainDialog on every opening, so its title,
     * list and button are reused rather than rebuilt.
     */
    private View choiceListDialogView;//选择列表弹窗布局
    private TextView tvDialogTitle;
    private RecyclerView rvDialogList;
    private Button btnDialogComplete;
    private ConfirmationOrderDialogAdapter dialogAdapter;

    /**
     * The same list object is handed to the adapter at construction; later contents arrive through
     * setDataList and are cleared in onDismiss.
     */
    private List<ConfirmationOrderDialogBean> dialogBeanList = new ArrayList<>();

    /**
     * Stays -1 until the first showChoiceDialog; only FREIGHT is tested, so any other value is
     * handled as the coupon dialog.
     */
    private int dialogType = -1;//弹窗类型以何种方式弹出

    /**
     * Extra keys for the buy-now path, read back by getGoodsNum, getBuyRemak, getGoodsDetailBean
     * and the presenter-facing getters below.
     */
    public final static String GOODS_NUMBER_KEY = "goods_number";//商品数量
    public final static String SPECIAL_ZONE_ID_KEY = "special_zone_id_key";//专区ID
    public final static String LABEL_ID_KEY = "label_id_key";//标签ID
    public final static String SHOP_ID_KEY = "shop_id_key";//店铺ID
    public final static String BUY_REMARK_KEY = "buy_remark_key";//购买备注
    public final static String GOODS_DETAIL_KEY = "goods_detail_key";//商品详情

    // dialog产生类型
    private static final int FREIGHT = 1;//配送方式
    /**
     * COUPON is only passed to showChoiceDialog and never compared, because every non-FREIGHT type
     * falls into the coupon branch.
     */
    private static final int COUPON = 2;//优惠券

    /**
     * Cart entry point: the two strings go under "NAME" and "ID", which initView reads back under
     * the same keys and passes to presenter.init.
     */
    public static void startActivity(Activity activity, String CART_IDS_KEY, String GOODS_IDS_KEY) {
        Intent intent = new Intent(activity, ConfirmationOrderActivity.class);
        intent.putExtra("NAME", CART_IDS_KEY);
        intent.putExtra("ID", GOODS_IDS_KEY);
        activity.startActivity(intent);
    }

    /**
     * 跳轉立即购买
     *
     * @param context
     * @param goods_number
     * @param goodsDetailBean
     * @param special_zone_id
     * @param labelId
     * @param shopId
     * @param buy_remark
     * @param arr
     */
    public static void startActivity(Activity context, int goods_number, GoodsDetailBean goodsDetailBean, String special_zone_id, String labelId, String shopId, String buy_remark, String arr) {
        // Buy-now entry point. GOODS_NUMBER_KEY is set only here, so getGoodsNum returns this
        // count and btn_pay takes the buy-now branch; a goods_number of 0 would send it down the
        // cart branch instead.
        Intent intent = new Intent(context, ConfirmationOrderActivity.class);
        intent.putExtra(GOODS_DETAIL_KEY, goodsDetailBean);
        intent.putExtra(GOODS_NUMBER_KEY, goods_number);
        intent.putExtra(SPECIAL_ZONE_ID_KEY, special_zone_id);
        intent.putExtra(LABEL_ID_KEY, labelId);
        intent.putExtra(SHOP_ID_KEY, shopId);
        intent.putExtra(BUY_REMARK_KEY, buy_remark);
        intent.putExtra(ARR_KEY, arr);
        context.startActivity(intent);
    }

    /**
     * Lets onResume call refreshInitDialog only on the first resume, not when returning from the
     * address or pay screens.
     */
    private boolean isDialogFist = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Offsets the title area by the status bar height, using topView as the spacer.
        mImmersionBar.titleBar(topView).init();
    }

    /** 第一次进入时初始化弹窗 */
    @Override
    public void onResume() {
        super.onResume();
        if(!isDialogFist){
            refreshInitDialog();//初始化弹窗
            isDialogFist=true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmation_order;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // These extras exist only on the cart path; on the buy-now path getStringExtra yields null
        // for both, and those nulls are passed to presenter.init.
        String number = getIntent().getStringExtra("NAME");
        String cart_id = getIntent().getStringExtra("ID");

        titlebar.setListener(this);
        myRecyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        // Builds the dialog view and adapter before the presenter starts, so showChoiceDialog
        // always has them ready.
        initDialog();
        mPresenter.init(myRecyclerView, number, cart_id);
        etNote.setOnTouchListener(this);
        // Sets the coupon line to its default prompt; setCouponDeduction may replace it once the
        // presenter has loaded coupons.
        initData();
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        // Inflated with a null parent because it becomes dialog content instead of being attached
        // to this layout.
        choiceListDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choice_list_layout, null);
        tvDialogTitle = ButterKnife.findById(choiceListDialogView, R.id.tv_dialog_title);
        btnDialogComplete = ButterKnife.findById(choiceListDialogView, R.id.btn_dialog_complete);
        rvDialogList = ButterKnife.findById(choiceListDialogView, R.id.rv_dialog_list);
        rvDialogList.setLayoutManager(new LinearLayoutManager(mContext));
        dialogAdapter = new ConfirmationOrderDialogAdapter(mContext, R.layout.adapter_confirmation_order_dialog, dialogBeanList);
        rvDialogList.setAdapter(dialogAdapter);
        btnDialogComplete.setOnClickListener(this);
    }

    /**
     * 显示dialog选择列表
     */
    private void showChoiceDialog(int type) {
        // Stored so the complete-button handler knows whether the selection is a delivery mode or
        // a coupon.
        dialogType = type;
        List<ConfirmationOrderDialogBean> list = new ArrayList<>();
        if (dialogType == FREIGHT) {
            // The presenter's list replaces the empty one created above.
            list=mPresenter.getFreightList();//获取配送方式列表
            tvDialogTitle.setText(R.string.choose_delivery_mode);
        } else {
            // Row 0 is always the "not used for now" entry with type 0, so confirming it sets
            // discount id 0.
            list.add(new ConfirmationOrderDialogBean(mContext.getString(R.string.not_used_for_the_time_being), 0));//默认添加无
            if(mPresenter.getDiscountListUserBeans() != null&&mPresenter.getDiscountListUserBeans().size()>0){
                for (DiscountListUserBean listUserBean:mPresenter.getDiscountListUserBeans()) {
                    // 满足使用条件且状态为0（未使用）的优惠券
                    if(mPresenter.getAllPrice()>=listUserBean.getService_conditions_sum()&&listUserBean.getState()==0) {
                        list.add(new ConfirmationOrderDialogBean(listUserBean.getName(), listUserBean.getId()));
                    }
                }
            }else{
                // With no coupons from the presenter, the line shows "no available coupons", yet
                // the dialog still opens holding only the "not used" row.
                tvCouponDeduction.setText(R.string.no_available_coupons);//无可用优惠券
            }
            tvDialogTitle.setText(R.string.choose_coupons_available);

        }
        // Sizes the selection state to the new list and checks row 0 before setting the data, so
        // each opening starts on the first row, not on the previous choice.
        dialogAdapter.setSparseBooleanArray(list.size());
        dialogAdapter.setItemChecked(0);
        dialogAdapter.setDataList(list);
        showMainDialog(choiceListDialogView);
    }

    private void initData() {
        tvCouponDeduction.setText(R.string.choose_coupons_available);//选择可用优惠劵
    }
    @Override
    public void setCollectGoods() {
        // Name and phone are written only when non-empty. The address line joins province, city,
        // region and detail in that order with no separators, skipping empty parts.
        if(mPresenter.getAddressBean() != null) {
            AddressBean.ListBean listBean = mPresenter.getAddressBean();
            if (!StringUtils.isEmpty(listBean.getName())){//姓名
                tvCollectGoodsName.setText(mContext.getString(R.string.consignee) + listBean.getName());
            }
            if (!StringUtils.isEmpty(listBean.getMobile())) {//手机号
                tvCollectGoodsPhone.setText(listBean.getMobile());
            }

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(mContext.getString(R.string.receiving_address_colon));
            if(!StringUtils.isEmpty(listBean.getProvince())){
                stringBuilder.append(listBean.getProvince());
            }
            if(!StringUtils.isEmpty(listBean.getCity())){
                stringBuilder.append(listBean.getCity());
            }
            if(!StringUtils.isEmpty(listBean.getRegion())){
                stringBuilder.append(listBean.getRegion());
            }
            if(!StringUtils.isEmpty(listBean.getDetailed_address())){
                stringBuilder.append(listBean.getDetailed_address());
            }
            tvCollectGoodsAddress.setText(stringBuilder.toString());
        }else{
            // With no address, only the name line gets the prompt; phone and address keep whatever
            // text they had.
            tvCollectGoodsName.setText("请选择收货地址");
        }
    }

    @Override
    public void setPriceAndWeight(){
        if(mPresenter.getOrderGetDetailBean() != null) {
            OrderGetDetailBean bean=mPresenter.getOrderGetDetailBean();
            // Prices are shown with a ¥ prefix through MyUtils.formatTow, the same formatter used
            // for the total and freight.
            tvCommodityAmount.setText("¥"+ MyUtils.formatTow(bean.getTotalPrice()));
            tvWeight.setText("(预估重量："+ bean.getTotalWeight()+"g)");//商品总量重量
        }
    }

    @Override
    public void setAllPrice(double price){
        // Called by the presenter after each recalculation, including the one triggered by the
        // dialog's complete button.
        tvPrice.setText("¥"+MyUtils.formatTow(price));//总价
    }

    @Override
    public void setFreightPrice(double ftreightPrice){
        tvFreightPrice.setText("¥"+MyUtils.formatTow(ftreightPrice));
    }

    /**
     * Mirrors the empty-list check in showChoiceDialog, so both places show the same text when the
     * presenter holds no coupons.
     */
    @Override
    public void setCouponDeduction(){
        //获取优惠券数量显示文字
        if(mPresenter.getDiscountListUserBeans() != null&&mPresenter.getDiscountListUserBeans().size()>0){

            tvCouponDeduction.setText(R.string.choose_coupons_available);
        }else{
            tvCouponDeduction.setText(R.string.no_available_coupons);//无可用优惠券
        }
    }

    @OnClick({R.id.fl_collect_goods_address, R.id.ll_distribution_mode, R.id.ll_coupon_deduction, R.id.rl_freight, R.id.btn_pay})
    @Override
    public void onClick(View v) {
        // Closes the keyboard opened by the note field before any navigation or dialog.
        hideKeyBoards();
        switch (v.getId()) {
            case R.id.fl_collect_goods_address://收货地址
                // Request code 1 matches the check in onActivityResult.
                ReceivingAddressActivity.startActivity(ConfirmationOrderActivity.this, 1);//选择收货地址
                break;
            case R.id.ll_distribution_mode://配送方式
                showChoiceDialog(FREIGHT);
                break;
            case R.id.ll_coupon_deduction://优惠券抵扣
                showChoiceDialog(COUPON);
                break;
            case R.id.rl_freight://运费提示
                RichTextActivity.startActivity(ConfirmationOrderActivity.this,MyBasicGetBean.getInstance().getRules_freight(),1);
                break;
            case R.id.btn_pay://去支付
                // Checked in order: address first, then delivery mode, with -1 meaning not yet
                // chosen; each miss shows its own toast.
                if (mPresenter.getAddressId()>-1) {
                    if (mPresenter.getFreightType() > -1) {
                        // A goods number of 0 means no GOODS_NUMBER_KEY extra, which is the cart
                        // path; any other value is the buy-now path and uses the goods detail from
                        // the Intent.
                        if(getGoodsNum() == 0) {
                            // Cart path: sends the cart goods-id and cart-id strings, the trimmed
                            // note, the discount id and the total formatted by formatTow.
                            PayActivity.startActivity(ConfirmationOrderActivity.this,
                                    mPresenter.getAddressId(),
                                    mPresenter.getFreightType(),
                                    etNote.getText().toString().trim(),
                                    mPresenter.getCartGoodsIds(),//着购买商品的ID字符串
                                    mPresenter.getCartIds()//着购买商品购物车的ID字符串
                                    ,mPresenter.getDiscountId(),
                                    MyUtils.formatTow(mPresenter.getAllPrice()),
                                    0,0);

                        }else{
                            // Buy-now path: sends the goods id from the detail bean, the count,
                            // arr and the buy remark from the Intent, along with the same address,
                            // discount and total.
                            PayActivity.startActivity(ConfirmationOrderActivity.this,
                                    mPresenter.getAddressId(),
                                    mPresenter.getFreightType(),
                                    mPresenter.getFreightType(),
                                    etNote.getText().toString().trim(),
                                    getGoodsDetailBean().getId(),
                                    getGoodsNum(),mPresenter.getDiscountId(),
                                    getArr(),
                                    MyUtils.formatTow(mPresenter.getAllPrice()),
                                    0, getBuyRemak());
                        }
                    } else {
                        showShortToast("请选择配送方式");
                    }
                } else {
                    showShortToast("请选择收货地址");
                }
                break;
            // This button is not in the @OnClick list; it reaches onClick through the
            // setOnClickListener(this) call in initDialog.
            case R.id.btn_dialog_complete://确认
                if(dialogAdapter != null&&dialogAdapter.getDatas() != null&&dialogAdapter.getDatas().size()>0) {
                    // getLastPosition gives the selected row, which is row 0 unless the user
                    // picked another.
                    ConfirmationOrderDialogBean bean = dialogAdapter.getDatas().get(dialogAdapter.getLastPosition());
                    if (bean != null) {
                        if (dialogType == FREIGHT) {
                            mPresenter.setFreightType(bean.getType());//配送方式设置ID
                            tvDistributionMode.setText(bean.getTitle());
                        } else {
                            mPresenter.setDiscountId(bean.getType());//优惠券ID设置ID
                            tvCouponDeduction.setText(bean.getTitle());
                        }
                    }
                    // Recalculates whenever the list had rows, so the total reflects the new
                    // freight type or discount id.
                    mPresenter.calculationAllPreice();
                }
                // Dismissed even when the list was empty; onDismiss then clears the adapter data.
                dismissMainDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker's result with RESULT_OK is handled here.
        if (requestCode == 1 && resultCode == RESULT_OK){
            AddressBean.ListBean bean =(AddressBean.ListBean)data.getSerializableExtra("BEAN");//当前选择的地址
            if(bean!=null){
                mPresenter.setAddressBean(bean);
            }
            // Runs even when no bean came back, redrawing from the presenter's current address.
            setCollectGoods();
            if(bean!=null){
                mPresenter.setAddressId(bean.getId());//选择收货地址ID
                // Freight options are requested only after a new address id is set, since the
                // choices depend on the address.
                mPresenter.orderGetOrderFreight();//获取配送方式
            }
        }
    }

    /**
     * 多行文本输入查看内容
     *
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the note field gets this handling; returning false lets the EditText still process
        // the touch itself.
        if (v.getId() == R.id.et_note) {
            if (canVerticalScroll(etNote)) {
                //输入框可滚动时，不让父view拦截触摸事件；手指抬起后恢复
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @return true：可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Returns false when content fills the view exactly; a negative difference (content
        // shorter than the view) also ends up false when scrollY is 0.
        if (scrollDifference == 0) {
            return false;
        }
        // Example: content 300 high and visible area 200 give a difference of 100; at scrollY 0
        // the test 0 < 99 is true, and at scrollY 99 the test 99 > 0 is true.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public void setTvDistributionMode(String text) {
        tvDistributionMode.setText(text);
    }

    @Override
    public GoodsDetailBean getGoodsDetailBean(){
        // Present only on the buy-now path; on the cart path this returns null.
        return (GoodsDetailBean) getIntent().getSerializableExtra(GOODS_DETAIL_KEY);
    }

    @Override
    public int getGoodsId() {
        // Depends on getGoodsDetailBean, so it is meaningful only on the buy-now path.
        return getGoodsDetailBean().getId();
    }

    @Override
    public String getBuyRemak() {
        return getIntent().getStringExtra(BUY_REMARK_KEY);
    }

    public String getArr() {
        return getIntent().getStringExtra(ARR_KEY);
    }

    @Override
    public int getGoodsNum() {
        // Defaults to 0 when the extra is missing, which is what marks the cart path in btn_pay.
        return getIntent().getIntExtra(GOODS_NUMBER_KEY,0);
    }
    /**
     * Key for the arr string written by the buy-now startActivity and read by getArr.
     */
    public final static String ARR_KEY="arr_key";

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Empties the adapter after each dismissal so no rows linger between openings.
        dialogAdapter.clearDatas();
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // 标题栏动作2时关闭页面
        if (action == 2) {
            // Only action 2 from the title bar is handled; it closes the screen through doFinish.
            doFinish();
        }
    }
}
