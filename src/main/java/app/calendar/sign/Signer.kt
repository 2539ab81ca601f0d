/*
 * Produces a signed query string encoded as Base64Url. Parameters are sorted by key, and the
 * non-empty ones other than isDebug are joined as key=value pairs with appkey appended. The MD5
 * hex of that text is then added as a sign parameter, and the whole list is joined again and
 * encoded.
 */
package app.calendar.sign

import kotlin.collections.sortWith
import okio.ByteString.Companion.encodeUtf8

/**
 * 签名器
 */
class Signer private constructor() {

    /**
     * 构建查询字符串
     * @param parameters 参数列表
     * @param compact 是否紧凑模式（过滤空值和isDebug参数）
     */
    private fun buildQuery(parameters: List<Pair<String, String>>, compact: Boolean): String {
        // Compact mode keeps only pairs with a non-empty value and drops isDebug, so [a=1, b=,
        // isDebug=1] becomes "a=1".
        val filtered = if (compact) {
            parameters.filter {
                (it.second?.isNotEmpty() ?: false) && it.first != "isDebug"
            }
        } else {
            parameters
        }
        return filtered.joinToString("&") { "${it.first}=${it.second}" }
    }

    /**
     * 为参数列表生成签名
     * @param pairs 参数列表
     * @param appkey 应用密钥
     * @return 附带签名后的查询字符串的Base64Url编码结果
     */
    fun sign(pairs: MutableList<Pair<String, String>>, appkey: String): String {
        // 按key排序
        pairs.sortWith(KeyComparator())

        // 构建待签名字符串
        val query = buildQuery(pairs, compact = true)
        val signContent = "$query&key=$appkey"

        // MD5签名
        val signResult = signContent.encodeUtf8().md5().hex()
        // This mutates the caller's list: it is sorted and gains a trailing sign pair. The
        // non-compact query then includes that pair along with any empty values and isDebug.
        pairs.add("sign" to signResult)

        // 构建最终查询字符串并Base64Url编码
        val finalQuery = buildQuery(pairs, compact = false)
        return finalQuery.encodeUtf8().base64Url()
    }

    /**
     * 键值对比较器
     */
    private class KeyComparator : Comparator<Pair<String, String>?> {
        override fun compare(p1: Pair<String, String>?, p2: Pair<String, String>?): Int {
            return when {
                p1 == null && p2 == null -> 0
                // Null entries sort after every non-null pair. Non-null pairs compare by key only,
                // case-sensitively, so "Z" comes before "a".
                p1 == null -> 1
                p2 == null -> -1
                else -> p1.first.compareTo(p2.first)
            }
        }
    }

    companion object {
        val instance = Signer()
    }
}
