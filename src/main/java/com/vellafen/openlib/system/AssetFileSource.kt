/*
 * Supplies the XML config loader with a file opened from the app's assets, and shares one
 * instance, built lazily, whose getItems call runs the first time instance is read.
 */
package com.vellafen.openlib.system

import app.device.XmlConfigLoader
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import java.io.InputStream

class AssetFileSource : XmlConfigLoader() {

    companion object{
        private val lazyInstance = lazy { AssetFileSource().also { it.getItems() } }
        val instance by lazyInstance

        init {
            StringDecoderA.decryptString(byteArrayOf(), 168)
        }
    }

    override val rootTag: String get() = StringDecoderA.decryptString(byteArrayOf(), 251)

    override fun openStream(): InputStream = context.assets.open(StringDecoderB.decryptString(byteArrayOf(), 137))
}
