/*
 * Shows a web page inside the app. toWebH5 checks the URL and starts this screen with the URL as
 * an extra. initView configures the WebView, routes link clicks by scheme, copies each page title
 * into the title bar and then loads the extra. Back steps through the page history before closing,
 * and onDestroy stops and frees the WebView.
 */
package com.fenlanex.zfand.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.utils.LogUtils;

/**
 * Web page screen: a title bar (the page title) and a WebView that loads the given URL.
 */
public class WebH5Activity extends BaseActivity {

    public static final String WEB_URL_KEY = "web_url_key";

    private WebView wvWebH5;

    /**
     * Opens the page from the application context, so callers need no Activity. An empty URL
     * opens nothing.
     */
    public static void toWebH5(String url) {
        if (TextUtils.isEmpty(url)) {
            LogUtils.logi("WebH5Activity: empty url");
            return;
        }
        Intent intent = new Intent(App.getAppContext(), WebH5Activity.class);
        intent.putExtra(WEB_URL_KEY, url);
        // The start comes from the application context, not an Activity, and Android requires a
        // new task for that case; without the flag startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_web_h5;
    }

    @Override
    public void initView() {
        wvWebH5 = findViewById(R.id.wvWebH5);
        WebSettings settings = wvWebH5.getSettings();
        // Pages that run scripts or use local storage need both of these switched on, otherwise
        // they render without their dynamic parts.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // http(s) links stay in this WebView; other schemes (app links) go to whatever handles them.
        wvWebH5.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself. A null URL is treated the
                // same way.
                if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    // Any failure, such as no app for the scheme, is only logged. The method still
                    // returns true, so the WebView never tries to load a scheme it cannot show.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    LogUtils.logi("WebH5Activity: no app for " + url);
                }
                return true;
            }
        });
        wvWebH5.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title view is looked up on each callback and may be absent. Empty titles are
                // skipped, so the last real title stays.
                TextView tvTitle = findViewById(R.id.tvTitleCenterTitle);
                if (tvTitle != null && !TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });

        String url = getIntent().getStringExtra(WEB_URL_KEY);
        LogUtils.logi("WebH5Activity url: " + url);
        // Without a URL extra the WebView stays blank and the screen can only be closed.
        if (!TextUtils.isEmpty(url)) {
            wvWebH5.loadUrl(url);
        }
    }

    @Override
    public void initToolBar() {
        // The bar starts with an empty title, which onReceivedTitle replaces once the page reports
        // one.
        setUpCommonBackTooblBar(true, "");
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first.
        if (wvWebH5 != null && wvWebH5.canGoBack()) {
            wvWebH5.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy. The field is then cleared
        // so that the null checks in onBackPressed skip the destroyed view.
        if (wvWebH5 != null) {
            wvWebH5.stopLoading();
            wvWebH5.destroy();
            wvWebH5 = null;
        }
        super.onDestroy();
    }
}
