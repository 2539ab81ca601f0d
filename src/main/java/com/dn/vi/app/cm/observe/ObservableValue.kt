package com.dn.vi.app.cm.observe

/** [com.dn.vi.app.cm.observable.ObservableValue] under the name `cm.observe.ObservableValue`. */
typealias ObservableValue<T> = com.dn.vi.app.cm.observable.ObservableValue<T>
