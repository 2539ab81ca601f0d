package search.page.entry

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the search page (route /dazibao/page/searching) for a keyword; [from] tells where the search came from. */
object SearchLauncher {
    const val EXTRA_TEXT = "text"
    const val EXTRA_KEYWORD = "keyword"
    const val EXTRA_FROM = "from"

    fun launch(context: Context, text: String, keyword: String, from: Int) {
        ARouter.getInstance().build("/dazibao/page/searching")
            .withString(EXTRA_TEXT, text)
            .withString(EXTRA_KEYWORD, keyword)
            .withInt(EXTRA_FROM, from)
            .navigation(context)
    }
}
