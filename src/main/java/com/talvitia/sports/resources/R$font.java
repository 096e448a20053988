/*
 * Declares two consecutive int constants, 0x7f090000 and 0x7f090001, under the upper half 0x7f09.
 */
package com.talvitia.sports.resources;

public final class R$font {
  /**
   * Private and empty, so the class serves only as a holder of static constants.
   */
  private R$font() { }

  public static final int din_condensed_bold = 0x7f090000;

  public static final int han_yi_cu_yuan_jian = 0x7f090001;
}
