/*
 * Binds real_fragment_mine, a ScrollView root with six ConstraintLayout containers, two ImageViews
 * and three TextViews. bind looks each one up by id in a fixed order and builds the holder only
 * when all eleven exist. Code using the binding can therefore read every field without null
 * checks. inflate and getRoot supply and expose the root.
 */
package com.belvovia.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvovia.app_real.R;

public final class RealFragmentMineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The six cl fields are container views. Any children inside them are not part of this binding
   * and must be looked up separately.
   */
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clConnect;

  @NonNull
  public final ConstraintLayout clOrder;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clRefund;

  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvVipState;

  /**
   * Private, so instances come only from bind, which has checked every argument before calling it.
   */
  private RealFragmentMineBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clAbout, @NonNull ConstraintLayout clConnect, @NonNull ConstraintLayout clOrder, @NonNull ConstraintLayout clPrivacy, @NonNull ConstraintLayout clRefund, @NonNull ConstraintLayout clService, @NonNull ImageView ivAvatar, @NonNull ImageView ivVip, @NonNull TextView tvName, @NonNull TextView tvOpenVip, @NonNull TextView tvVipState) {
    this.rootView = rootView;
    this.clAbout = clAbout;
    this.clConnect = clConnect;
    this.clOrder = clOrder;
    this.clPrivacy = clPrivacy;
    this.clRefund = clRefund;
    this.clService = clService;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.tvName = tvName;
    this.tvOpenVip = tvOpenVip;
    this.tvVipState = tvVipState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RealFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, the root is added to
    // parent below, and a null parent there would throw.
    View root = inflater.inflate(R.layout.real_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealFragmentMineBinding bind(@NonNull View rootView) {
    // Lookups follow the constructor's order: the six containers, then iv_avatar, iv_vip, tv_name,
    // tv_open_vip and tv_vip_state. Snake_case layout ids map to camelCase fields. Example: with
    // every container present but tv_name missing, id ends as R.id.tv_name. Only that name is
    // reported, even if later views are also absent.
    int id;
    missingId: {
      id = R.id.clAbout;
      ConstraintLayout clAbout = ViewBindings.findChildViewById(rootView, id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.clConnect;
      ConstraintLayout clConnect = ViewBindings.findChildViewById(rootView, id);
      if (clConnect == null) {
        break missingId;
      }

      id = R.id.clOrder;
      ConstraintLayout clOrder = ViewBindings.findChildViewById(rootView, id);
      if (clOrder == null) {
        break missingId;
      }

      id = R.id.clPrivacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.clRefund;
      ConstraintLayout clRefund = ViewBindings.findChildViewById(rootView, id);
      if (clRefund == null) {
        break missingId;
      }

      id = R.id.clService;
      ConstraintLayout clService = ViewBindings.findChildViewById(rootView, id);
      if (clService == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_state;
      TextView tvVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvVipState == null) {
        break missingId;
      }

      // Built only after all eleven lookups passed. The root must also be a ScrollView, or this
      // cast throws a ClassCastException.
      return new RealFragmentMineBinding((ScrollView) rootView, clAbout, clConnect, clOrder, clPrivacy, clRefund, clService, ivAvatar, ivVip, tvName, tvOpenVip, tvVipState);
    }
    // getResourceName yields the full name with package, type and entry. The message therefore
    // points at the exact id that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
