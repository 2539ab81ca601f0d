package com.dn.vi.app.cm.http

import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import retrofit2.http.GET
import standin.StandInServer

class HttpClientFactoryTest {

    interface Api {
        @GET("config/data.json")
        fun data(): Single<Map<String, String>>
    }

    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun clear() {
        System.clearProperty(HttpClientFactory.BASE_URL_PROPERTY)
    }

    @Test
    fun hiddenBaseUrlGoesToTheServerTheSettingNames() {
        folder.newFolder("config").resolve("data.json").writeText("{\"k\":\"v\"}")
        StandInServer.start(0, folder.root).use { server ->
            System.setProperty(HttpClientFactory.BASE_URL_PROPERTY, server.url())
            val api = HttpClientFactory.createApi(Api::class.java, "", cache = false, log = false)
            assertEquals(mapOf("k" to "v"), api.data().blockingGet())
        }
    }
}
