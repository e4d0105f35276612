/*
 * Runs the shopping cart screen: the cart list, a two-column recommendation grid, and a bottom bar
 * with select-all, total price and either a settlement or a delete button. The title bar's right
 * text switches between checkout mode and manage (delete) mode through setDeleteView, and the
 * isDelete flag changes what setNumber updates and whether dialogs may open. The presenter loads
 * data and calls back into the view methods here. One AlertDialog is shared by three content
 * views: a login prompt, a specification/size editor and a remark list. The editor keeps two
 * parallel copies of specification data: one feeds the tag adapter, and one holds the quantities
 * that the plus and reduce callbacks change and that the confirm button turns into JSON. Each
 * dismiss of the dialog empties both copies.
 */
package com.branemex.heyi.ui.main.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.branemex.common.base.BaseFragment;
import com.branemex.common.commonutils.DensityUtil;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.common.commonwidget.flowlayout.TagFlowLayout;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.CartAddBean;
import com.branemex.heyi.bean.CartEditBean;
import com.branemex.heyi.bean.GoodsDetailBean;
import com.branemex.heyi.bean.GoodsPageBean;
import com.branemex.heyi.event.CollectProEvent;
import com.branemex.heyi.ui.home.adapter.MyDialogTagAdapter;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.main.adapter.ShoppingCartDialogAdapter;
import com.branemex.heyi.ui.main.contract.ShoppingCartContract;
import com.branemex.heyi.ui.main.model.ShoppingCartModel;
import com.branemex.heyi.ui.main.presenter.ShoppingCartPresenter;
import com.branemex.heyi.ui.shoppingcart.activity.ConfirmationOrderActivity;
import com.branemex.heyi.ui.signin.activity.LoginSelectorActivity;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.widget.GridItemDecoration;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoppingCartFragment extends BaseFragment<ShoppingCartPresenter, ShoppingCartModel> implements ShoppingCartContract.View, CommonTitleBar.OnTitleBarListener, DialogInterface.OnDismissListener, View.OnClickListener, MyDialogTagAdapter.OnMyDialogTagClickListener, ShoppingCartDialogAdapter.OnMyShoppingCartDialogListener {

    /**
     * Read from the "TYPE" argument in initView; it stays -1 without arguments, and only the value
     * 2 makes the back button visible.
     */
    private int type = -1;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    private ImageButton leftImageButton;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.fl_top_time)
    FrameLayout flTopTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.recyclerView_like)
    MyRecyclerView recyclerViewLike;
    @BindView(R.id.iv_total_selection)
    ImageView ivTotalSelection;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_colon)
    TextView tvTotalColon;
    @BindView(R.id.btn_settlement)
    Button btnSettlement;
    @BindView(R.id.fl_bottom_view)
    FrameLayout flBottomView;
    @BindView(R.id.ll_data_layout)
    LinearLayout llDataLayout;
    @BindView(R.id.fl_empty)
    RelativeLayout flEmpty;
    @BindView(R.id.img_get_shop)
    ImageView imgGetShop;
    /**
     * Right text of the title bar, used as the manage/complete toggle; it is hidden whenever the
     * user is logged out.
     */
    private TextView rightTextView;
    /**
     * The single dialog behind all three content views; callers swap the content with
     * setContentView before show, so only one of them is visible at a time.
     */
    private AlertDialog dialog;
    /**
     * Immersion bar settings for the dialog window, created in initDialog and destroyed in
     * onDestroy.
     */
    private ImmersionBar mImmersionBarDialog = null;
    private View ordinaryDialogView;
    private FrameLayout flClose;
    private Button btnLogin;
    private View dialogView;
    private ImageView ivDialogImage;
    private TextView tvDialogPrice;
    private TextView tvDialogTitle;
    private ImageView ivDialogClose;
    private TagFlowLayout flDialogColorSize;
    private MyRecyclerView rvDialogSize;
    private TextView tvDialogSelectedContent;
    private Button btnDialogConfirm;
    /**
     * Shows the size rows of the currently checked specification and reports plus and reduce taps
     * back through onMyItemPlus and onMyItemReduce.
     */
    private ShoppingCartDialogAdapter shoppingCartDialogAdapter;
    private MyDialogTagAdapter myDialogTagAdapter;
    /**
     * Only the initial backing list for the size adapter; setSizeSelected later replaces its data
     * with setDataList.
     */
    private List<GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean> sizeDialogList = new ArrayList<>();
    /**
     * Specification copies shown as tags in the dialog; filled by setDialogTagList and emptied in
     * onDismiss.
     */
    private List<GoodsDetailBean.GoodsSpecificationBean> dialogTagList = new ArrayList<>();
    Unbinder unbinder;
    /**
     * True while manage mode is on; only setDeleteView flips it, and while it is true showDialog
     * and showListDialog do nothing.
     */
    private boolean isDelete = false;
    private View sizeListdialogView;
    private FrameLayout flSizeDialogClose;
    private TextView tvBuyRemark;
    /**
     * Becomes true after the first onResume that finds the dialog built; until then
     * onHiddenChanged does not reload the cart, and onResume always does.
     */
    private boolean isDialogFist = false;
    private boolean isHidden = false;
    /**
     * Separate specification copies whose size quantities are edited by plus and reduce, and read
     * by the summary text and the confirm request; they are filled and cleared together with
     * dialogTagList.
     */
    private List<GoodsDetailBean.GoodsSpecificationBean> getDialogTagList = new ArrayList<>();
    /**
     * Total quantity across getDialogTagList, recomputed by setDialogSelectedContent;
     * onMyItemReduce refuses to run when it is 1 or less, so reductions can never bring the total
     * below 1.
     */
    private int lastNumber = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated; the binding is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shopping_cart;
    }


    @Override
    public int getCustomStatusBarColor() {
        return R.color.main_status_color;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Subscribe
    public void onCollectPro(CollectProEvent collectProEvent) {
        if (mPresenter != null) {
            mPresenter.getRecommGoodLists(MyUtils.getSessionId());
        }
    }

    /**
     * On becoming visible, a logged-out user gets the login prompt and the cart area is hidden; a
     * logged-in user gets the cart area back, and the cart is reloaded only once the first-resume
     * setup has run, because before that onResume loads it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
        if (!hidden) {
            if (!MyUtils.isLogin()) {
                showMainDialog(ordinaryDialogView);
            }
            if (MyUtils.isLogin()) {
                llDataLayout.setVisibility(View.VISIBLE);
                rightTextView.setVisibility(View.VISIBLE);
                if (isDialogFist) {
                    mPresenter.cartList();
                }
            } else {
                llDataLayout.setVisibility(View.GONE);
                rightTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When logged in, the cart reloads with select-all ticked unless the fragment is both hidden
     * and past its first resume: the first resume always loads, and later resumes load only while
     * visible. The timer is then started through the presenter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyUtils.isLogin()) {
            llDataLayout.setVisibility(View.VISIBLE);
            rightTextView.setVisibility(View.VISIBLE);

            if (!isDialogFist || !isHidden) {
                ivTotalSelection.setSelected(true);
                mPresenter.cartList();
            }
            if (mPresenter != null) {
                mPresenter.initTime();
            }
        } else {
            llDataLayout.setVisibility(View.GONE);
            rightTextView.setVisibility(View.GONE);
        }
        // On the first resume only, showing and at once dismissing the dialog runs onDismiss and
        // its list clearing before any real use; setting the flag keeps this from repeating.
        if (dialog != null && !isDialogFist) {
            dialog.show();
            dialog.dismiss();
            refreshInitDialog();
            isDialogFist = true;
        }
    }

    /**
     * Fetches the title bar's buttons before they are used, gives the cart list one column and the
     * recommendations two columns with 2.5dp spacing, and hands the views to the presenter.
     * initDialog must run here because several later callbacks use the dialog views without null
     * checks.
     */
    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE");
        }
        titlebar.setListener(this);
        leftImageButton = titlebar.getLeftImageButton();
        rightTextView = titlebar.getRightTextView();
        if (type == 2) {
            leftImageButton.setVisibility(View.VISIBLE);
            leftImageButton.setImageResource(R.mipmap.icon_comm_back_white);
        } else {
            leftImageButton.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new MyGridLayoutManager(getContext(), 1));
        recyclerViewLike.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
        recyclerViewLike.addItemDecoration(new GridItemDecoration(getActivity(), DensityUtil.dip2px(getActivity(), 2.5f), R.color.bg_main_color));

        mPresenter.init(recyclerView, recyclerViewLike, flEmpty);

        initDialog();
        initData();
        mPresenter.getRecommGoodLists(MyUtils.getSessionId());
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Builds the shared dialog and inflates its three content views once, looking up their
     * children so later callbacks can fill them. Every close, login and confirm control routes to
     * this fragment's onClick, and each dismiss routes to onDismiss.
     */
    private void initDialog() {
        dialog = new AlertDialog.Builder(getContext(), R.style.MyDialog).create();
        dialog.setOnDismissListener(this);

        ordinaryDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_login_layout, null);
        flClose = ButterKnife.findById(ordinaryDialogView, R.id.fl_close);
        btnLogin = ButterKnife.findById(ordinaryDialogView, R.id.btn_login);

        flClose.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_shopping_cart_layout, null);
        ivDialogImage = ButterKnife.findById(dialogView, R.id.iv_dialog_image);
        tvDialogPrice = ButterKnife.findById(dialogView, R.id.tv_dialog_price);
        tvDialogTitle = ButterKnife.findById(dialogView, R.id.tv_dialog_title);
        ivDialogClose = ButterKnife.findById(dialogView, R.id.iv_dialog_close);
        flDialogColorSize = ButterKnife.findById(dialogView, R.id.fl_dialog_color_size);
        rvDialogSize = ButterKnife.findById(dialogView, R.id.rv_dialog_size);
        tvDialogSelectedContent = ButterKnife.findById(dialogView, R.id.tv_dialog_selected_content);
        btnDialogConfirm = ButterKnife.findById(dialogView, R.id.btn_dialog_confirm);

        // Size rows are laid out in a single column.
        rvDialogSize.setLayoutManager(new MyGridLayoutManager(getContext(), 1));
        shoppingCartDialogAdapter = new ShoppingCartDialogAdapter(getContext(), R.layout.adapter_shopping_cart_dialog, sizeDialogList);
        shoppingCartDialogAdapter.setListener(this);
        rvDialogSize.setAdapter(shoppingCartDialogAdapter);

        // The tag adapter reports tag taps to onItemClickChecked through this fragment.
        myDialogTagAdapter = new MyDialogTagAdapter(getContext(), dialogTagList, this);
        flDialogColorSize.setAdapter(myDialogTagAdapter);


        sizeListdialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_size_list_layout, null);
        flSizeDialogClose = ButterKnife.findById(sizeListdialogView, R.id.fl_size_dialog_close);
        tvBuyRemark = ButterKnife.findById(sizeListdialogView, R.id.tv_buy_remark);
        flSizeDialogClose.setOnClickListener(this);
        ivDialogClose.setOnClickListener(this);
        btnDialogConfirm.setOnClickListener(this);
        // The window is set up before any show: centred, with animation and a transparent
        // background, so all three content views share this look.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomDialog);
        window.setBackgroundDrawableResource(R.drawable.bg_transparent_view);

        // The dialog gets its own immersion bar with keyboard handling, so input fields in the
        // dialog are not covered by the keyboard.
        mImmersionBarDialog = ImmersionBar.with(getActivity(), dialog, "Full");
        mImmersionBarDialog.navigationBarColor(R.color.transparent)
                .keyboardEnable(true)
                .init();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(topView).init();
    }

    /**
     * Puts the bottom bar in the checkout-mode start state: zero counts on both buttons, a zero
     * price, and everything selected in both the presenter and the icon.
     */
    private void initData() {
        btnDelete.setText("删除（0）");
        btnSettlement.setText("去结算（0）");
        tvPrice.setText("¥0");
        mPresenter.setAllSelection(true);
        ivTotalSelection.setSelected(true);
    }


    /**
     * ButterKnife binds four layout ids to this method, while the dialog controls are attached by
     * hand in initDialog, so one switch handles both sets.
     */
    @OnClick({R.id.btn_settlement, R.id.btn_delete, R.id.fl_total_selection, R.id.img_get_shop})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_close:
                dismissMainDialog();
                break;
            case R.id.btn_login:
                dismissMainDialog();
                LoginSelectorActivity.startActivity(getActivity());
                break;
            case R.id.iv_dialog_close:
            case R.id.fl_size_dialog_close:
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;
            // Confirm in the editor: nothing is sent unless the presenter holds an edit id above
            // zero. In every case the id is then reset to -1 and the dialog is dismissed, which
            // clears the edit lists.
            case R.id.btn_dialog_confirm: {

                int cartId = mPresenter.getLastEditId();
                if (cartId > 0 && getDialogTagList != null) {
                    StringBuilder sizeId;
                    StringBuilder number;
                    List<CartAddBean> addBeanList = new ArrayList<>();
                    // Builds one CartAddBean for each specification that has at least one size
                    // with a positive quantity; sizeArray and numberArray are parallel comma
                    // lists. For sizes 11 with quantity 2, 12 with 0 and 13 with 1, they become
                    // "11,13" and "2,1".
                    for (GoodsDetailBean.GoodsSpecificationBean specificationBean : getDialogTagList) {
                        boolean isSel = false;
                        for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean goodsSizeBean : specificationBean.getGoodsSize()) {
                            if (goodsSizeBean.getNumber() > 0) {
                                isSel = true;
                            }
                        }
                        if (isSel) {
                            sizeId = new StringBuilder();
                            number = new StringBuilder();
                            for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean goodsSizeBean : specificationBean.getGoodsSize()) {
                                if (goodsSizeBean.getNumber() > 0) {
                                    sizeId.append(goodsSizeBean.getId() + ",");
                                    number.append(goodsSizeBean.getNumber() + ",");
                                }
                            }
                            // The trailing comma can be dropped safely, because isSel guarantees
                            // that at least one entry was appended.
                            sizeId.deleteCharAt(sizeId.length() - 1);
                            number.deleteCharAt(number.length() - 1);
                            CartAddBean cartAddBean = new CartAddBean();
                            cartAddBean.setSpecificationId(specificationBean.getId());
                            cartAddBean.setSizeArray(sizeId.toString());
                            cartAddBean.setNumberArray(number.toString());
                            addBeanList.add(cartAddBean);
                        }
                    }

                    // The summary text becomes the remark, with newlines encoded as "##";
                    // showListDialog turns "##" back into newlines.
                    String remark = tvDialogSelectedContent.getText().toString().trim();
                    mPresenter.cartUpdateAdd(cartId + "", mPresenter.getLastEditgoodsId() + "", "", "", "", remark.replace("\n", "##"), new Gson().toJson(addBeanList));
                }

                mPresenter.setLastEditId(-1);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            break;
            case R.id.fl_total_selection: {
                // The presenter receives the negation of the current icon state before the icon
                // flips, so both end up with the same new value.
                mPresenter.setAllSelection(!ivTotalSelection.isSelected());
                ivTotalSelection.setSelected(!ivTotalSelection.isSelected());
            }
            break;
            // Deletes the selected cart ids as one comma list; with nothing selected nothing
            // happens. Otherwise both selections are cleared, the label goes back to zero, and
            // setDeleteView leaves manage mode, because the delete button is visible only in that
            // mode.
            case R.id.btn_delete: {
                StringBuilder sb = new StringBuilder();
                for (int id : ((ShoppingCartPresenter) mPresenter).getSelectCartIdItemArray()) {
                    sb.append(id + ",");
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                    mPresenter.cartDeleteBatch(sb.toString());
                    btnDelete.setText("删除（0）");
                    mPresenter.cleanSelectItemArray();
                    mPresenter.cleanSelectCartIdItemArray();
                    setDeleteView();
                }
            }
            break;
            // Collects the selected item ids and cart ids into comma lists, for example items 5
            // and 9 give "5,9". Only when at least one item id exists are the trailing commas
            // trimmed and order confirmation opened with both lists.
            case R.id.btn_settlement: {

                StringBuilder sb = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                for (int id : ((ShoppingCartPresenter) mPresenter).getSelectItemArray()) {
                    sb.append(id + ",");
                }
                for (int cartId : ((ShoppingCartPresenter) mPresenter).getSelectCartIdItemArray()) {
                    sb2.append(cartId + ",");
                }

                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                    sb2.deleteCharAt(sb2.length() - 1);
                    ConfirmationOrderActivity.startActivity(getActivity(), sb.toString(), sb2.toString());
                }
            }
            break;

            // Inside MainActivity, its presenter switches to index 0; from any other host,
            // MainActivity is started with index 0.
            case R.id.img_get_shop:
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).mPresenter.SwitchTo(0);
                } else {
                    MainActivity.startActivity(getActivity(), 0);
                }
                break;
            default:
                break;
        }
    }

    //显示dialog
    @Override
    public void showDialog(double salePrice, String coverImageUrl, String title) {
        if (!isDelete) {
            Glide.with(getContext()).load(MyUtils.splicingImage(coverImageUrl)).placeholder(R.mipmap.rectangle).into(ivDialogImage);

            tvDialogPrice.setText("¥" + salePrice);
            if (!StringUtils.isEmpty(title)) {
                tvDialogTitle.setText(title);
            }
            myDialogTagAdapter.cleanData(dialogTagList.size());
            if (dialogTagList != null && dialogTagList.size() > 0) {
                setSizeSelected(dialogTagList.get(0).getId());
            }
            setDialogSelectedContent();
            dialog.setContentView(dialogView);
            dialog.show();
        }
    }

    /**
     * Rebuilds the summary from getDialogTagList and the total from it. Each specification with
     * any positive quantity adds its title, "：", then "size/qty件;" for each positive size, then a
     * newline. A spec "Red" with S at 2 and M at 1 gives "Red：S/2件;M/1件;" and a total of 3. Empty
     * titles are left out, but the separators stay.
     */
    private void setDialogSelectedContent() {
        if (getDialogTagList != null) {
            StringBuilder stringBuilder = new StringBuilder();
            int allNumber = 0;
            for (GoodsDetailBean.GoodsSpecificationBean tagBean : getDialogTagList) {

                boolean isSel = false;
                for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean goodsSizeBean : tagBean.getGoodsSize()) {
                    if (goodsSizeBean.getNumber() > 0) {
                        isSel = true;
                    }
                }
                if (isSel) {
                    if (!StringUtils.isEmpty(tagBean.getTitle())) {
                        stringBuilder.append(tagBean.getTitle());
                    }
                    stringBuilder.append("：");
                    for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean itemBean : tagBean.getGoodsSize()) {
                        if (itemBean.getNumber() > 0) {
                            if (!StringUtils.isEmpty(itemBean.getTitle())) {
                                stringBuilder.append(itemBean.getTitle());
                            }
                            stringBuilder.append("/");
                            allNumber = allNumber + itemBean.getNumber();
                            stringBuilder.append(itemBean.getNumber() + "");
                            stringBuilder.append("件;");
                        }
                    }
                    stringBuilder.append("\n");
                }

            }
            tvDialogSelectedContent.setText(stringBuilder.toString());
            // The total is saved for the reduce guard and getAllNumber, then shown on the confirm
            // button.
            lastNumber = allNumber;
            btnDialogConfirm.setText("确定（" + lastNumber + "）");
        }
    }


    @Override
    public void onItemClickChecked(View view, int tagId, int position) {
        setSizeSelected(tagId);
    }


    /**
     * Passes the adapter the size beans of every entry in getDialogTagList with a matching id, so
     * the rows show the quantity copies that confirm reads. No match gives an empty list, and
     * repeated ids concatenate their sizes.
     */
    private void setSizeSelected(int checkedTagId) {
        if (getDialogTagList != null) {
            List<GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean> itemBeanList = new ArrayList<>();
            for (GoodsDetailBean.GoodsSpecificationBean specificationBean : getDialogTagList) {
                if (checkedTagId == specificationBean.getId()) {
                    itemBeanList.addAll(specificationBean.getGoodsSize());
                }
            }
            shoppingCartDialogAdapter.setDataList(itemBeanList);
        }
    }

    @Override
    public void onMyItemReduce(int tagId, int childId) {
        if (getDialogTagList != null && lastNumber > 1) {
            for (GoodsDetailBean.GoodsSpecificationBean specificationBean : getDialogTagList) {
                if (tagId == specificationBean.getId()) {
                    for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean itemBean : specificationBean.getGoodsSize()) {
                        if (childId == itemBean.getId()) {
                            int number = itemBean.getNumber();
                            if (number > 0) {
                                itemBean.setNumber(--number);
                            }
                        }
                    }
                }

            }
            setDialogSelectedContent();
        }
    }

    @Override
    public void onMyItemPlus(int tagId, int childId) {
        if (getDialogTagList != null) {
            for (GoodsDetailBean.GoodsSpecificationBean specificationBean : getDialogTagList) {
                if (tagId == specificationBean.getId()) {
                    for (GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean itemBean : specificationBean.getGoodsSize()) {
                        if (childId == itemBean.getId()) {
                            itemBean.setNumber(itemBean.getNumber() + 1);
                        }
                    }
                }

            }
            setDialogSelectedContent();
        }
    }

    @Override
    public int getAllNumber() {
        return lastNumber;
    }


    @Override
    public void setDialogTagList(List<CartEditBean> editBeanList) {
        if (editBeanList != null && editBeanList.size() > 0) {
            GoodsDetailBean.GoodsSpecificationBean specificationBean;
            GoodsDetailBean.GoodsSpecificationBean tagSpecificationBean;
            List<GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean> sizeBeans;
            List<GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean> tagSizeBeans;
            for (CartEditBean bean : editBeanList) {

                // Separate objects are built for each list, so quantity changes in
                // getDialogTagList never reach the beans behind the tag adapter.
                specificationBean = new GoodsDetailBean.GoodsSpecificationBean();
                tagSpecificationBean = new GoodsDetailBean.GoodsSpecificationBean();
                sizeBeans = new ArrayList<>();
                tagSizeBeans = new ArrayList<>();
                for (CartEditBean.ListGoodsSizeBean itemBean : bean.getListGoodsSize()) {
                    GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean tagItemBean = new GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean();
                    tagItemBean.setTitle(itemBean.getTitle());
                    tagItemBean.setGoods_id(itemBean.getGoods_id());
                    tagItemBean.setId(itemBean.getId());
                    tagItemBean.setSort(itemBean.getSort());
                    tagItemBean.setNumber(itemBean.getNumber());
                    tagItemBean.setGoods_specification_id(itemBean.getGoods_specification_id());
                    tagSizeBeans.add(tagItemBean);

                    GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean sizeBean = new GoodsDetailBean.GoodsSpecificationBean.GoodsSizeBean();
                    sizeBean.setTitle(itemBean.getTitle());
                    sizeBean.setGoods_id(itemBean.getGoods_id());
                    sizeBean.setId(itemBean.getId());
                    sizeBean.setSort(itemBean.getSort());
                    sizeBean.setNumber(itemBean.getNumber());
                    sizeBean.setGoods_specification_id(itemBean.getGoods_specification_id());
                    sizeBeans.add(sizeBean);
                }
                specificationBean.setGoodsSize(sizeBeans);
                specificationBean.setTitle(bean.getTitle());
                specificationBean.setId(bean.getId());
                specificationBean.setGoods_id(bean.getGoods_id());
                specificationBean.setSort(bean.getSort());

                tagSpecificationBean.setGoodsSize(tagSizeBeans);
                tagSpecificationBean.setTitle(bean.getTitle());
                tagSpecificationBean.setId(bean.getId());
                tagSpecificationBean.setGoods_id(bean.getGoods_id());
                tagSpecificationBean.setSort(bean.getSort());

                getDialogTagList.add(specificationBean);
                dialogTagList.add(tagSpecificationBean);
            }
            // After filling, the first specification's sizes are shown and the summary and total
            // are rebuilt.
            myDialogTagAdapter.cleanData(dialogTagList.size());
            if (dialogTagList != null && dialogTagList.size() > 0) {
                setSizeSelected(dialogTagList.get(0).getId());
            }
            setDialogSelectedContent();
        }
    }

    @Override
    public void showListDialog(String remark) {

        // Like showDialog, this is suppressed in manage mode. An empty remark clears the text
        // the view shows.
        if (!isDelete) {
            if (!StringUtils.isEmpty(remark)) {
                // Turns the "##" markers written by the confirm button back into line breaks.
                tvBuyRemark.setText(remark.replace("##", "\n"));
            } else {
                tvBuyRemark.setText("");
            }
            // Swaps the remark view into the shared dialog, replacing whatever content it held.
            dialog.setContentView(sizeListdialogView);
            dialog.show();
        }
    }


    @Override
    public void setNumber(int number) {
        if (isDelete) {
            btnDelete.setText("删除（" + number + "）");
        } else {
            btnSettlement.setText("去结算（" + number + "）");
        }
    }

    @Override
    public void setPrice(String price) {
        tvPrice.setText("¥" + price);
    }

    @Override
    public void setTime(String time) {
        tvTime.setText(time);
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        if (action == 2) {
            getActivity().finish();
        }
        if (action == 3) {
            setDeleteView();
        }
    }

    /**
     * Toggles manage mode. Leaving it selects everything and brings back the price and settlement
     * button. Entering it clears the selection and shows the delete button, with INVISIBLE keeping
     * the price's space in the layout. The right text shows "管理" outside manage mode and the
     * complete string inside it.
     */
    private void setDeleteView() {
        if (this.isDelete) {
            mPresenter.setAllSelection(true);
            ivTotalSelection.setSelected(true);
            btnDelete.setVisibility(View.GONE);
            btnSettlement.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvTotalColon.setVisibility(View.VISIBLE);
            rightTextView.setText("管理");
            rightTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            this.isDelete = false;
        } else {
            mPresenter.setAllSelection(false);
            ivTotalSelection.setSelected(false);
            btnDelete.setVisibility(View.VISIBLE);
            btnSettlement.setVisibility(View.GONE);
            tvPrice.setVisibility(View.INVISIBLE);
            tvTotalColon.setVisibility(View.INVISIBLE);
            rightTextView.setText(getContext().getString(R.string.complete));
            rightTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            this.isDelete = true;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mImmersionBar.keyboardEnable(true).init();
        dialogTagList.clear();
        shoppingCartDialogAdapter.clearDatas();
        getDialogTagList.clear();
    }


    @Override
    public void setRecommGoodLists(List<GoodsPageBean.ListBean> listBeanList) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.cancelAllTimers();
        }
        if (mImmersionBarDialog != null) {
            mImmersionBarDialog.destroy();
        }
    }

    @Override
    public void setTimeView(boolean is) {
        flTopTime.setVisibility(View.VISIBLE);
        flBottomView.setVisibility(View.VISIBLE);
        if (!is) {
            btnSettlement.setText("去结算（0）");
            tvPrice.setText("¥0");
        }
    }

    @Override
    public boolean isDelete() {
        return isDelete;
    }

    @Override
    public boolean isHiddens() {
        return isHidden;
    }

    @Override
    public boolean isDialogFist() {
        return isDialogFist;
    }

    @Override
    public void setIvTotalSelection(boolean isSelected) {
        ivTotalSelection.setSelected(isSelected);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView, once the view is gone.
        unbinder.unbind();
    }
}
