/*
 * Provides three Compose building blocks for settings screens: a developer notification screen, a
 * background color picker and a font style and size control row. The screen wraps the notification
 * settings content, fed by the given view model, in the app scaffold. Its back action pops the
 * navigation back stack. The two display option composables hold no state of their own. They draw
 * selection from the values passed in and report every user choice through the callbacks, so the
 * caller must store the new value and recompose.
 */
package org.valnoria.mobile.ui.ext

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.valnoria.ldssa.ui.compose.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.settings.dev.DevNotificationSettingsContent
import org.valnoria.ldssa.ux.settings.dev.DevNotificationSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

/**
 * The view model defaults to one from Hilt's hiltViewModel, so callers normally pass only the
 * controller; the navigation bar is hidden for this screen.
 */
@Composable
fun DevNotificationSettingsScreen(
    navController: NavHostController,
    viewModel: DevNotificationSettingsViewModel = hiltViewModel(),
) {
    MainAppScaffoldWithNavBar(
        title = "Notifications",
        onNavigationClick = { navController.popBackStack() },
        hideNavigationBar = true,
    ) {
        DevNotificationSettingsContent(viewModel)
    }
}

@Composable
fun DisplayOptionsBackgroundOptions(
    colorsToDisplay: List<DisplayOptionsBackground>,
    background: DisplayOptionsBackground,
    matchSystemTheme: Boolean,
    onMatchSystemThemeChange: (Boolean) -> Unit,
    onBackgroundSelected: (DisplayOptionsBackground) -> Unit,
) {
    // This is read during composition, so while matchSystemTheme is true the highlighted swatch
    // follows a change of system theme without any callback firing.
    val systemInDarkTheme = isSystemInDarkTheme()
    Column {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 16dp leading inset comes before the first swatch only; each swatch is then
            // followed by 4dp, including the last.
            Spacer(modifier = Modifier.width(16.dp))

            for (backgroundToDisplay in colorsToDisplay) {
                // Selection rule: with matchSystemTheme false, only the swatch equal to background
                // is selected. With it true and the system dark, DARK is selected whatever
                // background holds, LIGHT is not, and every other color is never selected.
                BackgroundButton(
                    isSelected =
                        when (backgroundToDisplay) {
                            DisplayOptionsBackground.LIGHT ->
                                !matchSystemTheme && background == backgroundToDisplay ||
                                    matchSystemTheme && !systemInDarkTheme

                            DisplayOptionsBackground.DARK ->
                                !matchSystemTheme && background == backgroundToDisplay ||
                                    matchSystemTheme && systemInDarkTheme

                            else -> !matchSystemTheme && background == backgroundToDisplay
                        },
                    background = backgroundToDisplay.contentBackgroundColor,
                    onClick = { onBackgroundSelected(backgroundToDisplay) },
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // The whole row is toggleable, so tapping the label also flips the setting. Both the row
        // and the Checkbox report the negation of matchSystemTheme, so the caller receives the
        // same value from either path.
        Row(
            modifier = Modifier
                .padding(start = 2.dp)
                .toggleable(
                    value = matchSystemTheme,
                    role = Role.Switch,
                    onValueChange = { onMatchSystemThemeChange(!matchSystemTheme) },
                ),
            verticalAlignment = Alignment.Top,
        ) {
            Checkbox(checked = matchSystemTheme, onCheckedChange = onMatchSystemThemeChange)
            Text("Match System Theme", modifier = Modifier.align(Alignment.CenterVertically))
        }
    }
}

/**
 * Each font button is selected by equality with currentFont. Any other FontStyleType value leaves
 * both buttons unselected. The size callbacks and type, which defaults to M, are passed to
 * TextSizeContent unchanged.
 */
@Composable
fun DisplayOptionsFontStyleControls(
    currentFont: FontStyleType,
    modifier: Modifier,
    type: ContentTextSizeType = ContentTextSizeType.M,
    onFontStyleChange: (FontStyleType) -> Unit,
    onDecreaseSize: () -> Unit,
    onIncreaseSize: () -> Unit,
) {
    Column(modifier = modifier) {
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            FontButton(
                isSelected = currentFont == FontStyleType.SERIF,
                fontFamily = FontFamily.Serif,
                onClick = { onFontStyleChange(FontStyleType.SERIF) },
            )
            Spacer(modifier = Modifier.width(8.dp))
            FontButton(
                isSelected = currentFont == FontStyleType.SANS_SERIF,
                fontFamily = FontFamily.SansSerif,
                onClick = { onFontStyleChange(FontStyleType.SANS_SERIF) },
            )
            Spacer(modifier = Modifier.width(24.dp))
            // The row aligns to Top, so this child is centered on its own to line up with the font
            // buttons.
            TextSizeContent(
                modifier = Modifier.align(Alignment.CenterVertically),
                type = type,
                onDecreaseSize = onDecreaseSize,
                onIncreaseSize = onIncreaseSize,
            )
        }
    }
}
