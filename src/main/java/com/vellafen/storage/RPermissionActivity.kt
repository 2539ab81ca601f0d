/*
 * Prompts the user to grant access to a storage folder. onCreate reads a required string extra and
 * reports it as an event. The authorize button starts the folder request through
 * StorageAccessHelper and then opens AndroidDataActivity with tips on top of it. Back and close
 * record a dismissal and finish. onActivityResult saves whatever URI came back, reports success or
 * cancel, and finishes.
 */
package com.vellafen.storage

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.view.drawable.RoundDrawable
import com.vellafen.api.storage.PreferenceStore
import com.vellafen.cleancore.R
import app.analytics.EventReporter
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import org.jetbrains.anko.dip

@Route(path = "/rp/main")
open class RPermissionActivity : Activity() {
    private var dataPath = ""
    /**
     * Built on first use: a white rounded drawable whose 12 dp corner radius is converted to
     * pixels for the screen density.
     */
    private val backgroundLazy by lazy {
        RoundDrawable(this, Color.WHITE).apply {
            setCornerRadius(this@RPermissionActivity.dip(12))
        }
    }

    /**
     * Open so that subclasses can supply a different window background; onCreate applies it before
     * setting the layout.
     */
    protected open fun getBackgroundDrawable(): Drawable {
        return backgroundLazy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            setBackgroundDrawable(
                getBackgroundDrawable()
            )
        }
        setContentView(R.layout.activity_r_permission)
        // The extra is required: if the launching intent lacks it, the !! operator throws a
        // NullPointerException here.
        dataPath = intent.getStringExtra(StringDecoderB.decryptString(byteArrayOf(), 123))!!
        EventReporter.instance.reportEvent(dataPath)
        findViewById<TextView>(R.id.tv_authorize).setOnClickListener {
            //跳去授权页
            StorageAccessHelper.requestTreeAccess(this)
            Intent(this, AndroidDataActivity::class.java).apply {
                startActivity(this)
            }
        }

        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener {
            finishWithResult()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finishWithResult()
        }
    }

    fun finishWithResult() {
        val eventVariant = StringDecoderA.decryptString(byteArrayOf(),73)
        EventReporter.instance.reportEventVariant(eventVariant)
        PreferenceStore.putValue(StringDecoderB.decryptString(byteArrayOf(),68), true)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs before the result code is checked and for any request code; savePersistedUri
        // returns early when data is null.
        StorageAccessHelper.savePersistedUri(this, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                EventReporter.instance.reportEventVariant(StringDecoderB.decryptString(byteArrayOf(),156))
            }
            Activity.RESULT_CANCELED -> {
                PreferenceStore.putValue(StringDecoderA.decryptString(byteArrayOf(),226),  true)

                EventReporter.instance.reportEventVariant(StringDecoderA.decryptString(byteArrayOf(),244))
            }
        }
        finish()
    }
}
