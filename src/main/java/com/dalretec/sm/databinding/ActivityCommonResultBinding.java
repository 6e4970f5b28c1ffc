package com.dalretec.sm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvovia.common.ui.base.TopTitleBar;
import com.dalretec.sm.R;

public final class ActivityCommonResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopTitleBar titleBar;

  @NonNull
  public final ImageView ivToCamera;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSavePhoto;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LayoutCommonResultBinding commonLayout;

  private ActivityCommonResultBinding(@NonNull ConstraintLayout rootView, @NonNull TopTitleBar titleBar, @NonNull ImageView ivToCamera, @NonNull ImageView ivSave, @NonNull ImageView ivSavePhoto, @NonNull ImageView logo, @NonNull LayoutCommonResultBinding commonLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivToCamera = ivToCamera;
    this.ivSave = ivSave;
    this.ivSavePhoto = ivSavePhoto;
    this.logo = logo;
    this.commonLayout = commonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      TopTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivToCamera;
      ImageView ivToCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivToCamera == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivSavePhoto;
      ImageView ivSavePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSavePhoto == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.commonLayout;
      View commonLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLayout == null) {
        break missingId;
      }
      LayoutCommonResultBinding binding_commonLayout = LayoutCommonResultBinding.bind(commonLayout);

      return new ActivityCommonResultBinding((ConstraintLayout) rootView, titleBar, ivToCamera, ivSave, ivSavePhoto, logo, binding_commonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
