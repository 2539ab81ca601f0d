/*
 * Base class for a launch screen that runs a fixed chain of callbacks. After the subclass hooks in
 * onCreate, it asks for consent; only on agreement does it request the subclass's permissions,
 * then wait for SDK setup, then open the target page and finish. Refusing consent finishes the
 * activity at once. Each step starts only from the previous step's callback, and subclasses plug
 * in through the open hooks and startTargetPage.
 */
package com.vellafen.openlib.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.vellafen.api.model.Callback
import com.vellafen.openlib.click.PermissionHelper
import com.vellafen.openlib.click.SdkPrepareHelper

/**
 * 启动页基类
 *
 * 1，隐私政策同意弹窗
 * 2，申请 [getRequiredPermissions] 中的权限
 * 3，等待广告与在线配置准备完成（超时放行）
 * 4，[startTargetPage] 打开目标页面后关闭自己
 */
abstract class SimpleStartupActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onStartupCreate(savedInstanceState)
        initView()
        requestConsent()
    }

    open fun onStartupCreate(savedInstanceState: Bundle?) {
    }

    open fun initView() {
    }

    open fun getRequiredPermissions(): Array<String> = emptyArray()

    abstract fun startTargetPage(): Int

    private fun requestConsent() {
        PermissionHelper.requestStartupPermissions(this, Callback { agreed ->
            if (agreed) {
                requestPermissions()
            } else {
                finish()
            }
        })
    }

    private fun requestPermissions() {
        // Only the second callback continues the chain. The first is a no-op, so whatever it
        // reports does not stop startup.
        PermissionHelper.requestPermissions(this, getRequiredPermissions(), Callback { }, Callback {
            waitForConfigs()
        })
    }

    private fun waitForConfigs() {
        SdkPrepareHelper.instance.initSdk(this, Callback {
            openTarget()
        })
    }

    private fun openTarget() {
        // This check avoids opening the target once the activity is already finishing, for example
        // when the user backs out while SDK setup is still pending.
        if (isFinishing) {
            return
        }
        // The Int returned by startTargetPage is not used here.
        startTargetPage()
        finish()
    }
}
