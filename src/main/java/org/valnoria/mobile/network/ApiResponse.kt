/*
 * Builds Compose screens for the about and catalog areas. An acknowledgements page renders an HTML
 * string from a StateFlow inside an Android WebView, optionally inside a titled scaffold, and a
 * single associated image is shown as a tappable list in either orientation. The catalog directory
 * list collects player, directory and section flows and turns each item into a row through
 * CatalogDirectoryListItem. Taps go to the banner, item or menu callbacks. The caller supplies the
 * starting scroll position and gets the settled position back after each scroll ends.
 */
package org.valnoria.mobile.network

import android.graphics.Color
import android.os.Build
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement.Center
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.model.domain.content.RelatedContent
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.catalog.directory.*
import org.valnoria.ldssa.ux.content.item.sidebar.associatedimage.SidebarAssociatedImage
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.mobile.about.ux.about.AcknowledgmentsWebViewClient
import org.valnoria.mobile.about.ux.about.NewAcknowledgmentsWebViewClient
import org.valnoria.mobile.ext.AboutScaffold

private var _forward: ImageVector? = null

@Composable
fun AcknowledgementWebview(acknowledgementHtmlFlow: StateFlow<String?>, modifier: Modifier = Modifier) {
    // Each new HTML value recomposes this function, so AndroidView runs its update block again and
    // reloads the whole page.
    val acknowledgementHtml by acknowledgementHtmlFlow.collectAsState()
    // The client is created once and kept across recompositions, then handed to the WebView in the
    // factory; API 24 (N) and up get the newer client class, lower levels the older one.
    val webViewClient = remember {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NewAcknowledgmentsWebViewClient()
        } else {
            AcknowledgmentsWebViewClient()
        }
    }
    AndroidView(modifier = modifier.fillMaxSize(), factory = { context ->
        WebView(context).apply {
            // Scale the content so it fits within the width of the WebView
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            // Default to a white background so contrast with graphics is better
            setBackgroundColor(Color.WHITE)
            setWebViewClient(webViewClient)
        }
    }, update = { webView ->
        webView.loadDataWithBaseURL(null, acknowledgementHtml!!, "text/html", "UTF-8", null)
    })
}

@Composable
fun Acknowledgements(acknowledgementHtmlFlow: StateFlow<String?>, isFullWidth: Boolean, onBack: () -> Unit) {
    // Registered in both layouts, so the system back gesture calls onBack whether or not the
    // scaffold with its own back button is shown.
    BackHandler(onBack = onBack)

    val mainContent = @Composable {
        AcknowledgementWebview(acknowledgementHtmlFlow = acknowledgementHtmlFlow)
    }

    // The narrow layout shows the WebView bare, while full width wraps it in a scaffold with the
    // acknowledgements title and a back action.
    if (!isFullWidth) {
        mainContent()
    } else {
        AboutScaffold(title = stringResource(R.string.about_acknowledgements), onBackClicked = onBack, content = mainContent)
    }
}

@Composable
fun AssociatedImageLandscape(associatedImage: RelatedContent.AssociatedImage, onAssociatedImageClicked: (RelatedContent.AssociatedImage) -> Unit) {
    // Padding comes before clickable in the chain, so the 16 dp margin on each side is outside the
    // tap area; a tap anywhere inside reports this image.
    LazyColumn(modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 16.dp)
        .clickable {
            onAssociatedImageClicked(associatedImage)
        }) {
        item {
            SidebarAssociatedImage(associatedImage = associatedImage, isLandscape = true)
        }
    }
}

@Composable
fun AssociatedImagePortrait(associatedImage: RelatedContent.AssociatedImage, onAssociatedImageClicked: (RelatedContent.AssociatedImage) -> Unit) {
    // Same layout as the landscape version; only the isLandscape flag passed to the sidebar image
    // differs.
    LazyColumn(modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 16.dp)
        .clickable {
            onAssociatedImageClicked(associatedImage)
        }) {
        item {
            SidebarAssociatedImage(associatedImage = associatedImage, isLandscape = false)
        }
    }
}

@Composable
fun CatalogDirectoryList(
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    directoryFlow: StateFlow<CatalogDirectory?>,
    sectionFlow: StateFlow<CatalogSection?>,
    directoryItems: List<CatalogDirectoryItem>,
    onBannerClick: (CatalogDirectoryItem) -> Unit,
    onItemClick: (CatalogDirectoryItem) -> Unit,
    onMenuItemClick: (CatalogDirectoryItem, MenuItem) -> Unit,
    scrollPosition: ScrollPosition,
    onScrollPositionChanged: (ScrollPosition) -> Unit
) {
    val mediaPlayerInfo by mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // Bottom padding keeps the last rows clear of the mini player: null info gives 0.dp, a hidden
    // player gives 0.dp, and a visible player with a playerMiniHeight of 56.dp gives 56.dp.
    val playerMiniHeightDp = mediaPlayerInfo?.let { if (it.mediaPlayerVisible) it.playerMiniHeight else 0.dp } ?: 0.dp

    val catalogDirectory by directoryFlow.collectAsStateWithLifecycle()
    val catalogSection by sectionFlow.collectAsStateWithLifecycle()

    // The saved index and offset only seed the state when it is first created; later changes to
    // scrollPosition don't move the list.
    val lazyListState = rememberLazyListState(scrollPosition.index, scrollPosition.offset)

    // Report the scroll position once scrolling has stopped
    LaunchedEffect(lazyListState.isScrollInProgress) {
        // The effect restarts whenever scrolling starts or stops. snapshotFlow emits the current
        // flag first and the filter drops true, so a report goes out on first display and whenever
        // a scroll settles; stopping at item 12, scrolled 40 px into it, sends ScrollPosition(12,
        // 40).
        snapshotFlow { lazyListState.isScrollInProgress }
            .filter { !it }
            .collect {
                onScrollPositionChanged(ScrollPosition(lazyListState.firstVisibleItemIndex, lazyListState.firstVisibleItemScrollOffset))
            }
    }

    LazyColumn(
        state = lazyListState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(bottom = playerMiniHeightDp),
    ) {
        // Ids serve as keys, so they must be unique within directoryItems because LazyColumn
        // rejects duplicate keys.
        directoryItems.forEach { directoryItem ->
            item(
                key = directoryItem.id,
                contentType = { directoryItem.contentType }) {
                CatalogDirectoryListItem(
                    item = directoryItem,
                    itemStringResIds = catalogDirectory?.getItemStringResIds().orEmpty(),
                    onItemClick = {
                        if (catalogSection?.isBanner(directoryItem) == true) {
                            onBannerClick(directoryItem)
                        } else {
                            onItemClick(directoryItem)
                        }
                    },
                    onMenuItemClick = { menuItem -> onMenuItemClick(directoryItem, menuItem) })
            }
        }
    }
}

@Composable
fun CatalogDirectoryListItem(
    item: CatalogDirectoryItem,
    itemStringResIds: List<Int>,
    onItemClick: () -> Unit,
    onMenuItemClick: ((MenuItem) -> Unit)? = null,
    contentAlpha: Float = 1.0f
) {
    // contentAlpha fades only the icon and the title, and the trailing menu keeps full opacity.
    ListItem(
        modifier = Modifier.clickable(onClick = onItemClick),
        leadingContent = {
            Row {
                Column(
                    modifier = Modifier
                        .size(CatalogCardDefaults.IconImageWidth, CatalogCardDefaults.IconImageHeight)
                        .align(CenterVertically)
                        .alpha(contentAlpha),
                    horizontalAlignment = CenterHorizontally, verticalArrangement = Center
                ) {
                    item.StandardIcon()
                }
            }
        },
        headlineContent = {
            Box(modifier = Modifier.alpha(contentAlpha)) {
                item.StandardTitle(elements = arrayOf())
            }
        },
        trailingContent = {
            onMenuItemClick?.let {
                CatalogMoreMenu(itemStringResIds = itemStringResIds, onMenuItemClick = it)
            }
        }
    )
}
