/*
 * Gives the status bar height in pixels, but only on devices judged to have a notch; on all others
 * it returns 0. The notch check first reads a boolean resource, then lets a value read through
 * reflection override it. If the reflective call fails, the resource result stands.
 */
package com.tz.dln.h5play.draw

import android.content.Context
import app.strings.StringDecoderA
import app.strings.StringDecoderB

object StatusBarHelper {

    private fun hasNotch(context: Context): Boolean{
        var ret = false
        with(context.resources){
            // A missing resource yields 0 from getIdentifier, which leaves ret false.
            val resFlag = getIdentifier(StringDecoderB.decode(byteArrayOf(), 191), StringDecoderB.decode(byteArrayOf(), 139), StringDecoderA.decryptString(byteArrayOf(), 69))
            if(resFlag > 0)
                ret = getBoolean(resFlag)
            try {
                val deviceClass = Class.forName(StringDecoderB.decode(byteArrayOf(), 244))
                val methodHasNation = deviceClass.getMethod(StringDecoderB.decode(byteArrayOf(), 234), String::class.java)
                // A value that matches neither string, or a null result, keeps the earlier answer.
                when (methodHasNation.invoke(deviceClass, StringDecoderB.decode(byteArrayOf(), 4)) as? String ?: ""){
                    StringDecoderA.decryptString(byteArrayOf(), 215) -> ret = false
                    StringDecoderB.decode(byteArrayOf(), 174) -> ret = true
                }
            } catch (e: Exception) {
            }
        }
        return ret
    }

    fun getStatusBarHeight(context: Context):Int {
        var barHeight = 0
        // With no notch or no matching dimension resource, the height stays 0.
        val appContext =  context.applicationContext
        val hasNotch = hasNotch(appContext)
        if(hasNotch) {
            with(appContext.resources){
                val resourceId = getIdentifier(StringDecoderB.decode(byteArrayOf(), 170), StringDecoderA.decryptString(byteArrayOf(), 227), StringDecoderA.decryptString(byteArrayOf(), 42))
                if(resourceId > 0)  barHeight =  getDimensionPixelSize(resourceId)
            }
        }
        return barHeight
    }
}
