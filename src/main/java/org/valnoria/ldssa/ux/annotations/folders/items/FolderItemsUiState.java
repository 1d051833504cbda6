/*
 * Carries the folder items screen's state and events as one value. Six flows describe what is
 * shown, including a paged annotation list and display settings. Eleven functions report user
 * actions or, in one case, compute menu entries for an annotation. The constructor just stores the
 * references, and equals, hashCode and toString cover all seventeen fields in declaration order.
 * All arguments must be non-null, because equals and hashCode call a method on each field.
 */
package org.valnoria.ldssa.ux.annotations.folders.items;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.paging.PagingData;
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings;
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation;
import org.valnoria.ldssa.shared.model.db.userdata.link.Link;
import org.valnoria.ldssa.shared.model.db.userdata.note.Note;
import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag;
import org.valnoria.ldssa.shared.model.domain.AnnotationId;
import org.valnoria.ldssa.shared.model.domain.FolderId;
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation;
import org.valnoria.ldssa.util.ScrollPosition;
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem;
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState;
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem;

/**
 * Immutable holder of the folder items screen's state flows and callbacks. Only dialogUiStateFlow
 * is typed MutableStateFlow; the other flows are StateFlow.
 */
public final class FolderItemsUiState {
    /**
     * Any holder of this object can set the dialog value, not only observe it. Changing that value
     * leaves this holder untouched, since only the flow reference is stored.
     */
    public final MutableStateFlow<DialogUiState<?>> dialogUiStateFlow;
    /**
     * Like the other StateFlow fields, this one is read-only here and always offers a current
     * value to a new collector.
     */
    public final StateFlow<Boolean> collapsedFlow;
    public final StateFlow<String> toolbarTitleFlow;
    public final StateFlow<List<AppBarMenuItem>> appBarMenuItemsFlow;
    /**
     * Each emitted PagingData is a whole paged snapshot of AidAnnotation items, loaded page by
     * page as it is read; a new emission replaces the previous snapshot rather than adding to it.
     */
    public final StateFlow<PagingData<AidAnnotation>> allAnnotationPagingFlow;
    public final StateFlow<ContentDisplayOptionsSettings> contentDisplayOptionsSettingsFlow;
    /**
     * This is the only function here that returns something: given an Annotation, it yields the
     * OverflowMenuItem.MenuItem list, so entries can differ per annotation.
     */
    public final Function1<Annotation, List<OverflowMenuItem.MenuItem>> getOverflowMenuItems;
    public final Function1<ScrollPosition, Unit> onScrollPositionChanged;
    public final Function1<Note, Unit> onNoteClick;
    /**
     * It takes the AidAnnotation form, not the Annotation that getOverflowMenuItems receives.
     */
    public final Function1<AidAnnotation, Unit> onAnnotationClick;
    public final Function1<Link, Unit> onLinkContentClick;
    /**
     * It is keyed by AnnotationId rather than by a Link, unlike onLinkContentClick, so only the
     * annotation's id is passed.
     */
    public final Function1<AnnotationId, Unit> onLinkButtonClick;
    public final Function1<Tag, Unit> onTagChipClick;
    /**
     * This is the only two-argument callback: it gets both the AnnotationId and the Tag, so the
     * callee knows the annotation as well as the tag.
     */
    public final Function2<AnnotationId, Tag, Unit> onRemoveTagClick;
    public final Function1<AnnotationId, Unit> onAddTagClick;
    /**
     * It takes a FolderId, unlike the annotation callbacks, which take an AnnotationId.
     */
    public final Function1<FolderId, Unit> onFolderChipClick;
    public final Function0<Unit> onNewClick;

    public FolderItemsUiState(MutableStateFlow<DialogUiState<?>> dialogUiStateFlow, StateFlow<Boolean> collapsedFlow, StateFlow<String> toolbarTitleFlow, StateFlow<List<AppBarMenuItem>> appBarMenuItemsFlow, StateFlow<PagingData<AidAnnotation>> allAnnotationPagingFlow, StateFlow<ContentDisplayOptionsSettings> contentDisplayOptionsSettingsFlow, Function1<Annotation, List<OverflowMenuItem.MenuItem>> getOverflowMenuItems, Function1<ScrollPosition, Unit> onScrollPositionChanged, Function1<Note, Unit> onNoteClick, Function1<AidAnnotation, Unit> onAnnotationClick, Function1<Link, Unit> onLinkContentClick, Function1<AnnotationId, Unit> onLinkButtonClick, Function1<Tag, Unit> onTagChipClick, Function2<AnnotationId, Tag, Unit> onRemoveTagClick, Function1<AnnotationId, Unit> onAddTagClick, Function1<FolderId, Unit> onFolderChipClick, Function0<Unit> onNewClick) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.collapsedFlow = collapsedFlow;
        this.toolbarTitleFlow = toolbarTitleFlow;
        this.appBarMenuItemsFlow = appBarMenuItemsFlow;
        this.allAnnotationPagingFlow = allAnnotationPagingFlow;
        this.contentDisplayOptionsSettingsFlow = contentDisplayOptionsSettingsFlow;
        this.getOverflowMenuItems = getOverflowMenuItems;
        this.onScrollPositionChanged = onScrollPositionChanged;
        this.onNoteClick = onNoteClick;
        this.onAnnotationClick = onAnnotationClick;
        this.onLinkContentClick = onLinkContentClick;
        this.onLinkButtonClick = onLinkButtonClick;
        this.onTagChipClick = onTagChipClick;
        this.onRemoveTagClick = onRemoveTagClick;
        this.onAddTagClick = onAddTagClick;
        this.onFolderChipClick = onFolderChipClick;
        this.onNewClick = onNewClick;
    }

    /**
     * The identity check returns true at once, and null or any other type returns false because
     * instanceof is false for both.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderItemsUiState)) {
            return false;
        }
        FolderItemsUiState other = (FolderItemsUiState) obj;
        // All seventeen fields are checked with &&, so the first unequal one ends the check.
        // States holding different function objects compare unequal unless those objects' equals
        // says they match.
        return this.dialogUiStateFlow.equals(other.dialogUiStateFlow)
                && this.collapsedFlow.equals(other.collapsedFlow)
                && this.toolbarTitleFlow.equals(other.toolbarTitleFlow)
                && this.appBarMenuItemsFlow.equals(other.appBarMenuItemsFlow)
                && this.allAnnotationPagingFlow.equals(other.allAnnotationPagingFlow)
                && this.contentDisplayOptionsSettingsFlow.equals(other.contentDisplayOptionsSettingsFlow)
                && this.getOverflowMenuItems.equals(other.getOverflowMenuItems)
                && this.onScrollPositionChanged.equals(other.onScrollPositionChanged)
                && this.onNoteClick.equals(other.onNoteClick)
                && this.onAnnotationClick.equals(other.onAnnotationClick)
                && this.onLinkContentClick.equals(other.onLinkContentClick)
                && this.onLinkButtonClick.equals(other.onLinkButtonClick)
                && this.onTagChipClick.equals(other.onTagChipClick)
                && this.onRemoveTagClick.equals(other.onRemoveTagClick)
                && this.onAddTagClick.equals(other.onAddTagClick)
                && this.onFolderChipClick.equals(other.onFolderChipClick)
                && this.onNewClick.equals(other.onNewClick);
    }

    public int hashCode() {
        // The seventeen field hashes are folded with multiplier 31; equals compares the same
        // fields, so equal states give equal hashes.
        int i = this.dialogUiStateFlow.hashCode();
        // Worked step: a first hash of 10 and a second of 5 give 10 * 31 + 5 = 315; larger values
        // overflow and wrap, which hashing tolerates.
        i = i * 31 + this.collapsedFlow.hashCode();
        i = i * 31 + this.toolbarTitleFlow.hashCode();
        i = i * 31 + this.appBarMenuItemsFlow.hashCode();
        i = i * 31 + this.allAnnotationPagingFlow.hashCode();
        i = i * 31 + this.contentDisplayOptionsSettingsFlow.hashCode();
        i = i * 31 + this.getOverflowMenuItems.hashCode();
        i = i * 31 + this.onScrollPositionChanged.hashCode();
        i = i * 31 + this.onNoteClick.hashCode();
        i = i * 31 + this.onAnnotationClick.hashCode();
        i = i * 31 + this.onLinkContentClick.hashCode();
        i = i * 31 + this.onLinkButtonClick.hashCode();
        i = i * 31 + this.onTagChipClick.hashCode();
        i = i * 31 + this.onRemoveTagClick.hashCode();
        i = i * 31 + this.onAddTagClick.hashCode();
        i = i * 31 + this.onFolderChipClick.hashCode();
        // Reordering these lines changes every hash value, though equality is unaffected.
        i = i * 31 + this.onNewClick.hashCode();
        return i;
    }

    public String toString() {
        // The text is built from each field's own toString in declaration order; the flows are not
        // collected, so current values appear only if a flow's toString includes them.
        return
                "FolderItemsUiState(dialogUiStateFlow=" +
                        this.dialogUiStateFlow +
                        ", collapsedFlow=" +
                        this.collapsedFlow +
                        ", toolbarTitleFlow=" +
                        this.toolbarTitleFlow +
                        ", appBarMenuItemsFlow=" +
                        this.appBarMenuItemsFlow +
                        ", allAnnotationPagingFlow=" +
                        this.allAnnotationPagingFlow +
                        ", contentDisplayOptionsSettingsFlow=" +
                        this.contentDisplayOptionsSettingsFlow +
                        ", getOverflowMenuItems=" +
                        this.getOverflowMenuItems +
                        ", onScrollPositionChanged=" +
                        this.onScrollPositionChanged +
                        ", onNoteClick=" +
                        this.onNoteClick +
                        ", onAnnotationClick=" +
                        this.onAnnotationClick +
                        ", onLinkContentClick=" +
                        this.onLinkContentClick +
                        ", onLinkButtonClick=" +
                        this.onLinkButtonClick +
                        ", onTagChipClick=" +
                        this.onTagChipClick +
                        ", onRemoveTagClick=" +
                        this.onRemoveTagClick +
                        ", onAddTagClick=" +
                        this.onAddTagClick +
                        ", onFolderChipClick=" +
                        this.onFolderChipClick +
                        ", onNewClick=" +
                        this.onNewClick +
                        ")";
    }

}
