/*
 * Shows a page of HTML that the caller passes in, under a title picked from a small set of page
 * codes. startActivity puts the HTML and the code into the intent extras "CONTENT" and "INTO".
 * initView reads both extras back, takes the title bar's center text view and calls initData.
 * initData sets the title for the code and loads the HTML into the WebView. The title bar's back
 * action finishes the screen.
 */
package com.branemex.heyi.ui.shoppingcart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.WebViewUtil;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

/**
 * Describe:
 * 运费规则
 * 关于我们
 */

public class RichTextActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.webView)
    WebView webView;

    private TextView tvTitlebar;


    /**
     * Replaced in initView by the "CONTENT" extra, which Android returns as null when the extra is
     * absent.
     */
    private String content = "";
    /**
     * Also serves as the default for the "INTO" extra, so a missing code stays -1 and matches no
     * title case.
     */
    private int into = -1;

    /**
     * Page codes passed as into. Each one selects a title string in initData; any other value
     * leaves the title bar text as the layout set it.
     */
    public static final int FREIGHT_RULES = 1;
    public static final int ABOUT_US = 2;
    public static final int SIGN_IN_RULES = 3;
    public static final int INTEGRAL_RULE = 4;
    public static final int COMMON_PROBLEM = 5;
    public static final int TERMS_OF_AGREEMENT = 6;


    /**
     * The extra keys written here must match the ones initView reads.
     */
    public static void startActivity(Activity activity, String content, int into) {
        Intent intent = new Intent(activity, RichTextActivity.class);
        intent.putExtra("CONTENT", content);
        intent.putExtra("INTO", into);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rich_text;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Registers topView as the title bar view with the base class's immersion bar before
        // initializing it.
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        content = getIntent().getStringExtra("CONTENT");
        into = getIntent().getIntExtra("INTO", into);
        // Must be fetched before initData, which writes the title into it.
        tvTitlebar = titlebar.getCenterTextView();
        initData();
    }

    private void initData() {
        // There is no default branch. For example, into = -1 sets no title, but the HTML is still
        // loaded below.
        switch (into) {
            case FREIGHT_RULES:
                tvTitlebar.setText(mContext.getString(R.string.freight_rules));
                break;
            case ABOUT_US:
                tvTitlebar.setText(mContext.getString(R.string.about_us));
                break;
            case SIGN_IN_RULES:
                tvTitlebar.setText(mContext.getString(R.string.sign_in_rules));
                break;
            case INTEGRAL_RULE:
                tvTitlebar.setText(mContext.getString(R.string.integral_rule));
                break;
            case COMMON_PROBLEM:
                tvTitlebar.setText(mContext.getString(R.string.common_problem));
                break;
            case TERMS_OF_AGREEMENT:
                tvTitlebar.setText(mContext.getString(R.string.terms_of_agreement));
                break;
        }
        // WebView settings are applied before loading so that they take effect for this content.
        if (webView != null) {
            WebViewUtil.setWebViewSetting(webView);
            WebViewUtil.loadHtml(content, webView);
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // 2: 左侧返回按钮
        if (action == 2) {
            doFinish();
        }
    }
}
