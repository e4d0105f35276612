/*
 * Shows one tab of the user's orders as a pull-to-refresh list and routes order actions through
 * one reusable confirm dialog. initView reads the NAME argument, builds the popup and the dialog,
 * sets the empty state and the refresh layout, then hands the list and the name to the presenter.
 * The presenter calls showMyDialog, which stores a dialog type; the right dialog button later
 * switches on that stored type to pick the presenter action. Refresh and load-more gestures go to
 * getData, and finishRefreshingAndLoadmore ends them.
 */
package com.branemex.heyi.ui.order.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branemex.common.base.BaseFragment;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.order.contract.MyOrderItemContract;
import com.branemex.heyi.ui.order.model.MyOrderItemModel;
import com.branemex.heyi.ui.order.presenter.MyOrderItemPresenter;
import com.branemex.heyi.utils.MyUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tylersuehr.esr.EmptyStateRecyclerView;

public class MyOrderItemFragment extends BaseFragment<MyOrderItemPresenter, MyOrderItemModel> implements MyOrderItemContract.View, View.OnClickListener {

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    EmptyStateRecyclerView recyclerView;
    private String name;
    private Button tvOrdinaryDialogBottomLeft;
    private Button tvOrdinaryDialogBottomRight;
    private View ordinaryDialogView;
    private TextView tvOrdinaryDialogTitle;
    private FrameLayout flRefundClose;
    /**
     * Guards the one-time refreshInitDialog call in onResume; once set, it stays true for the
     * fragment's life.
     */
    private boolean isDialogFist = false;
    /**
     * -1 matches no case in onClick, so the right button runs no action until showMyDialog sets a
     * type.
     */
    private int dialogType = -1;
    @BindView(R.id.fl_time)
    FrameLayout flTime;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on the first resume only, not on every return to the fragment.
        if (!isDialogFist)
        {
            refreshInitDialog();
            isDialogFist = true;
        }
    }

    @Override
    public void initPresenter() {

        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView()
    {
        // Without arguments, name stays null and is still passed to the presenter.
        if (getArguments() != null)
        {
            name = getArguments().getString("NAME");
        }
        // The popup and the dialog are built before the presenter starts, because presenter
        // callbacks such as showMyDialog and showMyPop use their views.
        initPopup();
        initDialog();
        initRecyclerViewEmpty(recyclerView,R.mipmap.icon_order_empty,"暂时没有相关订单哦");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MyUtils.setRefreshLayout(getContext(), refreshLayout, new MyRefreshListenerAdapter(), true, true);
        // Comes last, so the list already has its layout manager and refresh listener when the
        // presenter takes it over.
        mPresenter.init(recyclerView,name);
    }

    private void initPopup() {
        setmEasyPopup(R.layout.refund_layout_right_pop);
        flRefundClose = (FrameLayout) mEasyPopup.findViewById(R.id.fl_refund_close);
        flRefundClose.setOnClickListener(this);
    }


    private void initDialog() {
        // Inflated with no parent, so the view stays detached until showMainDialog displays it.
        // Both buttons share this fragment as their listener.
        ordinaryDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ordinary_layout,null);
        tvOrdinaryDialogTitle = ButterKnife.findById(ordinaryDialogView,R.id.tv_ordinary_title);
        tvOrdinaryDialogBottomLeft = ButterKnife.findById(ordinaryDialogView,R.id.btn_ordinary_bottom_left);
        tvOrdinaryDialogBottomRight = ButterKnife.findById(ordinaryDialogView,R.id.btn_ordinary_bottom_right);
        tvOrdinaryDialogBottomLeft.setOnClickListener(this);
        tvOrdinaryDialogBottomRight.setOnClickListener(this);
    }




    @Override
    public void showMyDialog(int dialogType)
    {
        // Stored before the title is set, so onClick can act on it once the user confirms. Unknown
        // types keep the previous title text.
        this.dialogType = dialogType;
        switch (dialogType)
        {
            // Type 1 asks the user to confirm cancelling the order, 2 to confirm the goods were
            // received, and 3 to confirm deleting the order.
            case 1:
                tvOrdinaryDialogTitle.setText("确认取消订单？");
                break;
            case 2:
                tvOrdinaryDialogTitle.setText("提示：请确认已经收到宝贝！");
                break;
            case 3:
                tvOrdinaryDialogTitle.setText("确认删除订单？");
                break;
            default:
                break;
        }
        showMainDialog(ordinaryDialogView);
    }

    @Override
    public void showMyPop(View view) {
        showmEasyPopup(view);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // The left button only closes the dialog; the stored dialogType is kept.
            case R.id.btn_ordinary_bottom_left:
                dismissMainDialog();
                break;
            case R.id.btn_ordinary_bottom_right:
                dismissMainDialog();
                // For example, after showMyDialog(2) the right button closes the dialog and calls
                // orderReceiving. Type 1 maps to orderDelete and type 3 to orderDeleteUserOrder.
                switch (dialogType)
                {
                    case 1:
                        mPresenter.orderDelete();
                        break;
                    case 2:
                        mPresenter.orderReceiving();
                        break;
                    case 3:
                        mPresenter.orderDeleteUserOrder();
                        break;
                    default:
                        break;
                }

                break;
            // Close control inside the right-side refund popup built in initPopup.
            case R.id.fl_refund_close:
                dismismEasyPopup();
                break;
            default:
                break;
        }
    }

    public void initData() {
        // Starts a refresh only when the presenter exists and getListItem returns true.
        if (mPresenter != null && mPresenter.getListItem()) {
            startRefresh();
        }
    }

    @Override
    public void finishRefreshingAndLoadmore(boolean isRefresh) {
        // refreshLayout is set to null by the binding's unbind, so callbacks that arrive after it
        // are ignored.
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefreshing();
                // The empty-state check runs only after a refresh, not after loading more.
                showEmpty(recyclerView);
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }
    @Override
    public void startRefresh() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter's timers once the fragment is destroyed.
        mPresenter.cancelAllTimers();
    }

    @Override
    public void setTime(String formatLongToTimeStr) {
        // The time row is only made visible here; this class never hides it again.
        flTime.setVisibility(View.VISIBLE);
        tvTime.setText(formatLongToTimeStr);
    }

    @Override
    public int getCustomStatusBarColor() {
        return R.color.main_status_color;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_order_item;
    }


    /**
     * Maps the pull gesture to getData(true) and the load-more gesture to getData(false).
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
}
