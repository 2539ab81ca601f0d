// Stand-in for the ByteDance content (DP) SDK (not served): starts at once, its news widgets are empty pages.
package com.bytedance.sdk.dp;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory();

    /**
     * The listener hears of success on the caller's thread before this returns, and the
     * configuration name is ignored.
     */
    public static void init(Context context, String configName, DPSdkConfig config) {
        if (config.initListener != null) {
            config.initListener.onInitComplete(true);
        }
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    public static final class IDPWidgetFactory {
        /**
         * Both factory methods ignore the params and return the same kind of widget.
         */
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return new Widget();
        }

        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return new Widget();
        }
    }

    private static final class Widget implements IDPWidget {
        private final Fragment fragment = new Fragment();

        @Override
        public Fragment getFragment() {
            return fragment;
        }
    }
}
