/*
 * Renders the home screen's quote-of-the-day card from a UI state holder. Expanded windows get a
 * side-by-side layout and all others a stacked one. QuoteOfTheDayCard wraps the chosen layout in
 * HomeScreenCard. Each layout reads the current quote from the state's flow and draws an optional
 * image and a title row with an overflow menu. It then hands the quote text, attribution and share
 * button to TextAndButton. Every user action (open, share, notification settings, hide) is
 * forwarded to a callback on the state.
 */
package org.valnoria.ldssa.ux.home.cards.quoteoftheday

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import org.valnoria.mobile.ui.compose.WindowSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.QuoteOfTheDayItem
import org.valnoria.ldssa.ui.theme.ChurchColor
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenuWithScrim
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.ext.requireActivity
import org.valnoria.mobile.ui.compose.rememberWindowSize
import kotlin.collections.listOf

/**
 * Label for the share button, kept as a top-level RowScope lambda and passed as the Button's
 * content in TextAndButton.
 */
private val ButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.share))
}

/**
 * Stacked layout for non-expanded windows: a 16:9 image across the full width with the title and
 * menu overlaid, then the quote, attribution and share button below it.
 */
@Composable
fun CompactCard(
    state: QuoteOfTheDayCardUiState,
) {
    // Until the flow holds a non-null quote this returns before emitting anything, so the card
    // container stays empty; lifecycle-aware collection pauses while the lifecycle is below
    // started.
    val quoteOfTheDay = state.quoteOfTheDayFlow.collectAsStateWithLifecycle().value ?: return
    val imageUri = quoteOfTheDay.imageAssetId
    val uri = quoteOfTheDay.uri
    // A missing title or text becomes an empty string, so TextAndButton always receives non-null
    // values.
    val title = quoteOfTheDay.title ?: ""
    val text = quoteOfTheDay.text ?: ""

    Column(
        modifier = Modifier
            .background(ChurchColor.Red40)
            .fillMaxWidth()
            .then(
                if (uri != null) {
                    // Tapping anywhere on the card opens the quote's uri; with no uri the plain
                    // Modifier leaves the card without a click handler.
                    Modifier.clickable {
                        state.onClick(uri)
                    }
                } else {
                    Modifier
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Children of a Box draw in order, so the title row composed after the image is drawn on
        // top of it.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            imageUri?.let {
                AsyncImage(
                    model =
                    ImageRequest.Builder(
                        LocalContext.current,
                    )
                        .data(imageUri)
                        .build(),
                    contentDescription = null,
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                )
            }
            // The colors switch on the image: with one, the title and menu icon are white over the
            // scrim; without one, they use the light red tone directly on the red card background.
            CardTitleAndOverflowMenuWithScrim(
                title = stringResource(R.string.quote_of_the_day),
                overflowMenuColor = if (imageUri == null) ChurchColor.Red05 else Color.White,
                titleColor = if (imageUri == null) ChurchColor.Red05 else Color.White,
                overflowMenuItems = listOf(
                    OverflowMenuItem.MenuItem(
                        textResId = R.string.notification_settings,
                        onClick = { state.onNotificationsClick() },
                    ),
                    OverflowMenuItem.MenuItem(
                        textResId = R.string.hide_home_card,
                        onClick = { state.onHideClick() },
                    ),
                )
            )
        }
        // With an image, the text block gets 16dp on every side to separate it from the picture;
        // without one, the top inset is dropped so the text follows the title row directly.
        Column(
            Modifier
                .fillMaxWidth()
                .then(
                    if (imageUri != null) {
                        Modifier.padding(16.dp)
                    } else {
                        Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    }
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // TextAndButton emits two siblings here, the text column and the button, so this
            // Column's 16dp spacing puts the button 16dp below the attribution.
            TextAndButton(
                text = text,
                subtitle = title,
                quoteOfTheDay = quoteOfTheDay,
                onShareClick = state.onShareClick,
            )
        }
    }
}

/**
 * Side-by-side layout for expanded windows: the title row across the top, then a row with a
 * fixed-width image on the left and the text and button on the right.
 */
@Composable
fun MediumCard(
    state: QuoteOfTheDayCardUiState,
) {
    val quoteOfTheDay = state.quoteOfTheDayFlow.collectAsStateWithLifecycle().value ?: return
    val imageUri = quoteOfTheDay.imageAssetId
    val uri = quoteOfTheDay.uri
    val title = quoteOfTheDay.title ?: ""
    val text = quoteOfTheDay.text ?: ""

    Column(
        modifier = Modifier
            .background(ChurchColor.Red40)
            .fillMaxWidth()
            .then(
                if (uri != null) {
                    Modifier.clickable {
                        state.onClick(uri)
                    }
                } else {
                    Modifier
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // One 16dp value drives the title padding, the row's side and bottom insets, and the gap
        // between image and text.
        val padding = 16.dp
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.quote_of_the_day),
            overflowMenuColor = ChurchColor.Red05,
            titleColor = ChurchColor.Red05,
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
            modifier = Modifier.padding(padding),
        )
        // Intrinsic min height sizes the row to its tallest child, for example the image's 254dp
        // minimum, which lets the inner column's fillMaxHeight stretch to that same height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(
                    start = padding,
                    end = padding,
                    bottom = padding,
                ),
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalAlignment = Alignment.Top,
        ) {
            // Without an image, the text column starts at the row's left edge and takes the whole
            // remaining width.
            imageUri?.let {
                AsyncImage(
                    model =
                    ImageRequest.Builder(
                        LocalContext.current,
                    )
                        .data(imageUri)
                        .build(),
                    contentDescription = null,
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .width(330.dp)
                        .defaultMinSize(minHeight = 254.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                )
            }

            // SpaceBetween spreads the two children that TextAndButton emits, so the quote and
            // attribution sit at the top of the row's height and the share button at its bottom.
            Column(
                modifier = Modifier
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // This bottom padding applies only to the text column, keeping at least 16dp
                // between the attribution and the button.
                TextAndButton(
                    text = text,
                    subtitle = title,
                    quoteOfTheDay = quoteOfTheDay,
                    modifier = Modifier.padding(bottom = 16.dp),
                    onShareClick = state.onShareClick,
                )
            }
        }
    }
}

/**
 * Entry point used by the home screen. The window size is remembered for the hosting activity, and
 * any size other than EXPANDED falls back to the compact layout.
 */
@Composable
fun QuoteOfTheDayCard(
    state: QuoteOfTheDayCardUiState,
) {
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    HomeScreenCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("QUOTE_OF_THE_DAY_CARD"),
        content = {
            if (windowSize == WindowSize.EXPANDED) {
                MediumCard(state)
            } else {
                CompactCard(state)
            }
        },
    )
}

/**
 * Emits a text column and a Share button as siblings rather than one container, so the button's
 * position is set by the caller: stacked below in CompactCard, pushed to the bottom in MediumCard.
 * Sharing passes the whole quote item back through onShareClick.
 */
@Composable
fun TextAndButton(
    text: String,
    subtitle: String,
    quoteOfTheDay: QuoteOfTheDayItem,
    modifier: Modifier = Modifier,
    onShareClick: (QuoteOfTheDayItem) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The three spellings of the line-break tag are mapped to empty strings before the HTML is
        // converted. The result is then inserted into the quote_wrap_text format string and shown
        // in italic serif.
        Text(
            text = stringResource(
                R.string.quote_wrap_text,
                text.htmlToAnnotatedString(replaceMap = mapOf("<br>" to "", "<br/>" to "", "<br />" to "")),
            ),
            color = Color.White,
            style = MaterialTheme.typography.titleLarge.copy(
                fontStyle = FontStyle.Italic,
                fontFamily = FontFamily.Serif,
            ),
        )
        // The attribution is shown as plain text with any HTML removed, in the lighter red tone
        // beneath the quote.
        Text(
            text = subtitle.removeHtml(),
            color = ChurchColor.Red05,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
        )
    }
    // The button is emitted into the caller's layout, next to the text column
    Button(
        onClick = { onShareClick(quoteOfTheDay) },
        colors = ButtonDefaults.buttonColors(
            containerColor = ChurchColor.Red25,
            contentColor = Color.White,
        ),
        content = ButtonContent,
    )
}
