/*
 * Draws a home-screen card that shows a weekly image with its title, an optional artist line, a
 * share button and an overflow menu. The public composable picks a layout from the window size.
 * Both private variants collect the state's data flow in a lifecycle-aware way and draw the shared
 * Content only once a non-null value arrives. The two variants differ only in image height: 500dp
 * for compact windows and 320dp otherwise. Content stacks the cropped image, a title bar with a
 * scrim and the menu, and a bottom gradient row in one Box.
 */
package org.valnoria.ldssa.ux.home.cards.imageoftheweek

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.shared.model.domain.imageoftheweek.ImageOfTheWeekCardUiData
import org.valnoria.ldssa.ui.theme.ChurchColor
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenuWithScrim
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.ext.requireActivity
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.rememberWindowSize

@Composable
fun ImageOfTheWeekCard(
    state: ImageOfTheWeekCardUiState,
) {
    // The window size is read from the Activity reached through the composition's context. Only
    // COMPACT gets the taller layout; every other value falls through to MediumCard.
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())

    HomeScreenCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("IMAGE_OF_THE_WEEK_CARD"),
        content = {
            when (windowSize) {
                WindowSize.COMPACT -> CompactCard(state = state)
                else -> MediumCard(state = state)
            }
        },
    )
}

@Composable
private fun MediumCard(
    state: ImageOfTheWeekCardUiState,
) {
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED,
    // so the card stops reacting to updates while it is in the background.
    val imageOfTheWeekCardUiData by state.imageOfTheWeekCardUiDataFlow
        .collectAsStateWithLifecycle()
    // The card body stays empty until data has arrived. The
    // surrounding HomeScreenCard is still composed.
    imageOfTheWeekCardUiData?.let { uiData ->
        Content(
            data = uiData,
            imageHeight = 320.dp,
            onClick = state.onClick,
            onShareClick = state.onShareClick,
            onViewRecentClick = state.onViewRecentClick,
            onSetWallpaperClick = state.onSetWallpaperClick,
            onHideClick = state.onHideClick,
            onDevSettingsClick = state.onDevSettingsClick,
        )
    }
}

@Composable
private fun CompactCard(
    state: ImageOfTheWeekCardUiState,
) {
    // This matches MediumCard apart from the 500dp image height; a null value likewise leaves the
    // card body empty.
    val imageOfTheWeekCardUiData by state.imageOfTheWeekCardUiDataFlow
        .collectAsStateWithLifecycle()
    imageOfTheWeekCardUiData?.let { uiData ->
        Content(
            data = uiData,
            imageHeight = 500.dp,
            onClick = state.onClick,
            onShareClick = state.onShareClick,
            onViewRecentClick = state.onViewRecentClick,
            onSetWallpaperClick = state.onSetWallpaperClick,
            onHideClick = state.onHideClick,
            onDevSettingsClick = state.onDevSettingsClick,
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    data: ImageOfTheWeekCardUiData,
    imageHeight: Dp,
    onClick: () -> Unit,
    onShareClick: () -> Unit,
    onViewRecentClick: () -> Unit,
    onSetWallpaperClick: () -> Unit,
    onHideClick: () -> Unit,
    onDevSettingsClick: () -> Unit,
) {
    // Box paints its children in order, so the title scrim and the bottom row are drawn over the
    // image. A tap anywhere on the card calls onClick, but the Button and the menu items handle
    // their own taps with their own callbacks.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // The asset id is handed to Coil as the request data. Crop with TopCenter fills the full
        // width at the fixed height and trims the bottom and sides rather than the top. The artist
        // doubles as the content description, so when artist is null the image has no description.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(data.imageAssetId)
                .build(),
            contentDescription = data.artist,
            modifier = Modifier
                .fillMaxWidth()
                .height(imageHeight),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )

        // The menu order is fixed as share, view recent, set as wallpaper and hide. A fifth entry
        // is appended last only when GLConfig.devMode is true. The share entry calls the same
        // callback as the Share button below.
        val overflowMenuItems = buildList {
            add(OverflowMenuItem.MenuItem(textResId = R.string.share, onClick = onShareClick))
            add(OverflowMenuItem.MenuItem(textResId = R.string.image_of_the_week_view_recent_images, onClick = onViewRecentClick))
            add(OverflowMenuItem.MenuItem(textResId = R.string.image_of_the_week_set_as_wallpaper, onClick = onSetWallpaperClick))
            add(OverflowMenuItem.MenuItem(textResId = R.string.hide_home_card, onClick = onHideClick))
            if (GLConfig.devMode) {
                // Unlike the other entries, this label is a literal text lambda rather than a
                // string resource, so it is not localized.
                add(OverflowMenuItem.MenuItem(text = { "Dev Settings" }, onClick = onDevSettingsClick))
            }
        }

        // The title and menu icon are white because they sit directly on the image.
        CardTitleAndOverflowMenuWithScrim(
            title = stringResource(R.string.image_of_the_week),
            titleColor = Color.White,
            overflowMenuItems = overflowMenuItems,
            overflowMenuColor = Color.White,
        )

        // The row is pinned to the bottom edge of the Box. Its gradient runs from transparent to
        // 70% black so the white text stays readable over any image. Because background comes
        // before padding in the chain, the gradient also covers the 16dp padding.
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.7f)
                        )
                    )
                )
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // This button triggers onShareClick, the same action as the menu's share entry.
            Button(
                onClick = onShareClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ChurchColor.Blue25,
                    contentColor = Color.White,
                ),
                content = {
                    Text(text = stringResource(R.string.share))
                },
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Long titles wrap to at most two lines and are then ellipsized.
                Text(
                    text = data.title,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleMedium,
                )
                // When artist is null the second line is left out entirely, so the column holds
                // only the title.
                data.artist?.let {
                    Text(
                        text = it,
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
