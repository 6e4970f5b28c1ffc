/*
 * Binds the text-result layout, activity_real_text_result. inflate builds it, and bind checks five
 * required children, one ImageView and four TextViews, before building the holder. The holder only
 * keeps references to these views; setting their text or click handlers is left to whatever code
 * uses the binding.
 */
package com.belvovia.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvovia.app_real.R;

public final class ActivityRealTextResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoHome;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvToCamera;

  @NonNull
  public final TextView tvSave;

  private ActivityRealTextResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoHome, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvToCamera, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivGoHome = ivGoHome;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvToCamera = tvToCamera;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealTextResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, for callers that add the
    // root somewhere themselves, such as through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTextResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_text_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTextResultBinding bind(@NonNull View rootView) {
    // The lookups run in the order ivGoHome, tvTitle, tvContent, tvToCamera, tvSave and stop at
    // the first miss. Example: a layout lacking both tvContent and tvSave reports only tvContent,
    // because tvSave is never searched.
    int id;
    missingId: {
      id = R.id.ivGoHome;
      ImageView ivGoHome = ViewBindings.findChildViewById(rootView, id);
      if (ivGoHome == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvToCamera;
      TextView tvToCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvToCamera == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. A root that is not a LinearLayout fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivityRealTextResultBinding((LinearLayout) rootView, ivGoHome, tvTitle, tvContent, tvToCamera, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
