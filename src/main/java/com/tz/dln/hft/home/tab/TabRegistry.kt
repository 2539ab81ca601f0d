package com.tz.dln.hft.home.tab

import app.home.tab.news.base.core.NewsTab
import com.mc.cpyr.appinclude.b.NewTabManager
import com.tz.dln.hft.tab.*

object TabRegistry {

    fun registerTabs() {
        NewTabManager.instance.addTab(BottomAnswerTab())
        NewTabManager.instance.addTab(AnswerTab())
        NewTabManager.instance.addTab(PoetryTab())
        NewTabManager.instance.addTab(CalendarTab())
        NewTabManager.instance.addTab(CalendarEventTab())
        NewTabManager.instance.addTab(CameraTab())
        NewTabManager.instance.addTab(WallpaperTab())
        NewTabManager.instance.addTab(CleanTab())
        NewTabManager.instance.addTab(CleanPanelTab())
        NewTabManager.instance.addTab(MineTab())
        NewTabManager.instance.addTab(PhraseTab())
        NewTabManager.instance.addTab(MoneyTab())
        NewTabManager.instance.addTab(NewsTab())
        NewTabManager.instance.addTab(PuzzleTab())
        NewTabManager.instance.addTab(VideoTab())
        NewTabManager.instance.addTab(WeatherTab())
        NewTabManager.instance.addTab(WeatherNewsTab())
        NewTabManager.instance.addTab(WeatherMainTab())
        NewTabManager.instance.addTab(MineProfileTab())
        NewTabManager.instance.addTab(WifiTab())
        NewTabManager.instance.addTab(WifiHomeTab())
        NewTabManager.instance.addTab(PipeNewsTab())
        NewTabManager.instance.addTab(VideoXTab())
        NewTabManager.instance.addTab(CameraXTab())
        NewTabManager.instance.addTab(WeatherSpecialTab())
    }

}
