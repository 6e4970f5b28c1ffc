// Stand-in for the lhl data-binding library: binds a page's views to its model through view tags
// such as "text=goldNum;click=1" (attribute=public field of the model, click takes a position).
package com.lhl.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lhl.databinding.widget.WebView;

public class BindData {

    public interface OnClickListener {
        void onClick(int position);
    }

    private final View root;
    private Object pending;

    public BindData(View root) {
        this.root = root;
    }

    public ViewBinding getBinding() {
        return () -> root;
    }

    public static void bindSrc(ImageView view, int res) {
        view.setImageResource(res);
    }

    /** Binds once the binding step is over (executePendingBindings), so values set after this call show. */
    public void bind(Object model) {
        pending = model;
    }

    public void executePendingBindings() {
        if (pending != null) bind(root, pending);
        pending = null;
    }

    private static void bind(View view, Object model) {
        if (view.getTag() instanceof String) {
            for (String pair : ((String) view.getTag()).split(";")) {
                String[] kv = pair.split("=");
                if (kv.length == 2) bindAttr(view, kv[0].trim(), kv[1].trim(), model);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) bind(group.getChildAt(i), model);
        }
    }

    private static void bindAttr(View view, String attr, String name, Object model) {
        if (attr.equals("click")) {
            if (model instanceof OnClickListener) {
                int position = Integer.parseInt(name);
                view.setOnClickListener(v -> ((OnClickListener) model).onClick(position));
            }
            return;
        }
        Object field;
        try {
            field = model.getClass().getField(name).get(model);
        } catch (ReflectiveOperationException e) {
            return;
        }
        if (field instanceof Observable) {
            Observable observable = (Observable) field;
            observable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    apply(view, attr, valueOf(sender));
                }
            });
            apply(view, attr, valueOf(observable));
        } else {
            apply(view, attr, field);
        }
    }

    private static Object valueOf(Observable observable) {
        if (observable instanceof ObservableField) return ((ObservableField<?>) observable).get();
        if (observable instanceof ObservableInt) return ((ObservableInt) observable).get();
        if (observable instanceof ObservableBoolean) return ((ObservableBoolean) observable).get();
        return null;
    }

    private static void apply(View view, String attr, Object value) {
        if (attr.startsWith("sel")) {
            view.setSelected(String.valueOf(value).equals(attr.substring(3)));
        } else if (attr.equals("text")) {
            ((TextView) view).setText(value == null ? "" : String.valueOf(value));
        } else if (attr.equals("visible")) {
            view.setVisibility((Integer) value);
        } else if (attr.equals("show")) {
            view.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
        } else if (attr.equals("enabled")) {
            view.setEnabled(Boolean.TRUE.equals(value));
        } else if (attr.equals("adapter")) {
            ((RecyclerView) view).setAdapter((RecyclerView.Adapter<?>) value);
        } else if (attr.equals("client")) {
            ((android.webkit.WebView) view).setWebViewClient((android.webkit.WebViewClient) value);
        } else if (attr.equals("js")) {
            ((WebView) view).setJsListener((WebView.JsListener) value);
        } else if (attr.equals("url") && value != null) {
            ((android.webkit.WebView) view).loadUrl(String.valueOf(value));
        }
    }
}
