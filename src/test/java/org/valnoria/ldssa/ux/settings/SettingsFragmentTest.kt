package org.valnoria.ldssa.ux.settings

import androidx.appcompat.app.AppCompatDelegate
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.SystemThemeType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ux.about.AboutRoute
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState

/** A person changes the app's theme on the settings screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class SettingsFragmentTest {

    private val controller by lazy { StartScreen.start().also { awaitStartup(it.get()) } }
    private val activity get() = controller.get()
    private val nightModeBefore = AppCompatDelegate.getDefaultNightMode()

    /**
     * The person leaves the app: its screens stop and their last frames run, so no frame of this
     * test is left waiting in Compose's frame clock, which the JVM keeps for the next test.
     */
    @After
    fun leaveApp() {
        StartScreen.leave()
        // AppCompat keeps the night mode for the JVM: later tests start in the one they found
        AppCompatDelegate.setDefaultNightMode(nightModeBefore)
    }

    private fun text() = StartScreen.visibleText(activity.window.decorView)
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

    @Test
    fun choosingDarkThemeIsStoredShownAndApplied() {
        activity.viewModel.navigate(SettingsRoute.createRoute(), false)
        StartScreen.settle(10)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)!!
            .childFragmentManager.primaryNavigationFragment as SettingsFragment
        val uiState = ViewModelProvider(fragment)[SettingsViewModel::class.java].uiState
        settleUntil { uiState.currentSystemThemeTitleFlow.value != "" }
        val before = uiState.currentSystemThemeTitleFlow.value as String
        assertTrue("settings shows the current theme: ${text()}", before in text())

        uiState.onSystemThemeClick.invoke()
        settleUntil { uiState.dialogUiStateFlow.value != null }
        @Suppress("UNCHECKED_CAST")
        val dialog = uiState.dialogUiStateFlow.value as RadioDialogUiState<SystemThemeType>
        assertEquals("the choice opens on the stored theme", SystemThemeType.SYSTEM_DEFAULT, dialog.items.selectedItem)
        dialog.onConfirm(SystemThemeType.DARK)
        settleUntil { uiState.currentSystemThemeTitleFlow.value != before && AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }

        assertNull("the choice closed", uiState.dialogUiStateFlow.value)
        val after = uiState.currentSystemThemeTitleFlow.value as String
        assertNotEquals(before, after)
        val settings = ((activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`)
            .provideSettingsRepositoryProvider.get() as SettingsRepository
        assertEquals(SystemThemeType.DARK, runBlocking { settings.devicePreferenceDataSource.systemThemeTypePref.flow.first() })
        // the theme is applied at once: AppCompat's night mode (the activity is recreated in it)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    /**
     * From settings a person opens Notifications (with no unit set) and then About: each screen opens
     * and shows its entries.
     */
    @Test
    fun notificationsAndAboutOpenFromSettings() {
        activity.viewModel.navigate(SettingsRoute.createRoute(), false)
        assertTrue("settings show: ${ScreenTouch.text()}", ScreenTouch.await { "Notifications" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Notifications"))
        assertTrue("notifications show: ${ScreenTouch.text()}", ScreenTouch.await { "Live events" in ScreenTouch.text() })

        activity.viewModel.navigate(AboutRoute.createRoute(), false)
        assertTrue("about shows: ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.text().containsAll(listOf("Terms of use", "Privacy policy")) })
        ScreenTouch.finish()
    }
}
