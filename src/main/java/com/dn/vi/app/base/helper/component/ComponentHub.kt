/*
 * ComponentHub is DataHolder itself, so components share one key space with every other stored
 * value.
 */
package com.dn.vi.app.base.helper.component

import com.dn.vi.app.base.helper.data.DataHolder

typealias ComponentHub = DataHolder
