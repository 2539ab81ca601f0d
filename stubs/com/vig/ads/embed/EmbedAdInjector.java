// Stand-in for com.vig.ads.embed.EmbedAdInjector (the embed-ad SDK's WebView hook; not in the tree and not served):
// attaches to a WebView with the app's adapter; inject() finds no ad slot in the page, so it shows nothing.
package com.vig.ads.embed;

import android.webkit.WebView;

public class EmbedAdInjector {

    private final WebView webView;
    private final EmbedAdDisplayAdapter adapter;

    private EmbedAdInjector(WebView webView, EmbedAdDisplayAdapter adapter) {
        this.webView = webView;
        this.adapter = adapter;
    }

    public static EmbedAdInjector attach(WebView webView, EmbedAdDisplayAdapter adapter) {
        return new EmbedAdInjector(webView, adapter);
    }

    public void inject(WebView webView, String js) {
    }
}
