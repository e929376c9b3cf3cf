/*
 * Shows one web page full screen: onCreate makes a WebView the whole content view and loads the
 * URL carried in the starting Intent's "link" extra.
 */
package com.app.dallyshopping;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Activitywebview extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Pages the link leads to stay in this WebView
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
