/*
 * Binds the fragment_mine layout: one ImageView, six LinearLayout rows and one TextView, all below
 * a LinearLayout root. inflate creates the view tree and bind resolves each required child by id.
 * bind stops at the first child it cannot find and throws a NullPointerException naming that id.
 * Callers reach the views through the public final fields and the tree through getRoot.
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

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutSix;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView textSeven;

  /**
   * Private, so instances come only from bind, after every field has been checked as non-null.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageEight, @NonNull LinearLayout layoutFive, @NonNull LinearLayout layoutFour, @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutSix, @NonNull LinearLayout layoutThree, @NonNull LinearLayout layoutTwo, @NonNull TextView textSeven) {
    this.rootView = rootView;
    this.imageEight = imageEight;
    this.layoutFive = layoutFive;
    this.layoutFour = layoutFour;
    this.layoutOne = layoutOne;
    this.layoutSix = layoutSix;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.textSeven = textSeven;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding to parent is a separate step, done only when
    // attachToParent is true and then requiring a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run imageEight, layoutFive, layoutFour, layoutOne, layoutSix, layoutThree,
    // layoutTwo, textSeven. id is set before each, so if layoutOne and textSeven were both absent
    // the message would name layoutOne.
    missingId: {
      id = R.id.imageEight;
      ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.layoutFive;
      LinearLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.layoutFour;
      LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layoutOne;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layoutSix;
      LinearLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = R.id.layoutThree;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layoutTwo;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.textSeven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      // All eight lookups returned views; rootView must itself be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentMineBinding((LinearLayout) rootView, imageEight, layoutFive, layoutFour, layoutOne, layoutSix, layoutThree, layoutTwo, textSeven);
    }
    // Reached only by a break, where id still holds the unresolved view's id, which
    // getResourceName expands for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
