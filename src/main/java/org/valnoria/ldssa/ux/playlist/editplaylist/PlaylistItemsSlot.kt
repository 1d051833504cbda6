/*
 * Supplies per-row content for draggable lists as a callable that takes a dragging flag, a
 * composer and changed bits. classId picks what invoke draws, and the three untyped fields are
 * cast differently per case. Case 0 uses a PlaylistItem, its selection list and a check callback,
 * and feeds EditPlaylistItem. Case 1 uses a FolderItemsReorderUiState, an AidAnnotation and
 * ContentDisplayOptionsSettings. Any other id uses an AidAnnotation, settings and a
 * TagItemsReorderUiState. Those two cases build AidAnnotationDragHandleReorderCard with the shared
 * listDragDropState and onDragEnd. Field types that do not match the classId make invoke throw
 * ClassCastException.
 */
package org.valnoria.ldssa.ux.playlist.editplaylist

import android.content.Context
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.`ComposerImpl$invokeMovableContentLambda$1`
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.ResultKt
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.ui.compose.dialog.`LinkDialogKt$LinkSelectContent$1$1$3$1$1`
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.ux.annotations.aidannotation.AidAnnotationItemCardKt
import org.valnoria.ldssa.ux.annotations.folders.items.reorder.`FolderItemsReorderScreenKt$FolderItemsReorderList$1$1$2$1$1$1`
import org.valnoria.ldssa.ux.annotations.folders.items.reorder.FolderItemsReorderUiState
import org.valnoria.ldssa.ux.annotations.tags.items.reorder.`TagItemsReorderScreenKt$TagItemsReorderList$1$1$2$1$1$1`
import org.valnoria.ldssa.ux.annotations.tags.items.reorder.TagItemsReorderUiState

/**
 * Draggable item content. Case 0 renders a playlist item; cases 1 and 2 render the
 * folder and tag reorder cards, reusing the same slots for their own arguments.
 */
class PlaylistItemsSlot(
    @JvmField val playlistItem: Any?,
    @JvmField val selectedPlaylistItemIds: Any?,
    @JvmField val onCheckPlaylistItem: Any?,
    @JvmField val listDragDropState: ListDragDropState,
    @JvmField val onDragEnd: () -> Unit,
    @JvmField val classId: Int,
) : (Boolean, ComposerImpl, Int) -> Unit {

    /**
     * Builds only the playlist form, classId 0. Its arguments arrive in a different order from the
     * primary constructor's, and this delegation reorders them.
     */
    constructor(
        playlistItem: PlaylistItem,
        selectedPlaylistItemIds: List<*>,
        listDragDropState: ListDragDropState,
        onCheckPlaylistItem: (PlaylistItem) -> Unit,
        onDragEnd: () -> Unit,
    ) : this(playlistItem, selectedPlaylistItemIds, onCheckPlaylistItem, listDragDropState, onDragEnd, 0)

    /**
     * isDragging is read only by case 0; the reorder cards ignore it.
     */
    override fun invoke(isDragging: Boolean, composer: ComposerImpl, changed: Int) {
        when (classId) {
            0 -> {
                var dirty = changed
                val onCheck = onCheckPlaylistItem as Function1<*, *>
                val item = playlistItem as PlaylistItem
                // The caller left isDragging's slot empty, so it is set to 4 if the flag differs
                // from the last composition and to 2 otherwise.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(isDragging)) 4 else 2)
                }
                // Bit 0 together with the middle bits of the first two slots; 18 means both are
                // unchanged, so the row may be skipped.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    val id = item.id
                    val title = item.title
                    val imageAssetId = item.imageAssetId
                    // The media-type label is built with the Android Context read from
                    // LocalContext.
                    val mediaTypeText = ResultKt.toUiString(
                        item.mediaType,
                        composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context,
                        item
                    )
                    // True when this item's id is in the selection list; it becomes
                    // EditPlaylistItem's isInListSelection.
                    val contains = (selectedPlaylistItemIds as List<*>).contains(item.id)
                    // The select handler captures onCheck and the item, so it is rebuilt when
                    // either changes.
                    val changedClick = composer.changed(onCheck) or composer.changedInstance(item)
                    var onClickSelect: Any? = composer.rememberedValue()
                    if (changedClick || onClickSelect === `Composer$Companion`.Empty) {
                        onClickSelect = `LinkDialogKt$LinkSelectContent$1$1$3$1$1`(14, onCheck, item)
                        composer.updateRememberedValue(onClickSelect)
                    }
                    // isDragging is passed as isSelected, so the row's Surface is raised while it
                    // is dragged. Shifting left by 3 and masking with 0x70 moves isDragging's slot
                    // into isSelected's position, e.g. 4 becomes 32.
                    EditPlaylistItem(
                        id,
                        isDragging,
                        title,
                        mediaTypeText,
                        listDragDropState,
                        imageAssetId,
                        contains,
                        onClickSelect as () -> Unit,
                        onDragEnd,
                        composer,
                        (dirty shl 3) and 0x70
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val state = playlistItem as FolderItemsReorderUiState
                // Only bit 0 and bit 0x10 of changed decide whether the card is recomposed.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The overflow items are recomputed from the inner annotation on every
                    // execution rather than cached.
                    val overflowMenuItems = state.getOverflowMenuItems.invoke((selectedPlaylistItemIds as AidAnnotation).annotation)
                    val onAnnotationClick = state.onAnnotationClick
                    val onTagChipClick = state.onTagChipClick
                    val onFolderChipClick = state.onFolderChipClick
                    val annotation = selectedPlaylistItemIds as AidAnnotation
                    val settings = onCheckPlaylistItem as ContentDisplayOptionsSettings
                    val empty = `Composer$Companion`.Empty
                    // The four card actions are cached in consecutive slots keyed only on state.
                    // rememberedValue reads slots in call order, so these blocks must keep their
                    // order and stay unconditional.
                    val changedNote = composer.changedInstance(state)
                    var onNoteClick: Any? = composer.rememberedValue()
                    if (changedNote || onNoteClick === empty) {
                        onNoteClick = `FolderItemsReorderScreenKt$FolderItemsReorderList$1$1$2$1$1$1`(state, 0)
                        composer.updateRememberedValue(onNoteClick)
                    }
                    val changedAction6 = composer.changedInstance(state)
                    var cardAction6: Any? = composer.rememberedValue()
                    if (changedAction6 || cardAction6 === empty) {
                        cardAction6 = `FolderItemsReorderScreenKt$FolderItemsReorderList$1$1$2$1$1$1`(state, 1)
                        composer.updateRememberedValue(cardAction6)
                    }
                    val changedAction7 = composer.changedInstance(state)
                    var cardAction7: Any? = composer.rememberedValue()
                    if (changedAction7 || cardAction7 === empty) {
                        cardAction7 = `FolderItemsReorderScreenKt$FolderItemsReorderList$1$1$2$1$1$1`(state, 2)
                        composer.updateRememberedValue(cardAction7)
                    }
                    val changedAction9 = composer.changedInstance(state)
                    var cardAction9: Any? = composer.rememberedValue()
                    if (changedAction9 || cardAction9 === empty) {
                        cardAction9 = `ComposerImpl$invokeMovableContentLambda$1`(state, 3)
                        composer.updateRememberedValue(cardAction9)
                    }
                    val changedAction10 = composer.changedInstance(state)
                    var cardAction10: Any? = composer.rememberedValue()
                    if (changedAction10 || cardAction10 === empty) {
                        cardAction10 = `FolderItemsReorderScreenKt$FolderItemsReorderList$1$1$2$1$1$1`(state, 3)
                        composer.updateRememberedValue(cardAction10)
                    }
                    AidAnnotationItemCardKt.AidAnnotationDragHandleReorderCard(
                        annotation,
                        settings,
                        overflowMenuItems,
                        listDragDropState,
                        onNoteClick as Function1<Any, Unit>,
                        onAnnotationClick,
                        cardAction6 as Function1<Any, Unit>,
                        cardAction7 as Function1<Any, Unit>,
                        onTagChipClick,
                        cardAction9 as Function2<Any, Any, Unit>,
                        cardAction10 as Function1<Any, Unit>,
                        onFolderChipClick,
                        onDragEnd,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // In this case the first field holds the annotation and the third holds the state,
                // the reverse of case 1's layout.
                val annotation = playlistItem as AidAnnotation
                val state = onCheckPlaylistItem as TagItemsReorderUiState
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val settings = selectedPlaylistItemIds as ContentDisplayOptionsSettings
                    val overflowMenuItems = state.getOverflowMenuItems.invoke(annotation.annotation)
                    // The note handler is taken directly from state, whereas case 1 wraps it in a
                    // remembered lambda.
                    val onNoteClick = state.onNoteClick
                    val onAnnotationClick = state.onAnnotationClick
                    val empty = `Composer$Companion`.Empty
                    val changedAction6 = composer.changedInstance(state)
                    var cardAction6: Any? = composer.rememberedValue()
                    if (changedAction6 || cardAction6 === empty) {
                        cardAction6 = `TagItemsReorderScreenKt$TagItemsReorderList$1$1$2$1$1$1`(state, 0)
                        composer.updateRememberedValue(cardAction6)
                    }
                    // This action also captures the annotation, so it is keyed on the annotation
                    // as well as the state.
                    val changedAction7 = composer.changedInstance(state) or composer.changedInstance(annotation)
                    var cardAction7: Any? = composer.rememberedValue()
                    if (changedAction7 || cardAction7 === empty) {
                        cardAction7 = `Latch$await$2$2`(10, state, annotation)
                        composer.updateRememberedValue(cardAction7)
                    }
                    val onTagChipClick = state.onTagChipClick
                    val changedAction9 = composer.changedInstance(state)
                    var cardAction9: Any? = composer.rememberedValue()
                    if (changedAction9 || cardAction9 === empty) {
                        cardAction9 = `ComposerImpl$invokeMovableContentLambda$1`(state, 4)
                        composer.updateRememberedValue(cardAction9)
                    }
                    val changedAction10 = composer.changedInstance(state)
                    var cardAction10: Any? = composer.rememberedValue()
                    if (changedAction10 || cardAction10 === empty) {
                        cardAction10 = `TagItemsReorderScreenKt$TagItemsReorderList$1$1$2$1$1$1`(state, 1)
                        composer.updateRememberedValue(cardAction10)
                    }
                    val onFolderChipClick = state.onFolderChipClick
                    AidAnnotationItemCardKt.AidAnnotationDragHandleReorderCard(
                        annotation,
                        settings,
                        overflowMenuItems,
                        listDragDropState,
                        onNoteClick,
                        onAnnotationClick,
                        cardAction6 as Function1<Any, Unit>,
                        cardAction7 as Function1<Any, Unit>,
                        onTagChipClick,
                        cardAction9 as Function2<Any, Any, Unit>,
                        cardAction10 as Function1<Any, Unit>,
                        onFolderChipClick,
                        onDragEnd,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
