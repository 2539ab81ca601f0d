/*
 * Republishes view ids for the stage rows and the auto-spin switch and count as public static
 * ints, each holding its R.id value unchanged.
 */
package com.mc.cpyr.module_lottery;

public final class LotteryIds {
  public static final int idStageAction = R.id.stageButton;
  public static final int idStageProgress = R.id.lottery_stage_progress;
  public static final int idStageIcon = R.id.lottery_stage_icon;
  public static final int idStageGoal = R.id.lottery_stage_goal;
  public static final int autoLotterySwitch = R.id.lottery_auto_switch;
  public static final int autoNumText = R.id.lottery_auto_num;
}
