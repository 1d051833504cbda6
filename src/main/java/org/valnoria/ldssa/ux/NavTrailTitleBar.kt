/*
 * Builds the app's screen frame in Compose. The text-title overload wraps its title and subtitle
 * in an AppBarTitle and hands everything else to the lambda-title scaffold. That scaffold shows a
 * pinned top app bar unless loading or immersive, then recolors the window's system bars.
 * NavTrailTitleBar reads navigation info from a StateFlow and, when a trail is present, opens a
 * dropdown of trail entries on tap. Outside data comes only from StateFlows collected with
 * lifecycle awareness; the only local state is the menu's expanded flag.
 */
package org.valnoria.ldssa.ux

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.model.repository.NavigationTrailItem
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarTitle
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun HandleColorForSystemBars2(isLightTheme: Boolean) {
    // The window bar colors are set only on API 26 and above; below that the function changes
    // nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val statusBarColor = MaterialTheme.colorScheme.surface
        // Light theme gives the navigation bar the surface color tinted for 3.dp elevation; dark
        // theme gives both bars plain surface.
        val navBarColor = if (isLightTheme) MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp) else MaterialTheme.colorScheme.surface
        val view = LocalView.current
        // The window is reached through the activity behind the current view's context.
        val activity = view.context.requireActivity()

        // These writes sit directly in the composable body, so they run again on every
        // recomposition.
        activity.window.navigationBarColor = navBarColor.toArgb()
        activity.window.statusBarColor = statusBarColor.toArgb()
        // Icon appearance follows the system dark setting, not isLightTheme: a light system theme
        // asks for dark icons on both bars whatever argument was passed.
        val darkIcons = !isSystemInDarkTheme()
        WindowInsetsControllerCompat(activity.window, view).isAppearanceLightStatusBars = darkIcons
        WindowInsetsControllerCompat(activity.window, view).isAppearanceLightNavigationBars = darkIcons
    }
}

/**
 * Here onNavigationClick defaults to null, so a caller that omits it gets a bar with no navigation
 * icon.
 */
@Composable
fun MainAppScaffoldWithNavBar(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    showNavBar: Boolean = true,
    navIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    onNavigationClick: (() -> Unit)? = null,
    isImmersive: Boolean = false,
    isLightTheme: Boolean = false,
    isLoading: StateFlow<Boolean> = MutableStateFlow(false),
    actions: @Composable (RowScope.() -> Unit)? = null,
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    MainAppScaffoldWithNavBar(
        title = { AppBarTitle(title = title, subtitle = subtitle) },
        modifier = modifier,
        showNavBar = showNavBar,
        navIcon = navIcon,
        onNavigationClick = onNavigationClick,
        isImmersive = isImmersive,
        isLightTheme = isLightTheme,
        isLoading = isLoading,
        actions = actions,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        snackbarHost = snackbarHost,
        content = content,
    )
}

/**
 * Passing an empty lambda as topBar while loading or immersive means Scaffold reserves no bar
 * height, so content moves up to the top edge.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainAppScaffoldWithNavBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    showNavBar: Boolean = true,
    navIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    onNavigationClick: (() -> Unit)?,
    isImmersive: Boolean = false,
    isLightTheme: Boolean = false,
    isLoading: StateFlow<Boolean> = MutableStateFlow(false),
    actions: @Composable (RowScope.() -> Unit)? = null,
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // This one behavior object must feed both the Scaffold's nestedScroll and the TopAppBar, so
    // scrolled content can change the pinned bar's container color.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Collection pauses while the lifecycle is below STARTED; each emitted flag recomposes and
    // swaps the bar in or out.
    val isLoadingState by isLoading.collectAsStateWithLifecycle()
    val topBarLambda: @Composable () -> Unit = if (!isLoadingState && !isImmersive) {
        {
            TopAppBar(
                title = title,
                navigationIcon = {
                    if (showNavBar && onNavigationClick != null) {
                        IconButton(onClick = onNavigationClick) {
                            Icon(imageVector = navIcon, contentDescription = null)
                        }
                    }
                },
                actions = actions ?: {},
                scrollBehavior = scrollBehavior,
            )
        }
    } else {
        {}
    }
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .semantics {},
        topBar = topBarLambda,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        // The content lies below the bar here, so callers that pad by what they are handed are not
        // padded twice.
        content = { innerPadding ->
            Box(Modifier.padding(innerPadding)) { content(PaddingValues()) }
        },
    )

    // The negation of isLightTheme is passed, so isLightTheme = true gives the plain-surface
    // navigation bar and false gives the 3.dp-tinted one.
    HandleColorForSystemBars2(!isLightTheme)
}

/**
 * Shows the screen title and subtitle from the navigation info; tapping it lists the trail entries
 * and reports the chosen one through navTrailItemClick.
 */
@Composable
fun NavTrailTitleBar(
    navBarInfoFlow: StateFlow<NavBarInfo?>,
    navTrailItemClick: (NavigationTrailItem) -> Unit,
) {
    val navBarInfo by navBarInfoFlow.collectAsStateWithLifecycle()
    // Nothing is drawn until the flow holds a non-null NavBarInfo.
    val info = navBarInfo ?: return
    // A null trail keeps the title but builds no menu; taps still set expanded, with no visible
    // effect.
    @Suppress("UNCHECKED_CAST")
    val trail = info.trail as List<NavigationTrailItem>?

    val expanded = remember { mutableStateOf(false) }

    // The whole title area takes the tap with no ripple indication and only opens the menu.
    Box(
        contentAlignment = Alignment.CenterStart,
        modifier = Modifier
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { expanded.value = true }
            )
    ) {
        // A missing title is shown as an empty string, centered and wrapped to at most two lines.
        AppBarTitle(
            title = info.title ?: "",
            subtitle = info.subtitle,
            centered = true,
            maxLines = 2
        )

        if (trail != null) {
            // The item list is rebuilt on each recomposition, and each action captures its own
            // trail item for the callback.
            val items = trail.map {
                NavTrailMenuItem(
                    text = it.title,
                    action = { navTrailItemClick(it) }
                )
            }
            // The menu is shifted 16.dp to the left of the Box's start edge.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                offset = DpOffset((-16).dp, 0.dp)
            ) {
                // A selection first runs the item's callback and then closes the menu; dismissing
                // by tapping outside only closes it.
                items.forEach { item ->
                    DropdownMenuItem(
                        text = { Text(item.text) },
                        onClick = {
                            item.action.invoke()
                            expanded.value = false
                        },
                        modifier = Modifier.defaultMinSize(minWidth = 175.dp)
                    )
                }
            }
        }
    }
}
