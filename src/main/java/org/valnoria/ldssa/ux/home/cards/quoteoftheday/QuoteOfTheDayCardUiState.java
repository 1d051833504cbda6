/*
 * Holds one StateFlow of QuoteOfTheDayItem and four callbacks as an immutable value: one callback
 * takes a String, one takes a QuoteOfTheDayItem, and two take no argument. It has no logic beyond
 * field-wise equals, hashCode and toString over all five fields in declaration order.
 */
package org.valnoria.ldssa.ux.home.cards.quoteoftheday;

import kotlin.Unit;
import org.valnoria.ldssa.model.repository.QuoteOfTheDayItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;


public final class QuoteOfTheDayCardUiState {

    public final StateFlow<QuoteOfTheDayItem> quoteOfTheDayFlow;

    public final Function1<String, Unit> onClick;

    public final Function1<QuoteOfTheDayItem, Unit> onShareClick;

    public final Function0<Unit> onNotificationsClick;

    public final Function0<Unit> onHideClick;

    /**
     * Assigns each reference as passed, without null checks; all five must be non-null, since
     * equals and hashCode dereference every one of them.
     */
    public QuoteOfTheDayCardUiState(StateFlow<QuoteOfTheDayItem> quoteOfTheDayFlow, Function1<String, Unit> onClick, Function1<QuoteOfTheDayItem, Unit> onShareClick, Function0<Unit> onNotificationsClick, Function0<Unit> onHideClick) {
        this.quoteOfTheDayFlow = quoteOfTheDayFlow;
        this.onClick = onClick;
        this.onShareClick = onShareClick;
        this.onNotificationsClick = onNotificationsClick;
        this.onHideClick = onHideClick;
    }

    /**
     * Checks the fields in order and returns false at the first difference; the outcome rests on
     * how the flow and the function objects define their own equals.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof QuoteOfTheDayCardUiState)) {
                return false;
            } else if (!this.quoteOfTheDayFlow.equals(((QuoteOfTheDayCardUiState)other).quoteOfTheDayFlow)) {
                return false;
            } else if (!this.onClick.equals(((QuoteOfTheDayCardUiState)other).onClick)) {
                return false;
            } else if (!this.onShareClick.equals(((QuoteOfTheDayCardUiState)other).onShareClick)) {
                return false;
            } else if (!this.onNotificationsClick.equals(((QuoteOfTheDayCardUiState)other).onNotificationsClick)) {
                return false;
            } else {
                return this.onHideClick.equals(((QuoteOfTheDayCardUiState)other).onHideClick);
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Computes h1·31^4 + h2·31^3 + h3·31^2 + h4·31 + h5 in wrapping int arithmetic. With h1 =
        // 1 and h2 = 1, the next line yields (31 + 1)·31 = 992.
        int result = this.quoteOfTheDayFlow.hashCode();
        result = (result * 31 + this.onClick.hashCode()) * 31;
        result = (result + this.onShareClick.hashCode()) * 31;
        result = (result + this.onNotificationsClick.hashCode()) * 31;
        return result + this.onHideClick.hashCode();
    }

    public String toString() {
        return "QuoteOfTheDayCardUiState(quoteOfTheDayFlow=" + this.quoteOfTheDayFlow + ", onClick=" + this.onClick + ", onShareClick=" + this.onShareClick + ", onNotificationsClick=" + this.onNotificationsClick + ", onHideClick=" + this.onHideClick + ")";
    }
}
