/*
 * The pipe module's activity_web layout id, copied from R as a constant.
 */
package com.tz.gg.pipe;

public final class Layouts {
    public final static int activityWeb = R.layout.activity_web;
}
