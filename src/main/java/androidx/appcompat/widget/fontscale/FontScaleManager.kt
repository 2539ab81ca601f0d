package androidx.appcompat.widget.fontscale

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.vellafen.api.storage.PreferenceStore

/**
 * The app-wide font scale: a level of three (0 standard, 1 larger, 2 largest: 100, 120, 140 %), kept across starts,
 * and the scale factor it stands for, which scaled text views and the news page follow.
 */
class FontScaleManager private constructor() {

    val fontScaleLiveData = MutableLiveData<Float>()

    var fontLevel: Int = PreferenceStore.getLong(KEY_LEVEL, LEVEL_SMALL.toLong()).toInt()
        set(value) {
            field = value.coerceIn(LEVEL_SMALL, LEVEL_LARGE)
            PreferenceStore.putValue(KEY_LEVEL, field.toLong())
            publish()
        }

    val fontScale: Float
        get() = scaleOf(fontLevel)

    init {
        publish()
    }

    private fun publish() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            fontScaleLiveData.value = fontScale
        } else {
            fontScaleLiveData.postValue(fontScale)
        }
    }

    companion object {
        const val LEVEL_SMALL = 0
        const val LEVEL_MEDIUM = 1
        const val LEVEL_LARGE = 2
        private const val KEY_LEVEL = "font_scale_level"

        fun scaleOf(level: Int): Float = when (level) {
            LEVEL_MEDIUM -> 1.2f
            LEVEL_LARGE -> 1.4f
            else -> 1.0f
        }

        @get:JvmName("instanceValue")
        val instance: FontScaleManager by lazy { FontScaleManager() }

        fun getInstance(): FontScaleManager = instance
    }
}
