/*
 * Turns one click into one of many separate actions, chosen by the integer given at construction.
 * The actions include help-tip banners, audio downloads, topic filtering, PDF and note printing,
 * related-content links, closing find-on-page, reordering and deleting custom collections,
 * deleting downloaded media, home-card navigation, sign-in and sign-out, and hiding home cards. An
 * instance can be passed anywhere a () -> Unit is expected, and invoking it runs invokeAction.
 * Both values are stored untyped and cast inside each branch, so the caller must pair each classId
 * with exactly the types that branch casts to. A wrong pairing is not caught when the object is
 * built; it throws ClassCastException only when the click happens.
 */
package org.valnoria.ldssa.ux.help

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Click action shared by several screens; [classId] selects the action and
 * [uiState] and [item] hold the values it works on.
 */
@Suppress("SpellCheckingInspection", "unused")
class HelpMainScreenAction(
    val classId: Int,
    val uiState: Any?,
    val item: Any,
) : () -> Unit {
    /**
     * Calling the object and calling invokeAction do the same thing, so the instance can be used
     * directly as a click lambda.
     */
    override fun invoke() { invokeAction() }
    /**
     * classId values 0 through 28 are matched one by one. Every other value, including negative
     * ones, falls to the else branch, which hides the quote-of-the-day card.
     */
    fun invokeAction() {
        when (classId) {
            0 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.help.HelpUiState
                val item = item as org.valnoria.ldssa.model.domain.helptips.HelpTipCollectionWithTips
                // The collection id is wrapped in the HelpTipCollectionId value class before it
                // reaches the banner callback.
                uiState.onFeaturedHelpTipBannerClicked.invoke(org.valnoria.ldssa.model.domain.inlinevalue.HelpTipCollectionId(item.helpTipCollection.id))
            }
            1 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.content.ContentDirectoryViewModel
                val item = item as List<org.valnoria.ldssa.model.db.content.contentitem.ContentItem>
                // The whole list is downloaded in one call, using the view model's own locale and
                // itemId to scope the request.
                uiState.downloadManager.downloadAllAudioItems(uiState.locale, uiState.itemId, item)
            }
            2 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.content.directory.topic.ContentTopicDirectoryUiState
                val item = item as androidx.compose.runtime.MutableState<Boolean>
                // The Boolean state is set to true before the filter text is cleared to an empty
                // string, so one click makes both changes.
                item.value = true
                uiState.setFilterText.invoke("")
            }
            3 -> {
                // At run time this generic cast checks only that the value is a Function1, because
                // its parameter type is erased. A callback that expects a different argument type
                // fails later, when invoke is called.
                val uiState = uiState as kotlin.jvm.functions.Function1<org.valnoria.ldssa.model.db.content.topic.ContentTopicDirectoryItem, kotlin.Unit>
                val item = item as org.valnoria.ldssa.model.db.content.topic.ContentTopicDirectoryItem
                uiState.invoke(item)
            }
            4 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.content.item.ContentViewModel
                val item = item as org.valnoria.ldssa.model.db.types.SubitemMediaType
                // The dialog state is set to null first, so the dialog is dismissed before
                // printPdf runs with the chosen media type.
                uiState.dialogUiStateFlow.update { null }
                uiState.printPdf(item)
            }
            5 -> {
                val uiState = uiState as org.valnoria.ldssa.model.db.userdata.annotation.Annotation?
                if (uiState != null) {
                    val item = item as org.valnoria.ldssa.ux.content.item.sidebar.annotation.SidebarAnnotationUiState
                    // A missing note, or a null title or content, becomes an empty string, so
                    // onPrintClicked always receives two non-null strings.
                    item.onPrintClicked.invoke(uiState.note?.title ?: "", uiState.note?.content ?: "")
                }
            }
            6 -> {
                val uiState = uiState as kotlin.jvm.functions.Function1<String, kotlin.Unit>
                val item = item as org.valnoria.ldssa.model.db.content.relatedcontentitem.RelatedContentItem
                // Only the related item's refId is handed to the String callback.
                uiState.invoke(item.refId)
            }
            7 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.RelatedContentListItem
                val item = item as org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
                // If the related item has no associated video, the click does nothing.
                uiState.associatedVideo?.let { item.onAssociatedVideoClicked.invoke(it) }
            }
            8 -> {
                val uiState = uiState as kotlin.jvm.functions.Function2<String, org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3, kotlin.Unit>
                val item = item as org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel.SidebarUriContentData
                // The raw locale string is wrapped in LocaleIso3, so the callback receives the
                // reference URI together with a typed locale.
                uiState.invoke(item.referenceUri, org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3(item.locale))
            }
            9 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.content.item.ContentViewModel
                val item = item as org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel
                // Closes find-on-page in a fixed order: the open flag is set to false and paging
                // is re-enabled, then ShowFindOnPageLayout and ClearFindOnPageMatches are sent in
                // that order, and finally the search text is reset to null.
                uiState._openFindOnPageFlow.value = false
                uiState._pagingEnabledFlow.value = true
                item._eventChannel.sendAsync(org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel.Event.ShowFindOnPageLayout())
                item._eventChannel.sendAsync(org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel.Event.ClearFindOnPageMatches)
                item._findOnPageTextFlow.value = null
            }
            10 -> {
                val uiState = uiState as androidx.compose.runtime.State<androidx.compose.runtime.snapshots.SnapshotStateList<org.valnoria.ldssa.model.db.userdata.custom.CustomCollectionWithProgressCount>?>
                val item = item as org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsUiState
                // The list state can hold null. In that case no position update is sent; otherwise
                // the whole current list, in its present order, goes to
                // updateCustomCollectionPositions.
                uiState.value?.let { item.updateCustomCollectionPositions.invoke(it) }
            }
            11 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsViewModel
                val item = item as String
                // The string is passed to deleteCustomCollection unchanged, and the dialog state
                // is cleared only after the delete is requested.
                uiState.deleteCustomCollection(item)
                uiState.dialogUiStateFlow.update { null }
            }
            12 -> {
                val uiState = uiState as androidx.compose.runtime.State<androidx.compose.runtime.snapshots.SnapshotStateList<org.valnoria.ldssa.model.db.userdata.custom.CustomCollectionItemWithProgressItemInfo>?>
                val item = item as org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryUiState
                // Follows the same null rule as branch 10: nothing is sent until the item list
                // state holds a value, and then the full list is passed.
                uiState.value?.let { item.updateCustomCollectionItemPositions.invoke(it) }
            }
            13 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel
                val item = item as String
                // The string is wrapped as a LocaleIso3 and passed to workScheduler.scheduleAll.
                uiState.workScheduler.scheduleAll(org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3(item))
            }
            14 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaViewModel
                val item = item as org.valnoria.ldssa.model.db.gl.other.DownloadedMediaCollection
                // Media is deleted by the collection's itemId and audioType, and the dialog state
                // is cleared afterwards.
                uiState.deleteCollectionMedia(item.itemId, item.audioType)
                uiState.dialogUiStateFlow.update { null }
            }
            15 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsViewModel
                val item = item as org.valnoria.ldssa.model.db.gl.other.DownloadedMediaItem
                // The downloaded item is deleted before the dialog state is cleared, the same
                // order as branch 14.
                uiState.deleteDownloadedMediaItem(item)
                uiState.dialogUiStateFlow.update { null }
            }
            16 -> {
                val uiState = uiState as kotlin.jvm.functions.Function1<org.valnoria.ldssa.model.domain.inlinevalue.HelpTipCollectionId, kotlin.Unit>
                val item = item as org.valnoria.ldssa.model.domain.helptips.HelpTipCollection
                // The collection's id is wrapped in HelpTipCollectionId, so the callback receives
                // the typed id rather than the whole collection.
                uiState.invoke(org.valnoria.ldssa.model.domain.inlinevalue.HelpTipCollectionId(item.id))
            }
            17 -> {
                val uiState = uiState as kotlin.jvm.functions.Function1<org.valnoria.mobile.navigation.NavigationAction, kotlin.Unit>
                val item = item as org.valnoria.ldssa.ux.home.GetHomeUiStateUseCase
                // Navigation to the home-edit route is requested first, and the overflow-menu tap
                // is then logged with type EDIT_HOME.
                uiState.invoke(org.valnoria.mobile.navigation.NavigationAction.Navigate(org.valnoria.ldssa.ux.home.homeedit.HomeEditRoute.createRoute()))
                item.analyticsUtil.logOverflowMenuItemTapped(org.valnoria.ldssa.analytics.Analytic.OverflowMenu.ItemTapped.Type.EDIT_HOME)
            }
            18 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.home.GetHomeUiStateUseCase
                val item = item as String
                // Does the same as branch 13, but uses the home use case's workScheduler.
                uiState.workScheduler.scheduleAll(org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3(item))
            }
            19 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.home.cards.account.AccountCardUiState
                val item = item as androidx.compose.runtime.State<org.valnoria.ldssa.auth.AccountUtil.AccountSettingsState?>
                // A signed-in state leads to sign-out and a signed-out state to sign-in. A null
                // settings state matches neither test, so the click does nothing until the state
                // is known.
                if (item.value?.isSignedIn == true) uiState.onSignOutClicked.invoke() else if (item.value?.isSignedIn == false) uiState.onSignInClicked.invoke()
            }
            20 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.home.cards.account.GetAccountCardUiStateUseCase
                val item = item as kotlinx.coroutines.CoroutineScope
                // The DAO update runs in a coroutine launched on the given scope, so the click
                // returns at once without waiting for the database write.
                item.launch {
                    // Hides the account card by passing true for its HOME_SCREEN_ITEM_TYPE.
                    // Branches 23, 25, 27 and else repeat this pattern, each with its own use
                    // case's type constant.
                    uiState.db.homeScreenItemDao.updateHideHomeScreenItem(org.valnoria.ldssa.ux.home.cards.account.GetAccountCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE, true)
                }
            }
            21 -> {
                val uiState = uiState as kotlin.jvm.functions.Function1<org.valnoria.ldssa.model.domain.inlinevalue.ItemId, kotlin.Unit>
                val item = item as org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfo
                // The card's cfmItemId is wrapped in the ItemId value class before it reaches the
                // callback.
                uiState.invoke(org.valnoria.ldssa.model.domain.inlinevalue.ItemId(item.cfmItemId))
            }
            22 -> {
                val uiState = uiState as kotlin.jvm.functions.Function1<org.valnoria.mobile.navigation.NavRoute, kotlin.Unit>
                val item = item as org.valnoria.ldssa.util.ContinueReadingItem
                // The stored route string is wrapped in NavRoute and navigated to directly.
                uiState.invoke(org.valnoria.mobile.navigation.NavRoute(item.route))
            }
            23 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.home.cards.continuereading.GetContinueReadingCardUiStateUseCase
                val item = item as kotlinx.coroutines.CoroutineScope
                item.launch {
                    uiState.db.homeScreenItemDao.updateHideHomeScreenItem(org.valnoria.ldssa.ux.home.cards.continuereading.GetContinueReadingCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE, true)
                }
            }
            24 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.home.cards.dailystudy.GetDailyStudyCardUiStateUseCase
                val item = item as kotlin.jvm.functions.Function1<org.valnoria.mobile.navigation.NavigationAction, kotlin.Unit>
                // Here the roles are the reverse of branch 17: item is the navigation callback,
                // and it navigates to the notifications settings route.
                item.invoke(org.valnoria.mobile.navigation.NavigationAction.Navigate(org.valnoria.ldssa.ux.settings.notifications.NotificationsRoute.createRoute()))
            }
            25 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.home.cards.dailystudy.GetDailyStudyCardUiStateUseCase
                val item = item as kotlinx.coroutines.CoroutineScope
                item.launch {
                    uiState.db.homeScreenItemDao.updateHideHomeScreenItem(org.valnoria.ldssa.ux.home.cards.dailystudy.GetDailyStudyCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE, true)
                }
            }
            26 -> {
                val uiState = uiState as androidx.compose.runtime.State<org.valnoria.ldssa.util.GeneralConferenceInfo?>
                val item = item as org.valnoria.ldssa.ux.home.cards.scriptures.ScripturesCardUiState
                // Nothing happens while the conference info state is null; otherwise its current
                // value is passed to onClicked.
                uiState.value?.let { item.onClicked.invoke(it) }
            }
            27 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.home.cards.generalconference.GetGeneralConferenceCardUiStateUseCase
                val item = item as kotlinx.coroutines.CoroutineScope
                item.launch {
                    uiState.db.homeScreenItemDao.updateHideHomeScreenItem(org.valnoria.ldssa.ux.home.cards.generalconference.GetGeneralConferenceCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE, true)
                }
            }
            28 -> {
                val uiState = uiState as org.valnoria.ldssa.ux.home.cards.quoteoftheday.GetQuoteOfTheDayCardUiStateUseCase
                val item = item as kotlin.jvm.functions.Function1<org.valnoria.mobile.navigation.NavigationAction, kotlin.Unit>
                // Navigates to the notifications settings route, the same as branch 24.
                item.invoke(org.valnoria.mobile.navigation.NavigationAction.Navigate(org.valnoria.ldssa.ux.settings.notifications.NotificationsRoute.createRoute()))
            }
            else -> {
                // Reached for classId 29 and for every other value not matched above.
                val uiState = uiState as org.valnoria.ldssa.ux.home.cards.quoteoftheday.GetQuoteOfTheDayCardUiStateUseCase
                val item = item as kotlinx.coroutines.CoroutineScope
                item.launch {
                    uiState.db.homeScreenItemDao.updateHideHomeScreenItem(org.valnoria.ldssa.ux.home.cards.quoteoftheday.GetQuoteOfTheDayCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE, true)
                }
            }
        }
    }
}
