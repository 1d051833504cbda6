/*
 * Declares one method that injects dependencies into a given HymnsAdminNotificationReceiver
 * instance.
 */
package org.valnoria.ldssa.ui.notification.receiver;

public interface HymnsAdminNotificationReceiver_GeneratedInjector {
    void injectHymnsAdminNotificationReceiver(HymnsAdminNotificationReceiver hymnsAdminNotificationReceiver);
}
