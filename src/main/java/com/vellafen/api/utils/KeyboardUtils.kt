package com.vellafen.api.utils

/** Other name of the framework's keyboard helper. */
typealias KeyboardUtils = com.dn.vi.app.base.view.ViewUtils
