/*
 * Bundles what a link dialog reads and what it can trigger into one value object. Ten StateFlow
 * members and one channel supply data, and sixteen Kotlin function objects carry user actions back
 * out. The constructor only stores the references it is given, and no method here invokes a
 * callback or collects a flow. equals, hashCode and toString all walk the members in declaration
 * order, so adding a member means updating the constructor and all three methods together.
 */
package org.valnoria.ldssa.ui.compose.dialog;

import androidx.compose.animation.core.Animation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import org.valnoria.ldssa.coroutine.channel.ViewModelChannel;
import org.valnoria.ldssa.shared.model.db.userdata.history.History;
import org.valnoria.ldssa.shared.model.domain.AnnotationId;
import org.valnoria.ldssa.shared.model.domain.ItemId;
import org.valnoria.ldssa.shared.model.domain.LinkId;
import org.valnoria.ldssa.shared.model.domain.LocaleIso3;
import org.valnoria.ldssa.shared.model.domain.ParagraphAid;
import org.valnoria.ldssa.shared.model.domain.SubitemId;
import org.valnoria.ldssa.ui.web.ContentData;
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem;

/**
 * Every field is public and final, so an instance cannot change after construction; a different
 * state needs a new instance, and equality then tells a composable whether anything was swapped.
 */
public final class LinkDialogInternalUiState {
    /**
     * This is the only member that is neither a StateFlow nor a function object; it is compared
     * first in equals and seeds the hashCode chain.
     */
    public final ViewModelChannel webViewEventChannel;
    /**
     * Being a StateFlow, each of these ten members has a current value that a collector receives
     * first, followed by later changes. This holds for every member down to
     * scrollToParagraphPositionFlow.
     */
    public final StateFlow<LinkDialogType> dialogTypeFlow;
    public final StateFlow<List<OverflowMenuItem>> textFieldOverflowMenuItemsFlow;
    public final StateFlow<List<LinkViewItem>> linksFlow;
    public final StateFlow<LinkDialogViewModel.LinkSearchFilter> linkSearchFilterFlow;
    public final StateFlow<List<History>> recentItemsFlow;
    public final StateFlow<List<LinkDialogSearchSuggestionsUiModel>> searchSuggestionsFlow;
    public final StateFlow<ContentData> contentDataFlow;
    public final StateFlow<List<ParagraphAid>> markedParagraphAidsFlow;
    public final StateFlow<ParagraphAid> scrollToParagraphAidFlow;
    /**
     * The element type is boxed Integer, matching the argument type of
     * setScrollToParagraphPosition below.
     */
    public final StateFlow<Integer> scrollToParagraphPositionFlow;
    /**
     * From here on, each member is a Kotlin function returning Unit: Function0 takes no argument,
     * Function1 takes one and Function2 takes two. Java callers run them with invoke(...) and
     * discard the Unit result.
     */
    public final Function1<LocaleIso3, Unit> setLocale;
    public final Function1<AnnotationId, Unit> setAnnotationId;
    public final Function1<LinkId, Unit> setLinkId;
    public final Function1<ItemId, Unit> setItemId;
    public final Function1<SubitemId, Unit> setSubitemId;
    public final Function1<LinkViewItem, Unit> onLinkClick;
    public final Function1<LinkViewItem, Unit> onLinkDeleteClick;
    public final Function1<String, Unit> onValueChange;
    public final Function0<Unit> onClearClick;
    public final Function1<History, Unit> onRecentItemClick;
    public final Function1<LinkDialogSearchSuggestionsUiModel.Goto, Unit> onGotoSuggestionClick;
    /**
     * This is the only two-argument callback; it receives an AnnotationId and a Goto suggestion
     * together, in that order.
     */
    public final Function2<AnnotationId, LinkDialogSearchSuggestionsUiModel.Goto, Unit> onGotoSuggestionLinkClick;
    public final Function1<LinkDialogSearchSuggestionsUiModel.ContentItem, Unit> onContentItemSuggestionClick;
    /**
     * This is one of only three no-argument callbacks, along with onClearClick and saveLink.
     */
    public final Function0<Unit> resetParagraphSelectItems;
    public final Function1<Integer, Unit> setScrollToParagraphPosition;
    public final Function0<Unit> saveLink;

    /**
     * The 27 parameters follow field order and are assigned without checks or copies. A null
     * passed here is accepted, but equals and hashCode later throw NullPointerException, because
     * they call methods on every field.
     */
    public LinkDialogInternalUiState(ViewModelChannel webViewEventChannel, StateFlow<LinkDialogType> dialogTypeFlow, StateFlow<List<OverflowMenuItem>> textFieldOverflowMenuItemsFlow, StateFlow<List<LinkViewItem>> linksFlow, StateFlow<LinkDialogViewModel.LinkSearchFilter> linkSearchFilterFlow, StateFlow<List<History>> recentItemsFlow, StateFlow<List<LinkDialogSearchSuggestionsUiModel>> searchSuggestionsFlow, StateFlow<ContentData> contentDataFlow, StateFlow<List<ParagraphAid>> markedParagraphAidsFlow, StateFlow<ParagraphAid> scrollToParagraphAidFlow, StateFlow<Integer> scrollToParagraphPositionFlow, Function1<LocaleIso3, Unit> setLocale, Function1<AnnotationId, Unit> setAnnotationId, Function1<LinkId, Unit> setLinkId, Function1<ItemId, Unit> setItemId, Function1<SubitemId, Unit> setSubitemId, Function1<LinkViewItem, Unit> onLinkClick, Function1<LinkViewItem, Unit> onLinkDeleteClick, Function1<String, Unit> onValueChange, Function0<Unit> onClearClick, Function1<History, Unit> onRecentItemClick, Function1<LinkDialogSearchSuggestionsUiModel.Goto, Unit> onGotoSuggestionClick, Function2<AnnotationId, LinkDialogSearchSuggestionsUiModel.Goto, Unit> onGotoSuggestionLinkClick, Function1<LinkDialogSearchSuggestionsUiModel.ContentItem, Unit> onContentItemSuggestionClick, Function0<Unit> resetParagraphSelectItems, Function1<Integer, Unit> setScrollToParagraphPosition, Function0<Unit> saveLink) {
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

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Identity shortcut: the same instance is equal to itself without any field being
        // compared.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing. The
        // class is final, so no subclass can make the comparison asymmetric.
        if (!(obj instanceof LinkDialogInternalUiState)) {
            return false;
        }
        LinkDialogInternalUiState linkDialogInternalUiState = (LinkDialogInternalUiState) obj;
        // The && chain compares all 27 members pairwise in declaration order and stops at the
        // first mismatch. Each comparison uses the member's own equals, so two states match only
        // if every flow, the channel and every callback are equal.
        if (this.webViewEventChannel.equals(linkDialogInternalUiState.webViewEventChannel) && this.dialogTypeFlow.equals(linkDialogInternalUiState.dialogTypeFlow) && this.textFieldOverflowMenuItemsFlow.equals(linkDialogInternalUiState.textFieldOverflowMenuItemsFlow) && this.linksFlow.equals(linkDialogInternalUiState.linksFlow) && this.linkSearchFilterFlow.equals(linkDialogInternalUiState.linkSearchFilterFlow) && this.recentItemsFlow.equals(linkDialogInternalUiState.recentItemsFlow) && this.searchSuggestionsFlow.equals(linkDialogInternalUiState.searchSuggestionsFlow) && this.contentDataFlow.equals(linkDialogInternalUiState.contentDataFlow) && this.markedParagraphAidsFlow.equals(linkDialogInternalUiState.markedParagraphAidsFlow) && this.scrollToParagraphAidFlow.equals(linkDialogInternalUiState.scrollToParagraphAidFlow) && this.scrollToParagraphPositionFlow.equals(linkDialogInternalUiState.scrollToParagraphPositionFlow) && this.setLocale.equals(linkDialogInternalUiState.setLocale) && this.setAnnotationId.equals(linkDialogInternalUiState.setAnnotationId) && this.setLinkId.equals(linkDialogInternalUiState.setLinkId) && this.setItemId.equals(linkDialogInternalUiState.setItemId) && this.setSubitemId.equals(linkDialogInternalUiState.setSubitemId) && this.onLinkClick.equals(linkDialogInternalUiState.onLinkClick) && this.onLinkDeleteClick.equals(linkDialogInternalUiState.onLinkDeleteClick) && this.onValueChange.equals(linkDialogInternalUiState.onValueChange) && this.onClearClick.equals(linkDialogInternalUiState.onClearClick) && this.onRecentItemClick.equals(linkDialogInternalUiState.onRecentItemClick) && this.onGotoSuggestionClick.equals(linkDialogInternalUiState.onGotoSuggestionClick) && this.onGotoSuggestionLinkClick.equals(linkDialogInternalUiState.onGotoSuggestionLinkClick) && this.onContentItemSuggestionClick.equals(linkDialogInternalUiState.onContentItemSuggestionClick) && this.resetParagraphSelectItems.equals(linkDialogInternalUiState.resetParagraphSelectItems) && this.setScrollToParagraphPosition.equals(linkDialogInternalUiState.setScrollToParagraphPosition) && this.saveLink.equals(linkDialogInternalUiState.saveLink)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The members are folded in reverse from the innermost term, which starts at
        // webViewEventChannel.hashCode() * 31. Each outer step computes field.hashCode() + inner *
        // 31, with int overflow wrapping silently. For example, an inner value of 2 and a field
        // hash of 5 give 5 + 2 * 31 = 67. saveLink is added last without a further multiply, so
        // reordering members changes every hash.
        return this.saveLink.hashCode() + ((this.setScrollToParagraphPosition.hashCode() + ((this.resetParagraphSelectItems.hashCode() + ((this.onContentItemSuggestionClick.hashCode() + ((this.onGotoSuggestionLinkClick.hashCode() + ((this.onGotoSuggestionClick.hashCode() + ((this.onRecentItemClick.hashCode() + ((this.onClearClick.hashCode() + ((this.onValueChange.hashCode() + ((this.onLinkDeleteClick.hashCode() + ((this.onLinkClick.hashCode() + ((this.setSubitemId.hashCode() + ((this.setItemId.hashCode() + ((this.setLinkId.hashCode() + ((this.setAnnotationId.hashCode() + ((this.setLocale.hashCode() + Animation.m(this.scrollToParagraphPositionFlow, Animation.m(this.scrollToParagraphAidFlow, Animation.m(this.markedParagraphAidsFlow, Animation.m(this.contentDataFlow, Animation.m(this.searchSuggestionsFlow, Animation.m(this.recentItemsFlow, Animation.m(this.linkSearchFilterFlow, Animation.m(this.linksFlow, Animation.m(this.textFieldOverflowMenuItemsFlow, Animation.m(this.dialogTypeFlow, this.webViewEventChannel.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text opens with the class name and the first label, so the output reads like a
        // Kotlin data-class rendering.
        StringBuilder sb = new StringBuilder("LinkDialogInternalUiState(webViewEventChannel=");
        sb.append(this.webViewEventChannel);
        sb.append(", dialogTypeFlow=");
        sb.append(this.dialogTypeFlow);
        sb.append(", textFieldOverflowMenuItemsFlow=");
        Animation.m(sb, this.textFieldOverflowMenuItemsFlow, ", linksFlow=", this.linksFlow, ", linkSearchFilterFlow=");
        Animation.m(sb, this.linkSearchFilterFlow, ", recentItemsFlow=", this.recentItemsFlow, ", searchSuggestionsFlow=");
        Animation.m(sb, this.searchSuggestionsFlow, ", contentDataFlow=", this.contentDataFlow, ", markedParagraphAidsFlow=");
        Animation.m(sb, this.markedParagraphAidsFlow, ", scrollToParagraphAidFlow=", this.scrollToParagraphAidFlow, ", scrollToParagraphPositionFlow=");
        // Each flow and callback is rendered through its own toString, which for lambdas is
        // typically a class-based name rather than its current value.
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
        // The closing parenthesis must come after saveLink, the last declared member, to keep the
        // rendering balanced.
        sb.append(")");
        return sb.toString();
    }
}
