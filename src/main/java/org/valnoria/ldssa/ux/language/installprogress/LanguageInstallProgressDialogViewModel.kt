/*
 * Installs or updates the catalog for a locale read from the saved-state arguments and reports the
 * outcome as events on a channel the screen collects. downloadAndInstallCatalog launches the
 * install in viewModelScope and keeps the job so cancelDownloadAndInstall can cancel it. A failed
 * install sends InstallFailed. A successful one sends InstallCompleted or a navigation route,
 * chosen from the autoInstall and sourceUri arguments.
 */
package org.valnoria.ldssa.ux.language.installprogress

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.mobile.download.direct.DirectDownloader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.ux.catalog.CatalogDirectoryRoute
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.ext.requireString

@HiltViewModel
class LanguageInstallProgressDialogViewModel @Inject constructor(
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val catalogRepository: CatalogRepository,
    private val navigationUtil: NavigationUtil,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel(this)
    val eventChannel = _eventChannel

    private val locale: LocaleIso3 = savedStateHandle.requireLocale("local")
    internal val title: String = savedStateHandle.requireString("title")
    private val sourceUri: String? = savedStateHandle["sourceUri"]
    /**
     * A missing argument defaults to false here and on the next line.
     */
    private val popBackStackOnSuccess: Boolean = savedStateHandle["popBackStackOnSuccess"] ?: false
    private val autoInstall: Boolean = savedStateHandle["autoInstall"] ?: false

    fun downloadAndInstallCatalog() {
        // Each call replaces the stored job reference, so cancelling reaches only the most recent
        // launch.
        installJob = viewModelScope.launch {
            val isSuccess = catalogAssetsUtil.installOrUpdateCatalog(locale = locale)
            when (isSuccess) {
                false -> {
                    _eventChannel.sendAsync(Event.InstallFailed(title))
                }

                true -> {
                    onDownloadSuccess()
                }
            }
        }
    }

    internal val directDownloader: DirectDownloader = DirectDownloader()

    private var installJob: Job? = null

    /**
     * Stops a running download and the install; no event is sent afterwards.
     */
    fun cancelDownloadAndInstall() {
        // Sets the cancel flag on this ViewModel's downloader before cancelling the coroutine job.
        directDownloader.canceled = true
        installJob?.cancel()
    }

    private suspend fun onDownloadSuccess() {
        // The local copy lets the nullable property smart-cast to String in the final branch.
        val sourceUri = sourceUri
        // autoInstall is checked first. With autoInstall true and a sourceUri set,
        // InstallCompleted is still sent and the URI is ignored.
        if (autoInstall) {
            _eventChannel.sendAsync(Event.InstallCompleted(popBackStackOnSuccess))
        } else if (sourceUri.isNullOrBlank()) {
            // A null or blank sourceUri leads to the locale's root collection. If no root id is
            // found, the error is only logged and no event is sent.
            catalogRepository.getRootCollectionId(locale)
                ?.also { rootCollectionId ->
                    CatalogDirectoryRoute.createRoute(locale, rootCollectionId)
                        .also { navRoute ->
                            _eventChannel.sendAsync(Event.Navigate(navRoute, popBackStackOnSuccess))
                        }
                }
                ?: Logger.e { "Cannot go to catalog directory from install dialog for locale [$locale] " + "(could not find root catalog for this locale)" }
        } else {
            // A non-blank sourceUri is turned into a route for this locale.
            val route = navigationUtil.getNavRouteFromUri(sourceUri, locale)
            _eventChannel.sendAsync(Event.Navigate(route, popBackStackOnSuccess))
        }
    }

    sealed class Event {
        data class Navigate(val route: String, val popBackStack: Boolean) : Event()
        data class InstallCompleted(val popBackStack: Boolean) : Event()
        data class InstallFailed(val title: String) : Event()
    }
}
