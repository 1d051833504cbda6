/*
 * Renders one of several composable bodies, chosen by classId, as a single four-argument callable:
 * a navigation back-stack entry's content (0), link-dialog search suggestion rows (1), draggable
 * annotation rows (2 and 3), custom collection directory grid and list items (4 and 5), draggable
 * playlist rows (6), and playback speed rows (any other value). The five constructor fields hold
 * values captured for the branch in use, and their types differ by branch, so each branch casts
 * them on use. Lazy-item branches get the item scope, index, composer and change flags. They work
 * out dirty bits and ask the composer whether to run. When it should run, they read the item at
 * the index from the list in transitionState, build remembered click callbacks and call a row
 * composable inside a replace group. Every startReplaceGroup must be matched by
 * composer.end(false), and changed() and rememberedValue() calls must run in the same order on
 * every composition.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.`ColumnScope$_CC`
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.material.`ButtonKt$Button$2`
import androidx.compose.material3.ListItemKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import coil.util._Collections

import com.google.firebase.firestore.index.IndexByteEncoder

import io.ktor.util.TextKt

import kotlin.ResultKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.uuid.UuidKt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogInternalUiState
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogKt
import org.valnoria.ldssa.ui.compose.dialog.`LinkDialogKt$LinkSelectContent$1$1$3$1$1`
import org.valnoria.ldssa.ui.compose.dialog.`LinkDialogKt$LinkSelectContent$1$1$4$1`
import org.valnoria.ldssa.ui.compose.dialog.`LinkDialogKt$LinkSelectContent$1$1$4$6`
import org.valnoria.ldssa.ui.compose.dialog.`LinkDialogKt$LinkSelectContent$1$1$4$7$1`
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogSearchSuggestionsUiModel
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogSearchSuggestionsUiModel.ContentItem
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogSearchSuggestionsUiModel.Goto
import org.valnoria.ldssa.ui.compose.draggable.GridDragDropState
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.ux.annotations.folders.items.reorder.FolderItemsReorderUiState
import org.valnoria.ldssa.ux.annotations.tags.items.reorder.TagItemsReorderUiState
import org.valnoria.ldssa.ux.catalog.directory.`CatalogDirectoryGridKt$CatalogDirectoryGrid$1$1$3$2$1`
import org.valnoria.ldssa.ux.customcollection.`CustomCollectionsCatalogDirectoryGridKt$CustomCollectionsCatalogDirectoryGrid$1$1$2$1$1`
import org.valnoria.ldssa.ux.playlist.editplaylist.`EditPlaylistScreenKt$PlaylistItems$1$1$2$1`
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.media.ux.mediaplayer.`PlayerFullBottomSheetKt$PlaybackSpeedBottomSheetContent$1$1$1$1$1`
import org.valnoria.media.ux.mediaplayer.PlayerFullKt

import unnamed.StudyPlanCalloutKt

/**
 * Shared composable item lambda; [classId] selects which of the merged bodies runs.
 */
class `NavHostKt$NavHost$32`(
    @JvmField val transitionState: Any?,
    @JvmField val backStackEntry: Any?,
    @JvmField val saveableStateHolder: Any?,
    @JvmField val inPredictiveBackDelegate: Any?,
    @JvmField val visibleEntriesDelegate: Any?,
    @JvmField val classId: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * The four arguments are untyped and each branch casts them itself, so pairing a classId with
     * fields of other types fails with a ClassCastException at the first cast. Nothing is
     * returned; all output goes through the composer that arrives as p3.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Values 0 through 6 each have their own branch; every other value, negative ones
        // included, falls through to the playback-speed body at the end.
        when (classId) {
            0 -> {
                // Branch 0 uses only the first three arguments and ignores p4.
                val scope = p1 as AnimatedContentScopeImpl
                val entry = p2 as NavBackStackEntry?
                val composer = p3 as ComposerImpl
                // True when the seekable transition's current state equals, by equals(), the entry
                // captured in backStackEntry.
                val onBack =
                    (transitionState as SeekableTransitionState<*>).currentState == (backStackEntry as NavBackStackEntry?)

                // The predictive-back state must hold a non-null Boolean, or the cast fails. exit
                // is true only when predictive back is off and the transition does not rest on the
                // captured entry.
                val exit =
                    !((inPredictiveBackDelegate as MutableState<*>).value as Boolean) && !onBack
                // Outside predictive back, only show the entry if it is still visible
                val current =
                    if (exit) {
                        (visibleEntriesDelegate as State<List<NavBackStackEntry>>).value.lastOrNull { visible ->
                            entry == visible
                        }
                    } else {
                        // During predictive back, or while the transition rests on the captured
                        // entry, the argument entry is drawn even if it has left the visible list.
                        entry
                    }

                // Example: predictive back is off, the transition rests on another entry, and p2's
                // entry is not in the visible list, so lastOrNull yields null and nothing is
                // drawn. A null p2 also ends here on either path.
                if (current == null) {
                    // An empty group is still opened, so both paths leave exactly one group for
                    // the closing end(false) and the slot layout stays the same shape.
                    composer.startReplaceGroup(105930796)
                } else {
                    composer.startReplaceGroup(-1520603531)
                    // The content lambda captures the found entry and the animated scope. It is
                    // remembered under a fixed key, so the same wrapper is kept across
                    // recompositions. The owners provider also receives the saveable state holder.
                    _Collections.LocalOwnersProvider(
                        current,
                        saveableStateHolder as SaveableStateHolder,
                        Expect_jvmKt.rememberComposableLambda(
                            -1263531443,
                            `NavHostKt$NavHost$32$1`(0, current, scope),
                            composer
                        ),
                        composer,
                        384
                    )
                }
                // Closes whichever of the two groups was opened above.
                composer.end(false)
            }
            // Branch 1 renders a link-dialog suggestion row. transitionState holds the model list,
            // backStackEntry the dialog state, saveableStateHolder a coroutine scope,
            // inPredictiveBackDelegate the lazy list state, and visibleEntriesDelegate an
            // annotation id.
            1 -> {
                val lazyItemScope = p1 as LazyItemScopeImpl
                // The index arrives boxed as a Number and is unboxed here.
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerImpl
                // changed carries the caller's flags saying what it already knows about the scope
                // and index arguments.
                val changed = (p4 as Number).toInt()
                val lazyListState = inPredictiveBackDelegate as LazyListState
                val coroutineScope = saveableStateHolder as CoroutineScope
                val dialogUiState = backStackEntry as LinkDialogInternalUiState
                // dirty starts from the caller's flags and gains bits for any argument whose state
                // the caller left open.
                var dirty = changed
                // When the bits under mask 6 are zero, the caller has not said whether the scope
                // changed. composer.changed then compares the scope with the value in its slot and
                // records 4 for changed or 2 for unchanged.
                if (changed and 6 == 0) {
                    dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
                }
                // The index is handled the same way in the bits under 0x30: 32 means changed and
                // 16 means unchanged.
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The body runs unless dirty masked with 0x93 is exactly 146. Example: scope
                // unchanged (2), index unchanged (16), bit 128 set and low bit clear gives 146, so
                // the row is skipped. A changed index sets 32 instead of 16, the masked value
                // becomes 130, and the body runs. The low bit of dirty is passed on separately as
                // the second argument.
                if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
                    // The index must lie within the list, or the read throws. The element found
                    // there must be a LinkDialogSearchSuggestionsUiModel.
                    val uiModel = (transitionState as List<*>)[index] as LinkDialogSearchSuggestionsUiModel
                    composer.startReplaceGroup(-2038540021)
                    // Composer.Empty is what rememberedValue returns for a slot with nothing
                    // stored yet, as on first composition.
                    val empty = Composer.Empty
                    // Only the Goto and ContentItem subtypes are handled; any other model ends in
                    // the throwable returned by the else arm.
                    when (uiModel) {
                        is Goto -> {
                            composer.startReplaceGroup(-2038489182)
                            // The headline is built from the model with selector 0. Selectors 1
                            // and 2 below build the subtitle and the secondary content from the
                            // same class.
                            val headlineContent = Expect_jvmKt.rememberComposableLambda(
                                755026980,
                                `LinkDialogKt$LinkSelectContent$1$1$4$1`(uiModel, 0),
                                composer
                            )
                            // changedInstance compares the dialog state by instance rather than by
                            // equals.
                            val stateChanged = composer.changedInstance(dialogUiState)
                            // The `or` operator, not `||`, makes both checks run every time, so
                            // the composer reads its slots in the same sequence on each
                            // recomposition.
                            val invalid = composer.changed(uiModel) or stateChanged
                            var onClick = composer.rememberedValue()
                            // The click lambda is rebuilt only when the model or the dialog state
                            // changed, or when nothing is stored yet. Otherwise the cached lambda
                            // is reused, and the clickable modifier sees the same instance.
                            if (invalid || onClick === empty) {
                                onClick = `LinkDialogKt$LinkSelectContent$1$1$3$1$1`(3, dialogUiState, uiModel)
                                composer.updateRememberedValue(onClick)
                            }
                            // The whole row becomes clickable and calls the remembered onClick.
                            val modifier = ImageKt.`clickable_oSLSa3U$default`(
                                Modifier,
                                false,
                                null,
                                null,
                                onClick as Function0<Unit>,
                                15
                            )
                            val gotoSearchSuggestion: GotoSearchSuggestion = uiModel.gotoSearchSuggestion
                            // A subtitle is built only for a non-empty subtitle string. An empty
                            // string leaves it null, so the list item gets no subtitle content.
                            val subtitleContent: ComposableLambdaImpl?
                            if (gotoSearchSuggestion.subtitle.length > 0) {
                                composer.startReplaceGroup(-2038186095)
                                subtitleContent = Expect_jvmKt.rememberComposableLambda(
                                    1715689410,
                                    `LinkDialogKt$LinkSelectContent$1$1$4$1`(uiModel, 1),
                                    composer
                                )
                                composer.end(false)
                            } else {
                                // The empty group gives this path the same group structure as the
                                // one that builds a subtitle.
                                composer.startReplaceGroup(-2038054129)
                                composer.end(false)
                                subtitleContent = null
                            }
                            // Unlike the subtitle and trailing content, the secondary content is
                            // built for every Goto row.
                            val secondaryContent = Expect_jvmKt.rememberComposableLambda(
                                -1747477976,
                                `LinkDialogKt$LinkSelectContent$1$1$4$1`(uiModel, 2),
                                composer
                            )
                            // Stays null unless the suggestion's type is directly linkable.
                            var trailingContent: ComposableLambdaImpl? = null
                            if (gotoSearchSuggestion.type.isDirectLinkable) {
                                composer.startReplaceGroup(-2037820915)
                                // The trailing content captures the dialog state, the annotation
                                // id held in visibleEntriesDelegate and the model, and uses
                                // selector 3.
                                trailingContent = Expect_jvmKt.rememberComposableLambda(
                                    -1683046716,
                                    `ButtonKt$Button$2`(dialogUiState, visibleEntriesDelegate as AnnotationId, uiModel, 3),
                                    composer
                                )
                                composer.end(false)
                            } else {
                                // This empty group mirrors the trailing-content group so both
                                // paths open and close one group.
                                composer.startReplaceGroup(-2037346833)
                                composer.end(false)
                            }
                            // The list item receives, in order, the headline, the clickable
                            // modifier, the subtitle, the secondary and the trailing content. The
                            // null and zero arguments are passed unchanged.
                            ListItemKt.ListItem_HXNGIdc(
                                headlineContent,
                                modifier,
                                null,
                                subtitleContent,
                                secondaryContent,
                                trailingContent,
                                null,
                                0.0f,
                                0.0f,
                                composer,
                                24582,
                                452
                            )
                            // Closes the Goto group opened before the headline was built.
                            composer.end(false)
                        }
                        is ContentItem -> {
                            // ContentItem rows depend on more captured state than Goto rows: the
                            // coroutine scope and the lazy list state as well as the dialog state.
                            composer.startReplaceGroup(-2037213315)
                            val headlineContent = Expect_jvmKt.rememberComposableLambda(
                                2106089741,
                                `LinkDialogKt$LinkSelectContent$1$1$4$6`(uiModel, 0),
                                composer
                            )
                            // Every dependency check runs through the non-short-circuit `or`
                            // operator, so each slot is visited on every pass.
                            val dependenciesChanged = composer.changedInstance(coroutineScope) or
                                composer.changed(lazyListState) or
                                composer.changedInstance(dialogUiState)
                            // The model's own change check is combined with the three dependency
                            // checks. A change to any of the four rebuilds the click handler.
                            val invalid = composer.changed(uiModel) or dependenciesChanged
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === empty) {
                                // The rebuilt handler captures the current scope, dialog state,
                                // model and list state, so it never holds stale references after a
                                // rebuild.
                                onClick = `LinkDialogKt$LinkSelectContent$1$1$4$7$1`(
                                    coroutineScope,
                                    dialogUiState,
                                    uiModel,
                                    lazyListState
                                )
                                composer.updateRememberedValue(onClick)
                            }
                            // ContentItem rows have no trailing content. The fixed lambda
                            // `LinkDialogKt._lambda$_1914454511` fills the secondary slot on every
                            // row, while the headline and subtitle come from the model.
                            ListItemKt.ListItem_HXNGIdc(
                                headlineContent,
                                ImageKt.`clickable_oSLSa3U$default`(
                                    Modifier,
                                    false,
                                    null,
                                    null,
                                    onClick as Function0<Unit>,
                                    15
                                ),
                                null,
                                Expect_jvmKt.rememberComposableLambda(
                                    1238165200,
                                    `LinkDialogKt$LinkSelectContent$1$1$4$6`(uiModel, 1),
                                    composer
                                ),
                                LinkDialogKt.`_lambda$_1914454511`,
                                null,
                                null,
                                0.0f,
                                0.0f,
                                composer,
                                27654,
                                484
                            )
                            // Closes the ContentItem group.
                            composer.end(false)
                        }
                        else -> throw `ColumnScope$_CC`.m(-481401352, composer, false)
                    }
                    // Closes the outer group that wraps the type dispatch.
                    composer.end(false)
                } else {
                    // When the inputs are unchanged, the previous output for this row is kept and
                    // its whole group is skipped.
                    composer.skipToGroupEnd()
                }
            }
            // Branch 2 renders a draggable annotation row. transitionState holds a
            // SnapshotStateList of AidAnnotation, backStackEntry a ListDragDropState,
            // saveableStateHolder a FolderItemsReorderUiState, inPredictiveBackDelegate display
            // settings, and visibleEntriesDelegate a no-argument callback.
            2 -> {
                val lazyItemScope = p1 as LazyItemScopeImpl
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerImpl
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if (changed and 6 == 0) {
                    dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Uses the same skip rule as branch 1: the row is skipped only when the masked
                // dirty bits equal 146.
                if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
                    // Indexing a SnapshotStateList during composition records a read, so a change
                    // to the list schedules recomposition of this row.
                    val anno = (transitionState as SnapshotStateList<*>)[index] as AidAnnotation
                    composer.startReplaceGroup(-554791347)
                    val state = backStackEntry as ListDragDropState
                    // The draggable wrapper receives the shared drag state and this row's index.
                    // The flags forward the index's change bits (dirty and 0x70), combined with
                    // the constant 0xC00.
                    TextKt.DraggableListItem(
                        state,
                        index,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1402011377,
                            `EditPlaylistScreenKt$PlaylistItems$1$1$2$1`(
                                saveableStateHolder as FolderItemsReorderUiState,
                                anno,
                                inPredictiveBackDelegate as ContentDisplayOptionsSettings,
                                state,
                                visibleEntriesDelegate as Function0<Unit>,
                                1
                            ),
                            composer
                        ),
                        composer,
                        dirty and 0x70 or 0xC00
                    )
                    // Closes the row group; the drag wrapper's content is built inside it.
                    composer.end(false)
                } else {
                    // When the inputs are unchanged, the previous output is kept.
                    composer.skipToGroupEnd()
                }
            }
            // Branch 3 mirrors branch 2 for annotation rows, but the fields play other roles:
            // saveableStateHolder holds the display settings and inPredictiveBackDelegate holds a
            // TagItemsReorderUiState.
            3 -> {
                val lazyItemScope = p1 as LazyItemScopeImpl
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerImpl
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if (changed and 6 == 0) {
                    dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Uses the same skip rule as branch 1 before any item is read.
                if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
                    val anno = (transitionState as SnapshotStateList<*>)[index] as AidAnnotation
                    // This group key differs from branch 2's, so the two bodies never share slot
                    // contents.
                    composer.startReplaceGroup(-1468607577)
                    val state = backStackEntry as ListDragDropState
                    TextKt.DraggableListItem(
                        state,
                        index,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -2003982845,
                            `EditPlaylistScreenKt$PlaylistItems$1$1$2$1`(
                                anno,
                                saveableStateHolder as ContentDisplayOptionsSettings,
                                inPredictiveBackDelegate as TagItemsReorderUiState,
                                state,
                                visibleEntriesDelegate as Function0<Unit>,
                                2
                            ),
                            composer
                        ),
                        composer,
                        dirty and 0x70 or 0xC00
                    )
                    // Closes the annotation row group.
                    composer.end(false)
                } else {
                    // When the inputs are unchanged, the previous output is kept.
                    composer.skipToGroupEnd()
                }
            }
            // Branch 4 renders a custom collection directory item in a lazy grid. transitionState
            // holds the item list, backStackEntry a GridDragDropState, and visibleEntriesDelegate
            // a no-argument callback.
            4 -> {
                val lazyGridItemScope = p1 as LazyGridItemScopeImpl
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerImpl
                val changed = (p4 as Number).toInt()
                // The uninstall callback is stored in inPredictiveBackDelegate and the install
                // callback in saveableStateHolder. Both take two arguments.
                val onUninstallDirectoryItem = inPredictiveBackDelegate as Function2<Any?, Any?, Unit>
                val onInstallDirectoryItem = saveableStateHolder as Function2<Any?, Any?, Unit>
                var dirty = changed
                if (changed and 6 == 0) {
                    dirty = (if (composer.changed(lazyGridItemScope)) 4 else 2) or changed
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Uses the same skip rule as the list branches; the grid scope takes the first
                // argument's place.
                if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
                    val item = (transitionState as List<*>)[index] as CatalogDirectoryItem
                    composer.startReplaceGroup(1098059338)
                    val type = item.type
                    val uniqueId = item.uniqueId
                    // Ordinal 4 is identified by its unique id, ordinals 1, 2 and 5 by their item id
                    val id =
                        when (type.ordinal) {
                            // The item id may be null, which gives a null id.
                            1, 2, 5 -> item.itemId?.value
                            // A null uniqueId also gives a null id. Example: an item whose type
                            // ordinal is 3 never reaches these arms and throws an
                            // IllegalStateException naming its type.
                            4 -> uniqueId
                            else -> throw IllegalStateException("Unsupported type: ${item.type}")
                        }
                    // The grid drag state is shared by every item in the grid.
                    val state = backStackEntry as GridDragDropState
                    // The menu items are rebuilt each time this body runs; they are not
                    // remembered.
                    val menuItems = ResultKt.createCustomCollectionsCatalogDirectoryMenuItems(item)
                    val empty = Composer.Empty
                    // The install click depends on the callback, on the item by instance and on
                    // the derived id, so a change to the id alone also rebuilds it.
                    val installChanged = composer.changed(onInstallDirectoryItem) or
                        composer.changedInstance(item) or
                        composer.changed(id)
                    var onPublishInstallClick = composer.rememberedValue()
                    // The install handler captures the callback, the item and the id.
                    if (installChanged || onPublishInstallClick === empty) {
                        onPublishInstallClick =
                            `CustomCollectionsCatalogDirectoryGridKt$CustomCollectionsCatalogDirectoryGrid$1$1$2$1$1`(
                                onInstallDirectoryItem,
                                item,
                                id
                            )
                        composer.updateRememberedValue(onPublishInstallClick)
                    }
                    // The uninstall click captures no id, so only the callback and the item
                    // instance decide whether it is rebuilt.
                    val uninstallChanged = composer.changed(onUninstallDirectoryItem) or composer.changedInstance(item)
                    // This rememberedValue reads the slot after the install handler's. The install
                    // and uninstall remembers must stay in this order.
                    var onUninstallClick = composer.rememberedValue()
                    if (uninstallChanged || onUninstallClick === empty) {
                        // The uninstall handler uses selector 2; the list branch below uses 3.
                        onUninstallClick = `CatalogDirectoryGridKt$CatalogDirectoryGrid$1$1$3$2$1`(2, onUninstallDirectoryItem, item)
                        composer.updateRememberedValue(onUninstallClick)
                    }
                    // A null uniqueId reaches the grid item as an empty string. The last argument
                    // forwards only the index's change bits.
                    UuidKt.CustomCollectionsCatalogDirectoryGridItem(
                        item,
                        index,
                        uniqueId ?: "",
                        state,
                        menuItems,
                        onPublishInstallClick as Function0<Unit>,
                        onUninstallClick as Function1<Any?, Unit>,
                        visibleEntriesDelegate as Function0<Unit>,
                        0.0f,
                        composer,
                        dirty and 0x70
                    )
                    // Closes the grid item group.
                    composer.end(false)
                } else {
                    // When the inputs are unchanged, the previous output is kept.
                    composer.skipToGroupEnd()
                }
            }
            // Branch 5 is the list counterpart of branch 4. It uses the same field roles and the
            // same id rule, but with a lazy list scope and a ListDragDropState.
            5 -> {
                val lazyItemScope = p1 as LazyItemScopeImpl
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerImpl
                val changed = (p4 as Number).toInt()
                val onUninstallDirectoryItem = inPredictiveBackDelegate as Function2<Any?, Any?, Unit>
                val onInstallDirectoryItem = saveableStateHolder as Function2<Any?, Any?, Unit>
                var dirty = changed
                if (changed and 6 == 0) {
                    dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
                    val item = (transitionState as List<*>)[index] as CatalogDirectoryItem
                    composer.startReplaceGroup(-1237670236)
                    val type = item.type
                    val uniqueId = item.uniqueId
                    // Ordinal 4 is identified by its unique id, ordinals 1, 2 and 5 by their item id
                    val id =
                        when (type.ordinal) {
                            1, 2, 5 -> item.itemId?.value
                            4 -> uniqueId
                            else -> throw IllegalStateException("Unsupported type: ${item.type}")
                        }
                    val state = backStackEntry as ListDragDropState
                    val menuItems = ResultKt.createCustomCollectionsCatalogDirectoryMenuItems(item)
                    val empty = Composer.Empty
                    // These checks run in a different order from branch 4's. Each branch keeps its
                    // own order on every pass, which is what the slot reads need.
                    val installChanged = composer.changed(id) or
                        composer.changed(onInstallDirectoryItem) or
                        composer.changedInstance(item)
                    var onPublishInstallClick = composer.rememberedValue()
                    if (installChanged || onPublishInstallClick === empty) {
                        onPublishInstallClick =
                            `CustomCollectionsCatalogDirectoryGridKt$CustomCollectionsCatalogDirectoryGrid$1$1$2$1$1`(
                                id,
                                onInstallDirectoryItem,
                                item
                            )
                        composer.updateRememberedValue(onPublishInstallClick)
                    }
                    val uninstallChanged = composer.changed(onUninstallDirectoryItem) or composer.changedInstance(item)
                    var onUninstallClick = composer.rememberedValue()
                    if (uninstallChanged || onUninstallClick === empty) {
                        // Selector 3 distinguishes this uninstall handler from the grid's.
                        onUninstallClick = `CatalogDirectoryGridKt$CatalogDirectoryGrid$1$1$3$2$1`(3, onUninstallDirectoryItem, item)
                        composer.updateRememberedValue(onUninstallClick)
                    }
                    // Receives the same arguments as the grid item, with the list drag state in
                    // place of the grid one.
                    IndexByteEncoder.AscendingIndexByteEncoder.CustomCollectionsCatalogDirectoryListItem(
                        item,
                        index,
                        uniqueId ?: "",
                        state,
                        menuItems,
                        onPublishInstallClick as Function0<Unit>,
                        onUninstallClick as Function1<Any?, Unit>,
                        visibleEntriesDelegate as Function0<Unit>,
                        0.0f,
                        composer,
                        dirty and 0x70
                    )
                    // Closes the list item group.
                    composer.end(false)
                } else {
                    // When the inputs are unchanged, the previous output is kept.
                    composer.skipToGroupEnd()
                }
            }
            // Branch 6 renders a draggable playlist row. transitionState holds a SnapshotStateList
            // of PlaylistItem, backStackEntry the drag state, saveableStateHolder a list,
            // inPredictiveBackDelegate a one-argument callback, and visibleEntriesDelegate a
            // no-argument callback.
            6 -> {
                val lazyItemScope = p1 as LazyItemScopeImpl
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerImpl
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if (changed and 6 == 0) {
                    dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
                    val item = (transitionState as SnapshotStateList<*>)[index] as PlaylistItem
                    composer.startReplaceGroup(1397940122)
                    val state = backStackEntry as ListDragDropState
                    // The row content receives the item, the whole list from saveableStateHolder,
                    // the drag state and both callbacks. No selector argument is passed here.
                    TextKt.DraggableListItem(
                        state,
                        index,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1606218237,
                            `EditPlaylistScreenKt$PlaylistItems$1$1$2$1`(
                                item,
                                saveableStateHolder as List<*>,
                                state,
                                inPredictiveBackDelegate as Function1<Any?, Unit>,
                                visibleEntriesDelegate as Function0<Unit>
                            ),
                            composer
                        ),
                        composer,
                        dirty and 0x70 or 0xC00
                    )
                    // Closes the playlist row group.
                    composer.end(false)
                } else {
                    // When the inputs are unchanged, the previous output is kept.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Playback speed rows. visibleEntriesDelegate holds the State with the selected
                // speed, inPredictiveBackDelegate the callback that applies a speed,
                // saveableStateHolder a close callback, and backStackEntry a StateFlow.
                val lazyItemScope = p1 as LazyItemScopeImpl
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerImpl
                val changed = (p4 as Number).toInt()
                val currentSpeed = visibleEntriesDelegate as State<*>
                val settleToSpeed = inPredictiveBackDelegate as Function1<Any?, Unit>
                var dirty = changed
                if (changed and 6 == 0) {
                    dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
                    // The element at the index must be a MediaLibraryAudioPlaybackSpeedType.
                    val speed = (transitionState as List<*>)[index] as MediaLibraryAudioPlaybackSpeedType
                    composer.startReplaceGroup(-2039201344)
                    val empty = Composer.Empty
                    // Only SPEED_CUSTOM gets the custom item, which also needs the StateFlow and
                    // the close callback. Every other speed gets a plain titled row.
                    if (speed == MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM) {
                        composer.startReplaceGroup(-2039151094)
                        // Reading State.value during composition subscribes this row to selection
                        // changes.
                        val selectedSpeed = currentSpeed.value as MediaLibraryAudioPlaybackSpeedType
                        val playbackSettings = backStackEntry as StateFlow<*>
                        val close = saveableStateHolder as Function1<Any?, Unit>
                        // The click depends on the settle callback and on the speed's ordinal, an
                        // Int compared by value.
                        val invalid = composer.changed(settleToSpeed) or composer.changed(speed.ordinal)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            // Selector 0 marks the custom-speed handler; the plain row uses 1.
                            onClick = `PlayerFullBottomSheetKt$PlaybackSpeedBottomSheetContent$1$1$1$1$1`(settleToSpeed, speed, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        PlayerFullKt.BottomSheetCustomSpeedItem(
                            speed,
                            selectedSpeed,
                            playbackSettings,
                            null,
                            close,
                            onClick as Function0<Unit>,
                            composer,
                            0
                        )
                        // Closes the custom-speed group.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-2038726611)
                        // The title comes from the speed's string resource id.
                        val title = StudyPlanCalloutKt.stringResource(speed.stringResId, composer)
                        // Compares by identity, which for enum constants gives the same result as
                        // equals.
                        val isSelected = speed === currentSpeed.value
                        val invalid = composer.changed(settleToSpeed) or composer.changed(speed.ordinal)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = `PlayerFullBottomSheetKt$PlaybackSpeedBottomSheetContent$1$1$1$1$1`(settleToSpeed, speed, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        // The row is marked selected only when its speed is the current one.
                        PlayerFullKt.BottomSheetItem(title, isSelected, onClick as Function0<Unit>, composer, 0)
                        composer.end(false)
                    }
                    // Closes the outer speed group opened before the custom check.
                    composer.end(false)
                } else {
                    // When the inputs are unchanged, the previous output is kept.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
