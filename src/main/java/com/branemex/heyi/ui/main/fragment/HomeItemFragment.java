/*
 * Shows one tab of cards for a single tag in a vertical list and leaves loading and the cards'
 * countdowns to HomeItemPresenter. initView reads the NAME argument, gives the list a linear
 * layout and hands both to the presenter. getData later asks the presenter to load that tag, and
 * onDestroy stops the presenter's timers.
 */
package com.branemex.heyi.ui.main.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.branemex.common.base.BaseFragment;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.main.contract.HomeItemContract;
import com.branemex.heyi.ui.main.model.HomeItemModel;
import com.branemex.heyi.ui.main.presenter.HomeItemPresenter;

/**
 * 首页专场标签页：NAME 为标签 id（"0" 为全部），列出该标签下的专场卡片
 */
public class HomeItemFragment extends BaseFragment<HomeItemPresenter, HomeItemModel> implements HomeItemContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Tag id read from the NAME argument; it stays null if the fragment was created without
     * arguments.
     */
    private String name;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_item;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            name = getArguments().getString("NAME");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPresenter.init(recyclerView, name);
    }

    /**
     * HomeFragment 选中该页或下拉刷新时调用，列表为空时才加载
     */
    public void getData() {
        // The null check lets callers invoke this before the presenter exists without crashing; in
        // that case nothing loads.
        if (mPresenter != null && mPresenter.getListItem()) {
            mPresenter.pageLabel(name);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭卡片上的倒计时
        if (mPresenter != null) {
            mPresenter.cancelAllTimers();
        }
    }

    @Override
    public int getCustomStatusBarColor() {
        return R.color.main_status_color;
    }
}
