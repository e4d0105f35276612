/*
 * Shows one web page. star puts the URL into the intent under "URL", and initView reads it back,
 * configures the WebView and loads it. The title bar's action 2 closes the screen.
 */
package com.branemex.heyi.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.WebViewUtil;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

/**
 * 网页：打开 URL 指向的页面（横幅、广告、通知的链接）
 */
public class WebViewActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Replaced in initView by the intent extra, which is null if the activity was started without
     * it.
     */
    private String url = "";

    /**
     * Keeps the extra key in one place; initView reads the same "URL" key back.
     */
    public static void star(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lets the immersion bar offset topView by the status bar height.
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        url = getIntent().getStringExtra("URL");
        WebViewUtil.setWebViewSetting(webView);
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Other actions from the title bar are ignored.
        if (action == 2) {
            doFinish();
        }
    }
}
