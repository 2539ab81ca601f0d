package com.vellafen.baselib.util

/** Other name of the api's display helper (dpToPx). */
typealias DisplayUtil = com.vellafen.api.storage.DisplayUtils
