/*
 * Shows a dialog-styled tips screen: the window gets the tips_dialog drawable as its background,
 * the back area simply finishes, and the tips view is filled with styled text built from two
 * decoded strings. RPermissionActivity opens it right after starting the storage access request.
 */
package com.vellafen.storage

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.cm.text.TextStyleHelper
import com.vellafen.cleancore.R
import app.strings.StringDecoderA
import app.strings.StringDecoderB

@Route(path = "/rp/androidData")
open class AndroidDataActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            setBackgroundDrawable(
                getDrawable(
                    R.drawable.tips_dialog
                )
            )
        }
        setContentView(R.layout.activity_android_data)
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_tips).run {
            text = TextStyleHelper.buildStyledText(
                    StringDecoderB.decryptString(byteArrayOf(), 199),
                    StringDecoderA.decryptString(byteArrayOf(), 163),
                    22,
                    Color.parseColor(StringDecoderA.decryptString(byteArrayOf(), 85)),
                    true
            )
        }
    }

}
