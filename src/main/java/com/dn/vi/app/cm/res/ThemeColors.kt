package com.dn.vi.app.cm.res

/** [com.dn.vi.app.cm.theme.ThemeColors] under the name `cm.res.ThemeColors`. */
typealias ThemeColors = com.dn.vi.app.cm.theme.ThemeColors
