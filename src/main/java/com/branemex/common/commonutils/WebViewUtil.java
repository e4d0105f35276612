/*
 * Sets up a WebView and loads an HTML fragment wrapped in a full page.
 */
package com.branemex.common.commonutils;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtil {

    public static void setWebViewSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A wide viewport with overview mode fits wide pages to the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * 加载一段 HTML 正文，图片按控件宽度缩放
     */
    public static void loadHtml(String html, WebView webView) {
        // The viewport tag and the image rule shrink large images to the view's width; null html
        // gives an empty body.
        String data = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        // With no base URL, relative links and image paths in the fragment do not resolve.
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }
}
