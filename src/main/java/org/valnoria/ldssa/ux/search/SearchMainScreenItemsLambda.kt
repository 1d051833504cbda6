/*
 * Renders one row of a paged lazy list for one of three screens, chosen once by the index given at
 * construction: mixed search results, folder items or tag items. Each invoke reads the item at the
 * row position and casts the loosely typed constructor values back to the types its branch needs.
 * It then emits a card inside that branch's own replace group. Click handlers are kept in the
 * composer's remembered slots and rebuilt only when the ui state or, for search rows, the item
 * instance changes. When the composer allows skipping, the row jumps to its group end instead of
 * recomposing.
 */
package org.valnoria.ldssa.ux.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.ux.annotations.aidannotation.AidAnnotationItemCard
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsScreenLambda
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsUiState
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsUiState
import org.valnoria.ldssa.shared.model.db.search.searchpreviewnote.NoteSearchResult

/**
 * Item content for lazy lists.
 *
 * [index] selects the list:
 * - 0: search results ([uiStateOrSettings] is a [SearchResultsUiState], [selectionState] holds the selected
 *   subitem ids and [selectedNoteIdsStateOrUiState] holds the selected note ids)
 * - 1: folder items ([uiStateOrSettings] is the display settings, [selectionState] holds the selection mode and
 *   [selectedNoteIdsStateOrUiState] is a [FolderItemsUiState])
 * - otherwise: tag items (as for 1, but with a [TagItemsUiState])
 */
class SearchMainScreenItemsLambda private constructor(
    val index: Int,
    val items: LazyPagingItems<*>,
    val uiStateOrSettings: Any,
    val selectionState: State<*>,
    val selectedNoteIdsStateOrUiState: Any,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Used for folder and tag lists. It reorders its arguments so settings land in
     * uiStateOrSettings and uiState in selectedNoteIdsStateOrUiState. The caller's index picks the
     * branch, so it must not be 0, or the search branch would cast display settings to
     * SearchResultsUiState and throw.
     */
    constructor(
        items: LazyPagingItems<*>,
        settings: ContentDisplayOptionsSettings,
        uiState: Any,
        selectionState: State<*>,
        index: Int,
    ) : this(index, items, settings, selectionState, uiState)

    /**
     * Fixes the branch at 0 and stores the two selection states in the slots that branch casts
     * back.
     */
    constructor(
        items: LazyPagingItems<SearchViewModel.SearchResultUiModel?>,
        uiState: SearchResultsUiState,
        selectedContentIdsState: State<List<SubitemId>>,
        selectedNoteIdsState: State<List<AnnotationId>>,
    ) : this(0, items, uiState, selectedContentIdsState, selectedNoteIdsState)

    /**
     * Called by the lazy list for each row with the row position as index. The changed value
     * carries the caller's change bits, which each branch widens with a bit for the position
     * before deciding whether to skip.
     */
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // this.index selects the branch; the plain index below is the row position parameter,
        // which shadows it.
        when (this.index) {
            0 -> {
                val uiState = uiStateOrSettings as SearchResultsUiState
                // Unchecked because State's type argument is erased, so only the State type itself
                // is verified at runtime.
                @Suppress("UNCHECKED_CAST")
                val selectedContentIdsState = selectionState as State<List<SubitemId>>
                @Suppress("UNCHECKED_CAST")
                val selectedNoteIdsState = selectedNoteIdsStateOrUiState as State<List<AnnotationId>>
                var dirty = changed
                // Bits 0x30 describe the row position. When the caller left them clear, the
                // composer is asked directly: 0x20 marks the position as changed and 0x10 as
                // unchanged.
                if (dirty and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }
                // Skipping is possible only when dirty has 0x80 and 0x10 set and 0x01 clear. For
                // example, changed 0x80 with an unchanged position gives 0x90, which may skip,
                // while changed 0 gives 0x10, so the row recomposes.
                if (composer.shouldExecute(dirty and 0x91 != 0x90, dirty and 1)) {
                    // Paging items return null for a placeholder that is not loaded yet; that
                    // falls through to the empty group at the end.
                    val result = items[index]
                    if (result is SearchViewModel.SearchResultUiModel.Content) {
                        // Each result kind opens a replace group with its own key, so a row that
                        // switches kinds replaces its slots instead of reusing another card's.
                        composer.startReplaceGroup(-296148674)
                        // Reading the selection state's value during composition makes this row
                        // recompose when the selected subitem ids change.
                        val selected = result.contentResult.subitemId in selectedContentIdsState.value
                        val changedInstance = composer.changedInstance(uiState)
                        // Both changedInstance calls run on every pass, because or does not
                        // short-circuit, so the slot positions the composer checks stay the same
                        // each time.
                        val invalid = composer.changedInstance(result) or changedInstance
                        var onClick = composer.rememberedValue()
                        // A handler is built on first composition, when the slot is still
                        // Composer.Empty, or when the ui state or result instance changed.
                        // Otherwise the remembered instance is passed on unchanged.
                        if (invalid || onClick === Composer.Empty) {
                            onClick = SearchMainScreenClickLambda(0, uiState, result)
                            composer.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        SearchResultListItem(
                            searchResult = result.contentResult,
                            selected = selected,
                            onClick = onClick as () -> Unit,
                            `$composer` = composer,
                            `$changed` = 0,
                            `$default` = 0,
                        )
                        composer.endReplaceGroup()
                    } else if (result is SearchViewModel.SearchResultUiModel.Note) {
                        composer.startReplaceGroup(-295648241)
                        // Note rows check annotation ids against the second selection list, not
                        // the subitem ids used for content rows.
                        val selected = result.noteResult.annotationId in selectedNoteIdsState.value
                        val changedInstance = composer.changedInstance(uiState)
                        val invalid = composer.changedInstance(result) or changedInstance
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            // Same handler type as for content rows, but built with a different
                            // first argument.
                            onClick = SearchMainScreenClickLambda(19, uiState, result)
                            composer.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        NoteSearchResult(
                            result = result.noteResult,
                            selected = selected,
                            onClick = onClick as () -> Unit,
                            `$composer` = composer,
                            `$changed` = 0,
                        )
                        composer.endReplaceGroup()
                    } else if (result is SearchViewModel.SearchResultUiModel.SpellCheck) {
                        composer.startReplaceGroup(-295131440)
                        val spellCheckResult = result.spellCheckResult
                        val changedInstance = composer.changedInstance(uiState)
                        var onSpellCheckClick = composer.rememberedValue()
                        // This handler depends only on the ui state, so unlike the other two kinds
                        // it is not rebuilt when the row's result instance changes.
                        if (changedInstance || onSpellCheckClick === Composer.Empty) {
                            onSpellCheckClick = SearchViewModelSpellCheckLambda(uiState, 12)
                            composer.updateRememberedValue(onSpellCheckClick)
                        }
                        SpellCheckListItem(
                            result = spellCheckResult,
                            onSpellCheckClick = onSpellCheckClick as SearchViewModelSpellCheckLambda,
                            `$composer` = composer,
                            `$changed` = 0,
                        )
                        composer.endReplaceGroup()
                    } else {
                        // Unknown kinds and unloaded placeholders still open and close an empty
                        // group, which keeps the group structure balanced across kinds.
                        composer.startReplaceGroup(-294793013)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val settings = uiStateOrSettings as ContentDisplayOptionsSettings
                // In this branch the last constructor slot holds the folder screen's ui state, not
                // a selection list.
                val uiState = selectedNoteIdsStateOrUiState as FolderItemsUiState
                var dirty = changed
                if (dirty and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }
                if (composer.shouldExecute(dirty and 0x91 != 0x90, dirty and 1)) {
                    // A null placeholder renders an empty group. A non-null item of any type other
                    // than AidAnnotation throws here.
                    val annotation = items[index] as AidAnnotation?
                    if (annotation == null) {
                        composer.startReplaceGroup(1764439276)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1764439277)
                        // Here selectionState holds a Boolean selection mode, unlike the id lists
                        // of branch 0; any other value type throws.
                        val selectionMode = selectionState.value as Boolean
                        // Overflow menu entries are computed from the wrapped annotation on every
                        // recomposition of the row, not remembered.
                        val overflowMenuItems = uiState.getOverflowMenuItems(annotation.annotation)
                        val onNoteClick = uiState.onNoteClick
                        val onAnnotationClick = uiState.onAnnotationClick
                        // Each of the two link handlers is a FolderItemsScreenLambda over uiState,
                        // built with 0 and 1 respectively. Each takes its own remembered slot,
                        // guarded by its own changedInstance check, so both slots are read in the
                        // same order every pass.
                        val changedInstance = composer.changedInstance(uiState)
                        var onLinkContentClick = composer.rememberedValue()
                        if (changedInstance || onLinkContentClick === Composer.Empty) {
                            onLinkContentClick = FolderItemsScreenLambda(uiState, 0)
                            composer.updateRememberedValue(onLinkContentClick)
                        }
                        val linkContentClick = onLinkContentClick as FolderItemsScreenLambda
                        val changedInstance1 = composer.changedInstance(uiState)
                        var onLinkButtonClick = composer.rememberedValue()
                        if (changedInstance1 || onLinkButtonClick === Composer.Empty) {
                            onLinkButtonClick = FolderItemsScreenLambda(uiState, 1)
                            composer.updateRememberedValue(onLinkButtonClick)
                        }
                        // Default mask 13 leaves the modifier and the two following parameters at their defaults
                        AidAnnotationItemCard(
                            null,
                            selectionMode,
                            0,
                            false,
                            annotation,
                            settings,
                            overflowMenuItems,
                            onNoteClick,
                            onAnnotationClick,
                            linkContentClick,
                            onLinkButtonClick as FolderItemsScreenLambda,
                            uiState.onTagChipClick,
                            uiState.onRemoveTagClick,
                            uiState.onAddTagClick,
                            uiState.onFolderChipClick,
                            composer,
                            0,
                            0,
                            13,
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The tag branch uses the same slot layout as the folder branch, with
                // TagItemsUiState as the last value.
                val settings = uiStateOrSettings as ContentDisplayOptionsSettings
                val uiState = selectedNoteIdsStateOrUiState as TagItemsUiState
                var dirty = changed
                if (dirty and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }
                if (composer.shouldExecute(dirty and 0x91 != 0x90, dirty and 1)) {
                    val annotation = items[index] as AidAnnotation?
                    if (annotation == null) {
                        composer.startReplaceGroup(-390808160)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-390808159)
                        // Every callback comes straight from TagItemsUiState, so this branch
                        // remembers nothing and its group holds only the card.
                        AidAnnotationItemCard(
                            null,
                            selectionState.value as Boolean,
                            0,
                            false,
                            annotation,
                            settings,
                            uiState.getOverflowMenuItems(annotation.annotation),
                            uiState.onNoteClick,
                            uiState.onAnnotationClick,
                            uiState.onLinkContentClick,
                            uiState.onLinkButtonClick,
                            uiState.onTagChipClick,
                            uiState.onRemoveTagClick,
                            uiState.onAddTagClick,
                            uiState.onFolderChipClick,
                            composer,
                            0,
                            0,
                            13,
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    // With nothing relevant changed, the composer keeps the row's previous output.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
