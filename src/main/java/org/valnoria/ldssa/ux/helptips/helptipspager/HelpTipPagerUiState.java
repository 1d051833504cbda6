/*
 * Immutable bundle of the help tip pager's state streams and event callbacks, passed as one value
 * to the pager UI. Four read-only StateFlows carry the current page, the tip collection and the
 * next and previous collections. The pager position is a MutableStateFlow that holders can write.
 * equals, hashCode and toString all cover the eight fields in constructor order, and two states
 * are equal only when every pair of matching fields is equal.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;


public final class HelpTipPagerUiState {
    public final StateFlow nextCollectionFlow;
    public final Function1 onHelpTipButtonClick;
    public final Function1 onNextCollectionClick;
    /**
     * Typed as Function2, so it takes two arguments, while the two click handlers take one.
     */
    public final Function2 onUpdateTipPagerPosition;
    public final StateFlow previousCollectionFlow;
    public final StateFlow tipCollectionFlow;
    public final StateFlow tipPageFlow;
    /**
     * The only mutable flow here, so the pager position can be written through this state while
     * the other flows are exposed read-only.
     */
    public final MutableStateFlow tipPagerPositionFlow;

    public HelpTipPagerUiState(StateFlow tipPageFlow, StateFlow tipCollectionFlow, StateFlow nextCollectionFlow, StateFlow previousCollectionFlow, MutableStateFlow tipPagerPositionFlow, Function1 onHelpTipButtonClick, Function1 onNextCollectionClick, Function2 onUpdateTipPagerPosition) {
        this.tipPageFlow = tipPageFlow;
        this.tipCollectionFlow = tipCollectionFlow;
        this.nextCollectionFlow = nextCollectionFlow;
        this.previousCollectionFlow = previousCollectionFlow;
        this.tipPagerPositionFlow = tipPagerPositionFlow;
        this.onHelpTipButtonClick = onHelpTipButtonClick;
        this.onNextCollectionClick = onNextCollectionClick;
        this.onUpdateTipPagerPosition = onUpdateTipPagerPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise a non-state object or any unequal
        // field gives false.
        if (this != obj) {
            if (obj instanceof HelpTipPagerUiState) {
                HelpTipPagerUiState helpTipPagerUiState = (HelpTipPagerUiState) obj;
                if (this.tipPageFlow.equals(helpTipPagerUiState.tipPageFlow) && this.tipCollectionFlow.equals(helpTipPagerUiState.tipCollectionFlow) && this.nextCollectionFlow.equals(helpTipPagerUiState.nextCollectionFlow) && this.previousCollectionFlow.equals(helpTipPagerUiState.previousCollectionFlow) && this.tipPagerPositionFlow.equals(helpTipPagerUiState.tipPagerPositionFlow) && this.onHelpTipButtonClick.equals(helpTipPagerUiState.onHelpTipButtonClick) && this.onNextCollectionClick.equals(helpTipPagerUiState.onNextCollectionClick) && this.onUpdateTipPagerPosition.equals(helpTipPagerUiState.onUpdateTipPagerPosition)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with base 31 starting from tipPageFlow: each step multiplies the running
        // total by 31 and adds the next field's hash. If the first two hashes were 1 and 2, the
        // partial result is 1*31+2 = 33, which is then multiplied by 31 before the third is added.
        // Int overflow wraps silently.
        return this.onUpdateTipPagerPosition.hashCode() + ((this.onNextCollectionClick.hashCode() + ((this.onHelpTipButtonClick.hashCode() + ((this.tipPagerPositionFlow.hashCode() + ((this.previousCollectionFlow.hashCode() + ((this.nextCollectionFlow.hashCode() + ((this.tipCollectionFlow.hashCode() + (this.tipPageFlow.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists the fields as name=value in constructor order, each value rendered by its own
        // toString.
        StringBuilder builder = new StringBuilder("HelpTipPagerUiState(tipPageFlow=");
        builder.append(this.tipPageFlow);
        builder.append(", tipCollectionFlow=");
        builder.append(this.tipCollectionFlow);
        builder.append(", nextCollectionFlow=");
        builder.append(this.nextCollectionFlow);
        builder.append(", previousCollectionFlow=");
        builder.append(this.previousCollectionFlow);
        builder.append(", tipPagerPositionFlow=");
        builder.append(this.tipPagerPositionFlow);
        builder.append(", onHelpTipButtonClick=");
        builder.append(this.onHelpTipButtonClick);
        builder.append(", onNextCollectionClick=");
        builder.append(this.onNextCollectionClick);
        builder.append(", onUpdateTipPagerPosition=");
        builder.append(this.onUpdateTipPagerPosition);
        builder.append(")");
        return builder.toString();
    }
}
