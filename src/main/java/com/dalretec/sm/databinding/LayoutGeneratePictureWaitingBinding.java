/*
 * Binds the layout_generate_picture_waiting view tree, a ConstraintLayout root with a loading
 * image, a progress bar and a title text, to typed fields. The one-argument inflate passes a null
 * parent and no attach to the three-argument one, which inflates, optionally adds the view to
 * parent and hands the root to bind. bind looks the three children up in a fixed order and builds
 * the binding only when all are found.
 */
package com.dalretec.sm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalretec.sm.R;

public final class LayoutGeneratePictureWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  private LayoutGeneratePictureWaitingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoading, @NonNull ProgressBar progressBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeneratePictureWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeneratePictureWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_generate_picture_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeneratePictureWaitingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left it still holds
    // the id not found; with ivLoading and progressBar present but titleText absent, the exception
    // names the titleText resource.
    int id;
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The view passed to bind must be the layout's ConstraintLayout root, or this cast throws a
      // ClassCastException.
      return new LayoutGeneratePictureWaitingBinding((ConstraintLayout) rootView, ivLoading, progressBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
