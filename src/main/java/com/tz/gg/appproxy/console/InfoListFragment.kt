/*
 * Builds a console screen that lists configuration details as rows and hosts a checkbox bound to a
 * stored toggle. loadItems returns three items; each extends ConfigItem, whose fetchText reads the
 * current online config, asks the subclass to extract a bean from it, and passes both to
 * formatValue. When either step yields null, fetchText returns a fallback string instead. BeanItem
 * fixes the extraction to the host config, so the rows differ only in how formatValue renders it.
 * createBinding must run before getRecyclerView or initSwitch, since both read the lateinit
 * binding.
 */
package com.tz.gg.appproxy.console

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.tz.gg.appproxy.ab.AbStore
import com.tz.appproxy.config.ConfigPayload
import com.tz.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.console.AbsConsoleFragment.ConsoleItem
import com.tz.gg.appproxy.console.AbsConsoleFragment.SimpleConsoleItem
import com.tz.gg.appproxy.databinding.InfoListFragmentBinding
import com.tz.gg.appproxy.online.TimeStore
import java.text.SimpleDateFormat
import java.util.Date

class InfoListFragment : AbsConsoleFragment() {


    companion object {
        fun newInstance(): InfoListFragment {
            val args = Bundle()
            val fragment = InfoListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: InfoListFragmentBinding

    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val list = ArrayList<ConsoleItem>(2)
        // The order of these addItem calls sets the row order: version, then count, then date.
        addItem(list, VersionItem())
        addItem(list, CountItem())
        addItem(list, DateItem())

        return list
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    // Binds the checkbox to the stored toggle state and writes changes back.
    fun initSwitch() {
        binding.checkBox.isChecked = AbStore.isEnabled
        // The listener is a singleton object, so it holds no reference to this fragment or its
        // views.
        binding.checkBox.setOnCheckedChangeListener(CheckedChangeListener)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Assigning binding before initSwitch matters, because initSwitch reads the lateinit
        // property and would throw if it were still unset.
        binding = InfoListFragmentBinding.inflate(inflater, container, false)
        initSwitch()
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private class DateItem :
        BeanItem(StringDecoderA.decryptString(byteArrayOf(), 125)) {
        override suspend fun formatValue(
            config: ConfigPayload,
            bean: AppProxyConfig
        ): CharSequence {
            // Renders the TimeStore value rather than anything from the config or bean. The config
            // lookup in fetchText still gates it, so with no current config the fallback shows
            // instead.
            return formatDate(TimeStore.getTime())
        }

        fun formatDate(time: Long): String {
            return SimpleDateFormat(StringDecoderB.decryptString(byteArrayOf(), 135)).format(Date(time))
        }

    }

    private class CountItem :
        BeanItem(StringDecoderA.decryptString(byteArrayOf(), 175)) {
        override suspend fun formatValue(
            config: ConfigPayload,
            bean: AppProxyConfig
        ): CharSequence {
            return bean.trackingId.toString() + ""

        }

    }

    private class VersionItem :
        BeanItem(StringDecoderB.decryptString(byteArrayOf(), 248)) {
        override suspend fun formatValue(
            config: ConfigPayload,
            bean: AppProxyConfig
        ): CharSequence {
            // Reports only whether AppProxy has started, as "true" or "false", ignoring both
            // config and bean.
            return AppProxy.isStarted().toString()

        }

    }

    private abstract class BeanItem(text: CharSequence) :
        ConfigItem<AppProxyConfig>(text) {
        override fun extract(cfg: ConfigPayload): AppProxyConfig? {

            // A null here makes fetchText return its second fallback instead of calling
            // formatValue.
            return cfg.hostCfg
        }

    }

    private abstract class ConfigItem<F>(text: CharSequence) :
        SimpleConsoleItem(text) {
        override suspend fun fetchText(): CharSequence {
            val cfp = OnlineConfig.currentConfig
                ?: return StringDecoderA.decryptString(byteArrayOf(), 157)
            val bean = extract(cfp)
                ?: return StringDecoderB.decryptString(byteArrayOf(), 220)
            return formatValue(cfp, bean)

        }

        abstract fun extract(cfg: ConfigPayload): F?
        abstract suspend fun formatValue(config: ConfigPayload, bean: F): CharSequence
    }

    private object CheckedChangeListener : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            AbStore.isEnabled = isChecked
        }

    }
}
