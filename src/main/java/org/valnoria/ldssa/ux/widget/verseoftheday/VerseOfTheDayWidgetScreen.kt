/*
 * Renders the verse widget from its Glance Preferences state. A JSON string under
 * VerseOfTheDayWidgetReceiver.VERSE_KEY is decoded into a VerseOfTheDayWidgetItem, and its HTML
 * title and text are shown as plain text in a scrolling column on a blue background. When the item
 * has a URI, tapping either line starts an ACTION_VIEW activity for it. With no stored value, or a
 * blank one, only the empty background is drawn.
 */
package org.valnoria.ldssa.ux.widget.verseoftheday

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.core.text.HtmlCompat
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.components.Scaffold
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.currentState
import androidx.glance.layout.fillMaxSize
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.unit.FixedColorProvider
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.ui.theme.ChurchColor
import org.valnoria.ldssa.ux.widget.toGlanceTextStyle

@Composable
fun VerseOfTheDayWidgetScreen() {
    val currentState = currentState<Preferences>()
    // A missing or blank value yields null, but malformed JSON makes decodeFromString throw
    // instead of returning null.
    val verseOfTheDayWidgetItem = currentState[VerseOfTheDayWidgetReceiver.VERSE_KEY]
        ?.takeIf { it.isNotBlank() }?.let {
            Json.decodeFromString<VerseOfTheDayWidgetItem>(it)
        }

    // uri is a non-null String, so this is true whenever an item was decoded.
    val intent = if (verseOfTheDayWidgetItem?.uri != null) {
        Intent(Intent.ACTION_VIEW, Uri.parse(verseOfTheDayWidgetItem.uri)).apply {
            // NEW_TASK is needed because the widget starts the activity from outside any activity
            // task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    } else {
        null
    }

    Scaffold(
        modifier = GlanceModifier
            .fillMaxSize(),
        backgroundColor = FixedColorProvider(ChurchColor.Blue35),
    ) {
        if (verseOfTheDayWidgetItem != null) {
            LazyColumn {
                item {
                    // fromHtml followed by toString keeps only the text and drops tags and styling
                    // spans, since Glance Text takes a plain String.
                    Text(
                        text = HtmlCompat.fromHtml(verseOfTheDayWidgetItem.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
                        modifier = intent?.let { GlanceModifier.clickable(actionStartActivity(it)) } ?: GlanceModifier,
                        style = MaterialTheme.typography.bodySmall.toGlanceTextStyle()
                            .copy(
                                color = FixedColorProvider(ChurchColor.Blue05),
                                fontWeight = FontWeight.Bold,
                            ),
                    )
                }

                item {
                    Text(
                        text = HtmlCompat.fromHtml(verseOfTheDayWidgetItem.text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
                        modifier = intent?.let { GlanceModifier.clickable(actionStartActivity(it)) } ?: GlanceModifier,
                        style = MaterialTheme.typography.bodySmall.toGlanceTextStyle()
                            .copy(color = FixedColorProvider(Color.White)),
                    )
                }
            }
        }
    }
}
