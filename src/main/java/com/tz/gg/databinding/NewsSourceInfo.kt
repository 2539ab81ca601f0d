package com.tz.gg.databinding

import com.dn.vi.app.base.app.ContextProvider

/**
 * 新闻栏目信息：栏目名称及其上下文
 */
class NewsSourceInfo(
    val name: String,
    val context: ContextProvider
)
