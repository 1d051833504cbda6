/*
 * Entry point whose only method injects fields into a VerseOfTheDayWidgetReceiver.
 */
package org.valnoria.ldssa.ux.widget.verseoftheday;

public interface VerseOfTheDayWidgetReceiver_GeneratedInjector {
    void injectVerseOfTheDayWidgetReceiver(VerseOfTheDayWidgetReceiver verseOfTheDayWidgetReceiver);
}
