/*
 * Declares one method that injects dependencies into a given VerseOfTheDayNotificationReceiver
 * instance.
 */
package org.valnoria.ldssa.ui.notification.receiver;

public interface VerseOfTheDayNotificationReceiver_GeneratedInjector {
    void injectVerseOfTheDayNotificationReceiver(VerseOfTheDayNotificationReceiver verseOfTheDayNotificationReceiver);
}
