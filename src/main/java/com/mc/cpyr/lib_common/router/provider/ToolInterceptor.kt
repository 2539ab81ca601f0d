/*
 * Joins HttpClientFactory.Callback and the ARouter IProvider contract into one interface that adds
 * no members of its own.
 */
package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.dn.vi.app.cm.http.HttpClientFactory

interface ToolInterceptor : HttpClientFactory.Callback, IProvider {

}
