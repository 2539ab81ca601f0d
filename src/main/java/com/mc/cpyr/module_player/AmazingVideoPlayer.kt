package com.mc.cpyr.module_player

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.n
import com.google.android.exoplayer2.e1
import com.google.android.exoplayer2.h1
import com.google.android.exoplayer2.s1
import com.google.android.exoplayer2.source.l0
import com.google.android.exoplayer2.source.o
import com.google.android.exoplayer2.trackselection.k_2
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.v
import com.google.android.exoplayer2.w0
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import app.strings.StringDecoderA
import app.strings.StringDecoderB

internal class AmazingVideoPlayer constructor(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
) {
    private var attached = false
    val stateLiveData = MutableLiveData<PlayerState>()
    private val playerView = PlayerView(context)
    private val player = SimpleExoPlayer.Builder(context).w()

    private lateinit var overlayContainer: FrameLayout

    private val videoListener: v = object : v {

        override fun c() {
            super.c()
        }

        override fun h(width: Int, height: Int) {
            super.h(width, height)
        }

        override fun b(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float,
        ) {
            super.b(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
            val ratio = width / height
            Log.i(
                StringDecoderA.decryptString(byteArrayOf(), 112),
                StringDecoderB.decryptString(byteArrayOf(), 234) + width + StringDecoderB.decryptString(byteArrayOf(), 184) + height + StringDecoderB.decryptString(
                    byteArrayOf(), 10
                ) + ratio
            )
            Log.i(
                StringDecoderA.decryptString(byteArrayOf(), 26),
                StringDecoderB.decryptString(byteArrayOf(), 178) + context.resources.displayMetrics.widthPixels + StringDecoderA.decryptString(
                    byteArrayOf(), 125
                ) + context.resources.displayMetrics.heightPixels
            )
            //根据视频比例设置放大模式
            if (width > height) {
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            } else {
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            }
        }
    }

    private val playerListener: h1.a = object : h1.a {
        override fun q() {
            super.q()
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            super.onRepeatModeChanged(repeatMode)
        }

        override fun B(shuffleModeEnabled: Boolean) {
            super.B(shuffleModeEnabled)
        }

        override fun C(playWhenReady: Boolean, reason: Int) {
            super.C(playWhenReady, reason)
        }

        override fun t(playbackState: Int) {
            super.t(playbackState)
            Log.i(
                StringDecoderA.decryptString(byteArrayOf(), 214),
                StringDecoderA.decryptString(byteArrayOf(), 68) + playbackState
            )
            when (playbackState) {
                h1.STATE_IDLE -> {
                    stateLiveData.value = PlayerState(PlayState.ERROR)
                }
                h1.STATE_BUFFERING -> {
                    stateLiveData.value = PlayerState(PlayState.BUFFERING)
                }
                h1.STATE_READY -> {
                    //就绪后才把播放视图加入容器
                    if (!attached) {
                        addPlayerView()
                    }
                    stateLiveData.value = PlayerState(PlayState.READY)
                }
                h1.STATE_ENDED -> {
                    stateLiveData.value = PlayerState(PlayState.COMPLETE)
                }
            }
        }

        override fun M(playWhenReady: Boolean, reason: Int) {
            super.M(playWhenReady, reason)
            Log.i(StringDecoderA.decryptString(byteArrayOf(), 234), StringDecoderB.decryptString(byteArrayOf(), 48) + playWhenReady)
        }

        override fun e(reason: Int) {
            super.e(reason)
        }

        override fun p(isLoading: Boolean) {
            super.p(isLoading)
        }

        override fun y(isPlaying: Boolean) {
            super.y(isPlaying)
        }

        override fun P(onLastPage: Boolean) {
            super.P(onLastPage)
        }

        override fun S(canSeekForward: Boolean) {
            super.S(canSeekForward)
        }

        override fun f(state: Boolean) {
            super.f(state)
        }

        override fun g(error: Int) {
            super.g(error)
        }

        override fun N(tracks: l0, selections: k_2) {
            super.N(tracks, selections)
        }

        override fun F(timeline: s1, manifest: Any?, reason: Int) {
            super.F(timeline, manifest, reason)
        }

        override fun r(timeline: s1, reason: Int) {
            super.r(timeline, reason)
        }

        override fun H(mediaItem: w0?, reason: Int) {
            super.H(mediaItem, reason)
        }

        override fun d(playbackParameters: e1) {
            super.d(playbackParameters)
        }

        override fun m(error: ExoPlaybackException) {
            super.m(error)
        }

        override fun k(metadata: MutableList<*>?) {
            super.k(metadata)
        }

        override fun z(player: h1?, events: h1.b?) {
            super.z(player, events)
        }
    }

    private fun addPlayerView() {
        ConfigAccessor.instance
            .log(StringDecoderB.decryptString(byteArrayOf(), 30))
        overlayContainer.addView(playerView)
        attached = true
    }

    init {
        playerView.useController = false
        playerView.player = player
        player.x(videoListener)
        player.r(playerListener)
        observeLifecycle()
    }

    private fun observeLifecycle() {
        val lifecycle = lifecycleOwner.lifecycle
        val playerViewObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        playerView.C()
                        resume()
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        playerView.B()
                        pause()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        playerView.overlayFrameLayout?.removeAllViews()
                        stop()
                    }
                    else -> {
                    }
                }
            }
        }
        lifecycle.addObserver(playerViewObserver)
    }

    fun load(
        containerView: FrameLayout,
        uri: String,
        callback: (stateLiveData: MutableLiveData<PlayerState>) -> Unit,
    ) {
        overlayContainer = containerView
        removeFromParent(playerView)
        playerView.player = player
        val dataSourceFactory = DefaultDataSourceFactory(context)
        val mediaSource: o = o.b(dataSourceFactory)
            .a(Uri.parse(uri))
        player.M0(mediaSource)
        player.L0(n.f, true)
        player.z(true)
        player.repeatMode = h1.REPEAT_MODE_ONE
        player.prepare()
        callback.invoke(stateLiveData)
    }

    private fun removeFromParent(rawView: PlayerView) {
        ConfigAccessor.instance
            .log(StringDecoderB.decryptString(byteArrayOf(), 207))
        if (rawView.parent == null) {
            return
        }
        val playerViewParent: ViewGroup = rawView.parent as ViewGroup
        val index: Int = playerViewParent.indexOfChild(rawView)
        if (index >= 0) {
            playerViewParent.removeViewAt(index)
            attached = false
        }
    }

    fun pause() {
        player.W()
        stateLiveData.value = PlayerState(PlayState.PAUSE)
    }

    fun resume() {
        Log.i(StringDecoderA.decryptString(byteArrayOf(), 128), StringDecoderA.decryptString(byteArrayOf(), 19))
        player.X()
        stateLiveData.value = PlayerState(PlayState.PLAYING)
    }

    fun stop() {
        player.H0()
        stateLiveData.value = PlayerState(PlayState.COMPLETE)
    }
}
