/*
 * Empty final subclass, so all behavior comes from the inherited receiver.
 */
package org.valnoria.ldssa.ui.widget;

import org.valnoria.ldssa.ux.widget.quoteoftheday.QuoteOfTheDayWidgetReceiver;

public final class QuoteOfTheDayWidgetProvider extends QuoteOfTheDayWidgetReceiver {
}
