package com.mc.cpyr.txapi.service

import com.mc.cpyr.txapi.config.ApiConfig
import com.mc.cpyr.txapi.service.model.BatchRequest
import com.mc.cpyr.txapi.service.model.BatchResponse
import com.mc.cpyr.txapi.service.model.CountRequest
import com.mc.cpyr.txapi.service.model.CountResponse
import com.mc.cpyr.txapi.service.model.RecordRequest
import com.mc.cpyr.txapi.service.model.RecordResponse
import com.tencentcloudapi.ft.v20200304.FtClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The face-effect calls of Tencent Cloud (age change, cartoon, gender swap), off the main thread. */
class ApiService(config: ApiConfig, region: String) {

    private val client = FtClient(config.credential, region)

    /** Age change: the picture [BatchRequest.getName] aged to each item's age. */
    suspend fun postBatch(request: BatchRequest): BatchResponse = withContext(Dispatchers.IO) {
        val req = FtClient.ChangeAgePicRequest().apply {
            Image = request.name
            RspImgType = request.mode
            AgeInfos = request.items.map { item -> FtClient.AgeInfo().apply { Age = item.timestamp } }.toTypedArray()
        }
        BatchResponse(client.ChangeAgePic(req).let { it.ResultUrl ?: it.ResultImage })
    }

    /** Cartoon: the picture [RecordRequest.getKey] drawn as a cartoon. */
    suspend fun postRecord(request: RecordRequest): RecordResponse = withContext(Dispatchers.IO) {
        val req = FtClient.FaceCartoonPicRequest().apply {
            Image = request.key
            RspImgType = request.type
        }
        RecordResponse(client.FaceCartoonPic(req).let { it.ResultUrl ?: it.ResultImage })
    }

    /** Gender swap: the picture [CountRequest.getName] with each item's gender. */
    suspend fun postCount(request: CountRequest): CountResponse = withContext(Dispatchers.IO) {
        val req = FtClient.SwapGenderPicRequest().apply {
            Image = request.name
            RspImgType = request.mode
            GenderInfos = request.items.map { item -> FtClient.GenderInfo().apply { Gender = item.timestamp } }.toTypedArray()
        }
        CountResponse(client.SwapGenderPic(req).let { it.ResultUrl ?: it.ResultImage })
    }
}
