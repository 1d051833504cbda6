/*
 * Declares one method that injects dependencies into a given TipOfTheWeekNotificationReceiver
 * instance.
 */
package org.valnoria.ldssa.ui.notification.receiver;

public interface TipOfTheWeekNotificationReceiver_GeneratedInjector {
    void injectTipOfTheWeekNotificationReceiver(TipOfTheWeekNotificationReceiver tipOfTheWeekNotificationReceiver);
}
