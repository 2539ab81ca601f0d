package com.mc.cpyr.module_lottery;

public final class LayoutIds {
  public static final int lotteryItem = R.layout.lottery_item;
  public static final int lotteryDetail = R.layout.lottery_detail;
  public static final int lotteryResult = R.layout.lottery_result;
}
