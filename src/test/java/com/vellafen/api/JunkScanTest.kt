/*
 * Checks the junk-clean path under Robolectric. Rule records grouped by package go into
 * FileSystemScanner, which hands each Album to a callback, and FileAlbumTask then deletes that
 * album's files. @Before starts the app through ApiStart before every test, so the database and
 * startup initializers exist before any scan or query. The other tests pin down the cases that
 * yield nothing: the scan with the storage state as a device reports it, SourceFactory's local
 * source, and the rules query that fails inside SQLite.
 */
package com.vellafen.api

import android.app.Application
import android.database.sqlite.SQLiteException
import android.os.Environment
import com.vellafen.api.cache.source.SourceFactory
import com.vellafen.api.cache.source.impl.FileAlbumTask
import com.vellafen.api.db.JunkDatabase
import com.vellafen.api.db.entity.CleanRecord
import com.vellafen.api.model.Album
import com.vellafen.api.n.scan.FileSystemScanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JunkScanTest {

    /**
     * JUnit makes a new JunkScanTest for each test, so this app start repeats before every one of
     * them.
     */
    @Before
    fun start() {
        ApiStart.start()
    }

    /**
     * Builds a CleanRecord in which only the package and the relative path vary, with the name
     * "Game" that the album later carries; the other arguments are the same fixed values for every
     * record.
     */
    private fun record(pkg: String, path: String) =
        CleanRecord(null, pkg, "Game", 1, 2, "cache", path, null, 0, "")

    @Test
    fun scanGivesOneAlbumPerPackageWithItsFilesAndSizeAndDeleteAlbumDeletesThem() {
        // the storage state the scanner compares with is a hidden string (""): the scan runs when the state reads so
        ShadowEnvironment.setExternalStorageState("")
        // The files are written under Robolectric's external storage directory, which the scan
        // evidently resolves record paths against, since it finds them there.
        val root = Environment.getExternalStorageDirectory()
        // 300 bytes here and 200 bytes in the logs file below; the album's total is checked
        // against their sum.
        File(root, "game/cache").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(300))
        File(root, "game/logs").apply { mkdirs() }.resolve("b.log").writeBytes(ByteArray(200))
        val albums = mutableListOf<Album>()
        // The third record names a directory that is never created. The album still comes out with
        // exactly two items, so a missing path adds no item.
        FileSystemScanner().scan(mapOf("com.example.game" to listOf(
            record("com.example.game", "game/cache"), record("com.example.game", "game/logs"),
            record("com.example.game", "game/missing"))), 7) { albums += it }

        // single() fails if the scanner emitted more than one album for the one package, or none.
        val album = albums.single()
        assertEquals("com.example.game", album.path)
        assertEquals("Game", album.name)
        // dateAdded carries the summed file size: 300 + 200 = 500 bytes.
        assertEquals(500L, album.dateAdded)
        // One item per existing file, a.bin and b.log; the missing directory contributes none.
        assertEquals(2, album.items!!.size)

        // deleteAlbum answers true and removes the very files the scan listed, checked on disk
        // below.
        assertTrue(FileAlbumTask("com.example.game", "").deleteAlbum(album))
        assertFalse(File(root, "game/cache/a.bin").exists())
        assertFalse(File(root, "game/logs/b.log").exists())
    }

    @Test
    fun withTheStorageStateAsTheDeviceReportsItTheScanFindsNoRoot() {
        // MEDIA_MOUNTED is not the value the scanner compares against, so the scan finds no root
        // and the callback never runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val albums = mutableListOf<Album>()
        FileSystemScanner().scan(mapOf("com.example.game" to listOf(record("com.example.game", "game/cache"))), 0) { albums += it }
        assertTrue(albums.isEmpty())
    }

    @Test
    fun sourceFactoryAndRulesQueryStopOnHiddenValues() {
        // SourceFactory's package names are hidden strings: the task has no package and loads nothing
        val albums = mutableListOf<Album>()
        // loadAlbum answers false and never calls its callback.
        assertFalse(SourceFactory.localSource().loadAlbum { albums += it })
        assertTrue(albums.isEmpty())
        // the rules database opens with its table; the rules query's SQL is hidden, so the query fails in SQLite
        val db = JunkDatabase.getDatabase()
        // A raw count query through Room's open helper shows that the CleanDB table exists, so the
        // later failure lies in the rules query itself.
        db.openHelper.writableDatabase.query("SELECT count(*) FROM CleanDB").use { assertTrue(it.moveToFirst()) }
        // (the clean task runs it off the main thread, as Room requires)
        val failure = runCatching {
            // Future.get() wraps the task's exception in an ExecutionException, which is why the
            // assertion below checks its cause.
            java.util.concurrent.Executors.newSingleThreadExecutor()
                .submit { FileAlbumTask("com.example.game", "").loadAlbum { albums += it } }.get()
        }.exceptionOrNull()!!
        assertTrue(failure.cause is SQLiteException)
    }
}
