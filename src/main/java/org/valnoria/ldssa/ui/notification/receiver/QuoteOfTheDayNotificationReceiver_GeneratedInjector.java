/*
 * Declares one method that injects dependencies into a given QuoteOfTheDayNotificationReceiver
 * instance.
 */
package org.valnoria.ldssa.ui.notification.receiver;

public interface QuoteOfTheDayNotificationReceiver_GeneratedInjector {
    void injectQuoteOfTheDayNotificationReceiver(QuoteOfTheDayNotificationReceiver quoteOfTheDayNotificationReceiver);
}
