/*
 * A PopupWindow for wallpaper information: on construction it inflates the popup layout, sets it
 * as the content view and configures the window to close when a touch lands outside it.
 */
package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import app.strings.StringDecoderA
import app.strings.StringDecoderB

//壁纸介绍信息的弹出窗口
class WallpaperInfoPopupWindow(val context: Context?) : PopupWindow(context){

    init {
        //加载布局文件
        inflateContent()
    }

    private fun inflateContent() {
        val view =
            LayoutInflater.from(context).inflate(com.mc.cpyr.module_wallpaper.WallpaperIds.popup_wallpaper_info, null)
        configureContent(view)
    }

    /**
     * The empty ColorDrawable background works together with the outside-touchable and focusable
     * flags so the popup receives touches outside its bounds.
     */
    private fun configureContent(view: View) {
        //配置布局内容、行为
        contentView = view
        //设置背景
        setBackgroundDrawable(ColorDrawable())
        //设置点击外侧也可以消失
        isOutsideTouchable = true
        //获取焦点
        isFocusable = true
        //设置对窗口外边的触控时的监听
        setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // The event is force-unwrapped, so a null event throws here.
                if (event!!.action == MotionEvent.ACTION_OUTSIDE) {
                    Log.i(StringDecoderA.decryptString(byteArrayOf(), 29), StringDecoderB.decryptString(byteArrayOf(), 168))
                    dismiss()
                }
                // Returning false leaves every event, the outside one included, to the popup's
                // normal handling.
                return false
            }
        })
    }
}
