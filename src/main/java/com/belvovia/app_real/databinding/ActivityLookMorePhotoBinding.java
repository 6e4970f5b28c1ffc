/*
 * View binding for activity_look_more_photo: it finds the title bar, the index label, the photo
 * pager and the next label under a LinearLayout root and exposes them as fields. The lookups run
 * in that order. The first view not found stops bind with a NullPointerException naming its id.
 */
package com.belvovia.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.belvovia.app_real.R;
import com.belvovia.common.ui.base.TopTitleBar;

public final class ActivityLookMorePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopTitleBar titleBar;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView tvNext;

  private ActivityLookMorePhotoBinding(@NonNull LinearLayout rootView, @NonNull TopTitleBar titleBar, @NonNull TextView tvIndex, @NonNull ViewPager2 viewPager, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvIndex = tvIndex;
    this.viewPager = viewPager;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookMorePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookMorePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so attachToParent needs a non-null parent;
    // inflate(inflater) passes none and leaves the root detached.
    View root = inflater.inflate(R.layout.activity_look_more_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookMorePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor and falls through to the throw, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.titleBar;
      TopTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findChildViewById searches only the views below rootView, not rootView itself.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityLookMorePhotoBinding((LinearLayout) rootView, titleBar, tvIndex, viewPager, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the missing view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
