/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.mc.cpyr.molule_change_background.gallery

import com.mc.cpyr.lib_common.base.BaseViewModel

class GalleryBase : BaseViewModel() {}
