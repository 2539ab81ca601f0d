package com.mc.cpyr.lib_common.utils.anim

import android.animation.TimeInterpolator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

abstract class AnimationController(
    owner: LifecycleOwner,
    callback: (data: MutableLiveData<AnimState>) -> Unit
) {
    val liveData: MutableLiveData<AnimState> by lazy { MutableLiveData<AnimState>() }

    private var owner: LifecycleOwner? = owner

    /**
     * 销毁
     */
    abstract fun release()

    /**
     * 暂停
     */
    abstract fun pause()

    /**
     * 恢复
     */
    abstract fun resume()

    fun setDuration(time: Long) {}

    /**
     * Start an animation on [target] view.
     */
    abstract fun startAnimation(target: View, time: Long, vararg values: Float)

    /**
     * Start an animation.
     */
    abstract fun animate(time: Long, delay: Long, interpolator: TimeInterpolator, vararg values: Float)

    init {
        this.owner?.lifecycle?.let { lifecycle ->
            val observer = object : com.drakeet.purewriter.b {
                override fun onCreate(owner: LifecycleOwner) {
                    com.drakeet.purewriter.b.a.a(this, owner)
                }

                override fun onResume(owner: LifecycleOwner) {
                    resume()
                }

                override fun onPause(owner: LifecycleOwner) {
                    pause()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    release()
                    com.drakeet.purewriter.a.c(lifecycle, this)
                }

                override fun onStart(owner: LifecycleOwner) {
                    com.drakeet.purewriter.b.a.e(this, owner)
                }

                override fun onStop(owner: LifecycleOwner) {
                    com.drakeet.purewriter.b.a.f(this, owner)
                }
            }
            com.drakeet.purewriter.a.a(lifecycle, observer)
        }
        callback(liveData)
    }
}
