package org.valnoria.mobile.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.content.item.source.ContentSourceUiState
import org.valnoria.ldssa.ux.content.item.source.ContentSourceViewModel
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfo
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

@Composable
fun CompactCardContent(info: ComeFollowMeCardInfo) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(info.imageAssetId?.let { ImageAssetId(it) }).build(),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The subtitle sits above the title, and either one is skipped when null.
                info.subtitle?.let { Text(text = it, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.ExtraBold)) }
                info.title?.let { Text(text = it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium) }
            }
        }
    }
}
@Composable
fun CompactTabRow(type: MediaLibraryPlayerStyleType?, selectedKey: Int, onFilterClick: (Int) -> Unit, menuItems: List<AppBarMenuItem>, onHistoryClick: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onHistoryClick) { Icon(painterResource(R.drawable.ic_history), contentDescription = stringResource(R.string.view_history)) }
        // The RADIO style hides the whole tab row. The history button and overflow menu stay,
        // pushed apart by SpaceBetween.
        if (type != MediaLibraryPlayerStyleType.RADIO) {
            // The row takes the width left between the two fixed-size buttons.
            PrimaryTabRow(selectedKey, Modifier.weight(1f), divider = {}) {
                // Each tab appears only when its key is non-null. A tab counts as selected when
                // selectedKey equals that key.
                MediaTabItem?.let { TypeSelectionTab(R.drawable.ic_headset, R.string.media_tags_type_audio, selectedKey == MediaTabItem, onClick = { onFilterClick(MediaTabItem) }) }
                RadioTabItem?.let { TypeSelectionTab(R.drawable.ic_radio, R.string.media_tags_type_radio, selectedKey == RadioTabItem, onClick = { onFilterClick(RadioTabItem) }) }
                TvTabItem?.let { TypeSelectionTab(R.drawable.ic_tv, R.string.media_tags_type_tv, selectedKey == TvTabItem, onClick = { onFilterClick(TvTabItem) }) }
            }
        }
        OverflowMenu(menuItems, Modifier.minimumInteractiveComponentSize(), contentDescription = stringResource(R.string.more_options))
    }
}

@Composable
fun ContentSourceScreen(
    controller: NavController,
    model: ContentSourceViewModel = hiltViewModel(),
) {
    val uiState = model.uiState
    val menuItems = listOf(
        AppBarMenuItem.Icon(Icons.Default.ContentCopy, onClick = remember(uiState) { { uiState.contentFlow.value?.let { AppPlatform.clipboardManager.setText(it) } } }, contentDescription = { "Copy" }),
    )
    MainAppScaffoldWithNavBar(
        title = "SubitemId: ${uiState.subitemId}",
        subtitle = "ItemId: ${uiState.itemId}",
        navigateUp = remember(controller) { { controller.navigateUp() } },
        menuItems = menuItems,
        content = {
            ContentSourceScreenContent(uiState)
        }
    )
}

@Composable
fun ContentSourceScreenContent(
    state: ContentSourceUiState,
) {
    // The flow is collected here, not in ContentSourceScreen. Only this content recomposes when
    // the text changes.
    val content = state.contentFlow.collectAsStateWithLifecycle()
    // Both scroll directions are needed because softWrap is off. Long lines run off to the right
    // and are reached by scrolling sideways instead of wrapping.
    Box(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).horizontalScroll(rememberScrollState()), contentAlignment = Alignment.TopStart) {
        // A null value shows as empty text until content arrives.
        Text(text = content.value ?: "", softWrap = false)
    }
}
