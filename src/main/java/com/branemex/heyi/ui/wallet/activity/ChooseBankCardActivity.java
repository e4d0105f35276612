/*
 * Lists bank cards in either management mode or choose mode, chosen by the "INTO" extra. The mode
 * sets the title and is passed to the presenter along with the RecyclerView. Pull-to-refresh and
 * load-more on the TwinklingRefreshLayout call presenter.getData with true or false. The presenter
 * calls back through finishRefreshingAndLoadmore and startRefresh to drive the layout.
 */
package com.branemex.heyi.ui.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.wallet.contract.ChooseBankCardContract;
import com.branemex.heyi.ui.wallet.model.ChooseBankCardModel;
import com.branemex.heyi.ui.wallet.presenter.ChooseBankCardPresenter;
import com.branemex.heyi.utils.MyUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ChooseBankCardActivity extends BaseActivity<ChooseBankCardPresenter, ChooseBankCardModel> implements ChooseBankCardContract.View, CommonTitleBar.OnTitleBarListener {
    /**
     * Mode value for managing cards, passed as the "INTO" extra.
     */
    public static final int ADMINISTRATION = 1;
    /**
     * Mode value for picking a card. Any value other than ADMINISTRATION is also shown with this
     * title.
     */
    public static final int CHOOSE = 2;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private TextView centerTextView;
    /**
     * Stays -1 if the launching intent carries no "INTO" extra, which gives the choose-card title.
     */
    private int into = -1;

    public static void startActivity(Activity activity, int into) {
        Intent intent = new Intent(activity, ChooseBankCardActivity.class);
        intent.putExtra("INTO", into);
        activity.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_bank_card;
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
        into = getIntent().getIntExtra("INTO", into);
        titlebar.setListener(this);
        centerTextView = titlebar.getCenterTextView();
        if (into == ADMINISTRATION) {
            centerTextView.setText(mContext.getString(R.string.bank_card_management));
        } else {
            centerTextView.setText(mContext.getString(R.string.choose_bank_card));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Both refresh and load-more are enabled. The adapter below receives both gestures.
        MyUtils.setRefreshLayout(mContext, refreshLayout, new MyRefreshListenerAdapter(), true, true);
        // Passes the list view and mode to the presenter. The presenter must already be set up by
        // initPresenter.
        mPresenter.init(recyclerView, into);
    }

    @Override
    public void finishRefreshingAndLoadmore(boolean refresh) {
        if (refreshLayout != null) {
            if (refresh) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void startRefresh() {
        // The null check skips the call once the view field has been cleared.
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }


    /**
     * Refresh asks for data with true and load-more with false. The same flag later comes back
     * through finishRefreshingAndLoadmore.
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
    public void onClicked(View v, int action, String tag) {
        if (action == 2)
            doFinish();
        // Action code 4 opens the editor in ADD mode. This check is separate from the code 2 check
        // above.
        if (action == 4) {
            EditBankCardActivity.startActivity((Activity) mContext, EditBankCardActivity.ADD);
        }
    }
}
