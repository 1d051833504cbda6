/*
 * Declares one method that injects dependencies into a given SleepTimerReceiver.
 */
package org.valnoria.ldssa.ui.notification.receiver;

public interface SleepTimerReceiver_GeneratedInjector {
    void injectSleepTimerReceiver(SleepTimerReceiver sleepTimerReceiver);
}
