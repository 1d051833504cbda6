package org.valnoria.ldssa.ux.home.cards.quicklinks

import android.app.Application
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.homescreen.CollectionInfo
import org.valnoria.ldssa.shared.model.domain.homescreen.GeneralConferenceInfo
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsHomeCardQuickLinkType
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * Builds and handles the home screen quick links card. The click and overflow handlers in this
 * package call back into it.
 */
class GetQuickLinksUiStateUseCase(
    val analytics: Analytics,
    val analyticsUtil: AnalyticsUtil,
    val application: Application,
    val contentRepository: ContentRepository,
    val catalogRepository: CatalogRepository,
    val unitProgramRepository: UnitProgramRepository,
    val homeScreenRepository: HomeScreenRepository,
    val catalogAssetsUtil: CatalogAssetsUtil,
    val languageRepository: LanguageRepository,
    val startupUtil: StartupUtil,
    val generalConferenceUtil: GeneralConferenceUtil,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) {
    companion object {
        /**
         * Identifies this card to the home screen repository, for example when the overflow action
         * hides it.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.QUICK_LINKS
    }

    /**
     * Starts empty, so observers see no overflow entries until a list is set.
     */
    val overflowMenuItemsFlow = MutableStateFlow<List<Any>>(emptyList())

    /**
     * Logs a quick link tap on a collection. The type tells scriptures and music apart in the
     * event.
     */
    internal suspend fun logAnalyticCollectionCardClick(
        localeIso3: LocaleIso3,
        collectionId: CollectionId,
        type: AnalyticsHomeCardQuickLinkType,
    ) {
        // The collection id is resolved to its URI in the given locale, so the event records a
        // content path rather than an id.
        val uri = catalogRepository.getUriByCollectionId(localeIso3, collectionId)
        analytics.logAnalytic(
            AnalyticEvent(
                "Home Tab Quick Link Tapped",
                AnalyticsScopeLevel.BUSINESS,
                mapOf(
                    "Home Card Quick Link Type" to type.value,
                    "URI" to uri
                )
            )
        )
    }

    /**
     * Logs the general conference tap with a literal type string rather than an
     * AnalyticsHomeCardQuickLinkType value.
     */
    internal suspend fun logAnalyticContentCardClickForItems(
        itemId: ItemId,
        navCollectionId: NavCollectionId
    ) {
        // The URI is keyed by item and nav collection, not by locale.
        val uri = contentRepository.getNavCollectionUri(itemId, navCollectionId)
        analytics.logAnalytic(
            AnalyticEvent(
                "Home Tab Quick Link Tapped",
                AnalyticsScopeLevel.BUSINESS,
                mapOf(
                    "Home Card Quick Link Type" to "General Conference",
                    "URI" to uri
                )
            )
        )
    }

    /**
     * Tells the user the quick link content is missing in this locale. The dialog is posted to
     * messageDialogFlow, so whatever observes that flow shows it.
     */
    internal suspend fun showContentNotAvailable(
        localeIso3: LocaleIso3,
        messageDialogFlow: MutableStateFlow<DialogUiState<*>?>,
    ) {
        // Resolved here because the message lambda is composable and cannot call a suspend
        // function.
        val languageName = languageRepository.getLocalizedLanguageName(localeIso3)
        messageDialogFlow.showMessageDialog(
            { stringResource(R.string.content_not_available_in_language, languageName) }
        )
    }

    // Only loads the scriptures collection while the quick link is enabled
    private val scripturesInfo: suspend (localeIso3: LocaleIso3, enabled: Boolean) -> CollectionInfo? =
        { localeIso3: LocaleIso3, enabled: Boolean ->
            if (enabled) catalogRepository.getCollectionInfoByUri(
                localeIso3,
                "/scriptures"
            ) else null
        }

    // Only loads the current general conference while the quick link is enabled
    private val generalConferenceInfo: suspend (localeIso3: LocaleIso3, enabled: Boolean) -> GeneralConferenceInfo? =
        { localeIso3: LocaleIso3, enabled: Boolean ->
            if (enabled) generalConferenceUtil.getCurrentGeneralConference(localeIso3) else null
        }
}
