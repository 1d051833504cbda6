package org.valnoria.ldssa.ui.notification.receiver;

/**
 * Declares no members; implementing it adds no required methods.
 */
public interface QuoteOfTheDayNotificationReceiver_GeneratedInjector {
}
