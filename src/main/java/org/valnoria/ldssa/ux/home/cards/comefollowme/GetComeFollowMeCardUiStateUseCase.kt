/*
 * Builds the home screen's Come, Follow Me card state: a state flow of card info, plus callbacks
 * for item clicks, card removal and opening the dev settings. invoke combines startup completion
 * with two dev date settings, and each emission after startup runs getComeFollowMeInfo for the
 * resolved date. That method maps a remote-config URI to an item and picks the card's content from
 * installed content, a per-date card item or the catalog. An item click runs onItemClick on the
 * caller's scope, which installs or updates the item before choosing a route. Both paths use
 * getDate, so the card and its click resolve the same week.
 */
package org.valnoria.ldssa.ux.home.cards.comefollowme

import android.app.Application
import co.touchlab.kermit.Logger
import org.valnoria.ldssa.ux.home.homeedit.titleResId
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.ComeFollowMeCardRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.ldssa.util.UriUtil

/**
 * Keeps no mutable state of its own; each invoke call builds a new flow bound to the scope it is
 * given.
 */
class GetComeFollowMeCardUiStateUseCase(
    private val analytics: Analytics,
    private val analyticsUtil: AnalyticsUtil,
    private val application: Application,
    private val catalogRepository: CatalogRepository,
    private val comeFollowMeCardRepository: ComeFollowMeCardRepository,
    private val contentRepository: ContentRepository,
    private val devSettingsRepository: DevSettingsRepository,
    private val downloadRepository: DownloadRepository,
    private val homeScreenRepository: HomeScreenRepository,
    private val languageRepository: LanguageRepository,
    private val studyPlanRepository: StudyPlanRepository,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val startupUtil: StartupUtil,
    private val uriUtil: UriUtil,
    private val remoteConfig: RemoteConfig,
) {
    /**
     * This week's Come, Follow Me lesson for [locale] (none without a locale), loaded once the
     * initial startup has completed. In dev mode a custom date may replace today's date.
     */
    operator fun invoke(
        scope: CoroutineScope,
        locale: LocaleIso3?,
        navigate: (NavAction) -> Unit,
    ): ComeFollowMeCardUiState {
        // With a null locale the flow is a MutableStateFlow that never changes from null, so the
        // card has no info. stateInDefault also starts at null, so the card stays empty until the
        // first combined value arrives.
        val comeFollowMeCardInfoUiModelFlow = locale?.let {
            // combine waits for all three flows to emit once, then recomputes on any change. For
            // example, enabling a custom date in dev mode re-runs getComeFollowMeInfo with that
            // date.
            combine(
                startupUtil.initialStartupCompleteFlow,
                devSettingsRepository.comeFollowMeCardEnableCustomDateFlow,
                devSettingsRepository.comeFollowMeCardCustomDateFlow,
            ) { initialStartupComplete, enableCustomDate, customDate ->
                if (initialStartupComplete) getComeFollowMeInfo(locale, getDate(enableCustomDate, customDate)) else null
            }.stateInDefault(scope, null)
        } ?: MutableStateFlow<ComeFollowMeCardInfoUiModel?>(null)

        // Arguments are positional: info flow, item click, card removal, then the dev settings
        // link.
        return ComeFollowMeCardUiState(
            comeFollowMeCardInfoUiModelFlow,
            { itemId: ItemId ->
                locale?.let { scope.launch { onItemClick(it, itemId, navigate) } }
                // Clicks with a null locale are ignored. The trailing Unit makes the lambda's
                // result Unit instead of the Job? returned by let.
                Unit
            },
            {
                // The card is disabled before the removal is logged.
                scope.launch {
                    homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
                    analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
                }
                Unit
            },
            { navigate(NavAction.Navigate(DevOtherSettingsRoute.devComeFollowMeSettings.createRoute())) },
        )
    }

    /**
     * The item is installed or updated first; the lesson of the week opens when the item has one
     * for the date, else the item's contents.
     */
    private suspend fun onItemClick(locale: LocaleIso3, itemId: ItemId, navigate: (NavAction) -> Unit) {
        // This call is awaited before the date lookup, so getSubitemIdByDate reads the item's
        // installed content.
        catalogAssetsUtil.installOrUpdateItemFull(LocaleAndItemId(itemId, locale), false)
        // The dev settings are read with first() at click time, so the opened lesson uses the same
        // date rule as the card.
        val date = getDate(
            devSettingsRepository.comeFollowMeCardEnableCustomDateFlow.first(),
            devSettingsRepository.comeFollowMeCardCustomDateFlow.first(),
        )
        val subitemId = contentRepository.getSubitemIdByDate(itemId, date)
        if (subitemId != null) {
            navigate(NavAction.Navigate(ContentRoute.createRoute(locale, itemId, subitemId)))
        } else {
            // If the item has no nav collection DAO or no root collection, the method returns
            // without navigating, and the click does nothing.
            val navCollectionId = contentRepository.navCollectionDao(itemId)?.getRootCollectionId() ?: return
            navigate(NavAction.Navigate(NavRoute(ContentDirectoryRoute.createRoute(locale, itemId, navCollectionId))))
        }
    }

    /**
     * Outside dev mode, or without an enabled custom date, this is today in the device's time zone.
     */
    private fun getDate(enableCustomDate: Boolean, customDate: LocalDate?): LocalDate =
        if (GLConfig.devMode && enableCustomDate && customDate != null) customDate else Clock.System.todayIn(TimeZone.currentSystemDefault())

    /**
     * Returns NotAvailable when the URI maps to no item for the locale. It returns null when the
     * installed item has no subitem for the date, or when neither the card repository nor the
     * catalog has an entry. Otherwise it returns a ComeFollowMeCard.
     */
    private suspend fun getComeFollowMeInfo(locale: LocaleIso3, date: LocalDate): ComeFollowMeCardInfoUiModel? {
        val uriString = remoteConfig.getString("comeFollowMeUri")
        // URI's constructor throws URISyntaxException on a malformed string, and this method does
        // not catch it.
        val uri = URI(uriString)
        val comeFollowMeItemId =
            uriUtil.findItemIdByUri(
                localeIso3 = locale,
                uri = uri,
                showErrorIfNotCataloged = false
            )
        // The fallback title formats the card's own title and the localized language name into the
        // not-available string.
        if (comeFollowMeItemId == null) {
            Logger.w { "Cannot find itemId for uri: $uriString, locale: ${locale.value}" }
            val title = application.getString(HomeScreenItemType.COME_FOLLOW_ME.titleResId())
            val languageName = languageRepository.getLocalizedLanguageName(locale)
            val fallbackTitle =
                application.getString(R.string.content_not_available_in_selected_language, title, languageName)
            return ComeFollowMeCardInfoUiModel.NotAvailable(fallbackTitle)
        }
        val studyPlanIds = studyPlanRepository.getStudyPlanIdsByItemId(comeFollowMeItemId)
        // Only the branch taken when the item is not both downloaded-open and in a study plan uses
        // this value.
        val comeFollowMeCardItem = comeFollowMeCardRepository.getComeFollowMeCardItemByDate(date)
        val isDownloadedOpen =
            catalogAssetsUtil.isItemDownloadedAndOpen(LocaleAndItemId(itemId = comeFollowMeItemId, locale = locale))
        // Both conditions must hold. An item that is downloaded but belongs to no study plan still
        // falls through to the repository or catalog data.
        if (isDownloadedOpen && studyPlanIds.isNotEmpty()) {
            val subitemId = contentRepository.getSubitemIdByDate(comeFollowMeItemId, date)
            if (subitemId == null) {
                Logger.w { "Cannot find subitemId for itemId: $comeFollowMeItemId, date: $date" }
                // A null result leaves the card without info, as before startup completes.
                return null
            }

            // The title is null when the item has no subitem DAO.
            val subitemTitle = contentRepository.subitemDao(comeFollowMeItemId)?.getTitleBySubitemId(subitemId)
            // The study plan name fills the same slot that the repository item's subtitle fills in
            // the other branch.
            val studyPlanName = contentRepository.getPrimaryTitleBySubitemId(comeFollowMeItemId, subitemId)

            val subitemDao = contentRepository.subitemDao(comeFollowMeItemId)
            val imageAssetId = subitemDao?.findImageAssetIdBySubitemId(subitemId)

            return ComeFollowMeCardInfoUiModel.ComeFollowMeCard(
                ComeFollowMeCardInfo(comeFollowMeItemId, subitemTitle, studyPlanName, imageAssetId)
            )
        } else {
            // The per-date card item wins over the catalog, and its title, subtitle and image are
            // used as stored.
            return if (comeFollowMeCardItem != null) {
                ComeFollowMeCardInfoUiModel.ComeFollowMeCard(
                    ComeFollowMeCardInfo(
                        comeFollowMeItemId,
                        comeFollowMeCardItem.title,
                        comeFollowMeCardItem.subtitle,
                        comeFollowMeCardItem.imageAssetId
                    )
                )
            } else {
                // The catalog entry is the last fallback and has no subtitle. A missing entry
                // makes the whole result null.
                catalogRepository.getItem(LocaleAndItemId(comeFollowMeItemId, locale))
                    ?.let {
                        ComeFollowMeCardInfoUiModel.ComeFollowMeCard(
                            ComeFollowMeCardInfo(
                                comeFollowMeItemId,
                                it.title,
                                null,
                                it.imageAssetId
                            )
                        )
                    }
            }
        }
    }

    companion object {
        /**
         * The home screen item this card is stored under.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.COME_FOLLOW_ME
    }
}
