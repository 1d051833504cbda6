/*
 * Bundles twenty-six small callbacks behind one Function1, choosing the body by the integer
 * selector `$classId` and reading its two captured values from `$capture_0` and `$capture_1`. Each
 * call casts the captures and the single argument to the types its branch needs, then runs that
 * branch. The branches cover screen-list clicks, a double-tap detector, lazy list and widget list
 * builders, media player speed, seek and timer actions, drag start, focus handling, dialog
 * dismissal and lifecycle observer registration. The selector and capture types must match, or the
 * casts fail.
 */
package org.valnoria.ldssa.ux.main

import android.content.Intent
import android.view.View
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequesterImpl
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.glance.appwidget.lazy.`LazyListKt$applyListScope$listScopeImpl$1`
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`
import androidx.navigation.fragment.`FragmentNavigator$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.sync.banner.BannerSyncSyncLambda
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogExternalSyntheticLambda17
import org.valnoria.ldssa.ui.compose.dialog.LinkSelectContentItemsLambda
import org.valnoria.ldssa.ux.home.HomeScreenGridItemsLambda
import org.valnoria.ldssa.ux.home.HomeViewModelSaveScreenState
import org.valnoria.ldssa.ux.locations.history.HistoryScreenExternalSyntheticLambda11
import org.valnoria.ldssa.ux.locations.screens.ScreensUiState
import org.valnoria.ldssa.ux.search.SearchViewModelExternalSyntheticLambda38
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsUiState
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel
import org.valnoria.ldssa.ux.studyplans.plans.completedplans.MyCompletedPlansChildUiState
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllUiState
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminRoute
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionUiState
import org.valnoria.ldssa.ux.video.VideoPlayerActivity
import org.valnoria.ldssa.ux.video.VideoPlayerQualityBottomSheetItemsLambda
import org.valnoria.ldssa.ux.widget.quoteoftheday.QuoteOfTheDayWidgetItem
import org.valnoria.ldssa.ux.widget.quoteoftheday.QuoteOfTheDayWidgetScreenExternalSyntheticLambda4
import org.valnoria.ldssa.ux.widget.quoteoftheday._lambda_1198651320
import org.valnoria.ldssa.ux.widget.quoteoftheday._lambda_1778055179
import org.valnoria.ldssa.ux.widget.quoteoftheday.lambda1663590051
import org.valnoria.ldssa.ux.widget.quoteoftheday.lambda333236817
import org.valnoria.ldssa.ux.widget.verseoftheday.VerseOfTheDayWidgetItem
import org.valnoria.ldssa.ux.widget.verseoftheday.VerseOfTheDayWidgetScreenExternalSyntheticLambda3
import org.valnoria.ldssa.ux.widget.verseoftheday._lambda_1068076310
import org.valnoria.ldssa.ux.widget.verseoftheday.lambda1115598990
import org.valnoria.ldssa.ux.widget.verseoftheday.lambda1695002849
import org.valnoria.ldssa.ux.widget.verseoftheday.lambda262276924
import org.valnoria.media.common.MediaLibraryDragAnchor
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType
import org.valnoria.media.ui.compose.draggable.ListDragDropState
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.media.ux.mediaplayer.GetAnchoredMediaPlayerUiStateUseCase
import org.valnoria.media.ux.mediaplayer.GetAnchoredMediaPlayerUiStateUseCaseAudioPlaybackSpeedCustomChanged
import org.valnoria.media.ux.mediaplayer.MediaPlayerState
import org.valnoria.mobile.about.ui.compose.FeedbackDescriptionTextFieldModifierLambda
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.PopResultKeyValue
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.seescore.SeeScorePageExternalSyntheticLambda6

/**
 * The selector picks the branch in invoke and never changes. Each capture must already hold the
 * type its branch casts to, or invoke throws ClassCastException on first use.
 */
class MainActivityLambda9(
    val `$classId`: Int,
    val `$capture_0`: Any?,
    val `$capture_1`: Any?,
) : Function1<Any?, Any?> {
  /**
   * Puts the MutableState second, so it lands in `$capture_1` and the other value in `$capture_0`.
   * This matches selector 0 (activity first, expanded flag second) and the fallback branch
   * (content first, owner state second).
   */
  public constructor(state: MutableState<*>, capture: Any?, classId: Int) : this(classId, capture, state)

  // The use case itself is not captured; only the scope and the player state are kept.
  public constructor(
      useCase: GetAnchoredMediaPlayerUiStateUseCase,
      scope: CloseableCoroutineScope,
      mediaPlayerState: MediaPlayerState,
  ) : this(19, scope, mediaPlayerState)

  /**
   * The argument's type depends on the branch: a drag anchor, screen id, tap offset, list scope,
   * text, number, focus state or effect scope. Every numbered branch returns Unit. Only the
   * fallback branch returns the disposal result it builds.
   */
  public override operator fun invoke(anchor: Any?): Any? = when (`$classId`) {
    0 -> {
      val activity: MainActivity = `$capture_0` as MainActivity
      val isPlayerInExpandedMode: MutableState<*> = `$capture_1` as MutableState<*>
      // The view is visible only when all four checks pass: anchor is MINI, the player is not
      // expanded, simple reader mode is off, and the route shows the bottom nav. For example, a
      // MINI anchor with an expanded player gives GONE.
      var it: MediaLibraryDragAnchor = anchor as MediaLibraryDragAnchor
      (activity._binding!!.zzb as ComposeView).visibility = if
          (it != MediaLibraryDragAnchor.MINI || isPlayerInExpandedMode.value as kotlin.Boolean ||
          GLConfig.simpleReaderMode || !activity.isBottomNavVisibleForRoute()) View.GONE
      else View.VISIBLE
      Unit
    }

    1 -> {
      val uiState: ScreensUiState = `$capture_0` as ScreensUiState
      val screenId: AndroidTaskId = `$capture_1` as AndroidTaskId
      var id: ScreenId = anchor as ScreenId
      // Passes the captured task id together with the tapped screen id, so the close applies to
      // that task's screen.
      uiState.onCloseScreenClick(screenId, id)
      Unit
    }

    2 -> {
      val uiState: ScreensUiState = `$capture_0` as ScreensUiState
      val screenId: ScreenId = `$capture_1` as ScreenId
      var id: ScreenId = anchor as ScreenId
      // The captured screen id and the tapped id are both handed to onScreenClick, in that order.
      uiState.onScreenClick(screenId, id)
      Unit
    }

    3 -> {
      val lastTapTime: ParcelableSnapshotMutableLongState = `$capture_0` as
          ParcelableSnapshotMutableLongState
      val onDoubleTap: Function0<Unit>? = `$capture_1` as Function0<Unit>?
      var it: Offset = anchor as Offset
      val currentTime: Long = System.currentTimeMillis()
      // Two taps within 300 ms count as a double tap
      if (currentTime - lastTapTime.longValue < 300) {
        // Example: previous tap at 1000 ms and this tap at 1250 ms gives 250 < 300, so the
        // callback runs. A tap at 1300 gives exactly 300, which does not count. A null callback
        // means nothing runs.
        onDoubleTap?.invoke()
      }
      // The time is stored on every tap, whether or not it fired. A third quick tap within 300 ms
      // of the second also counts as a double tap.
      lastTapTime.longValue = currentTime
      Unit
    }

    4 -> {
      val onSave: Safelist = `$capture_0` as Safelist
      val scope: CloseableCoroutineScope = `$capture_1` as CloseableCoroutineScope
      var playlistItems: List<*> = anchor as List<*>
      // The coroutine gets the captured object and the list passed by the caller. It runs on the
      // dispatcher read from that object's attributes, and the call returns before saving
      // finishes.
      scope.launch(onSave.attributes as CoroutineDispatcher,
          block = HomeViewModelSaveScreenState(13, onSave, playlistItems, null))
      Unit
    }

    5 -> {
      val uiModels: MutableState<*> = `$capture_1` as MutableState<*>
      val studyPlanUiState: StudyPlanItemsUiState = `$capture_0` as StudyPlanItemsUiState
      var it: LazyListIntervalContent = anchor as LazyListIntervalContent
      // Reads the current list once, when the lazy content is built, and keeps its order. Any
      // element that is neither a Header nor a StudyPlanItem stops the build with
      // NoWhenBranchMatchedException.
      for (item: Any? in uiModels.value as List<StudyPlanItemsViewModel.StudyPlanItemsUiModel>) {
        when (item) {
          is StudyPlanItemsViewModel.StudyPlanItemsUiModel.Header -> {
            val value: StudyPlanItemsViewModel.StudyPlanItemsUiModel.Header =
                item as StudyPlanItemsViewModel.StudyPlanItemsUiModel.Header
            // The header text is the sticky header's key, and Compose requires keys to be unique
            // within one list. All headers share the content type "Header".
            it.stickyHeader(value.header, "Header", ComposableLambdaImpl(1004795471, true, LinkDialogExternalSyntheticLambda17(value,
                9)))
          }

          is StudyPlanItemsViewModel.StudyPlanItemsUiModel.StudyPlanItem -> {
            val studyPlanItem: StudyPlanItemsViewModel.StudyPlanItemsUiModel.StudyPlanItem =
                item as StudyPlanItemsViewModel.StudyPlanItemsUiModel.StudyPlanItem
            // Plan items get no key, so Compose identifies them by position. Both the ui state and
            // the item go to the item content.
            it.item(content = ComposableLambdaImpl(681956780, true, SeeScorePageExternalSyntheticLambda6(14,
                studyPlanUiState, studyPlanItem)))
          }

          else -> throw NoWhenBranchMatchedException()
        }
      }
      Unit
    }

    6 -> {
      val studyPlanItem: StudyPlanItemsUiState = `$capture_0` as StudyPlanItemsUiState
      val studyPlanItemsUiModel: StudyPlanItemsViewModel.StudyPlanItemsUiModel.StudyPlanItem =
          `$capture_1` as StudyPlanItemsViewModel.StudyPlanItemsUiModel.StudyPlanItem
      var complete: Boolean = anchor as Boolean
      val listItem = studyPlanItemsUiModel.studyPlanItemListItem
      // Only the list item's id reaches onCompleteClick.
      studyPlanItem.onCompleteClick(listItem.itemId)
      Unit
    }

    7 -> {
      val completedPlansList: List<*> = `$capture_0` as List<*>
      val onLinkSelect: MyCompletedPlansChildUiState = `$capture_1` as MyCompletedPlansChildUiState
      var it: LazyListIntervalContent = anchor as LazyListIntervalContent
      // Count is the list size at build time, and the null key means position-based identity. Both
      // the content-type function and the item content take the same list, so each index reads the
      // matching element. Several branches below repeat this pattern.
      it.items(completedPlansList.size, null, HomeScreenGridItemsLambda(20, completedPlansList),
          ComposableLambdaImpl(802480018, true, LinkSelectContentItemsLambda(completedPlansList, onLinkSelect, 12)))
      Unit
    }

    8 -> {
      val lessons: List<*> = `$capture_0` as List<*>
      val onLinkSelect: EldersQuorumAndReliefSocietyLessonViewAllUiState =
          `$capture_1` as EldersQuorumAndReliefSocietyLessonViewAllUiState
      var it: LazyListIntervalContent = anchor as LazyListIntervalContent
      // Same pattern as the completed-plans list, with the lesson list and the view-all state.
      it.items(lessons.size, null, HomeScreenGridItemsLambda(22, lessons),
          ComposableLambdaImpl(802480018, true, LinkSelectContentItemsLambda(lessons, onLinkSelect, 13)))
      Unit
    }

    9 -> {
      val lessons: List<*> = `$capture_0` as List<*>
      val onLinkSelect: EQRSLessonAdminUiState = `$capture_1` as EQRSLessonAdminUiState
      var it: LazyListIntervalContent = anchor as LazyListIntervalContent
      // Same pattern, with the lesson list and the admin state.
      it.items(lessons.size, null, HomeScreenGridItemsLambda(23, lessons),
          ComposableLambdaImpl(802480018, true, LinkSelectContentItemsLambda(lessons, onLinkSelect, 14)))
      Unit
    }

    10 -> {
      val selectedItemIds: List<*> = `$capture_0` as List<*>
      val onLinkSelect: SacramentMeetingHymnsViewAllUiState =
          `$capture_1` as SacramentMeetingHymnsViewAllUiState
      var it: LazyListIntervalContent = anchor as LazyListIntervalContent
      // Same pattern, with the selected ids and the hymns view-all state.
      it.items(selectedItemIds.size, null, HomeScreenGridItemsLambda(26, selectedItemIds),
          ComposableLambdaImpl(802480018, true, LinkSelectContentItemsLambda(selectedItemIds, onLinkSelect, 16)))
      Unit
    }

    11 -> {
      val lastFilterChangedAt: ParcelableSnapshotMutableFloatState =
          `$capture_0` as ParcelableSnapshotMutableFloatState
      val onLinkSelect: SacramentMeetingMusicAdminUiState = `$capture_1` as
          SacramentMeetingMusicAdminUiState
      var it: String = anchor as String
      // Blank means empty or whitespace only, such as "  ". The timestamp is reset to 0 before the
      // text is forwarded, while non-blank text leaves it unchanged. The text itself, blank or
      // not, always reaches setFilterText.
      if (it.isBlank()) {
        lastFilterChangedAt.floatValue = 0f
      }
      onLinkSelect.setFilterText(it)
      Unit
    }

    12 -> {
      val selectedItems: List<*> = `$capture_0` as List<*>
      val onLinkSelect: SacramentMeetingMusicAdminUiState = `$capture_1` as
          SacramentMeetingMusicAdminUiState
      var it: LazyListIntervalContent = anchor as LazyListIntervalContent
      // Same item pattern, with the selected items and the music admin state.
      it.items(selectedItems.size, null, HomeScreenGridItemsLambda(28, selectedItems),
          ComposableLambdaImpl(802480018, true, LinkSelectContentItemsLambda(selectedItems, onLinkSelect, 17)))
      Unit
    }

    13 -> {
      val musicItemsByDisplayName: Map<*, *> = `$capture_0` as Map<*, *>
      val onLinkSelect: SacramentMeetingMusicSourceSelectionUiState =
          `$capture_1` as SacramentMeetingMusicSourceSelectionUiState
      var it: LazyListIntervalContent = anchor as LazyListIntervalContent
      // Groups come out in the map's own iteration order. Each non-empty name adds a sticky
      // header, then that group's items follow. Example: {"": [a, b], "Hymns": [c]} gives a, b,
      // then header "Hymns", then c.
      val entries: Set<Map.Entry<*, *>> = musicItemsByDisplayName.entries
      for (entry in entries) {
        val key: String = entry.key as String
        val value: List<*> = entry.value as List<*>
        // An empty name adds no header, but its items are still added.
        if (key.length > 0) {
          it.stickyHeader(key, "Header", ComposableLambdaImpl(-1831062743, true, HistoryScreenExternalSyntheticLambda11(key,
              2)))
        }
        it.items(value.size, null, VideoPlayerQualityBottomSheetItemsLambda(2, value),
            ComposableLambdaImpl(802480018, true, LinkSelectContentItemsLambda(value, onLinkSelect, 18)))
      }
      Unit
    }

    14 -> {
      val popWithResult: SearchViewModelExternalSyntheticLambda38 =
          `$capture_0` as SearchViewModelExternalSyntheticLambda38
      val selectedSubitemLocale: LocaleIso3 = `$capture_1` as LocaleIso3
      var uri: String = anchor as String
      // Pairs the selected uri with the name selectedSubitemUri, and the locale's value with
      // selectedSubitemLocale.
      val resultList = listOf(PopResultKeyValue(uri, "selectedSubitemUri"),
          PopResultKeyValue(selectedSubitemLocale.value, "selectedSubitemLocale"))
      // Pops back to the music admin route, carrying both results.
      popWithResult.invoke(NavAction.PopWithResult(resultList,
          SacramentMeetingMusicAdminRoute.routeDefinition))
      Unit
    }

    15 -> {
      val supportedQualities: State<*> = `$capture_0` as State<*>
      val onLinkSelect: VideoPlayerActivity = `$capture_1` as VideoPlayerActivity
      var it: LazyListIntervalContent = anchor as LazyListIntervalContent
      // Reads the state's current value while building, so the rows reflect the qualities known at
      // that moment.
      val qualities: List<*> = supportedQualities.value as List<*>
      it.items(qualities.size, null, VideoPlayerQualityBottomSheetItemsLambda(0, qualities),
          ComposableLambdaImpl(802480018, true, LinkSelectContentItemsLambda(qualities, onLinkSelect, 19)))
      Unit
    }

    16 -> {
      val item: QuoteOfTheDayWidgetItem? = `$capture_0` as QuoteOfTheDayWidgetItem?
      val actionIntent: Intent = `$capture_1` as Intent
      var listScope: `LazyListKt$applyListScope$listScopeImpl$1` =
          anchor as `LazyListKt$applyListScope$listScopeImpl$1`
      // Order is a fixed first item, then the body, then a fixed last item. With a quote, the body
      // is two quote items around a fixed separator, giving five items. Without one, it is a
      // single fixed item, giving three.
      listScope.item(lambda333236817)
      if (item != null) {
        // Both quote items receive the same quote and tap intent. The trailing number selects
        // which of the two pieces each one draws.
        listScope.item(ComposableLambdaImpl(7793004, true, QuoteOfTheDayWidgetScreenExternalSyntheticLambda4(item,
            actionIntent, 0)))
        listScope.item(lambda1663590051)
        listScope.item(ComposableLambdaImpl(-1159098652, true, QuoteOfTheDayWidgetScreenExternalSyntheticLambda4(item,
            actionIntent, 1)))
      } else {
        listScope.item(_lambda_1778055179)
      }
      listScope.item(_lambda_1198651320)
      Unit
    }

    17 -> {
      val item: VerseOfTheDayWidgetItem? = `$capture_0` as VerseOfTheDayWidgetItem?
      val actionIntent: Intent = `$capture_1` as Intent
      var listScope: `LazyListKt$applyListScope$listScopeImpl$1` =
          anchor as `LazyListKt$applyListScope$listScopeImpl$1`
      // Same layout as the quote widget: five items when a verse exists, three when it is null.
      listScope.item(_lambda_1068076310)
      if (item != null) {
        listScope.item(ComposableLambdaImpl(-1393520123, true, VerseOfTheDayWidgetScreenExternalSyntheticLambda3(item,
            actionIntent, 0)))
        listScope.item(lambda262276924)
        listScope.item(ComposableLambdaImpl(1734555517, true, VerseOfTheDayWidgetScreenExternalSyntheticLambda3(item,
            actionIntent, 1)))
      } else {
        listScope.item(lambda1115598990)
      }
      listScope.item(lambda1695002849)
      Unit
    }

    18 -> {
      val dragDropState: ListDragDropState = `$capture_0` as ListDragDropState
      var offset: Offset = anchor as Offset
      val key: Any = `$capture_1` as Any
      // Marks the menu as expanded before any lookup. The offset argument is not read.
      dragDropState.expandedMenuDelegate.value = true
      val lazyListState: LazyListState = dragDropState.state
      // Looks for the pressed item's key among the visible items only. If it is not on screen, the
      // stored dragging index becomes null.
      val itemInfo: LazyListMeasuredItem? = lazyListState.layoutInfo.visibleItemsInfo
          .find { (it as LazyListMeasuredItem).key == key } as LazyListMeasuredItem?
      dragDropState.draggingItemIndexDelegate.value = itemInfo?.index
      // Position of the dragged item among the visible items; falls back to the first one
      val visibleIndex: Int = (dragDropState.draggingItemIndexDelegate.value as Int?)
          ?.minus(lazyListState.scrollPosition.`index$delegate`.intValue) ?: 0
      val currentElement: LazyListMeasuredItem =
          lazyListState.layoutInfo.visibleItemsInfo.get(visibleIndex) as LazyListMeasuredItem
      // Stores the on-screen offset where the drag began. Later movement can be measured from it.
      dragDropState.draggingItemInitialOffsetDelegate.intValue = currentElement.offset
      Unit
    }

    19 -> {
      val scope: CloseableCoroutineScope = `$capture_0` as CloseableCoroutineScope
      val mediaPlayerState: MediaPlayerState = `$capture_1` as MediaPlayerState
      val speed: Float = anchor as Float
      // Fire and forget: the new speed and the player state go to a coroutine on the captured
      // scope, and the callback returns at once.
      scope.launch(block =
          GetAnchoredMediaPlayerUiStateUseCaseAudioPlaybackSpeedCustomChanged(mediaPlayerState,
          speed, null))
      Unit
    }

    20 -> {
      val useCase: GetAnchoredMediaPlayerUiStateUseCase =
          `$capture_0` as GetAnchoredMediaPlayerUiStateUseCase
      val sleepTimerType: MediaLibrarySleepTimerType = `$capture_1` as MediaLibrarySleepTimerType
      val it: Long = anchor as Long
      // runBlocking holds the calling thread until the block finishes. It receives the numeric
      // argument, the use case and the timer type.
      runBlocking(block = BannerSyncSyncLambda(5, it, useCase, sleepTimerType, null))
      Unit
    }

    21 -> {
      val persistedPlayerState: AnchoredMediaPlayerUiState = `$capture_0` as
          AnchoredMediaPlayerUiState
      val seekPosition: ParcelableSnapshotMutableFloatState = `$capture_1` as
          ParcelableSnapshotMutableFloatState
      var it: Float = anchor as Float
      // The position is written before onSeekStarted runs, so the state already holds the new
      // value when the seek start is reported.
      seekPosition.floatValue = it
      persistedPlayerState.onSeekStarted()
      Unit
    }

    22 -> {
      val scope: CoroutineScope = `$capture_0` as CoroutineScope
      val bringIntoViewRequester: BringIntoViewRequesterImpl = `$capture_1` as
          BringIntoViewRequesterImpl
      var it: FocusState = anchor as FocusState
      // Only gaining focus acts. Each gain launches a new coroutine that uses the captured
      // requester, and losing focus does nothing.
      if ((it as FocusStateImpl).isFocused) {
        scope.launch(block = FeedbackDescriptionTextFieldModifierLambda(bringIntoViewRequester,
            null, 0))
      }
      Unit
    }

    23 -> {
      val onDismissRequest: Function0<Unit> = `$capture_0` as Function0<Unit>
      val dismiss: MutableStateFlow<*> = `$capture_1` as MutableStateFlow<*>
      // The caller's callback runs first, then the flow-based dismissal.
      onDismissRequest.invoke()
      dismiss.dismissDialog()
      Unit
    }

    24 -> {
      val connectedDevices: List<*> = `$capture_0` as List<*>
      val selectedDevices: SnapshotStateList<*> = `$capture_1` as SnapshotStateList<*>
      var it: LazyListIntervalContent = anchor as LazyListIntervalContent
      // The selected-device list is passed to each item's content alongside the connected devices.
      it.items(connectedDevices.size, null, VideoPlayerQualityBottomSheetItemsLambda(6,
          connectedDevices), ComposableLambdaImpl(802480018, true, LinkSelectContentItemsLambda(connectedDevices,
          selectedDevices, 20)))
      Unit
    }

    else -> {
      // Any selector outside 0–24 lands here. The body acts as a DisposableEffect body and must
      // run inside that effect's scope.
      val content: Function2<*, *, *> = `$capture_0` as Function2<*, *, *>
      val lifecycleOwner: MutableState<*> = `$capture_1` as MutableState<*>
      var effectScope: DisposableEffectScope = anchor as DisposableEffectScope
      // The owner is read once, when the effect starts. A different owner stored in the state
      // later is not picked up by this run.
      val lifecycle: Lifecycle = (lifecycleOwner.value as LifecycleOwner).lifecycle
      val observer = `FragmentNavigator$$ExternalSyntheticLambda0`(content, 5)
      // Registers an observer built from the captured content on that lifecycle.
      lifecycle.addObserver(observer)
      // Returned as the effect's disposal result, built from the same lifecycle and observer.
      `NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`(12, lifecycle, observer)
    }
  }
}

/**
 * The same class under the names its callers use.
 */
typealias `MainActivity$$ExternalSyntheticLambda9` = MainActivityLambda9

typealias MainActivityExternalSyntheticLambda9 = MainActivityLambda9
