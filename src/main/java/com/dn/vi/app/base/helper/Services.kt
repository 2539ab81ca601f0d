/*
 * Gives the single DataHolder store three more names; all of them refer to the same object.
 */
package com.dn.vi.app.base.helper

import com.dn.vi.app.base.helper.data.DataHolder

typealias Services = DataHolder
typealias AppStorage = DataHolder
typealias KeyValueStore = DataHolder
