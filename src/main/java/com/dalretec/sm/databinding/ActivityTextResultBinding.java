/*
 * Holds typed references to the views of the activity_text_result layout. inflate builds that
 * layout and passes its root to bind, which looks up the five required child views by id. If any
 * of them is absent, bind throws with the missing id's resource name. getRoot hands back the root
 * LinearLayout for setContentView or a parent to display.
 */
package com.dalretec.sm.databinding;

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
import com.dalretec.sm.R;

public final class ActivityTextResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView input;

  @NonNull
  public final ImageView ivGoHome;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvToCamera;

  private ActivityTextResultBinding(@NonNull LinearLayout rootView, @NonNull TextView input, @NonNull ImageView ivGoHome, @NonNull TextView textThree, @NonNull TextView tvSave, @NonNull TextView tvToCamera) {
    this.rootView = rootView;
    this.input = input;
    this.ivGoHome = ivGoHome;
    this.textThree = textThree;
    this.tvSave = tvSave;
    this.tvToCamera = tvToCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the root by hand lets parent still supply
    // layout params; passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_text_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view, checked in the order input, ivGoHome, textThree, tvSave, tvToCamera.
    missingId: {
      id = R.id.input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ivGoHome;
      ImageView ivGoHome = ViewBindings.findChildViewById(rootView, id);
      if (ivGoHome == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvToCamera;
      TextView tvToCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvToCamera == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTextResultBinding((LinearLayout) rootView, input, ivGoHome, textThree, tvSave, tvToCamera);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
