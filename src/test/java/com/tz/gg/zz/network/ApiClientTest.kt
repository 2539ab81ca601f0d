package com.tz.gg.zz.network

import com.dn.vi.app.cm.http.HttpClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import standin.StandInServer

class ApiClientTest {

    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun clear() {
        System.clearProperty(HttpClientFactory.BASE_URL_PROPERTY)
    }

    @Test
    fun bothApisAskTheServerTheSettingNames() {
        folder.newFolder("v3").resolve("ip").writeText("1,2;3,4")
        folder.newFolder("cy", "daily").resolve("v4").writeText("{\"result\":{}}")
        StandInServer.start(0, folder.root).use { server ->
            System.setProperty(HttpClientFactory.BASE_URL_PROPERTY, server.url())
            val client = ApiClient.instance
            runBlocking {
                assertEquals("1,2;3,4", client.appApi.fetchIp("").string())
                assertEquals("{\"result\":{}}", client.trackingApi.fetchDaily("1", "2").string())
            }
        }
    }
}
