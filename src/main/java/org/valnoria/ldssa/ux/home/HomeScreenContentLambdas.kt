/*
 * Wraps a captured value and a branch number in a three-argument function object and draws one of
 * many composable bodies depending on that number. When the object is called, invoke turns the
 * stored composable lambda into its runtime form and hands it the receiver, the Composer and the
 * change flags. Content then picks a branch by lambdaId and casts the captured value to the type
 * that branch needs. The same object can therefore serve as the body for app bar menus, list rows,
 * banners, playlist and settings screens. A captured value of the wrong type for its id fails at
 * the cast with ClassCastException.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.glance.collectAsStateWithLifecycle
import androidx.glance.layout.rememberPullRefreshState
import androidx.navigation.NavController
import androidx.navigation.`NavController$$ExternalSyntheticLambda0`
import androidx.work.Operation
import coil3.util.DrawableUtils
import io.ktor.http.ImageViewerScreenContent
import io.ktor.util.HelpTipSearchContent
import io.ktor.websocket.FrameStatics
import io.reactivex.Observable
import io.reactivex.exceptions.CompositeException
import kotlin.collections.SettingsScreenContent
import kotlin.jvm.internal.Ref
import kotlin.ranges.DownloadedMediaContent
import org.valnoria.ldssa.ux.content.item.source.ContentSourceScreenContent
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.shared.model.domain.banner.BannerButton
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent.AssociatedText
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerType
import org.valnoria.ldssa.ui.compose.CoverArtImage
import org.valnoria.ldssa.util.ContinueReadingItem
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SidebarRelatedContentLambdas
import org.valnoria.ldssa.ux.content.item.source.ContentSourceUiState
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryUiState
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionContent
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionUiState
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaUiState
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsUiState
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerContent
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerUiState
import org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchViewModel
import org.valnoria.ldssa.ux.home.homeedit.HomeEditContent
import org.valnoria.ldssa.ux.home.homeedit.HomeEditUiState
import org.valnoria.ldssa.ux.image.ImageViewerUiState
import org.valnoria.ldssa.ux.imageoftheweek.recentimages.RecentImagesUiState
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ColorSelectBottomSheetContent
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageBottomSheetUiData
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksScreenContent
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksUiState
import org.valnoria.ldssa.ux.playlist.editplaylist.EditPlaylistContent
import org.valnoria.ldssa.ux.playlist.editplaylist.EditPlaylistUiState
import org.valnoria.ldssa.ux.playlist.playlistpreview.PlaylistPreviewUiState
import org.valnoria.ldssa.ux.playlist.playlistpreview.playlistPreviewButtonContent
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsContent
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsScreenLambdas
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsUiState
import org.valnoria.ldssa.ux.settings.SettingsUiState
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevAnnotationSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevAuthenticationSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevBannerSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevComeFollowMeSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevContentSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevEnvironmentSettingsViewModel
import org.valnoria.media.ui.DevComeFollowMeSettingsContent
import org.valnoria.media.ui.compose.DevContentSettingsContent
import org.valnoria.media.ui.mediaplayer.DevEnvironmentSettingsContent
import org.valnoria.mobile.about.data.DevAnnotationSettingsContent
import org.valnoria.mobile.about.util.FeedbackUtilLambdas
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.ext.DevAuthenticationSettingsContent
import org.slf4j.MDC
import unnamed.pullRefresh

class HomeScreenContentLambdas(
    private val captured: Any,
    private val lambdaId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    // Composable body taking the receiver scope; called below in its compiled form (receiver, composer, changed)
    private val content: @Composable (Any?) -> Unit = { receiver -> Content(receiver) }

    /**
     * The composer argument must be a Composer and changed must be an Int, or the casts throw. The
     * result is always Unit, whatever the body does.
     */
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        // This cast is only sound because a composable lambda, at runtime, takes the composer and
        // change flags as extra trailing parameters after its own.
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Composer, Int) -> Unit).invoke(receiver, composer as Composer, changed as Int)
        return Unit
    }

    /**
     * Only branch 12 reads the receiver; every other branch ignores it and works from the captured
     * value alone.
     */
    @Composable
    private fun Content(receiver: Any?) {
        // Ids 0 to 28 have their own branch, and any other value, negative ones included, falls
        // into the else branch and is drawn as the environment settings screen.
        when (lambdaId) {
            0 -> AppBarMenu((captured as HomeUiState).appBarMenuItems)
            // Three SidebarRelatedContentLambdas objects are built over the same AssociatedText
            // with ids 0, 1 and 2. Each one fills one slot of the list item and is called with the
            // current composer and 0 as its change flags.
            1 -> {
                val text = captured as AssociatedText
                val headline = SidebarRelatedContentLambdas(text, 0)
                val supporting = SidebarRelatedContentLambdas(text, 1)
                val leading = SidebarRelatedContentLambdas(text, 2)
                // The transparent container colour lets whatever lies behind the row show through
                // instead of the default list item background.
                ListItem(
                    headlineContent = { headline(currentComposer, 0) },
                    supportingContent = { supporting(currentComposer, 0) },
                    leadingContent = { leading(currentComposer, 0) },
                    colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                )
            }
            // Branches 2 to 6 each hand the captured state, cast to its screen's type, straight to
            // that screen's content composable.
            2 -> ContentSourceScreenContent(captured as ContentSourceUiState)
            3 -> AppBarMenu((captured as CustomCollectionDirectoryUiState).appBarMenuItems)
            4 -> SelectCustomCollectionContent(captured as SelectCustomCollectionUiState)
            5 -> DownloadedMediaContent(captured as DownloadedMediaUiState)
            6 -> Observable.DownloadedMediaItemsContent(captured as DownloadedMediaItemsUiState)
            // Builds a two-entry overflow menu from a NavController, with no captured UI state.
            7 -> {
                val controller = captured as NavController
                val history = Operation.State.getHistory()
                // Each click handler is remembered with the controller as its key, so
                // recompositions with the same controller reuse it and a new controller gets a new
                // one.
                val onHistoryClick = remember(controller) { `NavController$$ExternalSyntheticLambda0`(controller, 26) }
                val historyItem = AppBarMenuItem.OverflowMenuItem(R.string.history, history, onHistoryClick, 4)
                val settings = DrawableUtils.getSettings()
                val onSettingsClick = remember(controller) { `NavController$$ExternalSyntheticLambda0`(controller, 25) }
                AppBarMenu(
                    listOf(
                        historyItem,
                        AppBarMenuItem.OverflowMenuItem(R.string.settings, settings, onSettingsClick, 4),
                    )
                )
            }
            8 -> HelpTipPagerContent(captured as HelpTipPagerUiState)
            9 -> HelpTipSearchContent((captured as HelpSearchViewModel).uiState)
            // For example, a CONTENT banner whose item is not available shows the coming soon
            // string. A CONTENT banner with an available item, or a banner of any other type,
            // shows the text of button1.
            10 -> {
                val banner = captured as Banner
                val buttonText = if (banner.type == BannerType.CONTENT && !banner.itemIsAvailable) {
                    stringResource(R.string.coming_soon)
                } else {
                    banner.button1.buttonText
                }
                Text(buttonText)
            }
            11 -> Text((captured as BannerButton).buttonText)
            // Draws nothing. It writes the scope's maxWidth into the shared FloatRef for the
            // caller to read after this body has run. The receiver must be a
            // BoxWithConstraintsScope. The value is in dp, not pixels, so a 360.dp width stores
            // 360f.
            12 -> {
                (captured as Ref.FloatRef).element = (receiver as BoxWithConstraintsScope).maxWidth.value
            }
            // A continue-reading row: a 76 dp cover image on the left and a column of text on the
            // right, spaced 16 dp apart inside 8 dp of padding.
            13 -> {
                val item = captured as ContinueReadingItem
                Row(
                    modifier = Modifier.padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    CoverArtImage(
                        item.imageAssetId,
                        item.imageRenditions,
                        null,
                        76.dp,
                        placeholderResId = 0,
                        shape = MaterialTheme.shapes.small,
                    )
                    Column(modifier = Modifier.padding(vertical = 8.dp)) {
                        // The title is converted from HTML into an annotated string, kept to one
                        // line and cut off with an ellipsis when it is too long.
                        Text(
                            text = item.title.htmlToAnnotatedString(),
                            modifier = Modifier.fillMaxWidth(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium),
                        )
                        // Copying the subtitle into a local lets the null check smart-cast it. A
                        // null subtitle leaves only the title in the column.
                        val subtitle = item.subtitle
                        if (subtitle != null) {
                            Text(
                                text = subtitle,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
                            )
                        }
                    }
                }
            }
            // Branches 14 to 16 again pass the cast state straight to the matching screen content.
            14 -> HomeEditContent(captured as HomeEditUiState)
            15 -> ImageViewerScreenContent(captured as ImageViewerUiState)
            16 -> CompositeException.WrappedPrintStream.RecentImagesContent(captured as RecentImagesUiState)
            17 -> {
                // A bottom sheet body: the title text above the colour selector, spaced 16 dp
                // apart, with a larger 54 dp bottom padding.
                val data = captured as ShareImageBottomSheetUiData
                Column(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 54.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Text(data.titleText)
                    ColorSelectBottomSheetContent(data, null)
                }
            }
            18 -> BookmarksScreenContent(captured as BookmarksUiState)
            19 -> EditPlaylistContent(captured as EditPlaylistUiState)
            // The button's click handler is remembered with the state as its key, so it is rebuilt
            // only when a different PlaylistPreviewUiState is captured. The button's label comes
            // from playlistPreviewButtonContent.
            20 -> {
                val state = captured as PlaylistPreviewUiState
                FilledTonalButton(
                    onClick = remember(state) { FeedbackUtilLambdas(state, 4) },
                    content = playlistPreviewButtonContent,
                )
            }
            // Pull-to-refresh around the playlists list.
            21 -> {
                val state = captured as PlaylistsUiState
                // The refreshing flag is collected from refreshingFlow in a lifecycle-aware way,
                // so the indicator follows the flow's latest value while the screen is active.
                val refreshing by state.refreshingFlow.collectAsStateWithLifecycle()
                val onRefresh = remember(state) { PlaylistsScreenLambdas(state, 2) }
                // The pull state is built from both the current refreshing flag and the remembered
                // refresh handler, so it has to come after both of them.
                val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)
                // The pullRefresh modifier on the Box reads the drag gestures of the list inside
                // it and feeds them to the pull state.
                Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
                    PlaylistsContent(state)
                    // The indicator is placed after the list so it is drawn above it, pinned to
                    // the top centre of the Box.
                    PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
                }
            }
            // Branches 22 to 28 and the else branch each hand a settings UI state or view model to
            // its settings screen content.
            22 -> SettingsScreenContent(captured as SettingsUiState)
            23 -> FrameStatics.AudioSettingsContent(captured as AudioSettingsViewModel)
            24 -> DevAnnotationSettingsContent(captured as DevAnnotationSettingsViewModel)
            25 -> DevAuthenticationSettingsContent(captured as DevAuthenticationSettingsViewModel)
            26 -> MDC.DevBannerSettingsContent(captured as DevBannerSettingsViewModel)
            27 -> DevComeFollowMeSettingsContent(captured as DevComeFollowMeSettingsViewModel)
            28 -> DevContentSettingsContent(captured as DevContentSettingsViewModel)
            else -> DevEnvironmentSettingsContent(captured as DevEnvironmentSettingsViewModel)
        }
    }
}
