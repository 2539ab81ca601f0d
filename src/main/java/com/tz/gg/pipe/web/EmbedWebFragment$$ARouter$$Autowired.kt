/*
 * Fills three string fields of an EmbedWebFragment from its arguments bundle. It also looks up the
 * serialization service from ARouter on each call.
 */
package com.tz.gg.pipe.web

import app.strings.StringDecoderA
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields of EmbedWebFragment from its arguments.
class `EmbedWebFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException when given anything other than an EmbedWebFragment.
    val target = `object` as EmbedWebFragment
    // arguments!! throws if the fragment was created without a bundle. A missing key yields null,
    // replacing the empty-string default.
    target.title = target.arguments!!.getString(StringDecoderA.decode(byteArrayOf(), 239))
    target.webUrl = target.arguments!!.getString(StringDecoderA.decode(byteArrayOf(), 135))
    target.extJs = target.arguments!!.getString(StringDecoderA.decode(byteArrayOf(), 11))
  }
}
