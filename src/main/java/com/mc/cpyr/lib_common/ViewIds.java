/*
 * Re-exports eight view ids from the module's R.id table as public int constants, so widget code
 * can name them through ViewIds; each value equals the matching R.id field.
 */
package com.mc.cpyr.lib_common;

/** The view ids the common widgets look up in their layouts. */
public final class ViewIds {
  public static final int count_down_close = R.id.count_down_close;
  public static final int count_down_text = R.id.count_down_text;
  public static final int myself_gold = R.id.myself_gold;
  public static final int myself_title = R.id.myself_title;
  public static final int suspenseCountDownGroup = R.id.suspenseCountDownGroup;
  public static final int suspenseCountDownText = R.id.suspenseCountDownText;
  public static final int suspenseLayoutCountDown = R.id.suspenseLayoutCountDown;
  public static final int suspenseMoneyIcon = R.id.suspenseMoneyIcon;
}
