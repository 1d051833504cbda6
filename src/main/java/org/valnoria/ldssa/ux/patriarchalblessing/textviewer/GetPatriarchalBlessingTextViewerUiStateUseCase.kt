package org.valnoria.ldssa.ux.patriarchalblessing.textviewer

import android.app.Application

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.PatriarchalBlessingRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.PatriarchalBlessingContentRenderer
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow

/**
 * This use case holds the mutable print and fullscreen flows, so each injected instance carries
 * its own viewer state.
 */
class GetPatriarchalBlessingTextViewerUiStateUseCase @Inject constructor(
    private val analytics: Analytics,
    private val application: Application,
    internal val patriarchalBlessingRepository: PatriarchalBlessingRepository,
    private val remoteConfig: RemoteConfig,
    private val navigationUtil: NavigationUtil,
    private val externalIntents: ExternalIntents,
    internal val commonMenu: CommonMenu,
    private val patriarchalBlessingContentRenderer: PatriarchalBlessingContentRenderer,
    private val screensRepository: ScreensRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * This is an event flow carrying the HTML to print. isFullscreenFlow starts out not
     * fullscreen.
     */
    val printHtmlStateFlow = MutableEventStateFlow<String>()
    val isFullscreenFlow = MutableStateFlow(false)
}
