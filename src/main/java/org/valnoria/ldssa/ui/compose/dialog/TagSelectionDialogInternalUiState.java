/*
 * Holds the state and actions for a tag-selection dialog as one immutable value object. Four
 * StateFlow members supply the filter text, sort type and two tag lists, and five Kotlin function
 * objects carry user actions back out. The constructor stores references only; equals, hashCode
 * and toString read the nine members in declaration order.
 */
package org.valnoria.ldssa.ui.compose.dialog;

import androidx.compose.animation.core.Animation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem;
import org.valnoria.ldssa.shared.model.domain.TagId;
import org.valnoria.ldssa.shared.model.domain.type.TagSortType;
import org.slf4j.Logger$_CC;

/**
 * Both classes follow the same pattern of public final members, so a changed state always arrives
 * as a new instance.
 */
public final class TagSelectionDialogInternalUiState {
    public final StateFlow<String> filterTextFlow;
    public final StateFlow<TagSortType> tagSortTypeFlow;
    public final StateFlow<List<TagViewItem>> tagListFlow;
    public final StateFlow<List<TagViewItem>> tagsForAnnotationFlow;
    /**
     * setFilterText takes a String, matching the element type of filterTextFlow; onSortTypeChange
     * likewise matches tagSortTypeFlow.
     */
    public final Function1<String, Unit> setFilterText;
    public final Function1<TagSortType, Unit> onSortTypeChange;
    /**
     * onTagChipRemoveClick and onTagClick receive a TagId, while onCreateTagClick receives a whole
     * TagViewItem.
     */
    public final Function1<TagId, Unit> onTagChipRemoveClick;
    public final Function1<TagViewItem, Unit> onCreateTagClick;
    public final Function1<TagId, Unit> onTagClick;

    /**
     * Arguments are stored in the given order without null checks. A null member later makes
     * equals and hashCode throw, since both call methods on every field.
     */
    public TagSelectionDialogInternalUiState(StateFlow<String> filterTextFlow, StateFlow<TagSortType> tagSortTypeFlow, StateFlow<List<TagViewItem>> tagListFlow, StateFlow<List<TagViewItem>> tagsForAnnotationFlow, Function1<String, Unit> setFilterText, Function1<TagSortType, Unit> onSortTypeChange, Function1<TagId, Unit> onTagChipRemoveClick, Function1<TagViewItem, Unit> onCreateTagClick, Function1<TagId, Unit> onTagClick) {
        this.filterTextFlow = filterTextFlow;
        this.tagSortTypeFlow = tagSortTypeFlow;
        this.tagListFlow = tagListFlow;
        this.tagsForAnnotationFlow = tagsForAnnotationFlow;
        this.setFilterText = setFilterText;
        this.onSortTypeChange = onSortTypeChange;
        this.onTagChipRemoveClick = onTagChipRemoveClick;
        this.onCreateTagClick = onCreateTagClick;
        this.onTagClick = onTagClick;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any non-instance, including null, is unequal. Because the class is final, subclasses
        // cannot break symmetry.
        if (!(obj instanceof TagSelectionDialogInternalUiState)) {
            return false;
        }
        TagSelectionDialogInternalUiState tagSelectionDialogInternalUiState = (TagSelectionDialogInternalUiState) obj;
        // Nine pairwise comparisons run in declaration order and stop at the first difference.
        if (this.filterTextFlow.equals(tagSelectionDialogInternalUiState.filterTextFlow) && this.tagSortTypeFlow.equals(tagSelectionDialogInternalUiState.tagSortTypeFlow) && this.tagListFlow.equals(tagSelectionDialogInternalUiState.tagListFlow) && this.tagsForAnnotationFlow.equals(tagSelectionDialogInternalUiState.tagsForAnnotationFlow) && this.setFilterText.equals(tagSelectionDialogInternalUiState.setFilterText) && this.onSortTypeChange.equals(tagSelectionDialogInternalUiState.onSortTypeChange) && this.onTagChipRemoveClick.equals(tagSelectionDialogInternalUiState.onTagChipRemoveClick) && this.onCreateTagClick.equals(tagSelectionDialogInternalUiState.onCreateTagClick) && this.onTagClick.equals(tagSelectionDialogInternalUiState.onTagClick)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The innermost term is filterTextFlow.hashCode() * 31. Each outer step then adds a field
        // hash to the inner value times 31, ending with onTagClick added unmultiplied. For
        // example, an inner value of 10 and a setFilterText hash of 7 give 7 + 10 * 31 = 317
        // before the next step.
        return this.onTagClick.hashCode() + ((this.onCreateTagClick.hashCode() + ((this.onTagChipRemoveClick.hashCode() + ((this.onSortTypeChange.hashCode() + ((this.setFilterText.hashCode() + Animation.m(this.tagsForAnnotationFlow, Animation.m(this.tagListFlow, Animation.m(this.tagSortTypeFlow, this.filterTextFlow.hashCode() * 31, 31), 31), 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = Logger$_CC.m("TagSelectionDialogInternalUiState(filterTextFlow=", this.filterTextFlow, ", tagSortTypeFlow=", this.tagSortTypeFlow, ", tagListFlow=");
        Animation.m(sb, this.tagListFlow, ", tagsForAnnotationFlow=", this.tagsForAnnotationFlow, ", setFilterText=");
        // From here on, each callback is appended after its label through its own toString.
        sb.append(this.setFilterText);
        sb.append(", onSortTypeChange=");
        sb.append(this.onSortTypeChange);
        sb.append(", onTagChipRemoveClick=");
        sb.append(this.onTagChipRemoveClick);
        sb.append(", onCreateTagClick=");
        sb.append(this.onCreateTagClick);
        sb.append(", onTagClick=");
        sb.append(this.onTagClick);
        // The closing parenthesis ends the rendering after onTagClick, the last declared member.
        sb.append(")");
        return sb.toString();
    }
}
