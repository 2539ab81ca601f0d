package app.home.tab.news.base.core

/** The name the tabs know app.home.tab.NewsTab by. */
typealias NewsTab = app.home.tab.NewsTab
