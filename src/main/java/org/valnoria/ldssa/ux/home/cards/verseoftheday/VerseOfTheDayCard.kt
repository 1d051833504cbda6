/*
 * Draws the verse-of-the-day home card from a VerseOfTheDayCardUiState. VerseOfTheDayCard reads
 * the window size from the hosting activity, wraps the content in HomeScreenCard and picks a
 * layout, but MediumCard only forwards to CompactCard, so every size ends in the same layout.
 * CompactCard collects the verse flow and draws nothing while it holds null. Otherwise it shows a
 * blue gradient panel with a title and overflow menu, the verse text and its reference, and a Read
 * more button. Both the whole panel and the button open the verse through state.onClick, and only
 * when the verse has a uri.
 */
package org.valnoria.ldssa.ux.home.cards.verseoftheday

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.theme.ChurchColor
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
private fun CompactCard(
    state: VerseOfTheDayCardUiState,
) {
    // collectAsStateWithLifecycle stops collecting when the lifecycle drops below STARTED, and
    // each new value recomposes the card.
    val verseOfTheDay by state.verseOfTheDayFlow.collectAsStateWithLifecycle()
    // While the flow holds null, the block is skipped and CompactCard emits no content.
    verseOfTheDay?.let { verse ->
        val link = verse.uri
        // A missing title or text becomes an empty string, so the HTML helpers below always get a
        // non-null receiver.
        val title = verse.title ?: ""
        val textString = verse.text ?: ""

        Column(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            ChurchColor.Blue35,
                            ChurchColor.Blue40,
                        )
                    )
                )
                .fillMaxWidth()
                .then(
                    if (link != null) {
                        // Copying the uri into the local val link lets the null check smart-cast
                        // it to String inside this lambda.
                        Modifier.clickable {
                            state.onClick(link)
                        }
                    } else {
                        // The empty Modifier leaves the chain unchanged, so with no uri the panel
                        // does not react to taps.
                        Modifier
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both menu entries only forward to the state's callbacks: one navigates to
            // notification settings, the other disables the card and logs the removal.
            CardTitleAndOverflowMenu(
                title = stringResource(R.string.verse_of_the_day),
                modifier = Modifier.padding(16.dp),
                titleColor = ChurchColor.Blue05,
                overflowMenuItems = listOf(
                    OverflowMenuItem.MenuItem(
                        textResId = R.string.notification_settings,
                        onClick = { state.onNotificationsClick() },
                    ),
                    OverflowMenuItem.MenuItem(
                        textResId = R.string.hide_home_card,
                        onClick = { state.onHideClick() },
                    ),
                ),
                overflowMenuColor = ChurchColor.Blue05,
            )
            // The 16dp side and bottom padding matches the title row's padding, and 16dp separates
            // the text block from the button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The replaceMap maps all three spellings of the br tag to empty text, so the
                    // verse is drawn as one run in the large serif style.
                    Text(
                        text = textString.htmlToAnnotatedString(replaceMap = mapOf("<br>" to "", "<br/>" to "", "<br />" to "")),
                        color = Color.White,
                        style = MaterialTheme.typography.titleLarge.copy(fontFamily = FontFamily.Serif),
                    )
                    // The reference line goes through removeHtml and is drawn in the lighter blue
                    // used for the card title.
                    Text(
                        text = title.removeHtml(),
                        color = ChurchColor.Blue05,
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
                    )
                }
                // The button is always shown, but with a null uri its click does nothing.
                Button(
                    onClick = {
                        verse.uri?.let { state.onClick(it) }
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ChurchColor.Blue30,
                        contentColor = Color.White,
                    ),
                    content = {
                        Text(
                            text = stringResource(R.string.read_more),
                            color = Color.White,
                            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
                        )
                    },
                )
            }
        }
    }
}


/**
 * Delegates to CompactCard, so medium and larger windows show the same layout as compact.
 */
@Composable
private fun MediumCard(
    state: VerseOfTheDayCardUiState,
) {
    CompactCard(state)
}


@Composable
fun VerseOfTheDayCard(
    state: VerseOfTheDayCardUiState,
) {
    // requireActivity on LocalContext means this card has to be hosted in an activity-backed
    // context.
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    // UI tests find the card through the VERSE_OF_THE_DAY_CARD test tag, and the 16dp horizontal
    // padding sets its side margins on the home screen.
    HomeScreenCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("VERSE_OF_THE_DAY_CARD"),
    ) {
        // Only the compact window size gets its own layout; all others use the medium card
        when (windowSize) {
            WindowSize.COMPACT -> CompactCard(state)
            else -> MediumCard(state)
        }
    }
}
