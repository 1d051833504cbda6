/*
 * Draws the home screen's study tools card: a titled header whose overflow menu holds one hide
 * item, then three buttons for annotations, tags and notebooks. StudyToolsCard reads the window
 * size class and, inside HomeScreenCard, shows MediumCard only for MEDIUM and CompactCard for
 * every other size, including EXPANDED. CompactCard stacks each icon over its label in equal
 * thirds of the row. MediumCard sets icon and label side by side, with dividers between the
 * buttons. All callbacks come straight from StudyToolsCardUiState, and no state is kept here.
 */
package org.valnoria.ldssa.ux.home.cards.studytools
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Class
import androidx.compose.material.icons.outlined.LocalOffer
import androidx.compose.material.icons.outlined.StickyNote2
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.ldssa.ux.home.cards.studytools.IconButtonWithTextInfo
import org.valnoria.ldssa.ux.home.cards.studytools.StudyToolsCardUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun CompactCard(uiState: StudyToolsCardUiState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The menu list is rebuilt on each composition, and its only item is wired to onHideClick.
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.study_tools),
            modifier = Modifier.padding(16.dp),
            overflowMenuItems = listOf(
                OverflowMenuItem.MenuItem(
                    textResId = R.string.hide_home_card,
                    onClick = uiState.onHideClick,
                )
            )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // With weight(1f) on all three buttons, the row's width less its 32dp padding is split
            // into equal thirds, so each button column gets exactly a third whatever the length of
            // its label.
            VerticalIconButtonWithText(
                iconButtonWithText = IconButtonWithTextInfo(
                    Icons.Outlined.StickyNote2,
                    R.string.annotations,
                    uiState.onAnnotationsClick
                ),
                modifier = Modifier.weight(1f)
            )
            VerticalIconButtonWithText(
                iconButtonWithText = IconButtonWithTextInfo(
                    Icons.Outlined.LocalOffer,
                    R.string.tags,
                    uiState.onTagsClick
                ),
                modifier = Modifier.weight(1f)
            )
            VerticalIconButtonWithText(
                iconButtonWithText = IconButtonWithTextInfo(
                    Icons.Outlined.Class,
                    R.string.notebooks,
                    uiState.onNotebooksClick
                ),
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * The icon and label sit side by side because TextButton lays out its content in a row.
 */
@Composable
fun HorizontalIconButtonWithText(
    iconButtonWithText: IconButtonWithTextInfo,
    modifier: Modifier = Modifier
) {
    // The Box centres the button inside whatever size the modifier gives it. MediumCard passes no
    // modifier, so the Box just wraps the button.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        TextButton(
            onClick = { iconButtonWithText.action.invoke() },
            shape = MaterialTheme.shapes.medium,
        ) {
            // No content description is given, since the label next to the icon already names the
            // button.
            Icon(imageVector = iconButtonWithText.buttonIcon, contentDescription = null)
            Text(text = stringResource(iconButtonWithText.textResId))
        }
    }
}

@Composable
fun MediumCard(uiState: StudyToolsCardUiState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.study_tools),
            modifier = Modifier.padding(16.dp),
            overflowMenuItems = listOf(
                OverflowMenuItem.MenuItem(
                    textResId = R.string.hide_home_card,
                    onClick = uiState.onHideClick,
                )
            )
        )
        // IntrinsicSize.Min sets the row's height to the minimum height of its tallest child. The
        // dividers, which fill the height, then get a bounded size that matches the buttons.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // None of the five children, three buttons and two dividers, is weighted, so
            // SpaceEvenly spreads them across the row.
            HorizontalIconButtonWithText(IconButtonWithTextInfo(Icons.Outlined.StickyNote2, R.string.annotations, uiState.onAnnotationsClick))
            VerticalDivider()
            HorizontalIconButtonWithText(IconButtonWithTextInfo(Icons.Outlined.LocalOffer, R.string.tags, uiState.onTagsClick))
            VerticalDivider()
            HorizontalIconButtonWithText(IconButtonWithTextInfo(Icons.Outlined.Class, R.string.notebooks, uiState.onNotebooksClick))
        }
    }
}

@Composable
fun StudyToolsCard(uiState: StudyToolsCardUiState) {
    // The window size class comes from the hosting activity, found through the composition's
    // context.
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    HomeScreenCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("STUDY_TOOLS_CARD")
    ) {
        // This split differs from the quick links card, which gives every non-compact size the
        // medium layout.
        when (windowSize) {
            WindowSize.MEDIUM -> MediumCard(uiState)
            else -> CompactCard(uiState)
        }
    }
}

@Composable
fun VerticalIconButtonWithText(
    iconButtonWithText: IconButtonWithTextInfo,
    modifier: Modifier = Modifier
) {
    // The outer Column centres the TextButton horizontally within the weighted width it is given.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TextButton(
            onClick = { iconButtonWithText.action.invoke() },
            shape = MaterialTheme.shapes.medium,
        ) {
            // TextButton lays out its content in a row, so this Column is needed to put the icon
            // above the label.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(imageVector = iconButtonWithText.buttonIcon, contentDescription = null)
                Text(text = stringResource(iconButtonWithText.textResId))
            }
        }
    }
}
