/*
 * Fragment for a category screen with a vertical list and a search entry. It wires its
 * ClassificationPresenter and model, hides tv_left, and hands the list and the host activity to
 * the presenter's init. It prepares a login prompt layout whose close and login buttons call
 * dismissMainDialog, and calls refreshInitDialog on its first resume. Clicking fl_search opens the
 * search screen.
 */
package com.branemex.heyi.ui.main.fragment;

import android.support.v7.app.AppCompatActivity;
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

import com.branemex.common.base.BaseFragment;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.home.activity.HomeSearchActivity;
import com.branemex.heyi.ui.main.contract.ClassificationContract;
import com.branemex.heyi.ui.main.model.ClassificationModel;
import com.branemex.heyi.ui.main.presenter.ClassificationPresenter;
import com.branemex.heyi.ui.signin.activity.LoginSelectorActivity;

public class ClassificationFragment1 extends BaseFragment<ClassificationPresenter, ClassificationModel> implements ClassificationContract.View, View.OnClickListener {
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.top_view)
    View topView;

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set right after the call, so refreshInitDialog runs only on the first
        // onResume of this instance.
        if (!isDialogFist) {
            refreshInitDialog();
            isDialogFist = true;
        }
    }

    /**
     * Not saved across recreation, so a new instance starts at false and calls refreshInitDialog
     * again.
     */
    private boolean isDialogFist = false;

    @Override
    public void initPresenter() {
        // Passes this fragment as the View and the base fragment's mModel to the presenter before
        // anything else uses it.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // INVISIBLE, not GONE, so tv_left still takes up its space in the layout.
        tvLeft.setVisibility(View.INVISIBLE);
        // Without a layout manager the RecyclerView shows no items; LinearLayoutManager defaults
        // to vertical.
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        initDialog();
        // Runs after the layout manager is set, passing rvLeft and the host cast to
        // AppCompatActivity; the cast throws ClassCastException if the host is any other kind of
        // activity.
        mPresenter.init(rvLeft, (AppCompatActivity) getActivity());
    }

    private View ordinaryDialogView;
    private FrameLayout flClose;
    private Button btnLogin;

    private void initDialog() {

        // Inflated with no parent; its buttons sit outside the bound layout, so their listeners
        // are set here by hand.
        ordinaryDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_login_layout, null);
        flClose = (FrameLayout) ButterKnife.findById(ordinaryDialogView, R.id.fl_close);
        btnLogin = (Button) ButterKnife.findById(ordinaryDialogView, R.id.btn_login);
        flClose.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

    }

    @OnClick({R.id.tv_left, R.id.fl_search})
    @Override
    public void onClick(View v) {
        // There is no tv_left case, so a click on that view falls through the switch and does
        // nothing; btn_login and fl_close arrive through the listeners set in initDialog.
        switch (v.getId()) {
            case R.id.fl_search:
                HomeSearchActivity.startActivity(getActivity());
                break;
            // dismissMainDialog is called before the login screen starts.
            case R.id.btn_login:
                dismissMainDialog();
                LoginSelectorActivity.startActivity(getActivity());
                break;
            case R.id.fl_close:
                dismissMainDialog();
                break;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classification;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(topView)  //解决状态栏和布局重叠问题，任选其一
                .statusBarColor(R.color.white_b)     //状态栏颜色，不写默认透明色
                .init();
    }

    @Override
    public int getCustomStatusBarColor() {
        // Matches the statusBarColor in initImmersionBar; keep the two the same.
        return R.color.white_b;
    }
}
