/*
 * Backs a language picker that lists the current, downloaded and all languages, installs a
 * language that is not yet on the device, removes downloaded content and then moves the user to a
 * suitable screen. The saved state supplies the current locale, an optional source URI and an
 * optional locale to install as soon as the screen opens. The filter text and the set of
 * downloaded locales are combined into a two-section map that the UI observes. Selecting a
 * language either installs it or goes straight to onDownloadSuccess, which picks a destination
 * from the source URI and the auto-install flag. Deleting asks for confirmation first and then
 * navigates or closes the dialog.
 */
package org.valnoria.ldssa.ux.language

import org.valnoria.ldssa.util.stateInDefault
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.language.LanguageNameItem
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.deleteCatalog
import org.valnoria.ldssa.ux.catalog.CatalogDirectoryRoute
import org.valnoria.ldssa.ux.home.HomeRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valnoria.mobile.ui.compose.material3.language.LanguageItem
import org.valnoria.mobile.ui.compose.material3.language.LanguageItemType
import org.valnoria.mobile.ui.compose.material3.language.LanguageSelectionUiState
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.getLocale

class LanguageSelectionViewModel(
    private val catalogRepository: CatalogRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    private val languageRepository: LanguageRepository,
    private val screensRepository: ScreensRepository,
    private val navigationUtil: NavigationUtil,
    private val networkUtil: NetworkUtil,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    externalScope: CoroutineScope,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    private val appScope: CoroutineScope = externalScope

    /**
     * requireLocale demands this key, while sourceUri and autoInstallLocale may be missing and
     * stay null.
     */
    private val currentLocale: LocaleIso3 = savedStateHandle.requireLocale("currentLocale")
    private val sourceUri: String? = savedStateHandle.get<String>("sourceUri")
    private val autoInstallLocale: LocaleIso3? = savedStateHandle.getLocale("autoInstallLocale")

    val filterTextFlow = MutableStateFlow("")
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    /**
     * Emits the list of downloaded locales again whenever it changes, which rebuilds the language
     * map below.
     */
    private val downloadedCatalogLocalesFlow = downloadCatalogRepository.getDownloadedCatalogLocalesFlow()

    /**
     * Reruns loadLanguageList on every filter keystroke and on every change to downloaded locales.
     * Until the first result arrives, the UI sees an empty map.
     */
    private val flow = combine(
        filterTextFlow,
        downloadedCatalogLocalesFlow
    ) { filterText, downloadedCatalogLocales ->
        loadLanguageList(filterText, downloadedCatalogLocales)
    }.stateInDefault(viewModelScope, emptyMap())

    val uiState = LanguageSelectionUiState(
        dialogUiStateFlow,
        filterTextFlow,
        flow,
        { filterText: String -> filterTextFlow.value = filterText },
        { languageItem: LanguageItemWithLocale, languageSelectionData: Map<String, Any?> ->
            viewModelScope.launch {
                // Reads a fresh snapshot of downloaded locales at click time instead of relying on
                // the combined map.
                val downloadedLocales = downloadCatalogRepository.getDownloadedCatalogLocalesFlow().first()
                // An already downloaded language skips the network check and the install. It goes
                // straight to navigation with autoInstall false.
                if (languageItem.locale in downloadedLocales) {
                    onDownloadSuccess(languageItem.locale, sourceUri, false)
                } else {
                    installLanguage(languageItem.locale, languageItem.title, sourceUri, false)
                }
            }
        },
        { language: LanguageItemWithLocale, languageSelectionData: Map<String, Any?> ->
            val screenId = languageSelectionData["screenId"] as ScreenId?
            val currentTaskId = languageSelectionData["currentTaskId"] as AndroidTaskId?

            if (screenId == null || currentTaskId == null) throw IllegalArgumentException("Invalid languageSelectionData for onDeleteClick")

            dialogUiStateFlow.showMessageDialog(
                title = { "Remove content?" },
                text = { "Are you sure you wish to remove the ${language.title} content and all highlights, notes, bookmarks, and favorites associated with it?" },
                confirmButtonText = { "Remove" },
                onConfirm = {
                    viewModelScope.launch {
                        // The confirm handler does not dismiss the dialog itself. onLanguageDelete
                        // dismisses it only when another locale was removed.
                        onLanguageDelete(language.locale, currentTaskId, screenId)
                    }
                },
                dismissButtonText = { "Cancel" },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
            )
        },
    )

    init {
        viewModelScope.launch {
            // Install the requested language right away when one was passed in
            autoInstallLocale?.let { locale ->
                val languageTitle = languageRepository.getLocalizedLanguageName(locale)
                installLanguage(locale, languageTitle, sourceUri, true)
            }
        }
    }

    /**
     * Languages are named for the device locale and filtered by searchText in the repository. Any
     * non-blank search hides the downloaded section.
     */
    private suspend fun loadLanguageList(searchText: String, downloadedLocales: List<LocaleIso3>): Map<LanguageItemType, List<LanguageItemWithLocale>> {
        val deviceLocale = languageRepository.getDeviceLocale()
        val languages = languageRepository.getAllLanguageNameItems(deviceLocale, searchText)
        val showDownloaded = searchText.isBlank()

        return createLanguageMenuItems(languages, showDownloaded, downloadedLocales)
    }

    /**
     * Builds a DOWNLOADED section and an ALL section; the DOWNLOADED section stays empty when
     * showDownloaded is false. Entries in the DOWNLOADED section use the native language name as
     * subtitle, falling back to the title. Entries in the ALL section keep the repository
     * subtitle.
     */
    private suspend fun createLanguageMenuItems(
        languages: List<LanguageNameItem>,
        showDownloaded: Boolean,
        downloadedLocales: List<LocaleIso3>
    ): LinkedHashMap<LanguageItemType, List<LanguageItemWithLocale>> {
        // If two items share a locale, associateBy keeps the last one.
        val languageItemMap = languages.associateBy { it.locale }
        val downloadedList = mutableListOf<LanguageItemWithLocale>()
        val otherList = mutableListOf<LanguageItemWithLocale>()

        if (showDownloaded) {
            // The current locale is listed as downloaded even when it is not in downloadedLocales,
            // as long as the language list contains it.
            languageItemMap[currentLocale]?.let {
                downloadedList += LanguageItemWithLocale(
                    locale = it.locale,
                    title = it.title,
                    subtitle = languageRepository.getLanguageNativeNameByLocale(it.locale) ?: it.title,
                    isCurrentLanguage = true
                )
            }

            // Skipping currentLocale prevents a duplicate row. Downloaded locales missing from the
            // language list are silently left out.
            downloadedLocales.forEach { downloadedLocale ->
                if (downloadedLocale == currentLocale) return@forEach

                languageItemMap[downloadedLocale]?.let {
                    downloadedList += LanguageItemWithLocale(
                        locale = it.locale,
                        title = it.title,
                        subtitle = languageRepository.getLanguageNativeNameByLocale(it.locale) ?: it.title,
                        isCurrentLanguage = false
                    )
                }
            }

            // Sorting also moves the current language. For example, with current eng ("English")
            // and downloaded spa ("Español"), eng stays first only because "English" sorts before
            // "Español".
            if (downloadedList.size > 1) downloadedList.sortBy { it.subtitle }
        }

        // Every language appears here, downloaded or not, with the current one flagged.
        otherList += languages.map {
            LanguageItemWithLocale(
                locale = it.locale,
                title = it.title,
                subtitle = it.subtitle,
                isCurrentLanguage = it.locale == currentLocale
            )
        }

        // linkedMapOf keeps DOWNLOADED before ALL when the UI iterates the sections.
        return linkedMapOf(
            LanguageItemType.DOWNLOADED to downloadedList,
            LanguageItemType.ALL to otherList
        )
    }

    /**
     * Value equality over all four fields lets StateFlow skip an update when a rebuilt map has the
     * same content.
     */
    class LanguageItemWithLocale(
        val locale: LocaleIso3,
        override val title: String,
        override val subtitle: String,
        override val isCurrentLanguage: Boolean,
    ) : LanguageItem {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LanguageItemWithLocale) return false

            if (locale != other.locale) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (isCurrentLanguage != other.isCurrentLanguage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = locale.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + isCurrentLanguage.hashCode()
            return result
        }

        override fun toString(): String =
            "LanguageItemWithLocale(locale=$locale, title=$title, subtitle=$subtitle, isCurrentLanguage=$isCurrentLanguage)"
    }

    /**
     * Deletion runs in the external scope and is not awaited, so navigation below proceeds while
     * files may still be removed.
     */
    private suspend fun onLanguageDelete(
        selectedLocale: LocaleIso3,
        currentTaskId: AndroidTaskId,
        currentScreenId: ScreenId
    ) {
        // Delete downloaded content on another thread
        appScope.launch {
            catalogAssetsUtil.deleteCatalog(currentTaskId, currentScreenId, selectedLocale)
        }

        // Removing the current locale leaves the screen without content, so the user must leave
        // it. The root task is sent home, and any other task is sent to the library for that
        // locale.
        if (selectedLocale == currentLocale) {
            // TaskUtil.ROOT_TASK_ID marks the root task, whose stored screen route is rewritten
            // instead of a new route being pushed.
            if (currentTaskId.value == TaskUtil.ROOT_TASK_ID) {
                navigateToRootHome(currentScreenId)
            } else {
                navigateToRootLibrary(selectedLocale)
            }
        } else {
            dialogUiStateFlow.dismissDialog()
        }
    }

    private suspend fun navigateToRootHome(currentScreenId: ScreenId) {
        val homeRoute = HomeRoute.createRoute()
        // Persists the home route for this screen before popping, so the stored screen record
        // points at home.
        screensRepository.userDataDatabase.screenDao().updateRoute(currentScreenId, homeRoute.value)
        popBackStack()
    }

    private suspend fun navigateToRootLibrary(selectedLocale: LocaleIso3) {
        val libraryRoute = navigationUtil.createLibraryRoute(selectedLocale)
        navigate(NavRoute(libraryRoute), true)
    }

    /**
     * Picks one of four outcomes. Auto-install either pops back or opens the URI. A manual pick
     * either checks the URI in the new locale or opens that locale's root catalog directory.
     */
    private suspend fun onDownloadSuccess(
        selectedLocale: LocaleIso3,
        uri: String?,
        autoInstall: Boolean
    ) {
        if (autoInstall) {
            if (uri.isNullOrBlank()) {
                popBackStack()
                dialogUiStateFlow.dismissDialog()
            } else {
                val route = navigationUtil.getNavRouteFromUri(uri, selectedLocale)
                navigate(NavRoute(route), true)
                dialogUiStateFlow.dismissDialog()
            }
        } else {
            if (!uri.isNullOrBlank()) {
                checkContentAvailableInLocale(selectedLocale, uri)
            } else {
                // If the locale has no root collection, only an error is logged and any open
                // dialog stays visible.
                catalogRepository.getRootCollectionId(selectedLocale)?.let {
                    popBackStack()
                    navigate(NavRoute(CatalogDirectoryRoute.createRoute(selectedLocale, it)), true)
                    dialogUiStateFlow.dismissDialog()

                } ?: Logger.e { "Cannot go to catalog directory from install dialog for locale [${selectedLocale.value}] (could not find root catalog for this locale)" }
            }
        }
    }

    /**
     * Not suspending; it launches its own coroutine, so callers return before the install
     * finishes.
     */
    private fun installLanguage(
        selectedLocale: LocaleIso3,
        languageTitle: String,
        sourceUri: String?,
        autoInstall: Boolean
    ) {
        val context = this

        context.viewModelScope.launch {
            if (!context.networkUtil.isConnected(true)) {
                // Offline installs stop here with a single OK button. Nothing is downloaded, and
                // onDownloadSuccess is not called.
                dialogUiStateFlow.showMessageDialog(
                    text = { "$languageTitle requires data. As data is currently not available, the next steps require a data connection" },
                    confirmButtonText = { "OK" },
                    dismissButtonText = null,
                )
            } else {
                // onDownloadSuccess runs only after installOrUpdateCatalog returns, because the call
                // suspends.
                context.viewModelScope.launch {
                    catalogAssetsUtil.installOrUpdateCatalog(selectedLocale)
                    onDownloadSuccess(selectedLocale, sourceUri, autoInstall)
                }
            }
        }
    }

    private suspend fun checkContentAvailableInLocale(
        selectedLocale: LocaleIso3,
        uri: String
    ) {
        // First check if we can find the URI previous locale. If we cant find it, assume nothing has been installed yet and just go to it.
        val prevContentTitle = catalogRepository.getSubitemTitleByUri(currentLocale, uri)
        // A URI with no title in the current locale is opened in the new locale without further
        // checks.
        if (prevContentTitle.isNullOrBlank()) {
            val route = navigationUtil.getNavRouteFromUri(uri, selectedLocale)
            navigate(NavRoute(route), true)
            dialogUiStateFlow.dismissDialog()
            return
        }

        // Now check the new locale and see if we can find a title
        val newContentTitle = catalogRepository.getSubitemTitleByUri(selectedLocale, uri)
        // The content exists in the old locale but has no title in the new one, so the user is
        // offered the catalog instead.
        if (newContentTitle.isNullOrBlank()) {
            showContentNotAvailableInLocale(selectedLocale, uri)
        } else {
            val route = navigationUtil.getNavRouteFromUri(uri, selectedLocale)
            navigate(NavRoute(route), true)
            dialogUiStateFlow.dismissDialog()
        }
    }

    private suspend fun showContentNotAvailableInLocale(selectedLocale: LocaleIso3, uri: String) {
        val catalogRoute = navigationUtil.createLibraryRoute(selectedLocale)
        // The title is looked up again for the message text; null becomes an empty string inside
        // the quotes.
        val prevContentTitle = catalogRepository.getSubitemTitleByUri(currentLocale, uri) ?: ""
        val newLocaleDisplay = languageRepository.getLocalizedLanguageName(selectedLocale)

        // Confirming navigates to the library for the selected locale without dismissing the
        // dialog here. Dismiss and outside-tap both just close it.
        dialogUiStateFlow.showMessageDialog(
            title = { "Content not available" },
            text = { "The content you are currently viewing is not available in $newLocaleDisplay; \"$prevContentTitle\"." },
            confirmButtonText = { "View Catalog" },
            onConfirm = { navigate(NavRoute(catalogRoute)) },
            onDismiss = { dialogUiStateFlow.dismissDialog() },
            onDismissRequest = { dialogUiStateFlow.dismissDialog() })
    }
}
