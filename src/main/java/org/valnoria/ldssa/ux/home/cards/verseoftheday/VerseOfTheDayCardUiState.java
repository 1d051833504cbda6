/*
 * Bundles what the verse-of-the-day card needs into one immutable value: a StateFlow that supplies
 * the current VerseOfTheDayItem, and four callbacks for a tap (given a String), for sharing (given
 * a Context and the item), for notifications and for hiding. The holder only stores these values,
 * so collecting the flow and invoking the callbacks is up to the caller. Equality, hashing and
 * toString all cover the five fields in declaration order.
 */
package org.valnoria.ldssa.ux.home.cards.verseoftheday;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.valnoria.ldssa.model.repository.VerseOfTheDayItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;


public final class VerseOfTheDayCardUiState {

    public final StateFlow<VerseOfTheDayItem> verseOfTheDayFlow;
    public final Function1<String, Unit> onClick;
    public final Function2<Context, VerseOfTheDayItem, Unit> onShareClick;
    public final Function0<Unit> onNotificationsClick;
    public final Function0<Unit> onHideClick;

    /**
     * Stores each reference as given, without a null check. Every argument must be non-null,
     * because equals and hashCode call a method on each field.
     */
    public VerseOfTheDayCardUiState(StateFlow<VerseOfTheDayItem> verseOfTheDayFlow, Function1<String, Unit> onClick, Function2<Context, VerseOfTheDayItem, Unit> onShareClick, Function0<Unit> onNotificationsClick, Function0<Unit> onHideClick) {
        this.verseOfTheDayFlow = verseOfTheDayFlow;
        this.onClick = onClick;
        this.onShareClick = onShareClick;
        this.onNotificationsClick = onNotificationsClick;
        this.onHideClick = onHideClick;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerseOfTheDayCardUiState)) {
            return false;
        }
        VerseOfTheDayCardUiState verseOfTheDayCardUiState = (VerseOfTheDayCardUiState) obj;
        return this.verseOfTheDayFlow.equals(verseOfTheDayCardUiState.verseOfTheDayFlow) && this.onClick.equals(verseOfTheDayCardUiState.onClick) && this.onShareClick.equals(verseOfTheDayCardUiState.onShareClick) && this.onNotificationsClick.equals(verseOfTheDayCardUiState.onNotificationsClick) && this.onHideClick.equals(verseOfTheDayCardUiState.onHideClick);
    }

    public final int hashCode() {
        // Folds the hashes from left to right as h = h * 31 + next, starting from the flow's hash.
        // If every field hashes to 1, the steps are 31, 32, 992, 993, 30783, 30784, 954304 and
        // then 954305, and any overflow wraps silently.
        return this.onHideClick.hashCode() + ((this.onNotificationsClick.hashCode() + ((this.onShareClick.hashCode() + ((this.onClick.hashCode() + (this.verseOfTheDayFlow.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "VerseOfTheDayCardUiState(verseOfTheDayFlow=" + this.verseOfTheDayFlow + ", onClick=" + this.onClick + ", onShareClick=" + this.onShareClick + ", onNotificationsClick=" + this.onNotificationsClick + ", onHideClick=" + this.onHideClick + ")";
    }
}
