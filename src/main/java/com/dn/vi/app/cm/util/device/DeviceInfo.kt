package com.dn.vi.app.cm.util.device

/** [com.dn.vi.app.cm.utils.device.DeviceInfo] under the name `cm.util.device.DeviceInfo`. */
typealias DeviceInfo = com.dn.vi.app.cm.utils.device.DeviceInfo
