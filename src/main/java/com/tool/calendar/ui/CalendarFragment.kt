/*
 * Drives a calendar home screen: a list of seven fixed slots, two pickers, and a pull-down cover
 * that hosts a separately loaded fragment. Date changes go out through CalendarState.today, and
 * its observer updates the title, the picker position and slot 0. View-model LiveData refills
 * slots 1, 2 and 4. Both pickers are lateinit and are built in initLayout, so the child clicks
 * that show them depend on initLayout having run first. The view model is scoped to the activity,
 * so its state outlives this fragment's view.
 */
package com.tool.calendar.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dn.vi.app.cm.log.Logger
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.baselib.base2.BaseFragment
import com.vellafen.openlib.click.ConfigChecker
import com.vellafen.openlib.click.RouteNavigator
import com.vellafen.openlib.ui.ad.AdDialogFragment
import com.test.calendar.R
import com.test.calendar.databinding.CalendarBinding
import com.tool.calendar.data.entity.BaseEntity
import com.tool.calendar.data.entity.KnowledgeEntity
import com.tool.calendar.data.entity.LuckEntity
import com.tool.calendar.data.entity.YellowCalendarEntity
import com.tool.calendar.widget.PullCoverLayout
import com.tz.gg.kits.fragment.FragmentLoader
import app.calendar.track.CalendarTracker
import app.calendar.state.CalendarState
import app.calendar.state.TimeEntity
import app.calendar.state.TypedItem
import app.calendar.util.NavigationBarUtil
import calendar.main.core.viewmodel.CalendarViewModel
import calendar.main.core.viewmodel.CalendarViewModelFactory
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Registered under this path so it can be reached by route lookup instead of by class reference.
 */
@Route(path = "/calendar/home/fragment")
class CalendarFragment : BaseFragment<CalendarBinding, CalendarViewModel>(), OnItemChildClickListener {

    /**
     * Only clicks on these four child view ids reach onItemChildClick, and this fragment is the
     * listener for all of them.
     */
    private val adapter: CalendarAdapter by lazy {
        CalendarAdapter(this).also {
            it.addChildClickViewIds(R.id.tv_date_select, R.id.tv_constellation, R.id.tv_change, R.id.tv_fortune)
            it.setOnItemChildClickListener(this)
        }
    }

    /**
     * Seven slots in a fixed order by type: 0, 1, 3, 2, 3, 4, 3. Types 0, 1, 2 and 4 appear once
     * each, so updateItem always hits that one slot. For type 3, updateItem would reach only the
     * last slot, at index 6.
     */
    private val defaultItems by lazy {
        listOf(
            TypedItem(0),
            TypedItem(1),
            TypedItem(3, "weather_msg"),
            TypedItem(2),
            TypedItem(3, "weather_msg"),
            TypedItem(4),
            TypedItem(3, "weather_msg")
        )
    }

    //日历 选择时间dialog
    private lateinit var datePicker: TimePickerView
    //选择星座dialog
    private lateinit var starPicker: OptionsPickerView<Any>
    /**
     * Both spacers are assigned only inside the pickers' custom-layout callbacks, and they are
     * read when a picker is about to be shown.
     */
    private lateinit var spaceTimeView: Space
    private lateinit var spaceStarView: Space
    /**
     * Holds the news-fragment load started in initPullCover. It is disposed and cleared in
     * onDestroyView so a late result does not commit a transaction against a torn-down view.
     */
    private var newsDisposable: Disposable? = null

    override fun onDestroyView() {
        newsDisposable?.dispose()
        newsDisposable = null
        super.onDestroyView()
    }

    /**
     * Only wires the list and the header controls here. The slots themselves are installed later,
     * by initLayout.
     */
    override fun initViews() {

        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = adapter
        //关闭 recycleView 条目动画
        binding.recycleView.itemAnimator = null

        initRefreshAndHeader()
        initPullCover()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_calendar
    }

    override fun observeLiveData() {
        super.observeLiveData()
        //监听 日期变化
        CalendarState.instance.today.observe(this) {
            // Title is built from the shared date's fields plus the week name, for example "…年…月…日
            // 周…".
            binding.titleIv.text = "${it.year}年${it.month}月${it.day}日 周${it.getWeekName()}"
            val instance = Calendar.getInstance()
            // clear() zeroes the time fields, so the picker receives midnight of that day and not
            // the current clock time.
            instance.clear()
            // Calendar months are zero-based, so a TimeEntity month of 3 becomes index 2, which is
            // March.
            instance.set(it.year, it.month - 1, it.day)
            // The observer can fire before initDatePicker has built the picker, so the picker is
            // only moved once it exists.
            if (this::datePicker.isInitialized) {
                datePicker.setDate(instance)
            }
            // Rebinds slot 0 with no entity so that it redraws for the new day.
            updateItem(0, null)
        }

        //监听星座数据变化
        CalendarState.instance.horoscopeText.observe(this) {
            // The horoscope text is not stored in any slot, so every slot is rebound to pick it
            // up.
            adapter.notifyDataSetChanged()
        }

        //监听数据变化
        viewModel.yellowCalendar.observe(this) {
            Logger.i("---收到黄历数据--" + it.toString())
            updateItem(1, it)
        }

        viewModel.luck.observe(this) {
            updateItem(2, it)
        }

        viewModel.knowledge.observe(this) {
            Logger.i("KNOWLEDGE_TYPE: $it")
            updateItem(4, it)
        }
        // The loading indicator is keyed "knowledge". reloadKnowledge turns it on, and the view
        // model's later false value hides it.
        viewModel.knowledgeLoading.observe(this) { loading ->
            if (loading) {
                showLoading("knowledge")
            } else {
                hideLoading()
            }
        }
    }

    /**
     * 用 数据 更新 最后一个 该类型 的 条目
     */
    fun updateItem(itemType: Int, entity: BaseEntity?) {
        // Scans every slot and keeps the last index whose type matches; -1 means no match. That
        // happens before setList has run or for an unknown type, and then nothing changes. The
        // existing item is mutated and passed back to setData so the adapter refreshes just that
        // position.
        var index = -1
        adapter.data.forEachIndexed { i, typedItem ->
            if (typedItem.itemType == itemType) {
                index = i
            }
        }
        if (index != -1) {
            val typedItem = adapter.data[index]
            typedItem.data = entity
            adapter.setData(index, typedItem)
        }
    }

    override fun createViewModel(): CalendarViewModel {
        // Using the activity as owner shares one CalendarViewModel with anything else that asks
        // for it from the same activity, and keeps it alive across view recreation.
        return ViewModelProvider(requireActivity(), CalendarViewModelFactory())
            .get(CalendarViewModel::class.java)
    }

    /**
     * 下拉 刷新 与 设置 按钮 事件
     */
    fun initRefreshAndHeader() {
        //添加刷新
        binding.refreshing.setOnRefreshListener {
            // The spinner is dismissed immediately. New data arrives later through the LiveData
            // observers, not through this callback.
            binding.refreshing.isRefreshing = false
            adapter.notifyDataSetChanged()
            viewModel.refresh()
        }

        //添加 关于点击
        binding.settingsButton.setOnClickListener {
            CalendarTracker.instance.reportSetClick()
            openAboutPage()
        }

    }

    /**
     * Dispatches by the clicked view's id only; the position is not used.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_date_select -> {
                CalendarTracker.instance.reportSelectClick()
                // Besides sizing the bottom spacer, this also shows the date picker.
                updateDatePickerHeight()
            }

            R.id.tv_constellation -> {
                CalendarTracker.instance.reportConstellationClick()
                updateStarPickerHeight()
            }

            R.id.tv_fortune -> {
                CalendarTracker.instance.reportFortuneClick()
                RouteNavigator.navigate(requireContext(), "/calendar/constellation/fragment")
            }

            R.id.tv_change -> {
                CalendarTracker.instance.reportChangeClick()
                // Knowledge is reloaded once the ad dialog reports that it closed or failed.
                showPlaqueAd()
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Pushes the shared date to the view model as a formatted string before refreshing, so the
        // refresh targets the selected day. If today is null, the refresh runs with whatever date
        // the view model already held.
        CalendarState.instance.today.value?.let { viewModel.setCurrentDate(it.formatDate()) }
        viewModel.refresh()
    }

    //初始化 选择器 并 加载数据
    override fun initLayout() {
        // The order matters: pickers first, then the load request, then the slots. Until setList
        // runs, adapter.data is empty, so any updateItem call before that point changes nothing.
        initDatePicker()
        initStarPicker()
        loadInitialData()
        adapter.setList(defaultItems)
    }

    /**
     * 更新 选择器 布局
     * @param isLunarMode true 农历 false 阳历
     * @param pickerView 选择器view
     */
    private fun applyCalendarMode(isLunarMode: Boolean, pickerView: View) {
        // In lunar mode the year column gets weight 1.4 and each other column 0.8. In solar mode
        // all columns are equal at 1.
        datePicker.setLunarCalendar(isLunarMode)
        if (isLunarMode) {
            setWeights(pickerView, 1.4f, 0.8f)
        } else {
            setWeights(pickerView, 1f, 1f)
        }
    }

    /**
     * 格式化 日期
     * @param date 日期
     */
    private fun formatDate(date: Date): String {
        Log.d("getTime()", "choice date millis: " + date.time)
        // A new formatter is made on each call, using the device's default locale and time zone.
        // The result is only shown in the confirmation toast.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        return sdf.format(date)
    }

    /**
     * 初始化 星座选择器
     */
    private fun initStarPicker() {

        // options1 is the chosen row index into viewModel.options. An index outside the list is
        // ignored and nothing is updated.
        val builder = OptionsPickerBuilder(context) { options1: Int, _: Int, _: Int, _: View? ->

            if (options1 < 0 || options1 >= viewModel.options.size) {
                return@OptionsPickerBuilder
            }

            // The label holds only the first three characters of the option, while horoscopeText
            // below gets the full text. The label is set and refreshed first, and horoscopeText is
            // written last; its observer then rebinds the list.
            viewModel.selectedLabel.value = viewModel.options[options1].substring(0, 3)
            viewModel.refresh()
            CalendarState.instance.horoscopeText.value = viewModel.options[options1]
        }

        // Cancel just dismisses. Submit calls returnData, which runs the selection callback above,
        // and then dismisses.
        builder.setLayoutRes(R.layout.layout_star_picker) { customView ->

            val cancelTv = customView.findViewById<TextView>(R.id.tv_cancel)
            val submitTv = customView.findViewById<TextView>(R.id.tv_submit)

            spaceStarView = customView.findViewById(R.id.sp_guide_view)
            cancelTv.setOnClickListener {
                starPicker.dismiss()
            }
            submitTv.setOnClickListener {
                starPicker.returnData()
                starPicker.dismiss()
            }

        }
        starPicker = builder.build()
        // Fills the single column with the view model's options list.
        starPicker.setPicker(viewModel.options)
    }

    private fun loadInitialData() {
        viewModel.load()
    }

    /**
     * 初始化 下拉 覆盖 布局
     */
    private fun initPullCover() {
        binding.pullCoverLayout.setEnableScroll(ConfigChecker.shouldBlock())
        val loader = FragmentLoader(null, requireActivity(), false, false, false, false)
        // singleOrError requires the loader to emit exactly one fragment; an empty or multi-item
        // result goes to onError. On success the fragment replaces whatever is in news_container
        // with a fade, through the parent manager. The commit is asynchronous.
        newsDisposable = loader.loadFragment().singleOrError().subscribeBy(
            onError = {
                binding.pullCoverLayout.setEnableScroll(true)
            },
            onSuccess = {
                val tx = parentFragmentManager.beginTransaction()
                tx.replace(R.id.news_container, it)
                tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                tx.commit()
            }
        )
        binding.pullCoverLayout.setOnPullCoverListener(object : PullCoverLayout.OnPullCoverListener {
            override fun onScroll(position: Int, distance: Int) {
            }

            // Every change into COVER is reported. COVER shows the news top bar and makes the
            // toolbar INVISIBLE, which keeps its space. Any other mode hides the top bar with GONE
            // and brings the toolbar back.
            override fun onModeChanged(mode: PullCoverLayout.Mode) {
                if (mode == PullCoverLayout.Mode.COVER) {
                    CalendarTracker.instance.reportNewsSlide()
                    binding.newTopLayout.visibility = View.VISIBLE
                    binding.toolbar.visibility = View.INVISIBLE
                } else {
                    binding.newTopLayout.visibility = View.GONE
                    binding.toolbar.visibility = View.VISIBLE
                }
            }
        })
        binding.backButton.setOnClickListener {
            // Back leaves cover mode by setting NORMAL on the layout.
            binding.pullCoverLayout.setMode(PullCoverLayout.Mode.NORMAL)
        }
    }

    /**
     * 初始化 日期选择器
     */
    private fun initDatePicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        // The indexed assignment calls Calendar.set(year, month, day), so each bound keeps the
        // current time of day.
        startDate[1989, Calendar.DECEMBER] = 1
        endDate[2070, Calendar.DECEMBER] = 31

        // On submit, the chosen date goes to the shared state first, then a toast shows it
        // formatted.
        val builder = TimePickerBuilder(context) { date: Date, v: View? ->

            updateCalendarDate(date)
            Toast.makeText(context, formatDate(date), Toast.LENGTH_SHORT).show()
        }
        builder.setDate(selectedDate)
        builder.setRangDate(startDate, endDate)
        builder.setContentTextSize(18)
        builder.setLineSpacingMultiplier(3F)
        builder.setItemVisibleCount(5)
        builder.setLayoutRes(R.layout.layout_date_picker) { customView: View ->

            val cancelTv = customView.findViewById<TextView>(R.id.tv_cancel)
            val submitTv = customView.findViewById<TextView>(R.id.tv_submit)

            val lunarBtn = customView.findViewById<TextView>(R.id.tv_tradition)
            val solarBtn = customView.findViewById<TextView>(R.id.tv_gregorian)

            spaceTimeView = customView.findViewById(R.id.sp_guide_view)
            // The solar button is shown as selected when the layout is built.
            highlightSecond(lunarBtn, solarBtn)

            lunarBtn.setOnClickListener {
                highlightFirst(lunarBtn, solarBtn)
                applyCalendarMode(true, customView)
            }

            solarBtn.setOnClickListener {
                highlightSecond(lunarBtn, solarBtn)
                applyCalendarMode(false, customView)
            }

            cancelTv.setOnClickListener {
                datePicker.dismiss()
            }
            submitTv.setOnClickListener {
                datePicker.returnData()
                datePicker.dismiss()
            }

        }
        datePicker = builder.build()
    }

    private fun showPlaqueAd() {
        // Only CLOSE and ERROR trigger a reload; every other status is ignored.
        val adDialog = AdDialogFragment.factory.createDialog("jkzs_plaque") { adStatus ->
            when (adStatus) {
                AdStatus.CLOSE -> reloadKnowledge()

                AdStatus.ERROR -> reloadKnowledge()

                else -> {}
            }
        }
        adDialog.show(parentFragmentManager, "AdD")

    }

    private fun openAboutPage() {
        // Opens the about page as a fragment route passed into a generic titled container
        // activity.
        RouteNavigator.navigateWithParam(requireContext(), "/open/activity/container_title", "/open/fragment/about")
    }

    /**
     * 根据 选择的时间 更新默认时间，然后刷新页面
     * @param date 日期
     */
    private fun updateCalendarDate(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        //发起数据更新
        CalendarState.instance.today.postValue(TimeEntity.fromCalendar(calendar))
    }

    /**
     * 当用户选择按钮时候 切换到按钮
     * @param solarBtn 阳历
     * @param lunarBtn 阴历
     */
    private fun highlightSecond(lunarBtn: TextView, solarBtn: TextView) {
        // Exactly one of the two buttons stays selected; here it is the solar one.
        solarBtn.isSelected = true
        lunarBtn.isSelected = false
    }

    /**
     * 更新年月日 权重
     * @param pickerView
     * @param yearWeight 年 权重
     * @param OtherWeight 月日 权重
     */
    private fun setWeights(pickerView: View, yearWeight: Float, OtherWeight: Float) {
        // Child 0 of the timepicker row is treated as the year column, and every later child gets
        // OtherWeight. With lunar weights and two more columns, the year takes 1.4 of 3.0, about
        // 47% of the width. The casts require the children to sit in a LinearLayout. Reassigning
        // layoutParams makes the change take effect.
        val layout = pickerView.findViewById<ViewGroup>(R.id.timepicker)
        val childYear = layout.getChildAt(0)
        val yearParams = childYear.layoutParams as (LinearLayout.LayoutParams)
        yearParams.weight = yearWeight
        childYear.layoutParams = yearParams


        //更新 月日的 权重
        for (i in 1 until layout.childCount) {
            val childDay = layout.getChildAt(i)
            val dayParams = childDay.layoutParams as (LinearLayout.LayoutParams)
            dayParams.weight = OtherWeight
            childDay.layoutParams = dayParams
        }
    }

    /**
     * 当用户选择按钮时候 切换到按钮
     * @param solarBtn 阳历
     * @param lunarBtn 阴历
     */
    private fun highlightFirst(lunarBtn: TextView, solarBtn: TextView) {
        // Mirror of highlightSecond: lunar becomes the only selected button.
        solarBtn.isSelected = false
        lunarBtn.isSelected = true
    }

    /**
     * 更新星座选择器 底部 间距 并 显示
     */
    private fun updateStarPickerHeight() {
        // When a navigation bar is present, the bottom spacer is set to its height so the picker's
        // buttons sit above it. The height stays for later shows, and the picker is shown in both
        // branches.
        if (activity?.let {
                NavigationBarUtil.hasNavigationBar(
                    it
                )
            }!!) {
            val layoutParams = spaceStarView.layoutParams
            layoutParams.height =
                activity?.let { NavigationBarUtil.getNavigationBarHeight(it) }!!
            spaceStarView.layoutParams = layoutParams
            starPicker.show()
        } else {
            starPicker.show()
        }
    }

    /**
     * 更新年月日选择器 底部 间距 并 显示
     */
    private fun updateDatePickerHeight() {
        // Same spacer handling as the star picker, applied to the date picker's spacer.
        if (activity?.let {
                NavigationBarUtil.hasNavigationBar(
                    it
                )
            }!!) {
            val layoutParams = spaceTimeView.layoutParams
            layoutParams.height =
                activity?.let { NavigationBarUtil.getNavigationBarHeight(it) }!!
            spaceTimeView.layoutParams = layoutParams
            datePicker.show()
        } else {
            datePicker.show()
        }
    }

    private fun reloadKnowledge() {
        // Loading is flagged before calling load, so the indicator shows at once. Switching it off
        // is left to the view model.
        viewModel.knowledgeLoading.value = true
        viewModel.load()
    }
}
