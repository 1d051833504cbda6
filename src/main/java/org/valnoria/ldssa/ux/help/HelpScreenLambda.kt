/*
 * Routes one integer tag to one of many composable bodies, so that a single class can serve as
 * several content, app-bar action and list-item lambdas. Each instance pairs a kind with one
 * captured target object. The overload of invoke that gets called selects a family of branches.
 * Within that family, the kind picks the composable and the type the target is cast to. Kind and
 * target are fixed at construction, so they must match: a target of the wrong type, or a kind sent
 * through the wrong overload, fails at the cast with ClassCastException rather than at compile
 * time.
 */
package org.valnoria.ldssa.ux.help

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.help.helppager.HelpPagerMainScreen
import org.valnoria.ldssa.ux.help.helppager.HelpTipPagerUiState
import org.valnoria.ldssa.ux.help.helpsearch.HelpSearchViewModel
import org.valnoria.ldssa.ux.help.helpsearch.HelpTipSearchContent
import org.valnoria.ldssa.ux.home.HomeUiState
import org.valnoria.ldssa.ux.home.cards.studyplans.CustomPlanCard
import org.valnoria.ldssa.ux.home.comefollowmeitems.ComeFollowMeItemsContent
import org.valnoria.ldssa.ux.home.comefollowmeitems.ComeFollowMeItemsUiState
import org.valnoria.ldssa.ux.home.homeedit.HomeEditContent
import org.valnoria.ldssa.ux.home.homeedit.HomeEditUiState
import org.valnoria.ldssa.ux.image.ImageViewerScreenContent
import org.valnoria.ldssa.ux.image.ImageViewerUiState
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksScreenContent
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksUiState
import org.valnoria.ldssa.ux.search.SearchViewModel.SpeakersUiModel.Header as SpeakersHeader
import org.valnoria.ldssa.ux.search.SearchViewModel.TopicsUiModel.Header as TopicsHeader
import org.valnoria.ldssa.ux.settings.SettingsScreenContent
import org.valnoria.ldssa.ux.settings.SettingsUiState
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsContent
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevAnnotationSettingsContent
import org.valnoria.ldssa.ux.settings.dev.DevAnnotationSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevAuthenticationSettingsContent
import org.valnoria.ldssa.ux.settings.dev.DevAuthenticationSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevBannerSettingsContent
import org.valnoria.ldssa.ux.settings.dev.DevBannerSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevContentSettingsContent
import org.valnoria.ldssa.ux.settings.dev.DevContentSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevEnvironmentSettingsContent
import org.valnoria.ldssa.ux.settings.dev.DevEnvironmentSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevImagesSettingsContent
import org.valnoria.ldssa.ux.settings.dev.DevImagesSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevLiteOtherSettingsContent
import org.valnoria.ldssa.ux.settings.dev.DevLiteOtherSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevNoteEditorSettingsContent
import org.valnoria.ldssa.ux.settings.dev.DevNoteEditorSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevNotificationSettingsContent
import org.valnoria.ldssa.ux.settings.dev.DevNotificationSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsContent
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevSearchSettingsContent
import org.valnoria.ldssa.ux.settings.dev.DevSearchSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevUnitProgramSettingsContent
import org.valnoria.ldssa.ux.settings.dev.DevUnitProgramSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevVersionsSettingsContent
import org.valnoria.ldssa.ux.settings.dev.DevVersionsSettingsViewModel
import org.valnoria.ldssa.ux.settings.notifications.NotificationsContent
import org.valnoria.ldssa.ux.settings.notifications.NotificationsUiState
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentContent
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentUiState
import org.valnoria.ldssa.ux.studyplans.featuredstudyplandetails.FeaturedStudyPlanDetailsContent
import org.valnoria.ldssa.ux.studyplans.featuredstudyplandetails.FeaturedStudyPlanDetailsUiState
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel.StudyPlanItemsUiModel
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem.OverflowMenuItem
import org.valnoria.mobile.ui.compose.material3.list.ListItemTextHeader

// Shared body for several screen lambdas: [kind] selects which one runs, [target] is the value it captured.
private class HelpScreenLambda(private val kind: Int, private val target: Any) {
    /**
     * Content body that receives padding from its enclosing layout; each branch renders a full
     * screen from the captured state or view model. Any kind without its own branch here falls to
     * the featured study plan branch, which includes 0, 3, 4, 9 and 10, so its target must then be
     * a FeaturedStudyPlanDetailsUiState.
     */
    @Composable
    fun invoke(innerPadding: PaddingValues) {
        when (kind) {
            1 -> {
                val uiState = target as HelpTipPagerUiState
                // The pager gets a new lambda that forwards each page index straight back to the
                // same state object, so swiping to page 2 calls uiState.onPageChange(2).
                HelpPagerMainScreen(uiState = uiState, onPageChange = { page -> uiState.onPageChange(page) })
            }
            // This branch alone captures the view model itself and reads its uiState during
            // composition, whereas kinds 1, 5 to 8, 11, 26 and 27 are handed a state object
            // directly.
            2 -> HelpTipSearchContent(uiState = (target as HelpSearchViewModel).uiState)
            5 -> ComeFollowMeItemsContent(uiState = target as ComeFollowMeItemsUiState)
            6 -> HomeEditContent(uiState = target as HomeEditUiState)
            7 -> ImageViewerScreenContent(uiState = target as ImageViewerUiState)
            8 -> BookmarksScreenContent(uiState = target as BookmarksUiState)
            11 -> SettingsScreenContent(uiState = target as SettingsUiState)
            // Kinds 12 to 25 hand the view model through unchanged, so each settings body reads
            // and updates its own state; for example, kind 12 with an AudioSettingsViewModel
            // renders AudioSettingsContent.
            12 -> AudioSettingsContent(viewModel = target as AudioSettingsViewModel)
            13 -> DevAnnotationSettingsContent(viewModel = target as DevAnnotationSettingsViewModel)
            14 -> DevAuthenticationSettingsContent(viewModel = target as DevAuthenticationSettingsViewModel)
            15 -> DevBannerSettingsContent(viewModel = target as DevBannerSettingsViewModel)
            16 -> DevContentSettingsContent(viewModel = target as DevContentSettingsViewModel)
            17 -> DevEnvironmentSettingsContent(viewModel = target as DevEnvironmentSettingsViewModel)
            18 -> DevImagesSettingsContent(viewModel = target as DevImagesSettingsViewModel)
            19 -> DevLiteOtherSettingsContent(viewModel = target as DevLiteOtherSettingsViewModel)
            20 -> DevNoteEditorSettingsContent(viewModel = target as DevNoteEditorSettingsViewModel)
            21 -> DevNotificationSettingsContent(viewModel = target as DevNotificationSettingsViewModel)
            22 -> DevOtherSettingsContent(viewModel = target as DevOtherSettingsViewModel)
            23 -> DevSearchSettingsContent(viewModel = target as DevSearchSettingsViewModel)
            24 -> DevUnitProgramSettingsContent(viewModel = target as DevUnitProgramSettingsViewModel)
            25 -> DevVersionsSettingsContent(viewModel = target as DevVersionsSettingsViewModel)
            26 -> NotificationsContent(uiState = target as NotificationsUiState)
            27 -> NewContentContent(uiState = target as NewContentUiState)
            else -> FeaturedStudyPlanDetailsContent(uiState = target as FeaturedStudyPlanDetailsUiState)
        }
    }

    /**
     * App-bar action slot called with a RowScope. Kind 0 builds a fixed two-item overflow menu,
     * and every other kind shows the menu items listed by the captured HomeUiState.
     */
    @Composable
    fun invoke(scope: RowScope) {
        when (kind) {
            // The NavController cast sits inside each click handler, so it runs only when an item
            // is tapped. Tapping Settings navigates to the literal route "Settings", which must
            // match a destination registered under exactly that name, and the same holds for
            // "History".
            0 -> AppBarMenu(
                items = listOf(
                    OverflowMenuItem(R.string.history, Icons.Outlined.History) {
                        (target as NavController).navigate(route = "History")
                    },
                    OverflowMenuItem(R.string.settings, Icons.Outlined.Settings) {
                        (target as NavController).navigate(route = "Settings")
                    },
                ),
            )

            else -> AppBarMenu(
                items = (target as HomeUiState).appBarMenuItems,
            )
        }
    }

    /**
     * Item body for lazy lists. Kinds 4, 9 and 10 have explicit branches, and any other kind is
     * treated as a study plan items header, so its target must be a StudyPlanItemsUiModel.Header.
     * Only that fallback stretches to full width and sets 16 dp start and top padding with 8 dp
     * bottom; kinds 9 and 10 leave modifier and padding at the header composable's defaults.
     */
    @Composable
    fun invoke(scope: LazyItemScope) {
        when (kind) {
            // In this branch the target is itself the click callback and is passed to the card
            // unchanged.
            4 -> CustomPlanCard(
                onClick = target as () -> Unit,
            )

            // Kinds 9 and 10 render the same header composable but cast to different types,
            // speaker headers and topic headers, and read label from each.
            9 -> ListItemTextHeader(
                text = (target as SpeakersHeader).label,
            )

            10 -> ListItemTextHeader(
                text = (target as TopicsHeader).label,
            )

            else -> ListItemTextHeader(
                text = (target as StudyPlanItemsUiModel.Header).header,
                modifier = Modifier.fillMaxWidth(),
                padding = PaddingValues(start = 16.dp, top = 16.dp, bottom = 8.dp),
            )
        }
    }
}
