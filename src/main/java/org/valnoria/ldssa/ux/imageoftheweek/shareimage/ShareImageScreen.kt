/*
 * Builds a screen that previews the image of the week, optionally with a quote over it, and lets
 * the user change layout, quote style and position, colors, font size and export size before
 * sharing a bitmap of the preview. ShareImageScreen creates one GraphicsLayer and passes it down
 * to the preview composables, which record what they draw into it. The share action later reads
 * that layer back as an ImageBitmap and hands it, with the activity, to the ui state's
 * onShareClick. CompactContent collects the settings from StateFlows on ShareImageUiState and
 * passes them down as plain values, and user changes go back through the ui state's callbacks. A
 * color picker bottom sheet is shown while the ui state's bottom-sheet flow holds a non-null
 * value.
 */
package org.valnoria.ldssa.ux.imageoftheweek.shareimage

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.ImageOfTheWeekUiData
import org.valnoria.ldssa.shared.model.domain.type.color.ChurchColorsType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekColorGroupType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekFontSizeType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekLayoutType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuotePositionType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuoteType
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun ShareImageScreen(
    controller: NavController,
    model: ShareImageViewModel = hiltViewModel()
) {
    // The ui state supplies every flow and callback used below, so this function and all of its
    // children share one source of settings.
    val uiState = model.uiState
    val scope = rememberCoroutineScope()
    // This one layer is shared by the preview, which records into it while drawing, and by the
    // share action, which reads it. toImageBitmap renders whatever the preview last recorded.
    val graphicsLayer = rememberGraphicsLayer()
    val activity = LocalContext.current.requireActivity()
    // The lambda is remembered and keyed on everything it captures, so it is rebuilt only when the
    // scope, layer, ui state or activity changes. Otherwise a new lambda would be built on every
    // recomposition.
    val onShare: () -> Unit = remember(scope, graphicsLayer, uiState, activity) {
        {
            // toImageBitmap is a suspend function, so the capture runs in a coroutine tied to this
            // composition. Sharing starts only after the bitmap exists.
            scope.launch {
                val bitmap = graphicsLayer.toImageBitmap()
                uiState.onShareClick(activity, bitmap)
            }
        }
    }
    // The app bar has a single text action. Its label is read through stringResource inside a
    // composable lambda, and tapping it runs onShare.
    val topAppBarMenuItems = listOf(
        AppBarMenuItem.TextButton({ stringResource(R.string.share) }, onShare)
    )

    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.image_of_the_week_share),
        modifier = Modifier.imePadding(),
        onNavigationClick = remember<() -> Unit>(controller) { { controller.navigateUp() } },
        actions = { AppBarMenu(topAppBarMenuItems) },
    ) {
        ShareImageContent(uiState, graphicsLayer)
    }

    HandleNavigation(model, controller)

    // The sheet is composed after the scaffold, as a sibling rather than inside its content, and
    // opens over the whole screen.
    HandleColorsBottomSheet(
        selectedColorFlow = uiState.bottomSheetUiDataFlow,
        onDismiss = uiState.resetBottomSheetUiData
    )
}

/**
 * Chooses how to render the preview from quoteType. For OVERLAY and IMAGE_ONLY, a drawWithCache
 * modifier records the drawn image into graphicsLayer so it can later be exported. When
 * imageOfTheWeekUiData is null, a null asset id reaches the image loader and no reference or quote
 * lines are drawn.
 */
@Composable
fun ShareableImageContent(
    graphicsLayer: GraphicsLayer,
    imageOfTheWeekUiData: ImageOfTheWeekUiData?,
    layoutType: ImageOfTheWeekLayoutType,
    quoteType: ImageOfTheWeekQuoteType,
    quotePositionType: ImageOfTheWeekQuotePositionType,
    selectedBackgroundColor: ChurchColorsType,
    selectedFontColor: ChurchColorsType,
    fontSizeType: ImageOfTheWeekFontSizeType,
    modifier: Modifier = Modifier
) {
    // The medium shape clips every preview variant to the same rounded corners, and the content is
    // centered in the available space.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(MaterialTheme.shapes.medium),
        contentAlignment = Alignment.Center
    ) {
        when (quoteType) {
            ImageOfTheWeekQuoteType.OVERLAY -> {
                OverlayContent(
                    graphicsLayer = graphicsLayer,
                    imageOfTheWeekUiData = imageOfTheWeekUiData,
                    layoutType = layoutType,
                    quotePositionType = quotePositionType,
                    selectedBackgroundColor = selectedBackgroundColor,
                    selectedFontColor = selectedFontColor,
                    fontSizeType = fontSizeType,
                )
            }

            ImageOfTheWeekQuoteType.BARS -> {
            }

            ImageOfTheWeekQuoteType.IMAGE_ONLY -> {
                ImageOnlyContent(
                    imageAssetId = imageOfTheWeekUiData?.imageAssetId,
                    layoutType = layoutType,
                    modifier = Modifier.drawWithCache {
                        onDrawWithContent {
                            // record the image into the layer so it can be exported
                            graphicsLayer.record { this@onDrawWithContent.drawContent() }
                            // Inside record, drawContent draws into the layer instead of the
                            // screen. Drawing the layer afterwards keeps the image visible and
                            // makes the screen show exactly the recorded pixels.
                            drawLayer(graphicsLayer)
                        }
                    },
                )
            }
        }
    }
}

/**
 * Stacks two children in a centered Box: first the image, whose drawing is recorded into
 * graphicsLayer, then a box of the same aspect ratio drawn on top. That top box holds a fading
 * color scrim and a text column with the reference and quote lines. Where the scrim and text sit,
 * and which way the scrim fades, is chosen from quotePositionType.
 */
@Composable
private fun OverlayContent(
    graphicsLayer: GraphicsLayer,
    imageOfTheWeekUiData: ImageOfTheWeekUiData?,
    layoutType: ImageOfTheWeekLayoutType,
    quotePositionType: ImageOfTheWeekQuotePositionType,
    selectedBackgroundColor: ChurchColorsType,
    selectedFontColor: ChurchColorsType,
    fontSizeType: ImageOfTheWeekFontSizeType,
    modifier: Modifier = Modifier,
) {
    // A fixed 60% opacity lets the image show through even the strongest end of the scrim. For
    // example, an opaque selected color becomes 0.6 alpha where the gradient starts.
    val quoteBackgroundAlpha = 0.6f
    val bgColor = Color(selectedBackgroundColor.color).copy(alpha = quoteBackgroundAlpha)
    val alignment: Alignment
    val verticalAlignment: Alignment.Vertical
    val gradient: Brush
    val columnFillMaxWidthPercent: Float
    val columnFillMaxHeightPercent: Float
    val padding: PaddingValues
    // Each branch must assign all six vals declared above, because Kotlin checks definite
    // assignment. A new position value therefore needs every one of them set.
    when (quotePositionType) {
        // For LEFT, the scrim runs from the color at the left edge to transparent at the right.
        // The column takes 40% of the width and the full height and is centered vertically; it has
        // no end padding.
        ImageOfTheWeekQuotePositionType.LEFT -> {
            alignment = Alignment.TopStart
            verticalAlignment = Alignment.CenterVertically
            gradient = Brush.horizontalGradient(
                listOf(
                    bgColor,
                    Color.Transparent,
                )
            )
            columnFillMaxWidthPercent = 0.4f
            columnFillMaxHeightPercent = 1f
            padding = PaddingValues(start = 16.dp, top = 16.dp, bottom = 16.dp)
        }

        // For TOP, the scrim fades downward from the top edge. The column spans the full width and
        // the top 40% of the height.
        ImageOfTheWeekQuotePositionType.TOP -> {
            alignment = Alignment.TopStart
            verticalAlignment = Alignment.Top
            gradient = Brush.verticalGradient(
                listOf(
                    bgColor,
                    Color.Transparent,
                )
            )
            columnFillMaxWidthPercent = 1f
            columnFillMaxHeightPercent = 0.4f
            padding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp)
        }

        // RIGHT mirrors LEFT: the gradient runs transparent to colored, and TopEnd pins the 40%
        // wide column to the right edge, so for a 300 dp box it takes the rightmost 120 dp.
        ImageOfTheWeekQuotePositionType.RIGHT -> {
            alignment = Alignment.TopEnd
            verticalAlignment = Alignment.CenterVertically
            gradient = Brush.horizontalGradient(
                listOf(
                    Color.Transparent,
                    bgColor,
                )
            )
            columnFillMaxWidthPercent = 0.4f
            columnFillMaxHeightPercent = 1f
            padding = PaddingValues(top = 16.dp, end = 16.dp, bottom = 16.dp)
        }

        // For BOTTOM, the scrim is strongest at the bottom edge, and BottomStart puts the 40% high
        // column there, with its items pushed down by the Bottom arrangement.
        ImageOfTheWeekQuotePositionType.BOTTOM -> {
            alignment = Alignment.BottomStart
            verticalAlignment = Alignment.Bottom
            gradient = Brush.verticalGradient(
                listOf(
                    Color.Transparent,
                    bgColor,
                )
            )
            columnFillMaxWidthPercent = 1f
            columnFillMaxHeightPercent = 0.4f
            padding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp)
        }
    }
    // SQUARE crops to fill the box, while PORTRAIT and LANDSCAPE scale to fill height or width.
    // ImageOnlyContent repeats the same mapping, so a change here needs the same change there.
    val contentScale = when (layoutType) {
        ImageOfTheWeekLayoutType.SQUARE -> ContentScale.Crop
        ImageOfTheWeekLayoutType.PORTRAIT -> ContentScale.FillHeight
        ImageOfTheWeekLayoutType.LANDSCAPE -> ContentScale.FillWidth
    }

    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .drawWithCache {
                    onDrawWithContent {
                        // record the image into the layer so it can be exported
                        graphicsLayer.record { this@onDrawWithContent.drawContent() }
                        drawLayer(graphicsLayer)
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            ImageContent(
                imageAssetId = imageOfTheWeekUiData?.imageAssetId,
                scale = contentScale,
                layoutType = layoutType,
            )
        }
        // This box uses the same aspectRatio and medium clip as ImageContent, so the scrim has the
        // same size as the image it sits on, since both are centered in the parent Box.
        Box(
            modifier = Modifier
                .aspectRatio(layoutType.ratio)
                .clip(MaterialTheme.shapes.medium)
                .background(gradient),
            contentAlignment = alignment
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(columnFillMaxWidthPercent)
                    .fillMaxHeight(columnFillMaxHeightPercent)
                    .padding(padding),
                verticalArrangement = Arrangement.spacedBy(4.dp, verticalAlignment),
                horizontalAlignment = Alignment.Start,
            ) {
                // The reference appears only when it is non-null. It is drawn 2 sp larger than the
                // quote text in medium weight; for example, a font size of 12 gives a 14 sp
                // reference.
                imageOfTheWeekUiData?.reference?.let { reference ->
                    Text(
                        text = reference,
                        color = Color(selectedFontColor.color),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontSize = fontSizeType.fontSize.plus(2).sp,
                            fontWeight = FontWeight.Medium
                        ),
                    )
                }

                // Each annotated string becomes its own QuoteText, stacked below the reference. A
                // null list leaves only the reference.
                imageOfTheWeekUiData?.annotatedStrings?.forEach {
                    QuoteText(
                        fontSizeType = fontSizeType,
                        string = it,
                        color = Color(selectedFontColor.color),
                    )
                }
            }
        }
    }
}

/**
 * Picks a content scale from the layout type and draws the image inside a Box clipped to the
 * medium shape. The incoming modifier is passed to the image rather than the Box, so a drawing
 * modifier from the caller wraps only the image.
 */
@Composable
private fun ImageOnlyContent(
    imageAssetId: ImageAssetId?,
    layoutType: ImageOfTheWeekLayoutType,
    modifier: Modifier = Modifier
) {
    val contentScale = when (layoutType) {
        ImageOfTheWeekLayoutType.SQUARE -> ContentScale.Crop
        ImageOfTheWeekLayoutType.PORTRAIT -> ContentScale.FillHeight
        ImageOfTheWeekLayoutType.LANDSCAPE -> ContentScale.FillWidth
    }
    // The wrapper starts from a fresh Modifier, so the caller's modifier is applied exactly once,
    // on the image.
    Box(
        modifier = Modifier.clip(MaterialTheme.shapes.medium),
        contentAlignment = Alignment.TopStart
    ) {
        ImageContent(
            imageAssetId = imageAssetId,
            modifier = modifier,
            scale = contentScale,
            layoutType = layoutType,
        )
    }
}

/**
 * Loads the image by asset id with Coil and draws it with no content description, which marks it
 * as decorative for accessibility. The layout type's ratio fixes the box shape, while scale
 * decides how the picture fills that box.
 */
@Composable
private fun ImageContent(
    imageAssetId: ImageAssetId?,
    layoutType: ImageOfTheWeekLayoutType,
    modifier: Modifier = Modifier,
    scale: ContentScale,
) {
    val request = ImageRequest
        .Builder(LocalContext.current)
        .data(imageAssetId)
        .build()

    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier
            .aspectRatio(layoutType.ratio)
            .clip(MaterialTheme.shapes.medium),
        contentScale = scale,
    )
}

/**
 * Picks a layout from the activity's window size class. Compact in portrait and expanded both get
 * CompactContent with the shared layer; compact in landscape and medium get MediumContent, which
 * receives only the ui state.
 */
@Composable
private fun ShareImageContent(
    uiState: ShareImageUiState,
    graphicsLayer: GraphicsLayer
) {
    val activity = LocalContext.current.requireActivity()
    val windowSize = activity.rememberWindowSize()
    when (windowSize) {
        WindowSize.COMPACT -> {
            // Reading LocalConfiguration here recomposes this branch when the orientation changes,
            // which switches between the two compact layouts.
            val configuration = LocalConfiguration.current
            val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            if (isLandscape) {
                MediumContent(uiState)
            } else {
                CompactContent(uiState, graphicsLayer)
            }
        }

        WindowSize.MEDIUM -> MediumContent(uiState)
        WindowSize.EXPANDED -> CompactContent(uiState, graphicsLayer)
    }
}

/**
 * Shows a modal color sheet while the collected flow holds a non-null value and shows nothing
 * while it holds null. Dismissing calls onDismiss, which ShareImageScreen wires to
 * resetBottomSheetUiData.
 */
@Composable
private fun HandleColorsBottomSheet(
    selectedColorFlow: StateFlow<ShareImageBottomSheetUiData?>,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    val selectedColor = selectedColorFlow.collectAsStateWithLifecycle()
    // The sheet state is remembered outside the null check, so it survives the sheet being hidden
    // and shown again. skipPartiallyExpanded makes the sheet open fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    selectedColor.value?.let { selectedSubColor ->
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            modifier = modifier,
            sheetState = sheetState
        ) {
            ColorSelectBottomSheetContent(selectedSubColor)
        }
    }
}

/**
 * Shows two tiers of colors. The first is a row with one swatch per color group, drawn in that
 * group's default color; the second is a four-column grid of the colors that belong to the
 * selected group. Clicks go back through data.onColorClick and data.onSubColorClick, and the
 * selection marks follow the two flows collected here.
 */
@Composable
private fun ColorSelectBottomSheetContent(
    data: ShareImageBottomSheetUiData,
    modifier: Modifier = Modifier
) {
    val selectedColor = data.selectedColorFlow.collectAsStateWithLifecycle()
    val selectedSubColor = data.selectedSubColorFlow.collectAsStateWithLifecycle()
    // If the selected group has no entry in groupToColors, the lookup gives null and the grid
    // below stays empty.
    val subColorList = ImageOfTheWeekColorGroupType.groupToColors[selectedColor.value]
    Column(
        modifier = modifier.navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            ImageOfTheWeekColorGroupType.entries.forEach { group ->
                val dayColor = ImageOfTheWeekColorGroupType.defaultColors[group]?.color
                dayColor?.let {
                    ColorSelectorItem(
                        color = dayColor,
                        selected = group == selectedColor.value,
                        modifier = Modifier.weight(1f),
                        onClick = { data.onColorClick(group) },
                    )
                }
            }
        }
        // Fixed(4) fills rows of four, so ten sub-colors lay out as rows of 4, 4 and 2.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.fillMaxWidth(),
            state = rememberLazyGridState(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            subColorList?.let { colors ->
                items(
                    items = colors,
                    key = { it.color },
                ) { subColor ->
                    ColorSelectorItem(
                        color = subColor.color,
                        selected = subColor == selectedSubColor.value,
                        modifier = Modifier,
                        onClick = { data.onSubColorClick(subColor) },
                    )
                }
            }
        }
    }
}

/**
 * Draws a 50 dp tall swatch. When selected, it also gets a 6 dp inner border and, below it, a
 * small dashed outline. borderColor defaults to white and is used for both.
 */
@Composable
private fun ColorSelectorItem(
    color: Long,
    selected: Boolean,
    modifier: Modifier,
    borderColor: Color = Color.White,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val shape = MaterialTheme.shapes.small
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .graphicsLayer {
                    // helps with clipping
                    compositingStrategy = CompositingStrategy.Offscreen
                    clip = selected
                    this.shape = shape
                }
                .clip(shape)
                .background(Color(color), RectangleShape)
                .clickable(onClick = onClick)
                .then(
                    if (selected) {
                        Modifier.border(
                            width = 6.dp,
                            color = borderColor,
                            shape = shape
                        )
                    } else Modifier
                )
        )
        if (selected) {
            // The dashed tab is 40% of the item's width with a 2:1 aspect ratio; for an 80 dp item
            // that gives 32 dp by 16 dp.
            Box(
                Modifier
                    .fillMaxWidth(0.4f)
                    .aspectRatio(ratio = 2f)
                    .drawWithCache {
                        onDrawWithContent {
                            clipRect(
                                // keeps only the bottom half of the content
                                top = size.height / 2,
                            ) {
                                this@onDrawWithContent.drawContent()
                            }
                            // The dashed outline covers the tab's full size, with a 6 dp stroke
                            // and 3 dp dashes separated by 3 dp gaps. The corner radius is the
                            // swatch shape's bottom-start corner, resolved to pixels against this
                            // tab's size.
                            drawRoundRect(
                                color = borderColor,
                                size = this.size,
                                style = Stroke(
                                    width = 6.dp.toPx(),
                                    pathEffect = PathEffect.dashPathEffect(
                                        floatArrayOf(3.dp.toPx(), 3.dp.toPx()),
                                    ),
                                ),
                                cornerRadius = CornerRadius(shape.bottomStart.toPx(size, this)),
                            )
                        }
                    }
            )
        }
    }
}

@Composable
private fun MediumContent(
    uiState: ShareImageUiState
) {
}

/**
 * Collects every setting flow in one place and passes plain values to both the preview and the
 * controls, so a change in any flow recomposes both with the same values. Collection pauses while
 * the lifecycle is below STARTED.
 */
@Composable
private fun CompactContent(
    uiState: ShareImageUiState,
    graphicsLayer: GraphicsLayer
) {
    val scrollState = rememberScrollState()
    val layoutType = uiState.layoutTypeFlow.collectAsStateWithLifecycle()
    val selectedBackgroundColor = uiState.selectedBackgroundColorFlow.collectAsStateWithLifecycle()
    val selectedFontColor = uiState.selectedFontColorFlow.collectAsStateWithLifecycle()
    val fontSizeType = uiState.fontSizeTypeFlow.collectAsStateWithLifecycle()
    val quoteType = uiState.quoteTypeFlow.collectAsStateWithLifecycle()
    val quotePositionType = uiState.quotePositionTypeFlow.collectAsStateWithLifecycle()
    val imageOfTheWeekUiData = uiState.imageOfTheWeekUiDataFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(.5f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ShareableImageContent(
                modifier = Modifier,
                graphicsLayer = graphicsLayer,
                imageOfTheWeekUiData = imageOfTheWeekUiData.value,
                layoutType = layoutType.value,
                quoteType = quoteType.value,
                quotePositionType = quotePositionType.value,
                selectedBackgroundColor = selectedBackgroundColor.value,
                selectedFontColor = selectedFontColor.value,
                fontSizeType = fontSizeType.value,
            )
        }
        HorizontalDivider()
        CompactContentControls(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(bottom = 16.dp)
                .imePadding()
                .weight(.6f),
            uiState = uiState,
            layoutType = layoutType.value,
            quoteType = quoteType.value,
            quotePositionType = quotePositionType.value,
            selectedBackgroundColor = selectedBackgroundColor.value,
            selectedFontColor = selectedFontColor.value,
            fontSizeType = fontSizeType.value,
        )
    }
}

/**
 * Lays out the editing controls: three labeled toggle groups, a row with the background and font
 * color swatches, and a row with font size and export size. Each control shows the value passed in
 * and reports changes through the matching ui state callback, without holding any state of its
 * own.
 */
@Composable
private fun CompactContentControls(
    uiState: ShareImageUiState,
    layoutType: ImageOfTheWeekLayoutType,
    quoteType: ImageOfTheWeekQuoteType,
    quotePositionType: ImageOfTheWeekQuotePositionType,
    selectedBackgroundColor: ChurchColorsType,
    selectedFontColor: ChurchColorsType,
    fontSizeType: ImageOfTheWeekFontSizeType,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LabelButtonGroup(
            label = stringResource(R.string.image_of_the_week_layout),
        ) {
            ImageOfTheWeekUtil.LayoutTypeToggleGroup(
                selectedItem = layoutType,
                onSelectedItemChange = uiState.onLayoutTypeChange
            )
        }

        LabelButtonGroup(
            label = stringResource(R.string.image_of_the_week_quote_type),
        ) {
            ImageOfTheWeekUtil.QuoteTypeToggleGroup(
                selectedItem = quoteType,
                onSelectedItemChange = uiState.onQuoteTypeChange
            )
        }
        LabelButtonGroup(
            label = stringResource(R.string.image_of_the_week_quote_position),
        ) {
            ImageOfTheWeekUtil.QuotePositionTypeToggleGroup(
                selectedItem = quotePositionType,
                onSelectedItemChange = uiState.onQuotePositionChange
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tapping a color swatch only calls the ui state's handler. The sheet appears if that
            // handler makes the bottom-sheet flow non-null.
            ColorBox(
                label = stringResource(R.string.image_of_the_week_background_color),
                color = Color(selectedBackgroundColor.color),
                onClick = uiState.onBackgroundColorClick,
                modifier = Modifier.weight(1f)
            )
            ColorBox(
                label = stringResource(R.string.image_of_the_week_font_color),
                color = Color(selectedFontColor.color),
                onClick = uiState.onFontColorClick,
                modifier = Modifier.weight(1f)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FontSizeAdjuster(
                label = stringResource(R.string.image_of_the_week_font_size),
                fontSizeType = fontSizeType,
                modifier = Modifier.weight(1f),
                onSizeChange = uiState.onFontSizeChange
            )

            LabelButtonGroup(
                label = stringResource(R.string.image_of_the_week_export_size),
                modifier = Modifier.weight(1f),
            ) {
                // Export size is collected inline, and only this toggle reads it; the preview is
                // not passed it.
                ImageOfTheWeekUtil.ExportSizeTypeToggleGroup(
                    selectedItem = uiState.exportSizeTypeFlow.collectAsStateWithLifecycle().value,
                    onSelectedItemChange = uiState.onExportSizeChange
                )
            }
        }
    }
}

/**
 * The padding comes before the background, so the white circle sits 4 dp inside the icon slot,
 * with the black check centered on it.
 */
@Composable
private fun SelectedIcon(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(4.dp)
            .background(
                Color.White,
                CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Filled.Check, contentDescription = "Selected", tint = Color.Black
        )
    }
}

/**
 * Draws one segmented button per font size entry, in declaration order, inside a labeled group.
 * Only the entry equal to fontSizeType is marked selected. A tap reports the tapped size and does
 * not change anything locally.
 */
@Composable
private fun FontSizeAdjuster(
    label: String,
    fontSizeType: ImageOfTheWeekFontSizeType,
    modifier: Modifier = Modifier,
    onSizeChange: (ImageOfTheWeekFontSizeType) -> Unit
) {
    LabelButtonGroup(
        label = label,
        modifier = modifier,
    ) {
        SingleChoiceSegmentedButtonRow {
            ImageOfTheWeekFontSizeType.entries.forEachIndexed { index, size ->
                val interactionSource = remember { MutableInteractionSource() }
                SegmentedButton(
                    selected = size == fontSizeType,
                    icon = { if (size == fontSizeType) SelectedIcon() },
                    onClick = { onSizeChange(size) },
                    interactionSource = interactionSource,
                    shape = SegmentedButtonDefaults.itemShape(
                        index,
                        ImageOfTheWeekFontSizeType.entries.size
                    ),
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = size.fontSizeTitle,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
}

/**
 * Puts a bodyMedium label above any content, with 4 dp between them. Every control group in
 * CompactContentControls uses it, so they all share this spacing.
 */
@Composable
private fun LabelButtonGroup(
    label: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
        )
        content()
    }
}

/**
 * Draws a labeled, tappable color swatch 50 dp tall, the same height as the sheet's swatches. The
 * clip comes before the background and the click handling, so both the color and the ripple keep
 * the rounded shape.
 */
@Composable
private fun ColorBox(
    label: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    LabelButtonGroup(
        label = label,
        modifier = modifier,
    ) {
        val shape = MaterialTheme.shapes.small
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(shape)
                .background(color)
                .clickable(onClick = onClick)
        )
    }
}

/**
 * Draws one quote line at the font size's sp value, with a line height taken from a fixed table
 * that rises by 2 sp per entry, from 10 sp to 34 sp. A size missing from the table falls back to
 * 16 sp.
 */
@Composable
private fun QuoteText(
    fontSizeType: ImageOfTheWeekFontSizeType,
    string: AnnotatedString,
    color: Color,
    modifier: Modifier = Modifier
) {
    val lineHeights = mapOf(
        ImageOfTheWeekFontSizeType.SIZE_EIGHT to 10.sp,
        ImageOfTheWeekFontSizeType.SIZE_NINE to 12.sp,
        ImageOfTheWeekFontSizeType.SIZE_TEN to 14.sp,
        ImageOfTheWeekFontSizeType.SIZE_ELEVEN to 16.sp,
        ImageOfTheWeekFontSizeType.SIZE_TWELVE to 18.sp,
        ImageOfTheWeekFontSizeType.SIZE_THIRTEEN to 20.sp,
        ImageOfTheWeekFontSizeType.SIZE_FOURTEEN to 22.sp,
        ImageOfTheWeekFontSizeType.SIZE_FIFTEEN to 24.sp,
        ImageOfTheWeekFontSizeType.SIZE_SIXTEEN to 26.sp,
        ImageOfTheWeekFontSizeType.SIZE_SEVENTEEN to 28.sp,
        ImageOfTheWeekFontSizeType.SIZE_EIGHTEEN to 30.sp,
        ImageOfTheWeekFontSizeType.SIZE_NINETEEN to 32.sp,
        ImageOfTheWeekFontSizeType.SIZE_TWENTY to 34.sp,
    )
    Text(
        text = string,
        modifier = modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = fontSizeType.fontSize.sp,
            lineHeight = lineHeights[fontSizeType] ?: 16.sp,
        )
    )
}
