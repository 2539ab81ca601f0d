package com.dn.vi.app.cm.text

/** Other names of [StyledText]. */
typealias TextStyleHelper = StyledText
typealias HtmlFormatter = StyledText
