/*
 * View binding for activity_real_big_image: a FrameLayout root holding the image view and the
 * close button, found by id and kept as fields. If either view is missing, bind throws a
 * NullPointerException naming the id that failed; the image view is checked first.
 */
package com.belvovia.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvovia.app_real.R;

public final class ActivityRealBigImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView btnClose;

  private ActivityRealBigImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent is given and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_big_image, parent, false);
    // The root is added to parent by hand only when asked, so a null parent is allowed only with
    // attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealBigImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a FrameLayout for the cast.
      return new ActivityRealBigImageBinding((FrameLayout) rootView, imageView, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
