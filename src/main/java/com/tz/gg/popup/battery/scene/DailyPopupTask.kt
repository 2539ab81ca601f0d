/*
 * Decides whether a once-a-day popup should be offered, and fills in its text. checkAvailable
 * checks the stored day and the current hour, then loads a config over the network. It uses the
 * config's latitude and longitude to load a daily forecast and turns that forecast into a state
 * code and a message. updateAction and updateContent read state and message to write styled text
 * into the inherited entity, and getVersion maps the same state to a constant. The day is written
 * to MMKV only when the guide dialog reports back, so the popup can be offered again until then.
 */
package com.tz.gg.popup.battery.scene

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vellafen.api.model.FragmentBoolCallback
import com.tencent.mmkv.MMKV
import com.tz.gg.kits.log.Logger
import com.tz.gg.zz.network.ApiClient
import com.tz.gg.zz.network.ConfigParser
import com.tz.gg.zz.data.network.model.DailyForecast
import com.tz.gg.zz.data.network.model.DailyResultType
import com.tz.gg.zz.data.network.model.StringTable
import com.tz.gg.zz.data.network.model.TemperatureReading
import com.tz.gg.zz.data.network.model.TimedValue
import com.tz.gg.zz.popup.cache.PopupProvider
import com.tz.gg.databinding.AppConstants
import com.tz.gg.zz.popup.entity.PopupOption
import com.tz.gg.zz.popup.ui.guide.GuidePromptFragment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Locale

class DailyPopupTask : PopupProvider() {

    /**
     * Set true only at the end of a fully successful checkAvailable; isEligible reports it.
     */
    private var shown: Boolean = false
    /**
     * 0 means no match; parseRangeConfig sets 1 and parseStringConfig sets 2 or 3. getVersion,
     * updateAction and updateContent all branch on it.
     */
    private var state: Int = 0
    /**
     * Text placed into the popup strings; both parse methods write it before the update methods
     * read it.
     */
    private var message: String = StringDecoderB.decode(byteArrayOf(), 126)


    override suspend fun checkAvailable(ctx: Any?): Boolean {
        // Cleared first so that any early return leaves isEligible false.
        shown = false
        if (!shouldShowToday()) {
            return false
        }
        if (!fetchConfig()) {
            return false
        }
        // Must run after fetchConfig, because both update methods read the state and message that
        // it sets.
        updateAction()
        updateContent()
        shown = true
        return true
    }

    override fun createEntity(): PopupOption {
        return PopupOption(
            1,
            StringDecoderB.decode(byteArrayOf(), 131),
            StringDecoderA.decode(byteArrayOf(), 106),
            "",
            StringDecoderA.decode(byteArrayOf(), 182),
            StringDecoderB.decode(byteArrayOf(), 137),
            StringDecoderB.decode(byteArrayOf(), 250),
            "",
            ""
        ).also {
            it.selectedIndex = 24
        }

    }

    override fun isEligible(ctx: Any?): Boolean {
        Log.d(StringDecoderA.decode(byteArrayOf(), 213), StringDecoderA.decode(byteArrayOf(), 28) + shown)
        return shown;
    }

    override fun getPriority(): Int {
        return 100
    }

    override fun getVersion(): Int {
        Logger.instance.logError(StringDecoderA.decode(byteArrayOf(), 48), StringDecoderA.decode(byteArrayOf(), 98) + state)
        // State 1 and any unlisted state, including 0, both map to VERSION_DEFAULT.
        return when (state) {
            1 -> AppConstants.VERSION_DEFAULT
            2 -> AppConstants.VERSION_SECONDARY
            3 -> AppConstants.VERSION_TERTIARY
            else -> AppConstants.VERSION_DEFAULT
        }

    }

    override fun findDialogFragment(callback: FragmentBoolCallback<Fragment, Boolean>): Fragment? {
        // The wrapper ignores the result it is given: whatever the guide fragment reports, the day
        // is stored and the caller always receives false.
        return GuidePromptFragment.newInstance(object : FragmentBoolCallback<Fragment, Boolean> {
            override fun onResult(fragment: Fragment?, result: Boolean?) {
                saveShownDay()
                callback.onResult(fragment, false)
            }
        })
    }


    /**
     * Runs two requests in sequence on the IO dispatcher and returns true only when the forecast
     * yields a state. An exception from either request is logged and turned into null instead of
     * being thrown.
     */
    private suspend fun fetchConfig(): Boolean {
        // 1) Fetch the config asynchronously
        val confResponse = withContext(Dispatchers.IO) {
            (try {
                ApiClient.instance.appApi.fetchIp(StringDecoderA.decode(byteArrayOf(), 37))
            } catch (e: Exception) {
                e.printStackTrace();
                android.util.Log.i(StringDecoderB.decode(byteArrayOf(), 98), StringDecoderA.decode(byteArrayOf(), 220) + e.message)
                null
            })?.string()
        }

        val conf = ConfigParser.parse(confResponse)

        // Only a parsed config type of 1 goes on to the forecast request.
        if (conf.type != 1) {
            return false
        }

        // 2) Fetch the daily data with the config's coordinates
        val weatherJson = withContext(Dispatchers.IO) {
            (try {
                ApiClient.instance.trackingApi.fetchDaily(
                    conf.latitude.toString(),
                    conf.longitude.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace();
                android.util.Log.i(StringDecoderB.decode(byteArrayOf(), 200), StringDecoderA.decode(byteArrayOf(), 47) + e.message)
                null
            })?.string()
        } ?: return false

        // A failed request has already returned false above; this also rejects an empty body.
        if (weatherJson.isNullOrEmpty()) return false

        // Malformed JSON is logged and becomes null, which applyConfig treats like missing data.
        val weather: DailyResultType<DailyForecast>? = try {
            Gson().fromJson(weatherJson, object : TypeToken<DailyResultType<DailyForecast>>() {}.type)
        } catch (ex: Exception) {
            ex.printStackTrace()
            android.util.Log.i(StringDecoderA.decode(byteArrayOf(), 137), ex.message.toString())
            null
        }

        return applyConfig(weather)
    }

    /**
     * Each safe call turns a missing layer into null, which both parse methods reject. The string
     * check wins; the range check runs only when it returns false, and then its result decides.
     */
    private fun applyConfig(dailyResult: DailyResultType<DailyForecast>?): Boolean {
        val daily = dailyResult?.result?.daily
        val pick0820 = daily?.skycon08h20h
        val pickTemp = daily?.temperature

        // A false result here may still have replaced message; parseRangeConfig overwrites it only
        // on success.
        val r1= parseStringConfig(pick0820)
        if(r1) return r1
        return parseRangeConfig(pickTemp)


    }

    /**
     * Compares the minimum at index 1 with the one at index 2 and requires a drop of at least 3.
     */
    private fun parseRangeConfig(items: List<TemperatureReading>?): Boolean {
        if (items.isNullOrEmpty()) {
            Logger.instance.logInfo(StringDecoderA.decode(byteArrayOf(), 36), StringDecoderA.decode(byteArrayOf(), 6))
            return false
        }
        // Indices 1 and 2 are read below, so fewer than three readings are rejected.
        if (items.size < 3) {
            Logger.instance.logInfo(
                StringDecoderB.decode(byteArrayOf(), 215),
                StringDecoderA.decode(byteArrayOf(), 38)
            )
            return false
        }

        val min1 = items[1].min
        val min2 = items[2].min
        val max2 = items[2].max

        if (min1 == null || min2 == null) {
            Logger.instance.logInfo(
                StringDecoderA.decode(byteArrayOf(), 226),
                StringDecoderB.decode(byteArrayOf(), 28)
            )
            return false


        }

        // Example: min1 25.0 and min2 21.5 differ by 3.5, so the check passes; min2 23.0 gives 2.0
        // and returns false. A rise gives a negative difference and also fails.
        if ((min1 - min2) < 3.0) {
            Logger.instance.logInfo(StringDecoderA.decode(byteArrayOf(), 71), StringDecoderB.decode(byteArrayOf(), 66))
            return false //    Insufficient change
        }

        state = 1
        if (max2 == null) {
            // toInt truncates toward zero, so a min2 of 21.5 appears as 21.
            message = StringDecoderA.decode(byteArrayOf(), 162) + min2.toInt() + ""
        } else {
            // Example: min2 21.5 and max2 29.9 put 21 and 29 around the middle string.
            message = min2.toInt().toString() + StringDecoderA.decode(byteArrayOf(), 114) + max2.toInt() + ""
        }
        return true
    }

    /**
     * Reads only the value at index 2, stores its StringTable lookup as message, then picks state
     * 3 or 2 by substring. The state-3 test runs first, so a value containing both substrings gets
     * 3.
     */
    private fun parseStringConfig(items: List<TimedValue<String>>?): Boolean {
        if (items.isNullOrEmpty()) {
            Logger.instance.logInfo(StringDecoderA.decode(byteArrayOf(), 59), StringDecoderA.decode(byteArrayOf(), 85))
            return false
        }
        if (items.size < 3) {
            Logger.instance.logInfo(
                StringDecoderB.decode(byteArrayOf(), 226),
                StringDecoderA.decode(byteArrayOf(), 171)
            )
            return false
        }

        val content = items[2].value

        if (content.isNullOrEmpty()) {
            Logger.instance.logInfo(StringDecoderA.decode(byteArrayOf(), 203), StringDecoderB.decode(byteArrayOf(), 134))
            return false
        }

        message = StringTable.lookup(content)

        // Passing false for ignoreCase makes the match case-sensitive.
        if (content.contains(StringDecoderB.decode(byteArrayOf(), 130), false)) {
            state=3
            return true
        }

        if (content.contains(StringDecoderB.decode(byteArrayOf(), 7), false)) {
            state=2
            return true
        }

        // Neither substring matched, so state goes back to 0 and applyConfig falls back to the
        // range check. The message still holds the lookup result.
        state = 0
        return false

    }

    private fun shouldShowToday(): Boolean {
        val now = System.currentTimeMillis()
        // Locale.CHINA affects only locale-based rules such as the first day of the week; hour and
        // day-of-year still come from the default time zone.
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.setTimeInMillis(now)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val day = calendar.get(Calendar.DAY_OF_YEAR)
        val result = isDifferentDay(day, hour)
        Logger.instance.logInfo(
            StringDecoderB.decode(byteArrayOf(), 246),
            StringDecoderB.decode(byteArrayOf(), 6)
        )
        return result
    }

    /**
     * True only when the stored day differs from today and the hour is 19 or later. Example: with
     * stored 120 and today 121, 20:00 gives true, while 18:00 gives false; stored 121 gives false.
     * A missing key reads as -1, which matches no day-of-year, so on a first run only the hour
     * decides.
     */
    private fun isDifferentDay(currentDayOfYear: Int, hour: Int): Boolean {
        // 读取上次保存的日期
        val mmkv = MMKV.defaultMMKV()
        val savedDay = mmkv.decodeInt(StringDecoderA.decode(byteArrayOf(), 93), -1)
        // 如果当前日期和保存的不一样，说明是新的一天
        return savedDay != currentDayOfYear && hour >= 19
    }

    /**
     * Called only from the dialog callback, so the day counts as used once the guide fragment
     * reports back.
     */
    private fun saveShownDay() {
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.setTimeInMillis(now)
        val currentDay = calendar.get(Calendar.DAY_OF_YEAR)
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode(StringDecoderB.decode(byteArrayOf(), 240), currentDay)
    }


    /**
     * Writes entity.detail. State 1 gets a plain string; states 2 and 3 get a prefix plus message,
     * colored from offset 5 to the end; any other state gets a fixed string.
     */
    private fun updateAction() {
        entity.detail = when (state) {
            1 -> StringDecoderB.decode(byteArrayOf(), 7)
            2, 3->{
                val detail = StringDecoderB.decode(byteArrayOf(), 254)+message
                val spanned = SpannableString(detail)
                // setSpan throws if detail is shorter than five characters, because the start
                // would then pass the end.
                spanned.setSpan(
                    ForegroundColorSpan(Color.parseColor(StringDecoderA.decode(byteArrayOf(), 194))),
                    5,
                    detail.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spanned

            }
             else -> StringDecoderB.decode(byteArrayOf(), 192)
        }
    }

    /**
     * Writes entity.action. State 1 colors message between a prefix and a suffix, states 2 and 3
     * get fixed strings, and any other state colors the text after a prefix.
     */
    private fun updateContent() {
        entity.action =
            when (state) {
                1 -> {
                    val detail = StringDecoderB.decode(byteArrayOf(), 55) + message+StringDecoderA.decode(byteArrayOf(), 73)
                    val spanned = SpannableString(detail)
                    // The colored range starts at offset 4 and is exactly message.length long, so
                    // it covers message only when the prefix is four characters.
                    spanned.setSpan(
                        ForegroundColorSpan(Color.parseColor(StringDecoderA.decode(byteArrayOf(), 121))),
                        4,
                        4+message.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spanned
                }
                2 -> {
                   StringDecoderB.decode(byteArrayOf(), 0)
                }
                3 -> StringDecoderA.decode(byteArrayOf(), 197)
                else -> {
                    val detail = StringDecoderB.decode(byteArrayOf(), 70)+message
                    val spanned = SpannableString(detail)
                    // Colors everything from offset 6 to the end of detail; a shorter detail makes
                    // setSpan throw.
                    spanned.setSpan(
                        ForegroundColorSpan(Color.parseColor(StringDecoderB.decode(byteArrayOf(), 221))),
                        6,
                        detail.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spanned
                }
            }
    }

    companion object {
        // Decoded once at class load; the results are not kept.
        init {
            StringDecoderB.decode(byteArrayOf(), 184)
            StringDecoderA.decode(byteArrayOf(), 14)
        }
    }
}
