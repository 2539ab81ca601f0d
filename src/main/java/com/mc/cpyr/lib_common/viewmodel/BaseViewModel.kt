package com.mc.cpyr.lib_common.viewmodel

/** The games' view model under the package the idiom game imports. */
typealias BaseViewModel = com.mc.cpyr.lib_common.base.BaseViewModel
