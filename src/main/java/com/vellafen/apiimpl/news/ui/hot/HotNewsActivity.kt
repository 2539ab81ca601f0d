/*
 * Shows a hot-news screen: startActivity builds an intent carrying a type string, and initView
 * reads that type back, reports an event whose second argument ends with it, and adds a
 * HotNewsFragment into the content view. onNewIntent swaps in the new intent before rerunning
 * initView, so a reused activity rebuilds from the newest type.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.vellafen.api.base.BaseActivity
import com.vellafen.api.report.channel.EventReporter
import com.vellafen.api.report.ext.sendEvent
import com.vellafen.api.util.FragmentUtil

import strings.runtime.codec.decode.impl.StringCipher
import strings.runtime.codec.decode.impl.StringDecoder

class HotNewsActivity : BaseActivity() {

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This must come before initView, which reads intent; without it the earlier type would be
        // used again.
        setIntent(intent)
        initView(null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing intent or extra gives an empty type.
        val type = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 56))
            ?: ""

        EventReporter.sendEvent(StringDecoder.decode(byteArrayOf(), 237), StringDecoder.decode(byteArrayOf(), 154) + type)
        FragmentUtil.addFragment(supportFragmentManager, HotNewsFragment.newInstance(StringDecoder.decode(byteArrayOf(), 25), type), android.R.id.content)

    }

    override fun initData() {}

    override fun initObserver() {}

    override fun initListener() {}

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 115)
        }

        fun startActivity(context: Context, type: String) {
            val intent = Intent(context, HotNewsActivity::class.java)
            // A non-activity context needs a new task to start an activity
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 253), type)
            context.startActivity(intent)
        }
    }
}
