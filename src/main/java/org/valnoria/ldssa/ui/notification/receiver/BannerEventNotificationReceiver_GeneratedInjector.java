/*
 * Declares one method that injects dependencies into a given BannerEventNotificationReceiver
 * instance.
 */
package org.valnoria.ldssa.ui.notification.receiver;

public interface BannerEventNotificationReceiver_GeneratedInjector {
    void injectBannerEventNotificationReceiver(BannerEventNotificationReceiver bannerEventNotificationReceiver);
}
