/*
 * Shows an about page: a logo image and an HTML-formatted description, both read from the shared
 * MyBasicGetBean instance when initView runs. initPresenter is empty, so no presenter supplies
 * data and nothing is requested here. The activity is its own title bar listener and closes itself
 * when the bar reports action 2.
 */
package com.branemex.heyi.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.MyBasicGetBean;
import com.branemex.heyi.utils.MyUtils;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Registers topView with the base class's immersion bar as its title bar view, then
        // applies the setting with init.
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        //基础设置：公司图标和关于我们
        Glide.with(mContext).load(MyUtils.splicingImage(MyBasicGetBean.getInstance().getLogo())).placeholder(R.mipmap.rectangle).into(ivImage);
        // The about text is parsed as HTML, so any tags in it become styling instead of literal
        // characters.
        tvContent.setText(Html.fromHtml(MyBasicGetBean.getInstance().getAbout_us()));
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 from the title bar finishes the screen; any other action value is ignored.
        if (action == 2)
            doFinish();
    }
}
