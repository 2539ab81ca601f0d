/*
 * Base for animations that publish their events through a LiveData and tie pause, resume and
 * release to a LifecycleOwner. The constructor subscribes to the owner's lifecycle, so resume,
 * pause and release run on ON_RESUME, ON_PAUSE and ON_DESTROY. It then gives the LiveData to the
 * caller's callback before any animation starts. Subclasses create the Animator in startAnimation
 * and post AnimState values to liveData.
 */
package com.mc.cpyr.lib_common.utils.anim

import android.animation.TimeInterpolator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

abstract class AnimationController(
    owner: LifecycleOwner,
    callback: (data: MutableLiveData<AnimState>) -> Unit
) {
    /**
     * Created on first access, which the init block triggers when it hands the LiveData to the
     * callback.
     */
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

    /**
     * This block runs before subclass field initializers. If the owner is already resumed,
     * addObserver can call resume() at once, so overrides must cope with their own fields being
     * null.
     */
    init {
        this.owner?.lifecycle?.let { lifecycle ->
            val observer = object : androidx.lifecycle.DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                }

                override fun onResume(owner: LifecycleOwner) {
                    resume()
                }

                override fun onPause(owner: LifecycleOwner) {
                    pause()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    release()
                    // The owner is gone, so the observer unregisters itself right after releasing
                    // the animation.
                    lifecycle.removeObserver(this)
                }

                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                }
            }
            lifecycle.addObserver(observer)
        }
        callback(liveData)
    }
}
