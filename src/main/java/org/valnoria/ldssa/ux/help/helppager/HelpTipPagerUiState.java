/*
 * Holds everything the tip pager screen reads and calls: five state flows for the tip pages, the
 * current collection, its neighbouring collections and the pager position, plus three callbacks.
 * HelpTipPagerViewModel builds one instance and assigns it once to a final field, so readers
 * collect the flows rather than waiting for new state objects. equals, hashCode and toString each
 * cover all eight fields in declaration order.
 */
package org.valnoria.ldssa.ux.help.helppager;

import androidx.compose.foundation.layout.ColumnScope$_CC;

import coil.compose.UtilsKt$onStateOf$1;

import io.ktor.events.Events$$ExternalSynthetic$IA0;

import kotlin.LazyKt__LazyKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.valnoria.ldssa.ux.help.GetHelpUiStateUseCase$invoke$7$1;
import org.valnoria.ldssa.ux.help.HelpScreenKt$StandardTipsSection$2;

public final class HelpTipPagerUiState {
    /**
     * This flow and the other two collection flows start as null when HelpTipPagerViewModel builds
     * them, so readers must accept null until a value arrives.
     */
    public final StateFlow nextCollectionFlow;
    public final Function1 onHelpTipButtonClicked;
    public final Function1 onNextCollectionClicked;
    public final Function1 onUpdateTipPagerPosition;
    public final StateFlow previousCollectionFlow;
    public final StateFlow tipCollectionFlow;
    /**
     * Starts as an empty list when built by HelpTipPagerViewModel; it is the only flow here with a
     * non-null starting value.
     */
    public final StateFlow tipPageFlow;
    /**
     * Backed by a MutableStateFlow that the view model also hands to onNextCollectionClicked and
     * onUpdateTipPagerPosition. The field type exposes it to readers here as read-only.
     */
    public final StateFlow tipPagerPositionFlow;

    /**
     * Stores the arguments as given, with no null checks. The callback parameters are typed to the
     * exact callback classes the view model passes in.
     */
    public HelpTipPagerUiState(StateFlow tipPageFlow, StateFlow tipCollectionFlow, StateFlow nextCollectionFlow, StateFlow previousCollectionFlow, MutableStateFlow tipPagerPositionFlow, UtilsKt$onStateOf$1 onHelpTipButtonClicked, HelpScreenKt$StandardTipsSection$2 onNextCollectionClicked, GetHelpUiStateUseCase$invoke$7$1 onUpdateTipPagerPosition) {
        this.tipPageFlow = tipPageFlow;
        this.tipCollectionFlow = tipCollectionFlow;
        this.nextCollectionFlow = nextCollectionFlow;
        this.previousCollectionFlow = previousCollectionFlow;
        this.tipPagerPositionFlow = tipPagerPositionFlow;
        this.onHelpTipButtonClicked = onHelpTipButtonClicked;
        this.onNextCollectionClicked = onNextCollectionClicked;
        this.onUpdateTipPagerPosition = onUpdateTipPagerPosition;
    }

    /**
     * Seeds the hash with tipPageFlow's hash times 31. It then folds the remaining fields in
     * through nested helper calls, each given 31, and adds onUpdateTipPagerPosition's hash last.
     */
    public final int hashCode() {
        return this.onUpdateTipPagerPosition.hashCode() + ColumnScope$_CC.m(this.onNextCollectionClicked, ColumnScope$_CC.m(this.onHelpTipButtonClicked, Events$$ExternalSynthetic$IA0.m(this.tipPagerPositionFlow, Events$$ExternalSynthetic$IA0.m(this.previousCollectionFlow, Events$$ExternalSynthetic$IA0.m(this.nextCollectionFlow, Events$$ExternalSynthetic$IA0.m(this.tipCollectionFlow, this.tipPageFlow.hashCode() * 31, 31), 31), 31), 31), 31), 31);
    }

    /**
     * Lists all eight fields as name=value pairs in declaration order. The builder, the last field
     * and the closing parenthesis go together to a helper that returns the final string.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("HelpTipPagerUiState(tipPageFlow=");
        sb.append(this.tipPageFlow);
        sb.append(", tipCollectionFlow=");
        sb.append(this.tipCollectionFlow);
        sb.append(", nextCollectionFlow=");
        sb.append(this.nextCollectionFlow);
        sb.append(", previousCollectionFlow=");
        sb.append(this.previousCollectionFlow);
        sb.append(", tipPagerPositionFlow=");
        sb.append(this.tipPagerPositionFlow);
        sb.append(", onHelpTipButtonClicked=");
        sb.append(this.onHelpTipButtonClicked);
        sb.append(", onNextCollectionClicked=");
        sb.append(this.onNextCollectionClicked);
        sb.append(", onUpdateTipPagerPosition=");
        return Events$$ExternalSynthetic$IA0.m(sb, this.onUpdateTipPagerPosition, ")");
    }

    /**
     * The same instance short-circuits to true. Otherwise the object must be a
     * HelpTipPagerUiState, and every field, checked in declaration order, must compare equal via
     * areEqual; the first mismatch returns false. Because the fields are flows and callbacks, the
     * result depends on their own equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpTipPagerUiState)) {
            return false;
        }
        HelpTipPagerUiState helpTipPagerUiState = (HelpTipPagerUiState) obj;
        if (!LazyKt__LazyKt.areEqual(this.tipPageFlow, helpTipPagerUiState.tipPageFlow)) {
            return false;
        }
        if (!LazyKt__LazyKt.areEqual(this.tipCollectionFlow, helpTipPagerUiState.tipCollectionFlow)) {
            return false;
        }
        if (!LazyKt__LazyKt.areEqual(this.nextCollectionFlow, helpTipPagerUiState.nextCollectionFlow)) {
            return false;
        }
        if (!LazyKt__LazyKt.areEqual(this.previousCollectionFlow, helpTipPagerUiState.previousCollectionFlow)) {
            return false;
        }
        if (!LazyKt__LazyKt.areEqual(this.tipPagerPositionFlow, helpTipPagerUiState.tipPagerPositionFlow)) {
            return false;
        }
        if (!LazyKt__LazyKt.areEqual(this.onHelpTipButtonClicked, helpTipPagerUiState.onHelpTipButtonClicked)) {
            return false;
        }
        if (!LazyKt__LazyKt.areEqual(this.onNextCollectionClicked, helpTipPagerUiState.onNextCollectionClicked)) {
            return false;
        }
        if (!LazyKt__LazyKt.areEqual(this.onUpdateTipPagerPosition, helpTipPagerUiState.onUpdateTipPagerPosition)) {
            return false;
        }
        return true;
    }
}
