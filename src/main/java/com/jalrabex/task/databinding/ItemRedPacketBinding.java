/*
 * Declares the data binding for the item_red_packet layout, with the image, date, money and name
 * views plus a nullable Quote variable. The static inflate and bind overloads all resolve to
 * ViewDataBinding's internal inflate or bind for that layout, passing the default component when
 * none is given. The concrete subclass supplies setData and fills the views.
 */
package com.jalrabex.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrabex.task.R;

import app.task.TaskUtils;

public abstract class ItemRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  /**
   * Written by the subclass's setData and read by getData; it stays null until setData is called.
   */
  @Bindable
  public TaskUtils.Quote mData;

  /**
   * The view arguments are stored as given; the caller must pass them in the declared order.
   */
  public ItemRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHead, TextView tvDate, TextView tvMoney, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHead;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable TaskUtils.Quote data);

  @Nullable
  public TaskUtils.Quote getData() {
    return mData;
  }

  @NonNull
  public static ItemRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only uses root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRedPacketBinding>inflateInternal(inflater, R.layout.item_red_packet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached anywhere.
    return ViewDataBinding.<ItemRedPacketBinding>inflateInternal(inflater, R.layout.item_red_packet, null, false, component);
  }

  public static ItemRedPacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_red_packet.
    return (ItemRedPacketBinding)bind(component, view, R.layout.item_red_packet);
  }
}
