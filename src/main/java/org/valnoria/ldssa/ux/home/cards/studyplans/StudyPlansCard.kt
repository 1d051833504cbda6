/*
 * Renders the home-screen study plans card, picking a compact horizontal strip or a wider grid
 * layout from the activity's window size. Both layouts collect the same four flows from
 * StudyPlansCardUiState and send every click back through that state's callbacks. Each layout has
 * a zero-plans view that only offers a new custom plan, and a populated view that shows recent
 * plans with a trailing custom-plan item. The image helpers turn ImageAssetId or ImageRenditions
 * into Coil requests and tile up to six featured images into one to three rows.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.ux.home.cards.MediumViewAllCard
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.ui.compose.card.SubList
import org.valnoria.ldssa.ui.theme.ChurchColor
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Entry point for the card: it wraps the chosen layout in HomeScreenCard, and the test tag lets UI
 * tests find the card.
 */
@Composable
fun StudyPlansCard(state: StudyPlansCardUiState) {
    // The window size is read from the hosting activity, so the layout choice follows the
    // activity's window rather than the space this card is given.
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())

    HomeScreenCard(modifier = Modifier
        .padding(horizontal = 16.dp)
        .testTag("STUDY_PLANS_CARD")
    ) {
        // Medium and expanded windows share MediumCard, so the only layout split is between
        // compact and anything wider.
        WindowSizeContent(
            windowSize = windowSize,
            compact = { CompactCard(state) },
            medium = { MediumCard(state) },
            expanded = { MediumCard(state) },
        )
    }
}

/**
 * Compact layout: a title row with an overflow menu, then either a scrolling strip of recent plans
 * or the zero-plans banner.
 */
@Composable
private fun CompactCard(state: StudyPlansCardUiState) {
    // Each flow is collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED, and a new emission recomposes only what reads it.
    val studyPlansRecent by state.studyPlansRecentFlow.collectAsStateWithLifecycle()
    val studyPlansCount by state.studyPlansCountFlow.collectAsStateWithLifecycle()
    val customStudyPlan by state.customStudyPlanFlow.collectAsStateWithLifecycle()
    val featuredStudyPlansImageAssetIds by state.featuredStudyPlansImageAssetIdsFlow.collectAsStateWithLifecycle()

    // The menu list is rebuilt on each recomposition; each entry only forwards to the matching
    // StudyPlansCardUiState callback.
    val menuItems = listOf(
        OverflowMenuItem.MenuItem(
            R.string.view_all,
            onClick = { state.onViewAllClick() }
        ),
        OverflowMenuItem.MenuItem(
            R.string.notification_settings,
            onClick = { state.onNotificationSettingsClick() }
        ),
        OverflowMenuItem.MenuItem(
            R.string.hide_home_card,
            onClick = { state.onHideClick() }
        ),
    )

    // The title row always appears, even when no plans exist.
    Column(modifier = Modifier.fillMaxWidth()) {
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.study_plans),
            modifier = Modifier.padding(16.dp),
            overflowMenuItems = menuItems,
        )

        // Both a null list and an empty list go to the zero-plans banner, so the strip is only
        // built when at least one recent plan exists.
        if (!studyPlansRecent.isNullOrEmpty()) {
            CompactStudyPlans(
                studyPlansRecent = studyPlansRecent,
                studyPlansCount = studyPlansCount,
                customStudyPlan = customStudyPlan,
                featuredStudyPlansImageAssetIds = featuredStudyPlansImageAssetIds,
                onItemClick = { state.onStudyPlanClick(it) },
                onManagePlansClick = { state.onManagePlansClick() }
            )
        } else {
            CompactZeroStudyPlans(customStudyPlan, featuredStudyPlansImageAssetIds)
        }
    }
}

/**
 * Lays out recent plans in a LazyRow. The row holds every recent plan in list order, then an
 * optional view-all card, and then the custom-plan item, which always comes last.
 */
@Composable
fun CompactStudyPlans(
    studyPlansRecent: List<StudyPlanListItem>?,
    studyPlansCount: Int,
    customStudyPlan: CustomStudyPlanItemData,
    featuredStudyPlansImageAssetIds: List<ImageAssetId>,
    onItemClick: (StudyPlanListItem) -> Unit,
    onManagePlansClick: () -> Unit,
) {
    // The parameter is nullable, so this early return guards direct callers; CompactCard only
    // calls here with a non-empty list.
    studyPlansRecent ?: return

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
    ) {
        // items() keys each entry by position, and the click hands the whole StudyPlanListItem
        // back to the caller.
        items(studyPlansRecent) { studyPlan ->
            CompactGridItem(
                imageAssetId = studyPlan.imageAssetId,
                imageRenditions = studyPlan.imageRenditions,
                progress = studyPlan.progress,
                name = studyPlan.name,
                onClick = { onItemClick(studyPlan) },
            )
        }

        // The count is the total number of plans, and the list holds only the recent ones. For
        // example, a count of 10 with 5 recent plans adds the view-all card. A count of 5 with 5
        // recent plans does not.
        if (studyPlansCount > studyPlansRecent.size) {
            // Placed between the recent plans and the custom item, so the view-all card is reached
            // before the custom plan when scrolling.
            item {
                MediumViewAllCard(R.string.view_all_study_plans_description, onClick = onManagePlansClick)
            }
        }

        // A progress of -1 tells CompactCustomGridItem to hide its progress bar, since a custom
        // plan that is not yet started has no progress.
        item {
            CompactCustomGridItem(
                imageAssetId = customStudyPlan.imageAssetId,
                imageAssetIds = featuredStudyPlansImageAssetIds,
                progress = -1,
                title = customStudyPlan.title,
                subtitle = customStudyPlan.subtitle,
                onClick = customStudyPlan.onClick,
            )
        }
    }
}

/**
 * Zero-plans compact view: a 4:1 banner of featured images above a short prompt and a start
 * button. Both the whole column and the button call the same customStudyPlan.onClick.
 */
@Composable
fun CompactZeroStudyPlans(
    customStudyPlan: CustomStudyPlanItemData,
    featuredStudyPlansImageAssetIds: List<ImageAssetId>,
) {
    // The clickable column makes the banner and the text a tap target too, not just the button.
    Column(
        modifier = Modifier
            .clickable { customStudyPlan.onClick() },
    ) {
        // aspectRatio(4f) makes the banner a quarter as tall as it is wide; for example, a
        // 400dp-wide card gives a 100dp banner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(4f),
            contentAlignment = Alignment.Center,
        ) {
            // With no featured images, this falls back to the custom plan's single image.
            if (featuredStudyPlansImageAssetIds.isNotEmpty()) {
                // The list is capped at six, which is the most GridItemImageGrid lays out. For
                // example, 9 ids become the first 6, and 2 ids stay 2.
                GridItemImageGrid(
                    modifier = Modifier.fillMaxSize(),
                    imageAssetIds = featuredStudyPlansImageAssetIds.subList(0, minOf(featuredStudyPlansImageAssetIds.size, 6)),
                )
            } else {
                GridItemImage(imageAssetId = customStudyPlan.imageAssetId)
            }
        }

        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = stringResource(R.string.start_new_plan_description),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // The button takes a fixed blue from ChurchColor with white text, not the theme's
            // primary colors.
            Button(
                onClick = customStudyPlan.onClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ChurchColor.Blue30,
                    contentColor = Color.White,
                ),
            ) {
                Text(text = stringResource(R.string.start_new_plan))
            }
        }
    }
}

/**
 * Fixed-size tile for one recent plan in the compact strip: a 16:9 image, a progress bar, and a
 * name of up to two lines.
 */
@Composable
private fun CompactGridItem(
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions?,
    progress: Int,
    name: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Width and height are fixed, so every tile in the strip lines up at 131 by 177 dp whatever
    // its name length. Elevation is 2dp in every state except hover, which lifts it to 3dp.
    ElevatedCard(
        onClick = onClick,
        modifier = modifier
            .width(131.dp)
            .height(177.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(0.dp),
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 2.dp,
            pressedElevation = 2.dp,
            focusedElevation = 2.dp,
            hoveredElevation = 3.dp,
            disabledElevation = 2.dp,
        ),
    ) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16F / 9F),
            ) {
                GridItemImage(imageAssetId = imageAssetId, imageRenditions = imageRenditions)
            }
            // Progress is a percentage scaled to the 0..1 range the indicator expects; for
            // example, 40 becomes 0.4.
            LinearProgressIndicator(
                progress = { progress / 100F },
                modifier = Modifier.fillMaxWidth(),
            )
            // Names longer than two lines are cut off with an ellipsis, so the fixed tile height
            // is never exceeded.
            Text(
                text = name,
                modifier = Modifier.padding(8.dp),
                style = MaterialTheme.typography.titleSmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Wider tile (214dp) that closes the compact strip and offers a new custom plan, with a subtitle
 * and a button whose label is the title.
 */
@Composable
private fun CompactCustomGridItem(
    imageAssetId: ImageAssetId?,
    progress: Int,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    imageAssetIds: List<ImageAssetId> = emptyList(),
) {
    // It keeps the same 177dp height as CompactGridItem, so the strip's tiles share one baseline.
    ElevatedCard(
        onClick = onClick,
        modifier = modifier
            .width(214.dp)
            .height(177.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(0.dp),
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 2.dp,
            pressedElevation = 2.dp,
            focusedElevation = 2.dp,
            hoveredElevation = 3.dp,
            disabledElevation = 2.dp,
        ),
    ) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16F / 9F),
            ) {
                // A non-empty id list shows the tiled image grid; otherwise it shows the single
                // imageAssetId. The default is an empty list, so callers that pass no list get the
                // single image.
                if (imageAssetIds.isNotEmpty()) {
                    GridItemImageGrid(modifier = Modifier.fillMaxSize(), imageAssetIds = imageAssetIds)
                } else {
                    GridItemImage(imageAssetId = imageAssetId)
                }
            }
            // a negative progress means the item has no progress to show
            if (progress >= 0) {
                LinearProgressIndicator(
                    progress = { progress / 100F },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                // The button and the card both run the same onClick.
                Button(onClick = onClick) {
                    Text(text = title)
                }
            }
        }
    }
}

/**
 * Loads one image that fills its parent and crops to fit. With shouldBlur, it draws the image
 * heavily blurred as a backdrop, with a sharp portrait copy on top. The optional callback reports
 * the drawn width in dp.
 */
@Composable
fun GridItemImage(
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions? = null,
    shouldBlur: Boolean = false,
    onImageWidthChanged: ((Dp) -> Unit)? = null,
) {
    // Density converts the pixel size from onGloballyPositioned into dp for onImageWidthChanged.
    val density = LocalDensity.current
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        val context = LocalContext.current
        // A non-null imageAssetId wins over imageRenditions. If both are null, the request has
        // null data, and only the surfaceVariant background shows.
        val imageRequest = ImageRequest.Builder(context)
            .data(imageAssetId ?: imageRenditions)
            .build()
        // Crop fills the box and trims the overflow. Top alignment keeps the top of an unblurred
        // image in view, and the blurred backdrop is centered instead.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            alignment = if (!shouldBlur) Alignment.TopCenter else Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned { onImageWidthChanged?.invoke(with(density) { it.size.width.toDp() }) }
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .blur(if (shouldBlur) 30.dp else 0.dp),
        )

        // The overlay card takes the full height minus 8dp above and below, and its width is 0.75
        // of that height. For example, a 200dp-tall box gives a 184dp-tall card that is 138dp
        // wide.
        if (shouldBlur) {
            ElevatedCard(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxHeight()
                    .aspectRatio(0.75F),
                elevation = CardDefaults.elevatedCardElevation(
                    defaultElevation = 4.dp,
                    pressedElevation = 4.dp,
                    focusedElevation = 4.dp,
                    hoveredElevation = 6.dp,
                    disabledElevation = 4.dp,
                ),
                shape = MaterialTheme.shapes.extraSmall,
            ) {
                // This builds a second request for the same data, so the sharp copy and the
                // blurred backdrop show one image.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageAssetId ?: imageRenditions)
                        .build(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Tiles one to six images in one or two rows that fill the given area. The id count picks the row
 * split, and the optional callback reports the grid's width in dp.
 */
@Composable
fun GridItemImageGrid(
    modifier: Modifier = Modifier,
    imageAssetIds: List<ImageAssetId>,
    onImageWidthChanged: ((Dp) -> Unit)? = null,
) {
    val density = LocalDensity.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .onGloballyPositioned { onImageWidthChanged?.invoke(with(density) { it.size.width.toDp() }) },
        verticalArrangement = when (imageAssetIds.size) {
            1, 2, 3 -> Arrangement.Top
            4 -> Arrangement.spacedBy(2.dp)
            else -> Arrangement.spacedBy(1.dp)
        },
        horizontalAlignment = Alignment.Start
    ) {
        // Sizes 1 to 3 give one row. Size 4 gives 2+2, size 5 gives 2+3, and anything else reads
        // indices 0 to 5 as 3+3. Sizes 0 and above 6 both fall to the else branch; every caller in
        // this file skips the grid for an empty list, and some cap it at six.
        when (imageAssetIds.size) {
            1, 2, 3 -> {
                ImageRow(imageAssetIds)
            }
            4 -> {
                // weight(1f) on both rows splits the height evenly, so each row takes half.
                ImageRow(imageAssetIds.subList(0, 2), Modifier.weight(1f))
                ImageRow(imageAssetIds.subList(2, 4), Modifier.weight(1f))
            }
            5 -> {
                ImageRow(imageAssetIds.subList(0, 2), Modifier.weight(1f))
                ImageRow(imageAssetIds.subList(2, 5), Modifier.weight(1f))
            }
            else -> {
                ImageRow(imageAssetIds.subList(0, 3), Modifier.weight(1f))
                ImageRow(imageAssetIds.subList(3, 6), Modifier.weight(1f))
            }
        }
    }
}

/**
 * Draws one row of images with equal widths; the modifier carries the row weight from
 * GridItemImageGrid's column.
 */
@Composable
private fun ImageRow(imageAssetIds: List<ImageAssetId>, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.then(Modifier.fillMaxSize()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        // Each image takes weight(1f) with 1dp gaps. For example, three images in a 300dp row are
        // each about 99dp wide.
        imageAssetIds.forEach { imageAssetId ->
            val context = LocalContext.current
            val imageRequest = ImageRequest.Builder(context)
                .data(imageAssetId)
                .build()
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(MaterialTheme.colorScheme.surfaceVariant),
            )
        }
    }
}

/**
 * Wider layout: the same flows and menu as CompactCard, but the plan count picks one of several
 * fixed grids.
 */
@Composable
private fun MediumCard(state: StudyPlansCardUiState) {
    val studyPlansRecent by state.studyPlansRecentFlow.collectAsStateWithLifecycle()
    val studyPlansCount by state.studyPlansCountFlow.collectAsStateWithLifecycle()
    val customStudyPlan by state.customStudyPlanFlow.collectAsStateWithLifecycle()
    val featuredStudyPlansImageAssetIds by state.featuredStudyPlansImageAssetIdsFlow.collectAsStateWithLifecycle()

    val menuItems = listOf(
        OverflowMenuItem.MenuItem(
            R.string.view_all,
            onClick = { state.onViewAllClick() }
        ),
        OverflowMenuItem.MenuItem(
            R.string.notification_settings,
            onClick = { state.onNotificationSettingsClick() }
        ),
        OverflowMenuItem.MenuItem(
            R.string.hide_home_card,
            onClick = { state.onHideClick() }
        ),
    )

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.study_plans),
            modifier = Modifier.padding(16.dp),
            overflowMenuItems = menuItems,
        )

        // Only a null list hides the body. A non-null list is laid out from studyPlansCount, so a
        // count of 0 shows the zero-plans view even though the list exists.
        if (studyPlansRecent != null) {
            // This column is also the parent layout for the view-all card and the flat custom item
            // that MediumGrid emits after its own column, so they get the same 16dp spacing.
            Column(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The branch follows the total plan count rather than the list size. The grids
                // slice the recent list by fixed indices, so they rely on it holding at least that
                // many items, or six for counts of six and above.
                when (studyPlansCount) {
                    0 -> MediumZeroStudyPlans(customStudyPlan, featuredStudyPlansImageAssetIds)

                    1 -> MediumOneStudyPlan(
                        studyPlansRecent = studyPlansRecent,
                        customStudyPlan = customStudyPlan,
                        featuredStudyPlansImageAssetIds = featuredStudyPlansImageAssetIds,
                        onItemClick = { state.onStudyPlanClick(it) },
                    )
                    2 -> MediumTwoStudyPlans(
                        studyPlansRecent = studyPlansRecent,
                        customStudyPlan = customStudyPlan,
                        featuredStudyPlansImageAssetIds = featuredStudyPlansImageAssetIds,
                        onItemClick = { state.onStudyPlanClick(it) },
                    )
                    3 -> MediumThreeStudyPlans(
                        studyPlansRecent = studyPlansRecent,
                        customStudyPlan = customStudyPlan,
                        featuredStudyPlansImageAssetIds = featuredStudyPlansImageAssetIds,
                        onItemClick = { state.onStudyPlanClick(it) },
                    )
                    4 -> MediumFourStudyPlans(
                        studyPlansRecent = studyPlansRecent,
                        customStudyPlan = customStudyPlan,
                        featuredStudyPlansImageAssetIds = featuredStudyPlansImageAssetIds,
                        onItemClick = { state.onStudyPlanClick(it) },
                    )
                    5 -> MediumFiveStudyPlans(
                        studyPlansRecent = studyPlansRecent,
                        customStudyPlan = customStudyPlan,
                        featuredStudyPlansImageAssetIds = featuredStudyPlansImageAssetIds,
                        onItemClick = { state.onStudyPlanClick(it) },
                    )
                    else -> MediumSixStudyPlans(
                        studyPlansRecent = studyPlansRecent,
                        customStudyPlan = customStudyPlan,
                        featuredStudyPlansImageAssetIds = featuredStudyPlansImageAssetIds,
                        displayViewMore = studyPlansCount > 6,
                        onItemClick = { state.onStudyPlanClick(it) },
                        onManagePlansClick = { state.onManagePlansClick() }
                    )
                }
            }
        }
    }
}

/**
 * Zero-plans wide view: the subtitle and a start button on the left, and a featured image grid on
 * the right when images exist.
 */
@Composable
private fun MediumZeroStudyPlans(
    customStudyPlan: CustomStudyPlanItemData,
    featuredStudyPlansImageAssetIds: List<ImageAssetId>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { customStudyPlan.onClick() },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text column all the width left after the fixed 340dp image box and
        // the 16dp gap.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = customStudyPlan.subtitle,
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Button(onClick = { customStudyPlan.onClick() }) {
                Text(text = stringResource(R.string.start_new_plan))
            }
        }

        if (featuredStudyPlansImageAssetIds.isNotEmpty()) {
            // The box is 340dp wide, so 16:9 makes it about 191dp tall, and clip rounds the grid's
            // corners to the theme's medium shape.
            Box(
                modifier = Modifier
                    .width(340.dp)
                    .aspectRatio(16F / 9F)
                    .clip(MaterialTheme.shapes.medium),
                contentAlignment = Alignment.Center,
            ) {
                // Here the whole list is passed without a cap; GridItemImageGrid itself draws at
                // most six.
                GridItemImageGrid(
                    modifier = Modifier.fillMaxSize(),
                    imageAssetIds = featuredStudyPlansImageAssetIds,
                )
            }
        }
    }
}

/**
 * One recent plan beside the custom-plan card, taking one third and two thirds of the width from
 * the 1f and 2f weights.
 */
@Composable
private fun MediumOneStudyPlan(
    studyPlansRecent: List<StudyPlanListItem>?,
    customStudyPlan: CustomStudyPlanItemData,
    featuredStudyPlansImageAssetIds: List<ImageAssetId>,
    onItemClick: (StudyPlanListItem) -> Unit,
) {
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so both cards
    // are measured against one row height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Only the first item is read. The safe call skips the tile when the list is null, and the
        // custom card then takes the whole row.
        val studyPlanRecent = studyPlansRecent?.get(0)
        if (studyPlanRecent != null) {
            MediumGridItem(
                modifier = Modifier.weight(1f),
                imageAssetId = studyPlanRecent.imageAssetId,
                imageRenditions = studyPlanRecent.imageRenditions,
                progress = studyPlanRecent.progress,
                name = studyPlanRecent.name,
                onClick = { onItemClick(studyPlanRecent) },
            )
        }

        MediumCustomStudyPlanItem(
            modifier = Modifier.weight(2f),
            customStudyPlan = customStudyPlan,
            featuredStudyPlansImageAssetIds = featuredStudyPlansImageAssetIds
        )
    }
}

/**
 * Two plans side by side in one row, with the custom item below; no view-all card.
 */
@Composable
private fun MediumTwoStudyPlans(
    studyPlansRecent: List<StudyPlanListItem>?,
    customStudyPlan: CustomStudyPlanItemData,
    featuredStudyPlansImageAssetIds: List<ImageAssetId>,
    onItemClick: (StudyPlanListItem) -> Unit,
) {
    // SubList(0, 2) takes indices 0 and 1, and its end index is exclusive, as in List.subList.
    MediumGrid(
        studyPlansRecent = studyPlansRecent,
        subLists = listOf(
            SubList(0, 2)
        ),
        customStudyPlan = customStudyPlan,
        featuredStudyPlansImageAssetIds = featuredStudyPlansImageAssetIds,
        displayViewMore = false,
        onItemClick = onItemClick,
        onManagePlansClick = null,
    )
}

/**
 * Three plans in one row, each a third of the width.
 */
@Composable
private fun MediumThreeStudyPlans(
    studyPlansRecent: List<StudyPlanListItem>?,
    customStudyPlan: CustomStudyPlanItemData,
    featuredStudyPlansImageAssetIds: List<ImageAssetId>,
    onItemClick: (StudyPlanListItem) -> Unit
) {
    MediumGrid(
        studyPlansRecent = studyPlansRecent,
        subLists = listOf(
            SubList(0, 3)
        ),
        customStudyPlan = customStudyPlan,
        featuredStudyPlansImageAssetIds = featuredStudyPlansImageAssetIds,
        displayViewMore = false,
        onItemClick = onItemClick,
        onManagePlansClick = null,
    )
}

/**
 * Four plans as two rows of two.
 */
@Composable
private fun MediumFourStudyPlans(
    studyPlansRecent: List<StudyPlanListItem>?,
    customStudyPlan: CustomStudyPlanItemData,
    featuredStudyPlansImageAssetIds: List<ImageAssetId>,
    onItemClick: (StudyPlanListItem) -> Unit
) {
    MediumGrid(
        studyPlansRecent = studyPlansRecent,
        subLists = listOf(
            SubList(0, 2),
            SubList(2, 4)
        ),
        customStudyPlan = customStudyPlan,
        featuredStudyPlansImageAssetIds = featuredStudyPlansImageAssetIds,
        displayViewMore = false,
        onItemClick = onItemClick,
        onManagePlansClick = null,
    )
}

/**
 * Five plans as a row of two over a row of three, so the top tiles are wider than the bottom ones.
 */
@Composable
private fun MediumFiveStudyPlans(
    studyPlansRecent: List<StudyPlanListItem>?,
    customStudyPlan: CustomStudyPlanItemData,
    featuredStudyPlansImageAssetIds: List<ImageAssetId>,
    onItemClick: (StudyPlanListItem) -> Unit
) {
    MediumGrid(
        studyPlansRecent = studyPlansRecent,
        subLists = listOf(
            SubList(0, 2),
            SubList(2, 5)
        ),
        customStudyPlan = customStudyPlan,
        featuredStudyPlansImageAssetIds = featuredStudyPlansImageAssetIds,
        displayViewMore = false,
        onItemClick = onItemClick,
        onManagePlansClick = null,
    )
}

/**
 * Six plans as two rows of three; the caller decides whether the view-all card follows.
 */
@Composable
private fun MediumSixStudyPlans(
    studyPlansRecent: List<StudyPlanListItem>?,
    customStudyPlan: CustomStudyPlanItemData,
    featuredStudyPlansImageAssetIds: List<ImageAssetId>,
    displayViewMore: Boolean,
    onItemClick: (StudyPlanListItem) -> Unit,
    onManagePlansClick: () -> Unit,
) {
    MediumGrid(
        studyPlansRecent = studyPlansRecent,
        subLists = listOf(
            SubList(0, 3),
            SubList(3, 6)
        ),
        customStudyPlan = customStudyPlan,
        featuredStudyPlansImageAssetIds = featuredStudyPlansImageAssetIds,
        displayViewMore = displayViewMore,
        onItemClick = onItemClick,
        onManagePlansClick = onManagePlansClick,
    )
}

/**
 * Turns each SubList into a row of equal-width tiles and then emits the optional view-all card and
 * the flat custom item. Those last two are placed in the caller's layout, not in this column.
 */
@Composable
private fun MediumGrid(
    studyPlansRecent: List<StudyPlanListItem>?,
    subLists: List<SubList>,
    customStudyPlan: CustomStudyPlanItemData,
    featuredStudyPlansImageAssetIds: List<ImageAssetId>,
    displayViewMore: Boolean = false,
    onItemClick: (StudyPlanListItem) -> Unit,
    onManagePlansClick: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        subLists.forEach { subList ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The slice is taken fresh for each row. onEach is used only to emit a tile per
                // item, and its return value is ignored.
                studyPlansRecent?.subList(subList.fromIndex, subList.toIndex)
                    ?.onEach {
                        // Each tile's wrapper takes weight(1f), so a row of two gives halves and a
                        // row of three gives thirds of the width after the 16dp gaps.
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top,
                        ) {
                            MediumGridItem(
                                imageAssetId = it.imageAssetId,
                                imageRenditions = it.imageRenditions,
                                progress = it.progress,
                                name = it.name,
                                onClick = { onItemClick(it) },
                            )
                        }
                    }
            }
        }
    }

    // Both conditions are needed: the flag alone does nothing without a click handler, which the
    // two- to five-plan grids pass as null.
    if (displayViewMore && onManagePlansClick != null) {
        MediumViewAllCard(R.string.view_all_study_plans_description, onClick = onManagePlansClick)
    }

    // The flat custom item always closes the grid, whatever the plan count.
    MediumFlatCustomStudyPlanItem(
        customStudyPlan = customStudyPlan,
        featuredStudyPlansImageAssetIds = featuredStudyPlansImageAssetIds,
    )
}

/**
 * Tile for one plan in the wide layouts. Its width comes from the caller's modifier, and its
 * height comes from the 16:9 image plus the bar and up to two lines of text.
 */
@Composable
private fun MediumGridItem(
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions?,
    progress: Int,
    name: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showProgress: Boolean = true,
) {
    ElevatedCard(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(0.dp),
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 2.dp,
            pressedElevation = 2.dp,
            focusedElevation = 2.dp,
            hoveredElevation = 3.dp,
            disabledElevation = 2.dp,
        ),
    ) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16F / 9F),
            ) {
                GridItemImage(imageAssetId = imageAssetId, imageRenditions = imageRenditions)
            }
            // When showProgress is false, the bar is left out and the name sits right under the
            // image.
            if (showProgress) {
                LinearProgressIndicator(
                    progress = { progress / 100F },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            Text(
                text = name,
                modifier = Modifier.padding(8.dp),
                style = MaterialTheme.typography.titleSmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Custom-plan card for the one-plan layout. The image box is held at half its own measured width,
 * so the card scales with whatever width its row weight gives it.
 */
@Composable
private fun MediumCustomStudyPlanItem(
    customStudyPlan: CustomStudyPlanItemData,
    featuredStudyPlansImageAssetIds: List<ImageAssetId>,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // The width starts at 0.dp, so the first frame draws a zero-height image box. Once layout
    // reports the real width, the state change recomposes the box at half that width; for example,
    // 300dp wide becomes 150dp tall.
    var imageWidth by remember { mutableStateOf(0.dp) }

    ElevatedCard(
        onClick = customStudyPlan.onClick,
        modifier = modifier,
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(0.dp),
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 2.dp,
            pressedElevation = 2.dp,
            focusedElevation = 2.dp,
            hoveredElevation = 3.dp,
            disabledElevation = 2.dp,
        ),
    ) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { imageWidth = with(density) { it.size.width.toDp() } }
                    .height(imageWidth / 2),
            ) {
                if (featuredStudyPlansImageAssetIds.isNotEmpty()) {
                    GridItemImageGrid(modifier = Modifier.fillMaxSize(), imageAssetIds = featuredStudyPlansImageAssetIds)
                } else {
                    GridItemImage(imageAssetId = customStudyPlan.imageAssetId)
                }
            }
            Text(
                text = customStudyPlan.subtitle,
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Horizontal custom-plan card used under the grids: a 160dp-wide 16:9 image (90dp tall) on the
 * left, and the subtitle filling the rest.
 */
@Composable
private fun MediumFlatCustomStudyPlanItem(
    customStudyPlan: CustomStudyPlanItemData,
    featuredStudyPlansImageAssetIds: List<ImageAssetId>,
) {
    ElevatedCard(
        onClick = customStudyPlan.onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(0.dp),
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 2.dp,
            pressedElevation = 2.dp,
            focusedElevation = 2.dp,
            hoveredElevation = 3.dp,
            disabledElevation = 2.dp,
        ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .width(160.dp)
                    .aspectRatio(16F / 9F),
            ) {
                if (featuredStudyPlansImageAssetIds.isNotEmpty()) {
                    GridItemImageGrid(modifier = Modifier.fillMaxSize(), imageAssetIds = featuredStudyPlansImageAssetIds)
                } else {
                    GridItemImage(imageAssetId = customStudyPlan.imageAssetId)
                }
            }
            // weight(1f) lets the subtitle take all the width left after the fixed image box.
            Text(
                text = customStudyPlan.subtitle,
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp),
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * The getter is composable, so it can call stringResource and remember. It builds a new
 * CustomStudyPlanItemData on each read, and remember keeps the empty click lambda the same across
 * recompositions at the calling site.
 */
private val testCustomStudyPlan: CustomStudyPlanItemData
    @Composable
    get() = CustomStudyPlanItemData(
        ImageAssetId("fb40c6fc8907092dc2021c8653bf994c509436fa"),
        stringResource(R.string.start_new_plan),
        stringResource(R.string.start_new_plan_description),
        remember { {} },
    )
