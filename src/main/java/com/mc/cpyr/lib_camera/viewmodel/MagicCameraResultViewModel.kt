/*
 * Sends a photo to a remote face-processing client on an IO coroutine and publishes the returned
 * result URL through resultLive. processFace picks the request by FaceType. Age change and
 * back-to-childhood share one request that carries the given type value, cartoon sends only the
 * file path, and gender swap uses a third request. Other face types start nothing.
 */
package com.mc.cpyr.lib_camera.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.txapi.TxApiClient
import kotlinx.coroutines.Dispatchers

class MagicCameraResultViewModel : BaseViewModel() {
    /**
     * Every request posts into this one LiveData, so overlapping requests deliver their URLs in
     * completion order, and the last to finish is the value that stays.
     */
    val resultLive = MutableLiveData<String>()

    private fun changeAgePic(type: Long, filePath: String) {
        launch(Dispatchers.IO) {
            val taskInfo = TxApiClient.getInstance().submitRequest(type, filePath)
            resultLive.postValue(taskInfo.resultUrl)
        }
    }

    /**
     * Cartoon requests do not pass on the type argument.
     */
    private fun reqCartoonPic(filePath: String) {
        launch(Dispatchers.IO) {
            val taskInfo = TxApiClient.getInstance().fetchRecord(filePath)
            resultLive.postValue(taskInfo.resultUrl)
        }
    }

    private fun reqSwapGender(type: Long, filePath: String) {
        launch(Dispatchers.IO) {
            val taskInfo = TxApiClient.getInstance().fetchCount(type, filePath)
            resultLive.postValue(taskInfo.resultUrl)
        }
    }

    fun processFace(faceType: FaceType, type: Long, filePath: String) {
        when (faceType) {
            FaceType.AGE_CHANGE -> changeAgePic(type, filePath)
            FaceType.CARTOON -> reqCartoonPic(filePath)
            FaceType.SWAP_GENDER -> reqSwapGender(type, filePath)
            FaceType.BACK_CHILDHOOD -> changeAgePic(type, filePath)
            else -> {}
        }
    }
}
