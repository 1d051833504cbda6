/*
 * Opens Chapter 1, reaches the chapter's ContentViewModel through the nav host's primary fragment,
 * and calls its sidebar's filters callback to open the filters dialog. The test unchecks Videos
 * and confirms with OK, then reads the device preferences directly. The videos filter must turn
 * false while the annotations and images filters stay true, and the dialog must be gone.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.R
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * The related content sidebar of a chapter: its filters button (its callback called here) offers the five kinds of related content, all
 * checked at first; one unchecked and saved is turned off in the settings that the sidebar reads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class RelatedContentFiltersTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun aFilterUncheckedInTheFiltersDialogIsSaved() {
        val activity = StartScreen.start().get()
        val root = activity.window.decorView
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        // The preference source comes from the Hilt component, so the checks see what was stored,
        // not what the screen shows.
        val prefs = (component.provideSettingsRepositoryProvider.get() as SettingsRepository).devicePreferenceDataSource
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Collection")
        assertTrue(ScreenTouch.await { "Sample Book One" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Book One")
        assertTrue(ScreenTouch.await(20_000) { "Chapter 1" in StartScreen.shownText(root) })
        StartScreen.click(root, "Chapter 1")

        // the filters button of the chapter's related content sidebar
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)!!
        // This wait makes sure the primary navigation fragment is the ContentFragment, which the
        // !! on the next line relies on.
        assertTrue(ScreenTouch.await(20_000) { host.childFragmentManager.primaryNavigationFragment is ContentFragment })
        // ViewModelProvider on that fragment returns the view model the fragment already holds, so
        // the callback acts on the chapter on screen.
        val content = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[ContentViewModel::class.java]
        content.contentSidebarUiState.onRelatedContentFiltersClick()
        // The labels are resolved from the app's resources, so the check follows their text.
        val kinds = listOf(R.string.annotations, R.string.footnotes, R.string.videos, R.string.images, R.string.publications).map(activity::getString)
        assertTrue("dialog shows: ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.text().containsAll(kinds) })

        assertTrue(ScreenTouch.click(activity.getString(R.string.videos)))
        assertTrue(ScreenTouch.click(activity.getString(android.R.string.ok)))
        // The flow's first value is polled rather than read once, because the write may land after
        // the click returns.
        assertTrue(ScreenTouch.await { !runBlocking { prefs.relatedContentVideosFilterEnabledPref.flow.first() } })
        // Only Videos was changed, so two of the other filters are checked to still be on.
        assertTrue(runBlocking { prefs.relatedContentAnnotationsFilterEnabledPref.flow.first() && prefs.relatedContentImagesFilterEnabledPref.flow.first() })
        // Publications is one of the dialog's labels, so its absence shows that OK closed the
        // dialog.
        assertFalse(activity.getString(R.string.publications) in ScreenTouch.text())
        ScreenTouch.finish()
    }
}
