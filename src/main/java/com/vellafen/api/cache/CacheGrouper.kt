/*
 * Groups CleanRecord entries into a map keyed by package name, and each list starts with a
 * synthetic placeholder record for that package. groupWithDefaults is the only public entry point.
 * It calls groupByKey, which uses nameOf for the key and createPlaceholder for the head of each
 * new list. matchesFolder then drops records whose resolved name lies under the package's external
 * path. Every requested package that is still missing gets a list holding only a fallback record,
 * built from the installed app label.
 */
package com.vellafen.api.cache

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.utils.app.DeviceInfo
import com.vellafen.api.db.entity.CleanRecord
import com.vellafen.api.holder.naming.NameFormatter
import com.vellafen.api.storage.FileUtils2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 垃圾记录分组工具
 */
object CacheGrouper {


    private val waitingForShareAd = AtomicBoolean(true)

    private val shareAdLoaded = AtomicBoolean(false)

    private val TAG = StringDecoderB.decryptString(byteArrayOf(), 119)


    // 将CleanRecord列表按包名分组，每组首位放入一个占位的CleanRecord对象
    private fun groupByKey(
        defensiveCopy: List<CleanRecord>,
    ): MutableMap<String, MutableList<CleanRecord>> {
        val scanResult: MutableMap<String, MutableList<CleanRecord>> = mutableMapOf()
        // Input order is kept: the first record seen for a package supplies the placeholder's
        // appName, and later records are only appended.
        defensiveCopy.forEach { cleanRecord ->
            val pkgName = nameOf(cleanRecord)
            val item2Files = scanResult.getOrPut(pkgName) {
                val placeholder = createPlaceholder(cleanRecord)
                mutableListOf(placeholder)
            }
            // 解析路径位于包根目录下的记录不加入分组
            if (!matchesFolder(cleanRecord)) {
                item2Files.add(cleanRecord)
            }
        }
        return scanResult
    }

    private fun createPlaceholder(cleanRecord: CleanRecord): CleanRecord {
        val pkgName = nameOf(cleanRecord)
        val placeholder = CleanRecord(
            0L,
            pkgName,
            cleanRecord.appName,
            1,
            0,
            StringDecoderB.decryptString(byteArrayOf(), 95),
            FileUtils2.buildExternalPath(pkgName),
            "",
            1
        )
        return placeholder
    }

    private fun createFallbackRecord(pkgName: String): CleanRecord {
        // The label comes from the device's package info, because no record exists for this
        // package when this runs from groupWithDefaults.
        val appName = DeviceInfo.getAppLabel(AppContextHolder.get(), pkgName).toString()
        val placeholder = CleanRecord(
            0L,
            pkgName,
            appName,
            1,
            0,
            StringDecoderA.decryptString(byteArrayOf(), 122),
            FileUtils2.buildExternalPath(pkgName),
            "",
            1
        )
        return placeholder
    }

    private fun nameOf(record: CleanRecord): String {
        val pkgName = record.pkgName
        // A null or empty name, or one matching a single decoded name, collapses to the empty key,
        // so all such records share one group.
        return if (pkgName.isNullOrEmpty()) {
            ""
        } else if (pkgName == StringDecoderA.decryptString(byteArrayOf(), 50)) {
            ""
        } else {
            pkgName
        }
    }


    // 工具方法：判断记录解析出的路径是否位于其包根目录下（忽略大小写）
    private fun matchesFolder(cr: CleanRecord): Boolean {
        val tmp = nameOf(cr)
        val path = FileUtils2.buildExternalPath(tmp)
        val searchName = NameFormatter.resolveName(cr)
        // A null resolved name never matches, so records that NameFormatter cannot resolve stay in
        // their group. The prefix check ignores case.
        return searchName != null && searchName.startsWith(path, ignoreCase = true)
    }

    // 外部方法：将传入的缺失的key填充上占位对象并返回
    fun groupWithDefaults(
        emptyApps: List<String>,
        cleanedRecords: List<CleanRecord>
    ): MutableMap<String, MutableList<CleanRecord>> {
        val scanResult = groupByKey(cleanedRecords)
        emptyApps.forEach { appName ->
            scanResult.getOrPut(appName) { mutableListOf(createFallbackRecord(appName)) }
        }
        return scanResult
    }

}
