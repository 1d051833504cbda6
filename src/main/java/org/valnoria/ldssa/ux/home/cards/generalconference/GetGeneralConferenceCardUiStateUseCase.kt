/*
 * Holds the repositories and utilities that the general conference card handlers need, plus two
 * shared helpers. One logs a quick-link tap along with the item's nav collection URI, and the
 * other shows a content-not-available dialog that names the language. The handler classes read its
 * public properties directly, so renaming or removing a constructor parameter affects them too.
 */
package org.valnoria.ldssa.ux.home.cards.generalconference

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.model.db.userdata.homescreenItem.HomeScreenItemType
import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

class GetGeneralConferenceCardUiStateUseCase(
    val catalogRepository: CatalogRepository,
    val contentRepository: ContentRepository,
    val homeScreenRepository: HomeScreenRepository,
    val languageRepository: LanguageRepository,
    val analyticsUtil: AnalyticsUtil,
    val catalogAssetsUtil: CatalogAssetsUtil,
    val generalConferenceUtil: GeneralConferenceUtil,
    val startupUtil: StartupUtil,
) {
    companion object {
        /**
         * The hide handler uses this one constant both to disable the home screen item and to
         * report the removal, so the two always refer to the same item type.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.GENERAL_CONFERENCE
    }

    internal suspend fun logAnalyticContentCardClickedForItems(itemId: String, currentCollectionId: NavCollectionId) {
        // The URI is resolved for this item within the given collection before the analytic is
        // built, so logging waits on that repository lookup.
        val url = contentRepository.getNavCollectionUri(itemId, currentCollectionId)
        val attributes = Analytic.HomeCardTapped.QuickLink.createAttributes(
            Analytic.HomeCardTapped.QuickLink.QuickLinkType.GENERAL_CONFERENCE,
            url,
        )
        analyticsUtil.logAnalytic(Analytic.HomeCardTapped.QuickLink, attributes)
    }

    internal suspend fun showContentNotAvailable(
        language: String,
        dialogUiStateFlow: MutableStateFlow<DialogUiState>,
    ) {
        // The language code is turned into its localized display name, so the dialog shows a
        // readable language name rather than the raw code that was passed in.
        val languageLocalizedName = languageRepository.getLocalizedLanguageName(language)
        dialogUiStateFlow.showMessageDialog(contentNotAvailableMessage(languageLocalizedName))
    }
}
