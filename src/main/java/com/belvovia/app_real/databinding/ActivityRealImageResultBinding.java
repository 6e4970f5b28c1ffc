/*
 * Binds the image-result layout, activity_real_image_result. inflate creates the views, and bind
 * collects the title bar and the images LinearLayout into a holder whose fields are fixed once
 * built. Both views are required, so bind throws rather than return a partial binding.
 */
package com.belvovia.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvovia.app_real.R;
import com.belvovia.common.ui.base.TopTitleBar;

public final class ActivityRealImageResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopTitleBar titleBar;

  @NonNull
  public final LinearLayout images;

  private ActivityRealImageResultBinding(@NonNull LinearLayout rootView, @NonNull TopTitleBar titleBar, @NonNull LinearLayout images) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.images = images;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealImageResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it shape the root's layout parameters. The addView
    // below then attaches the root only when asked.
    View root = inflater.inflate(R.layout.activity_real_image_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealImageResultBinding bind(@NonNull View rootView) {
    // Example: a root with a titleBar child but no images child leaves id at R.id.images when the
    // block breaks, so the thrown message names images. The final cast also requires the root
    // itself to be a LinearLayout.
    int id;
    missingId: {
      id = R.id.titleBar;
      TopTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.images;
      LinearLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      return new ActivityRealImageResultBinding((LinearLayout) rootView, titleBar, images);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
