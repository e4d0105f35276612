/*
 * Fills one category page. initView reads NAME, ID and IMG from the arguments, shows or hides the
 * header image, configures the refresh layout, hands both lists to the presenter and then starts a
 * refresh. Pull-to-refresh calls mPresenter.getData(true) and load-more calls getData(false). The
 * presenter reports back through finishRefreshingAndLoadmore with the same flag, so the matching
 * animation stops.
 */
package com.branemex.heyi.ui.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.branemex.common.base.BaseFragment;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.main.contract.ClassificationItemContract;
import com.branemex.heyi.ui.main.model.ClassificationItemModel;
import com.branemex.heyi.ui.main.presenter.ClassificationItemPresenter;
import com.branemex.heyi.utils.MyUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 分类右侧页面，参数 NAME、ID、IMG；"品牌" 和 "市场" 的 ID 为 0
 */
public class ClassificationItemFragment extends BaseFragment<ClassificationItemPresenter, ClassificationItemModel> implements ClassificationItemContract.View {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    private String name;
    /**
     * Stays 0 when no arguments were given, which is also the value for the brand and market
     * pages.
     */
    private int id;
    private String img;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classification_item;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Without arguments, name and img stay null. The header image is then hidden and the page
        // is not treated as the brand page.
        if (getArguments() != null) {
            name = getArguments().getString("NAME");
            id = getArguments().getInt("ID");
            img = getArguments().getString("IMG");
        }
        // 标签的头图，品牌和市场没有图片
        if (StringUtils.isEmpty(img)) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(MyUtils.splicingImage(img)).placeholder(R.mipmap.rectangle).centerCrop().into(ivImage);
        }
        // 品牌列表右侧有字母索引，且不分页
        boolean isBrand = "品牌".equals(name);
        rvTitle.setVisibility(isBrand ? View.VISIBLE : View.GONE);
        // The last flag is false only for the 品牌 page, matching its unpaged list; every other name
        // passes true.
        MyUtils.setRefreshLayout(getContext(), refreshLayout, new MyRefreshListenerAdapter(), true, !isBrand);
        mPresenter.init(recyclerView, rvTitle, name, id);
        // Called after presenter init so the lists and the category are in place before the first
        // load. TwinklingRefreshLayout's startRefresh triggers onRefresh, that is getData(true).
        startRefresh();
    }

    /**
     * An inner, non-static class, so it can reach the enclosing fragment's mPresenter.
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
    public void finishRefreshingAndLoadmore(boolean pageFlag) {
        // refreshLayout is null once the binder has cleared it, so a call that arrives then is
        // ignored.
        if (refreshLayout != null) {
            // true ends the pull-down refresh and false ends load-more. Passing the wrong flag
            // leaves the other animation running.
            if (pageFlag) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void startRefresh() {
        refreshLayout.startRefresh();
    }

    @Override
    public int getCustomStatusBarColor() {
        return R.color.white_b;
    }
}
