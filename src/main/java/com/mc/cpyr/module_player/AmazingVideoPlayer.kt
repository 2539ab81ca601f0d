/*
 * Wraps an ExoPlayer instance and a PlayerView so a caller can play one looping video from a URI
 * inside a container it supplies, and publishes playback progress as PlayerState values on a
 * LiveData. Construction registers the player listeners and a lifecycle observer, so resume, pause
 * and release follow the owner's lifecycle from the start. load must be called before the player
 * can become ready: it stores the container, prepares the media and hands back the LiveData. The
 * view is only attached to the container on the first STATE_READY, with the attached flag keeping
 * that step from running twice.
 */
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
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoListener
import com.google.android.exoplayer2.MediaItem
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import app.strings.StringDecoderA
import app.strings.StringDecoderB

internal class AmazingVideoPlayer constructor(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
) {
    /**
     * True only while playerView sits in overlayContainer; addPlayerView sets it and
     * removeFromParent clears it, so each load re-attaches once.
     */
    private var attached = false
    /**
     * Written with setValue from both player callbacks and the public controls, so these must run
     * on the main thread as LiveData requires.
     */
    val stateLiveData = MutableLiveData<PlayerState>()
    private val playerView = PlayerView(context)
    private val player = SimpleExoPlayer.Builder(context).build()

    /**
     * Assigned only in load, before prepare, so it is initialized before the player can report
     * STATE_READY and addPlayerView reads it.
     */
    private lateinit var overlayContainer: FrameLayout

    private val videoListener: VideoListener = object : VideoListener {

        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
        }

        override fun onSurfaceSizeChanged(width: Int, height: Int) {
            super.onSurfaceSizeChanged(width, height)
        }

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float,
        ) {
            super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
            // Integer division used only for logging, e.g. 1920x1080 logs 1 and 1080x1920 logs 0.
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
                // Landscape video fixes the width; square or portrait video, e.g. 1080x1920, takes
                // the else branch and fixes the height.
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            } else {
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            }
        }
    }

    /**
     * Only onPlaybackStateChanged and onPlayerStateChanged do more than call super; the first
     * turns ExoPlayer states into PlayerState values.
     */
    private val playerListener: Player.EventListener = object : Player.EventListener {
        override fun onSeekProcessed() {
            super.onSeekProcessed()
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            super.onRepeatModeChanged(repeatMode)
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            super.onShuffleModeEnabledChanged(shuffleModeEnabled)
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            Log.i(
                StringDecoderA.decryptString(byteArrayOf(), 214),
                StringDecoderA.decryptString(byteArrayOf(), 68) + playbackState
            )
            when (playbackState) {
                // An idle player is published as ERROR, so release or a failed load both surface
                // to observers as an error state.
                Player.STATE_IDLE -> {
                    stateLiveData.value = PlayerState(PlayState.ERROR)
                }
                Player.STATE_BUFFERING -> {
                    stateLiveData.value = PlayerState(PlayState.BUFFERING)
                }
                Player.STATE_READY -> {
                    //就绪后才把播放视图加入容器
                    if (!attached) {
                        // READY can fire again after buffering or on each loop, and adding a view
                        // that already has a parent throws, hence the attached guard.
                        addPlayerView()
                    }
                    stateLiveData.value = PlayerState(PlayState.READY)
                }
                Player.STATE_ENDED -> {
                    stateLiveData.value = PlayerState(PlayState.COMPLETE)
                }
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayerStateChanged(playWhenReady, reason)
            Log.i(StringDecoderA.decryptString(byteArrayOf(), 234), StringDecoderB.decryptString(byteArrayOf(), 48) + playWhenReady)
        }

        override fun onPositionDiscontinuity(reason: Int) {
            super.onPositionDiscontinuity(reason)
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            super.onIsLoadingChanged(isLoading)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
        }

        override fun onLoadingChanged(state: Boolean) {
            super.onLoadingChanged(state)
        }

        override fun onPlaybackSuppressionReasonChanged(error: Int) {
            super.onPlaybackSuppressionReasonChanged(error)
        }

        override fun onTracksChanged(tracks: TrackGroupArray, selections: TrackSelectionArray) {
            super.onTracksChanged(tracks, selections)
        }

        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
            super.onTimelineChanged(timeline, manifest, reason)
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            super.onTimelineChanged(timeline, reason)
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            super.onPlaybackParametersChanged(playbackParameters)
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)
        }

        override fun onStaticMetadataChanged(metadata: MutableList<Metadata>) {
            super.onStaticMetadataChanged(metadata)
        }

        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
        }
    }

    private fun addPlayerView() {
        ConfigAccessor.instance
            .log(StringDecoderB.decryptString(byteArrayOf(), 30))
        overlayContainer.addView(playerView)
        attached = true
    }

    /**
     * The controller is hidden, so playback is driven only through load, pause, resume and stop.
     */
    init {
        playerView.useController = false
        playerView.player = player
        player.addVideoListener(videoListener)
        player.addListener(playerListener)
        // Registered at construction, so lifecycle events reach the player even before load has
        // been called.
        observeLifecycle()
    }

    private fun observeLifecycle() {
        val lifecycle = lifecycleOwner.lifecycle
        val playerViewObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        playerView.onResume()
                        // Publishes PLAYING on every resume, even if no media has been loaded or
                        // prepared yet.
                        resume()
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        playerView.onPause()
                        pause()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // Clears the PlayerView's own overlay layer, not overlayContainer, before
                        // the player is released.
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

    /**
     * Order matters: the view is detached first so it can move to a new container, and prepare
     * starts loading, which later drives attachment through STATE_READY.
     */
    fun load(
        containerView: FrameLayout,
        uri: String,
        callback: (stateLiveData: MutableLiveData<PlayerState>) -> Unit,
    ) {
        overlayContainer = containerView
        // Also resets attached, so the next STATE_READY adds the view to the newly stored
        // container.
        removeFromParent(playerView)
        playerView.player = player
        val dataSourceFactory = DefaultDataSourceFactory(context)
        val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.parse(uri))
        player.setMediaSource(mediaSource)
        // Passing true lets the player handle audio focus itself.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true)
        player.setPlayWhenReady(true)
        // Loops the single item, so playback restarts instead of ending and COMPLETE is normally
        // reached only through stop.
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.prepare()
        // Runs synchronously right after prepare, so the callback receives the LiveData before any
        // READY state has been posted.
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
        // A negative index means the parent does not list the view; attached is then left
        // unchanged.
        if (index >= 0) {
            playerViewParent.removeViewAt(index)
            attached = false
        }
    }

    fun pause() {
        player.pause()
        // Set directly here in addition to any state the listener publishes.
        stateLiveData.value = PlayerState(PlayState.PAUSE)
    }

    fun resume() {
        Log.i(StringDecoderA.decryptString(byteArrayOf(), 128), StringDecoderA.decryptString(byteArrayOf(), 19))
        player.play()
        stateLiveData.value = PlayerState(PlayState.PLAYING)
    }

    fun stop() {
        // A released ExoPlayer cannot be prepared again, so once stop runs this instance cannot
        // play further media.
        player.release()
        stateLiveData.value = PlayerState(PlayState.COMPLETE)
    }
}
