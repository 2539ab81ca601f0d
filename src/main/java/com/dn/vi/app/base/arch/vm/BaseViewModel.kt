/*
 * Lets code in the arch.vm package use the viewmodel package's BaseViewModel under the same name.
 */
package com.dn.vi.app.base.arch.vm

typealias BaseViewModel = com.dn.vi.app.base.arch.viewmodel.BaseViewModel
