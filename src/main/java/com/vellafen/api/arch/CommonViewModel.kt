package com.vellafen.api.arch

import androidx.lifecycle.ViewModel

/** The view model of pages that keep no state of their own. */
class CommonViewModel : ViewModel()
