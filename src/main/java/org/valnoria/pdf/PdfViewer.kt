/*
 * Provides Compose building blocks for a draggable media player, app bar icons and menus,
 * display-option controls for background, font and text size, a feedback screen, and a suspend
 * helper that loads a bitmap through Coil. The player keeps an anchored drag state in sync with
 * its UI state object through keyed effects, and it only composes while that state's visibility
 * flow is true. The display-option controls are stateless: they read the current values from
 * parameters and report taps through callbacks, so the caller owns every setting. The feedback
 * screen seeds its view model once, then drives toasts, attachments and email intents from that
 * view model's flows.
 */
package org.valnoria.pdf

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notes
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.core.net.toFile
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.Coil
import coil.ImageLoader
import coil.compose.LocalImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Dimension
import coil.size.Size
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.valnoria.ldssa.R
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerContent
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.media.ux.mediaplayer.MediaPlayerValue
import org.valnoria.media.ux.mediaplayer.PlayerMini
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.ux.AboutScaffold
import org.valnoria.mobile.about.ux.feedback.FeedbackForm
import org.valnoria.mobile.about.ux.feedback.FeedbackImageFullScreen
import org.valnoria.mobile.about.ux.feedback.FeedbackUiState
import org.valnoria.mobile.about.ux.feedback.FeedbackViewModel
import org.valnoria.mobile.about.ux.feedback.HandleSendEmailUiState
import org.valnoria.mobile.ui.compose.MeasureViewHeight
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

/**
 * Composes nothing while the visibility flow is false. When it is true, it builds a saveable
 * AnchoredDraggableState and uses three effects to mirror that state to the UI state object and
 * the caller. The player content itself is laid out once the mini player's height is known.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AnchoredMediaPlayer(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    bottomOffset: Dp,
    isDragging: Boolean = true,
    onTargetValueChange: (MediaPlayerValue) -> Unit,
) {
    val mediaPlayerVisible by anchoredMediaPlayerUiState.mediaPlayerVisibleFlow.collectAsStateWithLifecycle()
    val requestMinimizePlayer by anchoredMediaPlayerUiState.requestMinimizePlayerFlow.collectAsStateWithLifecycle()

    // When the player becomes hidden, the saveable drag state leaves composition. Showing the
    // player again therefore starts a fresh state at AnchoredOpen instead of restoring the
    // previous position.
    if (mediaPlayerVisible) {
        val density = LocalDensity.current
        // The drag settles on the far anchor once it passes half the distance between anchors. For
        // example, with anchors 800 px apart, a release after 401 px of travel moves to the other
        // anchor.
        val positionalThreshold: (Float) -> Float = remember { { distance: Float -> distance * 0.5f } }
        // A fling faster than 125 dp per second settles on the next anchor whatever the distance.
        // At a density of 2.0 this is 250 px per second. The lambda is keyed on density, so it is
        // rebuilt when density changes.
        val velocityThreshold: () -> Float = remember(density) { { with(density) { 125.dp.toPx() } } }
        val snapAnimationSpec = tween<Float>()
        val decayAnimationSpec = exponentialDecay<Float>()

        // The Saver rebuilds the state after recreation from the saved anchor value alone. It
        // therefore has to be given the same thresholds and animation specs that the initial
        // factory below uses, or a restored player would drag differently.
        val draggableState = rememberSaveable(
            saver = AnchoredDraggableState.Saver(
                snapAnimationSpec = snapAnimationSpec,
                decayAnimationSpec = decayAnimationSpec,
                positionalThreshold = positionalThreshold,
                velocityThreshold = velocityThreshold,
            ),
        ) {
            AnchoredDraggableState(
                initialValue = MediaPlayerValue.AnchoredOpen,
                positionalThreshold = positionalThreshold,
                velocityThreshold = velocityThreshold,
                snapAnimationSpec = snapAnimationSpec,
                decayAnimationSpec = decayAnimationSpec,
            )
        }

        // Keyed on the request flag, so the effect runs each time the flag changes. animateTo
        // suspends until the animation ends, so the request is reported as handled only
        // afterwards. If the effect is cancelled mid-animation, the handled callback never runs
        // and the flag stays set.
        LaunchedEffect(requestMinimizePlayer) {
            if (requestMinimizePlayer) {
                draggableState.animateTo(MediaPlayerValue.AnchoredOpen)
                anchoredMediaPlayerUiState.onMinimizePlayerRequestHandled()
            }
        }

        // Reports the settled anchor on first composition and after every settle, not during a
        // drag in progress.
        LaunchedEffect(draggableState.currentValue) {
            anchoredMediaPlayerUiState.onPlayerValueChanged(draggableState.currentValue)
        }

        // targetValue changes as soon as a drag or animation heads toward a new anchor. Because of
        // that, the caller hears about the destination before the state settles there.
        LaunchedEffect(draggableState.targetValue) {
            onTargetValueChange(draggableState.targetValue)
        }

        // The system bar insets are read during composition and converted to pixels, so they
        // recompute whenever the insets change, for example on rotation.
        val statusBarHeightPx = with(density) {
            WindowInsets.statusBars.only(WindowInsetsSides.Top).asPaddingValues().calculateTopPadding().toPx()
        }
        val navigationBarHeightPx = with(density) {
            WindowInsets.navigationBars.only(WindowInsetsSides.Bottom).asPaddingValues().calculateBottomPadding().toPx()
        }

        // The content lambda receives the height measured from a PlayerMini built on the same UI
        // state. That height is passed on, together with the inset pixel sizes and bottomOffset,
        // to the anchored content.
        MeasureViewHeight(
            viewToMeasure = { PlayerMini(anchoredMediaPlayerUiState) },
        ) { miniPlayerHeight ->
            AnchoredMediaPlayerContent(
                anchoredMediaPlayerUiState = anchoredMediaPlayerUiState,
                density = density,
                draggableState = draggableState,
                statusBarHeightPx = statusBarHeightPx,
                bottomOffset = bottomOffset,
                navigationBarHeightPx = navigationBarHeightPx,
                miniPlayerHeight = miniPlayerHeight,
            )
        }

        // Dialogs from the player's UI state are only handled while the player is visible, because
        // this call sits inside the visibility check.
        HandleDialogUiState(anchoredMediaPlayerUiState.dialogUiStateFlow)
    }
}

/**
 * Unpacks a menu item into the lower-level icon overload, using the item's text as both the
 * tooltip and the accessibility label.
 */
@Composable
fun AppBarIcon(
    menuItem: AppBarMenuItem.Icon,
) {
    AppBarIcon(
        imageVector = menuItem.imageVector,
        contentDescription = menuItem.text(),
        action = menuItem.action,
    )
}

@Composable
fun AppBarMenu(
    menuItems: List<AppBarMenuItem>,
) {
    // Both filters keep the original order. The overflow list is built as an ArrayList because
    // AppBarOverflowMenu takes that type.
    val appBarItemList = menuItems.filter { !it.isOverFlowItem }
    val overflowItemList = menuItems.filterTo(ArrayList()) { it.isOverFlowItem }

    // Every item that is not an overflow item must be an Icon. Any other subtype throws an
    // IllegalStateException during composition.
    appBarItemList.forEach { menuItem ->
        when (menuItem) {
            is AppBarMenuItem.Icon -> AppBarIcon(menuItem = menuItem)
            else -> error("Unexpected item (filter failed)")
        }
    }
    // Receives the overflow list even when it is empty; in that case the overflow menu returns
    // before drawing anything.
    AppBarOverflowMenu(overflowItemList)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBarIcon(
    imageVector: ImageVector,
    contentDescription: String,
    action: () -> Unit,
) {
    // Shows the same string as a plain tooltip and as the icon's content description, so sighted
    // users and screen readers get one label.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = { PlainTooltip { Text(contentDescription) } },
        state = rememberTooltipState(),
    ) {
        IconButton(
            onClick = action,
        ) {
            Icon(
                imageVector = imageVector,
                contentDescription = contentDescription,
            )
        }
    }
}

/**
 * The expanded flag uses plain remember, so an open menu closes after a configuration change. The
 * anchor icon has a null description and carries no spoken label.
 */
@Composable
fun AppBarOverflowMenu(
    menuItems: ArrayList<AppBarMenuItem>,
) {
    if (menuItems.isEmpty()) return

    var expanded by remember { mutableStateOf(false) }
    IconButton(onClick = { expanded = true }) {
        Icon(Icons.Filled.MoreVert, null)
    }
    // The fixed offset of -40 dp on both axes shifts the dropdown up and to the left of where it
    // would otherwise be placed next to the anchor icon.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        offset = DpOffset(
            x = (-40).dp,
            y = (-40).dp
        ),
    ) {
        // Tapping an item collapses the menu before running its action, so an action that throws
        // still leaves the menu closed.
        menuItems.forEach { menuItem ->
            DropdownMenuItem(
                text = { Text(menuItem.text()) },
                onClick = {
                    expanded = false
                    menuItem.action()
                },
            )
        }
    }
}

/**
 * Draws one selectable colour swatch. Selection grows it by 4 dp on each side, from 52 by 42 to 56
 * by 46, and thickens the border from 1 to 3 dp. Because the size changes, neighbours in a row
 * shift when the selection moves. The ripple is turned off by passing a null indication.
 */
@Composable
fun BackgroundButton(
    selected: Boolean,
    colorCode: Color,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val borderColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
    val borderWidth = if (selected) 3.dp else 1.dp
    val cornerRadius = 5.dp
    val buttonWidth = if (selected) 56.dp else 52.dp
    val buttonHeight = if (selected) 46.dp else 42.dp
    val blackDescription = stringResource(id = R.string.uikit_accessibility_background_color_black)
    val whiteDescription = stringResource(id = R.string.uikit_accessibility_background_color_white)
    val undefinedDescription = stringResource(id = R.string.uikit_accessibility_undefined)

    // The clip comes after the border and before the background. This keeps the fill inside the
    // rounded corners while the border is drawn from its own modifier.
    Box(
        modifier = Modifier
            .width(buttonWidth)
            .height(buttonHeight)
            .border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(cornerRadius),
            )
            .clip(shape = RoundedCornerShape(cornerRadius))
            .background(color = colorCode)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() },
            )
            .semantics {
                // Only exact matches with Color.White or Color.Black get a named description.
                // Every other swatch colour is announced with the undefined label.
                contentDescription = when (colorCode) {
                    Color.White -> whiteDescription
                    Color.Black -> blackDescription
                    else -> undefinedDescription
                }
            },
    ) {
        Icon(
            imageVector = Icons.Filled.Notes,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(42.dp),
            tint = MaterialTheme.colorScheme.outline,
        )
    }
}

/**
 * Marks swatches selected by two rules. With matchSystemTheme off, the swatch equal to background
 * is selected. With it on, LIGHT is selected in a light system theme and DARK in a dark one, and
 * other colours are never selected. For example, with matching on and the system dark, only DARK
 * is highlighted even if background is LIGHT. A tap only calls the setter and does not turn
 * matching off here.
 */
@Composable
fun DisplayOptionsBackgroundOptions(
    colorsToDisplay: List<DisplayOptionsBackground>,
    background: DisplayOptionsBackground,
    matchSystemTheme: Boolean,
    onMatchSystemThemeChanged: (Boolean) -> Unit,
    setSelectedBackgroundFunc: (DisplayOptionsBackground) -> Unit,
) {
    val systemInDarkTheme = isSystemInDarkTheme()
    Column {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(Modifier.width(16.dp))
            for (colorToDisplay in colorsToDisplay) {
                BackgroundButton(
                    selected = when (colorToDisplay) {
                        DisplayOptionsBackground.LIGHT -> (!matchSystemTheme && background == colorToDisplay) || (matchSystemTheme && !systemInDarkTheme)
                        DisplayOptionsBackground.DARK -> (!matchSystemTheme && background == colorToDisplay) || (matchSystemTheme && systemInDarkTheme)
                        else -> !matchSystemTheme && background == colorToDisplay
                    },
                    colorCode = colorToDisplay.contentBackgroundColor,
                    onClick = {
                        setSelectedBackgroundFunc(colorToDisplay)
                    },
                )
                Spacer(Modifier.width(4.dp))
            }
        }
        Spacer(Modifier.height(4.dp))
        // The whole row toggles as a switch by inverting the current value. The checkbox inside
        // also reports its own new value, so both paths reach the same callback.
        Row(
            Modifier
                .padding(start = 2.dp)
                .toggleable(
                    value = matchSystemTheme,
                    role = Role.Switch,
                    onValueChange = {
                        onMatchSystemThemeChanged(!matchSystemTheme)
                    }
                ),
        ) {
            Checkbox(
                checked = matchSystemTheme,
                onCheckedChange = onMatchSystemThemeChanged,
            )
            Text(
                text = "Match System Theme",
                modifier = Modifier.align(Alignment.CenterVertically),
            )
        }
    }
}

/**
 * Lays out the serif and sans-serif buttons followed by the size stepper in one row. With no size
 * given, the stepper is shown for size M.
 */
@Composable
fun DisplayOptionsFontStyleControls(
    currentFont: FontStyleType,
    modifier: Modifier,
    selectedFontSize: ContentTextSizeType = ContentTextSizeType.M,
    onFontStyleChange: (FontStyleType) -> Unit,
    onTextSizeDecrease: () -> Unit,
    onTextSizeIncrease: () -> Unit,
) {
    Column(modifier = modifier) {
        Row {
            FontButton(
                selected = currentFont == FontStyleType.SERIF,
                fontFamily = FontFamily.Serif,
                onClick = { onFontStyleChange(FontStyleType.SERIF) }
            )

            Spacer(Modifier.width(8.dp))
            FontButton(
                selected = currentFont == FontStyleType.SANS_SERIF,
                fontFamily = FontFamily.SansSerif,
                onClick = { onFontStyleChange(FontStyleType.SANS_SERIF) }
            )

            Spacer(Modifier.width(24.dp))

            TextSizeContent(
                modifier = Modifier.align(Alignment.CenterVertically),
                fontSizeType = selectedFontSize,
                onDecrease = onTextSizeDecrease,
                onIncrease = onTextSizeIncrease,
            )
        }
    }
}

@Composable
fun DisplayOptionsTitle(subtitle: String? = null) {
    Column {
        Text(
            text = stringResource(R.string.uikit_display_options),
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(start = 16.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Emits the feedback action buttons into the caller's row scope. The third button appears only
 * when showDevSendEmail is true, and none of the icons has a content description.
 */
@Composable
fun FeedbackActions(
    onAttachImage: () -> Unit,
    onSend: () -> Unit,
    showDevSendEmail: Boolean,
    onDevSendEmail: () -> Unit
) {
    IconButton(onClick = onAttachImage) {
        Icon(Icons.Filled.AttachFile, contentDescription = null)
    }
    IconButton(onClick = onSend) {
        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
    }
    if (showDevSendEmail) {
        IconButton(onClick = onDevSendEmail) {
            Icon(Icons.Filled.Email, contentDescription = null)
        }
    }
}

/**
 * Finds the hosting Activity, builds a saved-state view model, and fills it from feedbackDetail
 * once. The order of the remaining steps matters: it either shows a full-screen image and stops,
 * or it shows the form and wires toasts and email intents.
 */
@Composable
fun FeedbackScreen(
    feedbackDetail: FeedbackDetail,
    onBack: () -> Unit,
    title: String = stringResource(R.string.about_send_feedback),
) {
    val context = LocalContext.current

    // Walk the ContextWrapper chain to find the hosting Activity
    var activity: Activity? = null
    var currentContext: Context = context
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) {
            activity = currentContext
            break
        }
        currentContext = currentContext.baseContext
    }

    // The factory takes the Application and intent extras from the Activity found above. If no
    // Activity is found in the wrapper chain, both are passed as null.
    val viewModel: FeedbackViewModel = viewModel(
        factory = SavedStateViewModelFactory(
            activity?.application,
            LocalSavedStateRegistryOwner.current,
            activity?.intent?.extras,
        )
    )

    // The flag lives on the view model, so seeding runs during composition only once per view
    // model instance. It does not repeat on recomposition or after a configuration change.
    if (!viewModel.initialValuesAlreadySet) {
        viewModel.feedbackDetail = feedbackDetail

        // Prefer the provided values only when nothing has been saved yet
        val initialName = feedbackDetail.initialName
        // A non-blank initial name wins only when the stored name is blank. For example, a stored
        // name that is blank plus an initial "A" gives "A". A stored "B" gives "B" even if an
        // initial name is supplied. If both are blank, the result is an empty string. orEmpty
        // turns a null preference value into an empty string.
        if (!initialName.isNullOrBlank() &&
            viewModel.aboutPrefs.preferences.getString("feedback_sender_name", "").orEmpty().isBlank()
        ) {
            viewModel.nameFlow.value = initialName
        } else {
            viewModel.nameFlow.value = viewModel.aboutPrefs.preferences.getString("feedback_sender_name", "").orEmpty()
        }

        val initialEmail = feedbackDetail.initialEmail
        // The same rule as for the name, applied to the stored email preference key.
        if (!initialEmail.isNullOrBlank() &&
            viewModel.aboutPrefs.preferences.getString("feedback_sender_email", "").orEmpty().isBlank()
        ) {
            viewModel.emailFlow.value = initialEmail
        } else {
            viewModel.emailFlow.value = viewModel.aboutPrefs.preferences.getString("feedback_sender_email", "").orEmpty()
        }

        val initialCategory = feedbackDetail.initialCategory
        // The category has no stored fallback. A null or blank initial category leaves the view
        // model's current category untouched.
        if (!initialCategory.isNullOrBlank()) {
            viewModel.categoryFlow.value = initialCategory
        }

        // Set only after all three flows are filled, so seeding is not skipped partway through.
        viewModel.initialValuesAlreadySet = true
    }

    val uiState = viewModel.uiState
    val toastMessage by uiState.toastMessageFlow.collectAsState()

    val fullScreenImageUri = uiState.fullScreenImageUriFlow.collectAsState().value
    // While an image is shown full screen, the function returns early. The launcher, toast effect
    // and email handling below leave composition until the image is dismissed.
    if (fullScreenImageUri != null) {
        FeedbackImageFullScreen(fullScreenImageUri, { uiState.onDismissFullScreenImage() })
        return
    }

    // Opens the system content picker filtered to image MIME types. A cancelled pick passes a null
    // uri straight to onAttachmentSelected.
    val attachImageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uiState.onAttachmentSelected(uri)
    }

    FeedbackScreenContent(
        uiState = uiState,
        title = title,
        feedbackCategories = feedbackDetail.categories,
        onAttachImage = { attachImageLauncher.launch("image/*") },
        onSend = { uiState.onSendFeedback() },
        onAttachmentClick = { uiState.onAttachmentClick(it) },
        onRemoveAttachment = { uiState.onRemoveAttachment(it) },
        onBack = onBack,
        showDevSendEmail = feedbackDetail.showDevSendEmail,
        onDevSendEmail = { uiState.onDevSendEmail() },
    )

    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on the message, and a null message does nothing. For any non-null message, the effect
    // hides the keyboard, shows a long toast, clears the message, and then calls onBack. As a
    // result, every toast closes the screen.
    LaunchedEffect(toastMessage) {
        val message = toastMessage ?: return@LaunchedEffect
        keyboardController?.hide()
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        uiState.onToastShown()
        onBack()
    }

    // A pending send-email intent from the flow is handed to the shared handler, which then
    // reports back so the UI state can clear it.
    HandleSendEmailUiState(uiState.sendEmailIntentFlow) { uiState.onSendEmailHandled() }
}

/**
 * Stateless layout for the feedback form. It only collects the attachment list and forwards every
 * user action to the callbacks it was given.
 */
@Composable
fun FeedbackScreenContent(
    uiState: FeedbackUiState,
    title: String,
    feedbackCategories: List<String>,
    onAttachImage: () -> Unit,
    onSend: () -> Unit,
    onAttachmentClick: (Uri) -> Unit,
    onRemoveAttachment: (Uri) -> Unit,
    onBack: () -> Unit,
    showDevSendEmail: Boolean,
    onDevSendEmail: () -> Unit,
) {
    val context = LocalContext.current

    val attachmentList by uiState.attachmentListFlow.collectAsState()
    val scrollState = rememberScrollState()

    // The scaffold's inner padding is applied to the form so that its scrolling content stays
    // clear of the app bar.
    AboutScaffold(
        title = title,
        onBack = onBack,
        actions = {
            FeedbackActions(
                onAttachImage = onAttachImage,
                onSend = onSend,
                showDevSendEmail = showDevSendEmail,
                onDevSendEmail = onDevSendEmail,
            )
        },
    ) { innerPadding ->
        FeedbackForm(
            scrollState = scrollState,
            uiState = uiState,
            categories = feedbackCategories,
            attachments = attachmentList,
            onAttachmentClick = onAttachmentClick,
            context = context,
            onRemoveAttachment = onRemoveAttachment,
            modifier = Modifier.padding(innerPadding),
        )
    }
}

/**
 * A circular font sample. When selected, it fills with the primary colour and drops the border to
 * 0 dp. When unselected, it uses an elevation tint with a faint 1 dp outline. The semantics report
 * the selected flag, and the description is chosen from the font family.
 */
@Composable
fun FontButton(
    selected: Boolean,
    fontFamily: FontFamily,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val textColor = if (selected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceTint
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
    val backgroundColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp)
    val borderWidth = if (selected) 0.dp else 1.dp
    val buttonSize = 56.dp
    val serifDescription = stringResource(id = R.string.uikit_accessibility_font_serif)
    val sansSerifDescription = stringResource(id = R.string.uikit_accessibility_font_sans_serif)
    val undefinedDescription = stringResource(id = R.string.uikit_accessibility_undefined)

    Box(
        modifier = Modifier
            .size(buttonSize)
            .border(width = borderWidth, color = borderColor, shape = CircleShape)
            .clip(CircleShape)
            .background(color = backgroundColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() },
            )
            .semantics {
                this.selected = selected
                // Only the exact Serif and SansSerif families have named descriptions. Any other
                // family is announced with the undefined label.
                contentDescription = when (fontFamily) {
                    FontFamily.Serif -> serifDescription
                    FontFamily.SansSerif -> sansSerifDescription
                    else -> undefinedDescription
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // Dividing by fontScale cancels the user's scaling. For example, at a scale of 1.5 the
        // size becomes about 18.67 sp, which renders like 28 sp at a scale of 1.0. Clearing the
        // semantics stops the "Aa" glyph from being read over the box's description.
        Text(
            text = "Aa",
            modifier = Modifier.clearAndSetSemantics { },
            color = textColor,
            // Keep the sample text the same size regardless of the user's font scale
            fontSize = (28 / LocalDensity.current.fontScale).sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily,
            style = MaterialTheme.typography.headlineMedium,
        )
    }
}

/**
 * Always shows exactly two swatches, LIGHT and DARK. With matching off, selection depends on
 * background.isDark rather than equality, so any dark background highlights the DARK swatch and
 * any light one highlights LIGHT. With matching on, the system theme alone decides which one is
 * highlighted.
 */
@Composable
fun PdfDisplayOptionsBackgroundOptions(
    background: DisplayOptionsBackground,
    matchSystemTheme: Boolean,
    onMatchSystemThemeChanged: (Boolean) -> Unit,
    setSelectedBackgroundFunc: (DisplayOptionsBackground) -> Unit,
) {
    val systemInDarkTheme = isSystemInDarkTheme()
    Column {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(Modifier.width(16.dp))
            BackgroundButton(
                selected = (!matchSystemTheme && !background.isDark) || (matchSystemTheme && !systemInDarkTheme),
                colorCode = DisplayOptionsBackground.LIGHT.contentBackgroundColor,
                onClick = {
                    setSelectedBackgroundFunc(DisplayOptionsBackground.LIGHT)
                },
            )
            Spacer(Modifier.width(4.dp))
            BackgroundButton(
                selected = (!matchSystemTheme && background.isDark) || (matchSystemTheme && systemInDarkTheme),
                colorCode = DisplayOptionsBackground.DARK.contentBackgroundColor,
                onClick = {
                    setSelectedBackgroundFunc(DisplayOptionsBackground.DARK)
                },
            )
        }
        Spacer(Modifier.height(4.dp))
        Row(
            Modifier
                .padding(start = 2.dp)
                .toggleable(
                    value = matchSystemTheme,
                    role = Role.Switch,
                    onValueChange = {
                        onMatchSystemThemeChanged(!matchSystemTheme)
                    }
                ),
        ) {
            Checkbox(
                checked = matchSystemTheme,
                onCheckedChange = onMatchSystemThemeChanged,
            )
            Text(
                text = stringResource(R.string.uikit_match_system_theme),
                modifier = Modifier.align(Alignment.CenterVertically),
            )
        }
    }
}

/**
 * Both directions show the letter A, with a 20 sp glyph for increase and 14 sp for decrease. The
 * button fills its parent's width with no inner padding, so its width comes from the weighted box
 * that holds it.
 */
@Composable
fun TextSizeButton(
    increase: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val increaseFontSizeText = stringResource(id = R.string.uikit_accessibility_font_size_increase)
    val decreaseFontSizeText = stringResource(id = R.string.uikit_accessibility_font_size_decrease)

    val shape = RoundedCornerShape(4.dp)
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                contentDescription = if (increase) increaseFontSizeText else decreaseFontSizeText
            },
        enabled = enabled,
        shape = shape,
        contentPadding = PaddingValues(0.dp),
    ) {
        Text(text = "A", fontSize = if (increase) 20.sp else 14.sp)
    }
}

/**
 * Splits the row into two equal-weight boxes spaced 4 dp apart. Limits are checked by comparing
 * fontSize values: decrease is enabled only above XS, and increase only below XXXL. At M both are
 * enabled, while at XS only increase is.
 */
@Composable
fun TextSizeContent(
    modifier: Modifier,
    fontSizeType: ContentTextSizeType,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
) {
    Row(
        modifier = modifier.padding(end = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Box(modifier = Modifier.weight(1f)) {
            TextSizeButton(
                increase = false,
                enabled = fontSizeType.fontSize > ContentTextSizeType.XS.fontSize,
                onClick = { onDecrease() },
            )
        }
        Box(modifier = Modifier.weight(1f)) {
            TextSizeButton(
                increase = true,
                enabled = fontSizeType.fontSize < ContentTextSizeType.XXXL.fontSize,
                onClick = { onIncrease() },
            )
        }
    }
}

/**
 * Loads an image into a Bitmap through the app-wide Coil loader, suspending until the request
 * finishes. Load failures arrive as an ErrorResult and return null instead of throwing. A
 * successful drawable that cannot be converted also yields null.
 */
suspend fun getBitmapFromUrl(
    context: Context,
    url: String,
    doNotCache: Boolean
): Bitmap? {
    val request = ImageRequest.Builder(context).data(url)
        .apply {
            // When doNotCache is true, both the memory and disk caches are disabled for this one
            // request, so the image is neither read from nor written to either cache.
            if (doNotCache) {
                memoryCachePolicy(CachePolicy.DISABLED)
                diskCachePolicy(CachePolicy.DISABLED)
            }
        }
        .build()
    val imageLoader = Coil.imageLoader(context)

    return when (val imageResult = imageLoader.execute(request)) {
        is SuccessResult -> imageResult.drawable.toBitmapOrNull()
        is ErrorResult -> null
    }
}
