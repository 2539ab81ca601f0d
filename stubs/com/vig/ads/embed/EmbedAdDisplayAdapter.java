// Stand-in for com.vig.ads.embed.EmbedAdDisplayAdapter (the embed-ad SDK that puts ads into web pages; not in the
// tree and not served): holds the app's ad shower and the injector; the SDK finds no ad slot, so it asks for none.
package com.vig.ads.embed;

import android.view.ViewGroup;

import java.io.Closeable;

public class EmbedAdDisplayAdapter {

    public enum EmbedAdType { INNER_EMBED }

    public interface AdShower {
        void show(ViewGroup parent, Closeable closeable, EmbedAdType adType);
    }

    private AdShower adShower;
    private EmbedAdInjector injector;

    public void setAdShower(AdShower adShower) {
        this.adShower = adShower;
    }

    public void setInjector(EmbedAdInjector injector) {
        this.injector = injector;
    }
}
