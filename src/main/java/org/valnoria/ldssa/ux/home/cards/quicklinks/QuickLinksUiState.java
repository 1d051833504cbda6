/*
 * Bundles four StateFlows and four callbacks into one immutable value with no behaviour of its
 * own: a consumer reads current values from the flows and invokes the callbacks on user actions.
 * The flows and callbacks use raw types, so their element and argument types are not fixed here.
 * Equality, hashing and the string form all work field by field over the eight references, in
 * declaration order.
 */
package org.valnoria.ldssa.ux.home.cards.quicklinks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;

public final class QuickLinksUiState {

    public final StateFlow scriptureInfoFlow;

    public final StateFlow generalConferenceInfoFlow;

    public final StateFlow musicInfoFlow;

    public final StateFlow overflowMenuItemsFlow;

    /**
     * The three one-argument callbacks receive a value from whoever invokes them, unlike
     * onHideClick, which takes no argument.
     */
    public final Function1 onScripturesClick;

    public final Function1 onGeneralConferenceClick;

    public final Function1 onMusicClick;

    public final Function0 onHideClick;

    /**
     * Stores each reference as passed, with no null check and no copy; every argument must be
     * non-null, because equals and hashCode call methods on each field and would throw
     * NullPointerException otherwise.
     */
    public QuickLinksUiState(StateFlow scriptureInfoFlow, StateFlow generalConferenceInfoFlow, StateFlow musicInfoFlow, StateFlow overflowMenuItemsFlow, Function1 onScripturesClick, Function1 onGeneralConferenceClick, Function1 onMusicClick, Function0 onHideClick) {
        this.scriptureInfoFlow = scriptureInfoFlow;
        this.generalConferenceInfoFlow = generalConferenceInfoFlow;
        this.musicInfoFlow = musicInfoFlow;
        this.overflowMenuItemsFlow = overflowMenuItemsFlow;
        this.onScripturesClick = onScripturesClick;
        this.onGeneralConferenceClick = onGeneralConferenceClick;
        this.onMusicClick = onMusicClick;
        this.onHideClick = onHideClick;
    }

    /**
     * Compares the eight fields in declaration order and stops at the first mismatch. Flows and
     * callbacks are compared with their own equals, so when those objects keep identity equality,
     * two states match only if they share the very same instances.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof QuickLinksUiState)) {
                return false;
            } else if (!this.scriptureInfoFlow.equals(((QuickLinksUiState)other).scriptureInfoFlow)) {
                return false;
            } else if (!this.generalConferenceInfoFlow.equals(((QuickLinksUiState)other).generalConferenceInfoFlow)) {
                return false;
            } else if (!this.musicInfoFlow.equals(((QuickLinksUiState)other).musicInfoFlow)) {
                return false;
            } else if (!this.overflowMenuItemsFlow.equals(((QuickLinksUiState)other).overflowMenuItemsFlow)) {
                return false;
            } else if (!this.onScripturesClick.equals(((QuickLinksUiState)other).onScripturesClick)) {
                return false;
            } else if (!this.onGeneralConferenceClick.equals(((QuickLinksUiState)other).onGeneralConferenceClick)) {
                return false;
            } else if (!this.onMusicClick.equals(((QuickLinksUiState)other).onMusicClick)) {
                return false;
            } else {
                return this.onHideClick.equals(((QuickLinksUiState)other).onHideClick);
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Folds the field hashes with multiplier 31, so the result is h1·31^7 + h2·31^6 + … + h8,
        // with int overflow wrapping silently. For example, h1 = 1 and h2 = 2 give (1·31 + 2)·31 =
        // 1023 after the next line.
        int result = this.scriptureInfoFlow.hashCode();
        result = (result * 31 + this.generalConferenceInfoFlow.hashCode()) * 31;
        result = (result + this.musicInfoFlow.hashCode()) * 31;
        result = (result + this.overflowMenuItemsFlow.hashCode()) * 31;
        result = (result + this.onScripturesClick.hashCode()) * 31;
        result = (result + this.onGeneralConferenceClick.hashCode()) * 31;
        result = (result + this.onMusicClick.hashCode()) * 31;
        return result + this.onHideClick.hashCode();
    }

    public String toString() {
        return "QuickLinksUiState(scriptureInfoFlow=" + this.scriptureInfoFlow + ", generalConferenceInfoFlow=" + this.generalConferenceInfoFlow + ", musicInfoFlow=" + this.musicInfoFlow + ", overflowMenuItemsFlow=" + this.overflowMenuItemsFlow + ", onScripturesClick=" + this.onScripturesClick + ", onGeneralConferenceClick=" + this.onGeneralConferenceClick + ", onMusicClick=" + this.onMusicClick + ", onHideClick=" + this.onHideClick + ")";
    }
}
