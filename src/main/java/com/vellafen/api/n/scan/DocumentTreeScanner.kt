package com.vellafen.api.n.scan

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.utils.device.DeviceInfo
import com.vellafen.api.db.entity.CleanRecord
import com.vellafen.api.holder.naming.NameFormatter
import com.vellafen.api.model.Album
import com.vellafen.api.model.MediaFile
import com.vellafen.storage.FileInfo
import com.vellafen.storage.StorageAccessHelper
import io.reactivex.rxjava3.functions.Consumer

/**
 * 文档树扫描器，用于扫描通过 SAF 授权的目录。通过 DocumentFile 读取存储树中的文件，
 * 把与清理规则匹配的目录收集为 [FileInfo] 并统计其大小。
 *
 * Document-tree (SAF) based scanning implementation. Walks the persisted tree URI with
 * DocumentFile, collects folders matching the clean rules as [FileInfo] and sums their sizes.
 */
class DocumentTreeScanner : AbstractScanner() {

    @RequiresApi(Build.VERSION_CODES.N)
    override fun scan(entries: Map<String, List<CleanRecord>>, totalSize: Int, consumer: Consumer<Album>) {

        if (skipNext.get()) {
            skipNext.set(false)
            return
        }
        running.set(true)

        val context = AppContextHolder.context

        // 先收集文档树中所有匹配规则的目录
        val bookValue = collectRecords(context,  entries)
        if (bookValue != null) {
            entries.forEach { (packageName, entry) ->

                if (!running.get()) return

                // 每个总分组的分组容器 Collector for this entry group
                val appFiles = ArrayList<MediaFile>()
                var appTotalSize = 0L

                var label = ""
                entry.forEach {
                    if (label.isEmpty()) label = it.appName ?: ""

                    val formatter = NameFormatter.instance
                    val itemName = formatter.resolveName(it)

                    if (itemName.isNullOrEmpty()) return@forEach

                    val pair = findRecordByName(bookValue, formatter.addPrefix(itemName))

                    if (null == pair) return@forEach

                    val fileSize = pair.getSize()
                    if (fileSize <= 0) return@forEach

                    appFiles.add(buildItem(packageName, it, itemName, fileSize, totalSize, pair.getUri()))
                    appTotalSize += fileSize
                }

                val albumCover: Drawable? = DeviceInfo.getAppIcon(context, packageName)
                val album = Album(path = packageName, name = label, cover = albumCover, dateAdded = appTotalSize, items = appFiles, sortOrder = totalSize)
                consumer.accept(album)
            }
        }
    }

    private fun findRecordByName(books: List<FileInfo>, name: String) : FileInfo? {
        books.forEach {
            if (it.getDocumentPath() == name) {
                return it
            }
        }
        return null
    }

    private fun collectRecords(context: Context, apcEntry: Map<String, List<CleanRecord>>): List<FileInfo>? {

        // 检查是否已授权访问文档树
        val accessHelper = StorageAccessHelper.instance
        if (!accessHelper.hasPersistedUri(context)) {
            return null
        }

        val rootUri = accessHelper.getPersistedUri()

        // 收集所有匹配规则的目录
        val foundFileInfo = ArrayList<FileInfo>()

        val documentFile = DocumentFile.fromTreeUri(context, rootUri)
        if (documentFile != null) {
            val androidUri = documentFile.uri
            if (null != androidUri) {

                scanRootFolders(context, androidUri, apcEntry) {
                    foundFileInfo.add(it)
                }
            } else {
                return null
            }
        } else {
            return null
        }
        return foundFileInfo
    }


    /**
     * 扫描根目录下的每个子文件夹，若其 documentId 对应 [apcEntry] 中的某个 key，
     * 则在该文件夹下继续查找这个 key 的规则。
     *
     * Scan each child folder under the root and, when its document id matches a key of
     * [apcEntry], search that folder for the key's rules.
     *
     * Args:
     * - context: Current application context.
     * - androidUri: URI of the root directory.
     * - apcEntry: CleanRecords grouped by key.
     * - onFolderFound: Callback receiving each matching folder as [FileInfo].
     */
    private fun scanRootFolders(
        context: Context, androidUri: Uri, apcEntry: Map<String, List<CleanRecord>>,
        onFolderFound: Consumer<FileInfo>,
    ) {
        // 将 URI 作为树转换，以便我们可以列出
        val androidFile = DocumentFile.fromTreeUri(context, androidUri) ?: return

        // 遍历根目录下的所有内容
        val entries = androidFile.listFiles()
        for (entry in entries) {
            if (entry.isDirectory) {
                val albusName = DocumentsContract.getDocumentId(entry.uri) // 顶层文件夹的 documentId
                val analysesName = findEntryKey(albusName, apcEntry)
                if (analysesName != null) {
                    // 查找分析项
                    scanEntryFolders(context, entry.uri, apcEntry.getValue(analysesName), onFolderFound)
                }
            }
        }
    }
    /**
     * 扫描单个文件夹（递归），用于检测匹配的配置项。
     * context: 当前上下文
     * uri: 要扫描的文件夹的 URI
     * entry: 当前 key 的规则列表
     * onFolderFound: 回调，接收匹配到的文件夹
     *
     * Scan a single folder (recursively) for matches against the provided rules.
     *
     * Args:
     * - context: Current context.
     * - uri: URI of the directory to scan.
     * - entry: Rules of the current key.
     * - onFolderFound: Callback receiving the folder when a match is found.
     */
    private fun scanEntryFolders(context: Context, uri: Uri, entry: List<CleanRecord>, onFolderFound: Consumer<FileInfo>) {
        val docFile = DocumentFile.fromTreeUri(context, uri) ?: return

        docFile.listFiles().forEach { childDoc ->
            if (childDoc.isDirectory) {
                val documentId = DocumentsContract.getDocumentId(childDoc.uri)
                if (matchesEntry(documentId, entry)) {
                    // 找到检测项: documentId 与某条规则的完整路径一致
                    reportDocument(context, documentId, childDoc.uri, onFolderFound)
                } else if (startsWithEntry(documentId, entry)) {
                    scanEntryFolders(context, childDoc.uri, entry, onFolderFound)
                }
            }
        }
    }

    /**
     * 将检测到的目录报告为 [FileInfo] 实例。
     * @param context 用于解析 SAF 节点的上下文。
     * @param path 文档路径。
     * @param uri 指向文档的 URI。
     * @param onFolderFound 回调，用于处理新创建的 [FileInfo]。
     *
     * Report a detected folder as a [FileInfo] instance.
     * @param context Context used to resolve SAF nodes.
     * @param path The document path.
     * @param uri The URI pointing to the document.
     * @param onFolderFound Callback to handle the new [FileInfo].
     */
    private fun reportDocument(context: Context, path: String, uri: Uri, onFolderFound: Consumer<FileInfo>) {
        val curDocFile = DocumentFile.fromTreeUri(context, uri) ?: return

        val fileInfo = FileInfo().apply {
            setPath(path)
            setName(curDocFile.name)
            setLastModified(curDocFile.lastModified())
            setMimeType(curDocFile.type)
            setUri(curDocFile.uri)
        }

        sumFileSizes(context, uri, SizeAccumulator(fileInfo))
        onFolderFound.accept(fileInfo)
    }

    /**
     * 辅助回调，把报告的文件大小累加到 [FileInfo.size]。
     */
    private class SizeAccumulator(private val fileInfo: FileInfo) : Consumer<Long> {
        override fun accept(value: Long) {
            fileInfo.setSize(fileInfo.getSize() + value)
        }
    }

    /**
     * 判断 documentId 是否等于某条规则的完整路径。
     *
     * Determine whether the given document id equals the full path of one of the rules.
     */
    private fun matchesEntry(documentId: String, entry: List<CleanRecord>): Boolean {

        entry.forEach {
            val itemName = NameFormatter.instance.resolveName(it)
            // 构建当前规则对应的完整路径
            val curPrimaryPath = e.b.a.a.a.b.a(byteArrayOf(), 197) + itemName
            // 检查 documentId 是否与当前路径匹配
            if (documentId == curPrimaryPath) {
                // 找到匹配项
                return true
            }
        }
        // 未找到匹配项
        return false
    }

    /**
     * 判断当前 documentId 是否是 entry 中某条规则路径的前缀（用于决定是否继续深入遍历）。
     */
    private fun startsWithEntry(documentId: String, entry: List<CleanRecord>): Boolean {

        entry.forEach {
            val itemName = NameFormatter.instance.resolveName(it)

            // 构建当前规则对应的完整路径
            val fullPath = e.b.a.a.a.b.a(byteArrayOf(), 192) + itemName
            // 检查该路径是否以文档ID开头（表示可能需要深入遍历）
            if (fullPath .startsWith(documentId)) {
                return true
            }
        }
        // 不是前缀，无需深入遍历
        return false
    }

     /**
     * 递归汇总一个目录下所有文件的大小。
     * 若某一层目录的直接子文件夹超过 20 个，则不再统计该目录。
     *
     * Recursively sum sizes under `folderPath` by delegating to a consumer.
     *
     * Implementation details:
     * - Regular files report their length.
     * - Directories are summed recursively.
     * - A directory with more than 20 direct subfolders is skipped.
     *
     * @param context 当前上下文。
     * @param folderPath 目标文件夹 URI。
     * @param onFolderFound 用于统计的回调函数，输入参数 [Long]。
     */
    private fun sumFileSizes(context: Context, folderPath: Uri, onFolderFound: Consumer<Long>) {
        // 将文件路径转换为 DocumentFile 对象，以便统计子文件
        val pathDocFile = DocumentFile.fromTreeUri(context, folderPath) ?: return

        // 获取子文件列表
        val nodeDocFiles = pathDocFile.listFiles()
        if (hasTooManySubfolders(nodeDocFiles)) return

        nodeDocFiles.forEach {
            // 如果是文件,直接进行统计
            if (it.isFile) {
                onFolderFound.accept(it.length())
            } else {
                // 如果是文件夹，递归调用自身，统计子文件夹中的文件大小
                sumFileSizes(context, it.uri, onFolderFound)
            }
        }
    }

    private fun hasTooManySubfolders(nodeDocFiles: Array<out DocumentFile>?): Boolean {
        val subFolderCounts = nodeDocFiles?.count { it.isDirectory } ?: 0
        return subFolderCounts > 20
    }

    /**
     * 根据当前的 documentId 查找对应的 key（documentId 等于 根前缀 + "/" + key）。
     *
     * Finds the key whose root-prefixed path equals `documentId`.
     *
     * Returns:
     * The key if matched, otherwise `null`.
     */
    private fun findEntryKey(documentId: String, apcEntry: Map<String, List<CleanRecord>>): String? {

        val pathPrefix = "${getRootPrefix()}/"

        apcEntry.keys.forEach { key ->
            // 构建当前 key 对应的完整路径
            val curPrimaryPath = "$pathPrefix$key"
            // 检查 documentId 是否与当前路径匹配
            if (documentId == curPrimaryPath) {
                // 找到匹配项，返回对应的 key
                return key
            }
        }
        // 未找到匹配项，返回 null
        return null
    }

    private fun getRootPrefix(): String = e.b.a.a.a.b.a(byteArrayOf(), 154)
}
