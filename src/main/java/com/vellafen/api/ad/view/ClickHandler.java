/*
 * Passes a click on an ad view to AdViewBuilder.handleClick, together with the AdViewData this
 * listener holds.
 */
package com.vellafen.api.ad.view;

import android.view.View;

import com.vellafen.api.ad.result.AdViewData;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Public and not final, so reassigning it changes which data the next click passes on.
     */
    public AdViewData target;

    public ClickHandler(AdViewData target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        AdViewBuilder.handleClick(target, view);
    }
}
