/*
 * Builds the home screen's quick-links card state: three lookup flows (scriptures, general
 * conference, music), the overflow menu flow and the click callbacks that go with them. All three
 * lookup flows come from the startup-complete flow. Each one yields null while startup is
 * incomplete or when no locale is given, and loads its entry once startup is complete. A click
 * launches a coroutine in the caller's scope. That coroutine either shows a not-available dialog,
 * or logs an analytics event and then navigates. The overflow menu is kept in one state flow on
 * the use case, so every invoke call shares it. Hiding the card, from the card or from its menu,
 * disables the home screen item and then logs the removal.
 */
package org.valnoria.ldssa.ux.home.cards.quicklinks

import android.app.Application
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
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
import org.valnoria.ldssa.ux.catalog.CatalogDirectoryRoute
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * ioDispatcher runs the overflow menu load and the hymns analytics; appScope is used only for the
 * hymns analytics, and every other coroutine uses the scope passed to invoke.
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
         * The same item type is disabled and logged by onHideClick, and hidden by
         * QuickLinksOverflowAction.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.QUICK_LINKS
    }

    /**
     * It starts empty and is replaced as a whole by loadOverflowMenuItems, so a second invoke call
     * overwrites the menu built by the first.
     */
    val overflowMenuItemsFlow = MutableStateFlow<List<OverflowMenuItem>>(emptyList())

    internal suspend fun logAnalyticCollectionCardClick(
        localeIso3: LocaleIso3,
        collectionId: CollectionId,
        type: AnalyticsHomeCardQuickLinkType,
    ) {
        // The URI is looked up from the catalog before logging, so the event is only sent after
        // this suspend call returns.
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

    internal suspend fun logAnalyticContentCardClickForItems(
        itemId: ItemId,
        navCollectionId: NavCollectionId
    ) {
        // The quick link type is the fixed text "General Conference" rather than an
        // AnalyticsHomeCardQuickLinkType, and the URI comes from the item's nav collection.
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

    internal suspend fun showContentNotAvailable(
        localeIso3: LocaleIso3,
        messageDialogFlow: MutableStateFlow<DialogUiState<*>?>,
    ) {
        // The language name is fetched now; the message text itself is resolved with
        // stringResource when the dialog is composed, with the name as its format argument.
        val languageName = languageRepository.getLocalizedLanguageName(localeIso3)
        messageDialogFlow.showMessageDialog(
            { stringResource(R.string.content_not_available_in_language, languageName) }
        )
    }

    /**
     * The scriptures, general conference and music links for [locale]; each is loaded once the
     * initial startup has installed the catalog. A missing link shows the not-available message
     * in [dialogUiStateFlow].
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        locale: LocaleIso3?,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        navigate: (NavAction) -> Unit,
    ): QuickLinksUiState {
        // This loads in the caller's scope; until it finishes the card has no overflow entries.
        if (locale != null) loadOverflowMenuItems(locale, coroutineScope, navigate)

        // Each mapLatest cancels a lookup that is still running when a new startup value arrives;
        // with a null locale every flow stays null and each click callback does nothing.
        val enabledFlow = startupUtil.initialStartupCompleteFlow
        return QuickLinksUiState(
            enabledFlow.mapLatest { enabled -> locale?.let { scripturesInfo(it, enabled) } }.stateInDefault(coroutineScope, null),
            enabledFlow.mapLatest { enabled -> locale?.let { generalConferenceInfo(it, enabled) } }.stateInDefault(coroutineScope, null),
            enabledFlow.mapLatest { enabled -> locale?.let { musicInfo(it, enabled) } }.stateInDefault(coroutineScope, null),
            overflowMenuItemsFlow,
            { collectionInfo: CollectionInfo ->
                locale?.let { onCollectionClick(collectionInfo, it, AnalyticsHomeCardQuickLinkType.SCRIPTURES, dialogUiStateFlow, coroutineScope, navigate) }
                // The trailing Unit gives the lambda a Unit result whether or not locale was null.
                Unit
            },
            { generalConference: GeneralConferenceInfo ->
                locale?.let { onGeneralConferenceClick(generalConference, it, dialogUiStateFlow, coroutineScope, navigate) }
                Unit
            },
            { collectionInfo: CollectionInfo ->
                locale?.let { onCollectionClick(collectionInfo, it, AnalyticsHomeCardQuickLinkType.MUSIC, dialogUiStateFlow, coroutineScope, navigate) }
                Unit
            },
            { onHideClick(coroutineScope) },
        )
    }

    private fun loadOverflowMenuItems(locale: LocaleIso3, coroutineScope: CoroutineScope, navigate: (NavAction) -> Unit) {
        // The menu is built off the main dispatcher but within the caller's scope, so cancelling
        // that scope drops an unfinished load.
        coroutineScope.launch(ioDispatcher) {
            // With no selected unit, the hymns permission check is skipped and counts as false.
            val selectedUnitNumber = unitProgramRepository.getSelectedUnitNumber()
            // Only the first value is read, so later permission changes do not rebuild the menu.
            val hasHymnsWritePermissions = selectedUnitNumber != null && unitProgramRepository.hasHymnsWritePermissionsFlow(selectedUnitNumber).firstOrNull() ?: false
            val sacramentMusicInfo = catalogRepository.getSacramentMusicItemInfoByLocale(locale)

            // Hide is always the first entry; with a selected unit and sacrament music info there
            // are two entries, otherwise only hide.
            overflowMenuItemsFlow.value = buildList {
                add(OverflowMenuItem.MenuItem(textResId = R.string.hide_home_card, onClick = { onHideClick(coroutineScope) }))
                if (sacramentMusicInfo != null && selectedUnitNumber != null) {
                    // The locale and unit number used for navigation are the ones captured when
                    // the menu was built, not read again on click.
                    add(OverflowMenuItem.MenuItem(textResId = R.string.view_all_sacrament_hymns, onClick = {
                        logAnalyticAllSacramentHymnsClick(hasHymnsWritePermissions)
                        navigate(NavAction.Navigate(NavRoute(SacramentMeetingHymnsViewAllRoute.createRoute(locale, selectedUnitNumber))))
                    }))
                }
            }
        }
    }

    /**
     * Logged in appScope, so it is not tied to the screen being navigated away from.
     */
    private fun logAnalyticAllSacramentHymnsClick(hasHymnsWritePermissions: Boolean) {
        appScope.launch(ioDispatcher) {
            // Hymns write permission maps to the ADMIN user type and its absence to NON_ADMIN;
            // only the type's value is sent.
            val userType = if (hasHymnsWritePermissions) Analytic.HomeCardAllViewed.Hymns.UserType.ADMIN else Analytic.HomeCardAllViewed.Hymns.UserType.NON_ADMIN
            analytics.logAnalytic(
                AnalyticEvent(Analytic.HomeCardAllViewed.Hymns.event, AnalyticsScopeLevel.BUSINESS, mapOf("User Type" to userType.value))
            )
        }
    }

    /**
     * This is shared by the card's hide callback and the overflow menu's hide entry.
     */
    private fun onHideClick(coroutineScope: CoroutineScope) {
        // The card is disabled before the removal is logged.
        coroutineScope.launch {
            // Both steps run in one coroutine in the caller's scope, one after the other.
            homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
            analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
        }
    }

    /**
     * Opens the collection in the catalog. The music placeholder (no collection id) shows the
     * not-available message instead.
     */
    private fun onCollectionClick(
        collectionInfo: CollectionInfo,
        locale: LocaleIso3,
        type: AnalyticsHomeCardQuickLinkType,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        coroutineScope: CoroutineScope,
        navigate: (NavAction) -> Unit,
    ) {
        coroutineScope.launch {
            val collectionId = collectionInfo.collectionId
            if (collectionId == null) {
                showContentNotAvailable(locale, dialogUiStateFlow)
            } else {
                // Navigation waits for the URI lookup and the analytics call to finish, because
                // both suspend first.
                logAnalyticCollectionCardClick(locale, collectionId, type)
                navigate(NavAction.Navigate(NavRoute(CatalogDirectoryRoute.createRoute(locale, collectionId))))
            }
        }
    }

    /**
     * General conference opens as an item: it is installed or updated first, then its root
     * directory opens. An item that cannot be installed shows the not-downloaded message.
     */
    private fun onGeneralConferenceClick(
        generalConference: GeneralConferenceInfo,
        locale: LocaleIso3,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        coroutineScope: CoroutineScope,
        navigate: (NavAction) -> Unit,
    ) {
        coroutineScope.launch {
            val itemId = generalConference.itemId
            if (itemId == null) {
                showContentNotAvailable(locale, dialogUiStateFlow)
                return@launch
            }
            // Navigation waits for the install or update to finish in this coroutine.
            if (catalogAssetsUtil.installOrUpdateItemFull(LocaleAndItemId(itemId, locale), false)) {
                // Without a root nav collection there is nothing to open.
                val navCollectionId = contentRepository.navCollectionDao(itemId)?.getRootCollectionId() ?: return@launch
                logAnalyticContentCardClickForItems(itemId, navCollectionId)
                navigate(NavAction.Navigate(NavRoute(ContentDirectoryRoute.createRoute(locale, itemId, navCollectionId))))
            } else {
                // If no title is found, the dialog still shows, just without a title.
                val itemTitle = catalogRepository.getItemTitle(LocaleAndItemId(itemId, locale)).orEmpty()
                dialogUiStateFlow.showMessageDialog({ stringResource(R.string.manual_download_not_yet_downloaded, itemTitle) })
            }
        }
    }

    // Only loads the music collection while the quick link is enabled; a locale without music gets
    // a placeholder entry saying why music is missing.
    private val musicInfo: suspend (localeIso3: LocaleIso3, enabled: Boolean) -> CollectionInfo? =
        { localeIso3: LocaleIso3, enabled: Boolean ->
            if (enabled) {
                // A locale with no "/music" collection gets an entry whose collection id is null.
                // Its second argument is a message built from the music label and the localized
                // language name. When it is tapped, onCollectionClick sees the null id and shows
                // the not-available dialog.
                catalogRepository.getCollectionInfoByUri(localeIso3, "/music") ?: CollectionInfo(
                    null,
                    application.getString(
                        R.string.content_not_available_in_selected_language,
                        application.getString(R.string.music),
                        languageRepository.getLocalizedLanguageName(localeIso3),
                    ),
                    null,
                    null,
                )
            } else null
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
