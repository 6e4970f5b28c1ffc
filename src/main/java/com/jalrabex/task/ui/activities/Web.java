/*
 * Hosts an in-app web page whose URL and title arrive as Intent extras built by startWebIntent.
 * initOthers copies the extras into bound fields and shows a loading dialog. The dialog is
 * dismissed when a page finishes loading or when the activity is destroyed. Links whose URL starts
 * with "activity" are handed to the system as ACTION_VIEW intents instead of loading in the
 * WebView. Any bound click closes the page.
 */
package com.jalrabex.task.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jalrabex.task.Manager;
import com.jalrabex.task.R;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.databinding.widget.WebView;
import com.lhl.databinding.widget.WebView.JsListener;

import binding.DataBindingIds;

public class Web extends BaseActivity implements BindData.OnClickListener {

    /**
     * Replaced in initOthers by the "title" extra; getStringExtra yields null when the extra is
     * missing.
     */
    public ObservableField<String> myTitle = new ObservableField<>("这是标题");
    public ObservableField<String> url = new ObservableField<>("");
    public ObservableBoolean showTitle = new ObservableBoolean(false);
    /**
     * The JavaScript listener ignores every call it receives.
     */
    public ObservableField<JsListener> jsListenerObservableField = new ObservableField<>(new JsListener() {
        @Override
        public void jsLoad(String jsStr, String... arg) {

        }
    });

    /**
     * Dismissed on the first onPageFinished or in onDestroy, whichever comes first; both check
     * isShowing so a second dismiss is skipped.
     */
    private Dialog webLoadingDialog;

    @Override
    public int layout() {
        return R.layout.task_activity_web;
    }


    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(DataBindingIds.viewModel, this);
    }

    @Override
    public void onClick(int position) {
        finish();
    }

    @Override
    public void initOthers() {
        super.initOthers();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Intent intent = getIntent();
        // Without an Intent there is no URL to show, so the page closes.
        if (intent == null) {
            finish();
            return;
        }
        url.set(intent.getStringExtra("url"));
        myTitle.set(intent.getStringExtra("title"));
        webLoadingDialog = Manager.getInstance().loadingDialog(this);
        webLoadingDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (webLoadingDialog != null && webLoadingDialog.isShowing()) {
            webLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The extra keys must match the "url" and "title" reads in initOthers.
     */
    public static Intent startWebIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, Web.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * Bound by the layout as the WebView's client, so its callbacks run for every page the view
     * loads.
     */
    public WebViewClient webChromeClient = new WebView.DefWebViewClient() {
        @Override
        public void onPageFinished(android.webkit.WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (webLoadingDialog != null && webLoadingDialog.isShowing()) {
                webLoadingDialog.dismiss();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
            // Returning true stops the WebView from loading the URL itself, after the system has
            // been asked to handle it.
            if (url.startsWith("activity")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    };
}
