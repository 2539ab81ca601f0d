package com.dn.vi.app.cm.util

/** [com.dn.vi.app.cm.utils.device.DeviceInfo] under the name `cm.util.DeviceInfo`. */
typealias DeviceInfo = com.dn.vi.app.cm.utils.device.DeviceInfo
