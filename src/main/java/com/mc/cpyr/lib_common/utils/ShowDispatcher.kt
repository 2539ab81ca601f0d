/*
 * Turns one show event into analytics tracking calls chosen by two shared values, the current
 * model and the private source. Callers set the model, directly or through the alias setters,
 * before calling show() or onShow(). show() sends the model's base event, if it has one, then at
 * most one extra event picked by the source.
 */
package com.mc.cpyr.lib_common.utils

import com.dn.vi.app.cm.log.Logger
import com.mc.cpyr.lib_common.l.EventReporter
import com.tz.gg.appproxy.EventDispatcher

object ShowDispatcher {

    /**
     * The JvmName overrides are needed because the generated accessors would otherwise clash with
     * the explicit getModel and setModel functions below.
     */
    @get:JvmName("currentModel")
    @set:JvmName("assignModel")
    var model = Model.LOTTERY
    /**
     * Starts as SUSPENSE, which no branch of show() matches, so with this value only the model's
     * base event is sent.
     */
    private var source = Source.SUSPENSE
    private val logger get() = Logger.forTag(ShowDispatcher::class.java.simpleName)


    fun show() {
        when (model) {
            Model.SPIRIT -> {
                val reporter = EventReporter.instance
                reporter.trackEventR()
                // Example: model SPIRIT with source COMPLETE sends trackEventR and then
                // trackEventD.
                when (source) {
                    Source.ENTRANCE -> reporter.trackEventP()
                    Source.COMPLETE -> reporter.trackEventD()
                    Source.TEN_PREVIOUS -> reporter.trackEventK()
                    Source.DEBUG -> EventDispatcher.track(e.g.a.a.a.a.a.t8())
                    else -> Unit
                }
            }

            Model.LOTTERY -> {
                val reporter = EventReporter.instance
                reporter.trackEventG()
                when (source) {
                    Source.ENTRANCE -> reporter.trackEventQ()
                    Source.COMPLETE -> reporter.trackEventI()
                    Source.LEAVE -> reporter.trackEventE()
                    Source.HOMECLICK -> reporter.trackEventL()
                    Source.DEBUG -> EventDispatcher.track(e.g.a.a.a.a.a.u8())
                    else -> Unit
                }
            }

            // AFFIRM has no base event and tracks only when the source is ENTRANCE.
            Model.AFFIRM -> {
                when (source) {
                    Source.ENTRANCE -> EventDispatcher.track(e.g.a.a.a.a.a.y8())
                    else -> Unit
                }
            }

            else -> Unit
        }
    }

    // The names the callers use for the model and for show().
    fun getModel(): Model = model

    fun setModel(value: Model) {
        model = value
    }

    fun getShowModel(): Model = model

    fun setCurrentModel(value: Model) {
        model = value
    }

    fun onShow() = show()

    /**
     * Logs the source's desp, then runs the callback synchronously with the current source.
     */
    fun useSource(run: (Source) -> Unit) {
        logger.info(e.b.a.a.a.a.a(byteArrayOf(), 98) + source.desp)
        run(source)
    }

}
