/*
 * Declares an ARouter provider that downloads a URL, along with a value type pairing a task id
 * with its URL.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider
import app.strings.StringDecoderB

interface IDownloader : IProvider {
    fun download(url: String)

    class DownloadTask(val taskId: Int, val url: String) {
        override fun equals(other: Any?): Boolean {
            // Two tasks are equal exactly when both taskId and url match.
            return this === other || other is DownloadTask && taskId == other.taskId && url == other.url
        }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier combination. For example, taskId 2 with url hash h
            // gives 62 + h, and overflow wraps silently.
            var result = taskId
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            // Wraps taskId and url between three decoded text pieces.
            return StringDecoderB.decode(byteArrayOf(), 176) + taskId +
                    StringDecoderB.decode(byteArrayOf(), 31) + url +
                    StringDecoderB.decode(byteArrayOf(), 235)
        }

    }

}
