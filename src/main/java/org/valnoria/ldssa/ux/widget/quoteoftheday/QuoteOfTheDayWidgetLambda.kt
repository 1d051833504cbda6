/*
 * Renders one text element of the quote-of-the-day widget with Glance. Kind 0 shows the quote
 * text, wrapped in the quote_wrap_text resource and styled white italic. Every other kind shows
 * the title in bold red. Both branches flatten the HTML to plain text first, and make the text
 * open the given intent only when one is passed.
 */
package org.valnoria.ldssa.ux.widget.quoteoftheday

import android.content.Intent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.core.text.HtmlCompat
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.widget.glanceStringResource
import org.valnoria.ldssa.ux.widget.toGlanceTextStyle
import org.valnoria.ldssa.ui.theme.ChurchColor

/**
 * Shows the quote text (kind 0) or the quote title (any other kind), clickable when an intent is given.
 */
@Composable
internal fun QuoteOfTheDayWidgetText(item: QuoteOfTheDayWidgetItem, intent: Intent?, kind: Int) {
    // Starts as the empty modifier, so a null intent leaves the text unclickable; it is replaced
    // below only when an intent exists.
    var modifier: GlanceModifier = GlanceModifier
    when (kind) {
        0 -> {
            // The HTML is reduced to plain text before it is inserted into the wrap resource, so
            // markup tags never reach the widget.
            val text = glanceStringResource(
                R.string.quote_wrap_text,
                HtmlCompat.fromHtml(item.text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            )
            if (intent != null) {
                modifier = modifier.clickable(actionStartActivity(intent))
            }
            Text(
                text = text,
                modifier = modifier,
                style = MaterialTheme.typography.bodySmall.toGlanceTextStyle().copy(
                    color = ColorProvider(Color.White),
                    fontStyle = FontStyle.Italic
                )
            )
        }

        else -> {
            // Unlike kind 0, the title is shown without the wrap resource.
            val text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            if (intent != null) {
                modifier = modifier.clickable(actionStartActivity(intent))
            }
            Text(
                text = text,
                modifier = modifier,
                style = MaterialTheme.typography.bodySmall.toGlanceTextStyle().copy(
                    color = ColorProvider(ChurchColor.Red05),
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
