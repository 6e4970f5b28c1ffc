/*
 * Binds the home layout, real_fragment_home, whose root is a ScrollView. Below it sit seven
 * ImageViews: a banner, five numbered images and a buy-vip image. inflate builds the tree and
 * hands it to bind, which collects all seven views or throws naming the first one it could not
 * find.
 */
package com.belvovia.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvovia.app_real.R;

public final class RealFragmentHomeBinding implements ViewBinding {
  /**
   * Kept as a ScrollView so that getRoot returns the scrolling container without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView homeIvBanner;

  @NonNull
  public final ImageView homeIvOne;

  @NonNull
  public final ImageView homeIvTwo;

  @NonNull
  public final ImageView homeIvThree;

  @NonNull
  public final ImageView homeIvFour;

  @NonNull
  public final ImageView homeIvFive;

  @NonNull
  public final ImageView homeIvBuyVip;

  private RealFragmentHomeBinding(@NonNull ScrollView rootView, @NonNull ImageView homeIvBanner, @NonNull ImageView homeIvOne, @NonNull ImageView homeIvTwo, @NonNull ImageView homeIvThree, @NonNull ImageView homeIvFour, @NonNull ImageView homeIvFive, @NonNull ImageView homeIvBuyVip) {
    this.rootView = rootView;
    this.homeIvBanner = homeIvBanner;
    this.homeIvOne = homeIvOne;
    this.homeIvTwo = homeIvTwo;
    this.homeIvThree = homeIvThree;
    this.homeIvFour = homeIvFour;
    this.homeIvFive = homeIvFive;
    this.homeIvBuyVip = homeIvBuyVip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RealFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved into layout parameters. Use
    // the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so the root passed to bind is always the
    // inflated ScrollView and not parent.
    View root = inflater.inflate(R.layout.real_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealFragmentHomeBinding bind(@NonNull View rootView) {
    // There are seven lookups, in the order banner, one to five, then buy-vip, and the first null
    // breaks out with id set to that view. Example: if home_iv_three is absent, banner, one and
    // two have been found, id equals R.id.home_iv_three, and the exception names that id.
    int id;
    missingId: {
      id = R.id.home_iv_banner;
      ImageView homeIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeIvBanner == null) {
        break missingId;
      }

      id = R.id.home_iv_one;
      ImageView homeIvOne = ViewBindings.findChildViewById(rootView, id);
      if (homeIvOne == null) {
        break missingId;
      }

      id = R.id.home_iv_two;
      ImageView homeIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (homeIvTwo == null) {
        break missingId;
      }

      id = R.id.home_iv_three;
      ImageView homeIvThree = ViewBindings.findChildViewById(rootView, id);
      if (homeIvThree == null) {
        break missingId;
      }

      id = R.id.home_iv_four;
      ImageView homeIvFour = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFour == null) {
        break missingId;
      }

      id = R.id.home_iv_five;
      ImageView homeIvFive = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFive == null) {
        break missingId;
      }

      id = R.id.home_iv_buy_vip;
      ImageView homeIvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (homeIvBuyVip == null) {
        break missingId;
      }

      // The cast to ScrollView is only checked here. A root of another type throws a
      // ClassCastException even after all seven views were found.
      return new RealFragmentHomeBinding((ScrollView) rootView, homeIvBanner, homeIvOne, homeIvTwo, homeIvThree, homeIvFour, homeIvFive, homeIvBuyVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
