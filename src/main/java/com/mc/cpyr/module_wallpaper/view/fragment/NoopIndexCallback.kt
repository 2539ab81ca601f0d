/*
 * An index callback that ignores its Int, for calls that require one.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

internal val NoopIndexCallback: (Int) -> Unit = {}
