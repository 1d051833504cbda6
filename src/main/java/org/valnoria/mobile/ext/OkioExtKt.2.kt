/*
 * Provides three standalone Compose UI pieces: an app-bar overflow menu, a selectable
 * background-colour swatch, and a compact quote-of-the-day card. The menu keeps its open or closed
 * state in a remembered local flag. The swatch is stateless; its caller supplies the selection and
 * reacts to the click. The card reads its quote from a flow on the UI state object and sends every
 * user action back through callbacks on that same object. None of the three calls another, so each
 * can be changed on its own.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notes
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.theme.ChurchColor
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.QuoteOfTheDayCardUiState
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

/**
 * This is a dropdown menu that appears in the app bar.
 *
 * Nothing is shown when there are no menu items.
 */
@Composable
fun AppBarOverflowMenu(menuItems: ArrayList<OverflowMenuItem>) {
    if (menuItems.isEmpty()) {
        return
    }

    // The open flag is remembered per composition. The button sets it to true, and either a
    // dismissal or a chosen item resets it to false.
    var expanded by remember { mutableStateOf(false) }
    IconButton(onClick = { expanded = true }, modifier = Modifier) { Icon(imageVector = Icons.Default.MoreVert, contentDescription = stringResource(R.string.overflow_menu)) }

    // The offset moves the menu 40dp left and 40dp up from the button. Only
    // OverflowMenuItem.MenuItem entries are drawn; any other subtype in the list is skipped.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        modifier = Modifier,
        offset = DpOffset(x = (-40).dp, y = (-40).dp),
        content = {
            menuItems.forEach { menuItem ->
                if (menuItem is OverflowMenuItem.MenuItem) {
                    // The menu is closed before the item's callback runs, so it does not stay open
                    // if the callback navigates away or triggers more work.
                    DropdownMenuItem(
                        onClick = {
                            expanded = false
                            menuItem.onClick()
                        },
                        text = { Text(text = stringResource(menuItem.textId)) },
                    )
                }
            }
        },
    )
}

/**
 * Draws a swatch filled with backgroundColor. Selection changes the size from 52x42dp to 56x46dp
 * and the border from a 1dp outline colour to a 3dp primary colour. Clicks produce no ripple
 * because indication is null.
 */
@Composable
fun BackgroundButton(
    selected: Boolean,
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val selectedColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
    val width = if (selected) 3.dp else 1.dp
    val size = if (selected) 56.dp else 52.dp
    val height = if (selected) 46.dp else 42.dp
    // The labels are resolved here because the semantics block below is not composable and cannot
    // call stringResource.
    val black = stringResource(R.string.uikit_accessibility_background_color_black)
    val white = stringResource(R.string.uikit_accessibility_background_color_white)
    val undefined = stringResource(R.string.uikit_accessibility_undefined)
    Box(
        modifier = Modifier
            .width(size)
            .height(height)
            .border(width, selectedColor, RoundedCornerShape(5.dp))
            .clip(RoundedCornerShape(5.dp))
            .background(backgroundColor, RectangleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() },
            )
            // Describe the background colour for accessibility services
            .semantics {
                // The colour is matched by exact equality, so only Color.White and Color.Black get
                // a named label. Any other colour, such as Color.Gray, is announced with the
                // undefined label.
                contentDescription =
                    when (backgroundColor) {
                        Color.White -> white
                        Color.Black -> black
                        else -> undefined
                    }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // The 42dp icon is decorative, so it has a null description. It matches the height of the
        // unselected box and is centred in both states.
        Icon(
            imageVector = Icons.Filled.Notes,
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .size(42.dp),
            tint = MaterialTheme.colorScheme.outline,
        )
    }
}

/**
 * Collects the quote flow with lifecycle awareness, so the card recomposes whenever a new quote is
 * emitted.
 */
@Composable
fun CompactCard(
    uiState: QuoteOfTheDayCardUiState,
) {
    val randomQuoteOfTheDay by uiState.quoteOfTheDayFlow.collectAsStateWithLifecycle()
    // While the flow holds null, the function returns before emitting anything, so the card takes
    // no space at all.
    val item = randomQuoteOfTheDay ?: return

    val imageAssetId = item.imageAssetId
    val imageUri = item.uri
    // A missing title or text becomes an empty string, so the text section is still laid out.
    val title = item.title.orEmpty()
    val text = item.text.orEmpty()

    val cardModifier = Modifier
        .background(ChurchColor.Red40)
        .fillMaxWidth(1f)
        .let {
            // The whole card is clickable only when the quote has a URI. Without one the card is
            // not interactive, and onQuoteClick is never called with null.
            if (imageUri != null) it.then(Modifier.clickable(onClick = { uiState.onQuoteClick(imageUri) })) else it
        }
    Column(
        modifier = cardModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val header = stringResource(R.string.quote_of_the_day)
        val contentPadding = 16.dp
        CardTitleAndOverflowMenu(
            title = header,
            modifier = Modifier.padding(contentPadding),
            color = ChurchColor.Red05,
            menuItems = listOf(
                OverflowMenuItem.MenuItem(R.string.notification_settings, onClick = { uiState.onNotificationSettingsClick() }),
                OverflowMenuItem.MenuItem(R.string.hide_home_card, onClick = { uiState.onHideCardClick() }),
            ),
            menuIconColor = ChurchColor.Red05,
        )
        // The image appears only when an asset id is present. It is cropped to 16:9 from the top
        // centre, and the surfaceVariant background fills that area until the image loads.
        if (imageAssetId != null) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(ImageAssetId(imageAssetId)).build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(MaterialTheme.colorScheme.surfaceVariant),
            )
        }
        // With an image, the text gets 16dp on all sides. Without one, top padding is left out
        // because the header above already has 16dp of bottom padding, which would otherwise
        // double the gap.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .then(
                        if (imageAssetId != null) {
                            Modifier.padding(contentPadding)
                        } else {
                            Modifier.padding(
                                start = contentPadding,
                                end = contentPadding,
                                bottom = 16.dp,
                            )
                        },
                    ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The share callback is passed through unchanged from the UI state.
            TextAndButton(
                text = text,
                title = title,
                item = item,
                onShareClick = uiState.onShareClick,
            )
        }
    }
}
