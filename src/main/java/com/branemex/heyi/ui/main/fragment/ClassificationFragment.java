/*
 * Fragment for a category screen with a vertical list and a search entry. It wires its
 * ClassificationPresenter and model together. It prepares a login prompt layout whose close and
 * login buttons both call dismissMainDialog, and calls refreshInitDialog on its first resume.
 * Clicking tv_left finishes the host activity, and clicking fl_search opens the search screen.
 */
package com.branemex.heyi.ui.main.fragment;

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

public class ClassificationFragment extends BaseFragment<ClassificationPresenter, ClassificationModel> implements ClassificationContract.View, View.OnClickListener {
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.top_view)
    View topView;

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set right after the call, so refreshInitDialog runs on the first onResume
        // only and later resumes of the same instance skip it.
        if (!isDialogFist) {
            refreshInitDialog();
            isDialogFist = true;
        }
    }

    /**
     * Plain instance state that is not saved, so a recreated fragment starts at false again and
     * calls refreshInitDialog once more.
     */
    private boolean isDialogFist = false;

    @Override
    public void initPresenter() {
        // Passes this fragment as the View and the base fragment's mModel to the presenter;
        // presenter calls that reach the view depend on this having run.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // A RecyclerView lays out no items without a layout manager; LinearLayoutManager defaults
        // to a vertical list.
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        initDialog();
    }

    private View ordinaryDialogView;
    private FrameLayout flClose;
    private Button btnLogin;

    private void initDialog() {

        // Inflated with no parent, so this view is standalone; its buttons are not in the fragment
        // layout, which is why listeners are set by hand rather than through @OnClick.
        ordinaryDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_login_layout, null);
        flClose = (FrameLayout) ButterKnife.findById(ordinaryDialogView, R.id.fl_close);
        btnLogin = (Button) ButterKnife.findById(ordinaryDialogView, R.id.btn_login);
        flClose.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

    }

    @OnClick({R.id.tv_left, R.id.fl_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                getActivity().finish();
                break;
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
        // Matches the statusBarColor set in initImmersionBar, so change both together to keep them
        // consistent.
        return R.color.white_b;
    }
}
