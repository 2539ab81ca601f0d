/*
 * Callback that receives the AdListFragment when it is attached.
 */
package com.tz.gg.databinding

interface FragmentCallback {

    fun onAttach(fragment: AdListFragment)
}
