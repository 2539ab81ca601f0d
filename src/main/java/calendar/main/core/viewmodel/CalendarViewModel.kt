/*
 * Fetches the calendar page's data with Retrofit and RxJava. It loads the almanac and fortune for
 * one date and a knowledge item, and each result is posted into LiveData from an io thread. The
 * stored date and selected constellation decide what refresh asks for, and load also requests the
 * knowledge item. Every subscription goes into one CompositeDisposable, which is cleared with the
 * view model. A failed request is swallowed and leaves its LiveData unchanged.
 */
package calendar.main.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dn.vi.app.cm.http.HttpClientFactory
import com.tool.calendar.data.entity.KnowledgeEntity
import com.tool.calendar.data.entity.LuckEntity
import com.tool.calendar.data.entity.YellowCalendarEntity
import com.vellafen.baselib.base2.BaseViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Query
import java.text.SimpleDateFormat
import java.util.Date

/** The calendar server: the almanac and fortune of a day, and a piece of knowledge. */
interface CalendarApi {
    @GET("calendar/yellow")
    fun yellowCalendar(@Query("date") date: String): Single<YellowCalendarEntity>

    @GET("calendar/luck")
    fun luck(@Query("date") date: String, @Query("constellation") constellation: String): Single<LuckEntity>

    @GET("calendar/knowledge")
    fun knowledge(): Single<KnowledgeEntity>
}

/** The calendar page's data: the almanac and fortune of the chosen day and constellation, and the knowledge row. */
class CalendarViewModel : BaseViewModel() {

    /**
     * The empty base URL is passed as it stands, with caching and logging turned off.
     */
    private val api = HttpClientFactory.createApi(CalendarApi::class.java, "", cache = false, log = false)

    private val disposables = CompositeDisposable()

    /**
     * Starts at today in yyyy-MM-dd form. setCurrentDate replaces it as given, and the next
     * refresh sends that string unchanged.
     */
    private var currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())

    val yellowCalendar = MutableLiveData<YellowCalendarEntity>()
    val luck = MutableLiveData<LuckEntity>()
    val knowledge = MutableLiveData<KnowledgeEntity>()
    val knowledgeLoading = MutableLiveData<Boolean>()

    val options = listOf(
        "白羊座 3月21日~4月19日", "金牛座 4月20日~5月20日", "双子座 5月21日~6月21日", "巨蟹座 6月22日~7月22日",
        "狮子座 7月23日~8月22日", "处女座 8月23日~9月22日", "天秤座 9月23日~10月23日", "天蝎座 10月24日~11月22日",
        "射手座 11月23日~12月21日", "摩羯座 12月22日~1月19日", "水瓶座 1月20日~2月18日", "双鱼座 2月19日~3月20日"
    )
    /**
     * Defaults to the first three characters of the eleventh option, 水瓶座. refresh sends that label
     * as the constellation query.
     */
    val selectedLabel = MutableLiveData(options[10].substring(0, 3))

    /**
     * Only stores the date; nothing is fetched until refresh or load runs.
     */
    fun setCurrentDate(date: String) {
        currentDate = date
    }

    /** Reloads the almanac and fortune of the current date and constellation. */
    fun refresh() {
        api.yellowCalendar(currentDate).subscribeOn(Schedulers.io())
            .subscribe({ yellowCalendar.postValue(it) }, {}).also { disposables.add(it) }
        // Sends an empty constellation if the label has been set to null.
        api.luck(currentDate, selectedLabel.value ?: "").subscribeOn(Schedulers.io())
            .subscribe({ luck.postValue(it) }, {}).also { disposables.add(it) }
    }

    /** Loads the whole page, the knowledge row included. */
    fun load() {
        refresh()
        api.knowledge().subscribeOn(Schedulers.io())
            .doFinally { knowledgeLoading.postValue(false) }
            .subscribe({ knowledge.postValue(it) }, {}).also { disposables.add(it) }
    }

    /**
     * Clearing disposes the in-flight requests, so no posts reach LiveData after the view model is
     * gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}

/**
 * Returns a new CalendarViewModel whatever class is asked for. The cast is unchecked.
 */
class CalendarViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CalendarViewModel() as T
}
