package com.mc.cpyr.module_phrase

import android.app.Application
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.repo.kv.KvStore
import com.google.gson.Gson
import com.mc.cpyr.lib_common.dialog.CountdownAdDialog
import com.mc.cpyr.lib_common.dialog.RewardDialog
import com.mc.cpyr.lib_common.game.bank.BankRewardPolicy
import com.mc.cpyr.lib_common.game.bank.CoinBank
import com.mc.cpyr.lib_common.game.bank.CoinBankManager
import com.mc.cpyr.lib_common.game.bank.Decimal
import com.mc.cpyr.lib_common.http.WorkScheduler
import com.mc.cpyr.lib_common.l.PrefsStore
import com.mc.cpyr.module_phrase.data.PhraseRepository
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import com.mc.cpyr.module_phrase.db.dao.PhraseDao
import com.mc.cpyr.module_phrase.db.entity.PhraseEntity
import com.mc.cpyr.module_phrase.model.Quota
import com.mc.cpyr.module_phrase.source.impl.ProgressStoreImpl
import com.mc.cpyr.module_phrase.ui.PhraseActivity
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import com.mc.cpyr.module_phrase.ui.PhraseViewModel
import com.mc.cpyr.module_phrase.ui.PhraseViewModelFactory
import com.mc.cpyr.waitFor
import com.tz.dln.hft.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhraseGameTest {

    private lateinit var activity: FragmentActivity
    private var unseeded: Any? = null

    @Before
    fun start() {
        AppHost.start()
        WorkScheduler.enabled = true
        KvStore.put("", "")
        CoinBankManager.getInstance().bindBank(
            CoinBank.Builder().withInitialAmount(8.88f).withDecimalPlaces(Decimal.THREE_DECIMAL)
                .withStartValue(100f).withMaxValue(90f).withStandardRule(BankRewardPolicy()).build()
        )
        waitFor { CoinBankManager.getInstance().amountLiveData.value != null }
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        if (unseeded != null) lazyValue().set(databaseLazy(), unseeded)
    }

    @Test
    fun theGameStopsOnItsHiddenRouteAndDatabaseName() {
        // /phrase/main puts the fragment of a hidden route ("") into its content (PhraseActivity.kt:22)
        val stop = runCatching { Robolectric.buildActivity(PhraseActivity::class.java).setup() }.exceptionOrNull()
        assertTrue(generateSequence(stop) { it.cause }.any { it is HandlerException })
        // the board's database is opened by a hidden name (""), which Room refuses (PhraseDatabase.kt:30)
        val open = runCatching { runBlocking { PhraseRepository().getPhraseData() } }.exceptionOrNull()
        assertTrue(open.toString(), open is IllegalArgumentException)
        assertTrue(open!!.stackTrace.any { it.className.startsWith(PhraseDatabase::class.java.name) })
    }

    @Test
    fun aBoardFromTheAssetARightAndAWrongAnswerAndTheHint() {
        seed("phrase.db")
        val model = PhraseViewModelFactory().create(PhraseViewModel::class.java)
        waitFor { model.board.value != null && model.progress.value != null }
        val board = model.board.value!!
        // 4x4: the vertical phrase down column `start`, the horizontal one along row `end`, crossing at the answer
        assertEquals(16, board.tags.size)
        val letters = listOf(PhraseEntity::a, PhraseEntity::b, PhraseEntity::c, PhraseEntity::d)
        for (row in 0 until 4) assertEquals(letters[row](board.header), board.tags[row * 4 + board.start].text)
        for (col in 0 until 4) assertEquals(letters[col](board.footer), board.tags[board.end * 4 + col].text)
        val cross = board.tags[board.end * 4 + board.start]
        assertTrue(cross.enabled)
        assertEquals(board.title, cross.text)
        assertEquals(9, board.tags.count { it.text == null })
        // four options, the answer among them; the idle hint points at that option
        assertEquals(setOf("A", "B", "C", "D"), board.items.map { it.text }.toSet())
        val hint = model.findMatchingAnswer()!!
        assertEquals(board.title, hint.text)
        assertTrue(hint in board.items)

        // the right option: score and bonus counted and stored, the coins drawn from the bank and credited by the reward dialog
        val bank = CoinBankManager.getInstance()
        val before = bank.getCurrentAmount()
        // what the store holds when the view model publishes the new progress (right after saving it)
        var stored: com.mc.cpyr.module_phrase.model.Version? = null
        model.progress.observeForever { if (it.second.major == 1 && stored == null) stored = ProgressStoreImpl().getSession() }
        model.submitAnswer(activity, hint)
        waitFor { activity.supportFragmentManager.fragments.any { it is RewardDialog && it.view != null } }
        assertTrue(bank.getCurrentAmount() > before)
        assertEquals(1, model.progress.value!!.second.major)
        assertEquals(1, model.progress.value!!.second.minor)
        assertEquals(1, model.progress.value!!.first.used)
        // quota, level and score are stored under one hidden key (""): the score, written last, is what reads back
        assertEquals(1, stored!!.major)
        assertEquals(1, stored!!.minor)
        // closing the dialog hands the award back: the next board, one more completed
        val reward = activity.supportFragmentManager.fragments.first { it is RewardDialog } as RewardDialog
        reward.requireView().findViewById<View>(com.mc.cpyr.lib_common.R.id.btnContinue).performClick()
        waitFor { ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS); model.completedCount.value == 1 && model.board.value !== board }
        assertEquals(1, model.awardType.value)

        // a wrong option: counted without a bonus, no coins, the gift-bag dialog instead
        val next = model.board.value!!
        val wrong = next.items.first { it.text != next.title }
        val amount = bank.getCurrentAmount()
        model.submitAnswer(activity, wrong)
        waitFor { activity.supportFragmentManager.fragments.any { it is CountdownAdDialog } }
        assertEquals(2, model.progress.value!!.second.major)
        assertEquals(1, model.progress.value!!.second.minor)
        assertEquals(amount, bank.getCurrentAmount(), 0.0001f)
    }

    @Test
    fun yesterdaysQuotaIsResetWhenTheGameStarts() {
        seed("phrase.db")
        val yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L
        PrefsStore.instance.setPrimaryString(Gson().toJson(Quota(timestamp = yesterday, used = 7, capacity = 3)))
        assertEquals(7, ProgressStoreImpl().getProgress().used)
        val model = PhraseViewModelFactory().create(PhraseViewModel::class.java)
        waitFor { model.progress.value != null }
        assertEquals(0, model.progress.value!!.first.used)
        assertEquals(0, ProgressStoreImpl().getProgress().used)
    }

    @Test
    fun anEmptyDatabaseEndsTheBoardLoop() {
        seed(null)
        assertNull(runBlocking { PhraseRepository().getPhraseData() })
    }

    @Test
    fun theRoutedPageStopsOnItsHiddenScoreColour() {
        seed("phrase.db")
        val fragment = ARouter.getInstance().build("/phrase/new").navigation() as PhraseFragment
        val caught = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> caught += e }
        val stop = runCatching {
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            waitFor { caught.isNotEmpty() }
        }.exceptionOrNull() ?: caught.first()
        // the progress text's colour is a hidden string: Color.parseColor("") (PhraseFragment.kt:178)
        assertTrue(stop.stackTraceToString(), stop.stackTrace.any { it.methodName == "updateScoreText" })
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
    }

    /** The database's name, asset and SQL are hidden strings, so PhraseDatabase gets the asset's rows through PhraseDao's own queries. */
    private fun seed(asset: String?) {
        val file = File(activity.cacheDir, "phrase-test.db").apply { delete() }
        if (asset != null) activity.assets.open(asset).use { input -> file.outputStream().use { input.copyTo(it) } }
        val sqlite = SQLiteDatabase.openOrCreateDatabase(file, null)
        if (asset == null) sqlite.execSQL("CREATE TABLE phrase (_id INTEGER PRIMARY KEY, phrase TEXT, a TEXT, b TEXT, c TEXT, d TEXT, level TEXT)")
        val lazy = databaseLazy()
        unseeded = lazyValue().get(lazy)
        lazyValue().set(lazy, AssetDatabase(AssetDao(sqlite)))
    }

    private fun databaseLazy(): Any =
        PhraseDatabase::class.java.getDeclaredField("instance\$delegate").apply { isAccessible = true }.get(null)

    private fun lazyValue() = databaseLazy().javaClass.getDeclaredField("_value").apply { isAccessible = true }

    class AssetDatabase(private val dao: PhraseDao) : PhraseDatabase() {
        override fun phraseDao() = dao
        override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = throw UnsupportedOperationException()
        override fun createInvalidationTracker() = InvalidationTracker(this, emptyMap(), emptyMap(), "phrase")
        override fun clearAllTables() {}
    }

    /** PhraseDao's queries, as its @Query annotations give them. */
    class AssetDao(private val db: SQLiteDatabase) : PhraseDao {
        private fun one(sql: String, vararg args: String) = db.rawQuery(sql, args).use { c ->
            if (!c.moveToFirst()) null else PhraseEntity(c.getLong(0), c.str("phrase"), c.str("a"), c.str("b"), c.str("c"), c.str("d"), c.str("level"))
        }
        private fun Cursor.str(column: String) = getString(getColumnIndexOrThrow(column))
        private fun byColumn(column: String, keyword: String, phrase: String) =
            one("SELECT * FROM phrase WHERE $column == ? AND phrase != ? ORDER BY RANDOM() LIMIT 1", keyword, phrase)
        private fun values(column: String, keyword: String, count: Int) =
            db.rawQuery("SELECT $column FROM phrase WHERE $column != ? GROUP BY $column ORDER BY RANDOM() LIMIT ?", arrayOf(keyword, count.toString()))
                .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

        override fun getRandomPhrase() = one("SELECT * FROM phrase ORDER BY RANDOM() LIMIT 1")
        override fun getRandomPhraseByColumnA(keyword: String, phrase: String) = byColumn("a", keyword, phrase)
        override fun getRandomPhraseByColumnB(keyword: String, phrase: String) = byColumn("b", keyword, phrase)
        override fun getRandomPhraseByColumnC(keyword: String, phrase: String) = byColumn("c", keyword, phrase)
        override fun getRandomPhraseByColumnD(keyword: String, phrase: String) = byColumn("d", keyword, phrase)
        override fun getRandomAValues(keyword: String, count: Int) = values("a", keyword, count)
        override fun getRandomBValues(keyword: String, count: Int) = values("b", keyword, count)
        override fun getRandomCValues(keyword: String, count: Int) = values("c", keyword, count)
        override fun getRandomDValues(keyword: String, count: Int) = values("d", keyword, count)
    }
}
