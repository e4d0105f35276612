/*
 * Shows a shop's detail screen: a title taken from intent extras, a two-column grid that the
 * presenter fills, pull-to-refresh and load-more that ask the presenter for data, and a collect
 * toggle in the title bar. startActivity passes ID and NAME, and initView reads them, sets up the
 * views, then gives the recycler view and shop id to the presenter. The presenter reports back
 * through finishRefreshingAndLoadmore, setShopCollect and startRefresh. isCollection is flipped
 * locally on each tap and overwritten whenever setShopCollect delivers server data.
 */
package com.branemex.heyi.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.DensityUtil;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.ShopCollectGetBean;
import com.branemex.heyi.ui.home.contract.ShopDetailsContract;
import com.branemex.heyi.ui.home.model.ShopDetailsModel;
import com.branemex.heyi.ui.home.presenter.ShopDetailsPresenter;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.widget.GridItemDecoration;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 品牌Activity页面
 */
public class ShopDetailsActivity extends BaseActivity<ShopDetailsPresenter, ShopDetailsModel> implements ShopDetailsContract.View, CommonTitleBar.OnTitleBarListener, View.OnClickListener {

    /**
     * These fields are filled by the generated ShopDetailsActivity_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.fl_title_image)
    FrameLayout flTitleImage;
    @BindView(R.id.iv_title_image)
    ImageView ivTitleImage;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;

    /**
     * The title bar's right custom view; it contains the collect label looked up in initView.
     */
    private View rlShopDetails;
    private TextView centerTextView;//标题文本
    private TextView tvCollection;
    /**
     * Flipped on each collect tap and reset from the bean in setShopCollect.
     */
    private boolean isCollection = false;//是否收藏了
    /**
     * Stays -1 when the intent carries no ID extra.
     */
    private int shopId = -1;


    /**
     * The extra keys "ID" and "NAME" must match the keys read in initView.
     */
    public static void startActivity(Activity from, int id, String shopName) {
        Intent intent = new Intent(from, ShopDetailsActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("NAME", shopName);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Aligns the immersive status bar handling with topView so the content is not drawn under
        // the status bar.
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public void initView() {
        shopId = getIntent().getIntExtra("ID", shopId);
        String shopName = getIntent().getStringExtra("NAME");
        titlebar.setListener(this);
        rlShopDetails = titlebar.getRightCustomView();
        centerTextView = titlebar.getCenterTextView();
        // The collect label lives inside the custom title view, which is why it is found here and
        // not bound by annotation.
        tvCollection = rlShopDetails.findViewById(R.id.tv_collection);
        tvCollection.setOnClickListener(this);
        recyclerView.setLayoutManager(new MyGridLayoutManager(ShopDetailsActivity.this, 2));
        // Item spacing is 2.5dp, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new GridItemDecoration(this, DensityUtil.dip2px(this, 2.5F), R.color.bg_main_color));
        MyUtils.setRefreshLayout(mContext, refreshLayout, new MyRefreshListenerAdapter(), true, true);
        // A null or empty shop name falls back to the generic shop details string.
        centerTextView.setText(StringUtils.isEmpty(shopName) ? mContext.getString(R.string.shop_details) : shopName);

        // The presenter receives the recycler view only after its layout manager and decoration
        // are set.
        mPresenter.init(recyclerView, shopId);
        ivTitleImage.setImageResource(R.mipmap.icon_brand_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The collect label is shown only to logged-in users; the null check covers the case where
        // initView has not assigned it yet.
        if (tvCollection != null)
            tvCollection.setVisibility(MyUtils.isLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 closes the screen; every other title bar action is ignored.
        if (action == 2) {
            doFinish();
        }
    }

    @Override
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_collection:
                // The request is sent and the label flips immediately without waiting for the
                // result; e.g. with isCollection false the label becomes already_collection and
                // isCollection becomes true.
                mPresenter.shopCollectCollectCancel();//收藏/取消 店铺收藏功能
                if (isCollection) {
                    tvCollection.setText(mContext.getString(R.string.collection));
                    isCollection = false;
                } else {
                    tvCollection.setText(mContext.getString(R.string.already_collection));
                    isCollection = true;
                }
                break;
        }
    }

    @Override
    public void finishRefreshingAndLoadmore(boolean isRefreshing) {
        // true ends a pull-down refresh, false ends a load-more.
        if (refreshLayout != null)
            if (isRefreshing) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
    }


    @Override
    public void setShopCollect(ShopCollectGetBean bean) {
        if (bean != null) {
            // Only 1 counts as collected; any other value shows the plain collect label.
            isCollection = bean.getIsShopCollect() == 1 ? true : false;
            if (isCollection) {
                tvCollection.setText(mContext.getString(R.string.already_collection));
            } else {
                tvCollection.setText(mContext.getString(R.string.collection));
            }
            Log.e("tag", MyUtils.splicingImage(bean.getImage()));
            // The spliced image URL loads into the title image, with a placeholder shown until it
            // arrives.
            Glide.with(mContext)
                    .load(MyUtils.splicingImage(bean.getImage()))
                    .placeholder(R.mipmap.rectangle)
                    .into(ivTitleImage);
        }
    }

    @Override
    public void startRefresh() {
        if (refreshLayout != null)
            refreshLayout.startRefresh();
    }


    /**
     * Sends getData(true) for a pull-down refresh and getData(false) for loading more, through the
     * enclosing activity's presenter.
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
