package org.valnoria.ldssa.shared.sync.annotation

import androidx.work.WorkManager
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.OktaRequestResult
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.dailystudystreak.DailyStudyStreak
import org.valnoria.ldssa.shared.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.service.AnnotationServerType
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.setAnnotationsSyncDataTokenAsync
import org.valnoria.ldssa.shared.model.repository.setPlaylistSyncDataTokenAsync
import org.valnoria.ldssa.sync.playlist.PlaylistSync
import org.valnoria.ldssa.ux.annotations.folders.FoldersRoute
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.standin.server.StandInAnnotationServer
import org.valnoria.stubs.identity.StandInIdentityServer

/**
 * Annotation and playlist sync against the stand-in annotation service (found through the program's setting
 * "ldssa.server.annotation.PROD"), which knows the caller by the stand-in identity server's token: a
 * notebook with a note, a tag, a highlight, a bookmark and a playlist made before signing in go up with the
 * syncs that signing in starts; while the service is down, a sync fails and the note changed then stays to
 * be sent, and goes up with the next sync. A second device (the same account with no user data and no sync
 * tokens) gets it all back: its notebook screen lists the note, and the playlist is there.
 *
 * The program reads its server settings once per Robolectric sandbox; the instrumented packages give this
 * class a sandbox of its own (see SignInActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class], instrumentedPackages = ["org.valnoria.stubs.identity", "org.valnoria.standin.server"])
class AnnotationSyncStandInTest {

    companion object {
        private const val USERNAME = "sync.member"
        private const val PASSWORD = "correct horse battery staple"
        private val settingNames = listOf("ldsaccount.oauth.baseUri", "ldsaccount.oauth.clientId", "ldsaccount.oauth.clientSecret",
            "ldssa.server.annotation.PROD")
        private val earlierSettings = settingNames.associateWith { System.getProperty(it) }

        private val identity: StandInIdentityServer by lazy {
            StandInIdentityServer(USERNAME, PASSWORD, "Sync", "Member", "sync.member@example.org", "org.valnoria.ldssa:/oauth2/callback").start().also {
                System.setProperty("ldsaccount.oauth.baseUri", it.baseUri)
                System.setProperty("ldsaccount.oauth.clientId", it.clientId)
                System.setProperty("ldsaccount.oauth.clientSecret", it.clientSecret)
            }
        }
        private val annotations: StandInAnnotationServer by lazy {
            val identityBaseUri = identity.baseUri
            StandInAnnotationServer.start { identityBaseUri }.also { System.setProperty("ldssa.server.annotation.PROD", it.baseUrl) }
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            annotations.close()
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
        ScreenTouch.await(60_000) { result != null }
        return result!!.getOrThrow()
    }

    /** Runs a sync until it succeeds (the program runs one annotation sync at a time, and its workers sync too), at most 30 s. */
    private fun syncs(sync: suspend () -> Boolean): Boolean = ScreenTouch.await(30_000) { onWorker(sync) }

    /**
     * The days studied on this device (three last week, and yesterday) and a signed-in member: the
     * program opened again today adds today, and the day added starts the streak's sync, which sends the days to the
     * streak service on the annotation host (the Remote Config value "oauthAnnotationBaseUrl"); it keeps the member's
     * days (with those that this class's other tests sent, today or, past midnight, yesterday) and answers the streaks:
     * Home's Daily study card shows the longest (three days) beside the current one (yesterday and today), and the
     * device keeps only today.
     */
    @Test
    fun theStudyStreakComesBackFromTheServiceAndShowsOnHomesCard() {
        assertEquals(annotations.baseUrl, AnnotationServerType.PROD.baseUrl)
        val activity = StartScreen.start(runWork = true).get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val days = (component.provideUserDataDatabaseProvider.get() as UserDataDatabase).dailyStudyStreakDao()
        val today = LocalDate.now().toEpochDay()
        onWorker { days.deleteAll(); listOf(today - 6, today - 5, today - 4, today - 1).forEach { days.incrementDailyStudyStreakDay(DailyStudyStreak(it)) } }
        val auth = component.provideAuthenticationManagerProvider.get() as AuthenticationManager
        val signedIn = onWorker { auth.signIn(USERNAME, PASSWORD) }
        assertTrue(onWorker { auth.signInSessionToken(USERNAME, signedIn.resultData?.sessionToken!!) })
        (component.accountUtilProvider.get() as AccountUtil).onSuccessfulSignIn()
        StartScreen.reopen()
        assertTrue(annotations.requests.toString(), ScreenTouch.await(60_000) { "POST /streaks 200" in annotations.requests })
        assertTrue(ScreenTouch.scrollTo("Longest streak"))
        assertTrue("home shows: ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.text().containsAll(listOf("2 days", "3 days")) })
        assertEquals(listOf(today), onWorker { days.getAllDays() })
        ScreenTouch.finish()
    }

    @Test
    fun annotationsAndPlaylistsGoUpAfterSignInAChangeMadeInAnOutageAfterItAndASecondDeviceGetsThemDown() {
        assertEquals(annotations.baseUrl, AnnotationServerType.PROD.baseUrl)
        val activity = StartScreen.start(runWork = true).get()
        val app = activity.application as App
        val component = app.generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val repository = component.provideAnnotationRepositoryProvider.get() as AnnotationRepository
        val playlists = component.providePlaylistRepositoryProvider.get() as PlaylistRepository
        val sync = component.provideAnnotationSyncProvider.get() as AnnotationSync
        val chapter = SubitemId("sample-book-one-ch1")

        // before signing in: a notebook with a note, tagged, a highlight, a bookmark and a playlist
        val made = onWorker {
            val notebook = repository.createFolder("Study Notebook")
            val note = repository.saveNote(notebook.id, null, "Faith", "Faith is to hope for things not seen.")
            repository.addToTag(note.annotationId, repository.ensureTag("Faith"))
            val highlight = Annotation(device = "test", source = "test", docId = chapter)
            highlight.highlights.add(Highlight(highlight.id, ParagraphAid("p1"), 0, 10, "yellow"))
            repository.saveAnnotation(LocaleIso3("eng"), highlight, false)
            repository.addBookmark(LocaleIso3("eng"), "Chapter 1", ItemId("sample-book-one"), chapter, ParagraphAid("p1"))
            Triple(note, highlight.id, playlists.createPlaylist("Morning Study"))
        }
        val (note, highlightId, playlistId) = made

        // signing in (the sign-in screen's call) starts the syncs (what the screens do on its result)
        val auth = component.provideAuthenticationManagerProvider.get() as AuthenticationManager
        val signedIn = onWorker { auth.signIn(USERNAME, PASSWORD) }
        assertEquals(OktaRequestResult.OK, signedIn.requestResult)
        assertTrue(onWorker { auth.signInSessionToken(USERNAME, signedIn.resultData?.sessionToken!!) })
        (component.accountUtilProvider.get() as AccountUtil).onSuccessfulSignIn()
        assertTrue(annotations.requests.toString(), ScreenTouch.await(60_000) {
            annotations.changes(USERNAME, "annotation").size == 3 && annotations.changes(USERNAME, "playlist").size == 1
        })
        assertEquals(listOf("Faith"), annotations.changes(USERNAME, "tag").values.map { it.getJSONObject("tag").getString("name") })
        assertEquals(listOf("Study Notebook"), annotations.changes(USERNAME, "folder").values.map { it.getJSONObject("folder").getString("name") })
        val bookmark = annotations.changes(USERNAME, "annotation").values.single { it.getJSONObject("annotation").has("bookmark") }.getJSONObject("annotation")
        // a bookmark goes up with the device and source a highlight has
        assertEquals("android", bookmark.getString("device"))
        assertTrue(bookmark.getString("source").startsWith("Android Gospel Library | App: "))
        // the syncs that signing in queued have ended (one sync runs at a time)
        val workManager = WorkManager.getInstance(app)
        assertTrue(ScreenTouch.await(60_000) {
            listOf("OneTimeAnnotationSyncWorker", "OneTimePlaylistSyncWorker").all { name ->
                workManager.getWorkInfosForUniqueWork(name).get().let { infos -> infos.isNotEmpty() && infos.all { it.state.isFinished } }
            }
        })

        // the service is down: the sync fails and the new note stays to be sent; the next sync sends it
        annotations.unavailable = true
        val later = onWorker { repository.saveNote(null, note.annotationId, "Hope", "Hope comes with faith.") }
        assertFalse(onWorker { sync.sync(false) })
        assertTrue(onWorker { repository.userDataDatabase.annotationDao().findAllDirtyAnnotations().any { it.id == later.annotationId } })
        annotations.unavailable = false
        assertTrue(annotations.requests.toString(), syncs { sync.sync(false) })
        val sent = annotations.changes(USERNAME, "annotation")[note.annotationId.value]?.getJSONObject("annotation")?.getJSONObject("note")?.getString("content")
        assertTrue(sent, sent.orEmpty().contains("Hope comes with faith."))

        // a second device: the same account with no user data and no sync tokens yet syncs it all down
        val settings = component.provideSettingsRepositoryProvider.get() as SettingsRepository
        onWorker {
            repository.userDataDatabase.clearAllTables()
            settings.setAnnotationsSyncDataTokenAsync("0")
            settings.setPlaylistSyncDataTokenAsync("0")
        }
        assertTrue(annotations.requests.toString(), syncs { sync.sync(false) })
        assertTrue(annotations.requests.toString(), syncs { (component.playlistSyncProvider.get() as PlaylistSync).sync(ShareType.PERSONAL) })
        assertEquals("Morning Study", onWorker { playlists.getPlaylistTitle(playlistId) })
        activity.viewModel.navigate(FoldersRoute.createRoute(LocaleIso3("eng")), false)
        assertTrue("notebooks shows: ${ScreenTouch.text()}", ScreenTouch.await { "Study Notebook" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Study Notebook"))
        // the notebook lists the note's card, with its tag (the card's own editor page draws the note's text)
        assertTrue("notebook shows: ${ScreenTouch.text()}", ScreenTouch.await(30_000) { "Faith" in ScreenTouch.text() && "No notes" !in ScreenTouch.text() })
        val listed = onWorker { repository.getFullAnnotationByAnnotationId(note.annotationId) }?.note
        assertEquals("Hope", listed?.title)
        assertTrue(listed?.content, listed?.content.orEmpty().contains("Hope comes with faith."))
        ScreenTouch.finish()
    }
}
