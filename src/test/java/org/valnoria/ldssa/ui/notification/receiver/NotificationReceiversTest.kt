/*
 * These tests drive the program's notification receivers and alarm helpers inside Robolectric.
 * Each test first starts the process, so the app's Hilt component exists, and allows exact alarms.
 * Broadcasts go straight to the receiver classes. Alarms are read back from ShadowAlarmManager and
 * notifications from ShadowNotificationManager. Because the receivers finish their work later,
 * every check polls: it idles the main looper, sleeps 50 ms and gives up after 10 s.
 */
package org.valnoria.ldssa.ui.notification.receiver

import org.valnoria.ldssa.ux.main.StartScreen
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.Manifest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowAlarmManager
import kotlin.time.Clock
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder.StudyPlanReminder
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId
import org.valnoria.ldssa.model.repository.setDailyPrayerAndStudyNotificationTimeAsync
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ui.notification.alarm.StudyPlanAlarmUtil

@RunWith(RobolectricTestRunner::class)
class NotificationReceiversTest {

    /**
     * This is read again on each use, and it is only valid after startProcess has run for the
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startProcess() {
        StartScreen.startProcess()
        // The shadow then reports that exact alarms may be scheduled, so the program sees that
        // permission as granted.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /** The first alarm set (that fires an intent to [receiver], when given). */
    private fun awaitAlarm(alarmManager: AlarmManager, receiver: Class<*>? = null): ShadowAlarmManager.ScheduledAlarm? {
        val shadow = Shadows.shadowOf(alarmManager)
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Idling runs the work that receivers and coroutines posted to the main thread before
            // the alarms are read.
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            // With no receiver given, any alarm the shadow returns as next counts. With a
            // receiver, only an alarm whose PendingIntent targets that class counts.
            val alarm = if (receiver == null) shadow.nextScheduledAlarm
                else shadow.scheduledAlarms.firstOrNull { Shadows.shadowOf(it.operation).savedIntent.component?.className == receiver.name }
            alarm?.let { return it }
            Thread.sleep(50)
        }
        // The function returns null after 10 s with no matching alarm.
        return null
    }

    @Test
    fun bootCompletedReArmsTheWeeklyTipAlarmAtTenWithoutPostingATip() {
        val alarmManager = app.getSystemService(AlarmManager::class.java)!!
        // The intent is explicit, so only the tip receiver gets the boot broadcast.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, TipOfTheWeekNotificationReceiver::class.java))

        val alarm = awaitAlarm(alarmManager)
        assertNotNull("no alarm set after BOOT_COMPLETED", alarm)
        val fires = Shadows.shadowOf(alarm!!.operation).savedIntent
        assertEquals(TipOfTheWeekNotificationReceiver::class.java.name, fires.component?.className)
        // The trigger time is read in the local time zone, so the hour check means 10 o'clock
        // local time.
        val at = java.util.Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(10, at.get(java.util.Calendar.HOUR_OF_DAY))
        // The alarm must lie in the future, the next 10 o'clock, so it is not one that would fire
        // immediately.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        // Re-arming after boot must post nothing by itself.
        assertTrue(Shadows.shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun firedPrayerStudyAlarmPostsThePrayerAndGospelStudyReminder() {
        // Without this grant, posting could be refused where POST_NOTIFICATIONS is a runtime
        // permission.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = Shadows.shadowOf(app.getSystemService(NotificationManager::class.java))
        // The alarm's intent, as AlarmUtil builds it: the receiver class name is its action.
        app.sendBroadcast(
            Intent(app, PrayerStudyNotificationReceiver::class.java)
                .setAction(PrayerStudyNotificationReceiver::class.java.name)
                .putExtra("id", "PRAYER")
        )

        val deadline = System.currentTimeMillis() + 10_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Posted under the reminder's id, on the reminders channel.
        val posted = notifications.getNotification("PRAYER_STUDY".hashCode())
        assertNotNull("no prayer and study reminder posted", posted)
        assertEquals("unit_program_reminders", posted.channelId)
        // Only one notification may be posted for one fired alarm.
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun firedStudyPlanAlarmPostsThePlansReminder() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val component = (app as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val plans = component.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val plan = StudyPlan(locale = LocaleIso3("eng"), bookId = ItemId("sample-book-one"), name = "Evening reading")
        // A daily reminder, every day of the week, from today on.
        val reminder = StudyPlanReminder(StudyPlanReminderId("reminder-1"), plan.id, true, now.date, LocalTime(7, 0),
            SelectedDaysOfWeek(true, true, true, true, true, true, true))
        runBlocking {
            // The plan is stored before the reminder, which carries plan.id, so the receiver can
            // find the plan's name.
            plans.userDataDatabase.studyPlanDao().insert(plan)
            plans.userDataDatabase.studyPlanReminderDao().insert(reminder)
        }
        (component.studyPlanAlarmUtilProvider.get() as StudyPlanAlarmUtil).createAlarm(reminder.id, now)

        // Android fires the program's alarm: its intent goes to the receiver.
        val alarm = awaitAlarm(app.getSystemService(AlarmManager::class.java)!!, StudyPlansReminderNotificationReceiver::class.java)
        assertNotNull("no alarm set for the reminder", alarm)
        // Sending the PendingIntent's saved intent stands for Android firing the alarm.
        app.sendBroadcast(Shadows.shadowOf(alarm!!.operation).savedIntent)
        val notifications = Shadows.shadowOf(app.getSystemService(NotificationManager::class.java))
        val deadline = System.currentTimeMillis() + 10_000
        // The notification is posted under the hash of the reminder's id string, "reminder-1".
        while (notifications.getNotification("reminder-1".hashCode()) == null && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val posted = notifications.getNotification("reminder-1".hashCode())
        assertNotNull("no study plan reminder posted", posted)
        // The text must name the plan ("Evening reading"), so the receiver must have looked the
        // plan up.
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Evening reading"))
    }

    @Test
    fun turningOffTheDailyReminderCancelsItsAlarm() {
        val component = (app as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val settings = component.provideSettingsRepositoryProvider.get() as SettingsRepository
        val alarmManager = app.getSystemService(AlarmManager::class.java)!!
        // Setting a time must arm an alarm for the prayer and study receiver.
        runBlocking { settings.setDailyPrayerAndStudyNotificationTimeAsync(LocalTime(7, 0)) }
        assertNotNull("no daily alarm set", awaitAlarm(alarmManager, PrayerStudyNotificationReceiver::class.java))

        // A null time turns the daily reminder off, and that must cancel its alarm.
        runBlocking { settings.setDailyPrayerAndStudyNotificationTimeAsync(null) }
        val deadline = System.currentTimeMillis() + 10_000
        // Each awaitAlarm call returns at once while the alarm remains. Once the alarm is gone,
        // the call waits its own 10 s, returns null and ends this loop.
        while (awaitAlarm(alarmManager, PrayerStudyNotificationReceiver::class.java) != null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // This final check can take another 10 s, because awaitAlarm keeps polling until its
        // deadline before it reports null.
        assertEquals(null, awaitAlarm(alarmManager, PrayerStudyNotificationReceiver::class.java))
    }
}
