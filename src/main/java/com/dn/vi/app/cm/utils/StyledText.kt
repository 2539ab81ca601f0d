package com.dn.vi.app.cm.utils

/** [com.dn.vi.app.cm.text.StyledText] under the name `cm.utils.StyledText`. */
typealias StyledText = com.dn.vi.app.cm.text.StyledText
