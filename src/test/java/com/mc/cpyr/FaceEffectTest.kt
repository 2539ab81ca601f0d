package com.mc.cpyr

import android.app.Application
import com.mc.cpyr.lib_camera.network.ApiClient
import com.mc.cpyr.txapi.TxApiClient
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import com.tz.dln.hft.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaceEffectTest {

    private fun refusal(call: suspend () -> Unit): TencentCloudSDKException =
        runCatching { runBlocking { call() } }.exceptionOrNull() as TencentCloudSDKException

    @Test
    fun faceEffectsAndSegmentationReachTencentCloudWithTheHiddenKey() {
        AppHost.start()
        // the catalogue client initialises the face client (ApiClient's init), as the app does
        ApiClient.instance
        val client = TxApiClient.getInstance()
        // SecretId/SecretKey are hidden strings (TxApiClient.kt:41-44, :53-56): the service refuses ""
        for (stop in listOf(
            refusal { client.submitRequest(60, "aW1n") },
            refusal { client.fetchRecord("aW1n") },
            refusal { client.fetchCount(1, "aW1n") },
            refusal { client.queryStatus("aW1n") },
        )) {
            assertEquals("AuthFailure.SecretIdNotFound", stop.errorCode)
        }
        // a client that nothing initialised sets itself up on its first call
        assertEquals("AuthFailure.SecretIdNotFound", refusal { TxApiClient().queryStatus("aW1n") }.errorCode)
    }
}
