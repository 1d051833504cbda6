/*
 * Declares one method that injects dependencies into a given PrayerStudyNotificationReceiver
 * instance.
 */
package org.valnoria.ldssa.ui.notification.receiver;

public interface PrayerStudyNotificationReceiver_GeneratedInjector {
    void injectPrayerStudyNotificationReceiver(PrayerStudyNotificationReceiver prayerStudyNotificationReceiver);
}
