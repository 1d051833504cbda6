/*
 * Checks a study plan's reminder end to end, through Robolectric's shadow notification and alarm
 * managers. The first test creates the plan in the wizard and looks for the alarm scheduled for
 * the reminder receiver. It then fires that alarm's saved intent as a broadcast and reads the
 * posted notification. The second test inserts a plan and its reminder straight into the user-data
 * database and builds the alarm intent itself. It fires and taps that notification twice: once
 * while the app runs and once after its activities are gone. The helpers share the notification
 * id, which is the reminder id's hashCode, and TaskShadowActivity's task counter.
 */
package org.valnoria.ldssa.ux.studyplans

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.navigation.Navigation
import kotlin.time.Clock
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder.StudyPlanReminder
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ui.notification.receiver.StudyPlansReminderNotificationReceiver
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsRoute
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.mobile.navigation.NavRoute

/**
 * A study plan's reminder: set in the wizard, its alarm is armed when the plan is created and posts
 * "Time to study: NAME"; a tap on that notification opens the plan's items, with the app open or closed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class StudyPlanReminderTest {
    @After
    fun leaveApp() = StartScreen.leave()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The shadow of the app's NotificationManager, used to look up posted notifications by id.
     */
    private val notifications get() = Shadows.shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun component(activity: Activity) =
        (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`

    /** Android fires the reminder's alarm (its intent, as AlarmUtil builds it); the notification it posts. */
    private fun fire(alarm: Intent, reminderId: String): Notification {
        // Cancelling first matters when the same reminder fires twice: without it, the earlier
        // notification with the same id would satisfy the wait at once.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        app.sendBroadcast(alarm)
        // The receiver posts under the reminder id's hashCode, so the same id both carries the
        // broadcast and finds its notification.
        assertTrue(ScreenTouch.await { notifications.getNotification(reminderId.hashCode()) != null })
        return notifications.getNotification(reminderId.hashCode())
    }

    @Test
    fun reminderSetInTheWizardIsArmedWhenThePlanIsCreated() {
        // Posting notifications needs this permission to be granted.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The shadow AlarmManager is told exact alarms may be scheduled before the plan is
        // created.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val activity = StartScreen.start().get()
        val book = LocaleAndItemId(ItemId("sample-book-one"), LocaleIso3("eng"))
        // The book's full content is installed first, and the install must report success.
        assertTrue(runBlocking { (component(activity).catalogAssetsUtilProvider.get() as CatalogAssetsUtil).installOrUpdateItemFull(book) })

        activity.viewModel.navigate(NavRoute(StudyPlanWizardRoute.createRoute(itemId = book.itemId, locale = book.locale)), false)
        assertTrue(ScreenTouch.await { "Next" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Next"))
        assertTrue(ScreenTouch.await { "Send me daily study reminders" in ScreenTouch.text() })
        // Turning reminders on is what brings up the reminder time controls.
        assertTrue(ScreenTouch.click("Send me daily study reminders"))
        assertTrue("reminder shows: ${ScreenTouch.text()}", ScreenTouch.await { "Reminder time" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Daily"))
        assertTrue(ScreenTouch.click("Next"))
        assertTrue(ScreenTouch.await { "Create" in ScreenTouch.text() })
        // The typed text becomes the plan's name, which the notification text later repeats.
        assertTrue(ScreenTouch.type("Evening reading"))
        assertTrue(ScreenTouch.click("Create"))
        // Create vanishing means the wizard has finished and left.
        assertTrue("wizard still shows: ${ScreenTouch.text()}", ScreenTouch.await { "Create" !in ScreenTouch.text() })

        val alarms = Shadows.shadowOf(app.getSystemService(AlarmManager::class.java))
        // Each scheduled alarm's PendingIntent is unwrapped to its saved intent, and the one aimed
        // at the reminder receiver is kept.
        val alarm = alarms.scheduledAlarms.map { Shadows.shadowOf(it.operation).savedIntent }
            .firstOrNull { it.component?.className == StudyPlansReminderNotificationReceiver::class.java.name }
        assertNotNull("alarms: ${alarms.scheduledAlarms.map { Shadows.shadowOf(it.operation).savedIntent }}", alarm)
        // The reminder id travels in the intent's id extra.
        val posted = fire(alarm!!, alarm.getStringExtra("id")!!)
        // The notification text is the fixed prefix followed by the plan's name.
        assertEquals("Time to study: Evening reading", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        ScreenTouch.finish()
    }

    /** Taps [notification]: its intent starts the activity that takes it, which may start MainActivity in a new task. */
    private fun tap(notification: Notification): MainActivity {
        // The intent may be replaced below when another activity takes the tap first.
        var intent = Shadows.shadowOf(notification.contentIntent).savedIntent
        val taker = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        // When another activity takes the intent, it is built and run, and the activity it starts
        // supplies the intent for MainActivity.
        if (taker != MainActivity::class.java.name) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(taker) as Class<Activity>, intent).setup()
            assertTrue(ScreenTouch.await { Shadows.shadowOf(app).peekNextStartedActivity() != null })
            intent = Shadows.shadowOf(app).nextStartedActivity
        }
        // The task counter is advanced before building MainActivity, so the activity opened by the
        // tap goes into a new task.
        TaskShadowActivity.nextTask++
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { StartScreen.awaitStartup(it) }
    }

    private fun assertShowsThePlansItems(activity: MainActivity) {
        val nav = Navigation.findNavController(activity, R.id.mainNavHostFragment)
        // Passes only when the destination is the plan's items and the plan's name is shown.
        assertTrue("shows: ${nav.currentDestination?.route} ${ScreenTouch.text()}", ScreenTouch.await {
            nav.currentDestination?.route == StudyPlanItemsRoute.routeDefinition.value && "Evening reading" in ScreenTouch.text()
        })
        // The activity is finished and the clock settled, so the next tap starts from that state.
        activity.finish()
        StartScreen.settle(5)
    }

    @Test
    fun tappedReminderOpensThePlansItemsWithTheAppOpenAndClosed() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = StartScreen.start().get()
        val plans = component(activity).provideStudyPlanRepositoryProvider.get() as StudyPlanRepository
        // Today's date in the device's time zone becomes the reminder's first day.
        val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        val plan = StudyPlan(locale = LocaleIso3("eng"), bookId = ItemId("sample-book-one"), name = "Evening reading")
        // The reminder is enabled, set for 7:00, and active on all seven days.
        val reminder = StudyPlanReminder(StudyPlanReminderId("reminder-1"), plan.id, true, today, LocalTime(7, 0),
            SelectedDaysOfWeek(true, true, true, true, true, true, true))
        runBlocking {
            plans.userDataDatabase.studyPlanDao().insert(plan)
            // The plan is inserted before the reminder, which refers to plan.id.
            plans.userDataDatabase.studyPlanReminderDao().insert(reminder)
        }
        // The intent is built as the receiver expects it: an explicit component, the receiver's
        // class name as its action, and the reminder id in the id extra.
        val alarm = Intent(app, StudyPlansReminderNotificationReceiver::class.java)
            .setAction(StudyPlansReminderNotificationReceiver::class.java.name).putExtra("id", reminder.id.value)

        // The app open: the tap opens the plan in a new screen.
        assertShowsThePlansItems(tap(fire(alarm, reminder.id.value)))
        // The app closed (its activities gone, its process kept).
        StartScreen.leave()
        // After leaving the app, the tap has to build a new MainActivity to reach the plan.
        assertShowsThePlansItems(tap(fire(alarm, reminder.id.value)))
        ScreenTouch.finish()
    }
}
