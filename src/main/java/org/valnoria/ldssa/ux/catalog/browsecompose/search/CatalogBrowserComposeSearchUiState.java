/*
 * Immutable bundle of what the catalog search UI reads and triggers. It holds a mutable dialog
 * state flow, a result event flow, read-only state flows (filter text, search mode, recent items,
 * item lists, the audio-types bottom sheet) and one-argument callbacks for typing and clicks.
 * Every field is set once through the constructor. equals and hashCode use all twenty-one fields,
 * so two instances match only when each field matches its counterpart. toString gives a labelled
 * dump for debugging.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.search;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.valnoria.ldssa.ui.type.CatalogBrowserModeType;
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow;

public final class CatalogBrowserComposeSearchUiState {
    /**
     * Typed as MutableStateFlow, so whoever holds this state can set dialog state directly. The
     * flows below are typed read-only as StateFlow.
     */
    public final MutableStateFlow dialogUiStateFlow;
    /**
     * equals compares this field with ==, so two states match on it only when they hold the same
     * object.
     */
    public final CatalogBrowserModeType browserModeType;
    /**
     * Read-only streams the screen collects. In equals each one is compared through its own
     * equals; in hashCode each enters the fold in declaration order.
     */
    public final StateFlow textFieldOverflowMenuItemsFlow;
    public final StateFlow filterTextFlow;
    public final StateFlow browserSearchModeFlow;
    public final StateFlow recentItemsFlow;
    public final StateFlow recentItemsInPlaylistFlow;
    public final StateFlow audioTypesBottomSheetFlow;
    public final StateFlow itemsListFlow;
    public final StateFlow searchItemsInPlaylistFlow;
    public final StateFlow browserDataItemsFlow;
    /**
     * Separate event-flow type for results. It takes part in equality and hashing through its own
     * equals and hashCode.
     */
    public final MutableEventStateFlow resultFlow;
    /**
     * Single-argument callbacks for text entry, browsing, item selection and playlist actions.
     * They count in equals and hashCode like the flows, so a state with a replaced callback
     * differs from the old one unless the new callback compares equal.
     */
    public final Function1 setFilterText;
    public final Function1 onBrowseClick;
    public final Function1 onRecentItemClick;
    public final Function1 onRecentAudioTypesClick;
    public final Function1 onAddRecentItemToPlaylistClick;
    public final Function1 onItemClick;
    public final Function1 onItemSelected;
    public final Function1 onSearchAudioTypesClick;
    public final Function1 onAddSearchItemToPlaylistClick;

    /**
     * Stores each argument as given, with no checks. Every argument must be non-null, because
     * hashCode calls a method on each one. Note that the catalogBrowserModeType parameter lands in
     * browserModeType.
     */
    public CatalogBrowserComposeSearchUiState(MutableStateFlow dialogUiStateFlow, CatalogBrowserModeType catalogBrowserModeType, StateFlow textFieldOverflowMenuItemsFlow, StateFlow filterTextFlow, StateFlow browserSearchModeFlow, StateFlow recentItemsFlow, StateFlow recentItemsInPlaylistFlow, StateFlow audioTypesBottomSheetFlow, StateFlow itemsListFlow, StateFlow searchItemsInPlaylistFlow, StateFlow browserDataItemsFlow, MutableEventStateFlow resultFlow, Function1 setFilterText, Function1 onBrowseClick, Function1 onRecentItemClick, Function1 onRecentAudioTypesClick, Function1 onAddRecentItemToPlaylistClick, Function1 onItemClick, Function1 onItemSelected, Function1 onSearchAudioTypesClick, Function1 onAddSearchItemToPlaylistClick) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.browserModeType = catalogBrowserModeType;
        this.textFieldOverflowMenuItemsFlow = textFieldOverflowMenuItemsFlow;
        this.filterTextFlow = filterTextFlow;
        this.browserSearchModeFlow = browserSearchModeFlow;
        this.recentItemsFlow = recentItemsFlow;
        this.recentItemsInPlaylistFlow = recentItemsInPlaylistFlow;
        this.audioTypesBottomSheetFlow = audioTypesBottomSheetFlow;
        this.itemsListFlow = itemsListFlow;
        this.searchItemsInPlaylistFlow = searchItemsInPlaylistFlow;
        this.browserDataItemsFlow = browserDataItemsFlow;
        this.resultFlow = resultFlow;
        this.setFilterText = setFilterText;
        this.onBrowseClick = onBrowseClick;
        this.onRecentItemClick = onRecentItemClick;
        this.onRecentAudioTypesClick = onRecentAudioTypesClick;
        this.onAddRecentItemToPlaylistClick = onAddRecentItemToPlaylistClick;
        this.onItemClick = onItemClick;
        this.onItemSelected = onItemSelected;
        this.onSearchAudioTypesClick = onSearchAudioTypesClick;
        this.onAddSearchItemToPlaylistClick = onAddSearchItemToPlaylistClick;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same reference is equal without comparing the twenty-one fields.
        if (this == obj) {
            return true;
        }
        // Also returns false for null. The class is final, so this is an exact type test.
        if (!(obj instanceof CatalogBrowserComposeSearchUiState)) {
            return false;
        }
        CatalogBrowserComposeSearchUiState o = (CatalogBrowserComposeSearchUiState) obj;
        // Stops at the first field that differs, in declaration order.
        return
                this.dialogUiStateFlow.equals(o.dialogUiStateFlow) &&
                        this.browserModeType == o.browserModeType &&
                        this.textFieldOverflowMenuItemsFlow.equals(o.textFieldOverflowMenuItemsFlow) &&
                        this.filterTextFlow.equals(o.filterTextFlow) &&
                        this.browserSearchModeFlow.equals(o.browserSearchModeFlow) &&
                        this.recentItemsFlow.equals(o.recentItemsFlow) &&
                        this.recentItemsInPlaylistFlow.equals(o.recentItemsInPlaylistFlow) &&
                        this.audioTypesBottomSheetFlow.equals(o.audioTypesBottomSheetFlow) &&
                        this.itemsListFlow.equals(o.itemsListFlow) &&
                        this.searchItemsInPlaylistFlow.equals(o.searchItemsInPlaylistFlow) &&
                        this.browserDataItemsFlow.equals(o.browserDataItemsFlow) &&
                        this.resultFlow.equals(o.resultFlow) &&
                        this.setFilterText.equals(o.setFilterText) &&
                        this.onBrowseClick.equals(o.onBrowseClick) &&
                        this.onRecentItemClick.equals(o.onRecentItemClick) &&
                        this.onRecentAudioTypesClick.equals(o.onRecentAudioTypesClick) &&
                        this.onAddRecentItemToPlaylistClick.equals(o.onAddRecentItemToPlaylistClick) &&
                        this.onItemClick.equals(o.onItemClick) &&
                        this.onItemSelected.equals(o.onItemSelected) &&
                        this.onSearchAudioTypesClick.equals(o.onSearchAudioTypesClick) &&
                        this.onAddSearchItemToPlaylistClick.equals(o.onAddSearchItemToPlaylistClick);
    }

    @Override
    public final int hashCode() {
        // Usual multiply-by-31 fold, seeded by the first two fields. For example, hashes 1 and 2
        // give (1*31 + 2)*31 = 1023 before the next field. int overflow simply wraps.
        int m = ((this.dialogUiStateFlow.hashCode() * 31) + this.browserModeType.hashCode()) * 31;
        // The nine read-only flows enter through Animation.m, each call taking the running value
        // and 31, in declaration order.
        int hashCode = Animation.m(this.textFieldOverflowMenuItemsFlow, m, 31);
        int hashCode2 = Animation.m(this.filterTextFlow, hashCode, 31);
        int hashCode3 = Animation.m(this.browserSearchModeFlow, hashCode2, 31);
        int hashCode4 = Animation.m(this.recentItemsFlow, hashCode3, 31);
        int hashCode5 = Animation.m(this.recentItemsInPlaylistFlow, hashCode4, 31);
        int hashCode6 = Animation.m(this.audioTypesBottomSheetFlow, hashCode5, 31);
        int hashCode7 = Animation.m(this.itemsListFlow, hashCode6, 31);
        int hashCode8 = Animation.m(this.searchItemsInPlaylistFlow, hashCode7, 31);
        int hashCode9 = Animation.m(this.browserDataItemsFlow, hashCode8, 31);
        // Finishes the fold. resultFlow is added to the running value, then each callback is added
        // after a multiply by 31. This keeps field order significant: swapping two callbacks
        // normally changes the result.
        return ((((((((((((((((((hashCode9 + this.resultFlow.hashCode()) * 31) + this.setFilterText.hashCode()) * 31) + this.onBrowseClick.hashCode()) * 31) + this.onRecentItemClick.hashCode()) * 31) + this.onRecentAudioTypesClick.hashCode()) * 31) + this.onAddRecentItemToPlaylistClick.hashCode()) * 31) + this.onItemClick.hashCode()) * 31) + this.onItemSelected.hashCode()) * 31) + this.onSearchAudioTypesClick.hashCode()) * 31) + this.onAddSearchItemToPlaylistClick.hashCode();
    }

    @Override
    public final String toString() {
        // Output opens with the class name and a parenthesis, followed by name=value pairs.
        StringBuilder sb = new StringBuilder("CatalogBrowserComposeSearchUiState(dialogUiStateFlow=");
        sb.append(this.dialogUiStateFlow);
        sb.append(", browserModeType=");
        sb.append(this.browserModeType);
        sb.append(", textFieldOverflowMenuItemsFlow=");
        Animation.m(sb, this.textFieldOverflowMenuItemsFlow, ", filterTextFlow=", this.filterTextFlow, ", browserSearchModeFlow=");
        Animation.m(sb, this.browserSearchModeFlow, ", recentItemsFlow=", this.recentItemsFlow, ", recentItemsInPlaylistFlow=");
        Animation.m(sb, this.recentItemsInPlaylistFlow, ", audioTypesBottomSheetFlow=", this.audioTypesBottomSheetFlow, ", itemsListFlow=");
        Animation.m(sb, this.itemsListFlow, ", searchItemsInPlaylistFlow=", this.searchItemsInPlaylistFlow, ", browserDataItemsFlow=");
        // From here each remaining field is appended right after its label, then the closing
        // parenthesis.
        sb.append(this.browserDataItemsFlow);
        sb.append(", resultFlow=");
        sb.append(this.resultFlow);
        sb.append(", setFilterText=");
        sb.append(this.setFilterText);
        sb.append(", onBrowseClick=");
        sb.append(this.onBrowseClick);
        sb.append(", onRecentItemClick=");
        sb.append(this.onRecentItemClick);
        sb.append(", onRecentAudioTypesClick=");
        sb.append(this.onRecentAudioTypesClick);
        sb.append(", onAddRecentItemToPlaylistClick=");
        sb.append(this.onAddRecentItemToPlaylistClick);
        sb.append(", onItemClick=");
        sb.append(this.onItemClick);
        sb.append(", onItemSelected=");
        sb.append(this.onItemSelected);
        sb.append(", onSearchAudioTypesClick=");
        sb.append(this.onSearchAudioTypesClick);
        sb.append(", onAddSearchItemToPlaylistClick=");
        sb.append(this.onAddSearchItemToPlaylistClick);
        sb.append(")");
        return sb.toString();
    }
}
