/*
 * Renders a chat message's HTML as styled text, then composes caller content after it. Links in
 * the HTML use the theme's primary colour in bold. The remaining text takes the given colour,
 * sizing, wrapping and line limits. Each layout result of the text is handed to a per-row callback
 * built from data. That callback is remembered so it is rebuilt only when data changes.
 */
package org.valnoria.ldssa.ux.aisearchassistant.chatbubble

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import org.valnoria.ldssa.util.UpdateChatRowLayout

/**
 * The text and the trailing content are emitted side by side with no container of their own, so
 * the parent layout decides how they are placed.
 */
@Composable
internal fun TextMessageInsideBubbleContent(
    modifier: Modifier = Modifier,
    data: ChatRowData,
    text: String,
    color: Color = Color.Unspecified,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    textStyle: TextStyle = LocalTextStyle.current,
    content: @Composable () -> Unit,
) {
    val contentModifier = modifier.wrapContentSize()

    val colorScheme = MaterialTheme.colorScheme
    val htmlSpanStyle = SpanStyle(
        color = colorScheme.primary,
        fontWeight = FontWeight.Bold,
    )
    val htmlStyles = TextLinkStyles(
        style = htmlSpanStyle,
    )
    // Only link styling is overridden; other HTML formatting comes from fromHtml's own span
    // mapping.
    val bodyText = AnnotatedString.fromHtml(htmlString = text, linkStyles = htmlStyles)
    // Keyed on data, so a new row object gets a new layout callback while recompositions of the
    // same row reuse it.
    val renderer = remember(data) { UpdateChatRowLayout(data) }

    Text(
        modifier = contentModifier,
        text = bodyText,
        color = color,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        style = textStyle,
        onTextLayout = renderer,
    )
    // Composed after the text, so the bubble's extra content follows the message in the parent's
    // layout order.
    content()
}
