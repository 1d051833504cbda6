/*
 * Supplies a category subdirectory screen with its list-mode setting, app bar menu, directory
 * items and item taps. The menu is built from the common menu's icon items and then its overflow
 * items. Items load once on the I/O dispatcher. A tapped item becomes a navigation action that the
 * caller-supplied callback carries out. Sync work is launched in the app scope, so scheduling does
 * not depend on the screen that asked for it.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.domain.CategoryId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

/**
 * The content of one category of an item's topic/category directory, with its app bar menu, and
 * the navigation to a chosen subitem.
 */
class GetContentCategorySubdirectoryUiStateUseCase(
    private val commonMenu: CommonMenu,
    private val contentRepository: ContentRepository,
    private val navigationRepository: NavigationRepository,
    private val screensRepository: ScreensRepository,
    private val settingsRepository: SettingsRepository,
    private val workScheduler: WorkScheduler,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {
    /**
     * A getter rather than a stored value, so each read goes back to the settings repository's
     * flow.
     */
    val listModeFlow get() = settingsRepository.listModeFlow

    /**
     * Icon items are added before the overflow items. Both wrap onNavigate in a lambda, so the
     * menu calls back into the caller's callback.
     */
    fun getAppBarMenuItems(locale: LocaleIso3, onNavigate: (NavAction) -> Unit): List<AppBarMenuItem> = buildList {
        addAll(commonMenu.getAppBarMenuIconItems(locale = locale, onNavigate = { onNavigate(it) }))
        // onSync launches on appScope rather than a screen scope, so the launched scheduling is
        // not cancelled with the screen.
        addAll(
            commonMenu.getAppBarMenuOverflowItems(
                onNavigate = { onNavigate(it) },
                onSync = { appScope.launch { workScheduler.scheduleAll(locale) } },
            ),
        )
    }

    /**
     * Emits exactly one list and completes. Later changes to the repository's data are not seen
     * until the flow is collected again. flowOn moves the repository call onto ioDispatcher.
     */
    fun getSubdirectoryItemsFlow(itemId: ItemId, categoryId: CategoryId): Flow<List<ContentDirectoryItem>> = flow {
        emit(contentRepository.getCategorySubdirectoryItems(itemId, categoryId))
    }.flowOn(ioDispatcher)

    fun onItemClick(locale: LocaleIso3, itemId: ItemId, item: ContentDirectoryItem, onNavigate: (NavAction) -> Unit) {
        // An item without a subitem id is ignored, and no navigation happens.
        val subitemId = item.subitemId ?: return
        onNavigate(NavAction.Navigate(ContentRoute.createRoute(locale = locale, itemId = itemId, initialSubitemId = subitemId)))
    }
}
