/*
 * Launch screen that shows a bold title and a logo, runs a ten-second progress bar fed by
 * SplashViewModel, and opens MainActivity with the launching intent's data URI. initView binds the
 * layout before it observes progress, so binding is set when the first value arrives. The timer is
 * started only after the observer is attached.
 */
package com.tz.dln.hft.ui.splash

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.strings.StringDecoderA
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.api.image.ImageLoaderImpl
import com.vellafen.openlib.system.WindowStyler
import com.vellafen.openlib.ui.SimpleStartupActivity
import com.tz.dln.hft.HftConstants
import com.tz.dln.hft.databinding.ActivitySplashBinding
import com.tz.dln.hft.ui.MainActivity
import com.tz.gg.appproxy.BrandChecker
import com.tz.gg.kits.feature.recents.excludeUnlessAllowed
import net.xandroidqv.ogctssonar.ao.R
import org.jetbrains.anko.dip

@Route(path = "/app/activity/splash")
class SplashActivity : SimpleStartupActivity() {

    private lateinit var binding: ActivitySplashBinding
    private val viewModel: SplashViewModel by lazy { ViewModelProvider(this).get(SplashViewModel::class.java) }

    override fun onStartupCreate(savedInstanceState: Bundle?) {
        super.onStartupCreate(savedInstanceState)
        excludeUnlessAllowed(this)
    }

    /**
     * Every branch yields an empty array, so no runtime permission is requested on any device or
     * SDK level.
     */
    override fun getRequiredPermissions(): Array<String> {
        return when {
            BrandChecker.isVendorDevice -> {
                emptyArray()
            }
            HftConstants.enabled -> {
                emptyArray()
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                emptyArray()
            }
            else -> {
                arrayOf()
            }
        }
    }

    override fun startTargetPage(): Int {
        val uri = intent.data
        startActivity(
            Intent(this, MainActivity::class.java).apply {
                // Forwarding the URI lets MainActivity handle whatever link started the splash
                // screen.
                data = uri
            }
        )
        return 0
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash).apply {
            // The bold typeface and the fake-bold paint flag are both set, so the title looks bold
            // even when the font has no bold face.
            title.typeface = Typeface.DEFAULT_BOLD
            title.paint.isFakeBoldText = true
            ImageLoaderImpl.instance.loadImageDefaultScaled(
                logo, R.mipmap.icon, this@SplashActivity.dip(8)
            )
        }
        WindowStyler.setImmersive(window)

        // 10 * 1000L gives 10000 ms, which is the target duration the progress percentage is
        // measured against.
        val splashTime = 10 * 1000L // 做一个10秒的进度，模拟资源加载过程
        viewModel.progress.observe(this, Observer {
            // The value is a 0–100 float, and toInt truncates it: 42.7 shows as 42.
            binding.progressBar.progress = it.toInt()
        })

        // 启动计时器
        viewModel.startTimer(splashTime)
    }

    companion object {
        init {
            StringDecoderA.decryptText(byteArrayOf(), 89)
        }
    }
}
