/*
 * A process-wide singleton that builds request models and sends them through ApiService or
 * StatusService suspend calls. The config and both services live in lateinit fields. initialize()
 * sets them, or ensureInitialized() sets them on the first request, and every request method calls
 * ensureInitialized first. The two paths differ: initialize also constructs a Reporter, and it
 * passes different arguments to ApiConfig and ApiService.
 */
package com.mc.cpyr.txapi

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.mc.cpyr.txapi.config.ApiConfig
import com.mc.cpyr.txapi.report.Reporter
import com.mc.cpyr.txapi.service.ApiService
import com.mc.cpyr.txapi.service.model.BatchItem
import com.mc.cpyr.txapi.service.model.BatchRequest
import com.mc.cpyr.txapi.service.model.BatchResponse
import com.mc.cpyr.txapi.service.model.CountItem
import com.mc.cpyr.txapi.service.model.CountRequest
import com.mc.cpyr.txapi.service.model.CountResponse
import com.mc.cpyr.txapi.service.model.RecordRequest
import com.mc.cpyr.txapi.service.model.RecordResponse
import com.mc.cpyr.txapi.status.StatusService
import com.mc.cpyr.txapi.status.model.SegmentRequest
import com.mc.cpyr.txapi.status.model.SegmentResult
import kotlin.LazyThreadSafetyMode

class TxApiClient {
    // 核心配置
    private lateinit var config: ApiConfig
    /**
     * ensureInitialized checks only this field to decide whether setup has already happened.
     */
    private lateinit var api: ApiService
    private lateinit var store: StatusService

    companion object {
        /**
         * SYNCHRONIZED lazy creation means concurrent first calls to getInstance all receive the
         * same single instance.
         */
        @get:JvmName("instanceValue")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TxApiClient() }

        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            // 类加载时解码，结果未保留
            StringDecoderA.decryptString(byteArrayOf(), 142)
            StringDecoderA.decryptString(byteArrayOf(), 177)
        }

        fun getInstance(): TxApiClient = instance
    }

    /**
     * If initialize() has already run, api is set and nothing here is replaced.
     */
    private fun ensureInitialized() {
        if (!::api.isInitialized) {
            config = ApiConfig(
                StringDecoderA.decryptString(byteArrayOf(), 36),
                StringDecoderA.decryptString(byteArrayOf(), 104)
            )
            api = ApiService(config, StringDecoderB.decryptString(byteArrayOf(), 208))
            store = StatusService(config, StringDecoderA.decryptString(byteArrayOf(), 31))
        }
    }

    /**
     * 初始化客户端
     */
    fun initialize() {
        // Calling this after lazy setup overwrites all three fields with the initialize-specific
        // arguments.
        config = ApiConfig(
            StringDecoderB.decryptString(byteArrayOf(), 12),
            StringDecoderA.decryptString(byteArrayOf(), 202)
        )
        api = ApiService(config, StringDecoderA.decryptString(byteArrayOf(), 140))
        // The Reporter is not stored, so any effect it has comes from its constructor.
        Reporter(config, StringDecoderB.decryptString(byteArrayOf(), 167))
        store = StatusService(config, StringDecoderA.decryptString(byteArrayOf(), 31))
    }

    /**
     * 获取记录（挂起函数）
     * @param recordKey 记录Key
     * @return 记录信息
     */
    suspend fun fetchRecord(recordKey: String): RecordResponse {
        ensureInitialized()
        // The key comes from the caller, while the type is fixed for every record request.
        val request = RecordRequest().apply {
            this.setKey(recordKey)
            this.setType(StringDecoderB.decryptString(byteArrayOf(), 48))
        }
        return api.postRecord(request)
    }

    /**
     * 提交任务（挂起函数）
     * @param timestamp 时间戳
     * @param requestName 名称
     * @return 提交结果
     */
    suspend fun submitRequest(
        timestamp: Long,
        requestName: String
    ): BatchResponse {
        ensureInitialized()
        // Builds a batch holding exactly one item that carries the caller's timestamp.
        val request = BatchRequest().apply {
            this.setName(requestName)
            this.setMode(StringDecoderB.decryptString(byteArrayOf(), 181))
            this.setItems(arrayOf(
                BatchItem().apply {
                    this.setTimestamp(timestamp)
                }
            ))
        }
        return api.postBatch(request)
    }

    /**
     * 获取状态（挂起函数）
     * @param statusKey 状态Key
     * @return 状态信息
     */
    suspend fun queryStatus(statusKey: String): SegmentResult {
        ensureInitialized()
        val request = SegmentRequest().apply {
            this.setKey(statusKey)
        }
        // Status queries go to the StatusService, not to ApiService.
        return store.query(request)
    }

    /**
     * 获取计数（挂起函数）
     * @param countType 计数类型
     * @param countName 计数名称
     * @return 计数信息
     */
    suspend fun fetchCount(
        countType: Long,
        countName: String
    ): CountResponse {
        ensureInitialized()
        // Built like submitRequest: countType is stored as the single item's timestamp, and the
        // request is sent with postCount.
        val request = CountRequest().apply {
            this.setName(countName)
            this.setMode(StringDecoderB.decryptString(byteArrayOf(), 98))
            this.setItems(arrayOf(
                CountItem().apply {
                    this.setTimestamp(countType)
                }
            ))
        }
        return api.postCount(request)
    }
}
