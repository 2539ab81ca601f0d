/*
 * Runs one command through Runtime.exec and optionally copies its standard output, line by line,
 * into a buffer the caller passes in. Success means the process exited with code 0. Any exception
 * is printed and turned into false. The finally block closes the readers whatever the outcome.
 */
package com.mc.cpyr.lib_common.utils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object ShellUtils {

    /**
     * 执行命令；result 不为空时收集命令输出，退出码为 0 时返回 true
     */
    fun execShell(cmd: String, result: StringBuffer?): Boolean {
        var bufferedReader: BufferedReader? = null
        var inputStream: InputStream? = null
        var inputStreamReader: InputStreamReader? = null
        try {
            // exec(String) splits cmd on whitespace and starts the program without a shell, so
            // pipes, redirects and quoting are not interpreted.
            val process = Runtime.getRuntime().exec(cmd)
            if (result != null) {
                inputStream = process.inputStream
                inputStreamReader = InputStreamReader(inputStream)
                bufferedReader = BufferedReader(inputStreamReader)

                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    result.append(line)
                    result.append(e.b.a.a.a.b.a(byteArrayOf(), 64))
                }
            }
            // Waiting comes after the read loop, which ends only once the process closes its
            // standard output.
            val exitValue = process.waitFor()
            if (exitValue == 0) {
                return true
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Closes from the outermost wrapper inward; if the first close throws, the
                // remaining closes are skipped.
                bufferedReader?.close()
                inputStreamReader?.close()
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reached on a nonzero exit code or after any caught exception.
        return false
    }
}
