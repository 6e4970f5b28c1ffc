/*
 * Keeps a fixed name-to-task map filled in the constructor; jsLoad looks the name up and hands the
 * task this fragment and the arguments. The params callback is registered only between
 * onCreateView and onDestroyView, the same span in which the WebView it writes to exists.
 */
package com.jalrabex.task.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lhl.databinding.widget.WebView;

import app.task.TaskUtils;
import task.GoldRewardTask;
import task.HeaderBinding;
import task.InterstitialTask;
import task.VideoRewardTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the task page and runs the tasks it asks for; results set on params go back to the
 * page's onTaskResult.
 */
public class TaskMainFragment extends Fragment implements WebView.JsListener {

    public float ecpm;
    public ObservableField<List<String>> params = new ObservableField<>();

    private final Map<String, HeaderBinding> tasks = new HashMap<>();
    private WebView webView;

    private final Observable.OnPropertyChangedCallback paramsCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // A change after onDestroyView, when webView is null, is dropped rather than sent.
            if (webView != null) {
                // params.get() is serialised as a JSON array, so a list of "a" and "b" calls
                // onTaskResult(["a","b"]), and a null list calls onTaskResult(null).
                webView.evaluateJavascript("onTaskResult(" + new Gson().toJson(params.get()) + ")", null);
            }
        }
    };

    public TaskMainFragment() {
        tasks.put("goldReward", new GoldRewardTask());
        tasks.put("interstitial", new InterstitialTask());
        tasks.put("videoReward", new VideoRewardTask());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.setJsListener(this);
        webView.setWebViewClient(new WebView.DefWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                // URLs starting with "activity" leave the WebView as an ACTION_VIEW intent; all
                // others load as the base client decides.
                if (url.startsWith("activity")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Added here and removed in onDestroyView, so a recreated view does not register the
        // callback twice.
        params.addOnPropertyChangedCallback(paramsCallback);
        webView.loadUrl(TaskUtils.getTaskUrl(getContext()));
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        params.removeOnPropertyChangedCallback(paramsCallback);
        // Dropping the reference stops the fragment from holding a destroyed view and makes the
        // callback's null check skip sending.
        webView = null;
    }

    @Override
    public void jsLoad(String jsStr, String... arg) {
        HeaderBinding task = tasks.get(jsStr);
        // Names with no registered task are ignored.
        if (task != null) {
            task.execute(this, arg);
        }
    }
}
