/*
 * Compose building blocks for three pieces of a screen: a selected-lesson list row with a
 * thumbnail and a close action, a quote block with its author and an action button, and a pair of
 * text-size buttons. Each composable holds no state of its own. It takes display values and
 * callbacks from its caller and reports taps back through those lambdas. TextSizeContent places
 * two TextSizeButton instances side by side and sets their enabled state from the current
 * ContentTextSizeType, so the size limits are kept by disabling buttons rather than inside the
 * callbacks.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.QuoteOfTheDayItem
import org.valnoria.ldssa.ui.theme.ChurchColor
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.mobile.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

/**
 * A tap on the row calls onSelectImageClick, while the trailing close icon calls onEndIconClick.
 * When disabled is true, the row's modifier adds alpha(0.5f) ahead of clickable, so the whole row
 * is drawn at half opacity.
 */
@Composable
fun SelectedEldersQuorumAndReliefSocietyLessonSelectionListItem(
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions,
    titleText: String,
    subtitleText: String,
    disabled: Boolean,
    onSelectImageClick: () -> Unit,
    onEndIconClick: () -> Unit,
) {
    ListItem(
        headlineContent = { Text(text = titleText) },
        supportingContent = { Text(text = subtitleText) },
        leadingContent = {
            ImageAssetThumbnail(
                imageAssetId = imageAssetId,
                imageRenditions = imageRenditions,
            )
        },
        trailingContent = {
            IconButton(onClick = onEndIconClick) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        },
        modifier = if (disabled) Modifier
            .alpha(0.5f)
            .clickable(onClick = { onSelectImageClick() })
        else Modifier.clickable(onClick = { onSelectImageClick() }),
    )
}

/**
 * Stacks the quote text, the author and a button in a column with 8 dp gaps. The button passes the
 * whole item back to onClick, not the displayed strings.
 */
@Composable
fun TextAndButton(
    text: String,
    author: String,
    item: QuoteOfTheDayItem,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    onClick: ((QuoteOfTheDayItem) -> Unit)
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        // Line-break tags in all three spellings are mapped to empty strings before the HTML is
        // converted, so a quote containing <br> renders as continuous text. The converted text is
        // then passed as the format argument of the quote_wrap_text resource.
        Text(
            text = stringResource(R.string.quote_wrap_text, text.htmlToAnnotatedString(replaceTags = mapOf("<br>" to "", "<br/>" to "", "<br />" to ""))),
            style = MaterialTheme.typography.titleLarge.copy(fontFamily = FontFamily.Serif, fontStyle = FontStyle.Italic),
            color = Color.White,
        )

        // The author string has its HTML removed rather than converted, so any markup in it is
        // dropped instead of being styled.
        Text(
            text = author.removeHtml(),
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.W500),
            color = ChurchColor.Red05,
        )

        Button(
            onClick = { onClick.invoke(item) },
            colors = ButtonDefaults.buttonColors(
                containerColor = ChurchColor.Red25,
                contentColor = Color.White,
            ),
            modifier = buttonModifier,
        ) {
            QuoteOfTheDayButtonLabel()
        }
    }
}

@Composable
fun TextSizeButton(
    increase: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Both labels are resolved here because stringResource is composable and cannot be called
    // inside the non-composable semantics block below. That block then picks one of them according
    // to increase.
    val increaseTextSize = stringResource(R.string.uikit_accessibility_font_size_increase)
    val decreaseTextSize = stringResource(R.string.uikit_accessibility_font_size_decrease)
    val buttonModifier = Modifier
        .fillMaxWidth()
        .semantics {
            contentDescription = if (increase) increaseTextSize else decreaseTextSize
        }

    val shape = RoundedCornerShape(4.dp)
    // Zero padding on all four sides replaces the button's default content padding, which leaves
    // the full width of the half-width button to its label.
    val paddingValues = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)

    OutlinedButton(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        contentPadding = paddingValues,
    ) {
        TextSizeButtonLabel(increase = increase)
    }
}

@Composable
fun TextSizeContent(
    modifier: Modifier,
    textSize: ContentTextSizeType,
    onDecreaseClick: (() -> Unit),
    onIncreaseClick: (() -> Unit),
) {
    // Two boxes with weight 1f split the row width evenly, with decrease on the left and increase
    // on the right, 4 dp between them and 2 dp of end padding.
    Row(
        modifier = modifier
            .padding(end = 2.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            TextSizeButton(
                increase = false,
                enabled = textSize.fontSize > ContentTextSizeType.XS.fontSize,
                onClick = { onDecreaseClick() },
            )
        }

        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            TextSizeButton(
                increase = true,
                enabled = textSize.fontSize < ContentTextSizeType.XXXL.fontSize,
                onClick = { onIncreaseClick() }
            )
        }
    }
}
