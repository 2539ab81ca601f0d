/*
 * Fetches the current time from the Date header of an HTTP response and publishes it to TimeOffset
 * and TimeStore. fetchNetworkTime picks a random server and, if that request throws, tries once
 * more against a fixed fallback URL. It returns whatever offset TimeOffset holds afterwards.
 */
package com.tz.gg.appproxy.online

import com.dn.vi.app.cm.log.Logger
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

object NetworkTime {
  private val timeServers: List<String> = listOf()
  private val runFlag = lazy { RunFlag() }

  init {
    e.b.a.a.a.b.a(byteArrayOf(), 174)
  }

  private fun fetchTime(server: String): Long {
    val url = URL(server)
    val conn = url.openConnection() as HttpURLConnection
    conn.requestMethod = e.b.a.a.a.a.a(byteArrayOf(), 226)
    conn.connectTimeout = 3000
    conn.readTimeout = 3000
    conn.connect()
    // A non-200 status gives 0, which fetchNetworkTime treats as no time.
    val time = if (conn.responseCode == 200) conn.date else 0L
    conn.disconnect()
    return time
  }

  private fun pickServer() = timeServers[Random.nextInt(timeServers.size)]

  fun fetchNetworkTime() = synchronized(this) {
    val startTime = pickServer()
    val endTime = try {
      fetchTime(startTime)
    } catch (ex: Exception) {
      Logger.d("${e.b.a.a.a.a.a(byteArrayOf(), 12)}$startTime${e.b.a.a.a.a.a(byteArrayOf(), 135)}${ex.message}")
      fetchTime(e.b.a.a.a.a.a(byteArrayOf(), 58))
    }
    Logger.i("${e.b.a.a.a.b.a(byteArrayOf(), 218)}$endTime${e.b.a.a.a.b.a(byteArrayOf(), 226)}$startTime")
    // On 0 the offset keeps its earlier value, first loaded from the stored time.
    if (endTime > 0) {
      TimeOffset.setOffset(endTime)
      TimeStore.saveTimeOnce(endTime)
      TimeStore.saveTime(endTime)
    }
    TimeOffset.getOffset()
  }
}
