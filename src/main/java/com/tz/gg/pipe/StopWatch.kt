package com.tz.gg.pipe

import kotlin.math.abs

class StopWatch {

    class TimerHolder

    private var startTime = 0L
    private var pauseTime = 0L

    /**
     * Starts timing and clears any pause.
     *
     * @return the start time in elapsed realtime milliseconds
     */
    fun start() : Long {
        startTime = android.os.SystemClock.elapsedRealtime()
        pauseTime = 0
        return startTime
    }

    /**
     * Time since start, up to the pause time if paused; -1 if not started.
     */
    fun getElapsed(): Long {
        if (0L == startTime) return -1L //not start
        var t = pauseTime
        if (t <= 0) t = android.os.SystemClock.elapsedRealtime()//now
        return abs(startTime - t)
    }

    fun pause(): Long {
        pauseTime = android.os.SystemClock.elapsedRealtime()
        return 0L
    }

    /**
     * Restarts when not started or when more than [ms] has elapsed.
     *
     * @return -1 if not restarted, else the time elapsed before the restart (0 if not started)
     */
    fun restartIfExpired(ms: Long): Long {
        val expired = getElapsed()//elapsed time
        if (-1L != expired && expired <= ms) return -1L //on time
        start()//restart
        return if (expired >= 0L) expired else 0L
    }
}
