/*
 * Sends the picture of a SegmentRequest to the body-analysis client's portrait segmentation on the
 * IO dispatcher, so callers may suspend on the main thread. The returned image is wrapped in a
 * SegmentResult.
 */
package com.mc.cpyr.txapi.status

import com.mc.cpyr.txapi.config.ApiConfig
import com.mc.cpyr.txapi.status.model.SegmentRequest
import com.mc.cpyr.txapi.status.model.SegmentResult
import com.tencentcloudapi.bda.v20200324.BdaClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Portrait segmentation of Tencent Cloud's body analysis, off the main thread. */
class StatusService(config: ApiConfig, region: String) {

    /**
     * Built once per service, from the config's credential and the given region.
     */
    private val client = BdaClient(config.credential, region)

    suspend fun query(request: SegmentRequest): SegmentResult = withContext(Dispatchers.IO) {
        val req = BdaClient.SegmentPortraitPicRequest().apply { Image = request.key }
        SegmentResult(client.SegmentPortraitPic(req).ResultImage)
    }
}
