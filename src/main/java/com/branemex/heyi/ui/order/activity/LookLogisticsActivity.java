/*
 * Shows shipment tracking for one order: a product image, the carrier name, tracking number and
 * phone passed in as intent extras, and a refreshable list of tracking entries. The presenter
 * loads that list for sumOrderId. Pull-to-refresh and load-more go through
 * MyRefreshListenerAdapter to mPresenter.getData, and the presenter calls
 * finishRefreshingAndLoadmore and startRefresh to drive the refresh layout. initView reads every
 * extra before initData fills the header, and the copy button puts the tracking number on the
 * system clipboard.
 */
package com.branemex.heyi.ui.order.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.order.contract.LookLogisticsContract;
import com.branemex.heyi.ui.order.model.LookLogisticsModel;
import com.branemex.heyi.ui.order.presenter.LookLogisticsPresenter;
import com.branemex.heyi.utils.MyUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 查看物流
 */
public class LookLogisticsActivity extends BaseActivity<LookLogisticsPresenter, LookLogisticsModel> implements LookLogisticsContract.View, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.tv_logistics_number)
    TextView tvLogisticsNumber;
    @BindView(R.id.tv_logistics_phone)
    TextView tvLogisticsPhone;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * initView overwrites these header values from the launching intent, so a missing string extra
     * leaves null rather than the empty default.
     */
    private String image = "";
    private int title = 0;
    private String number = "";
    private String phone = "";
    private ClipboardManager mClipboardManager;

    private String logistics;

    /**
     * Order id for the presenter. It stays -1 when the ID extra is absent, because -1 is also the
     * default passed to getIntExtra.
     */
    private int sumOrderId = -1;

    public static void startActivity(Activity mContext, int sumOrderId, String image, int title, String number, String phone, String logistics) {
        Intent intent = new Intent(mContext, LookLogisticsActivity.class);
        intent.putExtra("ID", sumOrderId);
        intent.putExtra("IMAGE", image);
        intent.putExtra("NAME", title);
        intent.putExtra("NUMBER", number);
        intent.putExtra("PHONE", phone);
        intent.putExtra("LOGISTICS", logistics);
        mContext.startActivity(intent);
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
    public void initView() {
        sumOrderId = getIntent().getIntExtra("ID", sumOrderId);
        image = getIntent().getStringExtra("IMAGE");
        title = getIntent().getIntExtra("NAME", 0);
        number = getIntent().getStringExtra("NUMBER");
        phone = getIntent().getStringExtra("PHONE");
        logistics = getIntent().getStringExtra("LOGISTICS");

        titlebar.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MyUtils.setRefreshLayout(mContext, refreshLayout, new MyRefreshListenerAdapter(), true, false);
        mPresenter.init(recyclerView,sumOrderId);
        initData();
        // mClipboardManager is read only in onClick, after initView has set it.
        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    /**
     * Ends whichever indicator the finished request started: true ends a refresh, false ends a
     * load-more. The null check stops a presenter callback from crashing after unbind has nulled
     * refreshLayout.
     */
    @Override
    public void finishRefreshingAndLoadmore(boolean isRefresh) {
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
    public int getLayoutId() {
        return R.layout.activity_look_logistics;
    }

    private void initData() {
        // The image value goes through MyUtils.splicingImage before loading, and the rectangle
        // placeholder shows until Glide delivers it.
        Glide.with(mContext).load(MyUtils.splicingImage(image)).placeholder(R.mipmap.rectangle).into(ivImage);
        // The company line is always written, with an empty value when logistics is null or empty.
        // The number and phone lines below are written only when present; otherwise the layout's
        // own text stays.
        tvLogisticsCompany.setText("物流公司："+(!StringUtils.isEmpty(logistics)?logistics:""));
        if (!StringUtils.isEmpty(number)) {
            tvLogisticsNumber.setText("物流单号：" + number);
        }
        if (!StringUtils.isEmpty(phone)) {
            tvLogisticsPhone.setText("物流电话：" + phone);
        }
    }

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

    @OnClick({R.id.btn_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_copy:
                // Copies number as plain text. The label string is only the clip's description,
                // not what gets pasted.
                ClipData mClipData = ClipData.newPlainText("copy from demo", number);
                // 将ClipData内容放到系统剪贴板里。
                mClipboardManager.setPrimaryClip(mClipData);
                showShortToast(mContext.getString(R.string.replicating_success));
                break;
            default:
                break;
        }
    }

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
