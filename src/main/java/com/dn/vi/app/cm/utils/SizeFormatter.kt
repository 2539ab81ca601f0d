package com.dn.vi.app.cm.utils

/** [com.dn.vi.app.cm.util.SizeFormatter] under the name `cm.utils.SizeFormatter`. */
typealias SizeFormatter = com.dn.vi.app.cm.util.SizeFormatter
