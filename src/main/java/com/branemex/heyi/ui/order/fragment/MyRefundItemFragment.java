/*
 * Shows one tab of the user's refund orders as a pull-to-refresh list, with a confirm dialog for
 * deleting a refund. initView reads the NAME argument, sets an empty state, wires the refresh
 * layout and the dialog, then gives the list and the name to the presenter. The presenter calls
 * showMyDialog with a type, which is stored and read again when the right button confirms; type 1
 * is the only type acted on. Refresh and load-more gestures map to getData(true) and
 * getData(false).
 */
package com.branemex.heyi.ui.order.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branemex.common.base.BaseFragment;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.order.contract.MyRefundItemContract;
import com.branemex.heyi.ui.order.model.MyRefundItemModel;
import com.branemex.heyi.ui.order.presenter.MyRefundItemPresenter;
import com.branemex.heyi.utils.MyUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tylersuehr.esr.EmptyStateRecyclerView;

public class MyRefundItemFragment extends BaseFragment<MyRefundItemPresenter, MyRefundItemModel> implements MyRefundItemContract.View, View.OnClickListener {

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    EmptyStateRecyclerView recyclerView;
    private String name;
    private Button tvOrdinaryDialogBottomLeft;
    private Button tvOrdinaryDialogBottomRight;
    private View ordinaryDialogView;
    private TextView tvOrdinaryDialogTitle;
    /**
     * Makes onResume call refreshInitDialog only the first time.
     */
    private boolean isDialogFist = false;
    /**
     * Stays -1 until showMyDialog runs, and -1 matches no confirm case.
     */
    private int dialogType = -1;


    @Override
    public void onResume()
    {
        super.onResume();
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
        if (getArguments() != null)
        {
            name = getArguments().getString("NAME");
        }

        // Passes -1 in the image slot, where MyOrderItemFragment passes a mipmap icon.
        initRecyclerViewEmpty(recyclerView,-1,"暂无相关订单哦～");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MyUtils.setRefreshLayout(getContext(), refreshLayout, new MyRefreshListenerAdapter(), true, true);
        // The dialog must exist before init, since presenter calls to showMyDialog write its title
        // view.
        initDialog();
        mPresenter.init(recyclerView,name);
    }

    private void initDialog() {
        ordinaryDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ordinary_layout,null);
        tvOrdinaryDialogTitle = ButterKnife.findById(ordinaryDialogView,R.id.tv_ordinary_title);
        tvOrdinaryDialogBottomLeft = ButterKnife.findById(ordinaryDialogView,R.id.btn_ordinary_bottom_left);
        tvOrdinaryDialogBottomRight = ButterKnife.findById(ordinaryDialogView,R.id.btn_ordinary_bottom_right);
        tvOrdinaryDialogBottomLeft.setOnClickListener(this);
        tvOrdinaryDialogBottomRight.setOnClickListener(this);
    }





    @Override
    public void finishRefreshingAndLoadmore(boolean isRefresh) {
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefreshing();
                // The empty state is checked only after a refresh.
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
    public void showMyDialog(int dialogType)
    {
        // Stored so the right button can act on it later. Types other than 1 show the dialog with
        // whatever title it last had.
        this.dialogType = dialogType;
        switch (dialogType)
        {

            case 1:
                // Type 1 asks the user to confirm deleting the order.
                tvOrdinaryDialogTitle.setText("确认删除订单？");
                break;
            default:
                break;
        }
        showMainDialog(ordinaryDialogView);
    }

    /**
     * Besides the dialog buttons set in initDialog, the binding class forwards clicks on the
     * fragment's root view here.
     */
    @OnClick
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_ordinary_bottom_left:
                dismissMainDialog();
                break;
            case R.id.btn_ordinary_bottom_right:
                dismissMainDialog();
                // Only type 1 triggers an action, orderDeleteUserRefund; the left button just
                // closes the dialog.
                switch (dialogType)
                {
                    case 1:
                        mPresenter.orderDeleteUserRefund();
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    public void initData() {
        // Refreshes only when the presenter exists and getListItem returns true.
        if (mPresenter != null && mPresenter.getListItem()) {
            startRefresh();
        }
    }

    @Override
    public int getCustomStatusBarColor() {
        return R.color.main_status_color;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_refund_item;
    }


    /**
     * Routes pull-to-refresh to getData(true) and load-more to getData(false).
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
