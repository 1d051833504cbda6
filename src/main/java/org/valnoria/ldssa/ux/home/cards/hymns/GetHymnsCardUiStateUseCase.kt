/*
 * Handles taps on the hymns home card and reports the outcome through caller-supplied hooks. If
 * item info is present, the tap installs or updates the item, finds its root nav collection, logs
 * a hymns quick-link analytic and navigates to the content directory. In every other case it posts
 * a message dialog instead. Dialogs go into the caller's MutableStateFlow and navigation goes
 * through the caller's callback. The public constructor properties and the companion item type are
 * also read by GetHymnsCardUiStateUseCaseHymnsOverflowMenuItems for its hide and view-all actions.
 */
package org.valnoria.ldssa.ux.home.cards.hymns

import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.userdata.homescreenItem.HomeScreenItemType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.ItemInfo
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramSacramentMeetingUiStateUseCase
import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramUiStateUseCase
import org.valnoria.mobile.navigation.NavigationAction
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * Its dependencies are public vals, so the overflow menu class can reach homeScreenRepository,
 * analyticsUtil, appScope and ioDispatcher through this instance.
 */
class GetHymnsCardUiStateUseCase(
    val catalogRepository: CatalogRepository,
    val contentRepository: ContentRepository,
    val homeScreenRepository: HomeScreenRepository,
    val languageRepository: LanguageRepository,
    val analyticsUtil: AnalyticsUtil,
    val catalogAssetsUtil: CatalogAssetsUtil,
    val getUnitProgramUiStateUseCase: GetUnitProgramUiStateUseCase,
    val getUnitProgramSacramentMeetingUiStateUseCase: GetUnitProgramSacramentMeetingUiStateUseCase,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) {

    /**
     * Launches in the caller's scope so the suspending repository and dialog work runs off the
     * click callback.
     */
    fun onHymnsCardClicked(
        itemInfo: ItemInfo?,
        locale: LocaleIso3,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        coroutineScope: CoroutineScope,
        navigate: (NavigationAction) -> Unit,
    ) {
        coroutineScope.launch {
            if (itemInfo != null) {
                onContentCardClicked(itemInfo, locale, dialogUiStateFlow, coroutineScope, navigate)
                // This return keeps the not-available dialog from also being shown after the tap
                // has been handed to onContentCardClicked.
                return@launch
            }
            showContentNotAvailable(locale = locale, dialogUiStateFlow = dialogUiStateFlow)
        }
    }

    private fun onContentCardClicked(
        itemInfo: ItemInfo?,
        locale: LocaleIso3,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        coroutineScope: CoroutineScope,
        navigate: (NavigationAction) -> Unit,
    ) {
        // Starts a second coroutine in the same scope, so the coroutine in onHymnsCardClicked ends
        // as soon as it has launched this one.
        coroutineScope.launch {
            val itemId = itemInfo?.itemId
            // Item info whose id is null or blank, such as "  ", gets the same language-based
            // not-available dialog as null item info.
            if (itemId == null || itemId.value.isBlank()) {
                showContentNotAvailable(locale = locale, dialogUiStateFlow = dialogUiStateFlow)
                return@launch
            }

            // The install or update runs before any nav collection lookup. A false result ends the
            // flow with a download dialog instead.
            val itemInstalled = catalogAssetsUtil.installOrUpdateItemFull(
                item = LocaleAndItemId(
                    locale = locale,
                    itemId = itemId,
                ),
            )
            if (!itemInstalled) {
                // With no item DAO for the locale or no stored title, orEmpty puts an empty title
                // into the message.
                val itemTitle = catalogRepository.itemDao(locale)?.findTitleById(itemId).orEmpty()
                dialogUiStateFlow.showMessageDialog(
                    { stringResource(R.string.content_not_available_for_download, itemTitle) },
                )
                return@launch
            }

            // Without a nav collection DAO or a root id, the coroutine ends with no dialog, no
            // analytic and no navigation.
            val rootNavCollectionId = contentRepository.navCollectionDao(itemId)?.findRootCollectionId() ?: return@launch
            // The analytic is logged before navigate is called, inside the same coroutine.
            logAnalyticContentCardClickedForItems(
                itemId = itemId,
                navCollectionId = rootNavCollectionId,
            )
            navigate(
                NavigationAction.Navigate(
                    ContentDirectoryRoute.createRoute(locale, itemId, rootNavCollectionId),
                ),
            )
        }
    }

    /**
     * Resolves the URI of the given collection and sends it as the content attribute of a HYMNS
     * quick-link tap.
     */
    private suspend fun logAnalyticContentCardClickedForItems(itemId: ItemId, navCollectionId: NavCollectionId) {
        val contentUri = contentRepository.getNavCollectionUri(itemId, navCollectionId)
        analyticsUtil.logAnalytic(
            type = Analytic.HomeCardTapped.QuickLink,
            attributes = Analytic.HomeCardTapped.QuickLink.createAttributes(
                Analytic.HomeCardTapped.QuickLink.QuickLinkType.HYMNS,
                contentUri,
            ),
        )
    }

    /**
     * The language name is fetched now. The string resource is resolved only when the dialog's
     * composable lambda runs.
     */
    private suspend fun showContentNotAvailable(locale: LocaleIso3, dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>) {
        val localizedLanguageName = languageRepository.getLocalizedLanguageName(locale)
        dialogUiStateFlow.showMessageDialog(
            { stringResource(R.string.content_not_available, localizedLanguageName) },
        )
    }

    companion object {
        /**
         * Identifies this card when the overflow menu hides it or logs its removal.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.HYMNS
    }
}
