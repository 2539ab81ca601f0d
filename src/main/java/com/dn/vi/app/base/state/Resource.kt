/*
 * Maps the state package's names onto the data package's Resource and LiveResource types.
 */
package com.dn.vi.app.base.state

typealias Resource<T> = com.dn.vi.app.base.data.Resource<T>
typealias LoadState<T> = com.dn.vi.app.base.data.Resource<T>
typealias ResourceLiveData<T> = com.dn.vi.app.base.data.LiveResource<T>
