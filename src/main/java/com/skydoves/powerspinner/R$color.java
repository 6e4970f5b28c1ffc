/*
 * Static holder of one integer color identifier; the private constructor blocks instantiation.
 */
package com.skydoves.powerspinner;

public final class R$color {
  public static final int powerspinner_scrollbar = 2131100403;

  private R$color() {
  }
}
