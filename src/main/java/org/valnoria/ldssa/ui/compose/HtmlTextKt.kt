/*
 * Collects stand-alone Compose functions used across the app's screens: text with highlight
 * backgrounds trimmed to what maxLines leaves visible, a chip input, icon and progress widgets,
 * playlist and cover images, a draggable divider, menus, a search bar, toolbars, a time field and
 * a print helper. No top-level state is shared; each function keeps its own remembered state or
 * reads StateFlows passed in through collectAsStateWithLifecycle. The most involved path is in
 * AidAnnotatedStringText, where onTextLayout writes the visible range into remembered state that
 * both the next composition and the draw pass read. Because of that loop, highlights settle one
 * layout after the text first overflows. Images go through Coil's AsyncImage, and the palette
 * variant reports colours back through a callback.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.InputChip
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import co.touchlab.kermit.Logger
import org.valdaza.mobile.commons.log.CrashLogException
import org.valnoria.ldssa.shared.model.domain.annotation.FilledData
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.getColor
import org.valnoria.ldssa.util.AidAnnotatedString
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.ripple
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Surface
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.RichTooltip
import coil3.request.allowHardware
import coil3.toBitmap
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.palette.graphics.Palette
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import android.content.Context
import android.print.PrintManager
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import org.valnoria.ldssa.ux.search.SearchBarUiState
import org.valnoria.mobile.ui.ext.requireActivity
import android.text.format.DateUtils
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.TextButton
import androidx.compose.material3.surfaceColorAtElevation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.compose.material3.text.ClickableTextField
import org.valnoria.documenteditor.DocumentEditorWebView

/**
 * Draws an AidAnnotatedString with its FilledData highlights as background spans and runs an extra
 * draw step from AidAnnotatedStringTextDrawLambda. When maxLines cuts the text, it also draws a
 * bold "+N" count of the highlights that start past the cut. Layout and composition feed each
 * other here: onTextLayout stores the last visible character, which recomposes and rebuilds the
 * spans clipped at that index, and the draw pass reads the same state for the counter.
 */
@Composable
fun AidAnnotatedStringText(
    aidAnnotatedString: AidAnnotatedString,
    modifier: Modifier = Modifier,
    type: FontStyleType,
    fontSize: TextUnit,
    fontFamily: FontFamily? = null,
    indicatorPadding: Int = 7,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Holds the latest layout, written by onTextLayout and read in the draw modifier. It stays
    // null until the first layout, so the counter step returns early until then.
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // index of the last character shown, or -1 while the whole text fits
    val lastVisibleCharIndex = remember { mutableIntStateOf(-1) }
    // last character index the underlines may reach: all of them while the whole text fits
    val visibleTextLength = remember { mutableIntStateOf(Int.MAX_VALUE) }
    // One remembered TextMeasurer is handed to AidAnnotatedStringTextDrawLambda and also measures
    // the "+N" label.
    val textMeasurer = rememberTextMeasurer()
    // The family follows the FontStyleType and the line height is 1.65 times the size, so 16.sp
    // gives 26.4.sp. A non-null fontFamily argument, passed to Text separately, overrides this
    // family when Text merges its parameters over the style.
    val textStyle = LocalTextStyle.current.copy(
        fontSize = fontSize,
        fontFamily = if (type == FontStyleType.SERIF) FontFamily.Serif else FontFamily.SansSerif,
        lineHeight = fontSize * 1.65,
    )
    // Only the SemiBold weight matters here. Size, family and colour are supplied when the "+N"
    // label is measured, so this style does not follow fontSize on its own.
    val boldStyle = LocalTextStyle.current.copy(fontWeight = FontWeight.SemiBold)

    Box(modifier = modifier) {
        val contentColor = LocalContentColor.current
        // Rebuilt on each composition because it reads lastVisibleCharIndex. When onTextLayout
        // changes that state, this recomposes and reapplies the spans with the new cut.
        val annotatedString = buildAnnotatedString {
            append(aidAnnotatedString.annotatedString)
            // Only FilledData entries in the highlight map get a background; other value types are
            // ignored both here and in the hidden count. addStyle treats endChar as exclusive.
            aidAnnotatedString.highlightsMap.values.filterIsInstance<FilledData>().forEach { data ->
                if (data.startChar <= data.endChar) {
                    // The whole text fits, so the highlight is applied with its stored range.
                    if (lastVisibleCharIndex.intValue == -1) {
                        addStyle(SpanStyle(background = HighlightColorType.getColor(data.highlightColor, data.highlightStyle, data.darkTheme)), data.startChar, data.endChar)
                    } else if (data.startChar <= lastVisibleCharIndex.intValue) {
                        // highlights are cut off after the last visible character
                        addStyle(
                            SpanStyle(background = HighlightColorType.getColor(data.highlightColor, data.highlightStyle, data.darkTheme)),
                            data.startChar,
                            minOf(data.endChar, lastVisibleCharIndex.intValue + 1),
                        )
                    }
                } else {
                    // A reversed range is not applied. It is logged through Kermit with a
                    // CrashLogException attached and the loop continues, so one bad entry does not
                    // drop the rest. Equal start and end pass the check above and add an empty
                    // span.
                    Logger.e(CrashLogException()) {
                        "AidAnnotatedStringText: Invalid Range (startChar: ${data.startChar} / endChar ${data.endChar})"
                    }
                }
            }
        }

        // With Ellipsis and a maxLines limit, dropped lines set hasVisualOverflow on the layout,
        // and that flag drives the clipping state written in onTextLayout.
        Text(
            text = annotatedString,
            modifier = Modifier.drawWithContent {
                // underlines and furigana first, then the text itself
                AidAnnotatedStringTextDrawLambda(
                    textLayoutResult, aidAnnotatedString, visibleTextLength, fontSize, textMeasurer, textStyle, textStyle, contentColor,
                ).invoke(this)
                // Before the first layout there is nothing to place the counter against.
                val layoutResult = textLayoutResult.value ?: return@drawWithContent
                val lastVisibleChar = lastVisibleCharIndex.intValue
                // A value of -1 means nothing was cut, so no counter is drawn.
                if (lastVisibleChar == -1) return@drawWithContent
                // highlights hidden by maxLines are counted next to the last visible line
                val hiddenCount = aidAnnotatedString.highlightsMap.values.filterIsInstance<FilledData>().count { it.startChar > lastVisibleChar }
                // Every highlight starts within the visible text, so no label is needed.
                if (hiddenCount == 0) return@drawWithContent
                // Measured again on each draw with the current content colour, so the label
                // matches the text colour. The size and family come from the body style rather
                // than from boldStyle.
                val label = textMeasurer.measure(
                    text = "+$hiddenCount",
                    style = boldStyle.copy(color = contentColor, fontSize = fontSize, fontFamily = textStyle.fontFamily),
                )
                // The counter goes after the last laid-out line. Example: if that line ends at 300
                // px and the density is 2, the default padding of 7 dp adds 14 px. The label then
                // starts at x = 314 px, level with the line's top.
                val lastLine = layoutResult.lineCount - 1
                drawText(
                    textLayoutResult = label,
                    topLeft = Offset(
                        layoutResult.getLineRight(lastLine) + indicatorPadding.dp.toPx(),
                        layoutResult.getLineTop(lastLine),
                    ),
                )
            },
            fontFamily = fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            onTextLayout = { layoutResult ->
                textLayoutResult.value = layoutResult
                lastVisibleCharIndex.intValue = if (layoutResult.hasVisualOverflow) {
                    // visibleEnd = true gives the exclusive end of the shown text, so subtracting
                    // 1 yields a character index. Example: a last visible line ending at 120 gives
                    // 119. A highlight from 100 to 150 is then styled from 100 to 120, and one
                    // starting at 125 is left out of the spans and counted in the "+N".
                    // visibleTextLength receives the same 119, not 120.
                    layoutResult.getLineEnd(layoutResult.lineCount - 1, visibleEnd = true) - 1
                } else {
                    -1
                }
                visibleTextLength.intValue = if (lastVisibleCharIndex.intValue == -1) Int.MAX_VALUE else lastVisibleCharIndex.intValue
            },
            style = textStyle,
        )
    }
}

/**
 * A wrapping row of input chips followed by a one-line text field. The caller owns both the chip
 * list and the filter text; this function only reports typing, chip taps and backspace removals
 * through the callbacks.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipTextField(
    filterText: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    list: ArrayList<String>,
    placeholder: String,
    onChipClose: (String) -> Unit,
    onChipRemove: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Runs once when the field enters composition, so it gets focus without a tap. The Unit key
    // keeps it from running again on recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // The whole row is a tap target that refocuses the field. indication = null keeps that tap
    // from showing a ripple over the chips.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { focusRequester.requestFocus() },
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // Tapping a chip passes its text to onChipClose. Chips are always shown unselected.
        list.forEach { chip ->
            InputChip(
                selected = false,
                onClick = { onChipClose(chip) },
                label = { Text(chip) },
            )
        }
        // The field is the last child of the same flow, so it moves below the chips when they fill
        // the width.
        BasicTextField(
            value = filterText,
            onValueChange = onValueChange,
            modifier = Modifier
                .focusRequester(focusRequester)
                .onKeyEvent { event ->
                    // backspace in an empty field removes the last chip
                    if (event.key == Key.Backspace && filterText.isEmpty()) {
                        // filterText is the value captured at the last composition. Returning true
                        // consumes the key so it goes no further.
                        onChipRemove()
                        true
                    } else {
                        // Other keys, and backspace while text is present, pass on to normal
                        // editing.
                        false
                    }
                },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder sits beneath the inner field in the same Box and goes away
                    // as soon as any text is typed.
                    if (filterText.isEmpty()) {
                        Text(placeholder)
                    }
                    innerTextField()
                }
            },
        )
    }
}

/**
 * Stacks three layers centred in one Box: a filled circle of the given size, an optional
 * indeterminate ring of the same size and stroke, and the icon at half the size. With the default
 * 40 dp, the icon is 20 dp.
 */
@Composable
fun CircularProgressBarWithIcon(
    vector: ImageVector,
    size: Dp = 40.dp,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    showProgress: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant),
        )
        // The circle and icon stay when showProgress is false; only the ring is left out.
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier.size(size = size).align(Alignment.Center),
                strokeWidth = strokeWidth,
            )
        }
        Icon(
            imageVector = vector,
            contentDescription = null,
            modifier = Modifier.size(size = size * .5f).align(Alignment.Center),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * An icon that acts as a button only while enabled. The default ripple is unbounded with a 20 dp
 * radius, so it can spread past the icon's own bounds.
 */
@Composable
fun ClickableIcon(
    vector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    indication: IndicationNodeFactory? = ripple(bounded = false, radius = 20.dp),
    onClick: () -> Unit,
    tint: Color = LocalContentColor.current,
) {
    // When disabled, no clickable modifier is added at all. The icon then carries no click action
    // or Button role, rather than a disabled one.
    val modifierFinalized = if (enabled) {
        modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = indication,
            enabled = enabled,
            onClick = onClick,
            role = Role.Button,
        )
    } else {
        modifier
    }
    // tint defaults to the ambient content colour at the call site.
    Icon(
        imageVector = vector,
        contentDescription = contentDescription,
        modifier = modifierFinalized,
        tint = tint,
    )
}

/**
 * Fills a square with playlist art laid out by how many distinct ids there are. The first distinct
 * id is the one reported to selectImage in every non-empty case.
 */
@Composable
fun CompositeImages(
    imageAssetIds: List<ImageAssetId>,
    modifier: Modifier,
    scale: Dp = 1.dp,
    selectImage: ((ImageAssetId?) -> Unit)? = null,
) {
    // matchHeightConstraintsFirst = false makes the square size itself from the width constraint
    // first.
    Box(modifier = modifier.aspectRatio(1f, matchHeightConstraintsFirst = false), contentAlignment = Alignment.TopStart) {
        // distinct() keeps first occurrences in order and is recomputed wherever it is used.
        // Example: [A, B, A, C] gives [A, B, C], which takes the three-id branch. With four or
        // more distinct ids, only the first four are passed on.
        when (imageAssetIds.distinct().size) {
            // With no ids, a plain surfaceVariant square is shown.
            0 -> {
                Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceVariant))
            }

            // With a single id, selectImage receives that id once its palette has been generated;
            // the Palette itself is not used.
            1 -> PlaylistImageWithPalette(imageAssetIds.distinct()[0], onPalleteLoaded = { selectImage?.invoke(imageAssetIds.distinct()[0]) })

            // Two ids are passed in the order A, B, B, A, so each appears twice among the four
            // arguments.
            2 -> FourImageGrid(
                imageAssetIds.distinct()[0],
                imageAssetIds.distinct()[1],
                imageAssetIds.distinct()[1],
                imageAssetIds.distinct()[0],
                Modifier.fillMaxSize(),
                scale,
                { selectImage?.invoke(imageAssetIds.distinct()[0]) },
            )

            // With three ids, the first is reused as the fourth, giving A, B, C, A.
            3 -> FourImageGrid(
                imageAssetIds.distinct()[0],
                imageAssetIds.distinct()[1],
                imageAssetIds.distinct()[2],
                imageAssetIds.distinct()[0],
                Modifier.fillMaxSize(),
                scale,
                { selectImage?.invoke(imageAssetIds.distinct()[0]) },
            )

            else -> FourImageGrid(
                imageAssetIds.distinct()[0],
                imageAssetIds.distinct()[1],
                imageAssetIds.distinct()[2],
                imageAssetIds.distinct()[3],
                Modifier.fillMaxSize(),
                scale,
                { selectImage?.invoke(imageAssetIds.distinct()[0]) },
            )
        }
    }
}

/**
 * Loads cover art from imageAssetId when it is set, otherwise from imageRenditions. Width is fixed
 * and height follows aspectRatio: with the default 0.75, a 120 dp width gives a 160 dp height.
 */
@Composable
fun CoverArtImage(
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions? = null,
    contentDescription: String?,
    imageWidth: Dp,
    aspectRatio: Float = 0.75f,
    shadowElevation: Dp = 3.dp,
    shape: Shape = MaterialTheme.shapes.extraSmall,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    imagePainter: Painter? = null,
    imageContentScale: ContentScale = ContentScale.Crop,
    opacity: Float = 1f,
) {
    // shadow with clip = true clips the background and the image to shape. imagePainter serves
    // only as the loading placeholder, and opacity is applied as the image alpha.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageAssetId ?: imageRenditions)
            .build(),
        contentDescription = contentDescription,
        modifier = Modifier
            .width(imageWidth)
            .aspectRatio(aspectRatio)
            .shadow(elevation = shadowElevation, shape = shape, clip = true)
            .background(backgroundColor),
        placeholder = imagePainter,
        contentScale = imageContentScale,
        alpha = opacity,
    )
}

/**
 * A full-width bar that reports vertical drag deltas in pixels and double clicks, and changes its
 * shape and colour with the interaction state.
 */
@Composable
fun DraggableDivider(
    dividerHeight: Dp,
    onDragDelta: (delta: Float) -> Unit,
    onDoubleClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One interaction source is shared by hoverable, combinedClickable and draggable, so the
    // press, drag and hover states below all come from the same stream.
    val interactionSource = remember { MutableInteractionSource() }
    val isDragged by interactionSource.collectIsDraggedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()
    // Hover is tracked by hand. Any interaction other than HoverInteraction.Enter sets it back to
    // false, including Exit, a press or a drag start.
    val isHovered = remember { mutableStateOf(false) }

    // Collects for as long as the divider stays composed. Its key is the remembered source, which
    // does not change between recompositions.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect {
            isHovered.value = it is HoverInteraction.Enter
        }
    }

    // minimumInteractiveComponentSize can raise the measured height above dividerHeight to the
    // Material minimum touch target, so a thin divider still has a usable grab area.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(dividerHeight)
            .minimumInteractiveComponentSize()
            .hoverable(interactionSource)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { /* Single clicks are ignored */ },
                onDoubleClick = onDoubleClick,
            )
            .draggable(
                orientation = Orientation.Vertical,
                state = rememberDraggableState { delta -> onDragDelta(delta) },
                interactionSource = interactionSource,
            ),
        shape =
        when {
            isDragged -> RoundedCornerShape(6.dp) // Largest corners when dragged
            isPressed -> RoundedCornerShape(4.dp) // Slightly larger corners when pressed
            else -> RoundedCornerShape(2.dp) // Default corners
        },
        color =
        when {
            // Drag takes precedence over press, and press over hover, because the when checks them
            // in that order.
            isDragged -> MaterialTheme.colorScheme.primary.copy(alpha = 0.3f) // Strongest tint when dragged
            isPressed -> MaterialTheme.colorScheme.primary.copy(alpha = 0.2f) // Lighter tint when pressed
            isHovered.value -> MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.8f) // Hover effect
            else -> MaterialTheme.colorScheme.surfaceVariant
        },
        contentColor =
        if (isDragged || isPressed) {
            // The content colour switches to onPrimary during a press or drag to match the
            // primary-tinted fill; hover keeps onSurfaceVariant.
            MaterialTheme.colorScheme.onPrimary
        } else {
            MaterialTheme.colorScheme.onSurfaceVariant
        },
    ) {
        // Divider content
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}

/**
 * A menu whose items are string resources. A click reports the item's position in
 * itemStringResIds, not the resource id.
 */
@Composable
fun DropdownMenuPopup(
    showMenu: Boolean,
    itemStringResIds: List<Int>,
    onDismissRequest: () -> Unit,
    onMenuItemClick: (index: Int) -> Unit,
) {
    androidx.compose.material3.DropdownMenu(
        expanded = showMenu,
        onDismissRequest = onDismissRequest,
    ) {
        // Every item is enabled. On a click, onDismissRequest runs before onMenuItemClick.
        itemStringResIds.forEachIndexed { index, itemStringResId ->
            DropdownMenuItem(
                enabled = true,
                text = { 
                    androidx.compose.material3.Text(text = stringResource(itemStringResId))
                },
                onClick = {
                    onDismissRequest()
                    onMenuItemClick(index)
                },
            )
        }
    }
}

/**
 * Shows at most one empty state, chosen from three flags in priority order: download prompt, then
 * download in progress, then unavailable. When all three are false, nothing is shown.
 */
@Composable
fun MissingMusicEmptyState(
    showMusicUnavailableFlow: StateFlow<Boolean>,
    showMusicDownloadingFlow: StateFlow<Boolean>,
    showMusicDownloadPromptFlow: StateFlow<Boolean>,
    onCancelDownload: () -> Unit,
    onDownload: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The flags
    // therefore hold their last collected values while the screen is in the background.
    val showMusicUnavailable by showMusicUnavailableFlow.collectAsStateWithLifecycle()
    val isDownloading by showMusicDownloadingFlow.collectAsStateWithLifecycle()
    val showDownloadMusicPrompt by showMusicDownloadPromptFlow.collectAsStateWithLifecycle()

    // The prompt wins even if a download is also flagged as running.
    if (showDownloadMusicPrompt) {
        EmptyState(
            title = stringResource(R.string.no_sheet_music),
            description = stringResource(R.string.no_sheet_music_prompt_download_description),
            buttonText = stringResource(R.string.download),
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(top = 64.dp),
            onClick = onDownload,
        )
    } else if (isDownloading) {
        // While downloading, the button calls onCancelDownload.
        EmptyState(
            title = stringResource(R.string.no_sheet_music_downloading),
            description = stringResource(R.string.no_sheet_music_downloading_message),
            buttonText = stringResource(R.string.cancel),
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(top = 64.dp),
            onClick = onCancelDownload,
        )
    } else if (showMusicUnavailable) {
        // No buttonText or onClick is passed here; only this state gets the music note icon.
        EmptyState(
            title = stringResource(R.string.no_sheet_music),
            icon = Icons.Filled.MusicNote,
            description = stringResource(R.string.no_sheet_music_description),
        )
    }
}

/**
 * Fills the available space and crops the image to it. BoxWithConstraints supplies the maxWidth
 * and maxHeight that playlistImageContent sizes the image to.
 */
@Composable
fun PlaylistImage(
    imageAssetId: ImageAssetId,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        playlistImageContent(imageAssetId)
    }
}

/**
 * Same layout as PlaylistImage, but it also reports the generated Palette. The default callback
 * does nothing with it.
 */
@Composable
fun PlaylistImageWithPalette(
    imageAssetId: ImageAssetId,
    modifier: Modifier = Modifier,
    onPalleteLoaded: (Palette) -> Unit = {},
) {
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        playlistImageWithPaletteContent(imageAssetId, onPalleteLoaded)
    }
}

/**
 * Wraps the search assistant button in a rich tooltip anchored to it. With enableUserInput = true,
 * user gestures on the button can also show the tooltip.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchAssistantFabWithTooltip(
    fabSize: Dp,
    showTooltip: Boolean,
    onFabClick: () -> Unit,
    modifier: Modifier = Modifier,
    isVisible: Boolean = true,
) {
    // The tooltip starts out shown when requested and stays until dismissed
    val tooltipState = androidx.compose.material3.rememberTooltipState(initialIsVisible = showTooltip, isPersistent = true)
    val positionProvider = androidx.compose.material3.TooltipDefaults.rememberRichTooltipPositionProvider()
    androidx.compose.material3.TooltipBox(
        positionProvider = positionProvider,
        tooltip = {
            RichTooltip(
                caretShape = androidx.compose.material3.TooltipDefaults.caretShape(),
                colors = androidx.compose.material3.TooltipDefaults.richTooltipColors(),
            ) {
                Text(
                    text = stringResource(R.string.search_assistant_tooltip),
                )
            }
        },
        state = tooltipState,
        enableUserInput = true,
        modifier = modifier,
    ) {
        searchAssistantFabContent(onFabClick, fabSize, isVisible)
    }
}

/**
 * The image fills the box, cropped to its constraints.
 */
@Composable
private fun BoxWithConstraintsScope.playlistImageContent(imageAssetId: ImageAssetId) {
    // Uses Coil's default decoding. The palette variant below differs only in turning hardware
    // bitmaps off and adding onSuccess.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageAssetId)
            .build(),
        contentDescription = null,
        modifier = Modifier.size(maxWidth, maxHeight),
        contentScale = ContentScale.Crop,
    )
}

/**
 * As playlistImageContent, and once the image has loaded its palette is generated (synchronously,
 * over the whole bitmap) and handed to [onPalleteLoaded]. Hardware bitmaps are turned off so the
 * pixels can be read.
 */
@Composable
private fun BoxWithConstraintsScope.playlistImageWithPaletteContent(
    imageAssetId: ImageAssetId,
    onPalleteLoaded: (Palette) -> Unit,
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageAssetId)
            .allowHardware(false)
            .build(),
        contentDescription = null,
        modifier = Modifier.size(maxWidth, maxHeight),
        contentScale = ContentScale.Crop,
        onSuccess = { success -> onPalleteLoaded(Palette.from(success.result.image.toBitmap()).generate()) },
    )
}

/**
 * The search assistant button: extended (icon and label) while [isVisible], else collapsed to the
 * icon; [fabSize] is kept free below it.
 */
@Composable
private fun searchAssistantFabContent(onFabClick: () -> Unit, fabSize: Dp, isVisible: Boolean) {
    // expanded shows or hides the text label. The icon and the click action are present in both
    // states.
    ExtendedFloatingActionButton(
        text = { Text(text = stringResource(R.string.search_assistant)) },
        icon = { Icon(imageVector = Icons.Filled.AutoAwesome, contentDescription = null) },
        onClick = onFabClick,
        modifier = Modifier.padding(bottom = fabSize),
        expanded = isVisible,
    )
}

/**
 * Keeps searchBarUiState.searchTextFlow as the single source of the text. A local TextFieldValue
 * holds only the cursor, selection and IME composition, and each composition merges the flow's
 * text into that local value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBarTextField(searchBarUiState: SearchBarUiState, idLabel: String) {
    val searchTextInput by searchBarUiState.searchTextFlow.collectAsStateWithLifecycle()
    val cursorToEnd by searchBarUiState.cursorToEndFlow.collectAsStateWithLifecycle()
    // Saved with TextFieldValue.Saver so the cursor and selection survive a configuration change.
    // The flow's text seeds it only the first time.
    var searchTextFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(
            TextFieldValue(
                text = searchTextInput
            )
        )
    }
    // The flow's text replaces whatever text the local value holds. TextFieldValue clamps the kept
    // selection to the new length, so a caret at 5 over a text cut to 3 characters ends up at 3.
    val textFieldValue = searchTextFieldValue.copy(text = searchTextInput)
    // text shown by the decoration box; reset whenever the search text changes
    var currentText by remember(searchTextInput) { mutableStateOf(searchTextInput) }

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Gives the search field focus once, when it enters composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Runs only when the flag changes, so a flag that stays true does not move the cursor again.
    // The text is read straight from the flow, and the caret is placed after its last character
    // with no pending composition: "abc" puts the caret at 3.
    LaunchedEffect(cursorToEnd) {
        if (cursorToEnd) {
            val text = searchBarUiState.searchTextFlow.value
            currentText = text
            searchTextFieldValue = searchTextFieldValue.copy(
                text = text,
                selection = TextRange(text.length),
                composition = null
            )
        }
    }

    // The container is surface in every state. The indicator line is the content colour at 10%
    // alpha whether focused or not, so focus does not change the underline colour.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = MaterialTheme.colorScheme.surface,
        unfocusedContainerColor = MaterialTheme.colorScheme.surface,
        disabledContainerColor = MaterialTheme.colorScheme.surface,
        focusedIndicatorColor = LocalContentColor.current.copy(alpha = 0.1f),
        unfocusedIndicatorColor = LocalContentColor.current.copy(alpha = 0.1f),
    )
    // Shared by the field, the indicator line and the decoration box, so all three see the same
    // focus and press state.
    val interactionSource = remember { MutableInteractionSource() }

    BasicTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            if (newValue.text != searchBarUiState.searchTextFlow.value) {
                // Only real text changes reach the state holder. Moving the cursor or changing the
                // selection updates just the local value.
                searchBarUiState.onValueChange(newValue.text)
            }
            currentText = newValue.text
            searchTextFieldValue = newValue
        },
        modifier = with(TextFieldDefaults) {
            Modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = MinWidth, minHeight = MinHeight)
                .focusRequester(focusRequester)
                .indicatorLine(
                    enabled = true,
                    isError = false,
                    interactionSource = interactionSource,
                    colors = colors,
                )
        }
            .onPreviewKeyEvent {
                // A preview handler sees the key before the field does, so a hardware Enter
                // submits and clears focus instead of reaching the field. The soft keyboard's
                // search action takes the same two steps through onSearch below.
                if (it.key == Key.Enter) {
                    searchBarUiState.onSearchClick()
                    focusManager.clearFocus()
                    true
                } else {
                    false
                }
            },
        textStyle = LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.onSurface),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                searchBarUiState.onSearchClick()
                focusManager.clearFocus()
            }
        ),
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = currentText,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                label = {
                    val resources = LocalContext.current.resources

                    Text(text = buildString {
                        // The label is the resource text, then a colon and a space, then idLabel.
                        append(resources.getString(R.string.search_note_search_for))
                        append(": ")
                        append(idLabel)
                    })
                },
                leadingIcon = {
                    IconButton(onClick = searchBarUiState.onBackClick, modifier = Modifier.padding(end = 12.dp)) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
                // the clear button shows only while there is text
                trailingIcon = if (currentText.isNotEmpty()) {
                    { IconButton(onClick = searchBarUiState.onClearClick) { Icon(Icons.Filled.Clear, contentDescription = stringResource(R.string.accessibility_close)) } }
                } else null,
                colors = colors,
            )
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SidebarToolbar(
    title: String,
    onClose: () -> Unit,
    windowInsets: WindowInsets = WindowInsets(left = 0, top = 0, right = 0, bottom = 0),
    content: @Composable RowScope.() -> Unit = {},
) {
    // A top app bar with a close button as its navigation icon and the caller's actions in the
    // row. The default zero insets add no padding for system bars.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onClose) {
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = stringResource(R.string.accessibility_close),
                )
            }
        },
        actions = { content() },
        windowInsets = windowInsets,
    )
}

@Composable
fun SmallFAB(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    containerColor: Color = MaterialTheme.colorScheme.secondaryContainer,
    contentColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
    elevation: CardElevation = CardDefaults.elevatedCardElevation(
        defaultElevation = 3.dp,
        pressedElevation = 3.dp,
        focusedElevation = 3.dp,
        hoveredElevation = 4.dp,
    ),
) {
    // A fixed 40 by 40 dp elevated card acting as an add button, with the whole card clickable.
    // The icon has no content description. Elevation is 3 dp at rest, pressed and focused, and 4
    // dp while hovered.
    ElevatedCard(
        onClick = onClick,
        modifier = modifier.size(width = 40.dp, height = 40.dp),
        shape = shape,
        colors = CardDefaults.elevatedCardColors(containerColor, contentColor),
        elevation = elevation,
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
            )
        }
    }
}

// Composable helpers: a button that opens a sort menu for playlists, a cover art image
// for a study plan, and a clickable text field that shows a time.
@Composable
fun SortByPlaylistButton(
    sortOptions: List<PlaylistsSortType>,
    onSetSortType: (sortType: PlaylistsSortType) -> Unit,
    selectedSortType: PlaylistsSortType,
) {
    // With zero or one option nothing is drawn, because there is no other order to pick.
    if (sortOptions.size <= 1) return

    // Held with plain remember, so the menu starts closed again after a configuration change.
    var sortExpanded by remember { mutableStateOf(false) }

    // Rebuilt on each composition from sortOptions; each item's click captures its own sort type.
    val items = sortOptions.map {
        OverflowMenuItem.MenuItem(
            textResId = it.toStringResId(),
            onClick = { onSetSortType(it) },
        )
    }

    Box {
        // The button toggles the menu, so a second tap closes it.
        TextButton(
            onClick = { sortExpanded = !sortExpanded },
        ) {
            // This spacer and the one after the row add 4 dp on each side of the label inside the
            // button.
            Spacer(Modifier.size(4.dp))

            Row(
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Shows selectedSortType's label, which comes from its own parameter rather than
                // from the options list.
                Text(text = stringResource(selectedSortType.toStringResId()))
                Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = stringResource(R.string.more_options))
            }

            Spacer(Modifier.size(4.dp))
        }

        DropdownMenu(
            expanded = sortExpanded,
            onDismissRequest = { sortExpanded = false },
        ) {
            // Choosing an item applies the sort first, then closes the menu.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(text = item.text()) },
                    onClick = {
                        item.onClick()
                        sortExpanded = false
                    },
                )
            }
        }
    }
}

@Composable
fun StudyPlanCoverArtImage(
    studyPlanListItem: StudyPlanListItem,
    imageWidth: Dp,
) {
    // A square, clipped to the small shape. Crop with TopCenter alignment keeps the top part of
    // tall images. The asset id is used when set, otherwise the renditions.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(studyPlanListItem.imageAssetId ?: (studyPlanListItem.imageRenditions)).build(),
        contentDescription = null,
        modifier = Modifier
            .width(imageWidth)
            .aspectRatio(1f)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp)),
        alignment = androidx.compose.ui.Alignment.TopCenter,
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun TimeClickableTextField(
    label: String,
    localTimeFlow: StateFlow<LocalTime?>,
    onClick: () -> Unit,
    modifier: Modifier,
    fromTextFlow: StateFlow<String?> = MutableStateFlow(null),
) {
    val context = LocalContext.current
    val localTime by localTimeFlow.collectAsStateWithLifecycle()
    // The LocalTime is placed on today's date in the system zone only to get an epoch time that
    // DateUtils can format. FORMAT_SHOW_TIME prints just the time, in the device's 12 or 24 hour
    // style. A null time gives an empty string.
    val formattedTime =
        localTime?.let {
            DateUtils.formatDateTime(
                context,
                LocalDateTime(Clock.System.todayIn(TimeZone.currentSystemDefault()), it).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
                DateUtils.FORMAT_SHOW_TIME,
            )
        }
            .orEmpty()
    // Shown as helper text. The default flow is never updated, so it stays null.
    val fromText by fromTextFlow.collectAsStateWithLifecycle()

    ClickableTextField(
        label = label,
        text = formattedTime,
        onClick = onClick,
        modifier = modifier,
        helperText = fromText,
    )
}

/**
 * The label of a playlist sort order, as shown in the sort menu.
 */
private fun PlaylistsSortType.toStringResId(): Int = when (this) {
    // The when has no else, so it must list every PlaylistsSortType for this to compile; a new
    // sort type needs a label added here.
    PlaylistsSortType.MOST_RECENT -> R.string.playlists_sort_most_recent
    PlaylistsSortType.DATE_LAST_USED -> R.string.playlists_sort_date_last_used
    PlaylistsSortType.DATE_CREATED -> R.string.playlists_sort_date_created
    PlaylistsSortType.ALPHABETICAL -> R.string.playlists_sort_alphabetical
}

/**
 * Prints HTML by loading it into a DocumentEditorWebView and handing that view's print adapter to
 * the system PrintManager. Nothing is drawn in composition.
 */
@Composable
internal fun SendPrintJob(
    jobName: String,
    htmlContent: String,
) {
    val context = LocalContext.current
    // Keyed on both inputs, so a new job name or new content builds a new web view and sends
    // another print job.
    LaunchedEffect(jobName, htmlContent) {
        val documentEditorWebView = DocumentEditorWebView(context.requireActivity())
        // The print attributes passed later are null, which leaves page settings to the system
        // print dialog.
        val printManager = context.requireActivity().getSystemService(Context.PRINT_SERVICE) as PrintManager

        // the content is set and the print job sent once the editor page has finished loading
        documentEditorWebView.onRenderComplete = {
            documentEditorWebView.setContent(htmlContent)
            val printAdapter =
                documentEditorWebView.createPrintDocumentAdapter(jobName)
            printManager.print(
                jobName,
                printAdapter,
                null
            )
        }
    }
}
