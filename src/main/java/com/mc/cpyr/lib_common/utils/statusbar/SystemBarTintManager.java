/*
 * Emulates a colored status bar on API 19 and 20, where the platform cannot color it directly. The
 * constructor decides from the theme and window flags whether the status and navigation bars are
 * translucent. It measures bar sizes once through SystemBarConfig, then adds hidden,
 * semi-transparent strips to the decor view. The strips are sized and placed to cover those bars.
 * setTintVisible and setTintColor later show and recolor the status strip, but only if it was
 * created.
 */
package com.mc.cpyr.lib_common.utils.statusbar;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.strings.StringDecoderA;
import app.strings.StringDecoderB;

import java.lang.reflect.Method;

public class SystemBarTintManager {

    /**
     * The constructor must run after any translucent window flags are set. The views it adds start
     * hidden, so callers need setTintVisible(true) to see the tint.
     */
    @TargetApi(19)
    public SystemBarTintManager(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
        if (Build.VERSION.SDK_INT >= 19) {
            TypedArray a = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            try {
                mStatusBarTranslucent = a.getBoolean(0, false);
                mNavBarTranslucent = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }
            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // Window flags can only raise the value read from the theme to true; they never clear
            // it.
            if ((winParams.flags & bits) != 0) {
                mStatusBarTranslucent = true;
            }
            bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits) != 0) {
                mNavBarTranslucent = true;
            }
        }
        mConfig = new SystemBarConfig(activity, mStatusBarTranslucent, mNavBarTranslucent);
        // When no navigation bar is found, its translucency is dropped, so no navigation strip is
        // created and the status strip gets no right margin.
        if (!mConfig.hasNavBar()) {
            mNavBarTranslucent = false;
        }
        if (mStatusBarTranslucent) {
            createStatusBarView(activity, decorViewGroup);
        }
        if (mNavBarTranslucent) {
            createNavBarView(activity, decorViewGroup);
        }
    }

    /**
     * checkHasNavBar compares this against two fixed strings to force the navigation bar result
     * off or on. While it is null, equals matches neither string, so the resource value is kept.
     */
    private static String reflectedValue = null;

    // Resolved reflectively once; stays null if the lookup fails.
    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Catching Throwable rather than Exception keeps missing classes or methods and other
            // errors from failing class initialization.
            try {
                Class targetClass = Class.forName(StringDecoderB.decode(new byte[]{}, 108));
                Method lookupMethod = targetClass.getDeclaredMethod(StringDecoderB.decode(new byte[]{}, 91), String.class);
                lookupMethod.setAccessible(true);
                reflectedValue = (String) lookupMethod.invoke(null, StringDecoderB.decode(new byte[]{}, 186));
            } catch (Throwable ignore) {
                reflectedValue = null;
            }
        }
    }

    /**
     * Measures the system bars once, in its constructor, into final fields that the getters below
     * only read back.
     */
    public static class SystemBarConfig {

        private final int mStatusBarHeight;
        private final int mNavigationBarHeight;
        private final int mNavigationBarWidth;
        private final boolean mInPortrait;
        private final float mSmallestWidthDp;
        private final boolean mNavBarPresent;

        // The decoded values are not used.
        static {
            StringDecoderB.decode(new byte[]{}, 5);
            StringDecoderB.decode(new byte[]{}, 51);
            StringDecoderB.decode(new byte[]{}, 119);
            StringDecoderB.decode(new byte[]{}, 237);
            StringDecoderA.decryptString(new byte[]{}, 96);
        }

        /**
         * Resolves the theme's actionBarSize attribute and converts the complex dimension to
         * pixels for the current display metrics. Below API 14 it returns 0.
         */
        @TargetApi(14)
        private int getActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= 14) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }

        /**
         * getIdentifier returns 0 when no resource has that name, so a missing dimension gives a
         * size of 0 rather than an exception.
         */
        private int getDimensionSizeByName(Resources res, String name) {
            int resourceId = res.getIdentifier(name, StringDecoderB.decode(new byte[]{}, 228), StringDecoderA.decryptString(new byte[]{}, 227));
            if (resourceId > 0)
                return res.getDimensionPixelSize(resourceId);
            else
                return 0;
        }

        @TargetApi(14)
        private int getNavBarHeightRes(Context context) {
            int result = 0;
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT >= 14 && checkHasNavBar(context)) {
                String key;
                if (mInPortrait) {
                    key = StringDecoderA.decryptString(new byte[]{}, 17);
                } else {
                    key = StringDecoderB.decode(new byte[]{}, 155);
                }
                return getDimensionSizeByName(res, key);
            }
            return result;
        }

        @TargetApi(14)
        private int getNavBarWidthRes(Context context) {
            int result = 0;
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT >= 14 && checkHasNavBar(context)) {
                String key = StringDecoderA.decryptString(new byte[]{}, 98);
                return getDimensionSizeByName(res, key);
            }
            return result;
        }

        /**
         * From API 16 on, the real metrics include the system bar areas. For example, a 1080x1920
         * px screen at density 3.0 gives min(360, 640) = 360 dp in either orientation.
         */
        @SuppressLint("NewApi")
        private float computeSmallestWidthDp(Activity activity) {
            DisplayMetrics dm = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= 16) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            }
            float widthPx = dm.widthPixels;
            float heightPx = dm.heightPixels;
            return Math.min(widthPx / dm.density, heightPx / dm.density);
        }

        @TargetApi(14)
        private boolean checkHasNavBar(Context context) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier(StringDecoderB.decode(new byte[]{}, 75), StringDecoderB.decode(new byte[]{}, 149), StringDecoderB.decode(new byte[]{}, 142));
            if (resourceId != 0) {
                boolean hasNav = res.getBoolean(resourceId);
                if (StringDecoderB.decode(new byte[]{}, 214).equals(reflectedValue)) {
                    hasNav = false;
                } else if (StringDecoderA.decryptString(new byte[]{}, 6).equals(reflectedValue)) {
                    hasNav = true;
                }
                return hasNav;
            } else {
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        public int getStatusBarHeight() {
            return mStatusBarHeight;
        }

        public int getNavBarHeight() {
            return mNavigationBarHeight;
        }

        public int getNavBarWidth() {
            return mNavigationBarWidth;
        }

        public boolean hasNavBar() {
            return mNavBarPresent;
        }

        public boolean isNavigationAtBottom() {
            // At 600 dp or more the bar counts as at the bottom in any orientation. For example, a
            // 360 dp phone in landscape gets false, and the navigation strip goes on the right
            // instead.
            return (mSmallestWidthDp >= 600f || mInPortrait);
        }

        /**
         * A null Resources falls back to portrait and a status bar height of 0. mInPortrait is
         * assigned before the navigation bar lookups because getNavBarHeightRes depends on it.
         */
        private SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean traslucentNavBar) {
            Resources res = activity.getResources();
            if (res != null) {
                mStatusBarHeight = getDimensionSizeByName(res, StringDecoderA.decryptString(new byte[]{}, 174));
                mInPortrait = (res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
            } else {
                mInPortrait = true;
                mStatusBarHeight = 0;
            }
            mSmallestWidthDp = computeSmallestWidthDp(activity);
            getActionBarHeight(activity);
            mNavigationBarHeight = getNavBarHeightRes(activity);
            mNavigationBarWidth = getNavBarWidthRes(activity);
            // Presence comes from the measured height, so a bar that checkHasNavBar reports but
            // whose dimension resolves to 0 counts as absent.
            mNavBarPresent = mNavigationBarHeight > 0;
        }

    }

    private final SystemBarConfig mConfig;
    private boolean mStatusBarTranslucent;
    private boolean mNavBarTranslucent;
    /**
     * These views stay null unless the matching translucent flag was true at construction, which
     * is why the public methods check the flag first.
     */
    private View mStatusBarView;
    private View mNavBarView;

    /**
     * A bottom bar gets a full-width strip as tall as the navigation bar. Otherwise the strip is a
     * full-height column on the right, as wide as the navigation bar.
     */
    private void createNavBarView(Context context, ViewGroup decorViewGroup) {
        mNavBarView = new View(context);
        FrameLayout.LayoutParams params;
        if (mConfig.isNavigationAtBottom()) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mConfig.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(mConfig.getNavBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        mNavBarView.setLayoutParams(params);
        // Alpha 0x99 is 153 of 255, so the default tint is black at about 60% opacity.
        mNavBarView.setBackgroundColor(0x99000000);
        mNavBarView.setVisibility(View.GONE);
        decorViewGroup.addView(mNavBarView);
    }

    private void createStatusBarView(Context context, ViewGroup decorViewGroup) {
        mStatusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mConfig.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // When the translucent navigation bar sits on the right, the status strip ends short of it
        // by the bar's width so the two strips do not overlap.
        if (mNavBarTranslucent && !mConfig.isNavigationAtBottom()) {
            params.rightMargin = mConfig.getNavBarWidth();
        }
        mStatusBarView.setLayoutParams(params);
        mStatusBarView.setBackgroundColor(0x99000000);
        mStatusBarView.setVisibility(View.GONE);
        decorViewGroup.addView(mStatusBarView);
    }

    /**
     * Does nothing when the status bar was not translucent, because no strip exists to recolor.
     */
    public void setTintColor(int color) {
        if (mStatusBarTranslucent) {
            mStatusBarView.setBackgroundColor(color);
        }
    }

    /**
     * Toggles between VISIBLE and GONE, so a hidden strip takes no layout space.
     */
    public void setTintVisible(boolean visible) {
        if (mStatusBarTranslucent) {
            int visibility = visible ? View.VISIBLE : View.GONE;
            mStatusBarView.setVisibility(visibility);
        }
    }
}
