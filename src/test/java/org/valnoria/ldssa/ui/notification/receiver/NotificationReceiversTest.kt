package org.valnoria.ldssa.ui.notification.receiver

import org.valnoria.ldssa.ux.main.StartScreen
import android.app.AlarmManager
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

@RunWith(RobolectricTestRunner::class)
class NotificationReceiversTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startProcess() {
        StartScreen.startProcess()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    private fun awaitAlarm(alarmManager: AlarmManager): ShadowAlarmManager.ScheduledAlarm? {
        val shadow = Shadows.shadowOf(alarmManager)
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            shadow.nextScheduledAlarm?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun bootCompletedReArmsTheWeeklyTipAlarmAtTenWithoutPostingATip() {
        val alarmManager = app.getSystemService(AlarmManager::class.java)!!
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, TipOfTheWeekNotificationReceiver::class.java))

        val alarm = awaitAlarm(alarmManager)
        assertNotNull("no alarm set after BOOT_COMPLETED", alarm)
        val fires = Shadows.shadowOf(alarm!!.operation).savedIntent
        assertEquals(TipOfTheWeekNotificationReceiver::class.java.name, fires.component?.className)
        val at = java.util.Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(10, at.get(java.util.Calendar.HOUR_OF_DAY))
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        assertTrue(Shadows.shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun firedPrayerStudyAlarmPostsThePrayerAndGospelStudyReminder() {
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
        assertEquals(1, notifications.allNotifications.size)
    }
}
