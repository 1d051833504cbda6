/*
 * Empty final subclass, so all behavior comes from the inherited receiver.
 */
package org.valnoria.ldssa.ui.widget;

import org.valnoria.ldssa.ux.widget.verseoftheday.VerseOfTheDayWidgetReceiver;

public final class VerseOfTheDayWidgetProvider extends VerseOfTheDayWidgetReceiver {
}
