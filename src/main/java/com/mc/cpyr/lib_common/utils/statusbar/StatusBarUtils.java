/*
 * Applies a solid color to an activity's status bar. On API 21 and up it sets the window's status
 * bar color directly. On API 19 and 20 it first makes the status bar translucent and then draws a
 * colored tint view behind it through SystemBarTintManager. Below API 19 neither method changes
 * anything.
 */
package com.mc.cpyr.lib_common.utils.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    public static void setStatusBarColor2(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //获取window对象
            Window window = activity.getWindow();
           //设置状态栏颜色
            window.setStatusBarColor(statusColor);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //第一步将状态栏设置为透明
            setTranslucentStatus(activity);
            // The order matters: the manager's constructor reads FLAG_TRANSLUCENT_STATUS, which
            // setTranslucentStatus has just added. Without that flag no status view is created,
            // and the later setTintVisible and setTintColor calls do nothing.
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setTintVisible(true);
            //设置状态栏颜色
            tintManager.setTintColor(statusColor);
        }
    }

    @TargetApi(19)
    public static void setTranslucentStatus(Activity activity) {
        // On API 21 and up the bar is made fully transparent instead of using the translucent
        // flag.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // These flags let the content lay out beneath the status bar area, so the transparent
            // color set below shows the app content through it.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            // setStatusBarColor only takes effect while the window draws its own system bar
            // backgrounds, so this flag must be added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags |= flagTranslucentStatus;
            window.setAttributes(attributes);
        }
    }
}
