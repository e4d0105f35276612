/*
 * Shows a vertical list that the presenter fills, with a search bar, a back view and a login
 * prompt view that is built once and wired to this activity's click handler. initPresenter hands
 * this view and mModel to the presenter. initView gives the list a layout manager, inflates the
 * prompt, and then passes the list to the presenter. The search and back views are bound by
 * annotation, while the prompt's two buttons are wired by hand, and one onClick serves all four.
 */
package com.branemex.heyi.ui.classification.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.home.activity.HomeSearchActivity;
import com.branemex.heyi.ui.main.contract.ClassificationContract;
import com.branemex.heyi.ui.main.model.ClassificationModel;
import com.branemex.heyi.ui.main.presenter.ClassificationPresenter;
import com.branemex.heyi.ui.signin.activity.LoginSelectorActivity;

public class ClassificationActivity extends BaseActivity<ClassificationPresenter, ClassificationModel> implements ClassificationContract.View, View.OnClickListener {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.top_view)
    View topView;

    /**
     * 是否为初次跳转
     */
    private boolean isDialogFist = false;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context,ClassificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDialogFist) {
            refreshInitDialog();
            isDialogFist = true;
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The layout manager is set before the presenter receives the list, because a RecyclerView
        // with no layout manager shows no rows.
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        initDialog();
        mPresenter.init(rvLeft, this);
    }

    /**
     * 初始化dialog
     */
    private View ordinaryDialogView;
    private FrameLayout flClose;
    private Button btnLogin;
    /**
     * Inflates the login prompt with no parent, so it stays detached from this layout. Its close
     * and login buttons are not in the activity's layout, so the generated bindings cannot reach
     * them, and their listeners are set here by hand.
     */
    private void initDialog() {
        ordinaryDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_login_layout, null);
        flClose = (FrameLayout) ButterKnife.findById(ordinaryDialogView, R.id.fl_close);
        btnLogin = (Button) ButterKnife.findById(ordinaryDialogView, R.id.btn_login);
        flClose.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    /**
     * Serves both the bound search and back views and the prompt's close and login buttons. Any
     * other id falls through and does nothing.
     */
    @OnClick({R.id.fl_search, R.id.tv_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_search:
                HomeSearchActivity.startActivity(this);
                break;
            case R.id.tv_left:  //关闭当前界面
                finish();
                break;
            case R.id.fl_close:  //关闭dialog
                dismissMainDialog();
                break;
            case R.id.btn_login: //跳转到登陆界面
                // The prompt is dismissed before the login screen opens, so it is not still
                // showing when the user returns.
                dismissMainDialog();
                LoginSelectorActivity.startActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white_b;
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses topView as the title bar for the immersive status bar, with the same colour that
        // getStatusBarColor returns.
        mImmersionBar
                .titleBar(topView)
                .statusBarColor(R.color.white_b)
                .init();
    }


    @Override
    public int getLayoutId() {
        // Every id that is bound or handled here, apart from the prompt's buttons, must exist in
        // this layout.
        return R.layout.fragment_classification;
    }
}
