/*
 * Static holder of thirteen integer identifier constants; each is a compile-time constant, which
 * Java inlines into any class that reads it.
 */
package com.skydoves.powerspinner;

public final class R$id {
  public static final int body = 2131296414;

  public static final int bottom = 2131296416;

  public static final int bounce = 2131296420;

  public static final int dropdown = 2131296565;

  public static final int end = 2131296575;

  public static final int fade = 2131296584;

  public static final int item_default_text = 2131296694;

  public static final int normal = 2131297484;

  public static final int powerSpinner_preference = 2131297535;

  public static final int preference_title = 2131297536;

  public static final int recyclerView = 2131297587;

  public static final int start = 2131297743;

  public static final int top = 2131297814;

  /**
   * Private so the class cannot be instantiated, leaving only its static fields.
   */
  private R$id() {
  }
}
