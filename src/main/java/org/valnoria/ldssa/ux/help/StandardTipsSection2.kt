/*
 * Bundles many small callbacks into one function object whose integer tag picks the behavior on
 * every call. The generic invoke(Any?) is the single entry point. It casts the argument and either
 * acts on it directly or forwards it to a typed overload for a LazyListScope, a String, a
 * UnitInfo, a Boolean or an Int, and each overload switches on the same tag again. Both captured
 * fields are read fresh on each call and cast to whatever the chosen branch expects, so a tag
 * paired with values of other types fails with ClassCastException.
 */
package org.valnoria.ldssa.ux.help

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.`IndicationKt$indication$2`
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.compose.`NavHostKt$NavHost$14`
import kotlin.LazyKt__LazyKt
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.MutableStateFlow
import okio.Okio
import org.valnoria.ldssa.analytics.`Analytic$HomeCardTapped$StudyPlans`
import org.valnoria.ldssa.analytics.`Analytic$HomeCardUnitChanged`
import org.valnoria.ldssa.model.db.quoteoftheday.quoteoftheday.QuoteOfTheDay
import org.valnoria.ldssa.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.model.db.userdata.screen.ScreenViewData
import org.valnoria.ldssa.model.db.verseoftheday.verseoftheday.VerseOfTheDay
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollectionWithTips
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.ScreenId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanItemId
import org.valnoria.ldssa.model.repository.ComeFollowMeItem
import org.valnoria.ldssa.model.repository.`ScreensRepository$renameScreenAsync$1`
import org.valnoria.ldssa.model.webview.content.dto.InlineVideoDto
import org.valnoria.ldssa.ui.compose.`EmptyStateKt$EmptyState$2$1$2$1`
import org.valnoria.ldssa.util.`ContinueReadingUtil$setItemCountAsync$1`
import org.valnoria.ldssa.util.`StudyPlanUtil$setItemCountAsync$1`
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.content.item.web.ContentItemWebFragment
import org.valnoria.ldssa.ux.content.item.web.`ContentItemWebViewModel$playVideo$1`
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsViewModel
import org.valnoria.ldssa.ux.customcollection.collections.`CustomCollectionsViewModel$renameCustomCollection$1`
import org.valnoria.ldssa.ux.downloadedmedia.`DownloadedMediaScreenKt$DownloadedCollectionsList$1$invoke$$inlined$items$default$1`
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaUiState
import org.valnoria.ldssa.ux.downloadedmedia.items.`DownloadedMediaItemsRoute$setupNav$1`
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsUiState
import org.valnoria.ldssa.ux.help.helpsearch.`HelpSearchScreenKt$TipSearchResultList$1`
import org.valnoria.ldssa.ux.home.cards.callings.GetCallingsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.continuereading.GetContinueReadingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.GetEldersQuorumLessonTopicCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.GetQuoteOfTheDayCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic.GetReliefSocietyLessonTopicCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.GetSacramentMeetingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.studyplans.GetStudyPlansCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.verseoftheday.GetVerseOfTheDayCardUiStateUseCase
import org.valnoria.ldssa.ux.home.comefollowmeitems.`ComeFollowMeItemsRoute$setupNav$1`
import org.valnoria.ldssa.ux.home.comefollowmeitems.ComeFollowMeItemsUiState
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksViewModel
import org.valnoria.ldssa.ux.locations.bookmarks.`BookmarksViewModel$addBookmark$1`
import org.valnoria.ldssa.ux.locations.bookmarks.`BookmarksViewModel$addBookmark$2`
import org.valnoria.ldssa.ux.locations.history.`HistoryScreenKt$HistoryScreenContent$1$invoke$lambda$1$$inlined$items$default$1`
import org.valnoria.ldssa.ux.locations.history.HistoryUiState
import org.valnoria.ldssa.ux.locations.screens.ScreensUiState
import org.valnoria.ldssa.ux.locations.screens.ScreensViewModel
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.search.SearchResultsUiState
import org.valnoria.ldssa.ux.search.`SearchViewModel$SearchSuggestionsUiModel`
import org.valnoria.ldssa.ux.search.advancedsearchfilters.date.`DateRangeBottomSheetContentKt$DateRangeBottomSheetContent$1$1$invoke$$inlined$items$default$1`
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsRoute
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsUiState
import org.valnoria.ldssa.ux.studyplans.items.`StudyPlanItemsViewModel$StudyPlanItemsUiModel$Header`
import org.valnoria.ldssa.ux.studyplans.items.`StudyPlanItemsViewModel$StudyPlanItemsUiModel$StudyPlanItem`
import org.valnoria.media.common.MediaLibraryDragAnchor
import org.valnoria.mobile.data.VideoAssetId
import org.valnoria.mobile.navigation.NavigationAction
import org.slf4j.helpers.Util

/**
 * Shared one-argument lambda; [classId] selects which behavior runs and what the two captured values hold.
 */
class `HelpScreenKt$StandardTipsSection$2`(
    @JvmField val classId: Int,
    @JvmField val standardTipCollectionAndTips: Any?,
    @JvmField val onHelpTipClicked: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds the tag-25 variant: the array becomes the first captured value and a fixed lookup
     * lambda the second, so invoke(index) returns that lambda applied to items[index]. An index
     * outside 0 until items.size throws ArrayIndexOutOfBoundsException.
     */
    constructor(items: Array<Any?>) : this(
        25,
        items,
        `DateRangeBottomSheetContentKt$DateRangeBottomSheetContent$1$1$invoke$$inlined$items$default$1`.INSTANCE,
    )

    /**
     * Adds rows to a lazy list for the list-building tags. Tags 0, 3, 4, 17 and 20 are matched by
     * number, and every other tag falls through to the study plan layout, which tag 29 and any
     * unlisted tag reach from the generic invoke. Each flat list becomes one interval whose count
     * equals the list size and which has no keys, so rows are identified by position; the
     * content-type lambda and the row-content lambda both capture the same list.
     */
    fun invoke(scope: LazyListScope) {
        val second = onHelpTipClicked
        val first = standardTipCollectionAndTips
        when (classId) {
            0 -> {
                // Tag 0: one row per tip of the captured collection, with the click callback
                // captured next to the tips by the row-content lambda.
                val tips = (first as HelpTipCollectionWithTips).tips
                val onClick = second as (Any?) -> Any?
                val itemContentType = `HelpScreenKt$HelpMainScreen$1$1$2`.`INSTANCE$4`
                val size = tips.size
                val contentType = `HelpScreenKt$OverviewsSection$2`(itemContentType, tips, 29)
                val itemContent = `HelpScreenKt$OverviewsSection$2$invoke$$inlined$items$default$4`(tips, onClick, 9)
                val content = ComposableLambdaImpl(itemContent, true, -632812321)
                (scope as LazyListIntervalContent).items(size, null, contentType, content)
            }
            3 -> {
                val list = first as List<*>
                // Tag 3: downloaded collections, where the whole UI state, not a single callback,
                // goes into the row-content lambda.
                val state = second as DownloadedMediaUiState
                val itemContentType = `DownloadedMediaScreenKt$DownloadedCollectionsList$1$invoke$$inlined$items$default$1`.INSTANCE
                val size = list.size
                val contentType = `HelpScreenKt$OverviewsSection$2`(itemContentType, list, 26)
                val itemContent = `NavHostKt$NavHost$14`(4, list, state)
                val content = ComposableLambdaImpl(itemContent, true, -632812321)
                (scope as LazyListIntervalContent).items(size, null, contentType, content)
            }
            4 -> {
                val list = first as List<*>
                // Tag 4: items of one downloaded collection, built the same way as tag 3 with its
                // own state type and content-type lookup.
                val state = second as DownloadedMediaItemsUiState
                val itemContentType = `DownloadedMediaItemsRoute$setupNav$1`.`INSTANCE$2`
                val size = list.size
                val contentType = `HelpScreenKt$OverviewsSection$2`(itemContentType, list, 27)
                val itemContent = `NavHostKt$NavHost$14`(5, list, state)
                val content = ComposableLambdaImpl(itemContent, true, -632812321)
                (scope as LazyListIntervalContent).items(size, null, contentType, content)
            }
            17 -> {
                val list = first as List<*>
                // Tag 17: Come Follow Me items, same interval shape as tags 3 and 4.
                val state = second as ComeFollowMeItemsUiState
                val itemContentType = `ComeFollowMeItemsRoute$setupNav$1`.`INSTANCE$2`
                val size = list.size
                val contentType = `HelpSearchScreenKt$TipSearchResultList$1`(itemContentType, list, 3)
                val itemContent = `NavHostKt$NavHost$14`(7, list, state)
                val content = ComposableLambdaImpl(itemContent, true, -632812321)
                (scope as LazyListIntervalContent).items(size, null, contentType, content)
            }
            20 -> {
                // Tag 20: the state holds a map from group label to entries, and each group emits
                // a sticky header keyed by its label followed by its entries. The map's iteration
                // order therefore fixes the on-screen order, and an empty group still emits its
                // header with zero rows.
                val groups = (first as State<*>).value as Map<*, *>
                val state = second as HistoryUiState
                for (entry in groups.entries) {
                    // Key and value are cast per entry, so a non-String key or a non-List value
                    // fails only when that group is reached, after earlier groups were already
                    // added to the scope.
                    val key = entry.key as String
                    val items = entry.value as List<*>
                    val headerContent = `EmptyStateKt$EmptyState$2$1$2$1`(key, 14)
                    val header = ComposableLambdaImpl(headerContent, true, -996002569)
                    val content = scope as LazyListIntervalContent
                    // The header is registered before the group's items so it sits directly above
                    // them in the list.
                    content.stickyHeader(key, header)
                    val itemContentType = `HistoryScreenKt$HistoryScreenContent$1$invoke$lambda$1$$inlined$items$default$1`.INSTANCE
                    val size = items.size
                    val contentType = `HelpSearchScreenKt$TipSearchResultList$1`(itemContentType, items, 5)
                    val itemContent = `NavHostKt$NavHost$14`(9, items, state)
                    content.items(size, null, contentType, ComposableLambdaImpl(itemContent, true, -632812321))
                }
            }
            else -> {
                // Default layout: a mixed list of study plan models read from the State when this
                // runs. Headers become sticky headers keyed by their header value, and items
                // become single rows. Any other model type is skipped silently.
                val models = (first as State<*>).value as List<*>
                val state = second as StudyPlanItemsUiState
                for (model in models) {
                    if (model is `StudyPlanItemsViewModel$StudyPlanItemsUiModel$Header`) {
                        val header = model.header
                        val headerContent = `HelpScreenKt$HelpScreen$2`(model, 29)
                        val content = ComposableLambdaImpl(headerContent, true, -1549945723)
                        (scope as LazyListIntervalContent).stickyHeader(header, content)
                        continue
                    }
                    if (model is `StudyPlanItemsViewModel$StudyPlanItemsUiModel$StudyPlanItem`) {
                        val itemContent = `IndicationKt$indication$2`(18, model, state)
                        // Each study plan item is added by its own single-item call with no key or
                        // content type, unlike the bulk intervals above.
                        LazyItemScope.`item$default`(scope, null, ComposableLambdaImpl(itemContent, true, 647132843), 3)
                    }
                }
            }
        }
    }

    /**
     * Handles a text result. Tags 2 and 23 rename something and close the dialog, tag 19 adds a
     * bookmark, and every other tag, which the generic invoke uses for 27, clears focus and
     * replays the text as a search-history click.
     */
    fun invoke(text: String) {
        val second = onHelpTipClicked
        val first = standardTipCollectionAndTips
        when (classId) {
            2 -> {
                val viewModel = first as CustomCollectionsViewModel
                val collectionId = second as String
                // The rename runs as a coroutine on the view model's application-wide scope with
                // its IO dispatcher. The dialog is dismissed right after the launch, without
                // waiting for the rename to finish, so a slow or failing rename does not keep the
                // dialog open.
                val rename = `CustomCollectionsViewModel$renameCustomCollection$1`(viewModel, collectionId, text, null)
                Okio.`launch$default`(viewModel.appScope, viewModel.ioDispatcher, null, rename, 2)
                Util.dismissDialog(viewModel.dialogUiStateFlow)
            }
            19 -> {
                val viewModel = first as BookmarksViewModel
                val list = second as List<*>
                // Hands the captured list and two suspend blocks to updateBookmarks, with the
                // entered text captured only in the first block; updateBookmarks decides how they
                // are run.
                viewModel.updateBookmarks(
                    list,
                    `BookmarksViewModel$addBookmark$1`(viewModel, text, null),
                    `BookmarksViewModel$addBookmark$2`(viewModel, null),
                )
            }
            23 -> {
                val viewModel = first as ScreensViewModel
                val screensRepository = viewModel.screensRepository
                val screenId = second as String
                // Unlike tag 2, this rename launches on the repository's own scope, while the
                // dialog state it dismisses belongs to the view model.
                val rename = `ScreensRepository$renameScreenAsync$1`(screensRepository, screenId, text, null)
                Okio.`launch$default`(screensRepository.appScope, null, null, rename, 3)
                Util.dismissDialog(viewModel.dialogUiStateFlow)
            }
            else -> {
                // Focus is cleared before the search callback fires, so no field still holds focus
                // when the search starts.
                `Modifier$_CC`.`clearFocus$default`(first as FocusOwner)
                (second as SearchResultsUiState).onSearchHistoryClicked.invoke(text)
            }
        }
    }

    /**
     * Applies a unit picked on a home card. All four branches do the same three steps on different
     * use cases: store the unit number as the preferred unit, log HomeCardUnitChanged, then
     * dismiss the dialog whose state flow is the second captured value. Tags 7, 9 and 11 are
     * matched here, and the generic invoke sends 12 to the sacrament meeting branch.
     */
    fun invoke(info: UnitInfo) {
        val second = onHelpTipClicked
        val first = standardTipCollectionAndTips
        when (classId) {
            7 -> {
                val useCase = first as GetCallingsCardUiStateUseCase
                useCase.settingsRepository.setPreferredUnitNumberAsync_y7GB2Lg(info.unitNumber)
                useCase.analyticsUtil.logAnalytic(`Analytic$HomeCardUnitChanged`.INSTANCE, null)
                Util.dismissDialog(second as MutableStateFlow<*>)
            }
            9 -> {
                val useCase = first as GetEldersQuorumLessonTopicCardUiStateUseCase
                useCase.settingsRepository.setPreferredUnitNumberAsync_y7GB2Lg(info.unitNumber)
                useCase.analyticsUtil.logAnalytic(`Analytic$HomeCardUnitChanged`.INSTANCE, null)
                Util.dismissDialog(second as MutableStateFlow<*>)
            }
            11 -> {
                val useCase = first as GetReliefSocietyLessonTopicCardUiStateUseCase
                useCase.settingsRepository.setPreferredUnitNumberAsync_y7GB2Lg(info.unitNumber)
                useCase.analyticsUtil.logAnalytic(`Analytic$HomeCardUnitChanged`.INSTANCE, null)
                Util.dismissDialog(second as MutableStateFlow<*>)
            }
            else -> {
                val useCase = first as GetSacramentMeetingCardUiStateUseCase
                useCase.settingsRepository.setPreferredUnitNumberAsync_y7GB2Lg(info.unitNumber)
                useCase.analyticsUtil.logAnalytic(`Analytic$HomeCardUnitChanged`.INSTANCE, null)
                Util.dismissDialog(second as MutableStateFlow<*>)
            }
        }
    }

    /**
     * Generic entry point. Most tags return Unit, but tag 6 returns the new PlayerView and tag 25
     * returns whatever the lookup lambda returns. Tags 0 to 28 each have a branch; any other value
     * is treated as a list-building tag.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        val second = onHelpTipClicked
        val first = standardTipCollectionAndTips
        return when (classId) {
            0 -> {
                invoke(p1 as LazyListScope)
                unit
            }
            1 -> {
                // Tag 1: the asset id is only type-checked. Playback uses the captured inline
                // video and launches in the fragment view model's scope, so it is cancelled when
                // that view model is cleared.
                p1 as VideoAssetId
                val fragment = first as ContentItemWebFragment
                val viewModel = fragment.getViewModel()
                val dto = second as InlineVideoDto
                Okio.`launch$default`(
                    LazyKt__LazyKt.getViewModelScope(viewModel),
                    null,
                    null,
                    `ContentItemWebViewModel$playVideo$1`(dto, viewModel, null),
                    3,
                )
                unit
            }
            2 -> {
                invoke(p1 as String)
                unit
            }
            3 -> {
                invoke(p1 as LazyListScope)
                unit
            }
            4 -> {
                invoke(p1 as LazyListScope)
                unit
            }
            5 -> {
                // Tag 5: selecting a collection stores its id and then resets the index flow to 0,
                // so the new collection starts at its first position. Both flows change
                // synchronously, in that order.
                val nextCollectionId = (p1 as HelpTipCollectionId).value
                val collectionIdFlow = first as MutableStateFlow<Any?>
                collectionIdFlow.value = HelpTipCollectionId(nextCollectionId)
                val indexFlow = second as MutableStateFlow<Any?>
                indexFlow.value = 0
                unit
            }
            6 -> {
                p1 as Context
                // Tag 6: the factory's context argument is only type-checked. The view is built on
                // the captured context, bound to the captured player with its controller hidden,
                // and given FrameLayout layout params.
                val view = PlayerView(first as Context, null)
                val player = second as ExoPlayer
                view.setUseController(false)
                view.setPlayer(player)
                view.setResizeMode(1)
                view.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
                view
            }
            7 -> {
                invoke(p1 as UnitInfo)
                unit
            }
            8 -> {
                invoke((p1 as Number).toInt())
                unit
            }
            9 -> {
                invoke(p1 as UnitInfo)
                unit
            }
            10 -> {
                // Tag 10: shares the quote through the captured navigate callback. A missing title
                // becomes an empty string, but a missing text or uri makes the tap do nothing and
                // still return Unit; for example, a quote with text and a null uri triggers no
                // navigation.
                val quoteOfTheDay = p1 as QuoteOfTheDay
                val useCase = first as GetQuoteOfTheDayCardUiStateUseCase
                val navigate = second as (Any?) -> Any?
                val title = quoteOfTheDay.title ?: ""
                val text = quoteOfTheDay.text
                if (text != null) {
                    val uri = quoteOfTheDay.uri
                    if (uri != null) {
                        val shareableUrl = UriUtil.createShareableUrl_MgQLeDI(quoteOfTheDay.locale, uri)
                        val intent = useCase.shareUtil.createShareDialogForContentSnippetIntent(
                            useCase.application,
                            shareableUrl,
                            title,
                            text,
                            "Quote of the Day",
                        )
                        // The share intent is wrapped as a navigation action instead of being
                        // started here, so the caller's navigate handler decides how to launch it.
                        navigate.invoke(NavigationAction.NavigateIntent(intent, null))
                    }
                }
                unit
            }
            11 -> {
                invoke(p1 as UnitInfo)
                unit
            }
            12 -> {
                invoke(p1 as UnitInfo)
                unit
            }
            13 -> {
                // The id is unwrapped and then rewrapped in the shared-model StudyPlanId type that
                // the route builder takes.
                val studyPlanId = (p1 as StudyPlanId).value
                val useCase = first as GetStudyPlansCardUiStateUseCase
                val navigate = second as (Any?) -> Any?
                useCase.analyticsUtil.logAnalytic(`Analytic$HomeCardTapped$StudyPlans`.INSTANCE, null)
                // The route is built from the plan id alone, with no scroll position. The analytic
                // is logged before navigating.
                val route = StudyPlanItemsRoute.createRoute(org.valnoria.ldssa.shared.model.domain.StudyPlanId(studyPlanId), null)
                navigate.invoke(NavigationAction.Navigate(route))
                unit
            }
            14 -> {
                invoke((p1 as Number).toInt())
                unit
            }
            15 -> {
                // Tag 15 mirrors tag 10 for the verse of the day, with the same null handling and
                // its own subject label.
                val verseOfTheDay = p1 as VerseOfTheDay
                val useCase = first as GetVerseOfTheDayCardUiStateUseCase
                val navigate = second as (Any?) -> Any?
                val title = verseOfTheDay.title ?: ""
                val text = verseOfTheDay.text
                if (text != null) {
                    val uri = verseOfTheDay.uri
                    if (uri != null) {
                        val shareableUrl = UriUtil.createShareableUrl_MgQLeDI(verseOfTheDay.locale, uri)
                        val intent = useCase.shareUtil.createShareDialogForContentSnippetIntent(
                            useCase.application,
                            shareableUrl,
                            title,
                            text,
                            "Verse of the Day",
                        )
                        navigate.invoke(NavigationAction.NavigateIntent(intent, null))
                    }
                }
                unit
            }
            16 -> {
                invoke(p1 as Boolean)
                unit
            }
            17 -> {
                invoke(p1 as LazyListScope)
                unit
            }
            18 -> {
                // Tag 18: copies the current pan offset and one scale factor into the layer each
                // time the block runs, so scaleX and scaleY always stay equal. The offset state is
                // read once per axis.
                val scope = p1 as GraphicsLayerScope
                val offset = first as MutableState<*>
                scope.translationX = (offset.value as Offset).x
                scope.translationY = (offset.value as Offset).y
                val scale = second as MutableFloatState
                scope.scaleX = scale.floatValue
                scope.scaleY = scale.floatValue
                unit
            }
            19 -> {
                invoke(p1 as String)
                unit
            }
            20 -> {
                invoke(p1 as LazyListScope)
                unit
            }
            21 -> {
                // Tag 21: the callback gets the captured current screen id first and the tapped
                // screen id second, both wrapped as ScreenId.
                val screenId = (p1 as ScreenId).value
                val onScreenClick = (first as ScreensUiState).onScreenClick
                val currentScreenId = second as String
                onScreenClick.invoke(ScreenId(currentScreenId), ScreenId(screenId))
                unit
            }
            22 -> {
                invoke((p1 as Number).toInt())
                unit
            }
            23 -> {
                invoke(p1 as String)
                unit
            }
            24 -> {
                val anchor = p1 as MediaLibraryDragAnchor
                // Tag 24: _binding is force-unwrapped, so this throws NullPointerException if the
                // binding is null when the anchor changes. The bar is also hidden at the mini
                // anchor whenever the captured flag state holds true.
                val binding = (first as MainActivity)._binding!!
                val bottomNavBar: View = binding.bottomNavBar
                // Bottom navigation shows only while the media player is collapsed to its mini state
                bottomNavBar.visibility =
                    if (anchor != MediaLibraryDragAnchor.MINI || ((second as State<*>).value as Boolean)) View.GONE else View.VISIBLE
                unit
            }
            25 -> {
                // Tag 25: the argument is an index into the captured array; for example, index 2
                // with a three-entry array passes the third entry to the lambda and returns its
                // result.
                val index = (p1 as Number).toInt()
                (second as (Any?) -> Any?).invoke((first as Array<*>)[index])
            }
            26 -> {
                // Tag 26: the tapped suggestion is only type-checked. The query sent is the
                // current value of the captured text state, not anything taken from the
                // suggestion.
                p1 as `SearchViewModel$SearchSuggestionsUiModel`
                (first as SearchResultsUiState).onSearchHistoryClicked.invoke((second as State<*>).value as String)
                unit
            }
            27 -> {
                invoke(p1 as String)
                unit
            }
            28 -> {
                invoke(p1 as Boolean)
                unit
            }
            else -> {
                invoke(p1 as LazyListScope)
                unit
            }
        }
    }

    /**
     * Handles a completion toggle. Tag 16 calls the Come Follow Me handler only when one is set,
     * passing the item's study plan item id, or null when the item has none. Every other tag, 28
     * from the generic invoke, passes the study plan list item to the study plan state's handler,
     * which is called without a null check.
     */
    fun invoke(checked: Boolean) {
        val second = onHelpTipClicked
        val first = standardTipCollectionAndTips
        when (classId) {
            16 -> {
                val onCompleteClicked = (first as ComeFollowMeItemsUiState).onCompleteClicked
                if (onCompleteClicked != null) {
                    val studyPlanItemId = (second as ComeFollowMeItem).studyPlanItemId
                    onCompleteClicked.invoke(if (studyPlanItemId != null) StudyPlanItemId(studyPlanItemId) else null)
                }
            }
            else -> {
                (first as StudyPlanItemsUiState).onCompleteClicked
                    .invoke((second as `StudyPlanItemsViewModel$StudyPlanItemsUiModel$StudyPlanItem`).studyPlanItemListItem)
            }
        }
    }

    /**
     * Handles a number chosen in a dialog. Tags 8 and 14 save it as a card item count in a
     * coroutine on the owning util's application scope and close the dialog without waiting. Any
     * other tag, 22 from the generic invoke, hands the number and the captured ScreenViewData to
     * the first captured two-argument function.
     */
    fun invoke(count: Int) {
        val second = onHelpTipClicked
        val first = standardTipCollectionAndTips
        when (classId) {
            8 -> {
                val continueReadingUtil = (first as GetContinueReadingCardUiStateUseCase).continueReadingUtil
                val setItemCount = `ContinueReadingUtil$setItemCountAsync$1`(count, continueReadingUtil, null)
                Okio.`launch$default`(continueReadingUtil.appScope, null, null, setItemCount, 3)
                Util.dismissDialog(second as MutableStateFlow<*>)
            }
            14 -> {
                val studyPlanUtil = (first as GetStudyPlansCardUiStateUseCase).studyPlanUtil
                val setItemCount = `StudyPlanUtil$setItemCountAsync$1`(count, studyPlanUtil, null)
                Okio.`launch$default`(studyPlanUtil.appScope, null, null, setItemCount, 3)
                Util.dismissDialog(second as MutableStateFlow<*>)
            }
            else -> {
                (first as (Any?, Any?) -> Any?).invoke(count, second as ScreenViewData)
            }
        }
    }
}
