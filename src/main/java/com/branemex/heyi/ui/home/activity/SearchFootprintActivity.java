/*
 * Hosts a SearchFootprintFragment in R.id.fragment_container and adds a title-bar toggle between
 * browsing and edit mode, with a bottom bar of reset and delete buttons. initView reuses a
 * fragment the fragment manager already holds in the container, or else adds a new one. It keeps a
 * reference that every other method forwards to. onResume asks the fragment to reload its data
 * each time the screen comes back. The reset and delete buttons call the fragment's resetSelect
 * and delSelect.
 */
package com.branemex.heyi.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.home.fragment.SearchFootprintFragment;

public class SearchFootprintActivity extends BaseActivity implements  CommonTitleBar.OnTitleBarListener, View.OnClickListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.top_view)
    View topView;
    private TextView rightView;
    private FragmentTransaction transaction;
    private SearchFootprintFragment searchFootprintFragment;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SearchFootprintActivity.class));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while no fragment reference has been set yet.
        if (searchFootprintFragment != null) {
            searchFootprintFragment.initData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_footprint;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        rightView = titlebar.getRightTextView();
        // The tag starts at 0, so the first action-3 click enters edit mode; onClicked tests it
        // with equals(0), which matches the boxed Integer stored here.
        rightView.setTag(0);
        // After the activity is recreated, the fragment manager may already hold the fragment in
        // the container. Reusing that fragment avoids stacking a second one over it.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SearchFootprintFragment) {
            searchFootprintFragment = (SearchFootprintFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return;
        }
        transaction = getSupportFragmentManager().beginTransaction();
        searchFootprintFragment = new SearchFootprintFragment();
        transaction.add(R.id.fragment_container, searchFootprintFragment);
        transaction.show(searchFootprintFragment);
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, at the cost that the transaction may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        switch (action) {
            case 2:
                doFinish();
                break;
            case 3:
                // Tag 0: browsing mode, tag 1: edit mode
                if (rightView.getTag().equals(0)) {
                    // Entering edit mode changes the label, flips the tag to 1, shows the bottom
                    // bar and puts the fragment in edit mode; the else branch undoes each of these
                    // steps.
                    rightView.setText("完成");
                    rightView.setTag(1);
                    rlBottom.setVisibility(View.VISIBLE);
                    if (searchFootprintFragment != null) {
                        searchFootprintFragment.setEdit(true);
                    }
                } else {
                    rightView.setText("管理");
                    rightView.setTag(0);
                    rlBottom.setVisibility(View.GONE);
                    if (searchFootprintFragment != null) {
                        searchFootprintFragment.setEdit(false);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.tv_reset, R.id.tv_del})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                if (searchFootprintFragment != null) {
                    searchFootprintFragment.resetSelect();
                }
                break;
            case R.id.tv_del://删除
                if (searchFootprintFragment != null) {
                    searchFootprintFragment.delSelect();
                }
                break;
        }
    }
}
