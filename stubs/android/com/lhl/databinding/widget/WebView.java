// Stand-in for the lhl data-binding library's WebView: JavaScript on, and the page's calls to
// window.android.jsLoad(name, arg) handed to the JsListener on the main thread.
package com.lhl.databinding.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

public class WebView extends android.webkit.WebView {

    public interface JsListener {
        void jsLoad(String jsStr, String... arg);
    }

    public static class DefWebViewClient extends WebViewClient {
    }

    private JsListener jsListener;

    public WebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new DefWebViewClient());
        addJavascriptInterface(this, "android");
    }

    public void setJsListener(JsListener jsListener) {
        this.jsListener = jsListener;
    }

    @JavascriptInterface
    public void jsLoad(String jsStr, String arg) {
        post(() -> {
            if (jsListener != null) jsListener.jsLoad(jsStr, arg);
        });
    }
}
