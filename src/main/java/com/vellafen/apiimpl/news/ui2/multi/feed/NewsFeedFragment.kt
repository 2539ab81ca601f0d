package com.vellafen.apiimpl.news.ui2.multi.feed

/** The channel-tabbed news feed: the tabbed list of channels, each a channel list. */
typealias NewsFeedFragment = com.vellafen.apiimpl.news.fragment.NewsListFragment
