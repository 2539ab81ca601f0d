/*
 * Implements FeatureFlags by answering false for every query on every feature id, so callers see
 * each feature as off.
 */
package com.tz.gg.appproxy.core.impl

import app.api.FeatureFlags

class NoOpFeatureFlags : FeatureFlags {

    override fun isEnabled(feature: Int): Boolean = false

    override fun isVisible(feature: Int): Boolean = false

    override fun isAllowed(feature: Int): Boolean = false

    override fun isSupported(feature: Int): Boolean = false
}
