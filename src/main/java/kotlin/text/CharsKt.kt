/*
 * Gathers unrelated top-level helpers: Compose screens and widgets for a folder list, a
 * day-selection dialog, an alarm-permission notice, a status log panel and cover images, plus
 * coroutine, parsing, hashing, JSON, Bundle and enum-mapping utilities and a credential converter.
 * The folder composables form one chain: FoldersScreen builds the scaffold and passes its ui state
 * to FoldersContent, which lays a sliding filter field over FoldersList, which renders
 * FoldersListItem rows. The link scanners share one convention: they take a start index and return
 * an end index, -1 on failure, or the input length when the input runs out. encode writes the same
 * JSON keys that decode reads, so an encoded event can be decoded back.
 */
@file:JvmName("CharsMergedKt")

package kotlin.text

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.MutablePreferences
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import co.touchlab.kermit.Logger
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.util.DrawableUtils
import coil3.util.MimeTypeMap
import coil3.util.orImageRenditions
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.assurance.internal.AssuranceComponentRegistry
import com.adobe.marketing.mobile.assurance.internal.ui.theme.AssuranceTheme
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.android.gms.internal.firebase_auth_api.zzait
import com.google.android.gms.tasks.Task
import com.google.android.play.integrity.internal.e
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthCredential
import com.google.firebase.auth.GithubAuthCredential
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.auth.PlayGamesAuthCredential
import com.google.firebase.auth.TwitterAuthCredential
import com.google.firebase.auth.zzc
import io.ktor.http.ContentType
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.enums.EmptyState
import kotlin.math.roundToInt
import kotlin.random.Notebook
import kotlin.uuid.ArtificialIntelligence
import kotlin.uuid.findActivity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.SerializationException
import org.json.JSONException
import org.json.JSONObject
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.AnalyticsDisplayOptionsBackground
import org.valnoria.ldssa.analytics.AnalyticsDisplayOptionsSheetMusicDisplayType
import org.valnoria.ldssa.analytics.AnalyticsDisplayOptionsTextSize
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.model.db.userdata.folder.FolderViewItem
import org.valnoria.ldssa.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.model.domain.patriarchalblessing.PatriarchalBlessingStatus
import org.valnoria.ldssa.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType
import org.valnoria.ldssa.model.prefs.type.ContentBackgroundType
import org.valnoria.ldssa.model.prefs.type.FolderSortType
import org.valnoria.ldssa.model.webservice.patriarchalblessing.dto.PatriarchalBlessingStatusDto
import org.valnoria.ldssa.ui.compose.dialog.DaySelectionDialogUiState
import org.valnoria.ldssa.ui.compose.dialog.DaysOfWeekRow
import org.valnoria.ldssa.ui.notification.ui.AlarmMutablePermissionState
import org.valnoria.ldssa.ux.annotations.folders.FoldersUiState
import org.valnoria.ldssa.ux.annotations.folders.FoldersViewModel
import org.valnoria.ldssa.ux.annotations.tags.RenameDeleteAppBarMenu
import org.valnoria.ldssa.ux.content.item.musicxml.SheetMusicDisplayType
import org.valnoria.ldssa.ux.home.HandleDialogUiState
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ext.requireActivity
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.network.UserAgentUtil
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType
import org.valnoria.mobile.ui.compose.material3.menu.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenu
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

/**
 * Registers a lifecycle observer that, on the chosen event (resume by default), asks each
 * permission that is not yet granted to refresh its status. The observer is remembered per
 * permissions list, so a new list makes a new observer.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AlarmPermissionsLifecycleCheckerEffect(
    permissions: List<AlarmMutablePermissionState>,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME,
) {
    // Re-checks the permission status whenever the given lifecycle event occurs
    val checkerObserver = remember(permissions) {
        LifecycleEventObserver { _, event ->
            if (event == lifecycleEvent) {
                for (permission in permissions) {
                    // Granted permissions are skipped, so the event only re-queries the ones still
                    // missing.
                    if (!permission.status.isGranted) {
                        permission.refreshPermissionStatus()
                    }
                }
            }
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on both the lifecycle and the observer, so a new owner or a new permissions list
    // removes the old registration before adding the new one; removal in onDispose keeps the
    // observer from outliving this composable.
    DisposableEffect(lifecycle, checkerObserver) {
        lifecycle.addObserver(checkerObserver)
        onDispose { lifecycle.removeObserver(checkerObserver) }
    }
}

/**
 * Shows a tappable notice while the exact-alarm permission is not granted; tapping opens the
 * system screen where the user can allow exact alarms for this package.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AlarmsDisabledMessage() {
    val context = LocalContext.current
    val onPermissionResult = remember<(ActivityResult) -> Unit> { {} }
    val permissionContext = LocalContext.current
    // The permission state is created once and re-checked on every resume through the checker
    // effect, so returning from the settings screen can hide the notice.
    val alarms = remember { AlarmMutablePermissionState(permissionContext) }
    AlarmPermissionsLifecycleCheckerEffect(listOf(alarms))
    // The result callback refreshes the permission status before forwarding the result to
    // onPermissionResult, which here does nothing.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        alarms.refreshPermissionStatus()
        onPermissionResult(result)
    }
    DisposableEffect(alarms, launcher) {
        // The launcher is attached to the permission state only while this composable is composed
        // and cleared on dispose, so the state does not keep a launcher whose host is gone.
        alarms.launcher = launcher
        onDispose { alarms.launcher = null }
    }
    if (!alarms.status.isGranted) {
        val msg = stringResource(R.string.permissions_alarms_reminders_disabled)
        NotificationMessage(msg) {
            // The package: URI points the settings screen at this app rather than at a general
            // list.
            context.startActivity(
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${context.packageName}"))
            )
        }
    }
}

/**
 * Fills the screen with a header, a scrolling panel of status log entries and two actions;
 * clearing empties the log, while the disconnect and close buttons both finish the host activity.
 */
@Composable
fun AssuranceStatusScreen() {
    // Without an activity there is nothing for the close or disconnect buttons to finish, so
    // nothing is drawn.
    val activity = LocalContext.current.findActivity() ?: return

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AssuranceTheme.backgroundColor)
            .padding(horizontal = 8.dp)
            .testTag("statusView"),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Box {
            DrawableUtils.AssuranceHeader()
            CloseButton(modifier = Modifier.align(Alignment.TopEnd), onClick = {
                activity.finish()
            })
        }
        // The log holder is looked up once; its value is read inside the list below, so each
        // recomposition shows the entries it currently holds.
        val statusLogs = remember { AssuranceComponentRegistry.appState.extras }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.9f)
                .background(Color(0xFF363942))
                .testTag("logsPanel"),
            horizontalArrangement = Arrangement.Center,
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(AssuranceTheme.dimensions.padding.mChroma)
                    .testTag("logsContent"),
            ) {
                // Each entry is rendered with toString, so entries of any type show their string
                // form.
                items(statusLogs.value) { statusLog ->
                    androidx.compose.material.Text(text = statusLog.toString())
                }
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            androidx.compose.material.TextButton(
                onClick = { AssuranceComponentRegistry.appState.clearLog() },
                modifier = Modifier.testTag("clearLogButton"),
            ) {
                androidx.compose.material.Text("Clear Logs")
            }
            androidx.compose.material.OutlinedButton(
                onClick = { activity.finish() },
                modifier = Modifier.testTag("statusDisconnectButton"),
                shape = RoundedCornerShape(20.dp),
                border = BorderStroke(2.dp, Color.Red),
                colors = androidx.compose.material.ButtonDefaults.outlinedButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = Color.White,
                ),
            ) {
                androidx.compose.material.Text("Disconnect")
            }
        }
    }
}

/**
 * Draws a 32 dp circular outlined button holding a single white glyph. The caller's modifier is
 * appended after the built-in clip, size, click handling and border, so it can position the button
 * but does not replace its shape or size.
 */
@Composable
fun CloseButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Clipping before clickable keeps the touch ripple inside the circle.
    Row(modifier = Modifier.clip(CircleShape)
        .size(32.dp)
        .wrapContentSize()
        .clickable { onClick() }
        .border(BorderStroke(1.dp, Color.White), CircleShape)
        .aspectRatio(1F)
        .then(modifier)
        .testTag("statusCloseButton")
        , horizontalArrangement = Arrangement.Center
        , verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.material.Text("\u2715", fontFamily = FontFamily.SansSerif, style = TextStyle(color = Color.White, fontSize = 14.sp))
    }
}

/**
 * Loads a cover image asynchronously at a fixed width, with the height derived from
 * imageAspectRatio as width divided by height: a 35 dp width at the default 0.75 gives about 46.7
 * dp of height. The image source comes from orImageRenditions applied to the asset id and
 * renditions; the shadow clips to the shape, and the background colour shows behind the image,
 * including while it loads.
 */
@Composable
fun CoverArtImage(
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions? = null,
    contentDescription: String?,
    imageWidth: Dp,
    imageAspectRatio: Float = 0.75f,
    elevation: Dp = 3.dp,
    shape: Shape = MaterialTheme.shapes.extraSmall,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    placeholder: Painter? = null,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = 1f,
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(data = imageAssetId.orImageRenditions(imageRenditions))
            .build(),
        contentDescription = contentDescription,
        modifier = Modifier
            .width(width = imageWidth)
            .aspectRatio(ratio = imageAspectRatio)
            .shadow(
                elevation = elevation,
                shape = shape,
                clip = true,
            )
            .background(color = backgroundColor),
        placeholder = placeholder,
        contentScale = contentScale,
        alpha = alpha,
    )
}

/**
 * A list-sized cover, 35 dp wide, with every other CoverArtImage default.
 */
@Composable
fun CoverArtListMediumImage(
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions?,
    contentDescription: String?,
) {
    CoverArtImage(
        imageAssetId = imageAssetId,
        imageRenditions = imageRenditions,
        contentDescription = contentDescription,
        imageWidth = 35.dp,
    )
}

/**
 * Adapts a DaySelectionDialogUiState to the parameter form below, routing outside dismissal, the
 * cancel button and confirm to the state's separate callbacks.
 */
@Composable
fun DaySelectionDialog(dialogUiState: DaySelectionDialogUiState) {
    DaySelectionDialog(
        onDismissRequest = { dialogUiState.onDismiss() },
        title = dialogUiState.title,
        selectedDaysOfWeek = dialogUiState.selectedDaysOfWeek,
        secondaryText = dialogUiState.secondaryText,
        onConfirmButtonClick = { selectedDaysOfWeek -> dialogUiState.onConfirm(selectedDaysOfWeek) },
        onDismissButtonClick = { dialogUiState.onDismissButton() },
    )
}

/**
 * Shows a modal dialog with optional title and secondary text, a row of days to toggle, and cancel
 * and confirm buttons. Toggles change only a local copy; confirm passes that copy to
 * onConfirmButtonClick, while cancel and outside dismissal leave the caller's selection untouched.
 */
@Composable
fun DaySelectionDialog(
    onDismissRequest: () -> Unit,
    title: (@Composable () -> Unit)?,
    selectedDaysOfWeek: SelectedDaysOfWeek,
    secondaryText: (@Composable () -> Unit)?,
    confirmButtonText: String = stringResource(android.R.string.ok),
    onConfirmButtonClick: (SelectedDaysOfWeek) -> Unit,
    dismissButtonText: String = stringResource(android.R.string.cancel),
    onDismissButtonClick: () -> Unit,
    shape: Shape = MaterialTheme.shapes.medium,
    properties: DialogProperties = DialogProperties(),
    containerColor: Color = MaterialTheme.colorScheme.surface,
) {
    // The local copy is seeded once from selectedDaysOfWeek; a different value passed in later
    // does not replace it while the dialog stays composed.
    var selectedDays by remember { mutableStateOf(selectedDaysOfWeek) }

    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Surface(shape = shape, color = containerColor) {
            Column(modifier = Modifier.padding(24.dp)) {
                title?.invoke()
                secondaryText?.invoke()
                DaysOfWeekRow(selectedDays) { newDaysOfWeek ->
                    selectedDays = newDaysOfWeek
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // Dismiss is placed first so the confirm button sits at the trailing end of
                    // the right-aligned row.
                    TextButton(onClick = onDismissButtonClick) {
                        Text(text = dismissButtonText)
                    }
                    TextButton(onClick = { onConfirmButtonClick(selectedDays) }) {
                        Text(text = confirmButtonText)
                    }
                }
            }
        }
    }
}

/**
 * Circular button with a 3 dp border of borderColor around arbitrary centred content. Clip comes
 * first so both the click area and its ripple are circular, and the caller's modifier is applied
 * last.
 */
@Composable
fun DialPadButton(
    modifier: Modifier,
    content: @Composable () -> Unit,
    borderColor: Color,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.clip(CircleShape)
            .clickable { onClick() }
            .border(BorderStroke(3.dp, borderColor), CircleShape)
            .testTag("dialPadButton")
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}

/**
 * Four icon buttons in fixed order (satisfied, dissatisfied, copy, share), each wired to its own
 * callback; the icons carry no content description.
 */
@Composable
fun Feedback(
    onSatisfiedClick: () -> Unit,
    onDissatisfiedClick: () -> Unit,
    onCopyClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier) {
        IconButton(onClick = onSatisfiedClick) {
            Icon(Icons.Outlined.ThumbUp, contentDescription = null)
        }
        IconButton(onClick = onDissatisfiedClick) {
            Icon(Icons.Outlined.ThumbDown, contentDescription = null)
        }
        IconButton(onClick = onCopyClick) {
            Icon(Icons.Outlined.ContentCopy, contentDescription = null)
        }
        IconButton(onClick = onShareClick) {
            Icon(Icons.Outlined.Share, contentDescription = null)
        }
    }
}

/**
 * Lays the filter field over the folder list and slides it away as the list scrolls, with
 * pull-to-refresh over the whole area. The filter's measured height becomes the list's top
 * padding, so the first row starts below the field. A null list draws only the background, an
 * empty list shows an empty state, and otherwise FoldersList renders the rows with every action
 * routed to uiState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FoldersContent(uiState: FoldersUiState, mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>) {
    val filterText by uiState.filterTextFlow.collectAsStateWithLifecycle()
    val foldersList by uiState.foldersListFlow.collectAsStateWithLifecycle()
    val refreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()
    val pullRefreshState = rememberPullRefreshState(refreshing, uiState.refresh)
    val density = LocalDensity.current
    // Holds the filter's measured size in pixels; it is zero until onSizeChanged reports the first
    // layout.
    val filterSize = remember { mutableStateOf(IntSize(0, 0)) }
    // Recomputed whenever the measured size changes: a 120 px height at density 2.0 becomes 60 dp
    // of top padding for the list.
    val filterHeight = remember(filterSize.value) {
        mutableStateOf(with(density) { filterSize.value.height.toDp() })
    }
    // Vertical offset of the filter in pixels, kept between minus its height (fully hidden) and
    // zero (fully shown).
    val filterOffset = remember { mutableFloatStateOf(0f) }
    // Slides the filter field out of view while the list is scrolled
    val nestedScrollConnection = remember(filterSize.value) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Example with a 120 px filter: offset 0 and a 50 px upward scroll (available.y =
                // -50) gives -50; another 100 px up gives -150, clamped to -120; scrolling down
                // moves it back toward 0.
                val filterHeightPx = filterSize.value.height.toFloat()
                // While filter text is present the field is pinned fully visible, so the active
                // filter is never scrolled out of sight.
                filterOffset.floatValue = if (filterText.isNotEmpty()) {
                    0f
                } else {
                    (filterOffset.floatValue + available.y).coerceIn(-filterHeightPx, 0f)
                }
                // Returns zero so none of the scroll is consumed here; the list still scrolls by
                // the full amount while the field moves alongside it.
                return Offset.Zero
            }
        }
    }

    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection),
    ) {
        // zIndex(1) draws the field above the list, which scrolls beneath it; the offset is read
        // at layout time from the float state and rounded to whole pixels.
        Box(modifier = Modifier
            .zIndex(1f)
            .offset { IntOffset(0, filterOffset.floatValue.roundToInt()) }
            .onSizeChanged { size -> filterSize.value = size }
        ) {
            FoldersFilterTextField(
                filterText = filterText,
                folderSortTypeFlow = uiState.folderSortTypeFlow,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colorScheme.background)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                onFilterChange = { text ->
                    if (text != filterText) {
                        // Any change in the text brings a partly hidden field back into full view.
                        filterOffset.floatValue = 0f
                    }
                    uiState.onFilterTextChange(text)
                },
                onClearClick = { uiState.clearFilterText() },
                onSortClick = { folderSortType -> uiState.setFolderSort(folderSortType) },
            )
        }

        // Copied to a local so the null and empty checks smart-cast inside the when.
        val folders = foldersList
        when {
            // Null stands for not yet loaded and draws only a background; an empty list is a
            // loaded result with no folders.
            folders == null -> Box(Modifier.fillMaxSize().background(color = MaterialTheme.colorScheme.background))
            folders.isEmpty() -> {
                EmptyState(
                    title = stringResource(R.string.no_notebooks),
                    icon = Notebook,
                    description = stringResource(R.string.no_notebooks_description),
                )
            }
            else -> FoldersList(
                mediaPlayerInfoFlow = mediaPlayerInfoFlow,
                filterHeight = filterHeight.value,
                folders = folders,
                onFolderItemChecked = { folderViewItem, checked -> uiState.setFolderSelected(folderViewItem, checked) },
                onFolderItemClick = { folderViewItem -> uiState.onFolderClick(folderViewItem) },
                onRenameClick = { folderViewItem -> uiState.updateRenameFolderDialogUiState(folderViewItem) },
                onDeleteClick = { folderViewItem -> uiState.updateDeleteFolderDialogUiState(folderViewItem) },
            )
        }

        // Centred at the top of the box and driven by the same refreshing flag as the pull state.
        PullRefreshIndicator(refreshing = refreshing, state = pullRefreshState, modifier = Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Builds the filter field with a sort menu whose current option carries a check mark, and a clear
 * button that appears only while text is entered.
 */
@Composable
fun FoldersFilterTextField(
    filterText: String,
    folderSortTypeFlow: StateFlow<FolderSortType>,
    modifier: Modifier,
    onFilterChange: (String) -> Unit,
    onClearClick: () -> Unit,
    onSortClick: (FolderSortType) -> Unit,
) {
    val folderSortType by folderSortTypeFlow.collectAsStateWithLifecycle()

    // Rebuilt on each recomposition, so the check mark follows the latest folderSortType emitted
    // by the flow.
    val menuItems = listOf(
        OverflowMenuItem.MenuItem(
            R.string.sort_by_most_recent,
            icon = if (folderSortType == FolderSortType.MOST_RECENT) Icons.Filled.Check else null,
            onClick = { onSortClick(FolderSortType.MOST_RECENT) },
        ),
        OverflowMenuItem.MenuItem(
            R.string.sort_by_name,
            icon = if (folderSortType == FolderSortType.ALPHABETICAL) Icons.Filled.Check else null,
            onClick = { onSortClick(FolderSortType.ALPHABETICAL) },
        ),
        OverflowMenuItem.MenuItem(
            R.string.sort_by_count,
            icon = if (folderSortType == FolderSortType.COUNT) Icons.Filled.Check else null,
            onClick = { onSortClick(FolderSortType.COUNT) },
        ),
    )

    UserAgentUtil.FilterTextField(
        filterText = filterText,
        onFilterChange = { onFilterChange(it) },
        modifier = modifier,
        appBarMenu = {
            if (filterText.isNotEmpty()) {
                IconButton(onClick = onClearClick) {
                    Icon(Icons.Filled.Clear, contentDescription = null)
                }
            }
            OverflowMenu(menuItems)
        },
    )
}

/**
 * Renders the folder rows in a lazy column padded to clear the overlaid filter at the top and the
 * bottom area below. Scrolling clears focus, and each new folders list jumps back to the first
 * row.
 */
@Composable
fun FoldersList(
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    filterHeight: Dp,
    folders: List<FolderViewItem>,
    onFolderItemChecked: (FolderViewItem, Boolean) -> Unit,
    onFolderItemClick: (FolderViewItem) -> Unit,
    onRenameClick: (FolderViewItem) -> Unit,
    onDeleteClick: (FolderViewItem) -> Unit,
) {
    val mediaPlayerInfo by mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    val playerMiniHeight = mediaPlayerInfo?.takeIf { it.mediaPlayerVisible }?.playerMiniHeight
    // 56 dp of bottom space plus the mini player's height when it is visible: a 64 dp player gives
    // 120 dp, while hidden or absent player info leaves 56 dp.
    val bottomPadding = if (playerMiniHeight != null) playerMiniHeight + 56.dp else 56.dp
    val lazyListState = rememberLazyListState()
    val focusManager = LocalFocusManager.current

    // Keyed on the scroll flag, so focus is cleared once when a scroll starts, taking focus away
    // from the filter field while the user scrolls.
    LaunchedEffect(lazyListState.isScrollInProgress) {
        if (lazyListState.isScrollInProgress) focusManager.clearFocus()
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(top = filterHeight, bottom = bottomPadding),
    ) {
        items(folders) { folderViewItem ->
            FoldersListItem(
                folderViewItem = folderViewItem,
                onFolderItemChecked = onFolderItemChecked,
                onFolderItemClick = { onFolderItemClick(folderViewItem) },
                onRenameClick = { onRenameClick(folderViewItem) },
                onDeleteClick = { onDeleteClick(folderViewItem) },
            )
        }
    }

    // Runs for every new folders value, such as a new filter or sort result, so the list does not
    // stay scrolled into rows that have moved.
    LaunchedEffect(folders) {
        lazyListState.scrollToItem(0)
    }
}

/**
 * One folder row: the name, a pluralized item count, a leading button that toggles selection and a
 * trailing rename and delete menu. Tapping the leading icon sends the opposite of the current
 * selected flag.
 */
@Composable
fun FoldersListItem(
    folderViewItem: FolderViewItem,
    onFolderItemChecked: (FolderViewItem, Boolean) -> Unit,
    onFolderItemClick: () -> Unit,
    onRenameClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    ListItem(
        headlineContent = { Text(folderViewItem.name) },
        modifier = Modifier.clickable { onFolderItemClick() },
        supportingContent = {
            Text(
                pluralStringResource(R.plurals.num_items, folderViewItem.count.toInt(), folderViewItem.count.toInt()),
            )
        },
        leadingContent = if (!folderViewItem.selected) {
            {
                IconButton(onClick = { onFolderItemChecked(folderViewItem, true) }) {
                    Icon(Icons.Outlined.Folder, contentDescription = null)
                }
            }
        } else {
            {
                IconButton(onClick = { onFolderItemChecked(folderViewItem, false) }) {
                    Icon(Icons.Filled.CheckCircle, contentDescription = null)
                }
            }
        },
        trailingContent = {
            RenameDeleteAppBarMenu(onRenameClick, onDeleteClick)
        },
    )
}

/**
 * Binds FoldersViewModel to the scaffold: the title shows the selection count while any folder is
 * selected and the plain title otherwise, the floating button starts a new folder, and
 * FoldersContent fills the body. The parent view model is taken from the activity, so its media
 * player info is the activity-wide instance; dialogs, navigation and screen capture state are
 * handed to their helpers after the scaffold.
 */
@Composable
fun FoldersScreen(
    navController: NavHostController,
    parentViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: FoldersViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val uiState = viewModel.uiState
    val appBarMenuItems by uiState.appBarMenuItemsFlow.collectAsStateWithLifecycle()
    val selectedFolderIdsCount by uiState.selectedFolderIdsCountFlow.collectAsStateWithLifecycle()
    val mediaPlayerInfo by parentViewModel.mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // Zero when the player is hidden, so the floating button gains bottom padding only while the
    // mini player is shown.
    val playerMiniHeight = mediaPlayerInfo?.takeIf { it.mediaPlayerVisible }?.playerMiniHeight ?: 0.dp
    val toolbarTitle = if (selectedFolderIdsCount > 0) {
        pluralStringResource(R.plurals.num_items, selectedFolderIdsCount, selectedFolderIdsCount)
    } else {
        stringResource(R.string.notebooks)
    }

    MainAppScaffoldWithNavBar(
        title = toolbarTitle,
        onBackClick = {
            if (selectedFolderIdsCount > 0) {
                uiState.clearSelectedFolderIds()
            } else if (!navController.popBackStack()) {
                (context as? Activity)?.finish()
            }
        },
        actions = {
            AppBarMenu(appBarMenuItems)
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { uiState.onNewFolderClick() },
                modifier = Modifier.padding(bottom = playerMiniHeight),
            ) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
        },
        content = {
            FoldersContent(uiState, parentViewModel.mainUiState.mediaPlayerInfoFlow)
        },
    )

    HandleDialogUiState(uiState.dialogUiStateFlow)
    viewModel.HandleNavigation(navController)

    HandleCaptureScreenState { screenState -> viewModel.onCaptureScreenState(screenState) }
}

/**
 * Shows an incoming message beside an indicator, rendering messageText as HTML with bold
 * primary-coloured links. Blank text is passed to the indicator as its flag argument and hides the
 * feedback buttons, which appear only once the text is non-blank.
 */
@Composable
fun ReceivedMessageRow(
    messageText: String,
    onSatisfiedClick: () -> Unit,
    onDissatisfiedClick: () -> Unit,
    onCopyClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp),
    ) {
        MimeTypeMap.CircularProgressBarWithIcon(
            ArtificialIntelligence,
            0.dp,
            0.dp,
            messageText.isBlank(),
            Modifier.padding(end = 8.dp),
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = AnnotatedString.fromHtml(
                    messageText,
                    linkStyles = TextLinkStyles(
                        style = SpanStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                        ),
                    ),
                ),
            )
            if (messageText.isNotBlank()) {
                Feedback(onSatisfiedClick, onDissatisfiedClick, onCopyClick, onShareClick)
            }
        }
    }
}

/**
 * Square cover for a study plan, clipped to the small shape and cropped with top-centre alignment
 * so the top of the image stays visible.
 */
@Composable
fun StudyPlanCoverArtImage(
    studyPlan: StudyPlanListItem,
    imageWidth: Dp,
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(data = studyPlan.imageAssetId.orImageRenditions(studyPlan.imageRenditions))
            .build(),
        contentDescription = null,
        modifier = Modifier
            .width(width = imageWidth)
            .aspectRatio(ratio = 1F)
            .clip(MaterialTheme.shapes.small)
            .background(color = MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp)),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Crop,
    )
}

/**
 * Turns each element of list into a Bundle holding its a field as an int under event_type and its
 * b field as a long under event_timestamp, keeping list order; an empty list gives an empty
 * result.
 */
fun a(list: ArrayList<e>): ArrayList<Bundle> {
    val bundles = ArrayList<Bundle>()
    for (event in list) {
        val bundle = Bundle()
        bundle.putInt("event_type", event.a)
        bundle.putLong("event_timestamp", event.b)
        bundles.add(bundle)
    }
    return bundles
}

/**
 * Suspends until the Task finishes and returns its result, rethrowing its exception or raising
 * cancellation when it was cancelled. An already complete task is answered at once without
 * registering a listener; otherwise a completion listener resumes the continuation.
 */
suspend fun <T> Task<T>.await(): T {
    if (isComplete) {
        val exception = exception
        // An exception takes priority over the cancelled flag, here and in the listener below.
        if (exception != null) {
            throw exception
        }
        if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        }
        return result
    }
    return suspendCancellableCoroutine { continuation ->
        // Runs the listener on the completing thread
        addOnCompleteListener(Executor { it.run() }) { task ->
            val exception = task.exception
            if (exception != null) {
                continuation.resumeWithException(exception)
            } else if (task.isCanceled) {
                // Cancelling the continuation makes the awaiting caller see a
                // CancellationException, matching the fast path above.
                continuation.cancel()
            } else {
                continuation.resume(task.result)
            }
        }
    }
}

/**
 * Reads the charset parameter of this content type: text/plain; charset=UTF-8 gives UTF-8. A
 * missing parameter yields null, and so does any name the JVM rejects, since both illegal and
 * unsupported names surface as subclasses of IllegalArgumentException.
 */
fun ContentType.charset(): Charset? {
    val charsetName = parameter("charset") ?: return null
    return try {
        Charset.forName(charsetName)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Fails with NullPointerException when a non-nullable component method yields null; any non-null
 * reference passes silently.
 */
fun checkNotNullFromComponent(reference: Any?) {
    if (reference == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable component method")
    }
}

/**
 * The same check for a non-nullable provider method, differing only in the message.
 */
fun checkNotNullFromProvides(reference: Any?) {
    if (reference == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Accepts radixes 2 through 36 inclusive; 1 or 37 throws IllegalArgumentException whose message
 * names the rejected value and the range.
 */
fun checkRadix(radix: Int) {
    if (radix !in 2..36) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
}

/**
 * Throws IllegalStateException when expression is false; String.format runs only on failure, so a
 * passing check does no formatting.
 */
fun checkState(expression: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) {
    if (!expression) {
        throw IllegalStateException(String.format(errorMessageTemplate, *errorMessageArgs))
    }
}

/**
 * Builds a comparator that tries each selector in turn and returns the first non-zero comparison,
 * or 0 when all tie. With selectors for length then name, lengths 3 and 3 tie, so the names
 * decide. An empty selector list fails the require.
 */
private fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    require(selectors.size > 0)
    return Comparator { first, second ->
        for (selector in selectors) {
            val diff = compareValues(selector(first), selector(second))
            if (diff != 0) return@Comparator diff
        }
        0
    }
}

/**
 * Nulls sort first: identical references, including two nulls, are equal; a null first gives -1
 * and a null second gives 1; otherwise first's compareTo decides, and values that cannot be
 * compared with each other throw ClassCastException.
 */
private fun <T : Comparable<*>> compareValues(first: T?, second: T?): Int {
    if (first === second) return 0
    if (first == null) return -1
    if (second == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (first as Comparable<Any>).compareTo(second)
}

/**
 * Parses a JSON string into an Event, or null for a null string or malformed JSON. Each missing
 * string field becomes null, timestamp falls back to 0, and the mask array becomes a string array,
 * or null when absent.
 */
fun decode(eventString: String?): Event? {
    if (eventString == null) return null
    return try {
        val json = JSONObject(eventString)
        // getString throws on a missing key; catching per field lets one absent field be null
        // without failing the whole event.
        val name = try { json.getString("name") } catch (e: JSONException) { null }
        val uniqueIdentifier = try { json.getString("uuid") } catch (e: JSONException) { null }
        val source = try { json.getString("source") } catch (e: JSONException) { null }
        val type = try { json.getString("type") } catch (e: JSONException) { null }
        val data = json.optJSONObject("data").toMap()
        val timestamp = json.optLong("timestamp", 0L)
        val responseId = try { json.getString("responseId") } catch (e: JSONException) { null }
        val parentId = try { json.getString("parentId") } catch (e: JSONException) { null }
        val maskArray = json.optJSONArray("mask")
        @Suppress("UNCHECKED_CAST")
        val mask = if (maskArray != null) (maskArray.toList() as List<String>).toTypedArray() else null
        val builder = Event.Builder(name, type, source, mask)
        // The identifier is set only when present, so an event without a stored uuid keeps
        // whatever the builder assigns.
        if (uniqueIdentifier != null) {
            builder.setUniqueIdentifier(uniqueIdentifier)
        }
        builder.setTimestamp(timestamp)
        builder.setEventData(data)
        builder.setResponseId(responseId)
        builder.setParentId(parentId)
        builder.build()
    } catch (e: JSONException) {
        null
    }
}

/**
 * Writes the event's fields under the keys decode reads, returning null for a null event or when
 * the JSON library rejects a value. org.json's put removes the key for a null value, so absent
 * fields are left out and decode reads them back as null.
 */
fun encode(event: Event?): String? {
    if (event == null) return null
    val json = JSONObject()
    try {
        json.put("name", event.name)
        json.put("type", event.type)
        json.put("source", event.source)
        json.put("uuid", event.uniqueIdentifier)
        json.put("timestamp", event.timestamp)
        // wrap turns the data map into a JSON object and the mask array into a JSON array; a null
        // map or mask wraps to null, so that key is left out.
        json.put("data", JSONObject.wrap(event.eventData))
        json.put("responseId", event.responseID)
        json.put("parentId", event.parentID)
        json.put("mask", JSONObject.wrap(event.mask))
    } catch (e: JSONException) {
        return null
    }
    return json.toString()
}

/**
 * With ignoreCase, compares the uppercase forms and then their lowercase forms, which also matches
 * characters whose uppercase forms differ but fold to the same lowercase; without it only exact
 * equality counts.
 */
private fun Char.equals(other: Char, ignoreCase: Boolean): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false
    val thisUpper = Character.toUpperCase(this)
    val otherUpper = Character.toUpperCase(other)
    return thisUpper == otherUpper || Character.toLowerCase(thisUpper) == Character.toLowerCase(otherUpper)
}

/**
 * Packs the arguments into a Bundle under keys matching the parameter names; the nullable
 * arguments are stored as null entries rather than left out.
 */
@JvmName("fragmentArgs_BQznpmM")
fun fragmentArgs(
    linkId: String,
    locale: String,
    itemId: String,
    subitemId: String,
    paragraphAidsCsv: String?,
    linkToTitle: String?,
    scrollToParagraphAid: String?,
): Bundle {
    return bundleOf(
        "linkId" to linkId,
        "locale" to locale,
        "itemId" to itemId,
        "subitemId" to subitemId,
        "paragraphAidsCsv" to paragraphAidsCsv,
        "linkToTitle" to linkToTitle,
        "scrollToParagraphAid" to scrollToParagraphAid,
    )
}

/**
 * Maps a status code to its constant name: 7 gives NETWORK_ERROR. Codes with no branch, such as 1,
 * 9, 11 or 12, give a message naming the code.
 */
fun getStatusCodeString(statusCode: Int): String {
    return when (statusCode) {
        -1 -> "SUCCESS_CACHE"
        0 -> "SUCCESS"
        2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
        3 -> "SERVICE_DISABLED"
        4 -> "SIGN_IN_REQUIRED"
        5 -> "INVALID_ACCOUNT"
        6 -> "RESOLUTION_REQUIRED"
        7 -> "NETWORK_ERROR"
        8 -> "INTERNAL_ERROR"
        10 -> "DEVELOPER_ERROR"
        13 -> "ERROR"
        14 -> "INTERRUPTED"
        15 -> "TIMEOUT"
        16 -> "CANCELED"
        17 -> "API_NOT_CONNECTED"
        18 -> "DEAD_CLIENT"
        19 -> "REMOTE_EXCEPTION"
        20 -> "CONNECTION_SUSPENDED_DURING_CALL"
        21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
        22 -> "RECONNECTION_TIMED_OUT"
        else -> "unknown status code: $statusCode"
    }
}

/**
 * Folds the high 32 bits into the low 32 and truncates: for 0x1_0000_0001, value ushr 32 is 1, the
 * xor gives 0x1_0000_0000, and toInt keeps the low 32 bits, which are 0.
 */
fun hashCode(value: Long): Int = (value xor (value ushr 32)).toInt()

/**
 * Counts a character as whitespace if either JDK test accepts it, so no-break spaces, which
 * isSpaceChar accepts and isWhitespace rejects, count too.
 */
private fun Char.isWhitespace(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)

/**
 * Scans a link destination from startIndex and returns the index just past it, or -1 when none is
 * valid. A destination opening with < ends at the first unescaped >, and a newline or another <
 * fails it. Otherwise it runs until a space, NUL, other control character or unmatched ), with (
 * nesting limited to 32 levels, and an empty run fails.
 */
fun scanLinkDestination(startIndex: Int, input: CharSequence): Int {
    var i = startIndex
    // A start at or past the end has no destination.
    if (i >= input.length) return -1
    // Destination enclosed in pointy brackets
    if (input[i] == '<') {
        while (true) {
            i++
            if (i >= input.length) return -1
            val c = input[i]
            if (c == '\n' || c == '<') return -1
            // Returns past the closing bracket: for <a> scanned from 0 the result is 3.
            if (c == '>') return i + 1
            // An escaped character is stepped over, so an escaped > or < neither ends nor fails
            // the scan.
            if (c == '\\' && isEscapable(i + 1, input)) {
                i++
            }
        }
    }
    var parens = 0
    var j = i
    // Example: foo(bar) x from 0 opens and closes one paren and stops at the space, returning 8.
    while (j < input.length) {
        val c = input[j]
        when (c) {
            '\u0000', ' ' -> return if (j == i) -1 else j
            '\\' -> if (isEscapable(j + 1, input)) j++
            '(' -> {
                // A 33rd unclosed ( fails the whole destination.
                parens++
                if (parens > 32) return -1
            }
            ')' -> {
                // An unmatched ) ends the destination without being part of it, leaving it for the
                // surrounding syntax.
                if (parens == 0) return j
                parens--
            }
            else -> if (Character.isISOControl(c)) return if (j == i) -1 else j
        }
        j++
    }
    // Running off the end accepts everything scanned so far.
    return input.length
}

/**
 * Finds the closing ] of a link label from startIndex and returns its index; an unescaped [
 * returns -1 and an unterminated label returns the input length. Example: ab]c from 0 returns 2,
 * while a[b] returns -1.
 */
fun scanLinkLabelContent(startIndex: Int, input: CharSequence): Int {
    var i = startIndex
    while (i < input.length) {
        when (input[i]) {
            '[' -> return -1
            '\\' -> if (isEscapable(i + 1, input)) i++
            ']' -> return i
        }
        i++
    }
    return input.length
}

/**
 * Finds the unescaped endDelimiter that closes a link title and returns its index, or the input
 * length if none appears. When the delimiter is ), an unescaped ( fails with -1: scanning a(b) for
 * ) returns -1, while ab) returns 2.
 */
fun scanLinkTitleContent(input: CharSequence, startIndex: Int, endDelimiter: Char): Int {
    var i = startIndex
    while (i < input.length) {
        val c = input[i]
        // An escaped character is skipped entirely, so an escaped delimiter does not close the
        // title.
        if (c == '\\' && isEscapable(i + 1, input)) {
            i++
        } else {
            if (c == endDelimiter) return i
            if (endDelimiter == ')' && c == '(') return -1
        }
        i++
    }
    return input.length
}

/**
 * Returns the SHA-256 digest of the UTF-8 bytes as lowercase hex, 64 characters for the 32-byte
 * digest; null or empty input gives null, as does a missing algorithm after it is reported through
 * debug.
 */
fun sha2hash(input: String?): String? {
    if (input.isNullOrEmpty()) return null
    return try {
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(input.toByteArray(StandardCharsets.UTF_8))
        val digest = messageDigest.digest()
        val builder = StringBuilder()
        for (byte in digest) {
            // Masking with 0xff stops sign extension: byte -1 becomes 255 and prints ff, where the
            // raw negative int would print ffffffff.
            builder.append(String.format("%02x", byte.toInt() and 0xff))
        }
        builder.toString()
    } catch (e: NoSuchAlgorithmException) {
        debug("MobileCore", "StringEncoder", "Failed to create SHA-256 hash for input: '$input', Error: $e")
        null
    }
}

/**
 * Logs every preference key and value at info level, one line per entry.
 */
fun showAllPrefKeyValues(data: MutablePreferences) {
    for ((key, value) in data.asMap()) {
        Logger.i { "$key -> $value" }
    }
}

/**
 * Rethrows virtual machine errors, ThreadDeath and linkage errors unchanged and returns normally
 * for every other throwable, leaving those to the caller.
 */
fun throwIfFatal(throwable: Throwable) {
    if (throwable is VirtualMachineError) {
        throw throwable
    }
    if (throwable is ThreadDeath) {
        throw throwable
    }
    if (throwable is LinkageError) {
        throw throwable
    }
}

/**
 * Always throws SerializationException naming the index; the Nothing return type lets callers use
 * it where a value is expected, such as a when branch.
 */
fun throwUnknownIndexException(index: Int): Nothing {
    throw SerializationException("An unknown field for index $index")
}

/**
 * Maps by the enum's declaration position, not its name: ordinal 2 gives SEPIA. Reordering or
 * inserting entries in ContentBackgroundType changes the result without any error, and an ordinal
 * past 6 throws NoWhenBranchMatchedException.
 */
fun ContentBackgroundType.toAnalyticsContentBackground(): AnalyticsDisplayOptionsBackground {
    return when (ordinal) {
        0 -> AnalyticsDisplayOptionsBackground.LIGHT
        1 -> AnalyticsDisplayOptionsBackground.DARK
        2 -> AnalyticsDisplayOptionsBackground.SEPIA
        3 -> AnalyticsDisplayOptionsBackground.DARK1
        4 -> AnalyticsDisplayOptionsBackground.DARK4
        5 -> AnalyticsDisplayOptionsBackground.GREY3
        6 -> AnalyticsDisplayOptionsBackground.GREY10
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * The same ordinal mapping: position 0 gives RESPONSIVE, 1 gives FIXED, and any other throws.
 */
fun SheetMusicDisplayType.toAnalyticsSheetMusicDisplayType(): AnalyticsDisplayOptionsSheetMusicDisplayType {
    return when (ordinal) {
        0 -> AnalyticsDisplayOptionsSheetMusicDisplayType.RESPONSIVE
        1 -> AnalyticsDisplayOptionsSheetMusicDisplayType.FIXED
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Maps text sizes by ordinal, 0 to XS up through 6 to XXXL, so the source enum's order must follow
 * this ladder.
 */
fun ContentTextSizeType.toAnalyticsTextSize(): AnalyticsDisplayOptionsTextSize {
    return when (ordinal) {
        0 -> AnalyticsDisplayOptionsTextSize.XS
        1 -> AnalyticsDisplayOptionsTextSize.S
        2 -> AnalyticsDisplayOptionsTextSize.M
        3 -> AnalyticsDisplayOptionsTextSize.L
        4 -> AnalyticsDisplayOptionsTextSize.XL
        5 -> AnalyticsDisplayOptionsTextSize.XXL
        6 -> AnalyticsDisplayOptionsTextSize.XXXL
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Converts the transfer object by the ordinal of its status, so ordinal 3 gives NOT_FOUND, and
 * carries requestDate across unchanged; an ordinal past 4 throws.
 */
fun PatriarchalBlessingStatusDto.toDomain(): PatriarchalBlessingStatus {
    val type = when (status.ordinal) {
        0 -> PatriarchalBlessingStatusType.UNKNOWN
        1 -> PatriarchalBlessingStatusType.PENDING
        2 -> PatriarchalBlessingStatusType.FULFILLED
        3 -> PatriarchalBlessingStatusType.NOT_FOUND
        4 -> PatriarchalBlessingStatusType.NO_REQUEST
        else -> throw NoWhenBranchMatchedException()
    }
    return PatriarchalBlessingStatus(type, requestDate)
}

/**
 * Formats the wrapped value in data-class style, so value x gives the type name followed by
 * (value=x).
 */
fun toString_impl(value: String): String = "ComeFollowMeCardItemId(value=$value)"

/**
 * Adds a charset parameter only to text types, matching the primary type case-insensitively:
 * text/plain gains the charset, while application/json is returned as it is.
 */
fun ContentType.withCharsetIfNeeded(charset: Charset): ContentType {
    if (contentType.lowercase() != "text") {
        return this
    }
    return withParameter("charset", charset.name())
}

/**
 * Converts an AuthCredential to zzait by testing its class against each supported credential type
 * in order and passing that credential's fields in fixed argument positions, with a provider
 * identifier third and tenantId seventh. A zzc credential returns its zzd when that is non-null
 * and otherwise builds from its own fields; any other type throws IllegalArgumentException.
 */
fun zza(credential: AuthCredential, tenantId: String?): zzait {
    // isAssignableFrom also accepts subclasses, so the first matching type in this order wins.
    if (GoogleAuthCredential::class.java.isAssignableFrom(credential.javaClass)) {
        val googleCredential = credential as GoogleAuthCredential
        return zzait(googleCredential.zza, googleCredential.zzb, "google.com", null, null, null, tenantId, null, null)
    }
    if (FacebookAuthCredential::class.java.isAssignableFrom(credential.javaClass)) {
        val facebookCredential = credential as FacebookAuthCredential
        return zzait(null, facebookCredential.zza, "facebook.com", null, null, null, tenantId, null, null)
    }
    if (TwitterAuthCredential::class.java.isAssignableFrom(credential.javaClass)) {
        val twitterCredential = credential as TwitterAuthCredential
        return zzait(null, twitterCredential.zza, "twitter.com", null, twitterCredential.zzb, null, tenantId, null, null)
    }
    if (GithubAuthCredential::class.java.isAssignableFrom(credential.javaClass)) {
        val githubCredential = credential as GithubAuthCredential
        return zzait(null, githubCredential.zza, "github.com", null, null, null, tenantId, null, null)
    }
    if (PlayGamesAuthCredential::class.java.isAssignableFrom(credential.javaClass)) {
        val playGamesCredential = credential as PlayGamesAuthCredential
        return zzait(null, null, "playgames.google.com", null, null, playGamesCredential.zza, tenantId, null, null)
    }
    if (!zzc::class.java.isAssignableFrom(credential.javaClass)) {
        throw IllegalArgumentException("Unsupported credential type.")
    }
    val otherCredential = credential as zzc
    val existing = otherCredential.zzd
    // A zzc that already carries zzd is returned as it is, and tenantId is not applied to it.
    if (existing != null) {
        return existing
    }
    return zzait(
        otherCredential.zzb,
        otherCredential.zzc,
        otherCredential.zza,
        null,
        otherCredential.zzf,
        null,
        tenantId,
        otherCredential.zze,
        otherCredential.zzg,
    )
}
