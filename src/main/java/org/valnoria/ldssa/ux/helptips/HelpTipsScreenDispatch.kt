/*
 * Performs one of thirty fixed UI actions, chosen by an integer selector, using two untyped
 * arguments that the chosen branch casts to the types it needs. The actions forward taps to
 * callbacks and close dialogs. They also launch coroutines on view-model or application scopes,
 * navigate by route or intent, schedule per-locale work, and hide home cards by running their hide
 * actions in a supplied scope. The selector and argument types are paired only when the object is
 * built, so a mismatch surfaces only when the dispatch runs. Whatever a branch produces, the call
 * itself yields Unit.
 */
package org.valnoria.ldssa.ux.helptips

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.QuoteOfTheDayItem
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaItem
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollection
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollectionWithTips
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipSearchResult
import org.valnoria.ldssa.shared.model.domain.homescreen.QuickLinkInfo
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsOverflowMenuItemType
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarUriContentData
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsUiState
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsViewModel
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryUiState
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsViewModel
import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCase
import org.valnoria.ldssa.ux.home.HomeScreenAction
import org.valnoria.ldssa.ux.home.cards.account.GetAccountCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.callings.GetCallingsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.comefollowme.GetComeFollowMeCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.continuereading.GetContinueReadingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.dailystudy.GetDailyStudyCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.GetEldersQuorumLessonTopicCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.GetHelpTipOfTheWeekCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.imageoftheweek.GetImageOfTheWeekCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.GetPatriarchalBlessingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.playlists.GetPlaylistsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.GetQuoteOfTheDayCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic.GetReliefSocietyLessonTopicCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.GetSacramentMeetingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.homeedit.HomeEditRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

/**
 * For most selectors, first is the receiver or callback and second is its argument or scope.
 * Selector 27 reverses this, taking the item first and the callback second. Selectors 13 and 23
 * take an action first and a use case second.
 */
class HelpTipsScreenDispatch(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any? {

    /**
     * Builds the selector-17 dispatch, so invoking it launches the given use case's hide action in
     * the given scope.
     */
    constructor(gcfmcusuc: GetComeFollowMeCardUiStateUseCase, scope: CloseableCoroutineScope) : this(17, gcfmcusuc, scope) {
        HomeScreenItemType.UNKNOWN
    }

    /**
     * Casts happen only inside the matched branch, so only the arguments of that branch are
     * checked, and only at call time.
     */
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val uiScope = first as HelpUiState
                val collection = second as HelpTipCollectionWithTips
                // The featured-banner callback receives the collection's id rather than the whole
                // collection object.
                uiScope.onFeaturedHelpTipBannerClick.invoke(collection.helpTipCollection.id)
            }
            1 -> {
                val lambda = first as (RelatedContentItem) -> Unit
                val link = second as RelatedContentItem
                lambda.invoke(link)
            }
            2 -> {
                // The callback is cast with Any? parameters, so the URI and locale types are not
                // checked here; a mismatch would only show up inside the callback.
                val onNavigate = first as (Any?, Any?) -> Unit
                val linkContent = second as SidebarUriContentData
                onNavigate.invoke((linkContent).referenceUri, (linkContent).locale)
            }
            3 -> {
                val vm = first as ContentViewerViewModel
                val serverTypes = second as List<*>
                // The dialog is dismissed synchronously before the coroutine starts, so it closes
                // before the server-type action finishes. That action is cancelled if the view
                // model's scope is cleared.
                vm.dialogUiStateFlow.dismissDialog()
                vm.viewModelScope
                    .launch {
                        vm.serverTypeSelectedAction(serverTypes)
                    }
            }
            4 -> {
                val result = first as MutableState<SnapshotStateList<String>?>
                val state = second as CustomCollectionsUiState
                // When the state holds null, no update is sent; otherwise the current string list
                // is handed to the collection position updater.
                result.value?.let { state.updateCustomCollectionPositions.invoke(it) }
            }
            5 -> {
                val vm = first as CustomCollectionsViewModel
                val collectionId = second as CustomCollectionId
                // Launching returns at once, so the dialog below is dismissed while PDF generation
                // may still be running on the IO dispatcher.
                vm.appScope.launch(vm.ioDispatcher) {
                    vm.pdfGenerator.generatePdf(collectionId = collectionId, isFromDetailScreen = false)
                }
                vm.dialogUiStateFlow.dismissDialog()
            }
            6 -> {
                val result = first as MutableState<SnapshotStateList<String>?>
                val state = second as CustomCollectionDirectoryUiState
                // Same null rule as selector 4, but the list goes to the updater for item
                // positions inside a collection.
                result.value?.let { state.updateCustomCollectionItemPositions.invoke(it) }
            }
            7 -> {
                val vm = first as CustomCollectionDirectoryViewModel
                val locale = second as LocaleIso3
                // Schedules all work for the given locale through the view model's scheduler;
                // nothing is awaited here.
                vm.workScheduler.scheduleAll(locale)
            }
            8 -> {
                val vm = first as DownloadedMediaItemsViewModel
                val item = second as DownloadedMediaItem
                // Playback starts in a coroutine and the dialog is dismissed without waiting for
                // it, the same order as selector 5.
                vm.appScope.launch(vm.ioDispatcher) {
                    vm.playAudio(item)
                }
                vm.dialogUiStateFlow.dismissDialog()
            }
            9 -> {
                val navigate = first as HelpViewModelAction
                val locale = second as LocaleIso3
                // The route embeds the locale's raw value, so a locale whose value is eng yields
                // helpSearch/locale/eng.
                navigate(NavAction.Navigate("helpSearch/locale/${locale.value}"))
            }
            10 -> {
                val uiScope = first as (Any?) -> Unit
                val collection = second as HelpTipCollection
                // As with selector 0, only the collection id is passed on, not the collection
                // itself.
                uiScope.invoke(collection.id)
            }
            11 -> {
                val uiScope = first as (HelpTip) -> Unit
                val tip = second as HelpTip
                // Selectors 11, 12 and 25, like 1, simply forward the second argument to the
                // callback held in the first.
                uiScope.invoke(tip)
            }
            12 -> {
                val uiScope = first as (HelpTipSearchResult) -> Unit
                val result = second as HelpTipSearchResult
                uiScope.invoke(result)
            }
            13 -> {
                val navigate = first as HomeScreenAction
                val homeUiStateUseCase = second as GetHomeUiStateUseCase
                // Navigation is requested first and the edit-home overflow tap is logged
                // afterwards. Both run synchronously on the calling thread.
                navigate(NavAction.Navigate(HomeEditRoute.createRoute()))
                homeUiStateUseCase.analyticsUtil.logOverflowMenuItemTapped(analyticsOverflowMenuItemType = AnalyticsOverflowMenuItemType.EDIT_HOME)
            }
            14 -> {
                val getHomeUiStateUseCase = first as GetHomeUiStateUseCase
                val localeIso3 = second as LocaleIso3
                // The same scheduling as selector 7, reached through the home use case's scheduler
                // instead of a view model.
                getHomeUiStateUseCase.workScheduler.scheduleAll(localeIso3)
            }
            15 -> {
                val getAccountCardUiStateUseCase = first as GetAccountCardUiStateUseCase
                val scope = second as CloseableCoroutineScope
                // Each hide branch (15 to 22, 24, 26, 28 and the fallback) launches the card's
                // hide action in the supplied scope. The caller is not blocked, and the work stops
                // if that scope is closed first.
                scope.launch {
                    getAccountCardUiStateUseCase.onHideClickAction(it)
                }
            }
            16 -> {
                val getCallingsCardUiStateUseCase = first as GetCallingsCardUiStateUseCase
                val scope = second as CloseableCoroutineScope
                scope.launch {
                    getCallingsCardUiStateUseCase.onHideClickAction(it)
                }
            }
            17 -> {
                val getCfmUiStateUseCase = first as GetComeFollowMeCardUiStateUseCase
                val scope = second as CloseableCoroutineScope
                HomeScreenItemType.UNKNOWN
                scope.launch {
                    getCfmUiStateUseCase.onHideClickAction(it)
                }
            }
            18 -> {
                val getContinueReadingCardUiStateUseCase = first as GetContinueReadingCardUiStateUseCase
                val scope = second as CloseableCoroutineScope
                scope.launch {
                    getContinueReadingCardUiStateUseCase.onHideClickAction(it)
                }
            }
            19 -> {
                val getDailyStudyCardUiStateUseCase = first as GetDailyStudyCardUiStateUseCase
                val scope = second as CloseableCoroutineScope
                scope.launch {
                    getDailyStudyCardUiStateUseCase.onHideClickAction(it)
                }
            }
            20 -> {
                val getEqLessonUiStateUseCase = first as GetEldersQuorumLessonTopicCardUiStateUseCase
                val scope = second as CloseableCoroutineScope
                scope.launch {
                    getEqLessonUiStateUseCase.onHideClickAction(it)
                }
            }
            21 -> {
                val getHelpTipUiStateUseCase = first as GetHelpTipOfTheWeekCardUiStateUseCase
                val scope = second as CloseableCoroutineScope
                scope.launch {
                    getHelpTipUiStateUseCase.onHideClickAction(it)
                }
            }
            22 -> {
                val getImgUiStateUseCase = first as GetImageOfTheWeekCardUiStateUseCase
                val scope = second as CloseableCoroutineScope
                scope.launch {
                    getImgUiStateUseCase.onHideClickAction(it)
                }
            }
            23 -> {
                val launch = first as HomeScreenAction
                val usecase = second as GetPatriarchalBlessingCardUiStateUseCase
                // The intent is built from the use case's external intents at tap time and handed
                // to the action as a NavigateIntent, with null as its second argument.
                launch(NavAction.NavigateIntent(usecase.externalIntents.familyPatriarchalBlessingIntent(), null))
            }
            24 -> {
                val getPlaylistsCardUiStateUseCase = first as GetPlaylistsCardUiStateUseCase
                val scope = second as CloseableCoroutineScope
                scope.launch {
                    getPlaylistsCardUiStateUseCase.onHideClickAction(it)
                }
            }
            25 -> {
                val lambda = first as (QuickLinkInfo) -> Unit
                val link = second as QuickLinkInfo
                lambda.invoke(link)
            }
            26 -> {
                val getQuoteOfTheDayUiStateUseCase = first as GetQuoteOfTheDayCardUiStateUseCase
                val scope = second as CloseableCoroutineScope
                scope.launch {
                    getQuoteOfTheDayUiStateUseCase.onHideClickAction(it)
                }
            }
            27 -> {
                // The argument order is reversed here: first is the nullable quote item, and it is
                // passed to the callback even when null.
                val item = first as QuoteOfTheDayItem?
                val onItemClick = second as HelpTipsScreenAction20
                onItemClick(item)
            }
            28 -> {
                val getRsLessonUiStateUseCase = first as GetReliefSocietyLessonTopicCardUiStateUseCase
                val scope = second as CloseableCoroutineScope
                scope.launch {
                    getRsLessonUiStateUseCase.onHideClickAction(it)
                }
            }
            else -> {
                // Any selector not matched above, including negatives and values above 28, lands
                // here. It expects the sacrament-meeting use case and a scope.
                val getSmUiStateUseCase = first as GetSacramentMeetingCardUiStateUseCase
                val scope = second as CloseableCoroutineScope
                scope.launch {
                    getSmUiStateUseCase.onHideClickAction(it)
                }
            }
        }
        // Each branch's own value, such as a launched job, is discarded, so every invocation
        // returns Unit.
        return Unit
    }
}
