/*
 * Gives every AdListener method a body that only logs, so subclasses can override just the
 * callbacks they need. AdStatusListener calls these through super before forwarding.
 */
package com.mc.cpyr.lib_common.ad

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.log.Logger

/**
 * 默认广告监听器，提供统一的日志输出实现
 *
 * 具体业务方可以继承本类，只重写自己关心的回调方法，
 * 其他方法即可获得统一的调试日志输出。
 */
open class DefaultAdListener : AdListener {
    companion object {
        /**
         * This is a getter, so the printer is looked up by tag on each log call.
         */
        private val logger: Logger.Printer
            get() = Logger.forTag(StringDecoderB.decryptText(byteArrayOf(), 152))
    }

    override fun onLoadEnd() {
        logger.log(StringDecoderB.decryptText(byteArrayOf(), 121))
    }

    override fun onLoadSuccess() {
        logger.log(StringDecoderA.decryptString(byteArrayOf(), 13))
    }

    override fun onClick() {
        logger.log(StringDecoderB.decryptText(byteArrayOf(), 180))
    }

    override fun onNormal() {
        logger.log(StringDecoderB.decryptText(byteArrayOf(), 152))
    }

    override fun onReward() {
        logger.log(StringDecoderA.decryptString(byteArrayOf(), 104))
    }

    override fun onError(message: String) {
        // This is the only callback whose log includes data from the caller: the message is
        // appended after a fixed prefix.
        logger.log(StringDecoderA.decryptString(byteArrayOf(), 105) + message)
    }

    override fun onClose() {
        logger.log(StringDecoderB.decryptText(byteArrayOf(), 134))
    }
}
