/*
 * Packs many small UI callbacks into one Function2, whose integer tag picks the behaviour on each
 * invoke call; one class holds the three captured values for every case. Most branches treat the
 * first argument as the Compose composer and the second as change flags. They then either pass the
 * captured values on to a screen or item composable, or build a small row, box, icon or menu in
 * place. Two branches take plain data instead: one turns a topic id and name into a navigation
 * route, and the other moves an item inside a snapshot list while recording drag indexes. The
 * secondary constructors only drop, reorder or fix the captured values. Callers must store values
 * in the positions each branch casts them from, or the casts in invoke throw.
 */
package org.valnoria.ldssa.ux.main

import android.net.Uri
import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.`ColumnScope$_CC`
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding_VpY3zN4
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.DropdownMenu_IlH_yew
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon_ww6aTOc
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.material3.Text_Z58ophY
import androidx.compose.material3.Text__4IGK_g
import androidx.compose.material3.Typography
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.navigation.NavController
import androidx.room.Room
import coil.size.Dimension
import io.ktor.util.listDragHandleDragContainer
import kotlin.collections.AccountSettings
import kotlin.enums.EnumEntries
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.search.FindOnXSearchSuggestion
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanItemListItem
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.PublicationTopicId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekFontSizeType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.ui.compose.DropdownMenuPopup
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString_BEcO0OE
import org.valnoria.ldssa.ux.content.item.musicxml.ExtraVersesKtLinksClickModifier1
import org.valnoria.ldssa.ux.helptips.HelpTipsScreenKtExternalSyntheticLambda0
import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCaseExternalSyntheticLambda10
import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCaseOnSignInClick1ExternalSyntheticLambda3
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.HandleColorsBottomSheet
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageScreenKtExternalSyntheticLambda26
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.nextFontSizeButtonContent
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.previousFontSizeButtonContent
import org.valnoria.ldssa.ux.locations.screens.ScreensContent
import org.valnoria.ldssa.ux.locations.screens.ScreensUiState
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerViewModel
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingViewerScreen
import org.valnoria.ldssa.ux.patriarchalblessing.textviewer.PatriarchalBlessingTextViewerScreen
import org.valnoria.ldssa.ux.patriarchalblessing.textviewer.PatriarchalBlessingTextViewerViewModel
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistScreen
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistViewModel
import org.valnoria.ldssa.ux.playlist.playlistpreview.PlaylistPreviewScreen
import org.valnoria.ldssa.ux.playlist.playlistpreview.PlaylistPreviewViewModel
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsScreen
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsViewModel
import org.valnoria.ldssa.ux.search.SearchViewModel
import org.valnoria.ldssa.ux.search.SearchViewModelExternalSyntheticLambda38
import org.valnoria.ldssa.ux.search.advancedsearchfilters.category.CategoryFilterChip
import org.valnoria.ldssa.ux.search.advancedsearchfilters.topics.TopicList
import org.valnoria.ldssa.ux.search.suggestions.FindOnXSearchSuggestionItem
import org.valnoria.ldssa.ux.search.suggestions.SearchSuggestionItem
import org.valnoria.ldssa.ux.studyplans.items.LongPressDropdownMenu
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsScreenKtExternalSyntheticLambda2
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsUiState
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansScreen
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel
import org.valnoria.ldssa.ux.studyplans.plans.completedplans.MyCompletedPlansChildViewModel
import org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildScreen
import org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildViewModel
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.clearButtonContent
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.MusicSubitemListItem
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.media.ui.compose.bottomsheet.AudioVoiceItem
import org.valnoria.media.ui.compose.bottomsheet.AudioVoiceTypeBottomSheetContent
import org.valnoria.media.ui.compose.bottomsheet.HandleMediaPlayerBottomSheet
import org.valnoria.media.ui.compose.draggable.ListDragDropState as MediaListDragDropState
import org.valnoria.media.ui.mediaplayer.MediaButtonKtExternalSyntheticLambda0
import org.valnoria.media.ux.mediaplayer.GetAnchoredMediaPlayerUiStateUseCase
import org.valnoria.media.ux.mediaplayer.GetAnchoredMediaPlayerUiStateUseCaseOnSleepButtonClick1ExternalSyntheticLambda2
import org.valnoria.media.ux.mediaplayer.MediaPlayerState
import org.valnoria.media.ux.mediaplayer.PlaybackSpeedBottomSheetContent
import org.valnoria.media.ux.mediaplayer.PlayerFullKtExternalSyntheticLambda39
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.seescore.SeeScorePageKtExternalSyntheticLambda6
import org.slf4j.MDC
import unnamed.stringResource

/**
 * Shared two-argument lambda; [classId] selects which composable content or callback runs.
 */
class MainScreenKtLambda1(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val classId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Drops the Int argument and keeps the other three values in their given order, so first,
     * second and third land in the fields of the same names.
     */
    constructor(first: Any?, ignored: Int, second: Any?, third: Any?, classId: Int) :
        this(first, second, third, classId)

    /**
     * Swaps the last two values: function is stored as second and the third argument stays third.
     * This is the layout that branches 12 and 13 cast from: a flow in first, a callback in second
     * and another flow in third. The Int argument is dropped.
     */
    constructor(flow: StateFlow<*>, third: Any?, function: Function<*>, ignored: Int, classId: Int) :
        this(flow, function, third, classId)

    /**
     * Fixes classId at 22. It stores the text state as second and the callback as third, which are
     * the positions branch 22 casts them from.
     */
    constructor(state: SacramentMeetingMusicAdminUiState, function: Function0<*>, state1: MutableState<*>) :
        this(state, state1, function, 22)

    /**
     * Returns Unit on every path. Every branch except 23 and 27 casts arg1 to ComposerImpl, so
     * passing anything else there throws ClassCastException. Branches with their own body also
     * cast arg2 to Int change flags. The branches that only pass values on never read arg2.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // The plain Modifier companion. It serves as the base modifier for the nodes and icons
        // built below.
        val companion = Modifier
        // The sentinel that rememberedValue returns for a slot never written. Comparing against it
        // by identity separates first composition from a value already stored.
        val empty = Composer.Empty
        // An unknown tag does not throw. Any classId outside 0 to 28, negatives included, falls to
        // the final else and is drawn as a media drag handle.
        when (classId) {
            0 -> {
                val state = first as BottomNavState
                val onEvent = second as Function1<*, *>
                val onReselect = third as Function0<*>
                val composer = arg1 as ComposerImpl
                // Passes on to BottomNav with fresh flags from updateChangedFlags(1) instead of
                // the caller's flags, which this branch never reads. The other branches that only
                // pass values on follow the same pattern.
                BottomNav(state, onEvent, onReselect, composer, AnchoredGroupPath.updateChangedFlags(1))
            }
            1 -> {
                val entries = first as EnumEntries<*>
                val type = second as ImageOfTheWeekFontSizeType
                val onChange = third as GetHomeUiStateUseCaseExternalSyntheticLambda10
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                // shouldExecute decides from the caller's flags whether the body must run. When it
                // returns false, skipToGroupEnd keeps what the previous composition emitted for
                // this group.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A row with 8 dp gaps and vertically centred children: the previous button,
                    // the size text and the next button, in that order.
                    val measurePolicy: RowMeasurePolicy = rowMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(8f),
                        Alignment.CenterVertically, composer, 54
                    )
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    // Folds the 64-bit composite key hash into an Int by XORing its high and low
                    // halves. For 0x0000000500000003 that gives 5 xor 3 = 6.
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val modifier = materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Constructor
                    // Opens the layout node. A new ComposeUiNode is created only while inserting;
                    // on recomposition the existing node is reused. The composer.end(true) at the
                    // end of this block closes it, so the block must always reach that call.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Sets the measure policy, the resolved composition locals and, further down,
                    // the modifier on the node. Each one is applied through set_impl with the
                    // matching ComposeUiNode setter.
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash goes through Animation.m only when the node is new or the
                    // remembered value differs from the folded hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Animation.m(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                    // Rebuilds the previous callback only on first composition or when entries,
                    // the type's ordinal or onChange changed. Otherwise the stored instance is
                    // reused, so the button keeps a stable lambda. type is compared by ordinal, so
                    // two values with equal ordinals count as unchanged.
                    val previousChanged = composer.changedInstance(entries) or composer.changed(type.ordinal) or
                        composer.changed(onChange)
                    var onPrevious = composer.rememberedValue()
                    if (previousChanged || onPrevious === empty) {
                        // Built from entries, type and onChange with tag 0. The next callback
                        // further down uses the same values with tag 1.
                        onPrevious = ShareImageScreenKtExternalSyntheticLambda26(entries, type, onChange, 0)
                        composer.updateRememberedValue(onPrevious)
                    }
                    // Enabled unless type is the first entry. With entries A, B, C and type A,
                    // this button is disabled and the next button stays enabled.
                    FilledTonalIconButton(
                        onPrevious as Function0<*>, null, type != entries.first(), null,
                        null, previousFontSizeButtonContent, composer, 1572864, 58
                    )
                    // Shows the numeric font size in the bodyLarge style read from
                    // LocalTypography, so the text follows the current theme.
                    Text_Nvy7gAk(
                        type.fontSize.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 5,
                        false, 1, 0, null, (composer.consume(LocalTypography) as Typography).bodyLarge,
                        composer, 0, 24960, 110590
                    )
                    // The same check as for the previous callback, but in its own remember slot.
                    // Slots are matched by position, so these reads must keep their order across
                    // compositions.
                    val nextChanged = composer.changedInstance(entries) or composer.changed(type.ordinal) or
                        composer.changed(onChange)
                    var onNext = composer.rememberedValue()
                    if (nextChanged || onNext === empty) {
                        onNext = ShareImageScreenKtExternalSyntheticLambda26(entries, type, onChange, 1)
                        composer.updateRememberedValue(onNext)
                    }
                    // Disabled once type is the last entry, so neither button can be pressed past
                    // its end of the entries.
                    FilledTonalIconButton(
                        onNext as Function0<*>, null, type != entries.last(), null,
                        null, nextFontSizeButtonContent, composer, 1572864, 58
                    )
                    // Closes the row node opened by startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val flow = first as StateFlow<*>
                val modifier = second as Modifier
                val onDismiss = third as GetHomeUiStateUseCaseOnSignInClick1ExternalSyntheticLambda3
                val composer = arg1 as ComposerImpl
                // Passes the flow, modifier and dismiss callback to HandleColorsBottomSheet.
                HandleColorsBottomSheet(flow, modifier, onDismiss, composer, AnchoredGroupPath.updateChangedFlags(1))
            }
            3 -> {
                val state = first as ListDragDropState
                val item = second as BookmarkViewItem
                val action = third as Function0<*>
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A drag handle for a bookmark row. The bookmark's annotation id value is the
                    // key handed to listDragHandleDragContainer together with the drag state.
                    val dragHandle: ImageVector = Dimension.getDragHandle()
                    val key = item.annotationId.value
                    // Only action is checked before reusing onDrag. A new state or key does not
                    // rebuild the stored callback, but the drag container modifier itself is built
                    // again on each composition with the current state and key.
                    val actionChanged = composer.changed(action)
                    var onDrag = composer.rememberedValue()
                    if (actionChanged || onDrag === empty) {
                        // Wraps action with tag 29. The result is the callback the drag container
                        // receives.
                        onDrag = HelpTipsScreenKtExternalSyntheticLambda0(29, action)
                        composer.updateRememberedValue(onDrag)
                    }
                    Icon_ww6aTOc(
                        dragHandle, null,
                        listDragHandleDragContainer(companion, state, key, onDrag as Function0<*>),
                        0L, composer, 48, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val state = first as ScreensUiState
                val screenId = second as ScreenId
                val taskId = third as AndroidTaskId
                val composer = arg1 as ComposerImpl
                // Passes the screens state, screen id and task id to ScreensContent.
                ScreensContent(state, screenId, taskId, composer, AnchoredGroupPath.updateChangedFlags(1))
            }
            5 -> {
                val item = first as AudioVoiceItem
                val list = second as List<*>
                val viewModel = third as MainViewModel
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Both sheet callbacks depend only on the identity of viewModel, so a
                    // different MainViewModel instance rebuilds both. Each is stored in its own
                    // positional slot.
                    val selectChanged = composer.changedInstance(viewModel)
                    var onSelect = composer.rememberedValue()
                    if (selectChanged || onSelect === empty) {
                        // Built from viewModel with tag 9. It is used as the selection callback of
                        // the voice sheet.
                        onSelect = MainViewModelExternalSyntheticLambda1(viewModel, 9)
                        composer.updateRememberedValue(onSelect)
                    }
                    val onSelectFunction = onSelect as Function1<*, *>
                    val dismissChanged = composer.changedInstance(viewModel)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        // Built from viewModel with tag 21. It is passed as the dismiss callback
                        // of the sheet.
                        onDismiss = MainViewModelExternalSyntheticLambda0(viewModel, 21)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // Hands the current voice item, the list of options and both callbacks to the
                    // bottom sheet content.
                    AudioVoiceTypeBottomSheetContent(
                        item, list, onSelectFunction,
                        onDismiss as Function0<*>, null, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val navController = first as NavController
                val viewModel = second as PatriarchalBlessingPdfViewerViewModel
                val mainViewModel = third as MainViewModel
                val composer = arg1 as ComposerImpl
                // Passes the nav controller and both view models to the PDF viewer screen. Branch
                // 7 does the same for the text viewer.
                PatriarchalBlessingViewerScreen(
                    navController, viewModel, mainViewModel,
                    composer, AnchoredGroupPath.updateChangedFlags(1)
                )
            }
            7 -> {
                val navController = first as NavController
                val viewModel = second as PatriarchalBlessingTextViewerViewModel
                val mainViewModel = third as MainViewModel
                val composer = arg1 as ComposerImpl
                PatriarchalBlessingTextViewerScreen(
                    navController, viewModel, mainViewModel,
                    composer, AnchoredGroupPath.updateChangedFlags(1)
                )
            }
            8 -> {
                val state = first as ListDragDropState
                val itemId = second as PlaylistItemId
                val action = third as Function0<*>
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The playlist version of the drag handle in branch 3. It is keyed by the
                    // playlist item id value.
                    val dragHandle: ImageVector = Dimension.getDragHandle()
                    val key = itemId.value
                    val actionChanged = composer.changed(action)
                    var onDrag = composer.rememberedValue()
                    if (actionChanged || onDrag === empty) {
                        // Wraps action in MainScreenKtLambda4 with tag 5. As in branch 3, a change
                        // to action alone triggers a rebuild.
                        onDrag = MainScreenKtLambda4(5, action)
                        composer.updateRememberedValue(onDrag)
                    }
                    Icon_ww6aTOc(
                        dragHandle, null,
                        listDragHandleDragContainer(companion, state, key, onDrag as Function0<*>),
                        0L, composer, 48, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val navController = first as NavController
                val mainViewModel = second as MainViewModel
                val viewModel = third as PlaylistViewModel
                val composer = arg1 as ComposerImpl
                // Branches 9, 10 and 11 each pass the nav controller, the main view model and
                // their own view model to the matching playlist screen.
                PlaylistScreen(navController, mainViewModel, viewModel, composer, AnchoredGroupPath.updateChangedFlags(1))
            }
            10 -> {
                val navController = first as NavController
                val mainViewModel = second as MainViewModel
                val viewModel = third as PlaylistPreviewViewModel
                val composer = arg1 as ComposerImpl
                PlaylistPreviewScreen(
                    navController, mainViewModel, viewModel, composer,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }
            11 -> {
                val navController = first as NavController
                val mainViewModel = second as MainViewModel
                val viewModel = third as PlaylistsViewModel
                val composer = arg1 as ComposerImpl
                PlaylistsScreen(navController, mainViewModel, viewModel, composer, AnchoredGroupPath.updateChangedFlags(1))
            }
            12 -> {
                val flow = first as StateFlow<*>
                // The selected flow is read from third and the click callback from second. This
                // matches the order in which the StateFlow constructor stores them.
                val selectedFlow = third as MutableStateFlow<*>
                val onClick = second as Function1<*, *>
                val composer = arg1 as ComposerImpl
                CategoryFilterChip(flow, selectedFlow, onClick, composer, AnchoredGroupPath.updateChangedFlags(1))
            }
            13 -> {
                val flow = first as StateFlow<*>
                // The same layout as branch 12, except that the selected flow only needs to be a
                // read-only StateFlow.
                val selectedFlow = third as StateFlow<*>
                val onClick = second as Function1<*, *>
                val composer = arg1 as ComposerImpl
                TopicList(flow, selectedFlow, onClick, composer, AnchoredGroupPath.updateChangedFlags(1))
            }
            14 -> {
                val model = first as SearchViewModel.SearchSuggestionsUiModel
                val onClick = second as Function1<*, *>
                val onFill = third as Function1<*, *>
                val composer = arg1 as ComposerImpl
                // Passes the suggestion model and both callbacks to SearchSuggestionItem. Branch
                // 15 does the same for a FindOnXSearchSuggestion.
                SearchSuggestionItem(model, onClick, onFill, composer, AnchoredGroupPath.updateChangedFlags(1))
            }
            15 -> {
                val suggestion = first as FindOnXSearchSuggestion
                val onClick = second as Function1<*, *>
                val onFill = third as Function1<*, *>
                val composer = arg1 as ComposerImpl
                FindOnXSearchSuggestionItem(suggestion, onClick, onFill, composer, AnchoredGroupPath.updateChangedFlags(1))
            }
            16 -> {
                val flow = first as StateFlow<*>
                val firstAction = third as Function0<*>
                val secondAction = second as Function0<*>
                val composer = arg1 as ComposerImpl
                // The action captured as third is passed before the one captured as second, so it
                // becomes AccountSettings' first callback.
                AccountSettings(flow, firstAction, secondAction, composer, AnchoredGroupPath.updateChangedFlags(1))
            }
            17 -> {
                val item = first as StudyPlanItemsViewModel.StudyPlanItemsUiModel.StudyPlanItem
                // item is cast and read before shouldExecute, so a wrong type in first throws even
                // when the body would be skipped.
                val studyPlanItemListItem: StudyPlanItemListItem = item.studyPlanItemListItem
                val uiState = second as StudyPlanItemsUiState
                val menuExpandedState = third as MutableState<*>
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val itemTitle = studyPlanItemListItem.itemTitle
                    // A null title emits nothing. The two replace groups use different keys, so
                    // switching a row between titled and untitled replaces the group's contents
                    // instead of patching them.
                    if (itemTitle != null) {
                        composer.startReplaceGroup(1105392763)
                        // A box aligned to the top start that holds the title text and the
                        // long-press menu.
                        val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val compositeKeyHashCode = composer.compositeKeyHashCode
                        val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                        val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
                        val modifier = materializeModifier(composer, companion)
                        val constructor = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            Animation.m(keyHash, composer, keyHash, setCompositeKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                        // itemTitle is converted from HTML to an AnnotatedString on every
                        // composition that runs this body.
                        Text_Z58ophY(
                            htmlToAnnotatedString_BEcO0OE(itemTitle), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, null, composer, 0, 0, 524286
                        )
                        // Reading menuExpandedState.value during composition subscribes this
                        // branch to it, so toggling the state recomposes the menu.
                        val expanded = menuExpandedState.value as Boolean
                        val completed = studyPlanItemListItem.completed
                        // Remembered with no inputs. It is created on first composition and keeps
                        // the menuExpandedState it captured then.
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss === empty) {
                            onDismiss = PlayerFullKtExternalSyntheticLambda39(menuExpandedState, 11)
                            composer.updateRememberedValue(onDismiss)
                        }
                        val onDismissFunction = onDismiss as Function0<*>
                        // Both menu actions rebuild when the uiState instance or the item changes.
                        // They differ only by the tag, 1 or 2.
                        val firstChanged = composer.changedInstance(uiState) or composer.changed(item)
                        var firstAction = composer.rememberedValue()
                        if (firstChanged || firstAction === empty) {
                            firstAction = StudyPlanItemsScreenKtExternalSyntheticLambda2(uiState, item, 1)
                            composer.updateRememberedValue(firstAction)
                        }
                        val firstActionFunction = firstAction as Function0<*>
                        val secondChanged = composer.changedInstance(uiState) or composer.changed(item)
                        var secondAction = composer.rememberedValue()
                        if (secondChanged || secondAction === empty) {
                            secondAction = StudyPlanItemsScreenKtExternalSyntheticLambda2(uiState, item, 2)
                            composer.updateRememberedValue(secondAction)
                        }
                        // The menu receives the current expanded flag, the item's completed flag,
                        // the dismiss callback and the two actions.
                        LongPressDropdownMenu(
                            expanded, completed, onDismissFunction, firstActionFunction,
                            secondAction as Function0<*>, composer, 384
                        )
                        // Closes the box node. The end(false) after the if closes whichever
                        // replace group was opened.
                        composer.end(true)
                    } else {
                        // An empty group for items without a title, so the group structure stays
                        // balanced.
                        composer.startReplaceGroup(1099584882)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val navController = first as NavController
                val mainViewModel = second as MainViewModel
                val viewModel = third as StudyPlansViewModel
                val composer = arg1 as ComposerImpl
                StudyPlansScreen(navController, mainViewModel, viewModel, composer, AnchoredGroupPath.updateChangedFlags(1))
            }
            19 -> {
                val navController = first as NavController
                val mainViewModel = second as MainViewModel
                val viewModel = third as MyCompletedPlansChildViewModel
                val composer = arg1 as ComposerImpl
                MDC.MyCompletedPlansChildScreen(
                    navController, mainViewModel, viewModel, composer,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }
            20 -> {
                val navController = first as NavController
                val mainViewModel = second as MainViewModel
                val viewModel = third as MyStudyPlansChildViewModel
                val composer = arg1 as ComposerImpl
                MyStudyPlansChildScreen(
                    navController, mainViewModel, viewModel, composer,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }
            21 -> {
                val list = first as List<*>
                val onSelect = second as Function1<*, *>
                val menuExpandedState = third as MutableState<*>
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // An overflow icon whose content description is the localized
                    // accessibility_overflow_menu string.
                    Icon_ww6aTOc(
                        Room.getMoreVert(),
                        stringResource(R.string.accessibility_overflow_menu, composer), null, 0L,
                        composer, 0, 12
                    )
                    val expanded = menuExpandedState.value as Boolean
                    // Remembered once with no inputs, and built with tag 13 from
                    // menuExpandedState.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = PlayerFullKtExternalSyntheticLambda39(menuExpandedState, 13)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val onDismissFunction = onDismiss as Function0<*>
                    // Item clicks wrap onSelect in MainScreenKtLambda2 with tag 24. They are
                    // rebuilt only when onSelect changes.
                    val selectChanged = composer.changed(onSelect)
                    var onItemClick = composer.rememberedValue()
                    if (selectChanged || onItemClick === empty) {
                        onItemClick = MainScreenKtLambda2(onSelect, 24)
                        composer.updateRememberedValue(onItemClick)
                    }
                    // The popup receives the list as given, with its expanded flag taken from
                    // menuExpandedState at this composition.
                    DropdownMenuPopup(expanded, list, onDismissFunction, onItemClick as Function1<*, *>, composer, 384)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val uiState = first as SacramentMeetingMusicAdminUiState
                val action = third as Function0<*>
                // Only read here, through the State view of the captured MutableState. Its value
                // must be a non-null String, or the cast below throws.
                val textState: State<*> = second as MutableState<*>
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A row padded by 12 dp, with 8 dp gaps between vertically centred children.
                    val paddingModifier = padding_VpY3zN4(companion, 12f)
                    val measurePolicy: RowMeasurePolicy = rowMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(8f),
                        Alignment.CenterVertically, composer, 54
                    )
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val modifier = materializeModifier(composer, paddingModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Animation.m(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                    // The clear button appears only while the text is non-empty. An empty string
                    // opens an empty replace group instead, so the row keeps its node but has no
                    // children.
                    if ((textState.value as String).length > 0) {
                        composer.startReplaceGroup(44338248)
                        // onClick is rebuilt when the uiState instance or action changes. It
                        // captures both with tag 2.
                        val clickChanged = composer.changedInstance(uiState) or composer.changed(action)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === empty) {
                            onClick = MediaButtonKtExternalSyntheticLambda0(2, uiState, action)
                            composer.updateRememberedValue(onClick)
                        }
                        IconButton(
                            onClick as Function0<*>, null, false, null, null,
                            clearButtonContent, composer, 1572864, 62
                        )
                    } else {
                        composer.startReplaceGroup(34525663)
                    }
                    // end(false) closes the replace group and end(true) closes the row node.
                    // Groups must close in reverse order of opening.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val navigate = first as SearchViewModelExternalSyntheticLambda38
                val localeFlow = second as MutableStateFlow<*>
                val subType = third as UnitProgramSubitemSubType
                // Here arg1 and arg2 are plain data, a topic id and its display name, not a
                // composer and flags. localeFlow must hold a LocaleIso3, or the cast throws.
                val topicId = arg1 as PublicationTopicId
                val name = arg2 as String
                val locale = localeFlow.value as LocaleIso3
                // The route uses the locale current at call time, not the one when this callback
                // was built. For locale value "eng", topic 42 and name "Opening", it starts
                // "sacramentMeetingMusicTopic/eng/42/Opening/" and ends with subType's toString().
                // name is URI-encoded, so a '/' inside it stays within its own path segment.
                val route = "sacramentMeetingMusicTopic/" + locale.value + "/" + topicId.value + "/" + Uri.encode(name) + "/" + subType
                // Sends the route as a NavAction.Navigate through the captured navigate callback.
                navigate.invoke(NavAction.Navigate(route))
            }
            24 -> {
                val title = first as String
                val subtitle = second as String
                val onClick = third as Function0<*>
                val composer = arg1 as ComposerImpl
                // Passes the title, subtitle and click callback to MusicSubitemListItem.
                MusicSubitemListItem(title, subtitle, onClick, composer, AnchoredGroupPath.updateChangedFlags(1))
            }
            25 -> {
                val modifier = second as Modifier
                val onDismiss = third as Function0<*>
                val composer = arg1 as ComposerImpl
                // The arguments go in a different order: flags and composer first, then modifier,
                // onDismiss and the flow captured in first.
                HandleMediaPlayerBottomSheet(
                    AnchoredGroupPath.updateChangedFlags(1),
                    composer, modifier, onDismiss, first as StateFlow<*>
                )
            }
            26 -> {
                val state = first as MediaPlayerState
                val useCase = second as GetAnchoredMediaPlayerUiStateUseCase
                val scope = third as CloseableCoroutineScope
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val audioPlaybackSpeedTypeFlow = state.audioPlaybackSpeedTypeFlow
                    // The speed options are copied from the enum's entries on each run of the
                    // body, in declaration order.
                    val list = MediaLibraryAudioPlaybackSpeedType.entries.toList()
                    val audioPlaybackSpeedCustomFlow = state.audioPlaybackSpeedCustomFlow
                    // Both speed callbacks are rebuilt whenever useCase, scope or state is a
                    // different instance, and each captures all three.
                    val typeChanged = composer.changedInstance(useCase) or composer.changedInstance(scope) or
                        composer.changedInstance(state)
                    var onTypeSelect = composer.rememberedValue()
                    if (typeChanged || onTypeSelect === empty) {
                        // The callback for choosing one of the preset speed types.
                        onTypeSelect = MainActivityExternalSyntheticLambda9(useCase, scope, state)
                        composer.updateRememberedValue(onTypeSelect)
                    }
                    val onTypeSelectFunction = onTypeSelect as Function1<*, *>
                    val customChanged = composer.changedInstance(useCase) or composer.changedInstance(scope) or
                        composer.changedInstance(state)
                    var onCustomSelect = composer.rememberedValue()
                    if (customChanged || onCustomSelect === empty) {
                        // The callback for a custom speed, built from the same three values with
                        // tag 1.
                        onCustomSelect = GetAnchoredMediaPlayerUiStateUseCaseOnSleepButtonClick1ExternalSyntheticLambda2(
                            useCase, scope, state, 1
                        )
                        composer.updateRememberedValue(onCustomSelect)
                    }
                    // The sheet receives the current type flow, the options, the custom speed flow
                    // and both callbacks.
                    PlaybackSpeedBottomSheetContent(
                        audioPlaybackSpeedTypeFlow, list,
                        audioPlaybackSpeedCustomFlow, onTypeSelectFunction, onCustomSelect as Function1<*, *>, null,
                        composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                val startIndexState = first as ParcelableSnapshotMutableIntState
                val currentIndexState = second as ParcelableSnapshotMutableIntState
                val listState = third as State<*>
                var from = arg1 as Int
                val to = arg2 as Int
                // -1 works as a sentinel. Only a call made while it holds -1 stores from, so it
                // keeps the index where the drag began, and later calls leave it alone.
                if (startIndexState.intValue == -1) {
                    startIndexState.intValue = from
                }
                // Set on every call, even when no move happens below.
                currentIndexState.intValue = to
                @Suppress("UNCHECKED_CAST")
                val list = listState.value as SnapshotStateList<Any?>
                // Moves the item at "from" to "to" by swapping neighbours one step at a time
                if (from != to && to < list.size && from < list.size) {
                    // Equal or out-of-range indexes change only the two index states. A forward
                    // move bubbles the item right: for A, B, C, D with from 0 and to 2, swaps at
                    // 0/1 and 1/2 give B, C, A, D.
                    if (to > from) {
                        while (from < to) {
                            val next = from + 1
                            val moved = list[next]
                            list[next] = list[from]
                            list[from] = moved
                            from = next
                        }
                    } else {
                        // A backward move bubbles the item left until from reaches to + 1, whose
                        // swap puts the item at to. For A, B, C, D with from 3 and to 1, swaps at
                        // 2/3 and 1/2 give A, D, B, C.
                        val last = to + 1
                        // Since to is less than from here, to + 1 is never greater than from, so
                        // the loop runs at least once.
                        if (last <= from) {
                            while (true) {
                                val previous = from - 1
                                val moved = list[previous]
                                list[previous] = list[from]
                                list[from] = moved
                                if (from == last) {
                                    // Leaves early with Unit, the same value the method returns at
                                    // its end.
                                    return Unit
                                }
                                from--
                            }
                        }
                    }
                }
            }
            28 -> {
                val item = first as MediaItem
                val menuExpandedState = second as MutableState<*>
                val action = third as Function0<*>
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A box holding the subtitle text and the item's dropdown menu.
                    val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val modifier = materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Animation.m(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                    val mediaMetadata: MediaMetadata = item.mediaMetadata
                    // A missing album title becomes an empty string, so the steps below start from
                    // a non-null value.
                    var albumTitle: String = mediaMetadata.albumTitle?.toString() ?: ""
                    val albumArtist: String? = mediaMetadata.albumArtist?.toString()
                    // Taken from the metadata extras under the key mediaLibraryAudioType. Missing
                    // extras or a missing key give null.
                    val audioType: String? = mediaMetadata.extras?.getString("mediaLibraryAudioType")
                    // A null or blank artist leaves albumTitle unchanged. Otherwise albumTitle is
                    // replaced by the result of ColumnScope$_CC.m called with the artist, " | "
                    // and the old title.
                    if (albumArtist != null && !albumArtist.isBlank()) {
                        albumTitle = `ColumnScope$_CC`.m(albumArtist, " | ", albumTitle)
                    }
                    // Without an audio type, the subtitle is albumTitle itself.
                    val subtitle: String? = if (audioType != null) `ColumnScope$_CC`.m(albumTitle, " | ", audioType) else albumTitle
                    // Each branch opens a replace group with its own key, and the end(false) after
                    // them closes it.
                    if (subtitle == null) {
                        composer.startReplaceGroup(1575465327)
                    } else {
                        composer.startReplaceGroup(1575465328)
                        // The subtitle uses the labelMedium style from the theme typography.
                        Text__4IGK_g(
                            subtitle, null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0,
                            (composer.consume(LocalTypography) as Typography).labelMedium, composer, 0,
                            3120, 55294
                        )
                    }
                    composer.end(false)
                    val expanded = menuExpandedState.value as Boolean
                    // Remembered once with no inputs, and built with tag 0 from menuExpandedState.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = PlayerFullKtExternalSyntheticLambda39(menuExpandedState, 0)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The menu content is a remembered composable lambda under a fixed key, built
                    // from action and menuExpandedState with tag 19.
                    DropdownMenu_IlH_yew(
                        expanded, onDismiss as Function0<*>, null, 0L, null, null,
                        null, 0L, 0.0f, 0.0f,
                        rememberComposableLambda(
                            -361638494,
                            SeeScorePageKtExternalSyntheticLambda6(19, action, menuExpandedState), composer
                        ), composer, 48,
                        2044
                    )
                    // Closes the box node opened above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The fallback for every classId above 28 or below 0. It draws a drag handle for a
                // MediaListDragDropState, keyed by the captured string.
                val state = first as MediaListDragDropState
                val key = second as String
                val action = third as Function0<*>
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val dragHandle: ImageVector = Dimension.getDragHandle()
                    // pointerInput is keyed on state, so gesture handling restarts only when a
                    // different state object arrives. Unlike branches 3 and 8 nothing is
                    // remembered here: the handler object is built again each composition, but
                    // while state is the same, pointerInput keeps the running one.
                    Icon_ww6aTOc(
                        dragHandle, null,
                        pointerInput(companion, state, ExtraVersesKtLinksClickModifier1(state, key, action, 2))
                            .then(companion),
                        0L, composer, 48, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch that does not return early ends here with Unit.
        return Unit
    }
}

/**
 * The same class under the name its callers use.
 */
typealias `MainScreenKt$$ExternalSyntheticLambda1` = MainScreenKtLambda1
