package com.dn.vi.app.cm.utils.app

/** [com.dn.vi.app.cm.utils.device.DeviceInfo] under the name `cm.utils.app.DeviceInfo`. */
typealias DeviceInfo = com.dn.vi.app.cm.utils.device.DeviceInfo
