/*
 * Packs many unrelated two-argument callbacks into one Function2 class, and the integer id picks
 * which branch invoke runs. Most branches are Compose content lambdas: arg1 is the composer and
 * arg2 the changed mask, and each either draws a Text, icon or title from the captured value or
 * skips its group. Other branches handle study plan menu choices, launch view-model coroutines,
 * build catalog navigation, set a download state, or process one drag step of a reorderable list.
 * Both fields are vals set at construction, so an instance always runs the same branch on the same
 * captured value.
 */
package org.valnoria.media.ui.mediaplayer

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.foundation.lazy.LazyListScrollPosition
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerStateImpl
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.lifecycle.ViewModelKt
import com.bumptech.glide.`RegistryFactory$1`
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId
import org.valnoria.ldssa.shared.model.domain.unitprogram.LocaleAndNativeName
import org.valnoria.ldssa.shared.model.domain.unitprogram.MusicContentItemsAvailableForLocale
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMusicTopicListItem
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentRoute
import org.valnoria.ldssa.ux.main.`MainViewModel$startupSetupScreen$1`
import org.valnoria.ldssa.ux.search.`SearchMainScreenKt$$ExternalSyntheticLambda5`
import org.valnoria.ldssa.ux.search.`SearchViewModel$$ExternalSyntheticLambda38`
import org.valnoria.ldssa.ux.search.`SearchViewModel$findOnPage$1`
import org.valnoria.ldssa.ux.studyplans.items.`StudyPlanItemsViewModel$$ExternalSyntheticLambda5`
import org.valnoria.ldssa.ux.studyplans.plans.completedplans.MyCompletedPlansChildViewModel
import org.valnoria.ldssa.ux.studyplans.plans.completedplans.`MyCompletedPlansChildViewModel$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildViewModel
import org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.`MyStudyPlansChildViewModel$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminRoute
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminViewModel
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other.EQRSLessonAdminOtherItemsUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionScreenType
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionViewModel
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicTopicsScreenKt
import org.valnoria.ldssa.ux.widget.bookmarks.BookmarkWidgetItem
import org.valnoria.ldssa.ux.widget.bookmarks.BookmarkWidgetScreenKt
import org.valnoria.media.data.MediaLibraryPlayerTabType
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.media.ui.compose.draggable.ListDragDropState
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel.CastIconButtonInfo
import org.valnoria.mobile.about.data.AboutEmailUtilKt
import org.valnoria.mobile.about.data.AttachmentItem
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.ui.compose.`AboutTopAppBarKt$$ExternalSyntheticLambda0`
import org.valnoria.mobile.download.direct.DirectDownloadProgress.Downloading
import org.valnoria.mobile.navigation.NavAction.Navigate
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem.Custom
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem.Icon
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem.TextButton
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuKt
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogItem
import unnamed.StudyPlanCalloutKt

/**
 * Shared two-argument lambda; the class id selects which behaviour runs on the captured value.
 */
class MediaButtonKtExternalSyntheticLambda1(
    @JvmField val `f$0`: Any?,
    @JvmField val `$r8$classId`: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Delegates to the primary constructor and discards the middle Int, so instances built either
     * way behave the same for a given captured value and class id.
     */
    constructor(captured: Any?, ignored: Int, classId: Int) : this(captured, classId)

    /**
     * Casts the captured value and both arguments to the types the selected branch expects. A
     * mismatched id, captured value or argument type throws ClassCastException. Every branch
     * except 14 returns Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val captured = `f$0`
        // Ids 0 through 23 have their own branch. Any other id falls to the else branch, which
        // expects a MenuOptionsDialogItem.
        return when (`$r8$classId`) {
            0 -> {
                val info = captured as CastIconButtonInfo
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                // The composable branches share this pattern. When the low two bits of changed
                // equal 2 and the composer allows skipping, the content is not emitted and
                // skipToGroupEnd keeps the slot table in step.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Draws the cast button's icon with its content description. The remaining
                    // arguments are positional defaults.
                    IconKt.`Icon_ww6aTOc`(info.buttonIcon, info.contentDescription, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val viewModel = captured as MyCompletedPlansChildViewModel
                val menuOption = arg1 as Int
                val studyPlan = arg2 as StudyPlanListItem
                val studyPlanId: StudyPlanId = studyPlan.studyPlanId
                // Menu options arrive as string resource ids. Only edit and delete are acted on,
                // and any other id does nothing.
                if (menuOption == R.string.edit) {
                    // Edit opens the study plan wizard route built from this plan's id.
                    viewModel.`navigate_ygR_SGE`(StudyPlanWizardRoute.createRoute(studyPlanId), false)
                } else if (menuOption == R.string.delete) {
                    val name = studyPlan.name
                    // Delete does not remove anything here. It shows a message dialog through the
                    // view model's dialog state flow, and the plan name goes into one of the
                    // dialog lambdas. The plan id and view model are captured by another lambda
                    // for later use.
                    InputDialogKt.`showMessageDialog$default`(
                        viewModel.dialogUiStateFlow,
                        `StudyPlanItemsViewModel$$ExternalSyntheticLambda5`(11),
                        `AboutTopAppBarKt$$ExternalSyntheticLambda0`(name, 16),
                        `StudyPlanItemsViewModel$$ExternalSyntheticLambda5`(12),
                        `StudyPlanItemsViewModel$$ExternalSyntheticLambda5`(13),
                        `SearchMainScreenKt$$ExternalSyntheticLambda5`(26, viewModel, studyPlanId),
                        `MyCompletedPlansChildViewModel$$ExternalSyntheticLambda0`(viewModel, 1),
                        `MyCompletedPlansChildViewModel$$ExternalSyntheticLambda0`(viewModel, 2),
                        8
                    )
                }
                // Reached after either action or after no action, because the result is ignored by
                // callers of a menu handler.
                Unit
            }
            2 -> {
                val viewModel = captured as MyStudyPlansChildViewModel
                val menuOption = arg1 as Int
                val studyPlan = arg2 as StudyPlanListItem
                val studyPlanId: StudyPlanId = studyPlan.studyPlanId
                // Same menu handling as branch 1, but for the active study plans view model, with
                // different dialog lambda ids.
                if (menuOption == R.string.edit) {
                    viewModel.`navigate_ygR_SGE`(StudyPlanWizardRoute.createRoute(studyPlanId), false)
                } else if (menuOption == R.string.delete) {
                    val name = studyPlan.name
                    // The dialog confirmation captures this view model and plan id, so the dialog
                    // acts on the plan that was tapped.
                    InputDialogKt.`showMessageDialog$default`(
                        viewModel.dialogUiStateFlow,
                        `StudyPlanItemsViewModel$$ExternalSyntheticLambda5`(16),
                        `AboutTopAppBarKt$$ExternalSyntheticLambda0`(name, 17),
                        `StudyPlanItemsViewModel$$ExternalSyntheticLambda5`(17),
                        `StudyPlanItemsViewModel$$ExternalSyntheticLambda5`(18),
                        `SearchMainScreenKt$$ExternalSyntheticLambda5`(27, viewModel, studyPlanId),
                        `MyStudyPlansChildViewModel$$ExternalSyntheticLambda0`(viewModel, 1),
                        `MyStudyPlansChildViewModel$$ExternalSyntheticLambda0`(viewModel, 2),
                        8
                    )
                }
                Unit
            }
            3 -> {
                val viewModel = captured as EQRSLessonAdminViewModel
                val date = arg1 as LocalDate
                val upsSubitemId = arg2 as UnitProgramSubitemId
                // Runs the work in viewModelScope, so it is cancelled with the view model. The
                // date and subitem id are captured at call time.
                JobKt.`launch$default`(
                    ViewModelKt.getViewModelScope(viewModel), null, null,
                    `SearchViewModel$findOnPage$1`(viewModel, date, upsSubitemId, null, 17), 3
                )
                Unit
            }
            4 -> {
                val uiState = captured as EQRSLessonAdminOtherItemsUiState
                val composer = arg1 as ComposerImpl
                // Only arg1 is read. arg2 is ignored and a fresh changed mask built from 1 is
                // passed instead of being forwarded.
                AboutEmailUtilKt.AdditionalItems(uiState, composer, AnchoredGroupPath.updateChangedFlags(1))
                Unit
            }
            5 -> {
                val navigate = captured as `SearchViewModel$$ExternalSyntheticLambda38`
                val catalogLocale = arg1 as LocaleIso3
                val itemId = arg2 as ItemId
                // Builds a catalog browser route for the given locale and item. The lesson admin
                // route definition is supplied as the return route.
                val route = CatalogBrowserComposeContentRoute.createRoute(
                    catalogLocale, itemId, NavCollectionId(1L), returnNavRouteDefinition = EQRSLessonAdminRoute.routeDefinition
                )
                // Navigation is not done here. The route is wrapped in a Navigate action and
                // passed to the captured lambda.
                navigate.invoke(Navigate(route))
                Unit
            }
            6 -> {
                val screenType = captured as SacramentMeetingMusicSourceSelectionScreenType
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Resolves the screen type's string resource during composition, so the label
                    // follows the current configuration.
                    TextKt.`Text_Nvy7gAk`(
                        StudyPlanCalloutKt.stringResource(screenType.resId, composer), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val localeName = captured as LocaleAndNativeName
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.`Text_Nvy7gAk`(
                        localeName.nativeLanguageName, null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val topic = captured as SacramentMusicTopicListItem
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Formats the topic label from its name and count. The count is converted to a
                    // String first, so a topic with 12 items passes "12".
                    TextKt.`Text_Nvy7gAk`(
                        StudyPlanCalloutKt.stringResource(
                            R.string.topic_name_and_count_string,
                            arrayOf<Any?>(topic.name, topic.count.toString()), composer
                        ), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val localeItems = captured as MusicContentItemsAvailableForLocale
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.`Text_Nvy7gAk`(
                        localeItems.nativeLanguageName, null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val viewModel = captured as SacramentMeetingMusicSourceSelectionViewModel
                val composer = arg1 as ComposerImpl
                // Renders the topic list from the captured view model, with arg2 ignored as in the
                // other wrapper branches.
                SacramentMeetingMusicTopicsScreenKt.SacramentMeetingMusicSelectionTopicList(
                    viewModel, composer,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
                Unit
            }
            11 -> {
                val annotationRepository = captured as AnnotationRepository
                val composer = arg1 as ComposerImpl
                // Passes the repository straight to the widget screen composable.
                BookmarkWidgetScreenKt.BookmarkWidgetScreen(
                    annotationRepository, composer,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
                Unit
            }
            12 -> {
                val bookmarkWidgetItem = captured as BookmarkWidgetItem
                val composer = arg1 as ComposerImpl
                // Renders one bookmark row for the captured item.
                BookmarkWidgetScreenKt.BookmarksWidgetListItem(bookmarkWidgetItem, composer, AnchoredGroupPath.updateChangedFlags(1))
                Unit
            }
            13 -> {
                // Drag handling: move the dragged item over a hovered draggable item, or auto-scroll at the edges
                val dragDropState = captured as ListDragDropState
                val change = arg1 as PointerInputChange
                val dragAmount = arg2 as Offset
                // Offset packs x in the high 32 bits and y in the low 32 bits, so the masked low
                // half is the vertical drag.
                val packedValue = dragAmount.packedValue
                val listState: LazyListState = dragDropState.state
                val draggedDelta: ParcelableSnapshotMutableFloatState = dragDropState.`draggingItemDraggedDelta$delegate`
                val previousDelta = draggedDelta.floatValue
                // The delta accumulates across events. For example, a stored 10f plus a y drag of
                // 5f becomes 15f, and its sign later decides the auto-scroll direction.
                draggedDelta.floatValue = Float.fromBits((packedValue and 0xffffffffL).toInt()) + previousDelta
                // Any open item menu is closed on every drag event.
                dragDropState.`expandedMenu$delegate`.value = false
                // With no layout info for the dragged item, nothing else happens, although the
                // delta above has already been updated.
                val draggingItem: LazyListMeasuredItem = dragDropState.draggingItemLayoutInfo ?: return Unit
                val draggingIndex = draggingItem.index
                // The item's on-screen top is its layout offset plus the current drag offset. For
                // example, a layout offset of 100, a drag offset of 30 and a size of 60 give start
                // 130, end 190 and middle 160.
                val startOffset = dragDropState.`getDraggingItemOffset$church_media_release`() + draggingItem.offset
                val endOffset = draggingItem.size + startOffset
                val middleOffset = (endOffset - startOffset) / 2.0f + startOffset
                val layoutInfo: LazyListMeasureResult = listState.layoutInfo
                val scrollPosition: LazyListScrollPosition = listState.scrollPosition
                var targetItem: LazyListMeasuredItem? = null
                // Picks the first visible item whose span contains the dragged item's middle, with
                // both ends inclusive. The dragged item itself and items rejected by
                // isItemDraggable are skipped, so a non-draggable neighbour never becomes a
                // target.
                for (candidate in layoutInfo.visibleItemsInfo) {
                    val visibleItem = candidate as LazyListMeasuredItem
                    val itemStart = visibleItem.offset
                    val itemEnd = visibleItem.size + itemStart
                    // Truncates the middle to Int for comparison with the integer offsets, so
                    // 160.7f is compared as 160.
                    val middle = middleOffset.toInt()
                    if (itemStart > middle || middle > itemEnd) {
                        continue
                    }
                    val candidateIndex = visibleItem.index
                    if (draggingIndex != candidateIndex && dragDropState.isItemDraggable.invoke(candidateIndex)) {
                        targetItem = visibleItem
                        break
                    }
                }
                if (targetItem != null) {
                    val targetIndex = targetItem.index
                    // When either item is the first visible one (the scroll position index), the
                    // move goes through a launched job with the index to keep in view. Otherwise
                    // onMove is called directly. For example, dragging index 3 onto index 4 while
                    // index 0 is first calls onMove(3, 4).
                    val scrollToIndex: Int? = if (targetIndex == scrollPosition.`index$delegate`.intValue) {
                        draggingIndex
                    } else if (draggingIndex == scrollPosition.`index$delegate`.intValue) {
                        targetIndex
                    } else {
                        null
                    }
                    if (scrollToIndex != null) {
                        // onMove is not called in this path. The job receives the scroll index and
                        // both measured items.
                        JobKt.`launch$default`(
                            dragDropState.scope, null, null,
                            `MainViewModel$startupSetupScreen$1`(dragDropState, scrollToIndex, draggingItem, targetItem, null, 29), 3
                        )
                    } else {
                        dragDropState.onMove.invoke(draggingIndex, targetIndex)
                    }
                    // Whichever path ran, the dragged index now points at the target, so the next
                    // event measures from the item's new slot.
                    dragDropState.`draggingItemIndex$delegate`.value = targetIndex
                    // A swap and an auto-scroll never happen in the same event.
                    return Unit
                }
                var overscroll: Float
                // Auto-scroll only moves past the viewport edge in the drag direction. Dragging
                // down with end 1050 and viewport end 1000 gives 50. Below the edge, the value is
                // clamped to 0.
                if (draggedDelta.floatValue > 0.0f) {
                    overscroll = endOffset - listState.layoutInfo.viewportEndOffset
                    if (overscroll < 0.0f) {
                        overscroll = 0.0f
                    }
                } else if (draggedDelta.floatValue < 0.0f) {
                    // Dragging up gives a value of zero or less. For example, start -20 against a
                    // viewport start of 0 gives -20, while a start inside the viewport is clamped
                    // to 0.
                    overscroll = startOffset - listState.layoutInfo.viewportStartOffset
                    if (overscroll > 0.0f) {
                        overscroll = 0.0f
                    }
                } else {
                    overscroll = 0.0f
                }
                // No scroll request is sent while the item stays within the viewport or the
                // accumulated delta is exactly zero.
                if (overscroll == 0.0f) {
                    return Unit
                }
                // Uses trySend so the pointer handler never suspends. The channel's consumer
                // performs the actual scroll.
                dragDropState.scrollChannel.`trySend_JP2dKIU`(overscroll)
                Unit
            }
            14 -> {
                val speedType = captured as MediaLibraryAudioPlaybackSpeedType
                val composer = arg1 as ComposerImpl
                // The string lookup is wrapped in a replace group so it has its own composition
                // slot. startReplaceGroup and end must stay paired.
                composer.startReplaceGroup(-1374451209)
                val title = StudyPlanCalloutKt.stringResource(speedType.stringResId, composer)
                composer.end(false)
                // This is the only branch that returns a value other than Unit. It returns the
                // resolved playback speed title, and arg2 is not read.
                title
            }
            15 -> {
                val tabType = captured as MediaLibraryPlayerTabType
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Uses a different Text overload from the other text branches, with its own
                    // positional default mask.
                    TextKt.`Text__4IGK_g`(
                        StudyPlanCalloutKt.stringResource(tabType.titleResId, composer), null, 0L, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val terms = captured as Terms
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Shows the terms' updated text as given, with no formatting applied.
                    TextKt.`Text_Nvy7gAk`(
                        terms.updated, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val privacy = captured as Privacy
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Shows the privacy policy's updated text the same way as branch 16.
                    TextKt.`Text_Nvy7gAk`(
                        privacy.updated, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val attachmentItem = captured as AttachmentItem
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Labels the attachment with its name.
                    TextKt.`Text_Nvy7gAk`(
                        attachmentItem.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val registryFactory = captured as `RegistryFactory$1`
                // Treats the captured factory's field as a StateFlowImpl. A different type fails
                // the cast.
                val progressFlow = registryFactory.`val$manifestModules` as StateFlowImpl<*>
                val downloading = Downloading()
                // A null expected state makes the update unconditional, as the value setter does.
                // A fresh Downloading replaces whatever state was held before, and collectors are
                // notified.
                progressFlow.updateState(null, downloading)
                Unit
            }
            20 -> {
                val custom = captured as Custom
                val composer = arg1 as ComposerImpl
                // Each app bar item kind (custom, icon, text button) maps to its own composable,
                // and only arg1 is used.
                AppBarMenuKt.AppBarCustom(custom, composer, AnchoredGroupPath.updateChangedFlags(1))
                Unit
            }
            21 -> {
                val icon = captured as Icon
                val composer = arg1 as ComposerImpl
                AppBarMenuKt.AppBarIcon(icon, composer, AnchoredGroupPath.updateChangedFlags(1))
                Unit
            }
            22 -> {
                val textButton = captured as TextButton
                val composer = arg1 as ComposerImpl
                AppBarMenuKt.AppBarTextButton(textButton, composer, AnchoredGroupPath.updateChangedFlags(1))
                Unit
            }
            23 -> {
                val datePickerState = captured as DatePickerStateImpl
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val defaults = DatePickerDefaults.INSTANCE
                    // The title reflects the picker's current display mode, so switching between
                    // picker and input modes changes the heading.
                    val displayMode = datePickerState.`getDisplayMode_jFl_4v0`()
                    // Pads the title by 24 dp start, 16 dp top, 12 dp end and 0 dp bottom.
                    val titlePadding: PaddingValuesImpl = OffsetKt.`PaddingValues_a9UjIt4$default`(24f, 16f, 12f, 0.0f, 8)
                    defaults.`DatePickerTitle_FNtVw6o`(
                        displayMode, 3072, 4, 0L, composer,
                        OffsetKt.padding(Modifier.Companion, titlePadding)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Every id outside 0 to 23 ends here.
                val menuOptionsDialogItem = captured as MenuOptionsDialogItem
                val composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The item's text is itself a composable lambda, called with this composer and
                    // a zero changed mask to get the label string.
                    TextKt.`Text_Nvy7gAk`(
                        menuOptionsDialogItem.text.invoke(composer, 0), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
