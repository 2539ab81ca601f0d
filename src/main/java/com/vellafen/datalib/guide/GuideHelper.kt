/*
 * Runs an action in a coroutine only once a view has a size, polling every 50 ms for up to 3
 * seconds and dropping the action if the view stays unsized.
 */
package com.vellafen.datalib.guide

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object GuideHelper {

    fun showGuide(
        scope: CoroutineScope,
        view: View,
        action: () -> Unit
    ) {
        scope.launch {
            val startTime = System.currentTimeMillis()
            // 根据布局大小判断引导图是否显示
            var enableShow: Boolean = false
            while (System.currentTimeMillis() - startTime < 3_000L) {
                // 尝试获取view的大小
                if (view.width <= 0 && view.height <= 0) {
                    delay(50)
                } else {
                    // 获取到了view的大小
                    enableShow = true
                    break
                }
            }

            if (enableShow) {
                action()
            }
        }
    }
}
