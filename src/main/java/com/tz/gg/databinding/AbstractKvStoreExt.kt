/*
 * Abstract FragmentCallback with no members of its own; ExtRequestBuilder extends it.
 */
package com.tz.gg.databinding

abstract class AbstractKvStoreExt : FragmentCallback
