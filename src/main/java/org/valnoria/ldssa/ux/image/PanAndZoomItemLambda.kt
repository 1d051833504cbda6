/*
 * Handles four-argument callbacks chosen by classId. Case 0 is the transform-gesture callback that
 * updates the viewer's scale and offset. Case 1 composes one AI search history row, and the last
 * case composes one annotation card, both from paged items. The three captures are cast per case.
 * In case 0 they hold scale, offset and size states; in the other cases they hold paged items, UI
 * state, and a context or settings state. Row cases read the item at the given index and compose
 * nothing while it is absent.
 */
package org.valnoria.ldssa.ux.image

import android.content.Context
import androidx.compose.foundation.ImageKt
import androidx.compose.material3.ListItemKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.`ComposerImpl$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.paging.compose.LazyPagingItems
import io.ktor.http.URLUtilsKt
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.aisearchassistant.AiSearchHistoryListItem
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.ui.web.`ContentWebView$$ExternalSyntheticLambda30`
import org.valnoria.ldssa.ux.aisearchassistant.history.`AiSearchAssistantHistoryScreenKt$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.aisearchassistant.history.AiSearchAssistantHistoryUiState
import org.valnoria.ldssa.ux.annotations.aidannotation.AidAnnotationItemCardKt
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsUiState
import org.valnoria.ldssa.ux.catalog.`CatalogFragment$$ExternalSyntheticLambda0`

/**
 * Case 0 handles a zoom gesture; cases 1 and 2 render paged list items
 * (search history and annotations).
 */
class PanAndZoomItemLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val classId: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        when (classId) {
            0 -> {
                val scaleState = firstCapture as ParcelableSnapshotMutableFloatState
                val offsetState = secondCapture as MutableState<Any?>
                val sizeState = thirdCapture as State<*>
                // The centroid (first argument) and the rotation (fourth argument) are ignored;
                // only pan and zoom are used.
                first as Offset
                val pan = second as Offset
                val zoom = third as Float
                fourth as Float
                // Multiplies the current scale by the gesture zoom and clamps the result. For
                // example, 2.0 × 1.5 gives 3.0, 3.0 × 1.5 gives 4.5 clamped to 4.0, and 0.8 × 0.9
                // gives 0.72 raised to 0.75.
                scaleState.floatValue = (scaleState.floatValue * zoom).coerceIn(0.75f, 4.0f)
                // pan scaled by the zoom, kept within the drag bounds of the current size
                val movedOffset = (offsetState.value as Offset) + pan * scaleState.floatValue
                // Scale is written before the offset, so the pan and the bounds both use the new
                // scale. For example, a pan of (10, 0) at scale 3.0 moves the offset by (30, 0)
                // before it is bounded.
                val sizePackedValue = (sizeState.value as IntSize).packedValue
                val boundedOffset = URLUtilsKt.`_access$coerceIn_3MmeM6k`(movedOffset.packedValue,
                    URLUtilsKt.`_access$computeDragBounds_viCIZxY`(scaleState.floatValue, sizePackedValue))
                // The bounded packed value becomes the new offset, which the layer block reads as
                // its translation.
                offsetState.value = Offset(boundedOffset)
            }
            1 -> {
                val items = firstCapture as LazyPagingItems<*>
                val uiState = secondCapture as AiSearchAssistantHistoryUiState
                val context = thirdCapture as Context
                val index = second as Int
                val composer = third as ComposerImpl
                var flags = fourth as Int
                // If the caller left the index bits unset, this records whether the index changed:
                // 32 when it did, 16 when it matches the last composition.
                if ((flags and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                // Skips only when flags masked with 0x91 equal 144. Flags 16 alone run the body,
                // while flags 144 skip it and keep the earlier row.
                if (composer.shouldExecute((flags and 0x91) != 144, flags and 1)) {
                    // A null from LazyPagingItems.get means the item is not loaded yet. An empty
                    // group with its own key then stands in for the row.
                    val item = items.get(index) as AiSearchHistoryListItem?
                    if (item != null) {
                        composer.startReplaceGroup(-317993791)
                        // The click lambda is rebuilt when uiState or item is a different
                        // instance, so a new row or a new state gets a new lambda.
                        val invalid = composer.changedInstance(uiState) or composer.changedInstance(item)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = `AiSearchAssistantHistoryScreenKt$$ExternalSyntheticLambda0`(uiState, item, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        val modifier = ImageKt.`clickable_oSLSa3U$default`(Modifier, false, null, null,
                            onClick as Function0<*>, 15)
                        // In Material3 ListItem order the slots are headline, modifier, overline,
                        // supporting, leading and trailing. The row therefore gets a headline from
                        // the item, supporting content from the context and item, and trailing
                        // content from uiState and item, with overline and leading left empty.
                        ListItemKt.ListItem_HXNGIdc(
                            Expect_jvmKt.rememberComposableLambda(-1470923472,
                                `ContentWebView$$ExternalSyntheticLambda30`(item, 24), composer),
                            modifier,
                            null,
                            Expect_jvmKt.rememberComposableLambda(-2063697907,
                                `CatalogFragment$$ExternalSyntheticLambda0`(context, item, 5), composer),
                            null,
                            Expect_jvmKt.rememberComposableLambda(404430667,
                                `CatalogFragment$$ExternalSyntheticLambda0`(uiState, item, 6), composer),
                            null, 0.0f, 0.0f, composer, 199686, 468
                        )
                    } else {
                        composer.startReplaceGroup(-321748263)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val items = firstCapture as LazyPagingItems<*>
                val settingsState = secondCapture as State<*>
                val uiState = thirdCapture as AllAnnotationsUiState
                val index = second as Int
                val composer = third as ComposerImpl
                var flags = fourth as Int
                if ((flags and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((flags and 0x91) != 144, flags and 1)) {
                    // A null annotation emits an empty group, and a null settings value emits an
                    // empty nested group, so no card shows until both exist.
                    val aidAnnotation = items.get(index) as AidAnnotation?
                    if (aidAnnotation == null) {
                        composer.startReplaceGroup(586692302)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(586692303)
                        val settings = settingsState.value as ContentDisplayOptionsSettings?
                        if (settings == null) {
                            composer.startReplaceGroup(1348718728)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1348718729)
                            val annotation = aidAnnotation.annotation
                            val note = annotation.note
                            // A note with no title or content gives empty strings, and an
                            // annotation with no note gives both as empty.
                            val title = note?.title ?: ""
                            val content = note?.content ?: ""
                            val getOverflowMenuItems = uiState.getOverflowMenuItems
                            // The menu action is rebuilt when uiState becomes a different
                            // instance, or when title or content changes value.
                            val invalid = composer.changedInstance(uiState) or composer.changed(title) or
                                composer.changed(content)
                            var menuAction = composer.rememberedValue()
                            if (invalid || menuAction === Composer.Empty) {
                                menuAction = `ComposerImpl$$ExternalSyntheticLambda0`(uiState, title, content, 21)
                                composer.updateRememberedValue(menuAction)
                            }
                            // getOverflowMenuItems is invoked on every run of this body with the
                            // annotation and the remembered action. Its list feeds the card
                            // together with the uiState click handlers.
                            AidAnnotationItemCardKt.AidAnnotationItemCard(null, true, 0, false, aidAnnotation, settings,
                                getOverflowMenuItems.invoke(annotation, menuAction as Function0<*>) as List<*>,
                                uiState.onNoteClick, uiState.onAnnotationClick, uiState.onLinkContentClick,
                                uiState.onLinkButtonClick, uiState.onTagChipClick, uiState.onRemoveTagClick,
                                uiState.onAddTagClick, uiState.onFolderChipClick, composer, 48, 0, 13)
                            // Closes the settings group; the end below closes the annotation
                            // group, and this nesting must stay balanced.
                            composer.end(false)
                        }
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
