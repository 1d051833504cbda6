/*
 * Compose screens and building blocks for several app features, plus a Glance home-screen widget
 * that lists bookmarks. Most composables collect flows held on UI-state or view-model objects and
 * pass button taps to callbacks on those same objects, so the state object owns the behavior and
 * the composable only draws. The account card picks a layout from window width, and each layout
 * then branches on sign-in state. The media player holds a saveable anchored drag state and
 * reports where it settles and where it is heading through effects. The widget maps repository
 * bookmarks to deep-link rows.
 */
@file:JvmName("UserAgentUtil")

package org.valnoria.mobile.network

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FormatListBulleted
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.OndemandVideo
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.core.net.toUri
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.components.TitleBar
import androidx.glance.appwidget.lazy.items
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import java.text.Normalizer
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.domain.content.RelatedContent
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.ux.catalog.CatalogTabType
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryScreen
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryScreen
import org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryChildScreen
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusic123ViewModel
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicUiState
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel
import org.valnoria.ldssa.ux.home.cards.account.AccountCardUiState
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers.SpeakerDialogUiState
import org.valnoria.ldssa.ux.widget.bookmarks.BookmarkWidgetItem
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogUiState
import org.valnoria.mobile.ui.compose.rememberWindowSize
import androidx.glance.LocalContext as GlanceLocalContext
import androidx.glance.appwidget.components.Scaffold as GlanceScaffold
import androidx.glance.appwidget.lazy.LazyColumn as GlanceLazyColumn
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.glance.layout.Column as GlanceColumn
import androidx.glance.layout.Row as GlanceRow
import androidx.glance.layout.Spacer as GlanceSpacer
import androidx.glance.text.Text as GlanceText

/**
 * Picks the account card layout from window width, and hands the same state object to both
 * layouts, so sign-in branching lives only in CompactCard and MediumCard.
 */
@Composable
fun AccountCard(
    state: AccountCardUiState
) {
    // The window size is looked up from the activity behind LocalContext, so this card expects to
    // be composed inside an activity context.
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    HomeScreenCard(
        modifier = Modifier.padding(horizontal = 16.dp).testTag("ACCOUNT_CARD"),
        content = {
            if (windowSize.isWidthAtLeastMedium()) {
                // At medium width and above the card lays out side by side with a narrow vertical
                // image strip; below that, CompactCard stacks a full-width image above the text.
                MediumCard(state = state)
            } else {
                CompactCard(state = state)
            }
        }
    )
}

/**
 * Drives a draggable player that rests at the HIDDEN, MINIMIZED or EXPANDED anchors, starting
 * hidden. A minimize request from the state object animates it down, reaching EXPANDED calls back
 * into the state object, and the target anchor is reported to the caller through onExpandedChange.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AnchoredMediaPlayer(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    bottomPadding: Dp,
    viewMusicVisible: Boolean = true,
    onExpandedChange: (Boolean) -> Unit,
) {
    // Both flags come from the UI state and are collected with the lifecycle, so collection pauses
    // while the host is below the started state.
    val mediaPlayerVisible by anchoredMediaPlayerUiState.mediaPlayerVisibleFlow.collectAsStateWithLifecycle()

    val requestMinimizePlayer by anchoredMediaPlayerUiState.requestMinimizePlayerFlow.collectAsStateWithLifecycle()

    val density = LocalDensity.current

    // The threshold receives the distance between two anchors and returns half of it, so a drag
    // released past the midpoint settles on the next anchor: with anchors 300 px apart, a drag of
    // 151 px moves on and one of 149 px snaps back.
    val positionalThreshold: (Float) -> Float = remember { { height -> height / 2 } }
    // A fling faster than 125 dp per second jumps to the next anchor regardless of position; at a
    // density of 2.0 that is 250 px per second. Keying remember on density rebuilds the lambda
    // when density changes.
    val velocityThreshold: () -> Float = remember(density) { { with(density) { 125.dp.toPx() } } }
    // A release below the velocity threshold snaps with the default tween, while a fast fling
    // decays exponentially toward an anchor.
    val snapAnimationSpec = tween<Float>()
    val decayAnimationSpec = exponentialDecay<Float>()

    // The saver rebuilds the drag state after a configuration change or process recreation with
    // the same specs and thresholds, so the player comes back at the anchor it had.
    val state = rememberSaveable(
        saver = AnchoredDraggableState.Saver(
            snapAnimationSpec = snapAnimationSpec,
            decayAnimationSpec = decayAnimationSpec,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
        )
    ) {
        // No anchors are given here; the state is handed to AnchoredMediaPlayerLayout together
        // with the measured mini player height and the bottom paddings.
        AnchoredDraggableState(
            initialValue = HIDDEN,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            snapAnimationSpec = snapAnimationSpec,
            decayAnimationSpec = decayAnimationSpec,
        )
    }

    // Keyed on the request flag, this effect restarts whenever the flag changes and acts only when
    // it turns true.
    LaunchedEffect(requestMinimizePlayer) {
        if (requestMinimizePlayer) {
            // The loop repeats animateTo until the state reports MINIMIZED, so the effect does not
            // finish while the sheet rests at another anchor.
            while (state.currentValue != MINIMIZED) {
                state.animateTo(MINIMIZED)
            }
        }
    }

    // Keyed on the settled value, so onExpanded runs once each time the player comes to rest at
    // EXPANDED, not during the drag.
    LaunchedEffect(state.currentValue) {
        if (state.currentValue == EXPANDED) {
            anchoredMediaPlayerUiState.onExpanded()
        }
    }

    // The target value changes while a drag or animation is still under way, so the caller learns
    // the direction early. The effect also runs on first composition, reporting false for the
    // initial HIDDEN target.
    LaunchedEffect(state.targetValue) {
        onExpandedChange(state.targetValue == EXPANDED)
    }

    // Only the bottom navigation bar inset is taken, converted to pixels with the current density,
    // and passed to the layout to offset the anchors above the system bar.
    val navigationBarsBottomPaddingPx = with(density) {
        WindowInsets.navigationBars.only(WindowInsetsSides.Bottom).asPaddingValues().calculateBottomPadding().toPx()
    }

    // Measures the mini player first so the anchors can be placed from its height
    MeasureViewHeight(
        viewToMeasure = {
            PlayerMini(anchoredMediaPlayerUiState)
        },
    ) { measuredHeight ->
        AnchoredMediaPlayerLayout(
            anchoredMediaPlayerUiState = anchoredMediaPlayerUiState,
            density = density,
            anchorsState = state,
            bottomPadding = bottomPadding,
            navigationBarsBottomPaddingPx = navigationBarsBottomPaddingPx,
            visible = mediaPlayerVisible,
            measuredHeight = measuredHeight,
        )
    }

    // Dialogs requested through the player state's dialog flow are shown from here, alongside the
    // player.
    HandleDialogUiState(
        dialogUiStateFlow = anchoredMediaPlayerUiState.dialogUiStateFlow,
    )
}

/**
 * Glance widget body. It collects the bookmark flow, maps each annotation to a deep-link row, and
 * draws a title bar above the list or empty message.
 */
@Composable
fun BookmarkWidgetScreen(
    annotationRepository: AnnotationRepository,
) {
    // The empty initial value means the first render shows the empty message until the repository
    // emits.
    val bookmarks = annotationRepository.getBookmarksInOrderFlow()
        .collectAsState(emptyList())

    val bookmarkWidgetItems = bookmarks.value.map { annotation ->
        val annotationUri = Uri.Builder()
            .scheme("gospellibrary")
            .authority("bookmark")
            .path(annotation.annotationId)
            .appendQueryParameter("fromWidget", "bookmark")
            .build()
        // The URI is stored as a string, and BookmarksWidgetListItem parses it back with toUri
        // when it builds the click intent.
        BookmarkWidgetItem(
            annotationUri.toString(),
            annotation.name
        )
    }

    // Passing null for iconColor leaves the logo drawable untinted, while the title text follows
    // the widget theme's onSurface color.
    GlanceScaffold(
        titleBar = {
            TitleBar(
                startIcon = ImageProvider(LdsBranchR.drawable.library_logo),
                title = GlanceLocalContext.current.getString(R.string.bookmarks),
                iconColor = null,
                textColor = GlanceTheme.colors.onSurface,
            )
        },
        modifier = GlanceModifier.fillMaxSize()
    ) {
        // Content chooses between the empty-state text and the scrolling list.
        Content(bookmarkWidgetItems)
    }
}

/**
 * One tappable row per bookmark. A tap starts an ACTION_VIEW activity for the bookmark's deep
 * link.
 */
@Composable
fun BookmarksWidgetListItem(bookmarkWidgetItem: BookmarkWidgetItem) {
    GlanceRow(
        modifier = GlanceModifier
            .fillMaxWidth()
            .clickable(
                onClick = actionStartActivity(
                    intent = Intent(Intent.ACTION_VIEW).apply {
                        // Converts the stored string back into a Uri so the intent resolves
                        // against whatever activity handles that scheme and authority.
                        data = bookmarkWidgetItem.uri.toUri()
                        // The start comes from a widget rather than an activity, and Android
                        // requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity
                        // context.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            )
            .padding(8.dp),
        verticalAlignment = GlanceAlignment.CenterVertically
    ) {
        GlanceText(
            text = bookmarkWidgetItem.title,
            style = TextStyle(
                fontSize = 18.sp,
                color = GlanceTheme.colors.onSurface
            )
        )
    }
}

/**
 * Stacked account card for narrow windows. It shows a sign-in-again prompt for the unauthorized
 * and authorized states, a sign-in invitation for notAuthorized, and nothing for any other value
 * or null.
 */
@Composable
fun CompactCard(
    state: AccountCardUiState
) {
    val accountSettingsState by state.accountSettingsStateFlow.collectAsStateWithLifecycle()
    // The header image is chosen from the system dark-theme setting, separately from the
    // background choice made for the column below.
    val image =
        if (isSystemInDarkTheme()) lightRaysLightMode else lightRaysDarkMode

    // The settings state is nullable; before the flow delivers a value, the safe call yields null,
    // the else branch runs and the card draws nothing.
    when (accountSettingsState?.signInState) {
        SignInState.unauthorized, SignInState.authorized ->
            Column(
                modifier = Modifier
                    .then(
                        if (isSystemInDarkTheme()) {
                            // In dark theme the column gets a primaryContainer fill; in light
                            // theme the plain Modifier leaves the chain unchanged.
                            Modifier.background(MaterialTheme.colorScheme.primaryContainer, RectangleShape)
                        } else {
                            Modifier
                        }
                    ),
                horizontalAlignment = Alignment.Start,
            ) {
                Image(
                    imageVector = image,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                )

                Column(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = stringResource(R.string.sign_in_again),
                        style = MaterialTheme.typography.titleLarge
                    )

                    Text(
                        text = stringResource(R.string.sign_in_again_description),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The callback is passed by reference, so the lambda held by state at
                        // composition time is the one that runs.
                        FilledTonalButton(
                            onClick = state.onSignInAgainClick,
                            content = { Text(text = stringResource(id = R.string.sign_in).uppercase()) },
                        )
                        // In this layout the cancel button invokes onSignOutClick.
                        TextButton(
                            onClick = state.onSignOutClick,
                            content = { Text(text = stringResource(id = R.string.cancel).uppercase()) },
                        )
                    }
                }
            }

        // The invitation branch splits its description into two separate paragraphs, each spaced 8
        // dp apart by the column arrangement.
        SignInState.notAuthorized ->
            Column(
                modifier = Modifier
                    .then(
                        if (isSystemInDarkTheme()) {
                            Modifier.background(MaterialTheme.colorScheme.primaryContainer, RectangleShape)
                        } else {
                            Modifier
                        }
                    ),
                horizontalAlignment = Alignment.Start,
            ) {
                Image(
                    imageVector = image,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                )

                Column(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = stringResource(R.string.sign_in_personalize_your_experience),
                        style = MaterialTheme.typography.titleLarge
                    )

                    Text(
                        text = stringResource(R.string.sign_in_description_part_1),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    Text(
                        text = stringResource(R.string.sign_in_description_part_2),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        FilledTonalButton(
                            onClick = state.onSignInClick,
                            content = { Text(text = stringResource(id = R.string.sign_in).uppercase()) },
                        )
                        // "No thanks" invokes onDismissAccountCardClick.
                        TextButton(
                            onClick = state.onDismissAccountCardClick,
                            content = { Text(text = stringResource(id = R.string.no_thanks).uppercase()) },
                        )
                    }
                }
            }

        else -> {}
    }
}

/**
 * Shows the conference tab row above one of three catalog screens chosen by the selected index,
 * which is read from a StateFlow and written back only through onTabSelected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConferenceDirectoryChildScreen(
    controller: NavHostController,
    tabSelectedFlow: StateFlow<Int>,
    onTabSelected: (Int) -> Unit,
) {
    val tabSelected by tabSelectedFlow.collectAsStateWithLifecycle()

    Column {
        // zIndex 3 draws the tab row above the content below it when the two overlap, for example
        // while that content scrolls.
        Box(
            modifier = Modifier.zIndex(3f)
        ) {
            ConferenceDirectoryTabRow(
                tabSelected = tabSelected,
                onTabSelected = onTabSelected,
            )
        }

        // Indexes 0, 1 and 2 must match the order of CatalogTabType.entries, because
        // ConferenceTabs assigns tab indexes from that order; an index outside 0 to 2 shows the
        // tab row with no content.
        when (tabSelected) {
            0 -> CatalogDirectoryChildScreen(controller = controller)

            1 -> SpeakerCatalogSubdirectoryScreen(controller = controller)

            2 -> TopicCatalogSubdirectoryScreen(controller = controller)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConferenceDirectoryTabRow(
    tabSelected: Int,
    onTabSelected: (Int) -> Unit,
) {
    // PrimaryTabRow places its indicator under the tab at the given index.
    PrimaryTabRow(
        selectedTabIndex = tabSelected,
    ) {
        ConferenceTabs(tabSelected, onTabSelected)
    }
}

@Composable
fun ConferenceTabs(
    tabSelected: Int,
    onTabSelected: (Int) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Tabs are generated in enum order, so the index passed to onTabSelected is the entry's
    // position: the third entry reports 2.
    CatalogTabType.entries.forEachIndexed { catalogTabIndex, catalogTab ->
        Tab(
            selected = tabSelected == catalogTabIndex,
            onClick = {
                focusManager.clearFocus()
                onTabSelected(catalogTabIndex)
            },
            text = { Text(text = stringResource(id = catalogTab.nameRes).uppercase()) },
        )
    }
}

/**
 * Widget list body. An empty list shows a centered hint string; otherwise each bookmark becomes a
 * row in a lazy column.
 */
@Composable
fun Content(list: List<BookmarkWidgetItem>) {
    if (list.isEmpty()) {
        GlanceColumn(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = GlanceAlignment.CenterVertically,
            horizontalAlignment = GlanceAlignment.CenterHorizontally
        ) {
            GlanceText(
                text = GlanceLocalContext.current.getString(R.string.widget_text_bookmark),
                style = TextStyle(
                    color = GlanceTheme.colors.onSurface,
                    textAlign = TextAlign.Center
                ),
            )
        }
    } else {
        GlanceLazyColumn(
            modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
        ) {
            // Each row is followed by an 8 dp spacer, including the last one.
            items(items = list) { item ->
                BookmarksWidgetListItem(item)

                GlanceSpacer(modifier = GlanceModifier.height(8.dp))
            }
        }
    }
}

/**
 * Chooses between list and grid layouts from the list-mode flow. True means list, false means
 * grid, and null means the mode is not yet known.
 */
@Composable
fun ContentDirectoryMusic123Content(
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    uiState: ContentDirectoryMusicUiState,
) {
    val listMode by uiState.listModeFlow.collectAsStateWithLifecycle()
    when (listMode) {
        true -> ContentDirectoryMusicList(mediaPlayerInfoFlow, uiState)
        false -> ContentDirectoryMusicGrid(mediaPlayerInfoFlow, uiState)
        // While the mode is null, a full-size box in the background color fills the screen instead
        // of the list or grid.
        null -> Box(modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
        )
    }
}

/**
 * The main view model is scoped to the activity, so the media player info it exposes is shared
 * with other screens; the music view model uses the default scope from hiltViewModel.
 */
@Composable
fun ContentDirectoryMusic123Screen(
    controller: NavHostController,
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: ContentDirectoryMusic123ViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState

    // This runs when the screen enters composition, so it fires once per visit, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        uiState.onPublicationViewedAnalytic()
    }

    // Media player info from the activity-scoped main view model is passed down alongside the
    // screen's own UI state.
    ContentDirectoryMusic123Content(
        mediaPlayerInfoFlow = mainViewModel.mainUiState.mediaPlayerInfoFlow,
        uiState = uiState
    )

    // Runs on every composition of this screen, with the nav controller passed in.
    viewModel.HandleNavigation(controller)

    // Runs on every composition with the same UI state used by the content.
    HandleAudioTypeBottomSheet(uiState)
}

/**
 * Full-screen viewer for a feedback image attachment, always drawn with a dark color scheme. When
 * the URI is null only the back button shows.
 */
@Composable
fun FeedbackImageFullScreen(
    uri: Uri?,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    MaterialTheme(
        colorScheme = darkColorScheme()
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                if (uri != null) {
                    // Coil loads the URI asynchronously, and Fit scales the whole image inside the
                    // screen without cropping.
                    AsyncImage(
                        model = uri,
                        contentDescription = stringResource(R.string.screenshot_feedback_image_attachment),
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }

                // The surface covers the whole window, so safeDrawingPadding keeps the back button
                // clear of the status bar and display cutouts.
                IconButton(
                    onClick = onBack,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .safeDrawingPadding()
                ) {
                    Icon(
                        painter = rememberVectorPainter(Icons.AutoMirrored.Filled.KeyboardArrowBack),
                        contentDescription = stringResource(R.string.navigate_open_contents),
                    )
                }
            }
        }
    }
}

/**
 * Pill-shaped filter field built from BasicTextField and the outlined decoration box. Both border
 * thicknesses are set to zero, so only the container fill shows. The default trailing icon reads
 * query and onClearClick and draws a clear button only when the query is non-empty and a clear
 * callback exists; passing a trailingIcon replaces that default.
 */
@Suppress("detekt:LongMethod", "detekt:ComposableParamOrder")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterTextField(
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
    placeholder: @Composable (() -> Unit)? = null,
    onClearClick: (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = {
        if (query.isNotEmpty() && onClearClick != null) {
            IconButton(onClick = onClearClick) {
                Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
            }
        }
    },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SearchBarColors = SearchBarDefaults.colors(),
    contentPadding: PaddingValues = TextFieldDefaults.contentPaddingWithoutLabel(),
) {
    // The keyboard's search action only clears focus, which closes the keyboard; filtering happens
    // as each change goes through onQueryChange.
    val focusManager = LocalFocusManager.current
    // The surface gives the field its circle shape, container color and tonal elevation, and
    // contentColorFor derives the icon and text color that pairs with that container.
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = colors.containerColor,
        contentColor = contentColorFor(colors.containerColor),
        tonalElevation = SearchBarDefaults.TonalElevation,
    ) {
        // The same interactionSource goes to the text field, the decoration box and the container,
        // so focus and press states agree across all three. The "filter" content description and
        // the filterInput tag give accessibility services and UI tests a fixed handle.
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.semantics { contentDescription = "filter" }
                .testTag("filterInput"),
            enabled = enabled,
            singleLine = true,
            textStyle = LocalTextStyle.current,
            keyboardOptions = keyboardOptions,
            cursorBrush = SolidColor(colors.inputFieldColors.cursorColor),
            keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = query,
                    visualTransformation = VisualTransformation.None,
                    innerTextField = innerTextField,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    enabled = enabled,
                    singleLine = true,
                    interactionSource = interactionSource,
                    colors = colors.inputFieldColors,
                    contentPadding = contentPadding,
                    container = {
                        OutlinedTextFieldDefaults.Container(
                            enabled = enabled,
                            isError = false,
                            interactionSource = interactionSource,
                            colors = colors.inputFieldColors,
                            shape = CircleShape,
                            unfocusedBorderThickness = 0.dp,
                            focusedBorderThickness = 0.dp,
                        )
                    }
                )
            }
        )
    }
}

/**
 * Wide account card: a row 160 dp high with a 48 dp vertical image strip on the left and the text
 * column beside it. It branches on sign-in state the same way CompactCard does.
 */
@Composable
fun MediumCard(
    state: AccountCardUiState
) {
    val accountSettingsState by state.accountSettingsStateFlow.collectAsStateWithLifecycle()

    when (accountSettingsState?.signInState) {
        SignInState.unauthorized, SignInState.authorized ->
            Row(
                modifier = Modifier
                    .then(
                        if (isSystemInDarkTheme()) {
                            // Dark theme fills the row with primaryContainer; light theme leaves
                            // the modifier unchanged before the fixed height is applied.
                            Modifier.background(MaterialTheme.colorScheme.primaryContainer, RectangleShape)
                        } else {
                            Modifier
                        }
                    )
                    .height(160.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // This strip image is the same in both themes, unlike CompactCard's header image.
                Image(
                    imageVector = verticalLightRaysLightMode,
                    contentDescription = null,
                    modifier = Modifier.width(48.dp).fillMaxHeight(),
                )

                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = stringResource(R.string.sign_in_again),
                        style = MaterialTheme.typography.titleLarge
                    )

                    Text(
                        text = stringResource(R.string.sign_in_again_description),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        FilledTonalButton(
                            onClick = state.onSignInAgainClick,
                            content = { Text(text = stringResource(id = R.string.sign_in).uppercase()) },
                        )
                        // In this layout cancel invokes onDismissAccountCardClick.
                        TextButton(
                            onClick = state.onDismissAccountCardClick,
                            content = { Text(text = stringResource(id = R.string.cancel).uppercase()) },
                        )
                    }
                }
            }

        SignInState.notAuthorized ->
            Row(
                modifier = Modifier
                    .then(
                        if (isSystemInDarkTheme()) {
                            Modifier.background(MaterialTheme.colorScheme.primaryContainer, RectangleShape)
                        } else {
                            Modifier
                        }
                    )
                    .height(160.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    imageVector = verticalLightRaysLightMode,
                    contentDescription = null,
                    modifier = Modifier.width(48.dp).fillMaxHeight(),
                )

                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = stringResource(R.string.sign_in_personalize_your_experience),
                        style = MaterialTheme.typography.titleLarge
                    )

                    Text(
                        text = stringResource(R.string.sign_in_description_part_1),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    Text(
                        text = stringResource(R.string.sign_in_description_part_2),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // These buttons wrap the call in a lambda, so the property on state is
                        // read when the button is tapped rather than when it is composed.
                        FilledTonalButton(
                            onClick = { state.onSignInClick() },
                            content = { Text(text = stringResource(id = R.string.sign_in).uppercase()) },
                        )
                        TextButton(
                            onClick = { state.onDismissAccountCardClick() },
                            content = { Text(text = stringResource(id = R.string.no_thanks).uppercase()) },
                        )
                    }
                }
            }

        else -> {}
    }
}

/**
 * Adapter from a UI-state object to the parameter-based dialog below. The title and supporting
 * text providers are invoked during composition, and a null provider gives a null string, which
 * drops that section.
 */
@Suppress("detekt:ComposableParamOrder")
@Composable
fun MenuOptionsDialog(
    dialogUiState: MenuOptionsDialogUiState,
) {
    // Resolves to the overload below by its named parameters, not back to this one.
    MenuOptionsDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        title = dialogUiState.title?.invoke(),
        supportingText = dialogUiState.supportingText?.invoke(),
        options = dialogUiState.options,
    )
}

@Suppress("detekt:ComposableParamOrder")
@Composable
fun MenuOptionsDialog(
    onDismissRequest: () -> Unit,
    title: String? = null,
    supportingText: String? = null,
    options: List<MenuOptionsDialogOptionUiState>,
    properties: DialogProperties = DialogProperties(),
    containerColor: Color = MaterialTheme.colorScheme.surface,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // The dialog surface sizes itself to its content and uses 28 dp corner rounding.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        Surface(
            modifier = Modifier.width(IntrinsicSize.Min).height(IntrinsicSize.Min),
            shape = RoundedCornerShape(28.dp),
            color = containerColor,
            tonalElevation = tonalElevation,
        ) {
            Column {
                // Each text block gets 16 dp above and below, so when both a title and supporting
                // text are present, 32 dp separates them.
                if (title != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        title,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = MaterialTheme.typography.headlineMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }

                if (supportingText != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        supportingText,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // weight(1f, fill = false) lets a short list take only the height it needs, while
                // a long list is limited to the space left under the texts and scrolls inside it.
                LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                    // Each option becomes a full-width row with its own icon, text and click
                    // handler; dismissing is left to the option's handler or to onDismissRequest.
                    items(options) {
                        MenuOptionsDialogOption(
                            modifier = Modifier.fillMaxWidth(),
                            icon = it.icon,
                            text = it.text,
                            onClick = it.onClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the no-sheet-music empty state only while the flow reports true; otherwise it draws
 * nothing.
 */
@Composable
fun RestrictedMusicEmptyState(
    showMusicRestrictedAndUnavailableFlow: StateFlow<Boolean>
) {
    val showMusicRestrictedAndUnavailableState by showMusicRestrictedAndUnavailableFlow.collectAsStateWithLifecycle()
    if (showMusicRestrictedAndUnavailableState) {
        EmptyState(
            title = stringResource(R.string.no_sheet_music),
            image = musicNote,
            message = stringResource(R.string.permissions_sheet_music_copyright),
        )
    }
}

/**
 * Lazy list holding the associated video entry. The whole padded list area is clickable and calls
 * the callback with the same video that the entry's own onClick receives.
 */
@Composable
fun SidebarAssociatedVideo(
    associatedVideo: RelatedContent.AssociatedVideo,
    onOpenAssociatedVideoClick: (RelatedContent.AssociatedVideo) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable { onOpenAssociatedVideoClick(associatedVideo) }
    ) {
        // An extension on the lazy list scope that adds the entry for this video, receiving the
        // same callback as the clickable area.
        associatedVideo(
            associatedVideo = associatedVideo,
            onClick = onOpenAssociatedVideoClick,
        )
    }
}

/**
 * Sidebar page for one associated video. The app bar is hidden in fullscreen, and its single menu
 * action goes back to the related-content list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SidebarAssociatedVideoScreen(
    navBackStackEntryViewModel: ContentViewModel,
    sidebarViewModel: SidebarViewModel
) {
    val sidebarAssociatedVideoUiState = sidebarViewModel.sidebarAssociatedVideoUiState
    val contentSidebarUiState = navBackStackEntryViewModel.contentSidebarUiState

    val isFullscreen by navBackStackEntryViewModel.isFullscreenFlow.collectAsStateWithLifecycle()
    // The flow is collected with a null start value, so the body stays empty until the first video
    // arrives.
    val associatedVideo by sidebarAssociatedVideoUiState.associatedVideoFlow.collectAsState(null)

    val appBarMenuItems = listOf(
        AppBarMenuItem.Icon(
            imageVector = Icons.AutoMirrored.Filled.FormatListBulleted,
            nameRes = R.string.related_content,
            onClick = {
                sidebarAssociatedVideoUiState.onBackClick()
            }
        )
    )

    // The pinned behavior keeps the bar in place, and the nested scroll connection lets it respond
    // to content scrolling, for example by changing its color.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Content insets are limited to the horizontal safe-drawing sides, so vertical insets are
    // handled by the top bar and surrounding layout rather than the padding given here.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            GLCenterAlignedTopAppBar(
                title = contentSidebarUiState,
                menuItems = appBarMenuItems,
                scrollBehavior = scrollBehavior,
                visible = !isFullscreen
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal),
    ) { paddingValues ->
        associatedVideo?.let { associatedVideo ->
            Box(modifier = Modifier.padding(paddingValues)) {
                SidebarAssociatedVideo(
                    associatedVideo = associatedVideo,
                    onOpenAssociatedVideoClick = contentSidebarUiState.onAssociatedVideoClick,
                )
            }
        }
    }
}

/**
 * Speaker list dialog. Turning off the platform default width lets the surface size itself with 16
 * dp of padding around its content, and the no-speakers message appears only while the empty-state
 * flow is true.
 */
@Composable
fun SpeakerDialog(
    dialogUiState: SpeakerDialogUiState
) {
    val speakersShowEmptyState by dialogUiState.speakersShowEmptyStateFlow.collectAsStateWithLifecycle()

    Dialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier.padding(16.dp).wrapContentWidth().wrapContentHeight(),
            shape = MaterialTheme.shapes.large,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.speakers_list_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.headlineSmall
                )

                Row(
                    modifier = Modifier.padding(bottom = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Outlined.OndemandVideo,
                        contentDescription = null,
                    )

                    Text(
                        text = stringResource(id = R.string.speakers_message),
                        modifier = Modifier,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }

                // The message shows only while the flag is true; the dialog then has the title,
                // the hint row and this message.
                if (speakersShowEmptyState) {
                    Text(
                        text = stringResource(id = R.string.speakers_no_speakers_found),
                        modifier = Modifier.padding(vertical = 32.dp),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    }
}
