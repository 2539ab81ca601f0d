package com.tz.dln.hft

import android.app.Application
import android.content.Context
import app.api.AppInfo
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppDelegate
import com.dn.vi.app.base.app.BaseApp
import com.vellafen.api.ad.manager.AdCache
import com.tz.gg.appproxy.core.ProxyManager
import com.tz.gg.kits.applife.BaseAppDelegate
import com.tz.gg.pipe.core.Coordinate
import com.tz.gg.pipe.core.PipeOptions
import com.tz.gg.pipe.core.PipeSettingReader
import com.tz.gg.pipe.dispatch.IntentDispatcher
import com.tz.gg.pipe.settings.SettingsStore
import net.xandroidqv.ogctssonar.ao.R

class App : BaseApp() {

    override fun createDelegate(): AppDelegate {
        return AppSetup(this)
    }

    private class AppSetup(app: Application) : BaseAppDelegate(app) {
        override val appId: String
            get() = StringDecoderB.decode(byteArrayOf(), 18)

        override fun createIntentDispatcher(): IntentDispatcher {
            return MainRouter()
        }

        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
        }

        override fun onTerminate() {
            super.onTerminate()
        }

        override fun initSdk(channel: String, isDebug: Boolean) {
            super.initSdk(channel, isDebug)
            if (!isDebug) {
                if (SettingsStore.instance.mode == 0) {
                    SettingsStore.instance.mode = 2
                }

                AdCache.instance.apply {
                    debug = true
                    logEnabled = false
                    cacheEnabled = true
                    addTag(StringDecoderA.decode(byteArrayOf(), 137))
                    putTimestamp(StringDecoderA.decode(byteArrayOf(), 250), -1L)
                    putTimestamp(StringDecoderA.decode(byteArrayOf(), 97), 10000L)
                }
            }
        }

        override val pipeNode: PipeOptions
            get() {
                return PipeOptions(
                    revertIfSameTask = false,
                    icons = Coordinate(R.drawable.wallpaper_preview, R.drawable.wallpaper_preview2),
                    onLaunch = {},
                    showInRecents = false,
                    settingReader = PipeSettingReader(context),
                )
            }

        override val config: AppInfo
            get() = ProxyManager.instance.getProxy()

    }

    companion object Constants {
        init {
            StringDecoderA.decode(byteArrayOf(), 252)
        }
    }
}
