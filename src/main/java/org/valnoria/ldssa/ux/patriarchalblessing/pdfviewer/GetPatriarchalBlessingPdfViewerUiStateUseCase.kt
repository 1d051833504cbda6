/*
 * Backs the patriarchal blessing PDF viewer by keeping the shown file, a print request and the
 * fullscreen flag in flows the screen observes, and by turning menu actions into NavAction calls.
 * Learn more gets its route from a remote-config URI, while family blessings opens an external
 * intent. saveScreenStateCallback returns a callback that stores the viewer's name and route in
 * ScreensRepository on the IO dispatcher. updatePdfFile has to run before onPrint for a real path
 * to be sent.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer

import android.app.Application
import co.touchlab.kermit.Logger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okio.Path
import org.valnoria.ldssa.R
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow

class GetPatriarchalBlessingPdfViewerUiStateUseCase @Inject constructor(
  private val application: Application,
  private val remoteConfig: RemoteConfig,
  private val navigationUtil: NavigationUtil,
  internal val glFileUtil: GLFileUtil,
  val externalIntents: ExternalIntents,
  internal val commonMenu: CommonMenu,
  private val analyticsUtil: AnalyticsUtil,
  private val screensRepository: ScreensRepository,
  private val ioDispatcher: CoroutineDispatcher,
) {
  /**
   * Event flow: each send passes the current PDF path, which may be null, to the screen for
   * printing.
   */
  val printPdfFileFlow: MutableEventStateFlow<Path?> = MutableEventStateFlow(null)
  val pdfFileFlow: MutableStateFlow<Path?> = MutableStateFlow(null)
  /**
   * Starts false so the viewer opens out of fullscreen.
   */
  val isFullscreenFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

  fun updatePdfFile(pdfFile: Path) {
    pdfFileFlow.value = pdfFile
  }

  fun toggleFullScreen() {
    // Flips the flag, so two calls bring it back to its starting value.
    isFullscreenFlow.value = !isFullscreenFlow.value
  }

  /**
   * Hands the shown file to the screen, which prints it; nothing is printed before a file is shown.
   */
  fun onPrint() {
    // Sends pdfFileFlow's current value as it stands, so a call made before updatePdfFile sends
    // null.
    printPdfFileFlow.send(pdfFileFlow.value)
  }

  fun onLearnMore(coroutineScope: CoroutineScope, navigate: (NavAction) -> Unit) {
    // Launched in the caller's scope because navigateToLearnMore suspends, so cancelling that
    // scope drops the navigation.
    coroutineScope.launch {
      navigateToLearnMore(navigate)
    }
  }

  fun onFamilyBlessings(navigate: (NavAction) -> Unit) {
    navigate(NavAction.NavigateIntent(externalIntents.familyPatriarchalBlessingIntent(), null))
  }

  /**
   * Returns a ScreenIdCallback instead of a lambda. It captures only the raw Long id, the scope
   * and this use case.
   */
  fun saveScreenStateCallback(patriarchalBlessingId: PatriarchalBlessingId, coroutineScope: CoroutineScope): (ScreenId) -> Unit =
    ScreenIdCallback(patriarchalBlessingId.value, coroutineScope, this)

  suspend fun navigateToLearnMore(navigate: (NavAction) -> Unit) {
    // Reads the URI stored under patriarchalBlessingLearnMoreUri and turns it into a route string
    // through NavigationUtil before navigating.
    val learnMoreRoute = navigationUtil.getNavRouteFromUri(remoteConfig.getString("patriarchalBlessingLearnMoreUri"))
    navigate(NavAction.Navigate(NavRoute(learnMoreRoute)))
  }

  private class ScreenIdCallback(
    private val patriarchalBlessingId: Long,
    private val coroutineScope: CoroutineScope,
    private val getPatriarchalBlessingViewerUiStateUseCase: GetPatriarchalBlessingPdfViewerUiStateUseCase,
  ) : (ScreenId) -> Unit {
    override fun invoke(screenId: ScreenId) {
      // Runs the save on the use case's ioDispatcher inside the caller's scope, so invoke returns
      // at once.
      coroutineScope.launch(getPatriarchalBlessingViewerUiStateUseCase.ioDispatcher) {
        getPatriarchalBlessingViewerUiStateUseCase.saveScreenState(screenId, patriarchalBlessingId)
      }
    }
  }

  private suspend fun saveScreenState(screenId: ScreenId, patriarchalBlessingId: Long) {
    val name = application.getString(R.string.patriarchal_blessing)
    // The Long is wrapped back into PatriarchalBlessingId, so the stored route points at the
    // blessing the callback was built for.
    val route = PatriarchalBlessingPdfViewerRoute.createRoute(PatriarchalBlessingId(patriarchalBlessingId)).value
    screensRepository.updateScreen(screenId, name, null, route)
  }

  companion object {
    val logger = Logger.withTag("PatriarchalBlessingPdfViewer")
  }
}
