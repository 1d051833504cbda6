/*
 * Builds the Help screen in Jetpack Compose: a scaffold with a search action hosts a
 * pull-to-refresh list of help tip collections read from HelpUiState. HelpTipsScreen gets that
 * state from a Hilt view model and passes it to HelpTipsContent. HelpTipsContent collects the
 * collections and refreshing flows, then lays out featured banners, the help card, one video row
 * and a row for each standard collection. Banner, card and tile clicks are passed back through
 * lambdas on HelpUiState. The two section composables each emit a header and a horizontal row as
 * two separate children of the caller's Column.
 */
package org.valnoria.ldssa.ux.helptips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FactCheck
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollection
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollectionWithTips
import org.valnoria.ldssa.ui.theme.CustomAppColor
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.home.cards.account.LatterDaySaintsIcons
import org.valnoria.mobile.ui.ext.popBackStackOrFinishActivity
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * Draws one featured collection as a 170dp-tall rounded banner that is clickable as a whole. A
 * decorative light-rays image runs across the top, the tip count and title sit at the bottom left,
 * and the collection's banner image is on the right.
 */
@Composable
fun FeaturedHelpTipBanner(
    collection: HelpTipCollection,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The rays image and the background colour both read the system dark-theme setting, so they
    // switch together when the device mode changes.
    val lightRaysResource = if (isSystemInDarkTheme()) {
        LatterDaySaintsIcons.LightRaysDarkMode
    } else {
        LatterDaySaintsIcons.LightRaysLightMode
    }

    // The CustomAppColor value is converted to ULong and passed to Color's packed-value
    // constructor, so it is read in Compose's packed colour encoding.
    val backgroundColor: Color = Color(if (isSystemInDarkTheme()) {
        CustomAppColor.FeaturedHelpTipBannerBackgroundColorDark
    } else {
        CustomAppColor.FeaturedHelpTipBannerBackgroundColorLight
    }.toULong())

    // Modifier order matters here: clip comes before background and clickable, so both the fill
    // and the ripple are cut to the medium rounded shape, even though the background itself uses
    // RectangleShape.
    Box(
        modifier = modifier
            .clip(shape = MaterialTheme.shapes.medium)
            .height(170.dp)
            .fillMaxWidth(1f)
            .background(color = backgroundColor, shape = RectangleShape)
            .clickable(
                onClick = onClick,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first inside the Box, so it sits behind the Row. FillWidth scales it to the banner
        // width with height following the aspect ratio, and a null contentDescription keeps screen
        // readers from announcing it.
        Image(
            modifier = Modifier.fillMaxWidth(1f),
            imageVector = lightRaysResource,
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
        )

        // SpaceBetween pushes the text column to the left edge and the banner image to the right
        // edge.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight(1f)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // The count is passed twice, once to pick the plural form and once as the format
                // argument. With 1 tip the "one" form is used; with 5 tips English uses the
                // "other" form with 5 substituted.
                val tipsCount = collection.tipsCount
                Text(
                    text = pluralStringResource(
                        id = R.plurals.num_items,
                        count = tipsCount,
                        tipsCount
                    ),
                )
                Text(
                    text = collection.title,
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.SemiBold
                )
            }

            // The image box is 250dp wide, but padding comes after width, so the image itself gets
            // 250 − 16 − 16 = 218dp. FillHeight then scales it to the banner height while keeping
            // its aspect ratio.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(collection.bannerImageAssetId)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .clip(shape = MaterialTheme.shapes.medium)
                    .fillMaxHeight(1f)
                    .width(250.dp)
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                    ),
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}

/**
 * The whole Column is one click target. Tapping calls onUserGuideClick; the row below it calls
 * onSendFeedbackClick.
 */
@Composable
fun HelpItemsCard(
    state: HelpUiState,
    modifier: Modifier = Modifier
) {
    // Holds two separate click targets, the user guide column and the feedback list item, so a tap
    // lands on only one of them.
    ElevatedCard(
        modifier = modifier,
    ) {
        // clickable comes before padding in the chain, so the 16dp padding is part of the touch
        // area and the ripple.
        Column(
            modifier = Modifier
                .clickable {
                    state.onUserGuideClick()
                }
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Icon(
                imageVector = Icons.Outlined.FactCheck,
                contentDescription = null,
            )
            // The title is cut to one line with an ellipsis, while the description below has no
            // line limit and wraps.
            Text(
                text = stringResource(R.string.feature_help_item_cta_title),
                style = MaterialTheme.typography.titleMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = stringResource(R.string.feature_help_item_cta_description),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // Send feedback, below the user guide, opens the feedback form.
        ListItem(
            headlineContent = { Text(stringResource(R.string.about_send_feedback)) },
            modifier = Modifier.clickable { state.onSendFeedbackClick() },
            leadingContent = { Icon(imageVector = Icons.Outlined.Feedback, contentDescription = null) },
            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        )
    }
}

/**
 * Collects the collections and refreshing flows from HelpUiState. It shows only the help card
 * while the collection list is null, and the full scrollable list otherwise.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HelpTipsContent(
    state: HelpUiState,
) {
    // Both flows are collected only while the lifecycle is at least STARTED, and their values are
    // cast to the expected types. A null list selects the short layout below.
    val allTipCollectionsList = state.allTipCollectionsFlow.collectAsStateWithLifecycle().value as List<HelpTipCollectionWithTips>?
    val isRefreshing = state.refreshingFlow.collectAsStateWithLifecycle().value as Boolean

    // The indicator shows while refreshingFlow is true. A pull calls refresh, which is
    // expected to update that flow.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = state.refresh,
    )
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState),
    ) {
        // In this branch only the help card is drawn; the PullRefreshIndicator exists only in the
        // else branch.
        if (allTipCollectionsList == null) {
            HelpItemsCard(
                state = state,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        } else {
            // padding(bottom) follows verticalScroll, so the 16dp gap sits at the end of the
            // scrolled content, not outside the scroll area.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(
                        state = rememberScrollState(),
                        enabled = true,
                    )
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Featured
                allTipCollectionsList?.filter { it.helpTipCollection.type == HelpTipCollectionType.FEATURED }
                    ?.forEach {
                        // Every FEATURED collection gets its own banner, in list order. The click
                        // passes only the collection id, not the whole object.
                        FeaturedHelpTipBanner(
                            collection = it.helpTipCollection,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            onClick = {
                                state.onFeaturedHelpTipBannerClick(it.helpTipCollection.id)
                            },
                        )
                    }

                // Help Item Card
                HelpItemsCard(
                    state = state,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )

                // Video Overviews
                allTipCollectionsList?.firstOrNull { it.helpTipCollection.type == HelpTipCollectionType.VIDEO }
                    ?.let {
                        // Only the first VIDEO collection in the list is rendered and any later
                        // ones are skipped. With no VIDEO collection the section is left out
                        // entirely.
                        OverviewsSection(
                            items = it.tips,
                            onClick = state.onOverviewItemClick,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            padding = PaddingValues(horizontal = 16.dp),
                        )
                    }

                // Unlike the video section, every STANDARD collection gets its own titled row.
                // Collections of any type other than FEATURED, VIDEO or STANDARD are not drawn in
                // this layout.
                allTipCollectionsList?.filter { it.helpTipCollection.type == HelpTipCollectionType.STANDARD }
                    ?.forEach {
                        StandardTipsSection(
                            tips = it,
                            onClick = state.onHelpTipClick,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            padding = PaddingValues(horizontal = 16.dp),
                        )
                    }
            }

            // Placed after the Column inside the Box, so it draws on top of the content, centred
            // at the top edge.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * Back pops the back stack, or finishes the activity at its root.
 */
@Composable
fun HelpTipsScreen(
    navController: NavController,
    viewModel: HelpViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // uiState is read directly rather than collected; the flows inside it are collected further
    // down in HelpTipsContent.
    val newState = viewModel.uiState

    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.help),
        onNavigationClick = {
            navController.popBackStackOrFinishActivity(context)
        },
        // The search action opens the help search.
        actions = {
            IconButton(onClick = newState.onSearchBarClick) {
                Icon(imageVector = Icons.Outlined.Search, contentDescription = stringResource(R.string.search_tips))
            }
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding)
        ) {
            // The scaffold's innerPadding is applied to the wrapping Column, which keeps this
            // content clear of the scaffold's bars.
            HelpTipsContent(
                state = newState,
            )
        }
    }

    // Called after the scaffold, with this screen's view model and the same NavController used for
    // back navigation.
    HandleNavigation(viewModelNav = viewModel, controller = navController)
}

/**
 * Emits a header Column and a LazyRow as two sibling children of the caller's layout, not one
 * wrapped element. In HelpTipsContent this means the parent's 16dp spacing separates them, and
 * modifier pads only the header.
 */
@Composable
fun OverviewsSection(
    items: List<HelpTip>,
    onClick: (HelpTip) -> Unit,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(0.dp),
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = stringResource(R.string.feature_overviews),
            style = MaterialTheme.typography.titleLarge,
        )
        // The subtitle count is items.size, so 3 videos selects the plural form for 3. An empty
        // list still shows the header, with an empty row beneath it.
        Text(
            text = pluralStringResource(
                id = R.plurals.feature_overviews_video_count,
                count = items.size,
                items.size,
            ),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    // contentPadding insets the first and last tiles by 16dp while the row itself still scrolls
    // edge to edge, which a modifier padding would not allow.
    LazyRow(
        contentPadding = padding,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each tile forwards its own HelpTip to onClick, so callers learn which tip was tapped.
        items(items) { item ->
            TipRowItem(
                title = item.title,
                imageAssetId = item.thumbnailImageAssetId,
                onClick = {
                    onClick(item)
                },
            )
        }
    }
}

/**
 * Uses the same two-child layout as OverviewsSection, but the header shows the collection's own
 * title and a tip-count plural taken from the collection's tips list.
 */
@Composable
fun StandardTipsSection(
    tips: HelpTipCollectionWithTips,
    onClick: (HelpTip) -> Unit,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(0.dp),
) {
    val helpTipCollection = tips.helpTipCollection
    val items = tips.tips

    Column(
        modifier = modifier,
    ) {
        Text(
            text = helpTipCollection.title,
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            text = pluralStringResource(
                id = R.plurals.help_tip_collection_tip_count,
                count = items.size,
                items.size,
            ),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    LazyRow(
        contentPadding = padding,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(items) { item ->
            TipRowItem(
                title = item.title,
                imageAssetId = item.thumbnailImageAssetId,
                onClick = {
                    onClick(item)
                },
            )
        }
    }
}

/**
 * A 128dp-wide tappable tile with a thumbnail in a Card above a title.
 */
@Composable
fun TipRowItem(
    title: String,
    imageAssetId: ImageAssetId?,
    padding: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit,
) {
    // clickable is on the whole Column, so tapping either the thumbnail or the title fires
    // onClick.
    Column(
        modifier = Modifier
            .width(128.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(space = 8.dp),
    ) {
        Card {
            // The asset id is passed to Coil directly as the model, while the banner wraps its id
            // in an ImageRequest. The padding parameter, which both callers here leave at 0dp,
            // insets the image within the Card.
            AsyncImage(
                model = imageAssetId,
                contentDescription = null,
                modifier = Modifier.padding(padding),
                contentScale = ContentScale.FillWidth,
            )
        }
        // This 8dp top padding adds to the Column's 8dp spacing, giving 16dp between the card and
        // the title.
        Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}
