/*
 * Broadcast receiver that registers the app with the WeChat SDK whenever it receives a broadcast.
 * It reads the app id through ContextUtils, which falls back to an empty string, and uses that
 * same id to create and register the API.
 */
package com.mc.cpyr.wxsdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.strings.StringDecoderB
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.cm.util.ContextUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class AppRegister : BroadcastReceiver() {
    private val logger: Logger.TagLogger
        get() = Logger.tag(AppRegister::class.java.simpleName);

    override fun onReceive(context: Context?, intent: Intent?) {
        logger.log(StringDecoderB.decode(byteArrayOf(), 4));
        // With a null context the receiver only logs and skips registration.
        context?.apply {
            var appId = ContextUtils.getString(this.applicationContext, StringDecoderB.decode(byteArrayOf(), 224), "");
            var api = WXAPIFactory.createWXAPI(this, appId)
            api.registerApp(appId)
        }
    }
}
