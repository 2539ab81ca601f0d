package com.mc.cpyr.lib_common.ad

/**
 * 广告事件监听接口
 *
 * 用于向业务层暴露广告生命周期内的核心回调。
 */
interface AdListener {

    /**
     * 广告加载流程结束
     */
    fun onLoadEnd()

    /**
     * 广告加载成功
     */
    fun onLoadSuccess()

    /**
     * 用户点击广告
     */
    fun onClick()

    /**
     * 广告处于常规状态
     */
    fun onNormal()

    /**
     * 广告奖励回调
     */
    fun onReward()

    /**
     * 广告加载或展示过程中出现错误
     *
     * @param message 错误描述信息
     */
    fun onError(message: String)

    /**
     * 广告关闭
     */
    fun onClose()
}
