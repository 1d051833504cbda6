/*
 * Drives the music home card's actions: opening the music collection, hiding the card, and opening
 * the full list of sacrament meeting hymns. A collection tap takes info built by
 * collectionInfoFlow and either shows a not-available dialog or logs a quick-link analytic and
 * navigates to the catalog directory. A placeholder with id -1 links the two methods: the lookup
 * makes it when the locale lacks the "/music" collection, and the tap treats it like missing info.
 * Hiding disables the MUSIC home screen item and then logs the removal. Viewing all hymns logs
 * whether the user has write permission, then navigates.
 */
package org.valnoria.ldssa.ux.home.cards.music

import android.app.Application
import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramSacramentMeetingUiStateUseCase
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramUiStateUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.model.db.userdata.homescreenItem.HomeScreenItemType
import org.valnoria.ldssa.model.domain.inlinevalue.CollectionId
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.CollectionInfo
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.ldssa.ux.catalog.CatalogDirectoryRoute
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * appScope and ioDispatcher run hymn analytics apart from the caller's scope, so that logging runs
 * on that dispatcher in the shared scope.
 */
class GetMusicCardUiStateUseCase(
    val application: Application,
    val catalogRepository: CatalogRepository,
    val homeScreenRepository: HomeScreenRepository,
    val languageRepository: LanguageRepository,
    val analyticsUtil: AnalyticsUtil,
    val startupUtil: StartupUtil,
    val getUnitProgramUiStateUseCase: GetUnitProgramUiStateUseCase,
    val getUnitProgramSacramentMeetingUiStateUseCase: GetUnitProgramSacramentMeetingUiStateUseCase,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) {

    /**
     * Looks up the collection's URI for the locale and sends it with the HYMNS quick link type.
     */
    private suspend fun logAnalyticCollectionCardClicked(localeId: String, collectionId: CollectionId) {
        val uri = catalogRepository.getUriByCollectionId(localeId, collectionId)
        with(Analytic.HomeCardTapped.QuickLink) {
            val quickLinkType = Analytic.HomeCardTapped.QuickLink.QuickLinkType.HYMNS
            analyticsUtil.logAnalytic(this, Analytic.HomeCardTapped.QuickLink.createAttributes(quickLinkType, uri))
        }
    }

    companion object {
        private val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.MUSIC
    }

    /**
     * Fetches the language name first; the dialog text is a composable lambda, so the string
     * resources are resolved when the dialog is drawn.
     */
    private suspend fun showContentNotAvailable(localeId: String, dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>) {
        val localizedLanguageName = languageRepository.getLocalizedLanguageName(localeId)
        dialogUiStateFlow.showMessageDialog(
            {
                stringResource(
                    R.string.content_not_available_in_selected_language,
                    stringResource(R.string.music),
                    localizedLanguageName
                )
            }
        )
    }

    /**
     * Without read permission this yields null. With it, a missing "/music" entry becomes a
     * placeholder whose name is already the localized not-available message.
     */
    private suspend fun collectionInfoFlow(localeId: String, hasHymnsReadPermissions: Boolean): CollectionInfo? =
        if (hasHymnsReadPermissions) {
            catalogRepository.getCollectionInfoByUri(localeId, "/music")
                // placeholder entry (id -1) whose name tells that the music collection is missing for this language
                ?: CollectionInfo(
                    -1L,
                    application.getString(
                        R.string.content_not_available_in_selected_language,
                        application.getString(R.string.music),
                        languageRepository.getLocalizedLanguageName(localeId)
                    ),
                    null,
                    null
                )
        } else null

    private suspend fun onCollectionCardClicked(collectionInfo: CollectionInfo?, localeId: String, dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>, navigate: (NavAction.Navigate) -> Unit) {
        val collectionId = collectionInfo?.let { CollectionId(it.collectionId) }
        // Null info and the -1 placeholder both end here. For example, a locale without music
        // gives id -1, so a dialog is shown and no navigation happens.
        if (collectionInfo == null || collectionId == null || collectionId.value == -1L) {
            showContentNotAvailable(localeId, dialogUiStateFlow)
        } else {

            // This suspends until the URI lookup and logging finish, so navigation happens only
            // after the analytic is sent.
            logAnalyticCollectionCardClicked(localeId, collectionId)

            navigate(
                NavAction.Navigate(
                    route = CatalogDirectoryRoute.createRoute(localeId, collectionId)
                )
            )
        }
    }

    /**
     * Launched in the caller's scope, so cancelling that scope can stop the update or the log. The
     * item is disabled before the removal is logged.
     */
    private fun onHideClicked(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
            analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
        }
    }

    private fun logAnalyticAllSacramentHymnsClicked(hasHymnsWritePermissions: Boolean) {
        appScope.launch(ioDispatcher) {
            val userType = when (hasHymnsWritePermissions) {
                true -> Analytic.HomeCardAllViewed.Hymns.UserType.ADMIN
                false -> Analytic.HomeCardAllViewed.Hymns.UserType.NON_ADMIN
            }
            // The "User Type" attribute takes the enum's value; write permission true maps to
            // ADMIN, false to NON_ADMIN.
            analyticsUtil.logAnalytic(Analytic.HomeCardAllViewed.Hymns, hashMapOf("User Type" to userType.value))
        }
    }

    private fun onViewAllHymnsClicked(
        localeId: String,
        musicCardTitle: String,
        hasHymnsWritePermissions: Boolean,
        navigate: (NavAction.Navigate) -> Unit,
    ) {
        // The analytic is launched without waiting, so navigation proceeds at once.
        logAnalyticAllSacramentHymnsClicked(hasHymnsWritePermissions)
        navigate(
            NavAction.Navigate(
                route = SacramentMeetingHymnsViewAllRoute.createRoute(localeId, musicCardTitle)
            )
        )
    }
}
