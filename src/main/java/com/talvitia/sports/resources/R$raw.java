/*
 * Declares named int constants under the upper half 0x7f11, in alphabetical order of name and
 * ascending value, from 0x7f110001 to 0x7f11001c. The low offsets 0x0000, 0x0004, 0x0005, 0x0017
 * and 0x0019 have no constant, so values are not consecutive across the list.
 */
package com.talvitia.sports.resources;

public final class R$raw {
  /**
   * Private and empty, so the class only holds static constants.
   */
  private R$raw() { }

  /**
   * The lowest value here is 0x0001, so offset 0x0000 has no constant.
   */
  public static final int b_goal_def = 0x7f110001;

  public static final int baseball = 0x7f110002;

  public static final int basket_get_score = 0x7f110003;

  /**
   * After basket_get_score at 0x0003 the next value is 0x0006, so 0x0004 and 0x0005 have no
   * constant.
   */
  public static final int f_goal_ = 0x7f110006;

  public static final int f_goal_corners = 0x7f110007;

  public static final int f_goal_guest = 0x7f110008;

  public static final int f_goal_host = 0x7f110009;

  public static final int f_goal_opt1 = 0x7f11000a;

  public static final int f_goal_opt2 = 0x7f11000b;

  public static final int f_goal_opt3 = 0x7f11000c;

  public static final int f_goal_opt4 = 0x7f11000d;

  public static final int f_goal_opt5 = 0x7f11000e;

  public static final int f_goal_redcard = 0x7f11000f;

  public static final int f_redcard = 0x7f110010;

  public static final int football_get_score_broadcast = 0x7f110011;

  public static final int football_get_score_default = 0x7f110012;

  public static final int football_get_score_horn = 0x7f110013;

  public static final int football_get_score_tum = 0x7f110014;

  public static final int football_get_score_whistle = 0x7f110015;

  public static final int football_get_score_win = 0x7f110016;

  /**
   * Skips 0x0017, one past the last football_ constant at 0x0016.
   */
  public static final int icon_star = 0x7f110018;

  /**
   * Takes 0x001a, so 0x0019 has no constant between icon_star and this value.
   */
  public static final int single_node = 0x7f11001a;

  public static final int t_goal_def = 0x7f11001b;

  public static final int tennis = 0x7f11001c;
}
