package org.valnoria.ldssa.ux.widget

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextDecoration
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.compose.ui.text.TextStyle as ComposeTextStyle
import androidx.compose.ui.text.font.FontStyle as ComposeFontStyle
import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight
import androidx.compose.ui.text.style.TextAlign as ComposeTextAlign
import androidx.compose.ui.text.style.TextDecoration as ComposeTextDecoration

/**
 * A string resource for Glance content, which has no Compose resources: read from the widget's
 * context.
 */
@Composable
fun glanceStringResource(@StringRes id: Int, vararg formatArgs: Any): String =
    LocalContext.current.getString(id, *formatArgs)

/**
 * The Glance form of a Material text style: size, weight, style, alignment and decoration carry
 * over; a specified color becomes a fixed color provider.
 */
fun ComposeTextStyle.toGlanceTextStyle(): TextStyle {
    val weight = fontWeight?.let {
        when {
            it >= ComposeFontWeight.Bold -> FontWeight.Bold
            it >= ComposeFontWeight.Medium -> FontWeight.Medium
            else -> FontWeight.Normal
        }
    }
    val style = fontStyle?.let { if (it == ComposeFontStyle.Italic) FontStyle.Italic else FontStyle.Normal }
    val align = when (textAlign) {
        ComposeTextAlign.Left -> TextAlign.Left
        ComposeTextAlign.Right -> TextAlign.Right
        ComposeTextAlign.Center -> TextAlign.Center
        ComposeTextAlign.Start -> TextAlign.Start
        ComposeTextAlign.End -> TextAlign.End
        else -> null
    }
    val decoration = when (textDecoration) {
        ComposeTextDecoration.Underline -> TextDecoration.Underline
        ComposeTextDecoration.LineThrough -> TextDecoration.LineThrough
        ComposeTextDecoration.None -> TextDecoration.None
        else -> null
    }
    val glanceStyle = TextStyle(
        fontSize = if (fontSize.isSpecified) fontSize else null,
        fontWeight = weight,
        fontStyle = style,
        textAlign = align,
        textDecoration = decoration,
    )
    return if (color.isSpecified) glanceStyle.copy(color = ColorProvider(color)) else glanceStyle
}

/**
 * The outer box of an app widget: it fills the widget, is marked as the widget's background and
 * has the widget's rounded corners.
 */
@Composable
fun AppWidgetBox(
    modifier: GlanceModifier = GlanceModifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .appWidgetBackground()
            .background(GlanceTheme.colors.widgetBackground)
            .cornerRadius(16.dp)
            .then(modifier),
        contentAlignment = contentAlignment,
        content = content,
    )
}

/**
 * Content drawn in one of two scales: [content] gets true (large) once the widget's size is past
 * the middle between [lowSize] and [highSize] in both width and height.
 */
@Composable
fun ScalableContent(
    lowSize: DpSize,
    highSize: DpSize,
    content: @Composable (large: Boolean) -> Unit,
) {
    val size = LocalSize.current
    val large = size.width >= (lowSize.width + highSize.width) / 2 &&
        size.height >= (lowSize.height + highSize.height) / 2
    content(large)
}
