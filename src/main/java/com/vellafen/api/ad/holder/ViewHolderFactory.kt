/*
 * Static factory that wraps a ViewGroup in a new ViewGroupHolder on each call; @JvmStatic lets
 * Java call it without INSTANCE.
 */
package com.vellafen.api.ad.holder

import android.view.ViewGroup

object ViewHolderFactory {

    @JvmStatic
    fun create(viewGroup: ViewGroup): ViewGroupHolder {
        return ViewGroupHolder(viewGroup);
    }
}
