package org.valnoria.ldssa.ux.widget.quoteoftheday;

/**
 * Hilt entry point through which the receiver's fields are injected.
 */
public interface QuoteOfTheDayWidgetReceiver_GeneratedInjector {
  void injectQuoteOfTheDayWidgetReceiver(QuoteOfTheDayWidgetReceiver receiver);
}
