/*
 * Re-invokes one of thirty composables with two stored arguments, the Composer passed in, and
 * flags built from a stored Int. classId picks the target: each value from 0 to 28 names one
 * composable, and any other value falls through to DevNotificationSettingsScreen. Most targets
 * take a NavController and a view model held in navController and viewModel, with changed turned
 * into flags and default passed along. Variants 10 and 16 instead use changed as an ordinary
 * argument and turn default into the flags. Both object fields are typed Any, so each branch casts
 * them back to the types its composable needs.
 */
package org.valnoria.ldssa.ux.help

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavController
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.Unit
import org.valnoria.ldssa.ux.content.item.source.ContentSourceScreen
import org.valnoria.ldssa.ux.content.item.source.ContentSourceViewModel
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsScreen
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsViewModel
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryScreen
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionScreen
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionViewModel
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaScreen
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaViewModel
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsScreen
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsViewModel
import org.valnoria.ldssa.ux.help.helppager.HelpTipPagerScreen
import org.valnoria.ldssa.ux.help.helppager.HelpTipPagerViewModel
import org.valnoria.ldssa.ux.help.helpsearch.HelpTipSearchScreen
import org.valnoria.ldssa.ux.help.helpsearch.HelpSearchViewModel
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.ldssa.ux.home.StudyToolsListItem
import org.valnoria.ldssa.ux.home.comefollowmeitems.ComeFollowMeItemsScreen
import org.valnoria.ldssa.ux.home.comefollowmeitems.ComeFollowMeItemsViewModel
import org.valnoria.ldssa.ux.home.homeedit.HomeEditScreen
import org.valnoria.ldssa.ux.home.homeedit.HomeEditViewModel
import org.valnoria.ldssa.ux.image.ImageViewerScreen
import org.valnoria.ldssa.ux.image.ImageViewerViewModel
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksScreen
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksViewModel
import org.valnoria.ldssa.ux.locations.history.HistoryScreen
import org.valnoria.ldssa.ux.locations.history.HistoryViewModel
import org.valnoria.ldssa.ux.locations.screens.ScreensContent
import org.valnoria.ldssa.ux.locations.screens.ScreensUiState
import org.valnoria.ldssa.ux.search.SearchMainScreen
import org.valnoria.ldssa.ux.search.SearchViewModel
import org.valnoria.ldssa.ux.settings.SettingsScreen
import org.valnoria.ldssa.ux.settings.SettingsViewModel
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsScreen
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsViewModel
import org.valnoria.ldssa.ux.settings.audio.HandleAudioSettingsBottomSheet
import org.valnoria.ldssa.ux.settings.dev.DevAnnotationSettingsScreen
import org.valnoria.ldssa.ux.settings.dev.DevAnnotationSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevAuthenticationSettingsScreen
import org.valnoria.ldssa.ux.settings.dev.DevAuthenticationSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevBannerSettingsScreen
import org.valnoria.ldssa.ux.settings.dev.DevBannerSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevContentSettingsScreen
import org.valnoria.ldssa.ux.settings.dev.DevContentSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevEnvironmentSettingsScreen
import org.valnoria.ldssa.ux.settings.dev.DevEnvironmentSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevImagesSettingsScreen
import org.valnoria.ldssa.ux.settings.dev.DevImagesSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevLiteOtherSettingsScreen
import org.valnoria.ldssa.ux.settings.dev.DevLiteOtherSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevNoteEditorSettingsScreen
import org.valnoria.ldssa.ux.settings.dev.DevNoteEditorSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevNotificationSettingsScreen
import org.valnoria.ldssa.ux.settings.dev.DevNotificationSettingsViewModel

// Shared restart lambda; classId selects which composable is re-invoked
class HelpScreenLambda4(val navController: Any, val viewModel: Any, val changed: Int, val default: Int, val classId: Int) : Function2<Composer, Int, Unit> {

    /**
     * Fixes classId to 10, so invoke calls StudyToolsListItem. The vector lands in navController,
     * the function in viewModel, this constructor's changed becomes StudyToolsListItem's second
     * argument, and its default becomes that call's flags.
     */
    constructor(vector: ImageVector, changed: Int, function: Function0<*>, default: Int) : this(vector, function, changed, default, 10)

    /**
     * Each branch casts navController and viewModel to the types its composable takes. If the
     * stored values don't match classId, the cast throws ClassCastException. Only the raw class is
     * checked for Function0 and Function2, not their type arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // p1 is the Composer to draw into, and p2 is never read: every branch builds its flags
        // from a stored field. For example, with changed = 4 the usual branches pass
        // updateChangedFlags(5), since 4 or 1 = 5.
        when (classId) {
            // The branches from 0 to 28 differ only in the target composable and the cast types,
            // apart from the argument layouts noted at 9, 10, 16 and 20.
            0 -> HelpScreen(navController as NavController, viewModel as HelpViewModel, p1, updateChangedFlags(changed.or(1)), default)
            1 -> ContentSourceScreen(navController as NavController, viewModel as ContentSourceViewModel, p1, updateChangedFlags(changed.or(1)), default)
            2 -> CustomCollectionsScreen(navController as NavController, viewModel as CustomCollectionsViewModel, p1, updateChangedFlags(changed.or(1)), default)
            3 -> CustomCollectionDirectoryScreen(navController as NavController, viewModel as CustomCollectionDirectoryViewModel, p1, updateChangedFlags(changed.or(1)), default)
            4 -> SelectCustomCollectionScreen(navController as NavController, viewModel as SelectCustomCollectionViewModel, p1, updateChangedFlags(changed.or(1)), default)
            5 -> DownloadedMediaScreen(navController as NavController, viewModel as DownloadedMediaViewModel, p1, updateChangedFlags(changed.or(1)), default)
            6 -> DownloadedMediaItemsScreen(navController as NavController, viewModel as DownloadedMediaItemsViewModel, p1, updateChangedFlags(changed.or(1)), default)
            7 -> HelpTipPagerScreen(navController as NavController, viewModel as HelpTipPagerViewModel, p1, updateChangedFlags(changed.or(1)), default)
            8 -> HelpTipSearchScreen(navController as NavController, viewModel as HelpSearchViewModel, p1, updateChangedFlags(changed.or(1)), default)
            // Here navController holds a Function0 and viewModel a composable Function2, rather
            // than a NavController and a view model.
            9 -> HomeScreenCard(navController as Function0<Unit>, viewModel as Function2<Composer, Int, Unit>, p1, updateChangedFlags(changed.or(1)), default)
            // Uses changed as StudyToolsListItem's own Int argument, builds the flags from
            // default, and passes no separate default value. The secondary constructor sets up
            // exactly this layout.
            10 -> StudyToolsListItem(navController as ImageVector, changed, viewModel as Function0<Unit>, p1, updateChangedFlags(default.or(1)))
            11 -> ComeFollowMeItemsScreen(navController as NavController, viewModel as ComeFollowMeItemsViewModel, p1, updateChangedFlags(changed.or(1)), default)
            12 -> HomeEditScreen(navController as NavController, viewModel as HomeEditViewModel, p1, updateChangedFlags(changed.or(1)), default)
            13 -> ImageViewerScreen(navController as NavController, viewModel as ImageViewerViewModel, p1, updateChangedFlags(changed.or(1)), default)
            14 -> BookmarksScreen(navController as NavController, viewModel as BookmarksViewModel, p1, updateChangedFlags(changed.or(1)), default)
            15 -> HistoryScreen(navController as NavController, viewModel as HistoryViewModel, p1, updateChangedFlags(changed.or(1)), default)
            // Same layout as 10: navController holds a ScreensUiState and viewModel a String,
            // changed is passed as a plain argument, and default supplies the flags.
            16 -> ScreensContent(navController as ScreensUiState, viewModel as String, changed, p1, updateChangedFlags(default.or(1)))
            17 -> SearchMainScreen(navController as NavController, viewModel as SearchViewModel, p1, updateChangedFlags(changed.or(1)), default)
            18 -> SettingsScreen(navController as NavController, viewModel as SettingsViewModel, p1, updateChangedFlags(changed.or(1)), default)
            19 -> AudioSettingsScreen(navController as NavController, viewModel as AudioSettingsViewModel, p1, updateChangedFlags(changed.or(1)), default)
            // navController holds the AudioSettingsViewModel and viewModel the Modifier, passed in
            // that order to HandleAudioSettingsBottomSheet.
            20 -> HandleAudioSettingsBottomSheet(navController as AudioSettingsViewModel, viewModel as Modifier, p1, updateChangedFlags(changed.or(1)), default)
            21 -> DevAnnotationSettingsScreen(navController as NavController, viewModel as DevAnnotationSettingsViewModel, p1, updateChangedFlags(changed.or(1)), default)
            22 -> DevAuthenticationSettingsScreen(navController as NavController, viewModel as DevAuthenticationSettingsViewModel, p1, updateChangedFlags(changed.or(1)), default)
            23 -> DevBannerSettingsScreen(navController as NavController, viewModel as DevBannerSettingsViewModel, p1, updateChangedFlags(changed.or(1)), default)
            24 -> DevContentSettingsScreen(navController as NavController, viewModel as DevContentSettingsViewModel, p1, updateChangedFlags(changed.or(1)), default)
            25 -> DevEnvironmentSettingsScreen(navController as NavController, viewModel as DevEnvironmentSettingsViewModel, p1, updateChangedFlags(changed.or(1)), default)
            26 -> DevImagesSettingsScreen(navController as NavController, viewModel as DevImagesSettingsViewModel, p1, updateChangedFlags(changed.or(1)), default)
            27 -> DevLiteOtherSettingsScreen(navController as NavController, viewModel as DevLiteOtherSettingsViewModel, p1, updateChangedFlags(changed.or(1)), default)
            // The else below also catches any classId outside 0 to 28, such as 29 or -1, and
            // handles it as DevNotificationSettingsScreen.
            28 -> DevNoteEditorSettingsScreen(navController as NavController, viewModel as DevNoteEditorSettingsViewModel, p1, updateChangedFlags(changed.or(1)), default)
            else -> DevNotificationSettingsScreen(navController as NavController, viewModel as DevNotificationSettingsViewModel, p1, updateChangedFlags(changed.or(1)), default)
        }
    }
}
