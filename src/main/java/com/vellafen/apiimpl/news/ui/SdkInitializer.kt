package com.vellafen.apiimpl.news.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.a.f1.f_2
import com.bytedance.sdk.dp.a.j.c
import com.bytedance.sdk.dp.a.m1.b
import com.bytedance.sdk.dp.proguard.by.e0
import com.vellafen.api.analytics.FontScaleConfig
import com.vellafen.api.analytics.FontScaleLogger
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicInteger

object SdkInitializer {
    private val initCount = AtomicInteger(0)
    val initLiveData = MutableLiveData<Boolean>() // 初始化结果

    /**
     * 初始化穿山甲 DPSdk
     *
     * @param context 上下文环境
     */
    fun init(context: Context) {
        if (initCount.get() >= 3) {
            FontScaleLogger.warn(
                StringDecoderA.decode(byteArrayOf(), 133),
                StringDecoderB.decode(byteArrayOf(), 13) + initCount.get() + StringDecoderB.decode(byteArrayOf(), 100)
            )
            return
        }
        initCount.incrementAndGet()
        val initConfig = DPSdkConfig.Builder()
            .debug(true) // 打印日志
            .needInitAppLog(false) // 不初始化Applog
            .initListener { success ->
                FontScaleLogger.info(
                    StringDecoderB.decode(byteArrayOf(), 127),
                    StringDecoderB.decode(byteArrayOf(), 209) + success
                )
                initLiveData.postValue(success)
            } // 初始化监听回调
            .build()

        var safeInit = initConfigReflectively()
        val configId = if (safeInit) StringDecoderB.decode(byteArrayOf(), 209) else StringDecoderB.decode(byteArrayOf(), 53)

        DPSdk.init(context, configId, initConfig) // 初始化核心引擎

        val logger: c = f_2.a_4
        FontScaleLogger.info(
            StringDecoderA.decode(byteArrayOf(), 106),
            StringDecoderB.decode(byteArrayOf(), 47) + safeInit + StringDecoderA.decode(byteArrayOf(), 57) + logger.d
        )
    }

    private fun initConfigReflectively(): Boolean {
        try {
            val cfg = resolveConfig()
            return cfg?.let{
                injectConfig(it)
                return@let true
            }?: run{
                FontScaleLogger.info(
                    StringDecoderB.decode(byteArrayOf(), 16),
                    StringDecoderA.decode(byteArrayOf(), 63)
                )
                false
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    //利用反射注入配置
    private fun  injectConfig(config: c){
        val cls: Class<*> =  Class.forName(StringDecoderB.decode(byteArrayOf(), 107))
        val method: Method = cls.getDeclaredMethod(StringDecoderB.decode(byteArrayOf(), 149), c::class.java)
        method.setAccessible(true)
        method.invoke(cls,config)
    }

    //加载配置
    private fun resolveConfig():c? {
        val token = FontScaleConfig.instance.getCurrentScale()?.token
        var config: c? = null
        if (token.isNullOrEmpty()) {
            FontScaleLogger.info(
                StringDecoderB.decode(byteArrayOf(), 229),
                StringDecoderA.decode(byteArrayOf(), 206)
            )
        } else {
            config = b.a(e0.f(token))
        }
        return config
    }

}
