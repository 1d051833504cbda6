/*
 * Checks that the program starts, and starts again, onto home under Robolectric. The first test
 * checks the application's Hilt component and the first start through StartScreen. The others end
 * MainActivity and start it again with the intent a real relaunch would carry: the launcher intent
 * after Back, the notification's content intent after the daily reminder, and the intent the
 * activity itself starts after the app theme changes. An activity started again is kept in again,
 * so leaveApp takes it through pause, stop and destroy before StartScreen.leave().
 */
package org.valnoria.ldssa.ux.main

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.navigation.Navigation
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.R
import org.valnoria.ldssa.`App_HiltComponents$SingletonC`
import org.valnoria.ldssa.ui.notification.receiver.PrayerStudyNotificationReceiver
import org.valnoria.ldssa.ux.settings.SettingsRoute

/** The program's start: App creates its Hilt component, then MainActivity opens on its first screen, home, under the bottom navigation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class MainActivityStartTest {
    /**
     * This stays null unless assertStartAgainShowsHome ran, and the safe calls in leaveApp then do
     * nothing.
     */
    private var again: ActivityController<MainActivity>? = null

    @After
    fun leaveApp() {
        // The lifecycle steps run in the order a real teardown uses, before StartScreen's own
        // teardown.
        again?.pause()?.stop()?.destroy()
        StartScreen.leave()
    }

    /** MainActivity started anew with [intent] in the task the program ran in before: its start-up completes and home shows its cards. */
    private fun assertStartAgainShowsHome(intent: Intent) {
        // setup() takes the controller through create, start, post-create, resume and visible; the
        // controller is kept first, so leaveApp can tear it down even if an assertion below fails.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { again = it }.setup().get()
        StartScreen.awaitStartup(activity)
        // Start-up must finish on a second start too, not only on the first download.
        assertTrue("the start-up completes", activity.viewModel.startupBootstrapComplete)
        val editHome = activity.getString(R.string.edit_home)
        // The home screen gets 20 s (60 s real) and must show both the library card and the
        // edit-home text, read from resources.
        assertTrue("home shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { ScreenTouch.text().containsAll(listOf("Library", editHome)) })
    }

    /** The person leaves with Back at home: MainActivity finishes, its task stays in recents. */
    private fun startAndLeaveWithBack(): MainActivity = StartScreen.start().get().also {
        // Back at home is expected to finish the activity rather than pop a destination.
        it.onBackPressedDispatcher.onBackPressed()
        assertTrue(it.isFinishing)
        // StartScreen is left while the finished activity is returned, so the caller can still
        // take its application.
        StartScreen.leave()
    }


    @Test
    fun appCreatesComponentAndMainActivityShowsFirstScreen() {
        val app = RuntimeEnvironment.getApplication() as App
        // The cast checks that App builds its component through Hilt's generated component
        // manager.
        assertTrue((app as GeneratedComponentManager<*>).generatedComponent() is `App_HiltComponents$SingletonC`)

        val controller = StartScreen.start()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // the first start-up downloads its content from the content server (the stand-in) and completes with no error dialog
        assertEquals(null, activity.viewModel.startupErrorStateFlow.value)
        assertTrue(activity.viewModel.startupBootstrapComplete)
        val text = StartScreen.visibleText(activity.window.decorView)
        // The route is compared as a raw string, while the other tests compare it with the route
        // definitions.
        assertEquals("home", Navigation.findNavController(activity, R.id.mainNavHostFragment).currentDestination?.route)
        assertTrue("first screen shows: $text", "Library" in text)
    }

    @Test
    fun reopeningFromRecentsAfterBackShowsHome() {
        val app = startAndLeaveWithBack().application
        // The !! fails the test if the package declares no launcher activity.
        assertStartAgainShowsHome(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    @Test
    fun aTapOnTheDailyReminderWithNoLinkShowsHome() {
        val app = startAndLeaveWithBack().application
        // Without this grant the receiver's notification could be refused on devices that require
        // the permission.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // the daily prayer and gospel study alarm fires, as AlarmUtil's intent names its receiver
        app.sendBroadcast(Intent(app, PrayerStudyNotificationReceiver::class.java)
            .setAction(PrayerStudyNotificationReceiver::class.java.name).putExtra("id", "PRAYER"))
        val notifications = Shadows.shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification is looked up by the hash of its name, the id the receiver posts it
        // under.
        assertTrue(ScreenTouch.await { notifications.getNotification("PRAYER_STUDY".hashCode()) != null })
        // savedIntent is the intent the content PendingIntent would launch when the person taps
        // the notification.
        assertStartAgainShowsHome(Shadows.shadowOf(notifications.getNotification("PRAYER_STUDY".hashCode()).contentIntent).savedIntent)
    }

    @Test
    fun theRestartAfterChoosingAnotherAppThemeShowsHome() {
        val activity = StartScreen.start().get()
        activity.viewModel.navigate(SettingsRoute.createRoute(), false)
        // The tap happens only once the row is shown, because && skips click while await is false.
        assertTrue(ScreenTouch.await { "App theme" in ScreenTouch.text() } && ScreenTouch.click("App theme"))
        assertTrue("theme choice shows: ${ScreenTouch.text()}", ScreenTouch.await { "Gold" in ScreenTouch.text() } && ScreenTouch.click("Gold"))
        // Choosing a theme finishes the activity so it can be started again.
        assertTrue("restart: ${ScreenTouch.text()}", ScreenTouch.await { activity.isFinishing })
        // The next started activity is the restart intent that the finishing activity sent.
        val restart = Shadows.shadowOf(activity).nextStartedActivity
        StartScreen.leave()
        assertStartAgainShowsHome(restart)
    }
}
