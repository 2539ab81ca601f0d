package com.dn.vi.app.cm.util

/** [com.dn.vi.app.cm.text.StyledText] under the name `cm.util.StyledText`. */
typealias StyledText = com.dn.vi.app.cm.text.StyledText
