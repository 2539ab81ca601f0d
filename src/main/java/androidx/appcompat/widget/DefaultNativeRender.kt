package androidx.appcompat.widget

import com.vellafen.api.ad.view.AdViewSpec

/** The render that ad requests use when the caller names none: the ad as its network lays it out. */
class DefaultNativeRender : AdViewSpec
