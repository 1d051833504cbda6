package org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist

import android.app.Application
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.PatriarchalBlessingRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ui.menu.CommonMenu

/**
 * The list of the user's patriarchal blessings, its app bar menu, and the screen state saved for
 * it.
 */
class GetPatriarchalBlessingListUiStateUseCase(
    private val application: Application,
    val patriarchalBlessingRepository: PatriarchalBlessingRepository,
    private val screensRepository: ScreensRepository,
    val commonMenu: CommonMenu,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The current screen keeps this list as its title and route.
     */
    suspend fun saveScreenState(locale: LocaleIso3) = withContext(ioDispatcher) {
        screensRepository.updateScreen(
            screensRepository.getLastVisibleScreenId(),
            application.getString(R.string.patriarchal_blessings),
            null,
            PatriarchalBlessingListRoute.createRoute(locale),
        )
    }
}
