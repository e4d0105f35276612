/*
 * Shows the user's receiving addresses in a pull-to-refresh list. Depending on the launch mode, it
 * either returns a picked address to the caller or lets the user manage the addresses. Loading,
 * paging, list setup and deletion all go through the presenter. The presenter calls back into this
 * view to stop the refresh spinner, start a refresh, report a tapped address and ask for the
 * delete confirmation. The confirmation view is inflated once in initView, and its right button
 * calls presenter.addressDelete with no arguments, so the presenter must hold the address it asked
 * about when it called showDialog.
 */
package com.branemex.heyi.ui.shoppingcart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.AddressBean;
import com.branemex.heyi.ui.shoppingcart.contract.ReceivingAddressContract;
import com.branemex.heyi.ui.shoppingcart.model.ReceivingAddressModel;
import com.branemex.heyi.ui.shoppingcart.presenter.ReceivingAddressPresenter;
import com.branemex.heyi.utils.MyUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ReceivingAddressActivity extends BaseActivity<ReceivingAddressPresenter, ReceivingAddressModel> implements ReceivingAddressContract.View, CommonTitleBar.OnTitleBarListener, View.OnClickListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TextView centerTextView;

    /**
     * RETURN_TYPE also serves as the request code for startActivityForResult, so the caller
     * receives requestCode 1.
     */
    public final static int RETURN_TYPE = 1;
    public final static int EDIT_TYPE = 2;

    /**
     * into stays -1 until initView reads the INTO extra.
     */
    private int into = -1;
    private boolean isDialogFist = false;

    /**
     * Only RETURN_TYPE starts the screen for a result. Any other value, such as EDIT_TYPE, starts
     * a plain activity whose result reaches no one.
     */
    public static void startActivity(Activity activity, int into) {
        Intent intent = new Intent(activity, ReceivingAddressActivity.class);
        intent.putExtra("INTO", into);
        if (into == RETURN_TYPE) {
            activity.startActivityForResult(intent, into);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    protected void onResume() {
        super.onResume();
        // The first page reloads on every resume, so addresses added or edited on another screen
        // show up when the user comes back.
        mPresenter.getData(true);
        // The flag is never reset, so refreshInitDialog runs only on the first resume.
        if (!isDialogFist) {
            refreshInitDialog();
            isDialogFist = true;
        }
    }

    @Override
    public void initView() {
        // A launch without the extra falls back to RETURN_TYPE and behaves as an address picker.
        into = getIntent().getIntExtra("INTO", RETURN_TYPE);
        titlebar.setListener(this);
        centerTextView = titlebar.getCenterTextView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter maps pull-down to a first-page reload and pull-up to the next page.
        MyUtils.setRefreshLayout(mContext, refreshLayout, new MyRefreshListenerAdapter(), true, true);
        // The dialog views must exist before presenter.init, because from then on the presenter
        // may call showDialog, which uses them.
        initDialog();
        mPresenter.init(recyclerView, into);
        if (into == RETURN_TYPE) {
            centerTextView.setText(R.string.receiving_address);
        } else {
            centerTextView.setText(R.string.administration_receiving_address);
        }
    }


    private View ordinaryDialogView;
    private TextView tvOrdinaryDialogTitle;
    private Button tvOrdinaryDialogBottomLeft, tvOrdinaryDialogBottomRight;

    private void initDialog() {
        ordinaryDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_ordinary_layout, null);
        tvOrdinaryDialogTitle = ButterKnife.findById(ordinaryDialogView, R.id.tv_ordinary_title);
        tvOrdinaryDialogBottomLeft = ButterKnife.findById(ordinaryDialogView, R.id.btn_ordinary_bottom_left);
        tvOrdinaryDialogBottomRight = ButterKnife.findById(ordinaryDialogView, R.id.btn_ordinary_bottom_right);
        tvOrdinaryDialogBottomLeft.setOnClickListener(this);
        tvOrdinaryDialogBottomRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both buttons close the dialog, but only the right one deletes. The dialog is
            // dismissed before the delete request is sent.
            case R.id.btn_ordinary_bottom_left:
                dismissMainDialog();
                break;
            case R.id.btn_ordinary_bottom_right:
                dismissMainDialog();
                mPresenter.addressDelete();
                break;
        }
    }

    @Override
    public void finishRefreshingAndLoadmore(boolean isRefresh) {
        // The binding's unbind sets refreshLayout to null, so a presenter callback that arrives
        // after that is skipped.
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
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void pressAddressClick(AddressBean.ListBean pressAddressBean) {
        // In any mode other than RETURN_TYPE, tapping an address does nothing here.
        if (into == RETURN_TYPE) {
            Intent intent = new Intent();
            // The result is RESULT_OK even for a null bean, so the caller has to cope with an
            // intent that has no BEAN extra.
            if (pressAddressBean != null) {
                intent.putExtra("BEAN", pressAddressBean);
            }
            setResult(RESULT_OK, intent);
            doFinish();
        }
    }

    @Override
    public void showDialog() {
        tvOrdinaryDialogTitle.setText(R.string.is_it_sure_to_delete);
        showMainDialog(ordinaryDialogView);
    }

    @Override
    public void onClicked(View v, int type, String texts) {
        // 2: back button, 4: add button of the title bar
        if (type == 2) {
            doFinish();
        }
        // The addresses reload in onResume, so a newly added address appears when the add screen
        // closes.
        if (type == 4) {
            EditAndAddReceivingAddressActivity.startActivity(this, 1, null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receiving_address;
    }


    /**
     * true marks a refresh and false marks a load-more, the same flag the presenter passes back to
     * finishRefreshingAndLoadmore to stop the matching spinner.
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
    protected int getStatusBarColor() {
        return R.color.white;
    }
}
