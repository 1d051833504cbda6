package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import android.text.format.DateUtils
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.OktaRequestResult
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.shared.model.domain.type.service.UnitProgramServerType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.sync.unitprogram.UnitProgramInfoSync
import org.valnoria.ldssa.sync.unitprogram.UnitProgramSync
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.ldssa.work.UnitProgramUpdateWorker
import org.valnoria.standin.server.SampleSubOrg
import org.valnoria.standin.server.SampleUnit
import org.valnoria.standin.server.StandInUnitProgramServer
import org.valnoria.stubs.identity.StandInIdentityServer

/**
 * The unit program of a signed-in ward music chairman, held by the stand-in unit program service (found through
 * the program's setting "ldssa.server.unitProgram.PROD", which knows the member by the stand-in identity server's
 * token): the program's unit program sync (which its worker runs) stores the unit and the calling, and the home
 * screen shows the unit program cards. A hymn chosen for this week's sacrament meeting goes up at the next sync
 * and comes back in a full sync (token 0, as after a change of units).
 *
 * The program reads its server settings once per Robolectric sandbox; the instrumented packages give this class
 * a sandbox of its own (a list no other test class names; see SignInActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class], instrumentedPackages = ["org.valnoria.stubs.identity", "org.valnoria.standin"])
class UnitProgramStandInTest {

    companion object {
        private const val USERNAME = "ward.music"
        private const val PASSWORD = "correct horse battery staple"
        private const val UNIT = "123456"
        private val settingNames = listOf("ldsaccount.oauth.baseUri", "ldsaccount.oauth.clientId", "ldsaccount.oauth.clientSecret",
            "ldssa.server.unitProgram.PROD")
        private val earlierSettings = settingNames.associateWith { System.getProperty(it) }

        private val identity: StandInIdentityServer by lazy {
            StandInIdentityServer(USERNAME, PASSWORD, "Ward", "Music", "ward.music@example.org", "org.valnoria.ldssa:/oauth2/callback").start().also {
                System.setProperty("ldsaccount.oauth.baseUri", it.baseUri)
                System.setProperty("ldsaccount.oauth.clientId", it.clientId)
                System.setProperty("ldsaccount.oauth.clientSecret", it.clientSecret)
            }
        }

        /**
         * The member's ward meets today, so the home screen keeps its sacrament meeting card; the callings are the ward's
         * music and the elders quorum's and the Relief Society's lessons.
         */
        private val ward = SampleUnit(UNIT, "Sample Ward", LocalDate.now().dayOfWeek.name, listOf(
            SampleSubOrg("1001", "WARD_OR_BRANCH", "Sample Ward", mapOf("MUSIC" to "WRITE")),
            SampleSubOrg("1002", "ELDERS_QUORUM", "Elders Quorum", mapOf("FULL" to "WRITE")),
            SampleSubOrg("1003", "RELIEF_SOCIETY", "Relief Society", mapOf("FULL" to "WRITE")),
        ))

        private val unitProgram: StandInUnitProgramServer by lazy {
            val identityBaseUri = identity.baseUri
            StandInUnitProgramServer.start({ identityBaseUri }, mapOf(USERNAME to listOf(ward)))
                .also { System.setProperty("ldssa.server.unitProgram.PROD", it.baseUrl) }
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            unitProgram.close()
            identity.close()
            earlierSettings.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
        }
    }

    @After
    fun leaveApp() = StartScreen.leave()

    /** Runs [block] off the main thread, as the program's coroutines run, while the main looper moves on. */
    private fun <T> onWorker(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking(Dispatchers.IO) { block() } } }.start()
        ScreenTouch.await(30_000) { result != null }
        return result!!.getOrThrow()
    }

    /** Starts the program (music books: Sample Book Two, which the first start downloads), signs the member in and runs the unit program worker's syncs. */
    private fun startSignedInAndSync(): `DaggerApp_HiltComponents_SingletonC$SingletonCImpl` {
        assertEquals(unitProgram.baseUrl, UnitProgramServerType.PROD.baseUrl)
        val activity = StartScreen.start(runWork = true,
            remoteConfig = mapOf("sacramentMeetingMusicUris" to """[{"uri":"/sample/sample-book-two","position":1}]""",
                "initialContentDownloads" to """{"bookUris":["/sample/sample-book-two"]}""")).get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val auth = component.provideAuthenticationManagerProvider.get() as AuthenticationManager
        val signedIn = onWorker { auth.signIn(USERNAME, PASSWORD) }
        assertEquals(OktaRequestResult.OK, signedIn.requestResult)
        assertTrue(onWorker { auth.signInSessionToken(USERNAME, signedIn.resultData?.sessionToken!!) })
        onWorker {
            (component.unitProgramInfoSyncProvider.get() as UnitProgramInfoSync).sync()
            (component.unitProgramSyncProvider.get() as UnitProgramSync).sync()
        }
        return component
    }

    @Test
    fun theUnitProgramCardsShowAndAChosenHymnIsSavedAndReadBack() {
        val component = startSignedInAndSync()
        assertTrue(unitProgram.requests.toString(), "POST /sync 200" in unitProgram.requests)
        // Home, opened again: the sacrament meeting card of the ward, and its callings card, which offers the hymns to choose.
        StartScreen.reopen()
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { "Sacrament meeting hymns have not been selected yet." in ScreenTouch.text() })
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.scrollTo("Select sacrament meeting hymns") && "Callings" in ScreenTouch.text())

        // This week's opening hymn, from the music books' source list: Sample Book Two's song.
        assertTrue(ScreenTouch.click("Select sacrament meeting hymns"))
        val meeting = DateUtils.formatDateTime(RuntimeEnvironment.getApplication(), System.currentTimeMillis(),
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { meeting in ScreenTouch.text() })
        var inMeeting = false
        assertTrue(ScreenTouch.clickWhere { node ->
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            inMeeting = inMeeting || meeting in texts
            inMeeting && "Opening hymn" in texts
        })
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { "Sample Book Two" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Sample Book Two"))
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { "Introduction" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Introduction"))
        // Back on the hymns of the ward's meetings, this week's opening hymn is the song.
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) {
            ScreenTouch.text().let { it.indexOf("Introduction") == it.indexOf(meeting) + 1 }
        })

        // The next sync sends it; the service keeps it for the ward.
        val sync = component.unitProgramSyncProvider.get() as UnitProgramSync
        onWorker { sync.sync() }
        val kept = unitProgram.items(UNIT).single { it.getString("type") == "SACRAMENT_MEETING" }
        assertEquals(LocalDate.now().toString(), kept.getString("startDate"))
        assertEquals("Introduction", kept.getJSONArray("subItems").getJSONObject(0).getString("title"))

        // A full sync (token 0) clears the device's programs and reads them back from the service (as new rows).
        val hymnsToday = {
            onWorker { component.unitProgramRepository().getSacramentMeetingHymnsForDateFlow(UnitNumber(UNIT), kotlinx.datetime.LocalDate.parse(LocalDate.now().toString())).first() }
        }
        val chosen = hymnsToday().single().unitProgramSubitem
        val settings = component.provideSettingsRepositoryProvider.get() as SettingsRepository
        onWorker { settings.setUnitProgramSyncDataToken("0"); sync.sync() }
        val readBack = hymnsToday().single().unitProgramSubitem
        assertEquals("Introduction", readBack.title)
        assertNotEquals(chosen.id, readBack.id)
        ScreenTouch.finish()
    }

    /**
     * The elders quorum's lesson for a meeting day is a talk of the last general conference (the sample library's): it
     * goes up at the next sync and, after a full sync, the lesson topics screen opened again shows it.
     */
    @Test
    fun aLessonTalkChosenFromTheConferenceIsSavedAndReadBack() {
        val component = startSignedInAndSync()
        // The member has downloaded the conference: the lesson browser lists its talks from its content.
        val conference = LocaleAndItemId(ItemId("general-conference"), LocaleIso3("eng"))
        assertTrue(onWorker { (component.catalogAssetsUtilProvider.get() as CatalogAssetsUtil).installOrUpdateItemFull(conference) })
        chooseLesson(nextLessonDay(LocalDate.now().dayOfWeek), "Ministering as the Savior Did")

        val sync = component.unitProgramSyncProvider.get() as UnitProgramSync
        onWorker { sync.sync() }
        assertEquals("ELDERS_QUORUM_MEETING", kept("Ministering as the Savior Did").getString("type"))

        val settings = component.provideSettingsRepositoryProvider.get() as SettingsRepository
        onWorker { settings.setUnitProgramSyncDataToken("0"); sync.sync() }
        openLessons("elders quorum")
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { "Ministering as the Savior Did" in ScreenTouch.text() })
        ScreenTouch.finish()
    }

    /** The meeting the stand-in keeps with [talk] among its lessons (the tests of this class share the stand-in). */
    private fun kept(talk: String): JSONObject = unitProgram.items(UNIT).single { item ->
        item.getJSONArray("subItems").let { lessons -> (0 until lessons.length()).any { lessons.getJSONObject(it).optString("title") == talk } }
    }

    /**
     * Moves the ward's meetings to [day] and syncs the unit info, once no unit program worker of the program (started at
     * sign-in and by the service's changes) still runs: one that read the unit info before the move would write it after
     * this sync.
     */
    private fun moveWard(component: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`, day: DayOfWeek) {
        ward.meetingDayOfWeek = day.name
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        assertTrue(ScreenTouch.await(30_000) { workManager.getWorkInfosByTag(UnitProgramUpdateWorker::class.java.name).get().none { it.state == WorkInfo.State.RUNNING } })
        onWorker { (component.unitProgramInfoSyncProvider.get() as UnitProgramInfoSync).sync() }
    }

    /** The first 2nd or 4th [day] of a month from [from] on (by default today: the lessons' next meeting day). */
    private fun nextLessonDay(day: DayOfWeek, from: LocalDate = LocalDate.now()): LocalDate =
        generateSequence(from) { it.plusDays(1) }.first { it.dayOfWeek == day && (it.dayOfMonth - 1) / 7 in setOf(1, 3) }

    private fun shown(day: LocalDate, flags: Int): String = DateUtils.formatDateTime(RuntimeEnvironment.getApplication(),
        day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), DateUtils.FORMAT_SHOW_DATE or flags)

    /** Opens the lessons of [org] from home's callings card. */
    private fun openLessons(org: String) {
        StartScreen.reopen()
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.scrollTo("Select talks for $org lessons"))
        assertTrue(ScreenTouch.click("Select talks for $org lessons"))
    }

    /** Opens the lessons of [org], which show [day] (the next one) at once, and adds [talk] of the conference to it. */
    private fun chooseLesson(day: LocalDate, talk: String, org: String = "elders quorum") {
        openLessons(org)
        val header = shown(day, DateUtils.FORMAT_SHOW_YEAR)
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { header in ScreenTouch.text() })
        var inDay = false
        assertTrue(ScreenTouch.clickWhere { node ->
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            inDay = inDay || header in texts
            inDay && "Add lesson" in texts
        })
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { talk in ScreenTouch.text() })
        assertTrue(ScreenTouch.click(talk))
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { "Select lesson topics" in ScreenTouch.text() && talk in ScreenTouch.text() })
    }

    /** Before the member downloads the conference, the lesson browser lists its talks from the catalog; the talk picked goes up at the next sync. */
    @Test
    fun aLessonTalkChosenBeforeTheConferenceIsDownloadedIsSaved() {
        val component = startSignedInAndSync()
        val day = nextLessonDay(LocalDate.now().dayOfWeek)
        chooseLesson(day, "Prayer at Every Season")
        onWorker { (component.unitProgramSyncProvider.get() as UnitProgramSync).sync() }
        assertEquals("ELDERS_QUORUM_MEETING" to day.toString(), kept("Prayer at Every Season").let { it.getString("type") to it.getString("startDate") })
        ScreenTouch.finish()
    }

    /**
     * Home's callings card names the lessons' next meeting day and, once a talk is picked for it, shows it selected; for
     * the elders quorum and the Relief Society of a unit meeting on Sunday and one meeting on Wednesday.
     */
    @Test
    fun homeShowsTheLessonChosenForTheNextMeetingDayAsSelected() {
        val component = startSignedInAndSync()
        try {
            for (meetingDay in listOf(DayOfWeek.SUNDAY, DayOfWeek.WEDNESDAY)) {
                moveWard(component, meetingDay)
                val day = nextLessonDay(meetingDay)
                for (org in listOf("elders quorum", "Relief Society")) {
                    chooseLesson(day, "Faith in Small Things", org)
                    StartScreen.reopen()
                    val row = "Select talks for $org lessons"
                    val found = ScreenTouch.scrollUntil { ScreenTouch.text().let { it.getOrNull(it.indexOf(row) + 1) } == "${shown(day, DateUtils.FORMAT_NO_YEAR)}: selected" }
                    assertTrue("shows: ${ScreenTouch.text()}", found)
                }
            }
        } finally {
            ward.meetingDayOfWeek = LocalDate.now().dayOfWeek.name
        }
        ScreenTouch.finish()
    }

    /**
     * The elders quorum lessons' View all (home's lesson card, its More options) of the ward moved to a day no other test
     * picks talks for: before any talk is chosen, its empty state; once talks are chosen (saved as the lessons screen saves
     * them) for the coming meeting day and the one after, those days under their dates, opened at the coming one (the
     * later one above it).
     */
    @Test
    fun viewAllListsTheDaysWithTalksOpenedAtTheComingMeetingDay() {
        val component = startSignedInAndSync()
        val meetingDay = listOf(DayOfWeek.MONDAY, DayOfWeek.TUESDAY).first { it != LocalDate.now().dayOfWeek }
        val viewAll = {
            StartScreen.reopen()
            // the More options beside the card's title (its menu loads after the card; the next card has one too)
            assertTrue(ScreenTouch.scrollTo("Elders quorum lesson") && ScreenTouch.await(20_000) { var title: Rect? = null; ScreenTouch.clickWhere { node ->
                if (ScreenTouch.labelled("Elders quorum lesson")(node)) title = node.boundsInRoot
                ScreenTouch.described("More options")(node) && title?.let { node.boundsInRoot.top < it.bottom && node.boundsInRoot.bottom > it.top } == true
            } })
            assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { ScreenTouch.click("View all") })
        }
        try {
            moveWard(component, meetingDay)
            viewAll()
            assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { ScreenTouch.text().containsAll(listOf("No talks selected", "Lessons have not been entered yet.")) })

            // One talk for the later day, seven (more than a screen) for the coming one.
            val (day, later) = nextLessonDay(meetingDay).let { it to nextLessonDay(meetingDay, it.plusDays(1)) }
            onWorker {
                for ((date, talk) in listOf(later to "Talk 8") + (1..7).map { day to "Talk $it" }) {
                    component.unitProgramRepository().saveEldersQuorumAndReliefSocietyLessonUnitProgramSubitem(UnitNumber(UNIT), "Elders quorum",
                        talk, kotlinx.datetime.LocalDate.parse(date.toString()), UnitProgramItemType.ELDERS_QUORUM_MEETING,
                        UnitProgramSubOrgType.ELDERS_QUORUM, null, null, null, null)
                }
            }
            viewAll()
            val opened = { ScreenTouch.text().let { it.take(2) == listOf(shown(day, DateUtils.FORMAT_SHOW_YEAR), "Talk 1") && shown(later, DateUtils.FORMAT_SHOW_YEAR) !in it } }
            assertTrue(ScreenTouch.await(20_000, opened))
        } finally {
            ward.meetingDayOfWeek = LocalDate.now().dayOfWeek.name
        }
        ScreenTouch.finish()
    }

    @Test
    fun whenTheServiceIsDownTheHomeScreenHasNoUnitProgramCards() {
        unitProgram.unavailable = true
        try {
            startSignedInAndSync()
            assertTrue(unitProgram.requests.toString(), "GET /units 503" in unitProgram.requests)
            // The program keeps no unit: the home screen, opened again, lists its cards without the unit program's.
            StartScreen.reopen()
            val seen = mutableSetOf<String>()
            assertTrue("shows: $seen", ScreenTouch.scrollUntil { seen += ScreenTouch.text(); "Edit home" in seen })
            assertFalse("shows: $seen", seen.any { it == "Callings" || it == "Select sacrament meeting hymns" })
        } finally {
            unitProgram.unavailable = false
        }
        ScreenTouch.finish()
    }
}
