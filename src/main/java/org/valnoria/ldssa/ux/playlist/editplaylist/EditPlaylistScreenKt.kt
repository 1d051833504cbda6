/*
 * Builds the playlist editing screen with Jetpack Compose, passing the composer explicitly through
 * each function. EditPlaylistScreen resolves an EditPlaylistViewModel and shows a title-bar
 * scaffold whose navigation icon follows the current selection. It also composes a dialog handler
 * and a navigation handler for the view model's uiState. EditPlaylistContent collects the name,
 * item and selection flows and lays out a name text field above PlaylistItems. PlaylistItems
 * shares one LazyListState between a LazyColumn and a remembered ListDragDropState. Each function
 * derives dirty bits from changed, may skip its body when nothing differs, caches callbacks with
 * rememberedValue and sets a restart block on exit.
 */
@file:JvmName("EditPlaylistScreenKt")

package org.valnoria.ldssa.ux.playlist.editplaylist

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.material3.`DateInputKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.`DatePickerKt$$ExternalSyntheticLambda4`
import androidx.compose.material3.`DatePickerKt$$ExternalSyntheticLambda45`
import androidx.compose.material3.`DatePickerKt$$ExternalSyntheticLambda5`
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.glance.ImageKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.`CreationExtras$Empty`
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import coil3.decode.DecodeUtils
import coil3.util.DrawableUtils
import io.ktor.client.engine.`UtilsKt$$ExternalSyntheticLambda0`
import io.ktor.util.TextKt
import kotlin.math.MathKt
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.ux.NavTrailTitleBarKt
import org.valnoria.ldssa.ux.annotations.tags.`TagsScreenKt$$ExternalSyntheticLambda12`
import org.valnoria.ldssa.ux.content.directory.`ContentDirectoryGridKt$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ux.home.`GetHomeUiStateUseCase$$ExternalSyntheticLambda6`
import org.valnoria.ldssa.ux.home.`HomeScreenKt$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ux.home.`HomeScreenKt$$ExternalSyntheticLambda13`
import org.valnoria.ldssa.ux.main.`MainActivity$$ExternalSyntheticLambda7`
import org.valnoria.ldssa.ux.main.`MainViewModel$$ExternalSyntheticLambda27`
import org.valnoria.ldssa.ux.search.`SearchMainScreenKt$$ExternalSyntheticLambda5`
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt
import org.valnoria.mobile.ui.compose.material3.text.AutoSizeTextKt
import org.valnoria.mobile.ui.compose.navigation.HandleNavigationKt
import org.slf4j.helpers.Util
import unnamed.StudyPlanCalloutKt

const val r8Clinit: Int = 0

const val r8Clinit1: Int = 0

// Label slot of the playlist name text field
@JvmField
val playlistNameLabelLambda: ComposableLambdaImpl =
    ComposableLambdaImpl(`MainViewModel$$ExternalSyntheticLambda27`(16), false, -167720291)

/**
 * Renders the editable body: the name field and, once the item flow has produced a list, the
 * reorderable items. uiState is the only compared input, and it occupies the low slot of changed.
 */
fun EditPlaylistContent(
    uiState: EditPlaylistUiState,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startRestartGroup(1715634867)
    // uiState's slot gets 4 when the instance differs from the last composition and 2 when it is
    // the same. Example: changed = 0 with the same uiState gives dirty = 2, so dirty and 3 equals
    // 2 and the body may be skipped. A new uiState gives 4, which masks to 0 and forces execution.
    val dirty = changed or (if (composer.changedInstance(uiState)) 4 else 2)
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // The three flows are read as Compose state, and their values are read further down, so an
        // emission on any of them invalidates this scope.
        val playlistNameState = ImageKt.collectAsStateWithLifecycle(uiState.playlistNameFlow, composer, 0)
        val playlistItemsState = ImageKt.collectAsStateWithLifecycle(uiState.playlistItemsFlow, composer, 0)
        val selectedIdsState = ImageKt.collectAsStateWithLifecycle(uiState.selectedPlaylistItemIdsFlow, composer, 0)

        // Column layout node
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, `Alignment$Companion`.Start, composer, 0)
        // Folds the 64-bit composite key hash into an Int by XOR-ing its high and low halves, e.g.
        // 0x0000000100000002 becomes 3.
        val compositeKeyHashCode = composer.compositeKeyHashCode
        val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
        val localMap = composer.currentCompositionLocalScope()
        val modifier = `Modifier$Companion`.`$$INSTANCE`
        val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
        val constructor = `ComposeUiNode$Companion`.Constructor
        // Emits the Column's layout node. A new node is created only while inserting, otherwise
        // the existing one is reused. The measure policy, composition locals and modifier are then
        // set on it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        AnchoredGroupPath.set_impl(composer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
        val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
        // The key hash is reapplied only on first insertion or when the remembered value differs
        // from the current one.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            Animation.m(keyHash, composer, keyHash, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)

        val playlistName = playlistNameState.value as String
        // Full width, at least the text field's default minimum width and height, padded by 24 and
        // 16 on its two axes.
        val textFieldModifier = OffsetKt.padding_VpY3zN4(
            SizeKt.defaultMinSize_VpY3zN4(
                SizeKt.fillMaxWidth(modifier, 1.0f),
                TextFieldDefaults.MinWidth,
                TextFieldDefaults.MinHeight
            ),
            24f,
            16f
        )
        // The name callback is stored in the slot table. It is rebuilt only when uiState changes
        // or nothing has been stored yet (Empty), so the text field receives the same lambda
        // across recompositions.
        val changedNameInstance = composer.changedInstance(uiState)
        var onNameChange: Any? = composer.rememberedValue()
        val empty = `Composer$Companion`.Empty
        if (changedNameInstance || onNameChange === empty) {
            onNameChange = { name: String -> uiState.onPlaylistNameChanged.invoke(name) }
            composer.updateRememberedValue(onNameChange)
        }
        // Most options stay at null, false or 0. The label slot receives playlistNameLabelLambda.
        AutoSizeTextKt.DayNightTextField(
            playlistName,
            onNameChange as (String) -> Unit,
            textFieldModifier,
            false,
            false,
            null,
            playlistNameLabelLambda,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            0,
            0,
            null,
            null,
            null,
            composer,
            1572864,
            0,
            2097080
        )
        // Null until the item flow delivers a list. The two replace groups carry different keys,
        // so switching between the empty and populated branches does not reuse the other branch's
        // slots.
        val playlistItems = playlistItemsState.value as SnapshotStateList<PlaylistItem>?
        if (playlistItems == null) {
            composer.startReplaceGroup(-571845446)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-571845445)
            // Selection is read only in the populated branch, although its flow is collected above
            // in both cases.
            val selectedPlaylistItemIds = selectedIdsState.value as List<PlaylistItemId>
            val changedCheckInstance = composer.changedInstance(uiState)
            // Each rememberedValue call reads the next cached slot, so the three lookups in this
            // branch must keep this order and stay unconditional.
            var onCheckPlaylistItem: Any? = composer.rememberedValue()
            if (changedCheckInstance || onCheckPlaylistItem === empty) {
                onCheckPlaylistItem = { playlistItem: PlaylistItem -> uiState.onCheckPlaylistItem.invoke(playlistItem) }
                composer.updateRememberedValue(onCheckPlaylistItem)
            }
            // onDragEnd captures both the collected item state and uiState, so it is keyed on
            // both. onMove captures only the item state and is keyed on that alone.
            val changedDragEnd = composer.changed(playlistItemsState) or composer.changedInstance(uiState)
            var onDragEnd: Any? = composer.rememberedValue()
            if (changedDragEnd || onDragEnd === empty) {
                onDragEnd = `SearchMainScreenKt$$ExternalSyntheticLambda5`(17, playlistItemsState, uiState)
                composer.updateRememberedValue(onDragEnd)
            }
            val changedMove = composer.changed(playlistItemsState)
            var onMove: Any? = composer.rememberedValue()
            if (changedMove || onMove === empty) {
                onMove = `DateInputKt$$ExternalSyntheticLambda7`(playlistItemsState, 15)
                composer.updateRememberedValue(onMove)
            }
            PlaylistItems(
                playlistItems,
                selectedPlaylistItemIds,
                onCheckPlaylistItem as (PlaylistItem) -> Unit,
                onDragEnd as () -> Unit,
                onMove as Function2<Any, Any, Unit>,
                composer,
                0
            )
            composer.end(false)
        }
        // Closes the Column node group opened by startReusableNode.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    // A scope is returned only when this group read something that can invalidate it. Its block
    // captures uiState and the caller's changed bits so this function can be rerun on its own.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = `HomeScreenKt$$ExternalSyntheticLambda1`(uiState, changed, 17)
    }
}

/**
 * Draws one playlist row inside a Surface whose elevation is 4 when isSelected is true and 0
 * otherwise. Every other argument is captured by the Surface's content lambda.
 */
fun EditPlaylistItem(
    playlistItemId: PlaylistItemId,
    isSelected: Boolean,
    title: String,
    mediaTypeText: String?,
    listDragDropState: ListDragDropState,
    imageAssetId: ImageAssetId?,
    isInListSelection: Boolean,
    onClickSelect: () -> Unit,
    onDragEnd: () -> Unit,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startRestartGroup(657983830)
    // Each of the nine parameters owns a 3-bit slot in dirty. A slot is computed here only when
    // the caller left it zero; otherwise the caller's bits are kept.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(playlistItemId)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(isSelected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(title)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(mediaTypeText)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(listDragDropState)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(imageAssetId)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(isInListSelection)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClickSelect)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDragEnd)) 67108864 else 33554432)
    }
    // The mask 0x2492493 keeps bit 0 and the middle bit of every slot. When all nine slots report
    // unchanged (2 shifted into place, e.g. 16 for isSelected or 128 for title), the result is
    // 0x2492492 = 38347922, and the body may be skipped.
    if (composer.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
        SurfaceKt.Surface_T9BRK9s(
            null,
            null,
            0L,
            0L,
            0.0f,
            if (isSelected) 4f else 0f,
            Expect_jvmKt.rememberComposableLambda(
                708234801,
                `DatePickerKt$$ExternalSyntheticLambda5`(
                    title,
                    mediaTypeText,
                    isInListSelection,
                    onClickSelect,
                    imageAssetId,
                    listDragDropState,
                    playlistItemId,
                    onDragEnd
                ),
                composer
            ),
            composer,
            12582912,
            95
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = `ContentDirectoryGridKt$$ExternalSyntheticLambda1`(
            playlistItemId,
            isSelected,
            title,
            mediaTypeText,
            listDragDropState,
            imageAssetId,
            isInListSelection,
            onClickSelect,
            onDragEnd,
            changed
        )
    }
}

/**
 * Screen entry point. Without a given view model, one is obtained from LocalViewModelStoreOwner
 * through a Hilt factory, so this must run under a ViewModelStoreOwner or it throws
 * IllegalStateException.
 */
fun EditPlaylistScreen(
    navController: NavController,
    editPlaylistViewModel: EditPlaylistViewModel?,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startRestartGroup(-2015272174)
    // The view model's slot is set to 0x10 (unchanged) and is never compared, so only
    // navController can report a change. (dirty and 0x13) != 18 tests both slots' middle bits plus
    // bit 0.
    val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or 0x10
    val viewModel: EditPlaylistViewModel?
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        composer.startDefaults()
        val dirtyAfterDefaults: Int
        // If bit 0 of changed is set and defaults are still valid, the default-argument group is
        // skipped and the given view model is kept. Otherwise the default is evaluated.
        if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd()
            // Clears the view model's slot (0x70), since the value may now come from the default
            // instead of the caller.
            dirtyAfterDefaults = dirty and 0x70.inv()
            viewModel = editPlaylistViewModel
        } else {
            // Default argument: Hilt view model from the current ViewModelStoreOwner
            val current = LocalViewModelStoreOwner.getCurrent(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = MathKt.createHiltViewModelFactory(current, composer)
            // Creation extras come from the owner when it provides defaults, and are the empty set
            // otherwise.
            val extras = if (current is HasDefaultViewModelProviderFactory) {
                current.defaultViewModelCreationExtras
            } else {
                `CreationExtras$Empty`.INSTANCE
            }
            viewModel = Util.get(current, EditPlaylistViewModel::class, null, factory, extras) as EditPlaylistViewModel
            dirtyAfterDefaults = dirty and 0x70.inv()
        }
        composer.endDefaults()
        val uiState = viewModel!!.uiState
        val appBarMenuItemsState = ImageKt.collectAsStateWithLifecycle(uiState.appBarMenuItemsFlow, composer, 0)
        val selectedIdsState = ImageKt.collectAsStateWithLifecycle(uiState.selectedPlaylistItemIdsFlow, composer, 0)
        val title = StudyPlanCalloutKt.stringResource(R.string.playlist_edit_title, composer)
        // While any items are selected, the icon is a back arrow; with none selected, it is a done
        // mark.
        val navigationIcon = if ((selectedIdsState.value as List<*>).isNotEmpty()) MathKt.getArrowBack() else DrawableUtils.getDone()
        // The click handler captures the selection state, uiState and navController, so a change
        // to any of them rebuilds it.
        val changedNavigation = composer.changed(selectedIdsState) or composer.changedInstance(uiState) or
            composer.changedInstance(navController)
        var onNavigationClick: Any? = composer.rememberedValue()
        if (changedNavigation || onNavigationClick === `Composer$Companion`.Empty) {
            onNavigationClick = `GetHomeUiStateUseCase$$ExternalSyntheticLambda6`(uiState, navController, selectedIdsState, 13)
            composer.updateRememberedValue(onNavigationClick)
        }
        NavTrailTitleBarKt.MainAppScaffoldWithNavBar_ODZMSsk(
            title,
            null,
            null,
            false,
            navigationIcon,
            onNavigationClick as () -> Unit,
            false,
            false,
            null,
            Expect_jvmKt.rememberComposableLambda(
                788631498,
                `TagsScreenKt$$ExternalSyntheticLambda12`(appBarMenuItemsState, 5),
                composer
            ),
            null,
            0,
            Expect_jvmKt.rememberComposableLambda(
                174210725,
                `HomeScreenKt$$ExternalSyntheticLambda13`(uiState, 19),
                composer
            ),
            composer,
            805306368,
            384,
            3534
        )
        // Dialog and navigation handling are composed after the scaffold on every execution of the
        // body.
        InputDialogKt.HandleDialogUiState(uiState.dialogUiStateFlow, null, composer, 0)
        // Shifting left by 3 and masking with 0x70 moves navController's slot from first to second
        // position, matching its place as HandleNavigation's second argument. For example, an
        // unchanged navController's 2 becomes 16.
        HandleNavigationKt.HandleNavigation(viewModel, navController, composer, (dirtyAfterDefaults shl 3) and 0x70)
    } else {
        composer.skipToGroupEnd()
        viewModel = editPlaylistViewModel
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = `MainActivity$$ExternalSyntheticLambda7`(navController, viewModel, changed, 12)
    }
}

/**
 * Lists the items in a full-size LazyColumn. The remembered LazyListState is given to both the
 * column and rememberListDragDropState, so drag handling and scrolling share one list state.
 */
fun PlaylistItems(
    playlistItems: SnapshotStateList<PlaylistItem>,
    selectedPlaylistItemIds: List<PlaylistItemId>,
    onCheckPlaylistItem: (PlaylistItem) -> Unit,
    onDragEnd: () -> Unit,
    onMove: Function2<Any, Any, Unit>,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startRestartGroup(-1871310761)
    // Slot values per parameter, unchanged/changed: playlistItems 2/4, the next slot fixed at
    // 0x30, selection 128/256, onCheck 1024/2048, onDragEnd 8192/16384, onMove 65536/131072. The
    // skip test masks each slot's middle bit, giving 0x12492 = 74898 when all are unchanged.
    val dirty = changed or (if (composer.changedInstance(playlistItems)) 4 else 2) or 0x30 or
        (if (composer.changedInstance(selectedPlaylistItemIds)) 256 else 128) or
        (if (composer.changedInstance(onCheckPlaylistItem)) 2048 else 1024) or
        (if (composer.changedInstance(onDragEnd)) 16384 else 8192) or
        (if (composer.changedInstance(onMove)) 131072 else 65536)
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        val bottomPadding = 0f
        val lazyListState = LazyListStateKt.rememberLazyListState(0, 0, composer, 3)
        // onMove's slot reads 131072 only when the instance changed, so the wrapper handed to the
        // drag state is rebuilt only then.
        val changedMove = (0x70000 and dirty) == 131072
        var onMoveItem: Any? = composer.rememberedValue()
        val empty = `Composer$Companion`.Empty
        if (changedMove || onMoveItem === empty) {
            onMoveItem = `UtilsKt$$ExternalSyntheticLambda0`(20, onMove)
            composer.updateRememberedValue(onMoveItem)
        }
        val listDragDropState = TextKt.rememberListDragDropState(
            lazyListState,
            onMoveItem as Function2<Any, Any, Unit>,
            null,
            composer,
            4
        )
        val fillElement = SizeKt.FillWholeMaxSize
        // Only the bottom value is given, as bottomPadding (0); the other sides keep their
        // defaults.
        val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(0.0f, 0.0f, 0.0f, bottomPadding, 7)
        // The row-building lambda captures the list, drag state, selection and both callbacks. It
        // is rebuilt when any of them changes, with the callbacks tested through their dirty slots
        // and the rest through changedInstance.
        val changedContent = ((dirty and 0x1c00) == 2048) or
            (composer.changedInstance(playlistItems) or composer.changedInstance(listDragDropState) or
                composer.changedInstance(selectedPlaylistItemIds)) or
            ((dirty and 0xe000) == 16384)
        var content: Any? = composer.rememberedValue()
        if (changedContent || content === empty) {
            val lambda = `DatePickerKt$$ExternalSyntheticLambda45`(
                playlistItems,
                listDragDropState,
                selectedPlaylistItemIds,
                onCheckPlaylistItem,
                onDragEnd,
                16
            )
            composer.updateRememberedValue(lambda)
            content = lambda
        }
        DecodeUtils.LazyColumn(
            fillElement,
            lazyListState,
            contentPadding,
            false,
            null,
            null,
            null,
            false,
            null,
            content as Function1<Any, Unit>,
            composer,
            6,
            504
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = `DatePickerKt$$ExternalSyntheticLambda4`(
            playlistItems,
            selectedPlaylistItemIds,
            onCheckPlaylistItem,
            onDragEnd,
            onMove,
            changed,
            22
        )
    }
}
