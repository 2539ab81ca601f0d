package com.tz.dln.hft

import android.app.Application
import android.content.Context
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.callback.IAppCallback
import com.tz.gg.kits.deeplink.DeepLinkRouter

class DeepLinkCallback : IAppCallback {
    override fun priority(): Int {
        return 0
    }

    override fun onCreate(application: Application) {
        DeepLinkRouter.instance.addLink(
            StringDecoderA.decode(byteArrayOf(), 140),
            StringDecoderB.decode(byteArrayOf(), 244)
        )
    }

    override fun attachBaseContext(application: Application, base: Context) {
        //do nothing
    }

    override fun onTerminate(application: Application) {
        //do nothing
    }

    override fun onLowMemory(application: Application) {
        //do nothing
    }

    override fun onTrimMemory(application: Application, level: Int) {
        //do nothing
    }
}
