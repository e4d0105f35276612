/*
 * Form for adding a new delivery address or editing an existing one. startActivity passes TYPE,
 * plus BEAN when editing. initView reads them back and fills the title and fields only for
 * EDIT_TYPE with a bean. The save button gathers the trimmed fields and lets the presenter check
 * them, then calls either addressUpdate with the bean's id or addressSave. The presenter reports
 * success through editCorrect, which closes the page.
 */
package com.branemex.heyi.ui.shoppingcart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.AddressBean;
import com.branemex.heyi.ui.shoppingcart.contract.EditAndAddReceivingAddressContract;
import com.branemex.heyi.ui.shoppingcart.model.EditAndAddReceivingAddressModel;
import com.branemex.heyi.ui.shoppingcart.presenter.EditAndAddReceivingAddressPresenter;

/**
 * 新增 / 编辑收货地址
 */
public class EditAndAddReceivingAddressActivity extends BaseActivity<EditAndAddReceivingAddressPresenter, EditAndAddReceivingAddressModel>
        implements EditAndAddReceivingAddressContract.View, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_province)
    EditText etProvince;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_county)
    EditText etCounty;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;

    /**
     * Mode values carried in the TYPE extra.
     */
    public final static int ADD_TYPE = 1;
    public final static int EDIT_TYPE = 2;

    private int type = ADD_TYPE;
    /**
     * The address being edited; null in add mode or when BEAN was not passed.
     */
    private AddressBean.ListBean bean;

    /**
     * @param type 1:新增 2:编辑
     * @param bean 编辑的地址，新增时为 null
     */
    public static void startActivity(Activity activity, int type, AddressBean.ListBean bean) {
        Intent intent = new Intent(activity, EditAndAddReceivingAddressActivity.class);
        intent.putExtra("TYPE", type);
        // BEAN is put only when given; getSerializableExtra then returns null and initView treats
        // the page as add mode.
        if (bean != null) {
            intent.putExtra("BEAN", bean);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_and_add_receiving_address;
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
        // A missing TYPE defaults to add mode.
        type = getIntent().getIntExtra("TYPE", ADD_TYPE);
        bean = (AddressBean.ListBean) getIntent().getSerializableExtra("BEAN");
        titlebar.setListener(this);
        // An EDIT_TYPE launch without a bean falls into the add branch, so the form stays empty
        // and saving creates a new address.
        if (type == EDIT_TYPE && bean != null) {
            titlebar.getCenterTextView().setText("编辑收货地址");
            etName.setText(bean.getName());
            etPhone.setText(bean.getMobile());
            etProvince.setText(bean.getProvince());
            etCity.setText(bean.getCity());
            etCounty.setText(bean.getRegion());
            etDetail.setText(bean.getDetailed_address());
            // is_choice 1 ticks the default box; any other value leaves it unchecked.
            cbDefault.setChecked(bean.getIs_choice() == 1);
        } else {
            titlebar.getCenterTextView().setText("新增收货地址");
        }
    }

    @OnClick(R.id.btn_save)
    public void onClick(View view) {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String province = etProvince.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        String county = etCounty.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        // The presenter decides validity; if it returns false, the click ends here and no request
        // is sent.
        if (!mPresenter.inspectData(name, phone, province, city, county, detail)) {
            return;
        }
        // Sent as 1 when checked and 0 otherwise, the same encoding as is_choice read in initView.
        int isDefault = cbDefault.isChecked() ? 1 : 0;
        // Same test as initView, so the title shown and the request sent always match, e.g.
        // EDIT_TYPE with a null bean shows the add title and calls addressSave.
        if (type == EDIT_TYPE && bean != null) {
            mPresenter.addressUpdate(bean.getId(), name, phone, province, city, county, detail, isDefault);
        } else {
            mPresenter.addressSave(name, phone, province, city, county, detail, isDefault);
        }
    }

    @Override
    public void editCorrect() {
        doFinish();
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Title-bar action 2 closes the page; every other action is ignored.
        if (action == 2) {
            doFinish();
        }
    }
}
