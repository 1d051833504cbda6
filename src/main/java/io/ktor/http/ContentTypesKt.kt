/*
 * Collects unrelated top-level helpers into the JVM multifile class ContentTypesKt: Compose
 * screens, pieces for a drag-and-drop grid, JSON-to-collection conversion, serializer and Rx
 * guards, a component dependency-cycle check and small value mappings. The grid pieces work
 * together: rememberGridDragDropState builds the shared GridDragDropState,
 * gridLongPressDragContainer feeds it long-press drag events, and DraggableGridItem reads its
 * offsets to draw the moving item. fromJson, toList and toMap call one another recursively to turn
 * nested org.json values into plain maps and lists. The topic-category screen wires its view
 * model's flows into a list with a filter bar that slides away as the list scrolls.
 */
@file:JvmName("ContentTypesKt")
@file:JvmMultifileClass

package io.ktor.http

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.extractor.Ac4Util
import androidx.navigation.NavController
import com.adobe.marketing.mobile.assurance.internal.ui.quickconnect.ButtonState
import com.adobe.marketing.mobile.assurance.internal.ui.theme.AssuranceTheme
import com.google.android.play.integrity.internal.e
import com.google.firebase.components.Component
import com.google.firebase.components.CycleDetector
import com.google.firebase.components.DependencyCycleException
import com.google.firebase.firestore.index.IndexByteEncoder
import io.ktor.util.StringValuesBuilder
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.util.ExceptionHelper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.internal.format.AlternativesParsingFormatStructure
import kotlinx.datetime.internal.format.BasicFormatStructure
import kotlinx.datetime.internal.format.ConcatenatedFormatStructure
import kotlinx.datetime.internal.format.ConstantFormatStructure
import kotlinx.datetime.internal.format.FormatStructure
import kotlinx.datetime.internal.format.OptionalFormatStructure
import kotlinx.datetime.internal.format.SignedFormatStructure
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import okio.Path
import okio.Path.Companion.toOkioPath
import org.valdaza.mobile.commons.network.ApiResponse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsBackground
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsSheetMusicDisplayType
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.ui.compose.draggable.GridDragDropState
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.catalog.CatalogTabType
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryScreen
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryScreen
import org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryUiState
import org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryViewModel
import org.valnoria.mobile.ui.compose.material3.text.FilterTextField
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import java.io.File
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.math.roundToInt
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@JvmField
var _formatIndentIncrease: ImageVector? = null

@Composable
fun AssuranceHeader() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        androidx.compose.material.Text(
            text = stringResource(R.string.assurance_title),
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .testTag("assuranceHeader"),
            style = TextStyle(
                color = Color.White,
                fontSize = 40.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * The caller owns the selected tab: the index is read from selectedTabFlow and changes go back out
 * through onTabSelected, so the flow must be updated for the tab to switch.
 */
@Composable
fun ConferenceDirectoryChildScreen(
    navController: NavController,
    selectedTabFlow: StateFlow<Int>,
    onTabSelected: (Int) -> Unit,
) {
    val selectedTab by selectedTabFlow.collectAsStateWithLifecycle()

    Column {
        // zIndex 3 draws the tab row above the child screen below it in the Column.
        Box(modifier = Modifier.zIndex(3f)) {
            ConferenceDirectoryTabRow(selectedTab, onTabSelected)
        }

        // Indices 0, 1 and 2 each pick one child screen, and any other value shows nothing under
        // the tabs.
        when (selectedTab) {
            0 -> IndexByteEncoder.AscendingIndexByteEncoder.CatalogDirectoryChildScreen(navController)
            1 -> SpeakerCatalogSubdirectoryScreen(navController)
            2 -> TopicCatalogSubdirectoryScreen(navController)
            else -> Unit
        }
    }
}

@Composable
fun ConferenceDirectoryTabRow(selectedTabIndex: Int, onTabSelected: (Int) -> Unit) {
    PrimaryTabRow(selectedTabIndex = selectedTabIndex) {
        ConferenceTabs(selectedTabIndex, onTabSelected)
    }
}

/**
 * Emits one Tab per CatalogTabType entry in declaration order, so a tab's index is its entry's
 * position, which ConferenceDirectoryChildScreen maps to a screen.
 */
@Composable
fun ConferenceTabs(selectedTabIndex: Int, onTabSelected: (Int) -> Unit) {
    val focusManager = LocalFocusManager.current

    CatalogTabType.entries.forEachIndexed { index, tabType ->
        Tab(
            selected = selectedTabIndex == index,
            onClick = {
                focusManager.clearFocus()
                onTabSelected(index)
            },
            text = { Text(text = stringResource(tabType.titleResId)) },
        )
    }
}

/**
 * Renders nothing until directoryMapFlow holds a non-null map, because of the early return.
 */
@Composable
fun ContentDirectoryTopicCategoryContent(uiState: ContentDirectoryTopicCategoryUiState) {
    val filterTextState = uiState.filterTextFlow.collectAsStateWithLifecycle()
    val scrollPosition by uiState.scrollPositionFlow.collectAsStateWithLifecycle()
    val directoryMap = uiState.directoryMapFlow.collectAsStateWithLifecycle().value ?: return

    val density = LocalDensity.current
    // The filter bar's measured pixel size, set by onSizeChanged and used both to clamp the slide
    // and to pad the list.
    val filterBarSize = remember { mutableStateOf(IntSize(0, 0)) }
    // Converted to dp once per size change and used as the list's top padding, so at offset 0 the
    // first row starts below the bar.
    val filterBarHeight by remember(filterBarSize.value) {
        mutableStateOf(with(density) { filterBarSize.value.height.toDp() })
    }
    // Vertical pixel offset of the filter bar, kept between minus the bar height (fully hidden)
    // and 0 (fully shown).
    val filterBarOffset = remember { mutableFloatStateOf(0f) }

    // slides the filter bar out of view while the list scrolls
    val nestedScrollConnection = remember(filterBarSize.value) {
        // Rebuilt when the bar's size changes so the clamp uses the current height.
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // While filter text is present the bar stays where it is, so the field being used
                // never slides away.
                if (filterTextState.value.isEmpty()) {
                    // Example: with a 120px bar at offset 0, a -50 delta moves it to -50, and
                    // another -100 is clamped to -120, fully hidden; positive deltas bring it back
                    // toward 0.
                    val newOffset = filterBarOffset.floatValue + available.y
                    filterBarOffset.floatValue = newOffset.coerceIn(-filterBarSize.value.height.toFloat(), 0f)
                }
                // Returning Offset.Zero consumes nothing, so the list still scrolls by the full
                // delta while the bar moves.
                return Offset.Zero
            }
        }
    }

    // Starts at the position saved in the ui state, so returning to the screen restores where the
    // user was.
    val listState = rememberLazyListState(scrollPosition.index, scrollPosition.offset)
    val focusManager = LocalFocusManager.current
    val scrollToTop = remember { mutableStateOf(false) }
    val isScrolling by remember { derivedStateOf { listState.isScrollInProgress } }
    val currentScrollPosition by remember {
        derivedStateOf { ScrollPosition(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) }
    }

    // Runs on every recomposition: while scrolling, focus is cleared; once idle, the current index
    // and offset are reported so the ui state can keep them for restoring.
    if (isScrolling) {
        focusManager.clearFocus()
    } else {
        uiState.onScrollPositionChanged(currentScrollPosition)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
    ) {
        Box(
            modifier = Modifier
                .zIndex(1f)
                .offset { IntOffset(0, filterBarOffset.floatValue.roundToInt()) }
                .onSizeChanged { filterBarSize.value = it }
        ) {
            // Typing resets the bar to fully shown and flags a jump to the top, which happens once
            // the filtered map arrives.
            FilterTextField(
                value = filterTextState.value,
                onValueChange = { text ->
                    filterBarOffset.floatValue = 0f
                    scrollToTop.value = true
                    uiState.onFilterTextChanged(text)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background, RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = { Text(text = uiState.title) },
                onClearClick = {
                    scrollToTop.value = true
                    uiState.onFilterTextChanged("")
                },
            )
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(top = filterBarHeight),
        ) {
            // Adds one row per map entry in the map's iteration order; the key is the shown title
            // and the value is handed to onTopicClick.
            directoryMap.forEach { (title, topic) ->
                item {
                    ContentDirectoryTopicCategoryListItem(title) { uiState.onTopicClick(topic) }
                }
            }
        }
    }

    // Keyed on directoryMap so it runs when a new map arrives; only a map produced after a filter
    // change scrolls to the first item, after which the flag is reset so later map updates keep
    // the position.
    LaunchedEffect(directoryMap) {
        if (scrollToTop.value) {
            listState.scrollToItem(0)
            scrollToTop.value = false
        }
    }
}

@Composable
fun ContentDirectoryTopicCategoryListItem(title: String, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(text = title) },
        modifier = Modifier.clickable { onClick() },
    )
}

/**
 * The view model comes from Hilt by default; its uiState drives the content, and HandleNavigation
 * links the view model to navController.
 */
@Composable
fun ContentDirectoryTopicCategoryScreen(
    navController: NavController,
    viewModel: ContentDirectoryTopicCategoryViewModel = hiltViewModel(),
) {
    ContentDirectoryTopicCategoryContent(viewModel.uiState)
    HandleNavigation(viewModel, navController)
}

/**
 * The item being dragged follows draggingItemOffset, and the item at previousIndexOfDraggedItem
 * follows previousItemOffset; both get zIndex 1 so they draw above neighbouring items.
 */
@Composable
fun DraggableGridItem(
    gridDragDropState: GridDragDropState,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable (isDragging: Boolean) -> Unit,
) {
    val dragging = index == gridDragDropState.draggingItemIndex

    val draggingModifier = if (dragging) {
        Modifier
            .zIndex(1f)
            .graphicsLayer {
                translationX = gridDragDropState.draggingItemOffset.x
                translationY = gridDragDropState.draggingItemOffset.y
            }
    } else if (index == gridDragDropState.previousIndexOfDraggedItem) {
        Modifier
            .zIndex(1f)
            .graphicsLayer {
                translationX = gridDragDropState.previousItemOffset.value.x
                translationY = gridDragDropState.previousItemOffset.value.y
            }
    } else {
        Modifier
    }

    // propagateMinConstraints passes the Box's minimum size on to the content, so the content
    // fills the cell even while it is translated.
    Box(modifier = modifier.then(draggingModifier), propagateMinConstraints = true) {
        content(dragging)
    }
}

@Composable
fun ProgressButton(modifier: Modifier, buttonState: ButtonState, onClick: () -> Unit) {
    // Rebuilt when buttonState.clickable changes, so clicks are enabled or disabled as the state
    // changes.
    val clickable by remember(buttonState.clickable) { mutableStateOf(buttonState.clickable) }

    Row(
        modifier = modifier
            .clickable(enabled = clickable, onClick = { onClick() })
            .background(buttonState.backgroundColor, RoundedCornerShape(20.dp))
            .testTag("progressButton"),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the Waiting state shows a spinner, placed before the label.
        if (buttonState is ButtonState.Waiting) {
            val padding = AssuranceTheme.dimensions.padding
            CircularProgressIndicator(
                modifier = Modifier
                    .testTag("progressIndicator")
                    .size(25.dp)
                    .padding(start = padding.mChroma, top = padding.mHue, bottom = padding.mHue),
                color = Color(0xFF1A73E8),
                strokeWidth = 2.dp,
            )
        }

        androidx.compose.material.Text(
            text = stringResource(buttonState.text),
            modifier = Modifier
                .padding(AssuranceTheme.dimensions.padding.mChroma)
                .testTag("progressButtonText"),
            color = buttonState.foregroundColor,
            fontFamily = FontFamily.SansSerif,
            style = TextStyle(
                color = Color.White,
                fontSize = (AssuranceTheme.typography.font.imageLoader as Ac4Util.SyncFrameInfo).frameSize.sp,
            ),
        )
    }
}

/**
 * Builds one Bundle per element in list order, copying the element's a into "event_type" and its b
 * into "event_timestamp"; an empty list gives an empty result.
 */
fun eventsToBundles(events: ArrayList<e>): ArrayList<Bundle> {
    val bundles = ArrayList<Bundle>()
    for (event in events) {
        val bundle = Bundle()
        bundle.putInt("event_type", event.a)
        bundle.putLong("event_timestamp", event.b)
        bundles.add(bundle)
    }
    return bundles
}

/**
 * Fails fast for any encoder other than a JsonEncoder and returns normally otherwise.
 */
fun Encoder.verify() {
    if (this !is JsonEncoder) {
        throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${this::class}"
        )
    }
}

/**
 * Appends rather than replaces, so a key already in this builder keeps its old values and gains
 * the copied ones after them.
 */
fun StringValuesBuilder.appendAll(builder: StringValuesBuilder) {
    for ((key, values) in builder.entries()) {
        appendAll(key, values)
    }
}

/**
 * Returns the same decoder cast to JsonDecoder, or throws IllegalStateException naming the
 * decoder's actual class.
 */
fun Decoder.asJsonDecoder(): JsonDecoder =
    this as? JsonDecoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${this::class}"
        )

/**
 * Walks the structure tree depth-first and adds each basic directive to builder in the order it
 * appears. Constants add nothing. Signed and optional wrappers are unwrapped. For alternatives the
 * main format comes before each alternative, so a directive shared by several branches is added
 * more than once.
 */
fun collectBasicFormats(builder: MutableList<Any?>, structure: FormatStructure<*>) {
    when (structure) {
        is BasicFormatStructure -> builder.add(structure.directive)
        is ConcatenatedFormatStructure -> {
            for (format in structure.formats) {
                collectBasicFormats(builder, format)
            }
        }
        is ConstantFormatStructure -> Unit
        is SignedFormatStructure -> collectBasicFormats(builder, structure.format)
        is AlternativesParsingFormatStructure -> {
            collectBasicFormats(builder, structure.mainFormat)
            for (format in structure.formats) {
                collectBasicFormats(builder, format)
            }
        }
        is OptionalFormatStructure -> collectBasicFormats(builder, structure.format)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Any Throwable from the callable, including the null check on its result, goes through
 * ExceptionHelper.wrapOrThrow, and whatever that returns is thrown.
 */
fun callRequireNonNull(callable: Callable<Scheduler>): Scheduler {
    try {
        val scheduler = callable.call()
        Functions.requireNonNull(scheduler, "Scheduler Callable result can't be null")
        return scheduler
    } catch (throwable: Throwable) {
        throw ExceptionHelper.wrapOrThrow(throwable)
    }
}


fun checkNotNullFromProvides(instance: Any?) {
    if (instance == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}


/**
 * The check passes only when no bits above the low 8 are set, so only 0 to 255 are accepted: 255
 * shr 8 is 0 and passes, 256 shr 8 is 1 and -1 shr 8 is -1, and both fail. The accepted values
 * above 127 come out as negative bytes, for example 200 becomes -56.
 */
fun checkedCast(value: Long): Byte {
    checkArgument(value, "out of range: %s", value shr 8 == 0L)
    return value.toByte()
}

/**
 * Builds a graph of the components and throws DependencyCycleException if its nodes cannot all be
 * peeled off; it returns normally when the processed count equals the number of components.
 */
fun detect(components: ArrayList<Component<*>>) {
    // Keys are Dep values built from an interface and a flag; each key maps to the nodes of the
    // components that provide that interface.
    val dependencyGraph = HashMap<CycleDetector.Dep, MutableSet<CycleDetector.ComponentNode>>(components.size)
    for (component in components) {
        val node = CycleDetector.ComponentNode(component)
        for (anInterface in component.providedInterfaces) {
            // A component of type 0 provides an interface alone: finding its Dep key already
            // filled throws "Multiple components provide". Other types build the key with the flag
            // set and may share it.
            val isValue = component.type == 0
            val dep = CycleDetector.Dep(anInterface, !isValue)
            if (!dependencyGraph.containsKey(dep)) {
                dependencyGraph[dep] = HashSet()
            }
            val nodes = dependencyGraph[dep]!!
            if (nodes.isNotEmpty() && isValue) {
                throw IllegalArgumentException("Multiple components provide $anInterface.")
            }
            nodes.add(node)
        }
    }

    for (nodes in dependencyGraph.values) {
        for (node in nodes) {
            for (dependency in node.component.dependencies) {
                // Only dependencies with injection 0 become edges; the lookup flag is
                // dependency.type == 2, and a dependency that no component provides adds no edge.
                if (dependency.injection == 0) {
                    val dependsOn = dependencyGraph[CycleDetector.Dep(dependency.anInterface, dependency.type == 2)]
                        ?: continue
                    // Edges are stored both ways, so the peeling loop can drop a node from its
                    // dependencies' dependents lists.
                    for (dependsOnNode in dependsOn) {
                        node.dependencies.add(dependsOnNode)
                        dependsOnNode.dependents.add(node)
                    }
                }
            }
        }
    }

    // A node can sit under several Dep keys when its component provides several interfaces, so a
    // set gathers each node once.
    val allNodes = HashSet<CycleDetector.ComponentNode>()
    for (nodes in dependencyGraph.values) {
        allNodes.addAll(nodes)
    }

    val roots = HashSet<CycleDetector.ComponentNode>()
    for (node in allNodes) {
        if (node.dependents.isEmpty()) {
            roots.add(node)
        }
    }

    // peel off nodes without dependents; anything left over is part of a cycle
    var processedCount = 0
    // Each step removes a node with no remaining dependents and frees those of its dependencies
    // that have none left. Example: with A depending on B and B on C, the order is A, then B, then
    // C, and the count reaches 3.
    while (roots.isNotEmpty()) {
        val node = roots.iterator().next()
        roots.remove(node)
        processedCount++
        for (dependency in node.dependencies) {
            dependency.dependents.remove(node)
            if (dependency.dependents.isEmpty()) {
                roots.add(dependency)
            }
        }
    }

    if (processedCount == components.size) {
        return
    }

    val componentsInCycle = ArrayList<Component<*>>()
    for (node in allNodes) {
        // Nodes that keep both dependents and dependencies after peeling are reported as the
        // components in the cycle.
        if (node.dependents.isNotEmpty() && node.dependencies.isNotEmpty()) {
            componentsInCycle.add(node.component)
        }
    }
    throw DependencyCycleException("Dependency cycle detected: " + Arrays.toString(componentsInCycle.toArray()))
}

@Throws(JSONException::class)
fun fromJson(value: Any?): Any? {
    if (value != null && value !== JSONObject.NULL) {
        if (value is JSONObject) {
            return toMap(value)
        }
        return if (value is JSONArray) toList(value) else value
    }
    return null
}

/**
 * Returns the last value reached from start toward end by steps of step, never past end. It
 * compares both ends modulo the step magnitude (kept in 0 until step even for negative inputs) and
 * moves end back by the difference. Example: start 0, end 10, step 3 gives 10 - 1 = 9; start 10,
 * end 0, step -3 gives 0 + 1 = 1. If the range is empty for that direction, end is returned as it
 * is; a zero step throws.
 */
fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
    if (step > 0) {
        if (start < end) {
            val endRemainder = end % step
            val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
            val startRemainder = start % step
            val startMod = if (startRemainder < 0) startRemainder + step else startRemainder
            val difference = (endMod - startMod) % step
            return end - (if (difference < 0) difference + step else difference)
        }
    } else {
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        if (start > end) {
            val positiveStep = -step
            val startRemainder = start % positiveStep
            val startMod = if (startRemainder < 0) startRemainder + positiveStep else startRemainder
            val endRemainder = end % positiveStep
            val endMod = if (endRemainder < 0) endRemainder + positiveStep else endRemainder
            val difference = (startMod - endMod) % positiveStep
            return (if (difference < 0) difference + positiveStep else difference) + end
        }
    }
    return end
}

/**
 * pointerInput is keyed on dragDropState only, so the key and onDragStarted captured at first
 * composition are used until the state object changes.
 */
fun Modifier.gridLongPressDragContainer(
    dragDropState: GridDragDropState,
    key: Any,
    onDragStarted: (() -> Unit)?,
): Modifier =
    pointerInput(dragDropState) {
        detectDragGesturesAfterLongPress(
            onDragStart = { offset ->
                dragDropState.onDragStart(offset, key)
                onDragStarted?.invoke()
            },
            onDragEnd = { dragDropState.onDragInterrupted() },
            onDragCancel = { dragDropState.onDragInterrupted() },
            onDrag = { change, offset ->
                change.consume()
                dragDropState.onDrag(offset)
            },
        )
    }.then(this)

/**
 * Inverse of mediaRepeatModeToString: each of the four names maps to 0 to 3, and null or any other
 * text gives null.
 */
fun mediaRepeatModeFromString(mode: String?): Int? =
    when (mode) {
        "REPEAT_ALL_AND_SHUFFLE" -> 3
        "REPEAT_SINGLE" -> 2
        "REPEAT_ALL" -> 1
        "REPEAT_OFF" -> 0
        else -> null
    }

/**
 * Prefers the failure's message and falls back to its toString when the message is null; any other
 * Failure subtype throws NoWhenBranchMatchedException.
 */
fun ApiResponse.Failure<*>.message(): String {
    val failure = this
    return when (failure) {
        is ApiResponse.Failure.Error -> failure.message ?: failure.toString()
        is ApiResponse.Failure.Exception -> failure.message ?: failure.toString()
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * A null error becomes a NullPointerException. Exceptions of the six listed types are passed on
 * unchanged, and any other is wrapped in UndeliverableException with the original as cause. The
 * result is printed and then handed straight to the current thread's uncaught exception handler.
 */
fun onError(error: Throwable?) {
    var throwable = error
    if (throwable == null) {
        throwable = NullPointerException(
            "onError called with null. Null values are generally not allowed in 2.x operators and sources."
        )
    } else if (throwable !is OnErrorNotImplementedException &&
        throwable !is MissingBackpressureException &&
        throwable !is IllegalStateException &&
        throwable !is NullPointerException &&
        throwable !is IllegalArgumentException &&
        throwable !is CompositeException
    ) {
        throwable = UndeliverableException(
            "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | $throwable",
            throwable
        )
    }
    throwable.printStackTrace()
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, throwable)
}

@Composable
fun rememberGridDragDropState(gridState: LazyGridState, onMove: (Int, Int) -> Unit): GridDragDropState {
    val scope = rememberCoroutineScope()
    val state = remember(gridState) { GridDragDropState(gridState, scope, onMove) }

    // Loops for as long as the state stays in composition: it waits for each scroll amount sent on
    // scrollChannel and scrolls the grid by it, and it is cancelled when the state changes or
    // leaves composition.
    LaunchedEffect(state) {
        while (true) {
            val diff = state.scrollChannel.receive()
            gridState.scrollBy(diff)
        }
    }

    return state
}

/**
 * Carries the epoch seconds and the nanosecond part across unchanged.
 */
@OptIn(ExperimentalTime::class)
fun java.time.Instant.toKotlinInstant(): Instant =
    Instant.fromEpochSeconds(epochSecond, nano)

@Throws(JSONException::class)
fun toList(array: JSONArray?): ArrayList<Any?>? {
    if (array == null) {
        return null
    }
    val list = ArrayList<Any?>()
    for (i in 0 until array.length()) {
        list.add(fromJson(array.get(i)))
    }
    return list
}

@Throws(JSONException::class)
fun toMap(jsonObject: JSONObject?): HashMap<String, Any?>? {
    if (jsonObject == null) {
        return null
    }
    val map = HashMap<String, Any?>()
    val keys = jsonObject.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        map[key] = fromJson(jsonObject.get(key))
    }
    return map
}

/**
 * Only types whose main type is "text", compared case-insensitively under Locale.ROOT, get the
 * extra parameter; every other type is returned unchanged.
 */
fun ContentType.withCharsetIfNeeded(charset: Charset): ContentType {
    if (contentType.lowercase(Locale.ROOT) != "text") {
        return this
    }
    return withParameter(IndexByteEncoder.AscendingIndexByteEncoder.getName(charset))
}

/**
 * Inverse of mediaRepeatModeFromString, so a value from 0 to 3 maps back to its name and anything
 * else, including null, gives null.
 */
fun mediaRepeatModeToString(mode: Int?): String? =
    when (mode) {
        0 -> "REPEAT_OFF"
        1 -> "REPEAT_ALL"
        2 -> "REPEAT_SINGLE"
        3 -> "REPEAT_ALL_AND_SHUFFLE"
        else -> null
    }
