/*
 * Builds the home screen quick-links card state by combining four flows: overflow menu items, the
 * scriptures collection, the music collection and the current general conference. The scriptures
 * and conference values stay null until initial start-up completes, and music stays null until a
 * non-empty sacrament music item exists for the locale. Each emitted state carries click callbacks
 * that launch in the caller's scope and either navigate to a catalog or content directory route or
 * show a not-available dialog. The overflow menu lives in one state flow per instance, so each
 * invoke overwrites the items that earlier collectors of this instance also see.
 */
package org.valnoria.ldssa.ux.home.cards.quicklinks

import android.app.Application
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.Analytic.HomeCardAllViewed
import org.valnoria.ldssa.analytics.Analytic.HomeCardTapped.QuickLink
import org.valnoria.ldssa.analytics.Analytic.HomeCardTapped.QuickLink.QuickLinkType
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.userdata.homescreenItem.HomeScreenItemType
import org.valnoria.ldssa.model.domain.homescreen.CollectionInfo
import org.valnoria.ldssa.model.domain.homescreen.GeneralConferenceInfo
import org.valnoria.ldssa.model.domain.inlinevalue.CollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.UnitNumber
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.ItemInfo
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.ldssa.ux.catalog.CatalogDirectoryRoute
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.pdf.showMessageDialog

/**
 * Only the sacrament hymns analytic runs in appScope, so that log is not cancelled with the
 * caller's scope; every other coroutine here is launched in the scope passed to invoke.
 */
class GetQuickLinksCardUiStateUseCase(
    private val application: Application,
    private val contentRepository: ContentRepository,
    private val catalogRepository: CatalogRepository,
    private val unitProgramRepository: UnitProgramRepository,
    private val homeScreenRepository: HomeScreenRepository,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val languageRepository: LanguageRepository,
    private val analyticsUtil: AnalyticsUtil,
    private val startupUtil: StartupUtil,
    private val generalConferenceUtil: GeneralConferenceUtil,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {
    /**
     * Starts as an empty list so combine can emit before the menu has loaded; the first card state
     * then has no overflow items and a later state carries them.
     */
    private val overflowMenuItemsFlow = MutableStateFlow<List<OverflowMenuItem>>(emptyList())

    /**
     * The returned flow is cold, but the overflow menu load is launched right away, whether or not
     * the flow is ever collected. The locale is fixed for the life of the returned flow, so a
     * locale change needs a new call.
     */
    operator fun invoke(
        locale: String,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        coroutineScope: CoroutineScope,
        navigate: (NavAction) -> Unit,
    ): Flow<QuickLinksCardUiState?> {
        // Runs concurrently with collection, so when the load finishes after the first emission,
        // combine emits a second state with the filled menu.
        loadOverflowMenuItems(locale, coroutineScope, navigate)

        val scripturesInfoFlow = startupUtil.initialStartupCompleteFlow
            .map {
                // Until the initial start-up completes, the scriptures collection is null, so a tap
                // shows the not-available dialog.
                if (!it) return@map null

                // Queried again on every true emission of the start-up flow; a later false
                // emission sets the value back to null.
                catalogRepository.getCollectionInfoByUri(locale, "/scriptures")
            }

        // The placeholder built below has collection id -1, which onCardClicked treats like a
        // missing collection, so tapping it shows the not-available dialog instead of navigating.
        val musicInfoFlow = contentRepository.anyNotEmptySacramentMusicItemInfoFlow(locale)
            .map {
                if (!it) return@map null

                // fall back to a placeholder entry so the card can still say why music is missing
                catalogRepository.getCollectionInfoByUri(locale, "/music") ?: CollectionInfo(
                    -1L,
                    application.getString(
                        R.string.content_not_available_in_selected_language,
                        application.getString(R.string.music),
                        languageRepository.getLocalizedLanguageName(locale),
                    ),
                    null,
                    null,
                )
            }

        // Gated on start-up the same way as scriptures, so a tap before start-up completes reaches
        // onGeneralConferenceClicked with null and shows the dialog.
        val getGeneralConferenceInfoFlow = startupUtil.initialStartupCompleteFlow
            .map {
                if (!it) return@map null

                generalConferenceUtil.getCurrentGeneralConference(locale)
            }

        // combine emits only after every source has emitted at least once, then again whenever any
        // of them changes; each new state rebuilds the callbacks over this call's locale, dialog
        // flow, scope and navigate.
        return combine(
            overflowMenuItemsFlow,
            scripturesInfoFlow,
            musicInfoFlow,
            getGeneralConferenceInfoFlow,
        ) { overflowMenuItems, scriptureCollection, musicCollection, generalConference ->
            QuickLinksCardUiState(
                scripturesCollection = scriptureCollection,
                musicCollection = musicCollection,
                generalConference = generalConference,
                overflowMenuItems = overflowMenuItems,
                onScripturesClicked = { collectionInfo: CollectionInfo? ->
                    onCardClicked(
                        collectionInfo = collectionInfo,
                        locale = locale,
                        dialogUiStateFlow = dialogUiStateFlow,
                        collectionType = QuickLinkType.SCRIPTURES,
                        coroutineScope = coroutineScope,
                        navigate = navigate,
                    )
                },
                onMusicClicked = { collectionInfo: CollectionInfo? ->
                    onCardClicked(
                        collectionInfo = collectionInfo,
                        locale = locale,
                        dialogUiStateFlow = dialogUiStateFlow,
                        collectionType = QuickLinkType.MUSIC,
                        coroutineScope = coroutineScope,
                        navigate = navigate,
                    )
                },
                onGeneralConferenceClicked = { generalConferenceInfo: GeneralConferenceInfo ->
                    onGeneralConferenceClicked(generalConferenceInfo, locale, dialogUiStateFlow, coroutineScope, navigate)
                },
                onHideClicked = {
                    onHideClicked(coroutineScope)
                },
            )
        }
    }

    /**
     * The hide item is always added; the hymns item is added only when both a sacrament music item
     * id and a selected unit exist. For example, with no selected unit the permission query is
     * skipped, the permission is false and the menu holds only the hide item.
     */
    private fun loadOverflowMenuItems(locale: String, coroutineScope: CoroutineScope, navigate: (NavAction) -> Unit) {
        coroutineScope.launch(ioDispatcher) {
            val selectedUnitNumber = unitProgramRepository.getSelectedUnitNumber()
            // firstOrNull takes one snapshot, falling back to false when the flow is empty or
            // yields null; later permission changes are not seen until the next invoke. The flag
            // only picks the analytic user type.
            val hasHymnsWritePermissions = selectedUnitNumber != null && unitProgramRepository.hasHymnsWritePermissionsFlow(selectedUnitNumber).firstOrNull() ?: false
            val sacramentMusicInfo = catalogRepository.getSacramentMusicItemInfoByLocale(locale)

            // Replacing the whole list makes the state flow emit, and combine then produces a new
            // card state.
            overflowMenuItemsFlow.value = buildList {
                add(
                    OverflowMenuItem.MenuItem(
                        textId = R.string.hide_home_card,
                        onClick = {
                            onHideClicked(coroutineScope)
                        }
                    )
                )

                if (sacramentMusicInfo?.itemId != null && selectedUnitNumber != null) {
                    add(
                        OverflowMenuItem.MenuItem(
                            textId = R.string.view_all_sacrament_hymns,
                            onClick = {
                                onViewAllSacramentHymnsClicked(locale, selectedUnitNumber, hasHymnsWritePermissions, navigate)
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Logging is fire-and-forget on appScope, so navigation does not wait for the analytic to
     * finish.
     */
    private fun onViewAllSacramentHymnsClicked(
        locale: String,
        unitNumber: UnitNumber,
        hasHymnsWritePermissions: Boolean,
        navigate: (NavAction) -> Unit,
    ) {
        logAnalyticAllSacramentHymnsClicked(hasHymnsWritePermissions)
        navigate(NavAction.Navigate(SacramentMeetingHymnsRoute.createRoute(locale, unitNumber)))
    }

    /**
     * Disables the quick-links home screen item and then logs the removal, one after the other in
     * the same coroutine; the removal is logged only after the update call returns.
     */
    private fun onHideClicked(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
            analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
        }
    }

    /**
     * Dialog case: a null collection, a null id, or the placeholder id -1 from the music fallback;
     * for -1 the user sees the not-available message with the localized language name. In every
     * other case the analytic is awaited first, because it suspends to look up the collection URI,
     * and only then does navigation happen.
     */
    private fun onCardClicked(
        collectionInfo: CollectionInfo?,
        locale: String,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        collectionType: QuickLinkType,
        coroutineScope: CoroutineScope,
        navigate: (NavAction) -> Unit,
    ) {
        coroutineScope.launch {
            val collectionId = collectionInfo?.collectionId?.let { CollectionId(it) }
            if (collectionInfo == null || collectionId == null || collectionId.value == -1L) {
                showContentNotAvailable(locale, dialogUiStateFlow)
            } else {
                logAnalyticCollectionCardClicked(locale, collectionId, collectionType)
                navigate(
                    NavAction.Navigate(
                        CatalogDirectoryRoute.createRoute(
                            collectionId = collectionId,
                            locale = locale,
                        )
                    )
                )
            }
        }
    }

    /**
     * A non-null conference is wrapped into an ItemInfo and handed to the item card path, which
     * launches its own coroutine in the same scope.
     */
    private fun onGeneralConferenceClicked(
        generalConferenceInfo: GeneralConferenceInfo?,
        locale: String,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        coroutineScope: CoroutineScope,
        navigate: (NavAction) -> Unit,
    ) {
        coroutineScope.launch {
            if (generalConferenceInfo != null) {
                onItemCardClicked(
                    itemInfo = ItemInfo(generalConferenceInfo.itemId, generalConferenceInfo.title, generalConferenceInfo.imageRenditions),
                    homeScreenItemType = HOME_SCREEN_ITEM_TYPE,
                    locale = locale,
                    dialogUiStateFlow = dialogUiStateFlow,
                    coroutineScope = coroutineScope,
                    navigate = navigate,
                )
            } else {
                showContentNotAvailable(locale, dialogUiStateFlow)
            }
        }
    }

    /**
     * The destination attribute is the catalog URI looked up from the collection id and locale, so
     * the log suspends on a repository call.
     */
    private suspend fun logAnalyticCollectionCardClicked(locale: String, collectionId: CollectionId, collectionType: QuickLinkType) {
        analyticsUtil.logAnalytic(
            QuickLink,
            QuickLink.createAttributes(
                destination = catalogRepository.getUriByCollectionId(collectionId, locale),
                quickLinkType = collectionType,
            )
        )
    }

    /**
     * The quick-link type is fixed to GENERAL_CONFERENCE because only the conference path reaches
     * this method.
     */
    private suspend fun logAnalyticContentCardClickedForItems(itemId: String, navCollectionId: NavCollectionId) {
        analyticsUtil.logAnalytic(
            analytic = QuickLink,
            attributes = QuickLink.createAttributes(
                destination = contentRepository.getNavCollectionUri(navCollectionId, itemId),
                quickLinkType = QuickLinkType.GENERAL_CONFERENCE,
            )
        )
    }

    private fun logAnalyticAllSacramentHymnsClicked(hasHymnsWritePermissions: Boolean) {
        appScope.launch(ioDispatcher) {
            // Maps the permission snapshot taken at menu load onto the ADMIN or NON_ADMIN value
            // sent as the "User Type" attribute.
            val userRole = if (hasHymnsWritePermissions) HomeCardAllViewed.Hymns.UserType.ADMIN else HomeCardAllViewed.Hymns.UserType.NON_ADMIN
            analyticsUtil.logAnalytic(
                analytic = HomeCardAllViewed.Hymns,
                attributes = hashMapOf("User Type" to userRole.value)
            )
        }
    }

    /**
     * The language name is looked up here in the coroutine, while the message string itself is
     * resolved inside the dialog's composable lambda.
     */
    private suspend fun showContentNotAvailable(locale: String, dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>) {
        val languageName = languageRepository.getLocalizedLanguageName(locale)
        dialogUiStateFlow.showMessageDialog(
            { stringResource(R.string.content_not_available_in_selected_language, languageName) }
        )
    }

    /**
     * A null or blank item id shows the not-available dialog. Otherwise the item is installed or
     * updated first; on success it navigates to the item's root nav collection, and when no DAO or
     * root id exists it returns without navigating or showing a dialog. When the install does not
     * succeed, a not-yet-downloaded dialog naming the item is shown instead.
     */
    private fun onItemCardClicked(
        itemInfo: ItemInfo,
        locale: String,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        coroutineScope: CoroutineScope,
        navigate: (NavAction) -> Unit,
        homeScreenItemType: HomeScreenItemType?,
    ) {
        coroutineScope.launch {
            val itemId = itemInfo.itemId

            if (itemId.isNullOrBlank()) {
                showContentNotAvailable(locale, dialogUiStateFlow)
                return@launch
            }

            val installed = catalogAssetsUtil.installOrUpdateItemFull(LocaleAndItemId(locale, itemId))
            if (installed) {
                val navCollectionId: NavCollectionId
                val navCollectionDao = contentRepository.navCollectionDao(itemId)
                navCollectionId = navCollectionDao?.findRootId()
                    ?: return@launch

                // The analytic is awaited before navigation, since it suspends to build the nav
                // collection URI.
                logAnalyticContentCardClickedForItems(itemId, navCollectionId)

                navigate(
                    NavAction.Navigate(ContentDirectoryRoute.createRoute(locale, itemId, navCollectionId))
                )
            } else {
                val itemTitle = catalogRepository.itemDao(locale)?.findTitleById(itemId) ?: ""
                dialogUiStateFlow.showMessageDialog(
                    { stringResource(R.string.manual_download_not_yet_downloaded, itemTitle) }
                )
            }
        }
    }

    companion object {
        /**
         * Used both for hiding and logging removal of this card and as the item type passed into
         * the item card path.
         */
        private val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.QUICK_LINKS
    }
}
