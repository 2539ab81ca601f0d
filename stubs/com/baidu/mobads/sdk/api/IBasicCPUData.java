// Stand-in for the Baidu Mobads content (CPU) SDK (not served): no content network here.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getTitle();

    String getType();

    String getDesc();

    String getAuthor();

    String getUpdateTime();

    String getContentClickUrl();

    boolean isNeedDownloadApp();

    String getBaiduLogoUrl();

    String getBrandName();

    String getThumbUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
            CpuNativeStatusCB callback);

    interface CpuNativeStatusCB {
        void onAdStatusChanged(String url, int adType);

        void onAdDownloadWindowShow();

        void onNotifyPerformance(String eventCode);

        void onPermissionShow();

        void onPermissionClose();

        void onPrivacyClick();

        void onPrivacyLpClose();
    }
}
