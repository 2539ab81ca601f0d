/*
 * Two int constants: a starting state of 0 and a limit of 10 attempts, both inlined into any class
 * that reads them.
 */
package com.mc.cpyr.module_lottery;

public class LotteryConfig {

    public static final int INITIAL_STATE=0;

    public static final int MAX_ATTEMPTS=10;

}
