/*
 * Robolectric tests that drive WXManager with one FragmentActivity as both its context and its
 * owner, and check that the manifest declares AppRegister for the refresh broadcast. Every
 * callback lands in the shared results list, and the login test clears that list between calls so
 * each assertion sees only the answer to the call just made. Each test calls AppHost.start()
 * before it builds anything.
 */
package com.mc.cpyr

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.dn.vi.app.repo.kv.KvStore
import com.mc.cpyr.wxsdk.AppRegister
import com.mc.cpyr.wxsdk.WXManager
import com.mc.cpyr.wxsdk.auth.model.AccessTokenResponse
import com.tz.dln.hft.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeChatTest {

    /**
     * Each callback adds its reason code and account; the single() calls in the assertions then
     * fail if a call reports twice or not at all.
     */
    private val results = mutableListOf<Pair<Int, AccessTokenResponse?>>()
    private val listener = object : WXManager.ResultCallback {
        override fun onResult2(reason: Int, account: AccessTokenResponse?) {
            results += reason to account
        }
    }

    @Test
    fun loginWithoutWeChatFailsAndACachedAccountIsUsedAsItIs() {
        AppHost.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = WXManager(activity, activity)
        // the account's key is a hidden string: ""; nothing cached, so it signs in: no WeChat app here
        KvStore.put("", "")
        manager.loadCachedAccount(listener, true)
        waitFor { results.isNotEmpty() }
        assertEquals(-104, results.single().first)

        // Without this clear, single() below would also see the result of the first call and
        // throw.
        results.clear()
        // With JSON that holds access_token stored, the account is parsed from the store and
        // returned as it is, with reason 200.
        KvStore.put("", "{\"access_token\":\"t1\"}")
        manager.loadCachedAccount(listener, true)
        waitFor { results.isNotEmpty() }
        assertEquals(200, results.single().first)
        assertEquals("t1", results.single().second!!.accessToken)

        // share2 with kind 0 and an empty map returns false in this environment.
        assertFalse(manager.share2(0, hashMapOf()))
    }

    @Test
    fun registerReceiverIsDeclaredForWeChatsRefresh() {
        AppHost.start()
        val intent = Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        // getReceiversForIntent reads the receivers declared in the merged manifest, so this
        // passes without any runtime registerReceiver call.
        val receivers = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getReceiversForIntent(intent)
        assertTrue(receivers.any { it is AppRegister })
        // registering with the hidden app id ("") through the WeChat SDK
        AppRegister().onReceive(AppHost.app, intent)
    }
}
