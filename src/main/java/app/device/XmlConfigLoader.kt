/*
 * Reads a flat XML config into key-value items and caches them in both a list and a map. create
 * returns an asset-backed subclass. load opens its stream, moves to the first start tag and passes
 * the parser to parseItems, then swaps both caches under a lock. getItems calls load lazily while
 * the list is empty. getValue reads only the map, so it returns an empty string until a load has
 * run.
 */
package app.device

import android.content.Context
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.log.Logger
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * XML 配置加载器抽象基类
 *
 * 特性：
 * - 支持从 Assets 加载
 * - HashMap 缓存优化查询性能
 * - 工厂方法管理实现类
 */
abstract class XmlConfigLoader {

    /**
     * 配置项数据类
     */
    data class Item(val key: String, var value: String)

    companion object {
        /**
         * 从 Assets 创建加载器
         * @param assetPath Assets 中的文件路径
         * @param rootTag XML 根节点标签名
         */
        fun create(assetPath: String, rootTag: String): XmlConfigLoader {
            return AssetXmlLoader(assetPath, rootTag)
        }
    }

    /**
     * 上下文
     */
    protected val context: Context get() = AppContextHolder.getAppContext()

    /** 配置项列表 */
    private var items: List<Item> = ArrayList()

    /**
     * Keyed by element name; with a duplicate key the map keeps the last item parsed, while items
     * still holds every one.
     */
    private val itemMap = HashMap<String, Item>(16)

    /**
     * 解析 XML Items
     */
    private fun parseItems(parser: XmlPullParser): MutableList<Item> {
        // Throws unless the parser is on a start tag named rootTag; load stops on the document's
        // first start tag, so that element must be the root.
        parser.require(XmlPullParser.START_TAG, null, rootTag)

        val list = ArrayList<Item>()
        var item: Item? = null

        while (true) {
            val event = parser.next()

            // 结束条件
            if (event == XmlPullParser.END_TAG &&
                parser.name == rootTag) {
                break
            }

            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // 跳过嵌套节点
                    if (item != null) skipTag(parser)
                    // For <root><a>1</a></root> this creates Item("a", ""), the TEXT event sets
                    // its value to "1", and a's END_TAG adds it; an element with no text keeps the
                    // empty value.
                    item = Item(parser.name, "")
                }

                XmlPullParser.TEXT -> {
                    item?.value = parser.text ?: ""
                }

                XmlPullParser.END_TAG -> {
                    item?.let { list.add(it) }
                    // With the item cleared, text between elements is ignored and a further
                    // END_TAG adds nothing.
                    item = null
                }
            }
        }

        return list
    }

    /**
     * 跳过当前标签及其子节点
     */
    private fun skipTag(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }

        // Depth counts open tags from the current start tag, so the loop ends on its matching
        // END_TAG; for example, <a><b/></a> goes 1, 2, 1, 0.
        var depth = 1
        while (depth != 0) {
            depth += when (parser.next()) {
                XmlPullParser.END_TAG -> -1
                XmlPullParser.START_TAG -> 1
                else -> 0
            }
        }
    }

    /**
     * 获取所有配置项（懒加载）
     */
    fun getItems(): List<Item> {
        var result = items

        // An empty list is treated as not yet loaded, so a file with no items is re-read on every
        // call; load errors are logged, not thrown.
        if (result.isEmpty()) {
            try {
                load()
            } catch (e: Exception) {
                Logger.error(
                    e,
                    StringDecoderB.decode(byteArrayOf(), 212) + rootTag
                            + StringDecoderB.decode(byteArrayOf(), 11)
                )
            }
        }

        return items
    }

    /**
     * 获取指定配置项的 Value
     *
     * @param key 配置项名称
     * @return 配置值（不存在返回空字符串）
     */
    fun getValue(key: String): String {
        val item = itemMap[key]
        return item?.value ?: ""
    }

    /**
     * 加载数据到缓存
     */
    fun load() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(StringDecoderB.decode(byteArrayOf(), 96), false)
        // use closes both the stream and the reader even when parsing throws.
        openStream().use { stream ->
            InputStreamReader(stream, StringDecoderB.decode(byteArrayOf(), 243)).use { reader ->
                parser.setInput(reader)

                // 找到根节点
                while (parser.next() != XmlPullParser.START_TAG) {}

                // 解析所有 items
                val parsedItems = parseItems(parser)

                // 同步更新（避免部分初始化）
                synchronized(this) {
                    // Parsing runs outside the lock; only the replacement of both caches is
                    // locked.
                    items = parsedItems
                    // 重新加载必须清除缓存
                    itemMap.clear()
                    for (item in parsedItems) {
                        itemMap[item.key] = item
                    }
                }
            }
        }
    }

    /**
     * 打开输入流（由子类实现）
     */
    abstract fun openStream(): InputStream

    /**
     * XML 根节点标签名（由调用方指定）
     */
    abstract val rootTag: String

    /**
     * Assets 实现
     */
    private class AssetXmlLoader(
        private val assetPath: String,
        override val rootTag: String
    ) : XmlConfigLoader() {

        override fun openStream(): InputStream {
            // Opens the file from the application context's assets each time load runs.
            return context.assets.open(assetPath)
        }
    }
}
