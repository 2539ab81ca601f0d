/*
 * Resolves theme attributes from a Context to resource ids and picks the style named by
 * R.attr.apiTheme, falling back to R.style.ApiTheme when the current theme leaves that attribute
 * unresolved as id 0.
 */
package com.vellafen.api.storage

import android.content.Context
import android.util.TypedValue
import com.vellafen.api.R

/**
 * 主题处理器
 */
object ThemeResolver {

    /**
     * 解析主题属性
     */
    @JvmStatic
    fun resolveThemeAttribute(context: Context, attr: Int): Int {
        val outValue = TypedValue()
        context.theme.resolveAttribute(attr, outValue, true)
        return outValue.resourceId
    }

    /**
     * 获取主题，未配置时使用默认主题
     */
    @JvmStatic
    fun getThemeOrDefault(context: Context): Int {
        return resolveThemeAttribute(context, R.attr.apiTheme).takeIf { it != 0 }
            ?: R.style.ApiTheme
    }

}
