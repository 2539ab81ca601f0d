package androidx.appcompat.widget.fontscale

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dn.vi.app.base.app.AppContextHolder

/**
 * The app-wide font level (0, 1, 2: the font-size dialog's three steps), kept in the app's preferences,
 * and the text scale it stands for, as LiveData for the views that scale their text.
 */
class FontScaleManager private constructor() {

    private val prefs by lazy { AppContextHolder.getContext().getSharedPreferences("font_scale", Context.MODE_PRIVATE) }

    private val scale = MutableLiveData<Float>()

    val fontScaleLiveData: LiveData<Float>
        get() {
            if (scale.value == null) scale.value = scaleFor(fontLevel)
            return scale
        }

    var fontLevel: Int
        get() = prefs.getInt("level", 0)
        @JvmName("assignFontLevel")
        set(value) {
            prefs.edit().putInt("level", value).apply()
            scale.value = scaleFor(value)
        }

    fun setFontLevel(level: Int) {
        fontLevel = level
    }

    private fun scaleFor(level: Int) = when (level) {
        1 -> 1.2f
        2 -> 1.3f
        else -> 1.0f
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: FontScaleManager by lazy { FontScaleManager() }

        @JvmStatic
        fun getInstance(): FontScaleManager = instance
    }
}
