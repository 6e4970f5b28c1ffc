package com.dalretec.sm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvovia.common.ui.base.TopTitleBar;
import com.dalretec.sm.R;

public final class ActivityIndividuationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndividuation;

  @NonNull
  public final TopTitleBar titleBar;

  private ActivityIndividuationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIndividuation, @NonNull TopTitleBar titleBar) {
    this.rootView = rootView;
    this.ivIndividuation = ivIndividuation;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndividuationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndividuationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_individuation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndividuationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIndividuation;
      ImageView ivIndividuation = ViewBindings.findChildViewById(rootView, id);
      if (ivIndividuation == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TopTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityIndividuationBinding((LinearLayout) rootView, ivIndividuation, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
