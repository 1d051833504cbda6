/*
 * Builds the quote-of-the-day widget screen from Glance state. It decodes the JSON quote stored in
 * the widget preferences and derives a view intent from the quote's URI. It lays out a full-size
 * red Scaffold around QuoteOfTheDayContent, adding a button title bar only for tall sizes.
 */
package org.valnoria.ldssa.ux.widget.quoteoftheday

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import androidx.datastore.preferences.core.MutablePreferences
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.LocalState
import androidx.glance.appwidget.components.Scaffold
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.unit.FixedColorProvider
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.ui.theme.ChurchColor

@Composable
fun QuoteOfTheDayWidgetScreen() {
    val context = LocalContext.current
    val size = LocalSize.current
    // The cast assumes the widget's state is a MutablePreferences instance; any other state type
    // throws here.
    val preferences = LocalState.current as MutablePreferences
    val quoteJson = preferences[QuoteOfTheDayWidgetReceiver.QUOTE_KEY]
    // Missing or blank stored JSON gives a null item, and that leaves the intent null as well.
    val item = if (quoteJson.isNullOrBlank()) null else Json.decodeFromString(QuoteOfTheDayWidgetItem.serializer(), quoteJson)
    val intent = if (item != null)
        // The new-task flag lets the activity start from the widget host, which is not an activity
        // context.
        Intent(Intent.ACTION_VIEW, Uri.parse(item.uri))
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK } else null
    val suggestedSize = remember { mutableStateOf<DpSize?>(null) }
    val showButton = remember { mutableStateOf<Boolean?>(null) }

    // Reruns when the size or the image asset changes; showButton becomes true for medium or
    // bigger sizes and stays null otherwise.
    LaunchedEffect(size, item?.imageAssetId) {
        suggestedSize.value = size.suggestBigSize(context, item)
        showButton.value = if (size.isMediumOrBigger()) true else null
    }

    Scaffold(
        modifier = GlanceModifier
            .fillMaxWidth()
            .fillMaxHeight(),
        // The title bar is only shown in tall layouts (at least medium height and not wider than high)
        titleBar = if (size.height >= QuoteOfTheDayWidget.MEDIUM_SIZE.height && size.width <= size.height) {
            { ButtonContent(intent, size, showButton) }
        } else {
            null
        },
        backgroundColor = FixedColorProvider(ChurchColor.Red40),
    ) {
        QuoteOfTheDayContent(item, intent)
    }
}
