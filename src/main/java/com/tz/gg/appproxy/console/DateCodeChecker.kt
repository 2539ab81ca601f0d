/*
 * Checks a typed key against one built from today's date in the device's default locale and time
 * zone, wrapped by two values from e.g.a.a.a.a.a.
 */
package com.tz.gg.appproxy.console

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期密码校验工具
 */
object DateCodeChecker {

    /**
     * 检查用户输入是否为当天日期对应的密钥
     * @param userInput 用户输入的密钥
     * @return 是否匹配当天日期
     */
    fun matchesToday(userInput: String): Boolean {
        val sdf = SimpleDateFormat(e.b.a.a.a.b.a(byteArrayOf(), 78), Locale.getDefault())
        // The date is read on each call, so the expected key changes at local midnight.
        val todayDate = sdf.format(Date())
        val expectedKey = e.g.a.a.a.a.a.let { "${it.n2()}$todayDate${it.o2()}" }
        return userInput == expectedKey
    }
}
