/*
 * Shows the user's points balance above a pull-to-refresh list that the presenter fills, with
 * links to the points mall and the points rules. The balance is read from MyUserBean on every
 * resume, so a balance updated elsewhere is shown on return. Pull-down and pull-up call
 * getData(true) and getData(false), and finishRefreshingAndLoadmore ends the matching indicator.
 * Title bar action 2 closes the page.
 */
package com.branemex.heyi.ui.points.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.MyBasicGetBean;
import com.branemex.heyi.bean.MyUserBean;
import com.branemex.heyi.ui.points.contract.MyPointsContract;
import com.branemex.heyi.ui.points.model.MyPointsModel;
import com.branemex.heyi.ui.points.presenter.MyPointsPresenter;
import com.branemex.heyi.ui.shoppingcart.activity.RichTextActivity;
import com.branemex.heyi.utils.MyUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyPointsActivity extends BaseActivity<MyPointsPresenter, MyPointsModel> implements MyPointsContract.View, CommonTitleBar.OnTitleBarListener {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, MyPointsActivity.class);
        activity.startActivity(intent);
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
    public int getLayoutId() {
        return R.layout.activity_my_points;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the balance is re-read after returning from
        // the mall.
        initData();
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //设置刷新
        MyUtils.setRefreshLayout(mContext, refreshLayout, new MyRefreshListenerAdapter(), true, true);
        mPresenter.init(recyclerView);
    }

    /**
     * Any balance of zero or below displays as "0": 120 shows "120", while -5 shows "0".
     */
    private void initData() {
        if (MyUserBean.getInstance().getUserExtend().getIntegral() > 0) {
            tvPoints.setText("" + MyUserBean.getInstance().getUserExtend().getIntegral());
        } else {
            tvPoints.setText("0");
        }
    }

    @Override
    public void finishRefreshingAndLoadmore(boolean isRefresh) {
        // Skips the call when the refresh layout is not bound; true ends the refresh indicator,
        // false the load-more one.
        if (refreshLayout != null) {
            if (isRefresh)
                refreshLayout.finishRefreshing();
            else
                refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startRefresh() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    /**
     * The convert button opens the points mall list.
     */
    @OnClick({R.id.btn_convertibility})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_convertibility:
                IntegralMallActivity.startActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        switch (action) {
            case 2:
                doFinish();
                break;
            // Action 3 opens the points rule text from MyBasicGetBean in RichTextActivity with
            // page type 4.
            case 3:
                RichTextActivity.startActivity(this, MyBasicGetBean.getInstance().getIntegral_rule(), 4);
                break;
            default:
                break;
        }
    }

    /**
     * Maps pull-down to getData(true) and pull-up to getData(false), matching the flag
     * finishRefreshingAndLoadmore uses.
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
