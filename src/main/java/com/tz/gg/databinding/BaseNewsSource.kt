/*
 * Abstract FragmentCallback base with no members of its own; concrete subclasses supply the
 * implementation.
 */
package com.tz.gg.databinding

abstract class BaseNewsSource : FragmentCallback
