package org.valnoria.ldssa.ui.compose.dialog;

import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

import org.valnoria.ldssa.coroutine.channel.ViewModelChannel;
import org.valnoria.ldssa.ui.web.ContentWebView$$ExternalSyntheticLambda30;

/**
 * Immutable holder for the link dialog's state flows and event callbacks. Every field is final and
 * set once in the constructor, so any change means building a new instance. equals, hashCode and
 * toString all cover the same 27 fields. A field added here must be added to all three, or equal
 * instances could hash differently.
 */
public final class LinkDialogInternalUiState {
    public final ViewModelChannel webViewEventChannel;
    public final ReadonlyStateFlow dialogTypeFlow;
    public final ReadonlyStateFlow textFieldOverflowMenuItemsFlow;
    public final ReadonlyStateFlow linksFlow;
    public final ReadonlyStateFlow linkSearchFilterFlow;
    public final ReadonlyStateFlow recentItemsFlow;
    public final ReadonlyStateFlow searchSuggestionsFlow;
    public final ReadonlyStateFlow contentDataFlow;
    public final ReadonlyStateFlow markedParagraphAidsFlow;
    public final ReadonlyStateFlow scrollToParagraphAidFlow;
    public final ReadonlyStateFlow scrollToParagraphPositionFlow;
    public final LinkDialogViewModel$$ExternalSyntheticLambda0 setLocale;
    public final LinkDialogViewModel$$ExternalSyntheticLambda0 setAnnotationId;
    public final LinkDialogViewModel$$ExternalSyntheticLambda0 setLinkId;
    public final LinkDialogViewModel$$ExternalSyntheticLambda0 setItemId;
    public final LinkDialogViewModel$$ExternalSyntheticLambda0 setSubitemId;
    public final LinkDialogViewModel$$ExternalSyntheticLambda0 onLinkClick;
    public final LinkDialogViewModel$$ExternalSyntheticLambda0 onLinkDeleteClick;
    public final LinkDialogViewModel$$ExternalSyntheticLambda0 onValueChange;
    public final LinkDialogViewModel$$ExternalSyntheticLambda4 onClearClick;
    public final LinkDialogViewModel$$ExternalSyntheticLambda0 onRecentItemClick;
    public final LinkDialogViewModel$$ExternalSyntheticLambda0 onGotoSuggestionClick;
    public final ContentWebView$$ExternalSyntheticLambda30 onGotoSuggestionLinkClick;
    public final LinkDialogViewModel$$ExternalSyntheticLambda0 onContentItemSuggestionClick;
    public final LinkDialogViewModel$$ExternalSyntheticLambda4 resetParagraphSelectItems;
    public final LinkDialogViewModel$$ExternalSyntheticLambda0 setScrollToParagraphPosition;
    public final LinkDialogViewModel$$ExternalSyntheticLambda4 saveLink;

    /**
     * Stores each argument as given, with no null checks. Every argument must be non-null, because
     * equals and hashCode call a method on each field and would throw NullPointerException on a
     * null one.
     */
    public LinkDialogInternalUiState(ViewModelChannel webViewEventChannel, ReadonlyStateFlow dialogTypeFlow, ReadonlyStateFlow textFieldOverflowMenuItemsFlow, ReadonlyStateFlow linksFlow, ReadonlyStateFlow linkSearchFilterFlow, ReadonlyStateFlow recentItemsFlow, ReadonlyStateFlow searchSuggestionsFlow, ReadonlyStateFlow contentDataFlow, ReadonlyStateFlow markedParagraphAidsFlow, ReadonlyStateFlow scrollToParagraphAidFlow, ReadonlyStateFlow scrollToParagraphPositionFlow, LinkDialogViewModel$$ExternalSyntheticLambda0 setLocale, LinkDialogViewModel$$ExternalSyntheticLambda0 setAnnotationId, LinkDialogViewModel$$ExternalSyntheticLambda0 setLinkId, LinkDialogViewModel$$ExternalSyntheticLambda0 setItemId, LinkDialogViewModel$$ExternalSyntheticLambda0 setSubitemId, LinkDialogViewModel$$ExternalSyntheticLambda0 onLinkClick, LinkDialogViewModel$$ExternalSyntheticLambda0 onLinkDeleteClick, LinkDialogViewModel$$ExternalSyntheticLambda0 onValueChange, LinkDialogViewModel$$ExternalSyntheticLambda4 onClearClick, LinkDialogViewModel$$ExternalSyntheticLambda0 onRecentItemClick, LinkDialogViewModel$$ExternalSyntheticLambda0 onGotoSuggestionClick, ContentWebView$$ExternalSyntheticLambda30 onGotoSuggestionLinkClick, LinkDialogViewModel$$ExternalSyntheticLambda0 onContentItemSuggestionClick, LinkDialogViewModel$$ExternalSyntheticLambda4 resetParagraphSelectItems, LinkDialogViewModel$$ExternalSyntheticLambda0 setScrollToParagraphPosition, LinkDialogViewModel$$ExternalSyntheticLambda4 saveLink) {
        this.webViewEventChannel = webViewEventChannel;
        this.dialogTypeFlow = dialogTypeFlow;
        this.textFieldOverflowMenuItemsFlow = textFieldOverflowMenuItemsFlow;
        this.linksFlow = linksFlow;
        this.linkSearchFilterFlow = linkSearchFilterFlow;
        this.recentItemsFlow = recentItemsFlow;
        this.searchSuggestionsFlow = searchSuggestionsFlow;
        this.contentDataFlow = contentDataFlow;
        this.markedParagraphAidsFlow = markedParagraphAidsFlow;
        this.scrollToParagraphAidFlow = scrollToParagraphAidFlow;
        this.scrollToParagraphPositionFlow = scrollToParagraphPositionFlow;
        this.setLocale = setLocale;
        this.setAnnotationId = setAnnotationId;
        this.setLinkId = setLinkId;
        this.setItemId = setItemId;
        this.setSubitemId = setSubitemId;
        this.onLinkClick = onLinkClick;
        this.onLinkDeleteClick = onLinkDeleteClick;
        this.onValueChange = onValueChange;
        this.onClearClick = onClearClick;
        this.onRecentItemClick = onRecentItemClick;
        this.onGotoSuggestionClick = onGotoSuggestionClick;
        this.onGotoSuggestionLinkClick = onGotoSuggestionLinkClick;
        this.onContentItemSuggestionClick = onContentItemSuggestionClick;
        this.resetParagraphSelectItems = resetParagraphSelectItems;
        this.setScrollToParagraphPosition = setScrollToParagraphPosition;
        this.saveLink = saveLink;
    }

    /**
     * Value equality over all fields. Identity is checked first, so comparing an instance with
     * itself never touches the fields.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other type, including null, is never equal, and the cast below cannot fail.
        if (!(obj instanceof LinkDialogInternalUiState)) {
            return false;
        }
        LinkDialogInternalUiState linkDialogInternalUiState = (LinkDialogInternalUiState) obj;
        // Equal only when all 27 fields are pairwise equal. The && chain stops at the first
        // mismatch, so field order affects only cost, never the result. Callbacks and flows count
        // as equal only if their own equals says so.
        if (this.webViewEventChannel.equals(linkDialogInternalUiState.webViewEventChannel) && this.dialogTypeFlow.equals(linkDialogInternalUiState.dialogTypeFlow) && this.textFieldOverflowMenuItemsFlow.equals(linkDialogInternalUiState.textFieldOverflowMenuItemsFlow) && this.linksFlow.equals(linkDialogInternalUiState.linksFlow) && this.linkSearchFilterFlow.equals(linkDialogInternalUiState.linkSearchFilterFlow) && this.recentItemsFlow.equals(linkDialogInternalUiState.recentItemsFlow) && this.searchSuggestionsFlow.equals(linkDialogInternalUiState.searchSuggestionsFlow) && this.contentDataFlow.equals(linkDialogInternalUiState.contentDataFlow) && this.markedParagraphAidsFlow.equals(linkDialogInternalUiState.markedParagraphAidsFlow) && this.scrollToParagraphAidFlow.equals(linkDialogInternalUiState.scrollToParagraphAidFlow) && this.scrollToParagraphPositionFlow.equals(linkDialogInternalUiState.scrollToParagraphPositionFlow) && this.setLocale.equals(linkDialogInternalUiState.setLocale) && this.setAnnotationId.equals(linkDialogInternalUiState.setAnnotationId) && this.setLinkId.equals(linkDialogInternalUiState.setLinkId) && this.setItemId.equals(linkDialogInternalUiState.setItemId) && this.setSubitemId.equals(linkDialogInternalUiState.setSubitemId) && this.onLinkClick.equals(linkDialogInternalUiState.onLinkClick) && this.onLinkDeleteClick.equals(linkDialogInternalUiState.onLinkDeleteClick) && this.onValueChange.equals(linkDialogInternalUiState.onValueChange) && this.onClearClick.equals(linkDialogInternalUiState.onClearClick) && this.onRecentItemClick.equals(linkDialogInternalUiState.onRecentItemClick) && this.onGotoSuggestionClick.equals(linkDialogInternalUiState.onGotoSuggestionClick) && this.onGotoSuggestionLinkClick.equals(linkDialogInternalUiState.onGotoSuggestionLinkClick) && this.onContentItemSuggestionClick.equals(linkDialogInternalUiState.onContentItemSuggestionClick) && this.resetParagraphSelectItems.equals(linkDialogInternalUiState.resetParagraphSelectItems) && this.setScrollToParagraphPosition.equals(linkDialogInternalUiState.setScrollToParagraphPosition) && this.saveLink.equals(linkDialogInternalUiState.saveLink)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each outer step multiplies the running value by 31 and adds the next field's hash, from
        // setLocale through saveLink. For example, a running value of 1 followed by a field hash
        // of 2 gives 1 * 31 + 2 = 33. Int overflow wraps silently, which is acceptable for a hash
        // code. Reordering fields changes the numbers but keeps equal objects hashing equal, as
        // long as equals uses the same fields.
        return this.saveLink.hashCode() + ((this.setScrollToParagraphPosition.hashCode() + ((this.resetParagraphSelectItems.hashCode() + ((this.onContentItemSuggestionClick.hashCode() + ((this.onGotoSuggestionLinkClick.hashCode() + ((this.onGotoSuggestionClick.hashCode() + ((this.onRecentItemClick.hashCode() + ((this.onClearClick.hashCode() + ((this.onValueChange.hashCode() + ((this.onLinkDeleteClick.hashCode() + ((this.onLinkClick.hashCode() + ((this.setSubitemId.hashCode() + ((this.setItemId.hashCode() + ((this.setLinkId.hashCode() + ((this.setAnnotationId.hashCode() + ((this.setLocale.hashCode() + Animation.m(this.scrollToParagraphPositionFlow, Animation.m(this.scrollToParagraphAidFlow, Animation.m(this.markedParagraphAidsFlow, Animation.m(this.contentDataFlow, Animation.m(this.searchSuggestionsFlow, Animation.m(this.recentItemsFlow, Animation.m(this.linkSearchFilterFlow, Animation.m(this.linksFlow, Animation.m(this.textFieldOverflowMenuItemsFlow, Animation.m(this.dialogTypeFlow, this.webViewEventChannel.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces "LinkDialogInternalUiState(" followed by name=value pairs in declaration order,
        // joined by ", " and closed with ")". Each value's text comes from that field's own
        // toString.
        StringBuilder sb = new StringBuilder("LinkDialogInternalUiState(webViewEventChannel=");
        sb.append(this.webViewEventChannel);
        sb.append(", dialogTypeFlow=");
        sb.append(this.dialogTypeFlow);
        sb.append(", textFieldOverflowMenuItemsFlow=");
        Animation.m(sb, this.textFieldOverflowMenuItemsFlow, ", linksFlow=", this.linksFlow, ", linkSearchFilterFlow=");
        Animation.m(sb, this.linkSearchFilterFlow, ", recentItemsFlow=", this.recentItemsFlow, ", searchSuggestionsFlow=");
        Animation.m(sb, this.searchSuggestionsFlow, ", contentDataFlow=", this.contentDataFlow, ", markedParagraphAidsFlow=");
        Animation.m(sb, this.markedParagraphAidsFlow, ", scrollToParagraphAidFlow=", this.scrollToParagraphAidFlow, ", scrollToParagraphPositionFlow=");
        sb.append(this.scrollToParagraphPositionFlow);
        sb.append(", setLocale=");
        sb.append(this.setLocale);
        sb.append(", setAnnotationId=");
        sb.append(this.setAnnotationId);
        sb.append(", setLinkId=");
        sb.append(this.setLinkId);
        sb.append(", setItemId=");
        sb.append(this.setItemId);
        sb.append(", setSubitemId=");
        sb.append(this.setSubitemId);
        sb.append(", onLinkClick=");
        sb.append(this.onLinkClick);
        sb.append(", onLinkDeleteClick=");
        sb.append(this.onLinkDeleteClick);
        sb.append(", onValueChange=");
        sb.append(this.onValueChange);
        sb.append(", onClearClick=");
        sb.append(this.onClearClick);
        sb.append(", onRecentItemClick=");
        sb.append(this.onRecentItemClick);
        sb.append(", onGotoSuggestionClick=");
        sb.append(this.onGotoSuggestionClick);
        sb.append(", onGotoSuggestionLinkClick=");
        sb.append(this.onGotoSuggestionLinkClick);
        sb.append(", onContentItemSuggestionClick=");
        sb.append(this.onContentItemSuggestionClick);
        sb.append(", resetParagraphSelectItems=");
        sb.append(this.resetParagraphSelectItems);
        sb.append(", setScrollToParagraphPosition=");
        sb.append(this.setScrollToParagraphPosition);
        sb.append(", saveLink=");
        sb.append(this.saveLink);
        sb.append(")");
        return sb.toString();
    }
}
