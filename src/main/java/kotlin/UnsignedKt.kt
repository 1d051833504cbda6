@file:JvmName("UnsignedMergedKt")

package kotlin

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Class
import androidx.compose.material.icons.outlined.LocalOffer
import androidx.compose.material.icons.outlined.StickyNote2
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.execSQL
import co.touchlab.kermit.Logger
import com.google.firebase.firestore.index.DirectionalIndexByteEncoder
import com.google.firebase.firestore.model.ResourcePath
import com.google.firebase.firestore.model.Values
import com.google.firestore.v1.Value
import io.ktor.http.HttpMethod
import io.ktor.http.ROOT_PATH
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLPathPart
import io.ktor.utils.io.charsets.encodeToByteArray
import io.ktor.utils.io.core.remaining
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.stream.Collectors
import java.util.stream.Stream
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.text.Charsets
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.io.Buffer
import kotlinx.io.InternalIoApi
import kotlinx.io.Source
import kotlinx.io.readByteArray
import kotlinx.io.readString
import okio.FileSystem
import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.content.subitem.AudioPlaylistItem
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioType
import org.valnoria.ldssa.ui.compose.DropdownMenuPopup
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ui.compose.dialog.HandleGLDialogUiState
import org.valnoria.ldssa.ui.compose.draggable.rememberListDragDropState
import org.valnoria.ldssa.ui.icons.Library
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.catalog.directory.CatalogGridItemCard
import org.valnoria.ldssa.ux.catalog.directory.CatalogGridItemLargeBadge
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryUiState
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.ldssa.ux.home.cards.studytools.IconButtonWithTextInfo
import org.valnoria.ldssa.ux.home.cards.studytools.StudyToolsCardUiState
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

private var _horizontalRule: ImageVector? = null

private var allowlistedDomains: Array<String>? = null

@Composable
fun CatalogDirectoryGrid(
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    bannerItemFlow: MutableStateFlow<CatalogDirectoryItem?>,
    itemStringResIdsFlow: StateFlow<List<Int>>,
    directoryItems: List<CatalogDirectoryItem>,
    onBannerClick: (CatalogDirectoryItem) -> Unit,
    onItemClick: (CatalogDirectoryItem) -> Unit,
    onMenuItemClick: (CatalogDirectoryItem, Int) -> Unit,
    initialScrollPosition: ScrollPosition,
    onScrollPositionChanged: ((ScrollPosition) -> Unit)?,
) {
    val mediaPlayerInfo = mediaPlayerInfoFlow.collectAsStateWithLifecycle()

    val mediaPlayerHeight =
        mediaPlayerInfo.takeIf { it.value?.mediaPlayerVisible == true }?.let {
            it.value?.playerMiniHeight ?: 0f
        } ?: 0f

    val bannerItem by bannerItemFlow.collectAsStateWithLifecycle()
    val itemStringResIds by itemStringResIdsFlow.collectAsStateWithLifecycle()

    val gridState = rememberLazyGridState(initialScrollPosition.index, initialScrollPosition.offset)
    val isScrollInProgress by remember { derivedStateOf { gridState.isScrollInProgress } }
    val currentScrollPosition by remember {
        derivedStateOf {
            ScrollPosition(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset)
        }
    }
    // Report the position whenever the grid is at rest
    if (!isScrollInProgress && onScrollPositionChanged != null) {
        onScrollPositionChanged(currentScrollPosition)
    }
    LazyVerticalGrid(
        columns = GridCells.Adaptive(104.dp),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = mediaPlayerHeight.dp + 8.dp),
    ) {
        bannerItem?.let { banner ->
            item(span = { GridItemSpan(maxLineSpan) }) {
                CatalogDirectoryGridItem(
                    banner,
                    itemStringResIds,
                    { onBannerClick(banner) },
                    { menuItemResId -> onMenuItemClick(banner, menuItemResId) },
                    0f
                )
            }
        }
        items(directoryItems) { directoryItem ->
            CatalogDirectoryGridItem(
                directoryItem,
                itemStringResIds,
                { onItemClick(directoryItem) },
                { menuItemResId -> onMenuItemClick(directoryItem, menuItemResId) },
                0f
            )
        }
    }
}

@Composable
fun CatalogDirectoryGridItem(
    directoryItem: CatalogDirectoryItem,
    itemStringResIds: List<Int>,
    onItemClick: () -> Unit,
    onMenuItemClick: (Int) -> Unit,
    minTitleHeight: Float,
) {
    val showMenu = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .combinedClickable(onLongClick = {
                showMenu.value = true
            }, onClick = onItemClick)
            .background(MaterialTheme.colorScheme.surface, RectangleShape),
        contentAlignment = Alignment.CenterStart,
    ) {
        CatalogGridItemCard(
            directoryItem.type,
            directoryItem.titleHtml,
            directoryItem.imageAssetId,
            directoryItem.imageRenditions,
            directoryItem.badgeCount,
            minTitleHeight,
        )
        CatalogGridItemLargeBadge(
            directoryItem.badgeCount,
            directoryItem.type,
            Modifier.align(Alignment.TopEnd),
        )
        if (!GLConfig.simpleReaderMode) {
            DropdownMenuPopup(
                showMenu.value,
                itemStringResIds,
                {
                    showMenu.value = false
                },
                { menuItemResId -> onMenuItemClick(menuItemResId) }
            )
        }
    }
}

@Composable
fun CustomCollectionDirectoryContent(
    uiState: CustomCollectionDirectoryUiState,
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
) {
    val customCollectionDirectoryListState = uiState.customCollectionDirectoryListFlow.collectAsStateWithLifecycle()
    val list = customCollectionDirectoryListState.value

    if (list == null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background, RectangleShape)
        )
    } else if (list.isEmpty()) {
        EmptyState(
            titleString = stringResource(R.string.no_content),
            imageVector = Library,
            description = stringResource(R.string.no_collection_content_description)
        )
    } else {
        CustomCollectionsCatalogDirectory(
            mediaPlayerInfoFlow,
            uiState.listModeFlow,
            list,
            uiState::onItemClick,
            uiState::onItemLongClick,
            null,
            { fromIndex, toIndex ->
                customCollectionDirectoryListState.value?.let { it.add(toIndex, it.removeAt(fromIndex)) }
            },
            {
                customCollectionDirectoryListState.value?.lastOrNull()?.let { uiState.onCreateAfterClick(it) }
            },
        )
    }
}

@Composable
fun CustomCollectionDirectoryScreen(
    navController: NavController,
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: CustomCollectionDirectoryViewModel = hiltViewModel()
) {
    val uiState: CustomCollectionDirectoryUiState = viewModel.uiState
    val context = LocalContext.current
    MainAppScaffoldWithNavBar(
        title = { CustomCollectionDirectoryTitle(uiState, navController) },
        onBack = {
            if (!navController.popBackStack()) {
                context.requireActivity().finish()
            }
        },
        actions = { CustomCollectionDirectoryActions(uiState) },
        content = { CustomCollectionDirectoryContent(uiState, mainViewModel.mediaPlayerInfoFlow) },
    )
    HandleDialogUiState(uiState.dialogUiStateFlow, null)

    HandleNavigation(viewModel, navController)

    HandleCaptureScreenState { captureScreenState -> viewModel.onCaptureScreen(captureScreenState) }
}

@Composable
fun DialPadButton(
    modifier: Modifier,
    content: @Composable () -> Unit,
    lineColor: Color,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .clip(CircleShape)
            .clickable { onClick() }
            .border(BorderStroke(3.dp, lineColor), CircleShape)
            .testTag("dialPadButton")
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
}

suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}

fun checkContentLength(expected: Long?, actual: Long, method: HttpMethod) {
    if (expected == null || expected < 0 || method == HttpMethod.Head) {
        return
    }
    check(expected == actual) {
        "Content-Length mismatch: expected $expected bytes, but received $actual bytes"
    }
}

fun AutoCloseable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}

fun Evaluator.collect(root: Element): Elements {
    val stream: Stream<Element> =
        if (wantsNodes()) {
            reset()
            root.stream().filter { matches(root, it) }
        } else {
            stream(this, root)
        }
    return stream.collect(Collectors.toCollection { Elements() })
}

fun ByteArray.commonToUtf8String(beginIndex: Int, endIndex: Int): String {
    if (beginIndex < 0 || endIndex > size || beginIndex > endIndex) {
        throw IndexOutOfBoundsException("size=$size beginIndex=$beginIndex endIndex=$endIndex")
    }
    val chars = CharArray(endIndex - beginIndex)
    var length = 0
    var index = beginIndex
    while (index < endIndex) {
        val b0 = this[index].toInt()
        if (b0 >= 0) {
            // Run of ASCII bytes
            chars[length++] = b0.toChar()
            index++
            while (index < endIndex && this[index] >= 0) {
                chars[length++] = this[index++].toInt().toChar()
            }
        } else if (b0 shr 5 == -2) {
            // Two-byte sequence
            if (endIndex <= index + 1) {
                chars[length++] = '\ufffd'
                index += 1
            } else {
                val b1 = this[index + 1].toInt()
                if ((b1 and 0xc0) != 0x80) {
                    chars[length++] = '\ufffd'
                    index += 1
                } else {
                    val codePoint = (b0 shl 6) xor b1 xor 0xf80
                    chars[length++] = if (codePoint < 0x80) '\ufffd' else codePoint.toChar()
                    index += 2
                }
            }
        } else if (b0 shr 4 == -2) {
            // Three-byte sequence
            if (endIndex <= index + 2) {
                chars[length++] = '\ufffd'
                index += if (endIndex <= index + 1 || (this[index + 1].toInt() and 0xc0) != 0x80) 1 else 2
            } else {
                val b1 = this[index + 1].toInt()
                if ((b1 and 0xc0) != 0x80) {
                    chars[length++] = '\ufffd'
                    index += 1
                } else {
                    val b2 = this[index + 2].toInt()
                    if ((b2 and 0xc0) != 0x80) {
                        chars[length++] = '\ufffd'
                        index += 2
                    } else {
                        val codePoint = (b0 shl 12) xor b2 xor 0xfffe1f80.toInt() xor (b1 shl 6)
                        chars[length++] = if (codePoint < 0x800 || codePoint in 0xd800 until 0xe000) {
                            '\ufffd'
                        } else {
                            codePoint.toChar()
                        }
                        index += 3
                    }
                }
            }
        } else if (b0 shr 3 == -2) {
            // Four-byte sequence, written as a surrogate pair
            if (endIndex <= index + 3) {
                chars[length++] = '\ufffd'
                index += if (endIndex <= index + 1 || (this[index + 1].toInt() and 0xc0) != 0x80) {
                    1
                } else if (endIndex <= index + 2 || (this[index + 2].toInt() and 0xc0) != 0x80) {
                    2
                } else {
                    3
                }
            } else {
                val b1 = this[index + 1].toInt()
                if ((b1 and 0xc0) != 0x80) {
                    chars[length++] = '\ufffd'
                    index += 1
                } else {
                    val b2 = this[index + 2].toInt()
                    if ((b2 and 0xc0) != 0x80) {
                        chars[length++] = '\ufffd'
                        index += 2
                    } else {
                        val b3 = this[index + 3].toInt()
                        if ((b3 and 0xc0) != 0x80) {
                            chars[length++] = '\ufffd'
                            index += 3
                        } else {
                            val codePoint = (b0 shl 18) xor b3 xor 0x381f80 xor (b2 shl 6) xor (b1 shl 12)
                            if (codePoint > 0x10ffff || codePoint in 0xd800 until 0xe000 || codePoint < 0x10000) {
                                chars[length++] = '\ufffd'
                            } else if (codePoint != 0xfffd) {
                                chars[length++] = ((codePoint ushr 10) + 0xd7c0).toChar()
                                chars[length++] = ((codePoint and 0x3ff) + 0xdc00).toChar()
                            } else {
                                chars[length++] = '\ufffd'
                            }
                            index += 4
                        }
                    }
                }
            }
        } else {
            chars[length++] = '\ufffd'
            index++
        }
    }
    return chars.concatToString(0, length)
}

fun URLBuilder.appendTo(dst: StringBuilder) {
    with(dst) {
        with(protocol) {
            append(name)
            when (name) {
                "mailto" -> {
                    val builder = StringBuilder()
                    val encodedUser = encodedUser
                    val encodedPassword = encodedPassword
                    if (encodedUser != null) {
                        builder.append(encodedUser)
                        if (encodedPassword != null) {
                            builder.append(':').append(encodedPassword)
                        }
                        builder.append("@")
                    }

                    val userInfo = builder.toString()
                    val host = host
                    append(":")
                    append(userInfo)
                    append(host)
                    return
                }

                "tel" -> {
                    val host = host
                    append(":")
                    append(host)
                    return
                }

                "data" -> {
                    val host = host
                    append(":")
                    append(host)
                    return
                }

                "file" -> {
                    val host = host
                    val encodedPath = getEncodedPath()
                    append("://")
                    append(host)
                    if (!encodedPath.startsWith('/')) {
                        append('/')
                    }
                    append(encodedPath)
                    return
                }

                "about" -> {
                    val host = host
                    append(":")
                    append(host)
                    return
                }
            }
        }

        append("://")

        append(getAuthority())
        val encodedPath = getEncodedPath()
        val params = encodedParameters
        val trailingQuery = trailingQuery

        if (encodedPath.isNotBlank() && !encodedPath.startsWith("/")) {
            append('/')
        }

        append(encodedPath)
        if (!params.isEmpty() || trailingQuery) {
            append("?")
        }

        val entries = params.entries().flatMap { (name, values) ->
            when {
                values.isEmpty() -> listOf(name to null)
                else -> values.map { name to it }
            }
        }

        entries.joinTo(dst, "&") { (key, value) ->
            if (value == null) key else "$key=$value"
        }

        if (encodedFragment.isNotEmpty()) {
            append('#')
            append(encodedFragment)
        }
    }
}

@OptIn(InternalIoApi::class)
fun CharsetDecoder.decode(input: Source): String {
    val count = minOf(Int.MAX_VALUE.toLong(), input.buffer.size).toInt()
    val result = StringBuilder(count)

    if (charset() == Charsets.UTF_8) {
        result.append(input.readString())
    } else {
        input.remaining
        result.append(String(input.readByteArray(), charset()))
    }
    return result.toString()
}

fun ulongToDouble(v: Long): Double = (v ushr 11).toDouble() * 2048 + (v and 2047)

fun ulongToString(base: Int, v: Long): String {
    if (v >= 0) {
        return v.toString(base)
    }
    // Divide the unsigned value by halving it first, then correct the remainder
    var quotient = ((v ushr 1) / base) shl 1
    var remainder = v - quotient * base
    if (remainder >= base) {
        remainder -= base
        quotient += 1
    }
    return quotient.toString(base) + remainder.toString(base)
}

fun distinctAudioVoiceTypesItems(audioItems: List<AudioPlaylistItem>) =
    audioItems.distinctBy { it.audioVoiceType }.sortedBy {
        when (it.audioVoiceType) {
            AudioPlaybackVoiceType.ACCOMPANIMENT_GUITAR -> 0
            AudioPlaybackVoiceType.INSTRUMENTAL -> 1
            AudioPlaybackVoiceType.VOCAL -> 2
            AudioPlaybackVoiceType.VOCAL_CONGREGATION -> 3
            AudioPlaybackVoiceType.VOCAL_CHILDREN -> 4
            AudioPlaybackVoiceType.VOCAL_YOUTH -> 5
            AudioPlaybackVoiceType.VOCAL_FAMILY -> 6
            AudioPlaybackVoiceType.SPOKEN_MALE -> 7
            AudioPlaybackVoiceType.SPOKEN_FEMALE -> 8
            else -> 100
        }
    }

fun CharsetEncoder.encodeToImpl(destination: Buffer, input: CharSequence, startIndex: Int, endIndex: Int) {
    if (startIndex < endIndex) {
        var i = startIndex
        do {
            val bb = encodeToByteArray(input, i, endIndex)
            destination.write(bb, 0, bb.size)
            val preEncoded = bb.size
            check(preEncoded >= 0)
            i += preEncoded
        } while (i < endIndex)
    }
}

fun URLBuilder.appendPathSegments(vararg segments: String) {
    val encodedSegments = segments.toList().flatMap {
        it.split('/')
    }.map {
        it.encodeURLPathPart()
    }
    // Avoid doubled slashes where the existing path ends and the new one starts with an empty segment
    val endsWithSlash =
        encodedPathSegments.size > 1 && encodedPathSegments.last().isEmpty() && encodedSegments.isNotEmpty()
    val startsWithSlash =
        encodedSegments.size > 1 && encodedSegments.first().isEmpty() && encodedPathSegments.isNotEmpty()
    encodedPathSegments = when {
        endsWithSlash && startsWithSlash -> encodedPathSegments.dropLast(1) + encodedSegments.drop(1)
        endsWithSlash -> encodedPathSegments.dropLast(1) + encodedSegments
        startsWithSlash -> encodedPathSegments + encodedSegments.drop(1)
        else -> encodedPathSegments + encodedSegments
    }
}

fun URLBuilder.getAuthority(): String {
    val builderII = StringBuilder()
    val userInfo = StringBuilder()
    val encodedUser = encodedUser
    val encodedPassword = encodedPassword
    if (encodedUser != null) {
        userInfo.append(encodedUser)
        if (encodedPassword != null) {
            userInfo.append(':')
            userInfo.append(encodedPassword)
        }
        userInfo.append("@")
    }
    builderII.append(userInfo.toString())
    builderII.append(host)
    val port = port
    if (port != 0 && port != protocol.defaultPort) {
        builderII.append(":")
        builderII.append(this.port.toString())
    }
    val authority = builderII.toString()
    return authority
}

val devMode: Boolean
    get() = GLConfig.devMode

fun URLBuilder.getEncodedPath(): String {
    val segments = encodedPathSegments
    if (segments.isEmpty()) {
        return ""
    }

    if (segments.size == 1) {
        val segment = segments.first()
        if (segment.isEmpty()) return "/"
    }

    return segments.joinToString("/")
}

fun stream(evaluator: Evaluator, element: Element): Stream<Element> {
    evaluator.reset()
    return element.stream().filter { evaluator.matches(element, it) }
}

fun stringIsNullOrEmpty(string: String?): Boolean {
    return string.isNullOrEmpty()
}

fun getRFC2822Date(date: Long, timeZone: TimeZone): String {
    val locale = Locale.US
    val simpleDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", locale)
    simpleDateFormat.timeZone = timeZone
    return simpleDateFormat.format(date)
}

fun parseRFC2822Date(date: String?, timeZone: TimeZone): Date? {
    val locale = Locale.US
    date
        ?: return null
    val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", locale)
    format.timeZone = timeZone
    return try {
        format.parse(date) ?: Date()
    } catch (ex: Exception) {
        null
    }
}

fun URLBuilder.setEncodedPath(value: String) {
    encodedPathSegments = when {
        value.isBlank() -> emptyList()
        value == "/" -> ROOT_PATH
        else -> (value.split('/').toMutableList())
    }
}

fun AudioPlaybackVoiceType.toAnalyticsAudioType(): AnalyticsAudioType = when (this) {
    AudioPlaybackVoiceType.DEFAULT -> AnalyticsAudioType.DEFAULT
    AudioPlaybackVoiceType.SPOKEN -> AnalyticsAudioType.AUDIO_SPOKEN
    AudioPlaybackVoiceType.SPOKEN_MALE -> AnalyticsAudioType.AUDIO_SPOKEN_MALE
    AudioPlaybackVoiceType.SPOKEN_FEMALE -> AnalyticsAudioType.AUDIO_SPOKEN_FEMALE
    AudioPlaybackVoiceType.VOCAL -> AnalyticsAudioType.AUDIO_VOCAL
    AudioPlaybackVoiceType.VOCAL_CONGREGATION -> AnalyticsAudioType.AUDIO_VOCAL_CONGREGATION
    AudioPlaybackVoiceType.VOCAL_CHILDREN -> AnalyticsAudioType.AUDIO_VOCAL_CHILDREN
    AudioPlaybackVoiceType.VOCAL_YOUTH -> AnalyticsAudioType.AUDIO_VOCAL_YOUTH
    AudioPlaybackVoiceType.VOCAL_FAMILY -> AnalyticsAudioType.AUDIO_VOCAL_FAMILY
    AudioPlaybackVoiceType.ACCOMPANIMENT -> AnalyticsAudioType.AUDIO_ACCOMPANIMENT
    AudioPlaybackVoiceType.ACCOMPANIMENT_GUITAR -> AnalyticsAudioType.AUDIO_ACCOMPANIMENT_GUITAR
    AudioPlaybackVoiceType.INSTRUMENTAL -> AnalyticsAudioType.AUDIO_INSTRUMENTAL
    AudioPlaybackVoiceType.TEXT_TO_SPEECH -> AnalyticsAudioType.TEXT_TO_SPEECH
}

fun writeParcelHeader(parcel: Parcel, id: Int, size: Int) {
    parcel.writeInt(id or (size shl 16))
}

fun writeBooleanObject(parcel: Parcel, id: Int, value: Boolean?) {
    if (value == null) {
        return
    }
    writeParcelHeader(parcel, id, 4)
    parcel.writeInt(if (value) 1 else 0)
}

// Writes a header with a placeholder length and returns the position where the section data starts
fun beginLengthPrefixedSection(id: Int, parcel: Parcel): Int {
    parcel.writeInt(id or 0xffff0000.toInt())
    parcel.writeInt(0)
    return parcel.dataPosition()
}

fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?, writeNull: Boolean) {
    if (bundle == null) {
        if (writeNull) {
            writeParcelHeader(parcel, id, 0)
        }
        return
    }
    val start = beginLengthPrefixedSection(id, parcel)
    parcel.writeBundle(bundle)
    endLengthPrefixedSection(start, parcel)
}

// Fills in the section length reserved by beginLengthPrefixedSection
fun endLengthPrefixedSection(start: Int, parcel: Parcel) {
    val end = parcel.dataPosition()
    parcel.setDataPosition(start - 4)
    parcel.writeInt(end - start)
    parcel.setDataPosition(end)
}

fun writeByteArray(parcel: Parcel, id: Int, bytes: ByteArray?, writeNull: Boolean) {
    if (bytes == null) {
        if (writeNull) {
            writeParcelHeader(parcel, id, 0)
        }
        return
    }
    val start = beginLengthPrefixedSection(id, parcel)
    parcel.writeByteArray(bytes)
    endLengthPrefixedSection(start, parcel)
}

fun writeDoubleObject(parcel: Parcel, id: Int, value: Double?) {
    if (value == null) {
        return
    }
    writeParcelHeader(parcel, id, 8)
    parcel.writeDouble(value)
}

fun writeIBinder(parcel: Parcel, id: Int, binder: IBinder?) {
    if (binder == null) {
        return
    }
    val start = beginLengthPrefixedSection(id, parcel)
    parcel.writeStrongBinder(binder)
    endLengthPrefixedSection(start, parcel)
}

fun writeIndexValueAux(value: Value, encoder: DirectionalIndexByteEncoder) {
    when (value.valueTypeCase) {
        Value.ValueTypeCase.NULL_VALUE -> {
            encoder.writeLong(5)
        }
        Value.ValueTypeCase.BOOLEAN_VALUE -> {
            encoder.writeLong(10)
            encoder.writeLong(if (value.booleanValue) 1L else 0L)
        }
        Value.ValueTypeCase.INTEGER_VALUE -> {
            encoder.writeLong(15)
            encoder.writeDouble(value.integerValue.toDouble())
        }
        Value.ValueTypeCase.DOUBLE_VALUE -> {
            val doubleValue = value.doubleValue
            if (doubleValue.isNaN()) {
                encoder.writeLong(13)
                return
            }
            encoder.writeLong(15)
            // -0.0 is written as 0.0
            if (doubleValue == -0.0) {
                encoder.writeDouble(0.0)
                return
            }
            encoder.writeDouble(doubleValue)
        }
        Value.ValueTypeCase.TIMESTAMP_VALUE -> {
            val timestamp = value.timestampValue
            encoder.writeLong(20)
            encoder.writeLong(timestamp.seconds)
            encoder.writeLong(timestamp.nanos.toLong())
        }
        Value.ValueTypeCase.STRING_VALUE -> {
            val stringValue = value.stringValue
            encoder.writeLong(25)
            encoder.writeString(stringValue)
            encoder.writeLong(2L)
        }
        Value.ValueTypeCase.BYTES_VALUE -> {
            encoder.writeLong(30)
            encoder.writeBytes(value.bytesValue)
            encoder.writeLong(2L)
        }
        Value.ValueTypeCase.REFERENCE_VALUE -> {
            val referenceValue = value.referenceValue
            encoder.writeLong(37)
            val path = ResourcePath.fromString(referenceValue)
            // The first five segments name the project and database
            for (i in 5 until path.length()) {
                val segment = path.getSegment(i)
                encoder.writeLong(60)
                encoder.writeString(segment)
            }
        }
        Value.ValueTypeCase.GEO_POINT_VALUE -> {
            val geoPoint = value.geoPointValue
            encoder.writeLong(45)
            encoder.writeDouble(geoPoint.latitude)
            encoder.writeDouble(geoPoint.longitude)
        }
        Value.ValueTypeCase.ARRAY_VALUE -> {
            val arrayValue = value.arrayValue
            encoder.writeLong(50)
            for (element in arrayValue.valuesList) {
                writeIndexValueAux(element, encoder)
            }
            encoder.writeLong(2L)
        }
        Value.ValueTypeCase.MAP_VALUE -> {
            if (Values.MAX_VALUE_TYPE == value.mapValue.fieldsMap["__type__"]) {
                encoder.writeLong(Int.MAX_VALUE.toLong())
                return
            }
            if (Values.isVectorValue(value)) {
                val fieldsMap = value.mapValue.fieldsMap
                encoder.writeLong(53)
                val valuesCount = fieldsMap["value"]!!.arrayValue.valuesCount
                encoder.writeLong(15)
                encoder.writeLong(valuesCount.toLong())
                encoder.writeLong(25)
                encoder.writeString("value")
                writeIndexValueAux(fieldsMap["value"]!!, encoder)
                return
            }
            val mapValue = value.mapValue
            encoder.writeLong(55)
            for ((key, fieldValue) in mapValue.fieldsMap) {
                encoder.writeLong(25)
                encoder.writeString(key)
                writeIndexValueAux(fieldValue, encoder)
            }
            encoder.writeLong(2L)
        }
        else -> throw IllegalArgumentException("unknown index value type " + value.valueTypeCase)
    }
}

fun writeIntArray(parcel: Parcel, id: Int, values: IntArray?, writeNull: Boolean) {
    if (values == null) {
        if (writeNull) {
            writeParcelHeader(parcel, id, 0)
        }
        return
    }
    val start = beginLengthPrefixedSection(id, parcel)
    parcel.writeIntArray(values)
    endLengthPrefixedSection(start, parcel)
}

fun writeIntegerList(parcel: Parcel, id: Int, list: List<Int>?) {
    if (list != null) {
        val start = beginLengthPrefixedSection(id, parcel)
        val size = list.size
        parcel.writeInt(size)
        for (j in 0 until size) {
            parcel.writeInt(list[j])
        }
        endLengthPrefixedSection(start, parcel)
    }
}

fun writeIntegerObject(parcel: Parcel, id: Int, value: Int?) {
    if (value == null) {
        return
    }
    writeParcelHeader(parcel, id, 4)
    parcel.writeInt(value)
}

fun writeLongArray(parcel: Parcel, id: Int, values: LongArray?, writeNull: Boolean) {
    if (values == null) {
        if (writeNull) {
            writeParcelHeader(parcel, id, 0)
        }
        return
    }
    val start = beginLengthPrefixedSection(id, parcel)
    parcel.writeLongArray(values)
    endLengthPrefixedSection(start, parcel)
}

fun writeLongObject(parcel: Parcel, id: Int, value: Long?) {
    if (value == null) {
        return
    }
    writeParcelHeader(parcel, id, 8)
    parcel.writeLong(value)
}

fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int, writeNull: Boolean) {
    if (parcelable == null) {
        if (writeNull) {
            writeParcelHeader(parcel, id, 0)
        }
        return
    }
    val start = beginLengthPrefixedSection(id, parcel)
    parcelable.writeToParcel(parcel, flags)
    endLengthPrefixedSection(start, parcel)
}

fun writeString(parcel: Parcel, id: Int, value: String?, writeNull: Boolean) {
    if (value == null) {
        if (writeNull) {
            writeParcelHeader(parcel, id, 0)
        }
        return
    }
    val start = beginLengthPrefixedSection(id, parcel)
    parcel.writeString(value)
    endLengthPrefixedSection(start, parcel)
}

fun writeStringArray(parcel: Parcel, id: Int, values: Array<String>?, writeNull: Boolean) {
    if (values == null) {
        if (writeNull) {
            writeParcelHeader(parcel, id, 0)
        }
        return
    }
    val start = beginLengthPrefixedSection(id, parcel)
    parcel.writeStringArray(values)
    endLengthPrefixedSection(start, parcel)
}

fun writeStringList(parcel: Parcel, id: Int, list: List<String>?) {
    if (list != null) {
        val start = beginLengthPrefixedSection(id, parcel)
        parcel.writeStringList(list)
        endLengthPrefixedSection(start, parcel)
    }
}

fun writeTypedArray(parcel: Parcel, id: Int, parcelables: Array<Parcelable?>?, flags: Int) {
    if (parcelables == null) {
        return
    }
    val start = beginLengthPrefixedSection(id, parcel)
    val size = parcelables.size
    parcel.writeInt(size)
    for (k in 0 until size) {
        val parcelable = parcelables[k]
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            // Each element is prefixed with its length
            val lengthPosition = parcel.dataPosition()
            parcel.writeInt(1)
            val dataStart = parcel.dataPosition()
            parcelable.writeToParcel(parcel, flags)
            val dataEnd = parcel.dataPosition()
            parcel.setDataPosition(lengthPosition)
            parcel.writeInt(dataEnd - dataStart)
            parcel.setDataPosition(dataEnd)
        }
    }
    endLengthPrefixedSection(start, parcel)
}

fun writeTypedList(parcel: Parcel, id: Int, list: List<*>?, writeNull: Boolean) {
    if (list == null) {
        if (writeNull) {
            writeParcelHeader(parcel, id, 0)
        }
        return
    }
    val start = beginLengthPrefixedSection(id, parcel)
    val size = list.size
    parcel.writeInt(size)
    for (j in 0 until size) {
        val element = list.get(j)
        if (element == null) {
            parcel.writeInt(0)
        } else {
            // Each element is prefixed with its length
            val lengthPosition = parcel.dataPosition()
            parcel.writeInt(1)
            val dataStart = parcel.dataPosition()
            element as Parcelable
            element.writeToParcel(parcel, 0)
            val dataEnd = parcel.dataPosition()
            parcel.setDataPosition(lengthPosition)
            parcel.writeInt(dataEnd - dataStart)
            parcel.setDataPosition(dataEnd)
        }
    }
    endLengthPrefixedSection(start, parcel)
}
