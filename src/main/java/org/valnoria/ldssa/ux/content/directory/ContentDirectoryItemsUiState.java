/*
 * Value object that gathers what the content directory item list needs: the browser mode, flows
 * for filter text, list mode, refreshing, search filter visibility and result data, and callbacks
 * to refresh, set filter text and handle an item click. Filter text and refreshing are
 * MutableStateFlow, so holders of this state can set their values. The other flows are read-only
 * StateFlow. equals, hashCode and toString cover all nine fields.
 */
package org.valnoria.ldssa.ux.content.directory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.valnoria.ldssa.ui.type.BrowserModeType;

public final class ContentDirectoryItemsUiState {
    /**
     * equals compares this field by reference, so a null there is tolerated in equals, but
     * hashCode calls its hashCode and needs it non-null.
     */
    public final BrowserModeType browserModeType;
    public final MutableStateFlow filterTextFlow;
    public final StateFlow listModeFlow;
    public final MutableStateFlow refreshingFlow;
    public final StateFlow showSearchFilterFlow;
    public final StateFlow resultDataFlow;
    public final Function0 refresh;
    public final Function1 setFilterText;
    public final Function1 onItemClick;

    public ContentDirectoryItemsUiState(BrowserModeType browserModeType, MutableStateFlow filterTextFlow,
            StateFlow listModeFlow, MutableStateFlow refreshingFlow, StateFlow showSearchFilterFlow,
            StateFlow resultDataFlow, Function0 refresh,
            Function1 setFilterText,
            Function1 onItemClick) {
        this.browserModeType = browserModeType;
        this.filterTextFlow = filterTextFlow;
        this.listModeFlow = listModeFlow;
        this.refreshingFlow = refreshingFlow;
        this.showSearchFilterFlow = showSearchFilterFlow;
        this.resultDataFlow = resultDataFlow;
        this.refresh = refresh;
        this.setFilterText = setFilterText;
        this.onItemClick = onItemClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentDirectoryItemsUiState)) {
            return false;
        }
        ContentDirectoryItemsUiState state = (ContentDirectoryItemsUiState) other;
        // Every field except browserModeType is compared with its own equals, so a null in any of
        // those fields on this side throws NullPointerException.
        return browserModeType == state.browserModeType && filterTextFlow.equals(state.filterTextFlow)
                && listModeFlow.equals(state.listModeFlow) && refreshingFlow.equals(state.refreshingFlow)
                && showSearchFilterFlow.equals(state.showSearchFilterFlow)
                && resultDataFlow.equals(state.resultDataFlow) && refresh.equals(state.refresh)
                && setFilterText.equals(state.setFilterText) && onItemClick.equals(state.onItemClick);
    }

    @Override
    public final int hashCode() {
        // The hash starts from browserModeType's hash times 31. Each callback is folded in as
        // (hash + result) * 31, except onItemClick, the last, which is added without the final
        // multiply.
        int result = browserModeType.hashCode() * 31;
        result = Animation.m(filterTextFlow, result, 31);
        result = Animation.m(listModeFlow, result, 31);
        result = Animation.m(refreshingFlow, result, 31);
        result = Animation.m(showSearchFilterFlow, result, 31);
        result = Animation.m(resultDataFlow, result, 31);
        result = (refresh.hashCode() + result) * 31;
        result = (setFilterText.hashCode() + result) * 31;
        return onItemClick.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentDirectoryItemsUiState(browserModeType=");
        builder.append(browserModeType);
        builder.append(", filterTextFlow=");
        builder.append(filterTextFlow);
        builder.append(", listModeFlow=");
        builder.append(listModeFlow);
        builder.append(", refreshingFlow=");
        builder.append(refreshingFlow);
        builder.append(", showSearchFilterFlow=");
        Animation.m(builder, showSearchFilterFlow, ", resultDataFlow=", resultDataFlow, ", refresh=");
        // The text ends with the three callbacks and a closing parenthesis, giving
        // ContentDirectoryItemsUiState(browserModeType=..., ..., onItemClick=...).
        return builder.append(refresh).append(", setFilterText=").append(setFilterText).append(", onItemClick=")
                .append(onItemClick).append(")").toString();
    }
}
