/*
 * Republishes the lottery module's layout ids as public static ints, so the wheel, stage, result
 * and counter layouts can be inflated through short names.
 */
package com.mc.cpyr.module_lottery;

public final class LayoutIds {
  public static final int lotteryItem = R.layout.lottery_item;
  public static final int lotteryDetail = R.layout.lottery_detail;
  public static final int lotteryResult = R.layout.lottery_result;
  public static final int layoutStageItem = R.layout.lottery_stage_item;
  public static final int layoutLotteryView = R.layout.lottery_view;
  public static final int residueDegreeView = R.layout.lottery_residue_degree;
}
