package org.valnoria.ldssa.ux.widget.quoteoftheday;

/**
 * Declares no methods and so adds no injection members.
 */
public interface QuoteOfTheDayWidgetReceiver_GeneratedInjector {
}
