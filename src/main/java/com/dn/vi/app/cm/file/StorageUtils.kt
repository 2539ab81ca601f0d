package com.dn.vi.app.cm.file

/** [com.dn.vi.app.cm.util.StorageUtils] under the name `cm.file.StorageUtils`. */
typealias StorageUtils = com.dn.vi.app.cm.util.StorageUtils
