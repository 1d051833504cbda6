/*
 * Implements one Function1 whose body is chosen by lambdaId, so a single class serves many
 * screens' callbacks and lazy-list builders. Each instance carries four untyped captured values;
 * every branch casts them back to the types that branch expects, so a mismatched construction
 * fails with a ClassCastException only when invoke runs. The branches fall into four groups:
 * accessibility-action setup, LazyListIntervalContent population, filter-text handlers, and click
 * handlers that launch coroutines or navigate. The instance is immutable after construction and
 * invoke returns Unit from every branch that completes.
 */
package org.valnoria.ldssa.ui.widget

import _COROUTINE.itemContentType
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.layout.`RootMeasurePolicy$measure$4`
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.customActions
import androidx.fragment.app.FragmentManager
import androidx.paging.compose.`LazyFoundationExtensionsKt$itemKey$1`
import androidx.paging.compose.LazyPagingItems
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.`CoroutineContextKt$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import org.valnoria.ldssa.model.db.userdata.homescreenItem.HomeScreenListItem
import org.valnoria.ldssa.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.model.repository.ComeFollowMeItem
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.util.BannerUtil.BannerClickedInfo
import org.valnoria.ldssa.util.ComeFollowMeUtil
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsUiState
import org.valnoria.ldssa.ux.catalog.browsecompose.search.BrowserSearchMode
import org.valnoria.ldssa.ux.catalog.browsecompose.search.`CatalogBrowserComposeSearchScreenKt$CatalogBrowserComposeSearchContent$lambda$16$lambda$15$$inlined$items$default$4`
import org.valnoria.ldssa.ux.catalog.browsecompose.search.`CatalogBrowserComposeSearchScreenKt$CatalogBrowserComposeSearchScreen$3`
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchUiState
import org.valnoria.ldssa.ux.catalog.browsecompose.search.`ComposableSingletons$CatalogBrowserComposeSearchScreenKt`
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryUiState
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryUiState
import org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryUiState
import org.valnoria.ldssa.ux.helptips.`HelpTipsScreenKt$OverviewsSection$lambda$34$$inlined$items$default$3`
import org.valnoria.ldssa.ux.helptips.`HelpTipsScreenKt$OverviewsSection$lambda$34$$inlined$items$default$4`
import org.valnoria.ldssa.ux.home.`HomeScreenKt$$ExternalSyntheticLambda4`
import org.valnoria.ldssa.ux.home.cards.banner.`GetBannerCardUiStateUseCase$invoke$1$1`
import org.valnoria.ldssa.ux.home.cards.callings.CallingsCardUiState
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.GetQuoteOfTheDayCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.`GetQuoteOfTheDayCardUiStateUseCase$onQuoteOfTheDayClicked$1`
import org.valnoria.ldssa.ux.home.cards.studyplans.`StudyPlansCardKt$FeaturedStudyPlans$1$1$1`
import org.valnoria.ldssa.ux.home.cards.verseoftheday.GetVerseOfTheDayCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.verseoftheday.`GetVerseOfTheDayCardUiStateUseCase$onVerseOfTheDayClicked$1`
import org.valnoria.ldssa.ux.home.comefollowmeitems.ComeFollowMeItemsRoute
import org.valnoria.ldssa.ux.home.comefollowmeitems.`GetComeFollowMeItemsUiStateUseCase$onItemClicked$1`
import org.valnoria.ldssa.ux.home.homeedit.`ComposableSingletons$HomeEditScreenKt`
import org.valnoria.ldssa.ux.home.homeedit.`HomeEditScreenKt$HomeEditContent$lambda$12$$inlined$items$default$4`
import org.valnoria.ldssa.ux.home.homeedit.`HomeEditScreenKt$HomeEditContent$lambda$12$$inlined$itemsIndexed$1`
import org.valnoria.ldssa.ux.home.homeedit.`HomeEditScreenKt$HomeEditContent$lambda$12$$inlined$itemsIndexed$3`
import org.valnoria.ldssa.ux.home.homeedit.HomeEditUiState
import org.valnoria.ldssa.ux.search.`SearchMainScreenKt$FullSearchResultsScreen$3$1`
import org.valnoria.ldssa.ux.search.SearchResultsUiState
import org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionUiState
import org.valnoria.ldssa.ux.video.`VideoPlayerActivity$QualityBottomSheet$2$invoke$lambda$1$$inlined$items$default$3`
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType
import org.valnoria.media.ui.compose.bottomsheet.AudioVoiceItem
import org.valnoria.media.ux.mediaplayer.GetAnchoredMediaPlayerUiStateUseCase
import org.valnoria.media.ux.mediaplayer.`GetAnchoredMediaPlayerUiStateUseCase$onSleepTimeTypeSelected$1`
import org.valnoria.media.ux.mediaplayer.MediaPlayerState
import org.valnoria.mobile.image.`ImageRenditions$$ExternalSyntheticLambda0`
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

/**
 * Single-argument lambda shared by several screens; [lambdaId] selects which body [invoke] runs
 * with the four captured values.
 */
class BannerLambda : Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke: 0 through 17 each have their own body, and any other value
     * runs the sleep-timer branch.
     */
    val lambdaId: Int
    /**
     * The four captured values are positional slots, not typed roles; each branch decides what
     * first, second, third and fourth mean, and the same slot holds different types across
     * branches.
     */
    val first: Any?
    val third: Any?
    val second: Any?
    val fourth: Any?

    constructor(first: Any?, third: Any?, second: Any?, fourth: Any?, lambdaId: Int) {
        // General constructor: the caller must pass values in the slot order the chosen lambdaId's
        // branch casts them to, because nothing here checks the types.
        this.lambdaId = lambdaId
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    /**
     * Same as the general constructor but with first typed as String and fourth as a Function1, so
     * those two slots are checked at the call site; the parameter order differs from the
     * declaration order, so arguments are matched by position to third, second, first, fourth.
     */
    constructor(third: Any?, second: Any?, first: String, fourth: Function1<*, *>, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.third = third
        this.second = second
        this.first = first
        this.fourth = fourth
    }

    /**
     * Fixes lambdaId at 0, the accessibility branch, whose body casts first and third to String
     * and second and fourth to Boolean-returning lambdas; the Function0 parameter types here do
     * not enforce the Boolean return, so that cast is checked only when an action fires.
     */
    constructor(first: String, second: Function0<*>, third: String, fourth: Function0<*>) {
        this.lambdaId = 0
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes lambdaId at 10, the study-plan selection branch; first and third are the two strings
     * used to build the route and fourth is the navigation callback.
     */
    constructor(second: CallingsCardUiState, fourth: `HomeScreenKt$$ExternalSyntheticLambda4`, first: String, third: String) {
        this.lambdaId = 10
        this.second = second
        this.fourth = fourth
        this.first = first
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // The when is used as a statement, so each branch only performs side effects and the
        // single return below supplies the result.
        when (lambdaId) {
            0 -> {
                // Banner accessibility actions for moving to the next and previous page
                val configuration = argument as SemanticsConfiguration
                // Both actions go into one list in next-then-previous order, which sets the order
                // accessibility services list them in.
                val accessibilityNextString = first as String
                val onAccessibilityNextAction = second as () -> Boolean
                val accessibilityPreviousString = third as String
                val onAccessibilityPreviousAction = fourth as () -> Boolean
                // Assigning customActions replaces any actions already in this configuration
                // rather than appending to them.
                configuration.customActions = listOf(
                    CustomAccessibilityAction(accessibilityNextString, onAccessibilityNextAction),
                    CustomAccessibilityAction(accessibilityPreviousString, onAccessibilityPreviousAction),
                )
            }
            1 -> {
                // Adds one list item per paging item, so itemCount grows as more pages load and
                // the list is rebuilt with the new count.
                val listContent = argument as LazyListIntervalContent
                val annotationsPagingDataList = first as LazyPagingItems<*>
                val contentDisplayOptionsSettings = third as State<*>
                val fragmentManager = second as FragmentManager
                val uiState = fourth as AllAnnotationsUiState
                val itemCount = annotationsPagingDataList.itemCount
                // Supplies stable keys drawn from the paging items, unlike branch 12, which passes
                // no key and so lets the list fall back to position-based keys.
                val key = `LazyFoundationExtensionsKt$itemKey$1`(null, annotationsPagingDataList, 0)
                val contentType = annotationsPagingDataList.itemContentType()
                val itemContent = `SearchMainScreenKt$FullSearchResultsScreen$3$1`(
                    annotationsPagingDataList,
                    contentDisplayOptionsSettings as MutableState<*>,
                    fragmentManager,
                    uiState,
                )
                // itemContent receives the paging items, display settings, fragment manager and
                // annotations state, so each row can read its own item and open fragment UI.
                listContent.items(itemCount, key, contentType, ComposableLambdaImpl(itemContent, true, 462144060))
            }
            2 -> {
                // Builds the catalog search list; what is shown depends on the current search
                // mode, read once per call from browserSearchMode.
                val listContent = argument as LazyListIntervalContent
                val browserSearchMode = first as State<*>
                val uiState = third as CatalogBrowserComposeSearchUiState
                val recentItemsList = second as State<*>
                val itemsList = fourth as State<*>
                // Only two mode ordinals are handled; any other ordinal throws
                // NoWhenBranchMatchedException instead of producing an empty list.
                when ((browserSearchMode.value as BrowserSearchMode).ordinal) {
                    // Mode ordinal 0 shows a header item first, then a section header only when
                    // there are recent items, then one row per recent item. For example, two
                    // recent items give four list entries, and none gives just the first header.
                    0 -> {
                        val header = `CatalogBrowserComposeSearchScreenKt$CatalogBrowserComposeSearchScreen$3`(uiState, 1)
                        listContent.item(content = ComposableLambdaImpl(header, true, -18155925))
                        if ((recentItemsList.value as List<*>).isNotEmpty()) {
                            listContent.item(content = `ComposableSingletons$CatalogBrowserComposeSearchScreenKt`.lambda_1)
                        }
                        // The recent list is read again from State after the emptiness check; both
                        // reads normally see the same snapshot value within one list build.
                        val recentItems = recentItemsList.value as List<*>
                        val contentType = `RootMeasurePolicy$measure$4`(16, recentItems)
                        val itemContent = `CatalogBrowserComposeSearchScreenKt$CatalogBrowserComposeSearchContent$lambda$16$lambda$15$$inlined$items$default$4`(
                            recentItems,
                            uiState,
                            0,
                        )
                        // No key is given, so recent rows are identified by position and
                        // reordering the list recreates their item state.
                        listContent.items(recentItems.size, null, contentType, ComposableLambdaImpl(itemContent, true, -632812321))
                    }
                    // Mode ordinal 1 shows only the result items, with no header, using the same
                    // item renderer as mode 0 but with a different final argument.
                    1 -> {
                        val items = itemsList.value as List<*>
                        val contentType = `RootMeasurePolicy$measure$4`(17, items)
                        val itemContent = `CatalogBrowserComposeSearchScreenKt$CatalogBrowserComposeSearchContent$lambda$16$lambda$15$$inlined$items$default$4`(
                            items,
                            uiState,
                            1,
                        )
                        listContent.items(items.size, null, contentType, ComposableLambdaImpl(itemContent, true, -632812321))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Filter-text handler for the speaker directory, repeated almost unchanged in branches
            // 4, 5 and 15 for other screens' UI states.
            3 -> {
                val text = argument as String
                val filterTextFieldOffsetHeightPx = first as ParcelableSnapshotMutableFloatState
                val uiState = third as SpeakerCatalogSubdirectoryUiState
                val filterText = second as State<*>
                val scrollToTop = fourth as MutableState<Boolean>
                // filterText is read before setFilterText is called, so this tests the text as it
                // was before the change; the field's offset snaps back to 0f when filtering starts
                // from blank text.
                if ((filterText.value as String).isBlank()) {
                    filterTextFieldOffsetHeightPx.floatValue = 0.0f
                }
                // Every text change requests a scroll to the top, even when the text is unchanged
                // or only whitespace changed.
                scrollToTop.value = true
                // The new text goes to the UI state last, after the local offset and scroll flags
                // are already set.
                uiState.setFilterText.invoke(text)
            }
            // Same steps as branch 3, with a topic-directory UI state receiving the text.
            4 -> {
                val text = argument as String
                val filterTextFieldOffsetHeightPx = first as ParcelableSnapshotMutableFloatState
                val uiState = third as TopicCatalogSubdirectoryUiState
                val filterText = second as State<*>
                val scrollToTop = fourth as MutableState<Boolean>
                if ((filterText.value as String).isBlank()) {
                    filterTextFieldOffsetHeightPx.floatValue = 0.0f
                }
                scrollToTop.value = true
                uiState.setFilterText.invoke(text)
            }
            // Same steps as branch 3, with a topic-category content-directory UI state receiving
            // the text.
            5 -> {
                val text = argument as String
                val filterTextFieldOffsetHeightPx = first as ParcelableSnapshotMutableFloatState
                val uiState = third as ContentDirectoryTopicCategoryUiState
                val filterText = second as State<*>
                val scrollToTop = fourth as MutableState<Boolean>
                if ((filterText.value as String).isBlank()) {
                    filterTextFieldOffsetHeightPx.floatValue = 0.0f
                }
                scrollToTop.value = true
                uiState.setFilterText.invoke(text)
            }
            // Banner click: starts a coroutine in the captured scope and returns at once, so work
            // inside the coroutine, such as any navigation it does, happens after invoke has
            // returned.
            6 -> {
                val info = argument as BannerClickedInfo
                val coroutineScope = third as CoroutineScope
                val builder = second as MultipartBody.Builder
                val locale = first as String
                val navigate = fourth as `HomeScreenKt$$ExternalSyntheticLambda4`
                // The null passed last is the coroutine block's initial continuation; the launched
                // block receives its own continuation when the scope starts it.
                coroutineScope.launch(block = `GetBannerCardUiStateUseCase$invoke$1$1`(builder, locale, info, navigate, null))
            }
            // Quote-of-the-day click: the clicked URI comes in as the argument, and the use case,
            // locale and navigation callback are handed to a launched coroutine.
            7 -> {
                val uri = argument as String
                val useCase = third as GetQuoteOfTheDayCardUiStateUseCase
                val coroutineScope = second as CoroutineScope
                val locale = first as String
                val navigate = fourth as `HomeScreenKt$$ExternalSyntheticLambda4`
                coroutineScope.launch(
                    block = `GetQuoteOfTheDayCardUiStateUseCase$onQuoteOfTheDayClicked$1`(uri, useCase, locale, navigate, null),
                )
            }
            // Verse-of-the-day click, set up like branch 7, but the use case comes before the URI
            // in the coroutine block's arguments.
            8 -> {
                val uri = argument as String
                val useCase = third as GetVerseOfTheDayCardUiStateUseCase
                val coroutineScope = second as CoroutineScope
                val locale = first as String
                val navigate = fourth as `HomeScreenKt$$ExternalSyntheticLambda4`
                coroutineScope.launch(
                    block = `GetVerseOfTheDayCardUiStateUseCase$onVerseOfTheDayClicked$1`(useCase, uri, locale, navigate, null),
                )
            }
            // Come-Follow-Me item click: the item, navigation callback, locale and card state go
            // to a launched coroutine; cancelling the scope before it runs drops the click.
            9 -> {
                val item = argument as ComeFollowMeItem
                val state = third as CallingsCardUiState
                val coroutineScope = second as CoroutineScope
                val locale = first as String
                val navigate = fourth as `HomeScreenKt$$ExternalSyntheticLambda4`
                coroutineScope.launch(
                    block = `GetComeFollowMeItemsUiStateUseCase$onItemClicked$1`(item, navigate, locale, state, null),
                )
            }
            // Study-plan selection: records the chosen plan, dismisses the lesson dialog, then
            // navigates, all on the calling thread except the asynchronous ID update.
            10 -> {
                val plan = argument as StudyPlan
                // second must hold a CallingsCardUiState whose two properties are in turn cast to
                // the types the next two calls need.
                val state = second as CallingsCardUiState
                (state.eldersQuorumSelectionInfoDataFlow as ComeFollowMeUtil).setCurrentLinkedStudyPlanIdAsync(plan.id)
                (state.onSelectLessonClicked as StateFlowImpl<*>).dismissDialog()
                // first and third are the two route arguments; the navigation callback in fourth
                // gets a pop-and-navigate action, so the current destination is popped before the
                // new route opens.
                val route = ComeFollowMeItemsRoute.createRoute(first as String, third as String)
                (fourth as Function1<Any?, Any?>).invoke(NavAction.PopAndNavigate(route))
            }
            // Builds the home-edit list: a draggable section of enabled items followed by an
            // optional section of disabled items with its own header.
            11 -> {
                val listContent = argument as LazyListIntervalContent
                val enabledItems = first as State<*>
                val dragDropState = third as ListDragDropState
                val uiState = second as HomeEditUiState
                val disabledItems = fourth as State<*>
                // An empty enabled list adds nothing at all for that section; it has no header of
                // its own.
                if ((enabledItems.value as SnapshotStateList<*>).isNotEmpty()) {
                    val enabledList = enabledItems.value as SnapshotStateList<*>
                    val keySelector = `CoroutineContextKt$$ExternalSyntheticLambda0`(26)
                    // Keys from keySelector keep each enabled row's identity while it is dragged,
                    // so dragDropState can follow the row as its index changes.
                    val key = `HomeEditScreenKt$HomeEditContent$lambda$12$$inlined$itemsIndexed$1`(0, enabledList, keySelector)
                    val contentType = `HelpTipsScreenKt$OverviewsSection$lambda$34$$inlined$items$default$3`(13, enabledList)
                    val itemContent = `HomeEditScreenKt$HomeEditContent$lambda$12$$inlined$itemsIndexed$3`(
                        enabledList,
                        dragDropState,
                        uiState,
                        enabledItems as MutableState<*>,
                        0,
                    )
                    listContent.items(enabledList.size, key, contentType, ComposableLambdaImpl(itemContent, true, -1091073711))
                }
                // The disabled section is considered only when its list has entries; visibility is
                // then checked per item.
                if ((disabledItems.value as SnapshotStateList<*>).isNotEmpty()) {
                    // Counts disabled items whose isVisible is false. For example, with three
                    // disabled items of which two are hidden, hiddenCount is 2, and 2 < 3 shows
                    // the section; if all three are hidden, 3 < 3 fails and nothing is added.
                    val hiddenCount = (disabledItems.value as SnapshotStateList<*>).count { !(it as HomeScreenListItem).isVisible }
                    // the disabled section is only shown when at least one of its items is visible
                    if (hiddenCount < (disabledItems.value as SnapshotStateList<*>).size) {
                        // The header's contentType "Header" lets the lazy list reuse it only with
                        // other items of the same type.
                        listContent.item(contentType = "Header", content = `ComposableSingletons$HomeEditScreenKt`.lambda_1)
                        val disabledList = disabledItems.value as SnapshotStateList<*>
                        val contentType = `HelpTipsScreenKt$OverviewsSection$lambda$34$$inlined$items$default$3`(12, disabledList)
                        val itemContent = `HomeEditScreenKt$HomeEditContent$lambda$12$$inlined$items$default$4`(disabledList, uiState, 0)
                        // All items in disabledList are added here, including hidden ones;
                        // filtering by isVisible, if any, is left to itemContent.
                        listContent.items(disabledList.size, null, contentType, ComposableLambdaImpl(itemContent, true, -632812321))
                    }
                }
            }
            // Full search results: one row per loaded paging item, with rows able to update the
            // visited-result and visited-annotation states.
            12 -> {
                val listContent = argument as LazyListIntervalContent
                val pagedSearchResults = first as LazyPagingItems<*>
                val visitedSearchResults = third as State<*>
                val searchResultsUiState = second as SearchResultsUiState
                val visitedAnnotationIds = fourth as State<*>
                val itemCount = pagedSearchResults.itemCount
                val contentType = pagedSearchResults.itemContentType()
                val itemContent = `SearchMainScreenKt$FullSearchResultsScreen$3$1`(
                    pagedSearchResults,
                    visitedSearchResults as MutableState<*>,
                    searchResultsUiState,
                    visitedAnnotationIds as MutableState<*>,
                )
                // Unlike branch 1, no key is given, so rows are positioned by index while
                // contentType still comes from the paging items.
                listContent.items(itemCount, contentType = contentType, itemContent = ComposableLambdaImpl(itemContent, true, -2112966058))
            }
            // Search suggestions: one row per suggestion, each given the search text state and
            // focus owner so a row can change the query and move focus.
            13 -> {
                val listContent = argument as LazyListIntervalContent
                val searchSuggestions = first as State<*>
                val searchResultsUiState = third as SearchResultsUiState
                val searchText = second as State<*>
                val focusManager = fourth as FocusOwner
                // The suggestion list is read once here and used both for the count and the
                // renderer, so both see the same list during this build.
                val suggestions = searchSuggestions.value as List<*>
                val contentType = `HelpTipsScreenKt$OverviewsSection$lambda$34$$inlined$items$default$3`(19, suggestions)
                val itemContent = `HomeEditScreenKt$HomeEditContent$lambda$12$$inlined$itemsIndexed$3`(
                    suggestions,
                    searchResultsUiState,
                    searchText as MutableState<*>,
                    focusManager,
                )
                listContent.items(suggestions.size, null, contentType, ComposableLambdaImpl(itemContent, true, -632812321))
            }
            // My-study-plans list with drag-and-drop reordering; studyPlansActive is passed to
            // each row as mutable state.
            14 -> {
                val listContent = argument as LazyListIntervalContent
                val list = first as SnapshotStateList<*>
                val dragDropState = third as ListDragDropState
                val uiState = second as MyStudyPlansChildUiState
                val studyPlansActive = fourth as State<*>
                // Each row's key comes from this selector, so reordering moves a row's state with
                // it rather than leaving it at the old index.
                val keySelector = `CoroutineContextKt$$ExternalSyntheticLambda0`(29)
                val key = `HomeEditScreenKt$HomeEditContent$lambda$12$$inlined$itemsIndexed$1`(7, list, keySelector)
                val contentType = `HelpTipsScreenKt$OverviewsSection$lambda$34$$inlined$items$default$3`(21, list)
                val itemContent = `HomeEditScreenKt$HomeEditContent$lambda$12$$inlined$itemsIndexed$3`(
                    list,
                    dragDropState,
                    uiState,
                    studyPlansActive as MutableState<*>,
                    2,
                )
                listContent.items(list.size, key, contentType, ComposableLambdaImpl(itemContent, true, -1091073711))
            }
            // Same filter steps as branch 3, with a sacrament-meeting music source-selection UI
            // state receiving the text.
            15 -> {
                val text = argument as String
                val filterTextFieldOffsetHeightPx = first as ParcelableSnapshotMutableFloatState
                val uiState = third as SacramentMeetingMusicSourceSelectionUiState
                val filterText = second as State<*>
                val scrollToTop = fourth as MutableState<Boolean>
                if ((filterText.value as String).isBlank()) {
                    filterTextFieldOffsetHeightPx.floatValue = 0.0f
                }
                scrollToTop.value = true
                uiState.setFilterText.invoke(text)
            }
            16 -> {
                val listContent = argument as LazyListIntervalContent
                val items = first as List<*>
                val allMusicPublicationsForTopicAndLocaleAreDownloaded = third as State<*>
                val onDownloadAllClicked = second as `ImageRenditions$$ExternalSyntheticLambda0`
                val onMusicSubitemClicked = fourth as `HomeScreenKt$$ExternalSyntheticLambda4`
                // the "download all" row is only offered while something is still missing
                if ((allMusicPublicationsForTopicAndLocaleAreDownloaded.value as Boolean?) != true) {
                    // The test is != true, so a null value counts as not downloaded: null or false
                    // show the download-all header, and only true hides it.
                    val header = `StudyPlansCardKt$FeaturedStudyPlans$1$1$1`(onDownloadAllClicked, 1)
                    listContent.item(content = ComposableLambdaImpl(header, true, 1945762647))
                }
                // Item rows follow the optional header; every music item is rendered and clicks go
                // to onMusicSubitemClicked.
                val contentType = `VideoPlayerActivity$QualityBottomSheet$2$invoke$lambda$1$$inlined$items$default$3`(1, items)
                val itemContent = `HelpTipsScreenKt$OverviewsSection$lambda$34$$inlined$items$default$4`(items, onMusicSubitemClicked, 14)
                listContent.items(items.size, null, contentType, ComposableLambdaImpl(itemContent, true, -632812321))
            }
            // Audio voice picker: one row per voice item, with the current voice, the settings
            // callback and the selection callback given to every row.
            17 -> {
                val listContent = argument as LazyListIntervalContent
                val audioVoiceItems = first as List<*>
                val audioVoiceItem = third as AudioVoiceItem
                val onTextToSpeechSettingsClicked = second as Function0<*>
                val onAudioVoiceTypeSelected = fourth as Function1<*, *>
                val contentType = `VideoPlayerActivity$QualityBottomSheet$2$invoke$lambda$1$$inlined$items$default$3`(3, audioVoiceItems)
                val itemContent = `HomeEditScreenKt$HomeEditContent$lambda$12$$inlined$itemsIndexed$3`(
                    audioVoiceItems,
                    audioVoiceItem,
                    onTextToSpeechSettingsClicked,
                    onAudioVoiceTypeSelected,
                    3,
                )
                listContent.items(audioVoiceItems.size, null, contentType, ComposableLambdaImpl(itemContent, true, -632812321))
            }
            else -> {
                // Reached for every lambdaId outside 0 through 17; the selected sleep-timer type
                // is applied by a launched coroutine in the captured scope.
                val selected = argument as MediaLibrarySleepTimerType
                val useCase = first as GetAnchoredMediaPlayerUiStateUseCase
                val coroutineScope = third as CoroutineScope
                val receiverClass = second as Class<*>
                val mediaPlayerState = fourth as MediaPlayerState
                coroutineScope.launch(
                    block = `GetAnchoredMediaPlayerUiStateUseCase$onSleepTimeTypeSelected$1`(selected, useCase, receiverClass, mediaPlayerState, null),
                )
                // Runs right after launch, not after the coroutine finishes, so the bottom sheet
                // data is cleared whether or not the timer update has started or succeeded.
                useCase.bottomSheetDataFlow.value = null
            }
        }
        // Every branch that completes reaches this single return, so callers always get Unit; a
        // failed cast or unmatched mode throws before it.
        return Unit
    }
}
