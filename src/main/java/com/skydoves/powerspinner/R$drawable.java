/*
 * Static holder of three integer drawable identifiers.
 */
package com.skydoves.powerspinner;

public final class R$drawable {
  public static final int powerspinner_arrow = 2131231331;

  public static final int powerspinner_arrow_vector = 2131231332;

  public static final int powerspinner_scrollbar = 2131231333;

  /**
   * Private, so no instances exist.
   */
  private R$drawable() {
  }
}
