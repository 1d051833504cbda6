/*
 * Builds Compose pieces for a hymn list row, a home-screen card and a media tab row.
 * ComeFollowMeCard checks the activity's window width class and hands the same ui state to either
 * CompactCard or ExpandedCard. CompactCard collects that state's model flow while the lifecycle is
 * active. It picks a body for each model case and sends taps, hide and debug requests back through
 * the state's callbacks. CompactCardContent draws a loaded model as an image with a subtitle and
 * title. CompactTabRow places a history button, optional type tabs and an overflow menu in one
 * row, leaving filter and navigation handling to the caller.
 */
@file:JvmName("WindowSizeKt")
@file:JvmMultifileClass

package org.valnoria.mobile.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfoUiModel.ComeFollowMeCard
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfoUiModel.NotAvailable
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardUiState
import org.valnoria.mobile.ext.requireActivity
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.IconButton
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valnoria.ldssa.ux.content.item.source.ContentSourceUiState
import org.valnoria.ldssa.ux.content.item.source.ContentSourceViewModel
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfo
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import kotlinx.coroutines.flow.StateFlow

@Composable
fun AddHymnIcon() {
    // The 35 by 50 dp box gives the icon a fixed leading slot. The icon sits centred in it,
    // whatever the box's own TopStart alignment says.
    Box(
        modifier = Modifier
            .size(width = 35.dp, height = 50.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}

@Composable
fun AddHymnListItem(isLoading: Boolean, onClick: () -> Unit) {
    // While loading, the whole list item is drawn at half opacity. Otherwise the plain Modifier
    // leaves it unchanged.
    val disableClickModifier = if (isLoading) {
        Modifier.alpha(0.5f)
    } else {
        Modifier
    }

    // The alpha modifier comes before clickable, so dimming and the click handler apply to the
    // same list item.
    ListItem(
        headlineContent = { Text(text = stringResource(R.string.add_hymn)) },
        modifier = disableClickModifier.clickable(onClick = onClick),
        leadingContent = { AddHymnIcon() },
    )
}

@Composable
fun ComeFollowMeCard(
    comeFollowMeCardUiState: ComeFollowMeCardUiState,
) {
    // The size is read from the hosting activity, so a composable used outside an activity context
    // will fail here.
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())

    HomeScreenCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("COME_FOLLOW_ME_CARD"),
    ) {
        // Card layout depends on the available window width
        if (windowSize.widthSizeClass == WindowWidthSizeClass.COMPACT) {
            // Only the COMPACT width class gets the compact layout. Any wider class falls through
            // to ExpandedCard with the same ui state.
            CompactCard(comeFollowMeCardUiState)
        } else {
            ExpandedCard(comeFollowMeCardUiState)
        }
    }
}

@Composable
fun CompactCard(
    comeFollowMeCardUiState: ComeFollowMeCardUiState,
) {
    // The collected value is null until the flow holds a model, and it stops updating while the
    // lifecycle is below its active state.
    val comeFollowMeCardUiModel by comeFollowMeCardUiState.comeFollowMeCardInfoUiModelFlow.collectAsStateWithLifecycle()
    // Only a loaded ComeFollowMeCard yields an item id. NotAvailable and a still-null model both
    // give null, which makes the card not clickable.
    val itemId: ItemId? = comeFollowMeCardUiModel?.let {
        when (it) {
            is ComeFollowMeCard -> it.comeFollowMeCardInfo.itemId
            is NotAvailable -> null
        }
    }

    val cardModifier = Modifier
        .fillMaxWidth()
        .then(
            if (itemId != null) {
                // The click passes the id captured in this composition. A new model recomposes the
                // card and gives the click the new id.
                Modifier.clickable {
                    comeFollowMeCardUiState.onCardClick(itemId)
                }
            } else {
                Modifier
            }
        )

    Column(
        modifier = cardModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.come_follow_me),
            modifier = Modifier.padding(16.dp),
            menuItems = buildList {
                // Hide is always the first menu entry. The debug entry is appended after it only
                // in dev mode.
                add(
                    OverflowMenuItem.MenuItem(
                        labelResId = R.string.hide_home_card,
                        onClick = { comeFollowMeCardUiState.onHide() },
                    )
                )
                // Checked on each composition of this list, so the debug entry follows the current
                // config value.
                if (GLConfig.devMode) {
                    add(
                        OverflowMenuItem.MenuItem(
                            text = { "Debug" },
                            onClick = { comeFollowMeCardUiState.onDevClick() },
                        )
                    )
                }
            }
        )
        // The model is copied into a local val so the when can smart-cast it. The delegated
        // property cannot be smart-cast.
        when (val comeFollowMeCardUiModelValue = comeFollowMeCardUiModel) {
            // While no model has arrived, a 16 dp spacer keeps the card from collapsing to just
            // its title row.
            null -> Spacer(Modifier.size(16.dp))
            is NotAvailable -> {
                // NotAvailable shows only its item title, in normal weight, with no image.
                Text(
                    text = comeFollowMeCardUiModelValue.itemTitle,
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Normal)
                )
            }

            is ComeFollowMeCard ->
                CompactCardContent(
                    comeFollowMeCardUiModelValue.comeFollowMeCardInfo,
                )
        }
    }
}

@Composable
fun CompactCardContent(info: ComeFollowMeCardInfo) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A null imageAssetId gives the request null data, so no image loads. The surfaceVariant
        // background still fills the 16:9 box. For example, a 360 dp wide card reserves a 202.5 dp
        // tall image area. Loaded images are cropped from the top centre to that shape.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(info.imageAssetId?.let { ImageAssetId(it) }).build(),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Subtitle and title are each skipped when null. When both exist, the subtitle
                // sits 4 dp above the title.
                info.subtitle?.let { Text(text = it, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.ExtraBold)) }
                info.title?.let { Text(text = it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium) }
            }
        }
    }
}
@Composable
fun CompactTabRow(type: MediaLibraryPlayerStyleType?, selectedKey: Int, onFilterClick: (Int) -> Unit, menuItems: List<AppBarMenuItem>, onHistoryClick: () -> Unit) {
    // SpaceBetween pins the history button to the start and the overflow menu to the end. The tab
    // row, when shown, takes the remaining width through weight(1f).
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onHistoryClick) { Icon(painterResource(R.drawable.ic_history), contentDescription = stringResource(R.string.view_history)) }
        // For the RADIO style no tabs are drawn, so the row holds only the two buttons.
        if (type != MediaLibraryPlayerStyleType.RADIO) {
            // selectedKey serves as the row's selected tab index and is also compared with each
            // tab's key to mark it selected. The divider is replaced with an empty slot.
            PrimaryTabRow(selectedKey, Modifier.weight(1f), divider = {}) {
                // Each tab is added only when its key value is non-null. Its click reports that
                // key back through onFilterClick.
                MediaTabItem?.let { TypeSelectionTab(R.drawable.ic_headset, R.string.media_tags_type_audio, selectedKey == MediaTabItem, onClick = { onFilterClick(MediaTabItem) }) }
                RadioTabItem?.let { TypeSelectionTab(R.drawable.ic_radio, R.string.media_tags_type_radio, selectedKey == RadioTabItem, onClick = { onFilterClick(RadioTabItem) }) }
                TvTabItem?.let { TypeSelectionTab(R.drawable.ic_tv, R.string.media_tags_type_tv, selectedKey == TvTabItem, onClick = { onFilterClick(TvTabItem) }) }
            }
        }
        // The overflow menu gets the minimum interactive size so its touch target is not smaller
        // than the platform minimum.
        OverflowMenu(menuItems, Modifier.minimumInteractiveComponentSize(), contentDescription = stringResource(R.string.more_options))
    }
}
