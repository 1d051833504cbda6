/*
 * Supplies the state and actions for the text view of a patriarchal blessing. It keeps two flows:
 * a one-shot event carrying HTML to print and a fullscreen flag. Every action runs in a coroutine
 * scope the caller passes in. Printing and screen saving run on the injected ioDispatcher.
 * Navigation turns a URI into a NavRoute through NavigationUtil and hands it to the caller's
 * navigate function.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.textviewer

import android.app.Application

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.ldssa.R
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.PatriarchalBlessingRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.PatriarchalBlessingContentRenderer
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow

class GetPatriarchalBlessingTextViewerUiStateUseCase @Inject constructor(
    private val analytics: Analytics,
    private val application: Application,
    internal val patriarchalBlessingRepository: PatriarchalBlessingRepository,
    private val remoteConfig: RemoteConfig,
    private val navigationUtil: NavigationUtil,
    val externalIntents: ExternalIntents,
    internal val commonMenu: CommonMenu,
    private val patriarchalBlessingContentRenderer: PatriarchalBlessingContentRenderer,
    private val screensRepository: ScreensRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Holds null until printBlessing sends HTML, and the screen takes each sent value as a print
     * request.
     */
    val printHtmlStateFlow = MutableEventStateFlow<String?>(null)
    /**
     * Starts false and is flipped by toggleFullScreen, so two toggles return it to windowed.
     */
    val isFullscreenFlow = MutableStateFlow(false)

    fun toggleFullScreen() {
        isFullscreenFlow.value = !isFullscreenFlow.value
    }

    /**
     * The blessing is rendered to printable HTML off the main thread and handed to the screen,
     * which prints it.
     */
    fun printBlessing(patriarchalBlessingId: PatriarchalBlessingId, coroutineScope: CoroutineScope) {
        // Rendering runs on ioDispatcher, and the result is sent from there without switching
        // back.
        coroutineScope.launch(ioDispatcher) {
            printHtmlStateFlow.send(patriarchalBlessingContentRenderer.generateHtmlTextForPrint(patriarchalBlessingId))
        }
    }

    fun learnMore(coroutineScope: CoroutineScope, navigate: (NavRoute) -> Unit) {
        coroutineScope.launch {
            // The URI is read from remote config under this key on every tap, so a changed value
            // takes effect on the next tap.
            navigate(NavRoute(navigationUtil.getNavRouteFromUri(remoteConfig.getString("patriarchalBlessingLearnMoreUri"))))
        }
    }

    /**
     * A link in the blessing opens its target in the app.
     */
    fun onItemClick(uri: String, coroutineScope: CoroutineScope, navigate: (NavRoute) -> Unit) {
        coroutineScope.launch {
            navigate(NavRoute(navigationUtil.getNavRouteFromUri(uri)))
        }
    }

    /**
     * The current screen keeps the blessing's title and route.
     */
    fun saveScreenState(screenId: ScreenId, patriarchalBlessingId: PatriarchalBlessingId, coroutineScope: CoroutineScope) {
        coroutineScope.launch(ioDispatcher) {
            // Saves the localized blessing title and the route string from createRoute, the same
            // route this screen is reached by.
            screensRepository.updateScreen(
                screenId,
                application.getString(R.string.patriarchal_blessing),
                null,
                PatriarchalBlessingTextViewerRoute.createRoute(patriarchalBlessingId).value,
            )
        }
    }
}
