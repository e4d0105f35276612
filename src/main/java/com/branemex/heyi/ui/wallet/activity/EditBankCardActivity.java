/*
 * Form for a bank card's holder, number, bank and sub-branch, opened in edit or add mode through
 * the "INTO" extra. The mode only changes the title and the label of the save button. There is no
 * presenter. Pressing the button only shows a toast.
 */
package com.branemex.heyi.ui.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

public class EditBankCardActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {
    /**
     * Mode that gives the edit title and the preservation button label.
     */
    public static final int EDIT = 1;
    /**
     * Mode used when ChooseBankCardActivity opens this screen to add a card.
     */
    public static final int ADD = 2;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.et_cardholder)
    EditText etCardholder;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_name_of_sub_branch)
    EditText etNameOfSubBranch;
    @BindView(R.id.btn_preservation)
    Button btnPreservation;
    private TextView centerTextView;
    /**
     * Stays -1 when no extra is given. Any value other than EDIT is shown as add mode.
     */
    private int into = -1;

    public static void startActivity(Activity activity, int into) {
        Intent intent = new Intent(activity, EditBankCardActivity.class);
        intent.putExtra("INTO", into);
        activity.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_bank_card;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Only EDIT gets the edit labels. ADD, a missing extra and any other value all fall into
        // the else branch.
        into = getIntent().getIntExtra("INTO", into);
        titlebar.setListener(this);
        centerTextView = titlebar.getCenterTextView();
        if (into == EDIT) {
            centerTextView.setText(mContext.getString(R.string.edit_bank_card));
            btnPreservation.setText(mContext.getString(R.string.preservation));
        } else {
            centerTextView.setText(mContext.getString(R.string.new_bank_card));
            btnPreservation.setText(mContext.getString(R.string.newly_added));
        }
    }

    @OnClick(R.id.btn_preservation)
    public void onClick(View view) {
        // Only the save button is bound to this method, so the switch has just one case.
        switch (view.getId()) {
            case R.id.btn_preservation:
                showShortToast("保存成功");
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String tag) {
        // Action code 2 closes the screen. Other title bar codes do nothing.
        if (action == 2)
            doFinish();
    }
}
