package org.valnoria.ldssa.ux.playlist.playlists

import androidx.fragment.app.Fragment
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistRoute
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState

/** A person makes a playlist from the playlists screen and opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class PlaylistsFragmentTest {

    private val controller by lazy { StartScreen.start().also { awaitStartup(it.get()) } }
    private val activity get() = controller.get()

    /**
     * The person leaves the app: its screens stop and their last frames run, so no frame of this
     * test is left waiting in Compose's frame clock, which the JVM keeps for the next test.
     */
    @After
    fun leaveApp() {
        StartScreen.leave()
    }
    private val nav: NavController by lazy { Navigation.findNavController(activity, R.id.mainNavHostFragment) }
    private val repository by lazy {
        ((activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`)
            .providePlaylistRepositoryProvider.get() as PlaylistRepository
    }

    private fun text() = StartScreen.visibleText(activity.window.decorView)
    private fun shownFragment(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Lets the clock, Room's queries and the view models' coroutines run until [done]. Compose lays out
     * on the frame it draws, which Robolectric does not draw: each Compose root is laid out as a frame would.
     */
    private fun settleUntil(done: () -> Boolean) {
        repeat(60) {
            if (done()) return
            Thread.sleep(50)
            StartScreen.settle(2)
            layOutCompose(activity.window.decorView)
        }
    }

    /**
     * The start-up (offline here: its server calls fail) and its move to the first screen are over
     * before the person moves on.
     */
    private fun awaitStartup(activity: MainActivity) {
        repeat(150) {
            if (activity.viewModel.startupBootstrapComplete || activity.viewModel.startupErrorStateFlow.value != null) return@repeat
            Thread.sleep(20)
            StartScreen.settle(1)
        }
        repeat(30) { Thread.sleep(20); StartScreen.settle(1) }
    }

    private fun layOutCompose(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) (0 until view.childCount).forEach { layOutCompose(view.getChildAt(it)) }
    }

    /** The playlists screen opened with its name prompt, as the "new playlist" entry points open it. */
    private fun openPlaylistsWithNamePrompt(): PlaylistsUiState {
        activity.viewModel.navigate(NavRoute(PlaylistsRoute.createRoute(promptUserNewPlaylist = true)), false)
        StartScreen.settle(10)
        assertEquals(PlaylistsRoute.routeDefinition.value, nav.currentDestination?.route)
        return ViewModelProvider(shownFragment() as PlaylistsFragment)[PlaylistsViewModel::class.java].uiState
    }

    @Test
    fun namedPlaylistIsStoredListedAndOpens() {
        val uiState = openPlaylistsWithNamePrompt()
        (uiState.dialogUiStateFlow.value as InputDialogUiState).onConfirm("Road trip")
        settleUntil { uiState.playlistsFlow.value?.size == 1 }

        assertNull("the name prompt closed", uiState.dialogUiStateFlow.value)
        val card = uiState.playlistsFlow.value!!.single().viewListItem
        assertEquals("Road trip", card.title)
        settleUntil { "Road trip" in text() }
        assertTrue("playlists screen shows: ${text()}", "Road trip" in text())
        val playlistId = card.id
        assertEquals(playlistId, runBlocking { repository.getByTitle("Road trip") }?.id)

        uiState.onPlaylistClick(playlistId)
        settleUntil { nav.currentDestination?.route == PlaylistRoute.routeDefinition.value && "Road trip" in text() }
        assertEquals(PlaylistRoute.routeDefinition.value, nav.currentDestination?.route)
        assertTrue("playlist screen shows its name: ${text()}", "Road trip" in text())
    }

    @Test
    fun nameAlreadyTakenMakesNoSecondPlaylistAndKeepsPromptOpen() {
        val uiState = openPlaylistsWithNamePrompt()
        (uiState.dialogUiStateFlow.value as InputDialogUiState).onConfirm("Hymns")
        settleUntil { uiState.playlistsFlow.value?.size == 1 }

        uiState.onCreatePlaylistClick()
        val again = uiState.dialogUiStateFlow.value as InputDialogUiState
        again.onConfirm("Hymns")
        repeat(10) { Thread.sleep(50); StartScreen.settle(2) }

        assertEquals(1, uiState.playlistsFlow.value?.size)
        assertSame("the name prompt stays open", again, uiState.dialogUiStateFlow.value)
    }
}
