/*
 * Sign-in calendar screen. initView hands a seven-column grid to the presenter, and the presenter
 * reports back through setData and setAttendance. These fill in the consecutive-day count, the
 * points and the month, and switch the sign-in button on or off. Pressing the button asks the
 * presenter to save a sign-in through signUserSave. In the shown code the button's state changes
 * only inside setAttendance, so it stays as it is until the presenter calls back.
 */
package com.branemex.heyi.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.my.contract.AttendanceContract;
import com.branemex.heyi.ui.my.model.AttendanceModel;
import com.branemex.heyi.ui.my.presenter.AttendancePresenter;

/**
 * 签到
 */
public class AttendanceActivity extends BaseActivity<AttendancePresenter, AttendanceModel> implements AttendanceContract.View, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.rv_attendance)
    MyRecyclerView rvAttendance;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AttendanceActivity.class));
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
        return R.layout.activity_attendance;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so it can later call setData and
        // setAttendance on this activity.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        //按星期排列，一行7天
        rvAttendance.setLayoutManager(new GridLayoutManager(mContext, 7));
        // The presenter receives the recycler view itself, so filling the calendar cells is left
        // entirely to it.
        mPresenter.init(rvAttendance);
    }

    @OnClick(R.id.btn_sign_in)
    public void onClick(View view) {
        mPresenter.signUserSave();
    }

    /**
     * @param signedToday 今天是否已签到
     * @param days        连续签到天数
     * @param integral    积分
     * @param month       年月 yyyy-MM
     */
    @Override
    public void setData(boolean signedToday, int days, int integral, String month) {
        tvDays.setText(String.valueOf(days));
        tvIntegral.setText(String.valueOf(integral));
        tvMonth.setText(month);
        // Reuses setAttendance so the button follows the same signed or unsigned rule as a
        // standalone update.
        setAttendance(signedToday);
    }

    @Override
    public void setAttendance(boolean isAttendance) {
        // The button is disabled once signed, so it cannot send a second sign-in. For example,
        // setAttendance(true) gives a disabled button labelled 已签到, and false gives an enabled one
        // labelled 签到.
        btnSignIn.setEnabled(!isAttendance);
        btnSignIn.setText(isAttendance ? "已签到" : "签到");
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 from the title bar closes the screen; other values are ignored.
        if (action == 2)
            doFinish();
    }
}
