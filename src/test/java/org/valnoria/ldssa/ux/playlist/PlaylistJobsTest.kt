package org.valnoria.ldssa.ux.playlist

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.navigation.Navigation
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.OktaRequestResult
import org.valnoria.ldssa.App
import org.valnoria.ldssa.R
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.media.getMediaItemType
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsRoute
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsRoute
import org.valnoria.ldssa.ux.signin.SignInActivity
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType
import org.valnoria.media.model.repository.MediaLibraryPlayerRepository
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.standin.server.StandInAnnotationServer
import org.valnoria.stubs.identity.StandInIdentityServer

/**
 * Playlists as a person makes them: one made from the home screen's playlists tile, filled from a
 * book's menu and from a chapter's menu ("Add items" opens the playlists in add mode, where a tap on the
 * playlist adds the item), opened from the home tile, whose row's tap plays it in order; a new playlist goes up
 * to the annotation service (the stand-in, see AnnotationSyncStandInTest) with the sync its creation starts;
 * a playlist plays in the media player, and one of recorded and text-to-speech items asks which to play.
 *
 * The program reads its server settings once per Robolectric sandbox; the instrumented packages give this
 * class a sandbox of its own.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class],
    instrumentedPackages = ["org.valnoria.stubs.identity", "org.valnoria.standin.server", "org.valnoria.ldssa.ux.playlist"])
class PlaylistJobsTest {

    companion object {
        private const val USERNAME = "playlist.member"
        private const val PASSWORD = "correct horse battery staple"
        private val settingNames = listOf("ldsaccount.oauth.baseUri", "ldsaccount.oauth.clientId", "ldsaccount.oauth.clientSecret",
            "ldssa.server.annotation.PROD")
        private val earlierSettings = settingNames.associateWith { System.getProperty(it) }

        private val identity: StandInIdentityServer by lazy {
            StandInIdentityServer(USERNAME, PASSWORD, "Playlist", "Member", "playlist.member@example.org", "org.valnoria.ldssa:/oauth2/callback").start().also {
                System.setProperty("ldsaccount.oauth.baseUri", it.baseUri)
                System.setProperty("ldsaccount.oauth.clientId", it.clientId)
                System.setProperty("ldsaccount.oauth.clientSecret", it.clientSecret)
            }
        }
        private val annotations: StandInAnnotationServer by lazy {
            val identityBaseUri = identity.baseUri
            StandInAnnotationServer.start(mapOf(SHARE_KEY to sharedPlaylist())) { identityBaseUri }
                .also { System.setProperty("ldssa.server.annotation.PROD", it.baseUrl) }
        }
        private const val SHARE_KEY = "another-members-key"

        /** A playlist that another member shared, as the annotation service answers it: Sample Book One's first chapter, read aloud. */
        private fun sharedPlaylist(): JSONObject {
            val time = "2026-01-04T10:00:00Z"
            val item = JSONObject().put("id", "shared-item-1").put("playlistId", "shared-playlist").put("position", 0)
                .put("assetId", "sample-book-one-ch1-audio").put("title", "Chapter 1").put("author", JSONObject.NULL).put("publication", "Sample Book One")
                .put("mediaType", "AUDIO_SPOKEN_MALE").put("locale", "eng").put("imageAssetId", JSONObject.NULL).put("shareUrl", JSONObject.NULL).put("added", time)
            return JSONObject().put("id", "shared-playlist").put("title", "Evening Reading").put("description", JSONObject.NULL).put("sort", 0)
                .put("playlistItems", JSONArray().put(item)).put("createdByApp", "android").put("created", time).put("timestamp", time)
                .put("lastUsed", JSONObject.NULL).put("status", "")
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            annotations.close()
            identity.close()
            earlierSettings.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
        }
    }

    /** The servers' settings are there before the program first reads them. */
    @Before
    fun servers() {
        annotations
    }

    @After
    fun leaveApp() = StartScreen.leave()

    private fun component(activity: MainActivity) =
        (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`

    /** From the home screen: the playlists tile's "Create playlist", the name typed in its prompt and confirmed. */
    private fun createFromHomeTile(name: String) {
        assertTrue("home shows: ${ScreenTouch.text()}", ScreenTouch.scrollTo("Create playlist"))
        assertTrue(ScreenTouch.click("Create playlist"))
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await { "Name your playlist" in ScreenTouch.text() })
        assertTrue(ScreenTouch.type(name))
        assertTrue(ScreenTouch.click("OK"))
        assertTrue("playlists show: ${ScreenTouch.text()}", ScreenTouch.await { "Name your playlist" !in ScreenTouch.text() && name in ScreenTouch.text() })
    }

    /** The shown screen's menu entry "Add items", then ([chooseAudio] and) the playlist [name] in the playlists it opens. */
    private fun addItemsTo(name: String, chooseAudio: () -> Unit = {}) {
        assertTrue(ScreenTouch.await(20_000) { clickDescribed("More options") })
        assertTrue("menu shows: ${ScreenTouch.text()}", ScreenTouch.await { "Add items" in ScreenTouch.text() } && ScreenTouch.click("Add items"))
        chooseAudio()
        assertTrue("playlists show: ${ScreenTouch.text()}", ScreenTouch.await { name in ScreenTouch.text() } && ScreenTouch.click(name))
    }

    @Test
    fun aPlaylistMadeFromTheHomeTileIsFilledFromABooksAndAChaptersMenuAndItsRowPlaysInOrder() {
        val activity = StartScreen.start().get()
        val playlists = component(activity).providePlaylistRepositoryProvider.get() as PlaylistRepository
        createFromHomeTile("Road trip")
        val playlistId = runBlocking { playlists.getByTitle("Road trip") }!!.id
        val titles = { runBlocking { playlists.getAllPlaylistItemsByPlaylistId(playlistId) }.map { it.title } }

        // a book's menu adds its chapters
        openBook(activity)
        addItemsTo("Road trip")
        assertTrue("playlist holds: ${titles()}", ScreenTouch.await { titles() == listOf("Chapter 1", "Chapter 2") })

        // a chapter's menu adds the chapter
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await { "Chapter 2" in ScreenTouch.text() } && ScreenTouch.click("Chapter 2"))
        addItemsTo("Road trip")
        assertTrue("playlist holds: ${titles()}", ScreenTouch.await { titles().size == 3 && titles().last() == "Chapter 2" })

        // the home tile opens the playlist; a tap on its second row plays it from there, in order
        activity.viewModel.navigateToBottomNav(NavBarItem.HOME)
        assertTrue("home shows: ${ScreenTouch.text()}", ScreenTouch.scrollTo("Road trip") && ScreenTouch.click("Road trip"))
        assertTrue("playlist shows: ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.text().count { it == "Chapter 2" } == 2 })
        val started = starts(activity)
        val queuedFrom = queueStarts(activity)
        assertTrue(ScreenTouch.click("Chapter 2"))
        val player = { (component(activity).mediaManagerProvider.get() as MediaManager).currentPlayer() }
        assertTrue(ScreenTouch.await { started.isNotEmpty() && player()?.mediaItemCount == 3 })
        assertEquals(listOf(1), queuedFrom)
        assertFalse(player()!!.shuffleModeEnabled)
        // with Continuous play on (the default) it plays through by itself; with it off it pauses at the item's end
        assertTrue("index ${player()?.currentMediaItemIndex}", ScreenTouch.await(20_000) { player()?.currentMediaItemIndex == 2 })
        activity.viewModel.navigate(AudioSettingsRoute.createRoute(), false)
        assertTrue("shows ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.click("Continuous play") })
        openFromHomeTile(activity, "Road trip")
        assertTrue("shows ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.click("Chapter 1") })
        assertTrue(ScreenTouch.await(20_000) { started.last().first == 0 })
        assertTrue(ScreenTouch.await(20_000) { player()?.playWhenReady == false })
        assertEquals(listOf(0, 3), listOf(player()?.currentMediaItemIndex, player()?.mediaItemCount))
        ScreenTouch.finish()
    }

    @Test
    fun aNewPlaylistGoesUpWithTheSyncItsCreationStarts() {
        val activity = StartScreen.start(runWork = true).get()
        val component = component(activity)
        val auth = component.provideAuthenticationManagerProvider.get() as AuthenticationManager
        val signedIn = onWorker { auth.signIn(USERNAME, PASSWORD) }
        assertEquals(OktaRequestResult.OK, signedIn.requestResult)
        assertTrue(onWorker { auth.signInSessionToken(USERNAME, signedIn.resultData?.sessionToken!!) })
        (component.accountUtilProvider.get() as AccountUtil).onSuccessfulSignIn()
        // the syncs that signing in queued have ended
        val workManager = WorkManager.getInstance(activity.application)
        assertTrue(ScreenTouch.await(60_000) {
            workManager.getWorkInfosForUniqueWork("OneTimePlaylistSyncWorker").get().let { infos -> infos.isNotEmpty() && infos.all { it.state.isFinished } }
        })

        // the playlists as "Add items" opens them (add mode), with the new playlist's prompt
        activity.viewModel.navigate(NavRoute(PlaylistsRoute.createRoute(promptUserNewPlaylist = true, addToPlaylistMode = true)), false)
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await { "Name your playlist" in ScreenTouch.text() })
        assertTrue(ScreenTouch.type("Morning Study"))
        assertTrue(ScreenTouch.click("OK"))
        assertTrue(annotations.requests.toString(), ScreenTouch.await(30_000) { annotations.changes(USERNAME, "playlist").size == 1 })
        ScreenTouch.finish()
    }

    /**
     * A link to a playlist that another member shared opens its preview (the annotation service's
     * playlist of that share key), whose row plays; Save asks a signed-out person to sign in, and subscribes a
     * signed-in member (the service keeps it), whose playlists then hold it, shared with them.
     */
    @Test
    fun aSharedPlaylistsLinkPreviewsItsItemsWhichPlayAndSaveSubscribesASignedInMember() {
        val activity = StartScreen.start().get()
        val component = component(activity)
        val link = "https://www.study-library.example/media/music/playlists/$SHARE_KEY"
        val route = onWorker { (component.navigationUtilProvider.get() as NavigationUtil).getNavRouteFromUri(link) }
        activity.viewModel.navigate(NavRoute(route), false)
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { "Evening Reading" in ScreenTouch.text() && "Chapter 1" in ScreenTouch.text() })
        val started = starts(activity)
        assertTrue(ScreenTouch.click("Chapter 1") && ScreenTouch.await(20_000) { started.isNotEmpty() })

        assertTrue(clickDescribed("Save"))
        assertTrue(ScreenTouch.await { Shadows.shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == SignInActivity::class.java.name })
        val auth = component.provideAuthenticationManagerProvider.get() as AuthenticationManager
        val signedIn = onWorker { auth.signIn(USERNAME, PASSWORD) }
        assertTrue(onWorker { auth.signInSessionToken(USERNAME, signedIn.resultData?.sessionToken!!) })
        assertTrue(clickDescribed("Save"))
        val playlists = component.providePlaylistRepositoryProvider.get() as PlaylistRepository
        assertTrue(annotations.requests.toString(), ScreenTouch.await(20_000) { onWorker { playlists.getByTitle("Evening Reading") }?.shareType == ShareType.SHARED_WITH_ME })
        assertEquals(1, annotations.changes(USERNAME, "sharedWithMe").size)
        ScreenTouch.finish()
    }

    /**
     * A playlist's audio comes from the binary lookup server (its stand-in); the mini player
     * pauses and plays it and goes to the next track, the full player's queue is reordered by a row's drag
     * handle and its sleep timer set to the end of the track.
     */
    @Test
    fun aPlaylistFilledFromABooksMenuPlaysInTheMediaPlayer() {
        val activity = StartScreen.start().get()
        // the sample's tracks last a second: with Continuous play off each pauses at its end, so the taps below find the queue
        runBlocking { (component(activity).provideSettingsRepositoryProvider.get() as SettingsRepository).updateAudioContinuousPlayPref(false) }
        createFromHomeTile("Road trip")
        openBook(activity)
        addItemsTo("Road trip")
        openFromHomeTile(activity, "Road trip")
        assertTrue(ScreenTouch.await { "Chapter 2" in ScreenTouch.text() } && ScreenTouch.click("Chapter 1"))
        val player = { (component(activity).mediaManagerProvider.get() as MediaManager).currentPlayer() }
        assertTrue("error ${player()?.playerError}", ScreenTouch.await(20_000) { player()?.isPlaying == true && "Pause" in descriptions() })
        assertTrue(clickDescribed("Pause") && ScreenTouch.await { player()?.isPlaying == false })
        // (what Play began: the rest of the one-second track may end before a look at the player)
        val started = starts(activity)
        assertTrue(clickDescribed("Play") && ScreenTouch.await { started.isNotEmpty() })
        assertTrue(clickDescribed("Pause") && clickDescribed("Next track") && ScreenTouch.await { player()?.currentMediaItemIndex == 1 })
        // the mini player opens the full player
        assertTrue(ScreenTouch.clickWhere { node -> node.children.any(ScreenTouch.described("Previous track")) })
        assertTrue(ScreenTouch.await { handle("Drag Chapter 1") != null && handle("Drag Chapter 2") != null })
        val (view, first) = handle("Drag Chapter 1")!!
        // moved a row and a half down
        val center = first.boundsInRoot.center
        ScreenTouch.drag(view, center.x, center.y, 1.5f * (handle("Drag Chapter 2")!!.second.boundsInRoot.top - first.boundsInRoot.top))
        val titles = { player()!!.let { p -> (0 until p.mediaItemCount).map { p.getMediaItemAt(it).mediaMetadata.title.toString() } } }
        assertTrue("queue ${titles()}", ScreenTouch.await { titles() == listOf("Chapter 2", "Chapter 1") })
        assertTrue(clickDescribed("Sleep timer") && ScreenTouch.await { "End of track" in ScreenTouch.text() } && ScreenTouch.click("End of track"))
        val sleep = component(activity).mediaLibraryPlayerRepositoryProvider.get() as MediaLibraryPlayerRepository
        assertTrue(ScreenTouch.await { runBlocking { sleep.mediaLibrarySleepTimerTypeFlow.first() } == MediaLibrarySleepTimerType.END_OF_TRACK })
        ScreenTouch.finish()
    }

    /**
     * A chapter added with its recording and, chosen on the add-mode screen's audio types
     * sheet, its text-to-speech makes a playlist whose row's tap asks which audio to play.
     */
    @Test
    fun aPlaylistOfRecordedAndTextToSpeechItemsAsksWhichAudioToPlay() {
        val activity = StartScreen.start().get()
        createFromHomeTile("Road trip")
        openBook(activity)
        assertTrue(ScreenTouch.click("Chapter 1"))
        addItemsTo("Road trip") {
            assertTrue(ScreenTouch.await { ScreenTouch.click("Audio type") } && ScreenTouch.await { "Text-to-speech" in ScreenTouch.text() })
            assertTrue(toggle("Text-to-speech"))
            assertTrue(clickDescribed("Close sheet"))
        }
        openFromHomeTile(activity, "Road trip")
        // the text-to-speech row's tap asks too
        assertTrue(ScreenTouch.await { ScreenTouch.text().count { it == "Chapter 1" } == 2 } && ScreenTouch.clickWhere(spoken("Chapter 1")))
        assertTrue("shows ${ScreenTouch.text()}", ScreenTouch.await { "Mixed audio" in ScreenTouch.text() && "Play text-to-speech" in ScreenTouch.text() })
        // either answer plays, text-to-speech through its player
        val started = starts(activity)
        val plays = { type: MediaItemType -> ScreenTouch.await(20_000) { started.lastOrNull()?.second == type } }
        assertTrue(ScreenTouch.click("Play text-to-speech") && plays(MediaItemType.TEXT_TO_SPEECH))
        assertTrue(ScreenTouch.click("Chapter 1") && ScreenTouch.await { ScreenTouch.click("Play audio") } && plays(MediaItemType.AUDIO_VOICE))
        // Play on the playlists screen asks which audio, and each answer plays its items
        activity.viewModel.navigateToBottomNav(NavBarItem.HOME)
        assertTrue(ScreenTouch.await { "Create playlist" in ScreenTouch.text() })
        activity.viewModel.navigate(NavRoute(PlaylistsRoute.createRoute()), false)
        val play = { ScreenTouch.await { longClick("Road trip") } && ScreenTouch.await { ScreenTouch.click("Play") } &&
            ScreenTouch.await { "Mixed audio playlist" in ScreenTouch.text() } }
        assertTrue(play() && ScreenTouch.click("Text-to-speech") && plays(MediaItemType.TEXT_TO_SPEECH))
        assertTrue(play() && ScreenTouch.click("Play audio") && plays(MediaItemType.AUDIO_VOICE))
        ScreenTouch.finish()
    }

    /**
     * A playlist of text-to-speech items only, both of a book's chapters chosen on the add-mode
     * screen's audio types sheet, plays from the tapped row.
     */
    @Test
    fun aPlaylistOfTextToSpeechItemsPlaysFromTheTappedRow() {
        val activity = StartScreen.start().get()
        createFromHomeTile("Road trip")
        openBook(activity)
        addItemsTo("Road trip") {
            assertTrue(ScreenTouch.await { ScreenTouch.click("Audio type") } && ScreenTouch.await { "Text-to-speech" in ScreenTouch.text() })
            assertTrue("sheet shows ${ScreenTouch.text()}", toggle("Text-to-speech") && toggle("Spoken (Male Voice)"))
            assertTrue(clickDescribed("Close sheet"))
        }
        openFromHomeTile(activity, "Road trip")
        val started = starts(activity)
        assertTrue(ScreenTouch.await { "Chapter 2" in ScreenTouch.text() })
        assertTrue("shows ${ScreenTouch.text()}", ScreenTouch.click("Chapter 2"))
        // the second of the two text-to-speech items
        assertTrue(ScreenTouch.await(20_000) { started.isNotEmpty() })
        assertEquals(1 to MediaItemType.TEXT_TO_SPEECH, started.first())
        ScreenTouch.finish()
    }

    /**
     * The full player's More options adds the playing item to a playlist, and then the next one too.
     * The pick returns to the chapter the player was opened on, in the Library tab.
     */
    @Test
    fun theFullPlayersAddToPlaylistAddsEachPlayingItem() {
        val activity = StartScreen.start().get()
        // with Continuous play off the one-second recordings pause at their ends, so the player stays open
        runBlocking { (component(activity).provideSettingsRepositoryProvider.get() as SettingsRepository).updateAudioContinuousPlayPref(false) }
        createFromHomeTile("Road trip")
        openBook(activity)
        assertTrue(ScreenTouch.click("Chapter 1"))
        // the page's play button: a round button with no text
        assertTrue(ScreenTouch.await(20_000) { ScreenTouch.clickWhere { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.boundsInRoot.width == node.boundsInRoot.height && node.boundsInRoot.width >= 56f && node.config.getOrNull(SemanticsProperties.Text) == null } })
        val player = { (component(activity).mediaManagerProvider.get() as MediaManager).currentPlayer() }
        assertTrue(ScreenTouch.await(20_000) { player()?.mediaItemCount == 2 && "Next track" in descriptions() })
        // the mini player opens the full player, whose More options (drawn over the page's own) adds the playing item
        val addPlaying = {
            assertTrue(ScreenTouch.await { ScreenTouch.clickWhere { node -> node.children.any(ScreenTouch.described("Previous track")) } })
            assertTrue(ScreenTouch.await { ScreenTouch.windows().flatMap { ScreenTouch.nodes(it) }.lastOrNull(ScreenTouch.described("More options"))?.let { StartScreen.tap(it) } == true })
            assertTrue("shows ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.click("Add to playlist") })
            assertTrue("shows ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.click("Road trip") })
        }
        addPlaying()
        val nav = Navigation.findNavController(activity, R.id.mainNavHostFragment)
        assertTrue("on ${nav.currentDestination?.route}", ScreenTouch.await { nav.currentDestination?.route == ContentRoute.routeDefinition.value })
        assertEquals(NavBarItem.RECENTLY_VIEWD, activity.viewModel.navBarDelegate.selectedNavBarItemFlow.value)
        assertTrue(ScreenTouch.await { "Select a playlist" !in ScreenTouch.text() } && clickDescribed("Next track"))
        assertTrue(ScreenTouch.await { player()?.currentMediaItemIndex == 1 })
        addPlaying()
        // the playlist lists both (a row's title, then its book's title and audio type)
        openFromHomeTile(activity, "Road trip")
        val rows = { ScreenTouch.text().zipWithNext().filter { (_, type) -> type.startsWith("Sample Book One • ") }.map { it.first } }
        assertTrue("shows ${ScreenTouch.text()}", ScreenTouch.await { rows() == listOf("Chapter 1", "Chapter 2") })
        ScreenTouch.finish()
    }

    private fun openBook(activity: MainActivity) {
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in ScreenTouch.text() } && ScreenTouch.click("Sample Collection"))
        assertTrue(ScreenTouch.await { "Sample Book One" in ScreenTouch.text() } && ScreenTouch.click("Sample Book One"))
        assertTrue(ScreenTouch.await(20_000) { "Chapter 2" in ScreenTouch.text() })
    }

    private fun openFromHomeTile(activity: MainActivity, name: String) {
        assertTrue(ScreenTouch.await { "Select a playlist" !in ScreenTouch.text() })
        activity.viewModel.navigateToBottomNav(NavBarItem.HOME)
        assertTrue("home shows: ${ScreenTouch.text()}", ScreenTouch.scrollTo(name) && ScreenTouch.click(name))
    }

    private fun descriptions() = ScreenTouch.windows().flatMap { ScreenTouch.nodes(it) }
        .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    private fun clickDescribed(description: String) = ScreenTouch.clickWhere(ScreenTouch.described(description))

    /**
     * From now on, the index and type of each item as the player begins to play it: what a tap started, however
     * soon the one-second sample recording ends or (with Continuous play on) moves on by itself.
     */
    private fun starts(activity: MainActivity): List<Pair<Int, MediaItemType?>> {
        val media = component(activity).mediaManagerProvider.get() as MediaManager
        assertTrue(ScreenTouch.await { media.currentPlayer() != null })
        val player = media.currentPlayer()!!
        return mutableListOf<Pair<Int, MediaItemType?>>().also { started ->
            player.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) started += player.currentMediaItemIndex to player.currentMediaItem?.getMediaItemType()
                }
            })
        }
    }

    /**
     * The index each queue set on the current player starts from, as it is set: a one-second recording may have
     * played through before the player's first "playing" reaches the test on a slow machine.
     */
    private fun queueStarts(activity: MainActivity): List<Int> {
        val player = (component(activity).mediaManagerProvider.get() as MediaManager).currentPlayer()!!
        return mutableListOf<Int>().also { queued ->
            player.addListener(object : Player.Listener {
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) queued += player.currentMediaItemIndex
                }
            })
        }
    }

    /** Taps the audio types sheet's switch for [label]. */
    private fun toggle(label: String) = ScreenTouch.clickWhere { node -> node.config.getOrNull(SemanticsProperties.ToggleableState) != null &&
        node.parent?.config?.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }

    /** A playlist row [title] read with text-to-speech. */
    private fun spoken(title: String): (SemanticsNode) -> Boolean = { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().let { texts -> texts.any { it.text == title } && texts.any { "Text-to-speech" in it.text } } }

    /** Long-presses the newest shown element with [text] that takes a long press (a playlists grid card opens its menu). */
    private fun longClick(text: String) = ScreenTouch.nodes(ScreenTouch.windows().last()).filter(ScreenTouch.labelled(text)).any { node ->
        generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnLongClick) }?.action?.invoke() == true
    }.also { StartScreen.settle(2) }

    /** The Compose view and unmerged node of the shown queue row handle described as [description]. */
    private fun handle(description: String): Pair<View, SemanticsNode>? = ScreenTouch.unmergedNode(ScreenTouch.described(description))

    /** Runs [block] off the main thread, as the program's coroutines run, while the main looper moves on. */
    private fun <T> onWorker(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking(Dispatchers.IO) { block() } } }.start()
        ScreenTouch.await(60_000) { result != null }
        return result!!.getOrThrow()
    }
}
