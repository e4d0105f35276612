/*
 * Shows and edits the signed-in user's profile: avatar, phone, nickname, sex and birthday.
 * initData reads the starting values from the MyUserBean singleton. initDialog inflates three
 * dialog views once, and showMainDialog shows them. This activity is the click listener for both
 * the page rows and the dialog controls. Each confirmed edit goes to the presenter's update with a
 * numeric field code, and is then written to the label and back into MyUserBean so the cached
 * profile matches the screen. Phone changes go to ModifyPhoneNumberActivity, and avatar images
 * come back through onActivityResult.
 */
package com.branemex.heyi.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.pickers.picker.DatePicker;
import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.RCImageView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.MyUserBean;
import com.branemex.heyi.ui.my.contract.PersonalInformationContract;
import com.branemex.heyi.ui.my.model.PersonalInformationModel;
import com.branemex.heyi.ui.my.presenter.PersonalInformationPresenter;
import com.branemex.heyi.utils.MyUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 个人信息页面
 */
public class PersonalInformationActivity extends BaseActivity<PersonalInformationPresenter, PersonalInformationModel> implements
        PersonalInformationContract.View, CommonTitleBar.OnTitleBarListener, View.OnClickListener {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_head_portrait)
    RCImageView ivHeadPortrait;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    TextView tvHeadPortraitAlbum;
    TextView tvHeadPortraitCamera;
    TextView tvHeadPortraitCancel;
    FrameLayout flSexDialogMale;
    ImageView ivSexDialogMale;
    FrameLayout flSexDialogFemale;
    ImageView ivSexDialogFemale;
    Button btnSexDialogBottomLeft;
    Button btnSexDialogBottomRight;
    EditText etSetNicknameNickname;
    Button btnSetNicknameBottomLeft;
    Button btnSetNicknameBottomRight;

    /**
     * Each dialog view is inflated once and reused every time its dialog is shown, so state set in
     * it, such as a selection or typed text, carries over to the next opening.
     */
    private View headPortraitDialogView;
    private View sexDialogView;
    private View setNicknameDialogView;
    /**
     * Guards refreshInitDialog so it runs on the first onResume only, not on every return to the
     * page.
     */
    private boolean isDialogFist = false;//true弹框初始化

    /**
     * Local path of the last avatar image picked; it stays empty until a pick returns.
     */
    private String iconUrl = "";

    /**
     * These request codes are passed to startActivityForResult so onActivityResult can tell album
     * picks (0) from camera picks (1).
     */
    private final int IMAGE_PICKER = 0;//本地选取图片
    private final int REQUEST_CODE_SELECT = 1;//相机选取图片

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, PersonalInformationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(topView).keyboardEnable(false).init();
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
    public int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The dialogs must be built before initData or any click, because onClick and the show helpers
     * use the inflated views and their children.
     */
    @Override
    public void initView() {
        titlebar.setListener(this);
        //初始化弹框1.获取view;2.获取里面控件;3.设置弹框控件点击事件
        initDialog();
        //初始化用户信息
        initData();
    }

    /**
     * 初始化弹框1.获取view;2.获取里面控件;3.设置弹框控件点击事件
     */
    private void initDialog() {
        //获取view
        headPortraitDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_head_portrait_layout, null);
        sexDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_sex_dialog_layout, null);
        setNicknameDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_nickname_layout, null);

        //获取里面控件
        tvHeadPortraitAlbum = ButterKnife.findById(headPortraitDialogView, R.id.tv_head_portrait_album);
        tvHeadPortraitCamera = ButterKnife.findById(headPortraitDialogView, R.id.tv_head_portrait_camera);
        tvHeadPortraitCancel = ButterKnife.findById(headPortraitDialogView, R.id.tv_head_portrait_cancel);

        flSexDialogMale = ButterKnife.findById(sexDialogView, R.id.fl_sex_dialog_male);
        ivSexDialogMale = ButterKnife.findById(sexDialogView, R.id.iv_sex_dialog_male);
        flSexDialogFemale = ButterKnife.findById(sexDialogView, R.id.fl_sex_dialog_female);
        ivSexDialogFemale = ButterKnife.findById(sexDialogView, R.id.iv_sex_dialog_female);
        btnSexDialogBottomLeft = ButterKnife.findById(sexDialogView, R.id.btn_sex_dialog_bottom_left);
        btnSexDialogBottomRight = ButterKnife.findById(sexDialogView, R.id.btn_sex_dialog_bottom_right);

        etSetNicknameNickname = ButterKnife.findById(setNicknameDialogView, R.id.et_set_nickname_nickname);
        btnSetNicknameBottomLeft = ButterKnife.findById(setNicknameDialogView, R.id.btn_set_nickname_bottom_left);
        btnSetNicknameBottomRight = ButterKnife.findById(setNicknameDialogView, R.id.btn_set_nickname_bottom_right);

        //3.设置弹框控件点击事件
        tvHeadPortraitAlbum.setOnClickListener(this);
        tvHeadPortraitCamera.setOnClickListener(this);
        tvHeadPortraitCancel.setOnClickListener(this);
        // The same listener serves the dialog controls and the page rows; onClick tells them apart
        // by view id.
        flSexDialogMale.setOnClickListener(this);
        flSexDialogFemale.setOnClickListener(this);
        btnSexDialogBottomLeft.setOnClickListener(this);
        btnSexDialogBottomRight.setOnClickListener(this);
        btnSetNicknameBottomLeft.setOnClickListener(this);
        btnSetNicknameBottomRight.setOnClickListener(this);
    }

    /**
     * 弹框显示头像：相册、照相
     */
    private void showHeadPortraitDialog() {
        showMainDialog(headPortraitDialogView);
    }

    /**
     * 弹框显示性别：男、女
     */
    private void showSexDialog() {
        showMainDialog(sexDialogView);
    }

    /**
     * 弹框显示设置昵称
     */
    private void showSetNicknamePortraitDialog() {
        showMainDialog(setNicknameDialogView);
    }

    private void initData() {
        // The stored head value is passed through MyUtils.splicingImage before loading, and the
        // placeholder shows while the image loads.
        Glide.with(mContext)
                .load(MyUtils.splicingImage(MyUserBean.getInstance().getUserExtend().getHead()))
                .placeholder(R.mipmap.icon_mine_empty)
                .into(ivHeadPortrait);
        // An empty value leaves the layout's default label text in place instead of clearing it.
        if (!StringUtils.isEmpty(MyUserBean.getInstance().getUsername())) {
            tvPhone.setText(MyUserBean.getInstance().getUsername());
        }
        if (!StringUtils.isEmpty(MyUserBean.getInstance().getUserExtend().getNick())) {
            tvNickname.setText(MyUserBean.getInstance().getUserExtend().getNick());
        }
        // Sex is coded 1 for male and 2 for female; any other value, for example 0, shows as
        // unselected.
        if (MyUserBean.getInstance().getUserExtend().getSex() == 1) {
            tvSex.setText(R.string.male);
        } else if (MyUserBean.getInstance().getUserExtend().getSex() == 2) {
            tvSex.setText(R.string.female);
        } else {
            tvSex.setText(R.string.unselected);
        }
        if (!StringUtils.isEmpty(MyUserBean.getInstance().getUserExtend().getBirthday())) {
            tvBirthday.setText(MyUserBean.getInstance().getUserExtend().getBirthday());
        }
    }

    @OnClick({R.id.iv_head_portrait, R.id.ll_phone, R.id.ll_nickname, R.id.ll_sex, R.id.ll_birthday})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_portrait:
                showHeadPortraitDialog();
                break;
            case R.id.ll_phone:
                ModifyPhoneNumberActivity.startActivity(PersonalInformationActivity.this);
                break;
            case R.id.ll_nickname:
                showSetNicknamePortraitDialog();
                break;
            case R.id.ll_sex:
                showSexDialog();
                break;
            case R.id.ll_birthday:
                // A new picker is built on each tap, so it always opens at the fixed default
                // selection rather than at the saved birthday.
                DatePicker picker = new DatePicker(this);
                picker.setCanLoop(true);//不禁用循环
                picker.setWheelModeEnable(true);
                picker.setTopPadding(15);
                picker.setRangeStart(1900, 9, 1);//年月日
                picker.setRangeEnd(2111, 1, 11);//年月日
                picker.setSelectedItem(2010, 1, 1);//年月日
                picker.setSelectedTextColor(ContextCompat.getColor(mContext, R.color.text_red));//选中项字体颜色
                picker.setWeightEnable(true);
                picker.setLineColor(0xff000000);//线颜色
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The parts are joined with hyphens in year-month-day order, exactly as
                        // the picker supplies them; the same string is shown, sent with field code
                        // 4, and cached.
                        String date = year + "-" + month + "-" + day;
                        tvBirthday.setText(date);
                        mPresenter.update(4, date);
                        MyUserBean.getInstance().getUserExtend().setBirthday(date);
                    }
                });
                picker.show();
                break;
            case R.id.tv_head_portrait_album://相册
                dismissMainDialog();
                Intent intent = new Intent(PersonalInformationActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
                break;
            case R.id.tv_head_portrait_camera://照相
                dismissMainDialog();
                Intent intentPhoto = new Intent(PersonalInformationActivity.this, ImageGridActivity.class);
                // The TAKE extra asks the image grid to start with the camera; both paths return
                // through onActivityResult, told apart by their request codes.
                intentPhoto.putExtra("TAKE", true);// 设置开启照相
                startActivityForResult(intentPhoto, REQUEST_CODE_SELECT);
                break;
            // Cancel only closes the dialog; nothing is sent or cached, but the reused dialog view
            // keeps its selection or typed text.
            case R.id.tv_head_portrait_cancel://取消
            case R.id.btn_sex_dialog_bottom_left://取消
            case R.id.btn_set_nickname_bottom_left://取消
                dismissMainDialog();
                break;
            case R.id.fl_sex_dialog_male://男
                // The two image views act as a radio pair: selecting one clears the other, and the
                // confirm button reads these selected flags.
                ivSexDialogMale.setSelected(true);
                ivSexDialogFemale.setSelected(false);
                break;
            case R.id.fl_sex_dialog_female://女
                ivSexDialogMale.setSelected(false);
                ivSexDialogFemale.setSelected(true);
                break;
            case R.id.btn_sex_dialog_bottom_right://确认性别
                // Field code 3 carries the sex as "1" or "2", the same codes initData reads; if
                // neither is selected, the dialog stays open and a toast asks for a choice.
                if (ivSexDialogMale.isSelected()) {
                    mPresenter.update(3, "1");
                    tvSex.setText(R.string.male);
                    MyUserBean.getInstance().getUserExtend().setSex(1);
                    dismissMainDialog();
                } else if (ivSexDialogFemale.isSelected()) {
                    mPresenter.update(3, "2");
                    tvSex.setText(R.string.female);
                    MyUserBean.getInstance().getUserExtend().setSex(2);
                    dismissMainDialog();
                } else {
                    showShortToast(R.string.please_unselected);
                }
                break;
            case R.id.btn_set_nickname_bottom_right://确认昵称
                // The nickname is trimmed before the check, so blank or whitespace-only input is
                // rejected with a toast; the trimmed text is sent with field code 2, shown and
                // cached.
                if (!StringUtils.isEmpty(etSetNicknameNickname.getText().toString().trim())) {
                    mPresenter.update(2, etSetNicknameNickname.getText().toString().trim());
                    tvNickname.setText(etSetNicknameNickname.getText().toString().trim());
                    MyUserBean.getInstance().getUserExtend().setNick(etSetNicknameNickname.getText().toString().trim());
                    dismissMainDialog();
                } else {
                    showShortToast(R.string.please_input_content);
                }
                break;
        }
    }

    /**
     * 接收相册或相机返回的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1004 is handled; any other result, including a cancelled pick,
        // leaves the avatar unchanged.
        if (resultCode == 1004) {
            // 本地相册
            if (data != null && requestCode == IMAGE_PICKER) {
                // Only the first selected item is used; a missing or empty list changes nothing.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    // Wrapping the path in File normalizes the string; a non-empty path is sent
                    // with field code 1, and Glide shows the local file at once without waiting
                    // for the update.
                    iconUrl = new File(images.get(0).path).getPath();
                    if (!StringUtils.isEmpty(iconUrl)) {
                        mPresenter.update(1, iconUrl);
                    }
                    Glide.with(PersonalInformationActivity.this).load(iconUrl).placeholder(R.mipmap.icon_mine_empty).into(ivHeadPortrait);
                }
            }
            // 相机
            else if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // Camera results are handled exactly like album picks.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    iconUrl = new File(images.get(0).path).getPath();
                    if (!StringUtils.isEmpty(iconUrl)) {
                        mPresenter.update(1, iconUrl);
                    }
                    Glide.with(PersonalInformationActivity.this).load(iconUrl).placeholder(R.mipmap.icon_mine_empty).into(ivHeadPortrait);
                }
            }
        }
    }

    @Override
    public void onClicked(View v, int viewType, String data) {
        // Only view type 2 from the title bar is acted on, finishing the page through doFinish;
        // other types are ignored.
        switch (viewType) {
            case 2:
                doFinish();
                break;
        }
    }

}
