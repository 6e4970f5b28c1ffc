/*
 * Binds the bought-orders layout, activity_real_bought_order. inflate builds the view tree and
 * passes its root to bind, which finds the order list, the title bar and the empty-state text. It
 * wraps them with the root in one holder whose fields never change. getRoot returns the
 * LinearLayout to pass to setContentView or to add to a parent.
 */
package com.belvovia.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvovia.app_real.R;
import com.belvovia.common.ui.base.TopTitleBar;

public final class ActivityRealBoughtOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TopTitleBar titleBar;

  @NonNull
  public final TextView tvEmpty;

  private ActivityRealBoughtOrderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvOrders, @NonNull TopTitleBar titleBar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvOrders = rvOrders;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * BaseActivity.binding() finds this one-argument overload by reflection, through
   * getMethod("inflate", LayoutInflater), so its name and parameter list must stay as they are.
   */
  @NonNull
  public static ActivityRealBoughtOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealBoughtOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout parameters. With
    // attachToParent true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_bought_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealBoughtOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before searching. After a break, id therefore names the first view
    // that was absent. Example: if rvOrders is found but titleBar is not, the message names
    // titleBar.
    int id;
    missingId: {
      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TopTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityRealBoughtOrderBinding((LinearLayout) rootView, rvOrders, titleBar, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
