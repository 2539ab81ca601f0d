/*
 * Declares an abstract base that implements FragmentCallback and adds no members of its own.
 */
package com.tz.gg.databinding

abstract class AbstractKvStoreCompat : FragmentCallback
