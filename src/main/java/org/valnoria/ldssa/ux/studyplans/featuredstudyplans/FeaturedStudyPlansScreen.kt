/*
 * Shows a screen for starting a new study plan: a scrolling grid whose first tile creates a custom
 * plan, followed by one tile per featured plan from the view model's UI state. The screen
 * composable wraps the content in the app scaffold and passes the same view model and controller
 * to HandleNavigation. The content chooses a compact or a medium grid from the window size. The
 * two grids differ only in minimum cell width and tile width (158dp or 230dp). Taps go back to the
 * UI state as onCreateCustomPlanClick, or as onFeaturedStudyPlanClick with the tapped plan.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplans

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.FeaturedStudyPlanId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.featuredstudyplan.FeaturedStudyPlan
import org.valnoria.ldssa.shared.model.domain.type.FeaturedStudyPlanType
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * By default the view model comes from Hilt, scoped to the current navigation back stack entry, so
 * it outlives recompositions and configuration changes of this destination.
 */
@Composable
fun FeaturedStudyPlansScreen(
    controller: NavController,
    model: FeaturedStudyPlansViewModel = hiltViewModel(),
) {
    // The navigation button pops the back stack, so leaving this screen needs no call into the
    // view model.
    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.start_new_plan),
        onNavigationClick = controller::popBackStack,
        showNavBar = true,
    ) {
        // Only the UI state reaches the content, so the layouts below take their data and click
        // handlers without touching the view model.
        FeaturedStudyPlansContent(uiState = model.uiState)
    }

    // This is called beside the scaffold, not inside it, and it receives the same model and
    // controller the screen was given.
    HandleNavigation(model, controller)
}

@Composable
fun FeaturedStudyPlansContent(
    uiState: FeaturedStudyPlansUiState,
) {
    // The window size is measured from the activity that hosts this composition, which is reached
    // through the local context.
    val activity = LocalContext.current.requireActivity()
    // Every value other than COMPACT falls through to the medium layout, including any larger
    // size.
    when (rememberWindowSize(activity)) {
        WindowSize.COMPACT -> CompactContent(uiState)

        else -> MediumContent(uiState)
    }
}

@Composable
private fun CompactContent(
    uiState: FeaturedStudyPlansUiState,
) {
    // No initial value is passed, which the collector only accepts for a StateFlow. Collection
    // runs only while the lifecycle is at least STARTED.
    val featuredStudyPlans = uiState.featuredStudyPlansFlow.collectAsStateWithLifecycle()
    val lazyGridState = rememberLazyGridState()

    // Adaptive columns fit as many cells as the width allows, each at least 158dp wide with 16dp
    // gaps. A narrow phone may therefore show a single column.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 158.dp),
        modifier = Modifier.fillMaxSize(),
        state = lazyGridState,
        contentPadding = PaddingValues(vertical = 8.dp, horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The custom-plan tile is always emitted first, so it keeps grid index 0 and stays visible
        // even when the featured list is empty.
        item {
            CustomStudyPlan(
                width = 158.dp,
                onClick = { uiState.onCreateCustomPlanClick() },
            )
        }
        // Tiles follow the order of the collected list and are keyed by position, since no key is
        // passed.
        items(featuredStudyPlans.value) { featuredStudyPlan ->
            FeaturedStudyPlan(
                modifier = Modifier.fillMaxSize(),
                featuredStudyPlan = featuredStudyPlan,
                onClick = { uiState.onFeaturedStudyPlanClick(featuredStudyPlan) },
                width = 158.dp,
            )
        }
    }
}

@Composable
private fun MediumContent(
    uiState: FeaturedStudyPlansUiState,
) {
    val featuredStudyPlans = uiState.featuredStudyPlansFlow.collectAsStateWithLifecycle()
    val lazyGridState = rememberLazyGridState()

    // This matches the compact grid except for the 230dp minimum cell width, so it yields fewer,
    // wider columns on the same width.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 230.dp),
        modifier = Modifier.fillMaxSize(),
        state = lazyGridState,
        contentPadding = PaddingValues(vertical = 8.dp, horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item {
            CustomStudyPlan(
                width = 230.dp,
                onClick = { uiState.onCreateCustomPlanClick() },
            )
        }
        items(featuredStudyPlans.value) { featuredStudyPlan ->
            FeaturedStudyPlan(
                modifier = Modifier.fillMaxSize(),
                featuredStudyPlan = featuredStudyPlan,
                onClick = { uiState.onFeaturedStudyPlanClick(featuredStudyPlan) },
                width = 230.dp,
            )
        }
    }
}

@Composable
private fun FeaturedStudyPlan(
    featuredStudyPlan: FeaturedStudyPlan,
    modifier: Modifier = Modifier,
    width: Dp,
    onClick: () -> Unit,
) {
    // The whole column is the click target, so tapping the image or the title triggers onClick.
    Column(
        modifier = modifier
            .width(width)
            .clickable(
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A height of width divided by 1.7777777778 gives the image about 88.9dp on a 158dp tile
        // and about 129.4dp on a 230dp tile. The clip comes before the background, so the
        // placeholder colour also gets the rounded medium shape while the image is absent. Crop
        // with TopCenter fills the box, keeps the top edge and trims the sides evenly. The
        // description is null because the title text follows.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(featuredStudyPlan.imageAssetId)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7777777778f, false)
                .clip(shape = MaterialTheme.shapes.medium)
                .background(
                    color = MaterialTheme.colorScheme.surfaceColorAtElevation(8.dp),
                    shape = RectangleShape,
                ),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )
        // With minLines and maxLines both 2, every tile reserves two lines. One-line titles leave
        // the rows aligned, and longer titles end in an ellipsis.
        Text(
            text = featuredStudyPlan.title.htmlToAnnotatedString(),
            style = MaterialTheme.typography.bodySmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
        )
    }
}

/**
 * This is internal, not private, so code outside this file in the module can reuse the tile. Width
 * and the title block mirror the featured tile so both line up in one grid row.
 */
@Composable
internal fun CustomStudyPlan(
    modifier: Modifier = Modifier,
    width: Dp,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .width(width)
            .clickable(
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The card holds a plus sign; its container colour matches the image placeholder colour.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7777777778f, false),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(8.dp),
                contentColor = MaterialTheme.colorScheme.primary,
            ),
        ) {
            // The card's content colour is the theme's primary colour, so the plus sign is drawn
            // in primary.
            CustomPlanCardContent()
        }
        // The label keeps the same two-line reservation as featured titles, so this tile is as
        // tall as its neighbours.
        Text(
            text = stringResource(R.string.custom_plan),
            style = MaterialTheme.typography.bodySmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
        )
    }
}

/**
 * All three entries share the id and image id "1234". Only their titles and positions differ.
 */
internal val testFeaturedStudyPlans: List<FeaturedStudyPlan>
    get() {
        // Because this is a getter, every read builds a new list, so two reads return equal but
        // distinct instances.
        return listOf(
            FeaturedStudyPlan(
                id = FeaturedStudyPlanId("1234"),
                imageAssetId = ImageAssetId("1234"),
                title = "General Conference",
                lang = LocaleIso3("eng"),
                name = "General Conference",
                description = "General Conference",
                position = 0,
            ),
            FeaturedStudyPlan(
                id = FeaturedStudyPlanId("1234"),
                imageAssetId = ImageAssetId("1234"),
                title = "Messages from President Nelson",
                lang = LocaleIso3("eng"),
                name = "Messages from President Nelson",
                description = "Messages from President Nelson",
                position = 1,
            ),
            FeaturedStudyPlan(
                id = FeaturedStudyPlanId("1234"),
                imageAssetId = ImageAssetId("1234"),
                title = "Book of Mormon Using Come, Follow Me",
                lang = LocaleIso3("eng"),
                name = "Book of Mormon Using Come, Follow Me",
                description = "Book of Mormon Using Come, Follow Me",
                position = 2,
            ),
        )
    }
