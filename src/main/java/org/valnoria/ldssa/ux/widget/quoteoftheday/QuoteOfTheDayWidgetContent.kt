package org.valnoria.ldssa.ux.widget.quoteoftheday

import android.content.Context
import android.content.Intent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.unit.FixedColorProvider
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.widget.glanceStringResource
import org.valnoria.ldssa.ux.widget.toGlanceTextStyle

/**
 * Medium or bigger: at least [QuoteOfTheDayWidget.MEDIUM_SIZE] in both width and height.
 */
internal fun DpSize.isMediumOrBigger(): Boolean =
    width >= QuoteOfTheDayWidget.MEDIUM_SIZE.width && height >= QuoteOfTheDayWidget.MEDIUM_SIZE.height

/**
 * The size the quote's image takes in a medium or bigger widget: the widget's width (at most the
 * image's own width in dp) and the height that keeps the image's aspect ratio, at most the
 * widget's height. Null for a smaller widget or a quote without an image.
 */
internal fun DpSize.suggestBigSize(context: Context, item: QuoteOfTheDayWidgetItem?): DpSize? {
    if (item?.imageAssetId == null || !isMediumOrBigger() || item.imageAssetWidth <= 0) {
        return null
    }
    val density = context.resources.displayMetrics.density
    val imageWidth = minOf(width, (item.imageAssetWidth / density).dp)
    val imageHeight = minOf(height, imageWidth * item.imageAssetHeight.toFloat() / item.imageAssetWidth.toFloat())
    return DpSize(imageWidth, imageHeight)
}

/**
 * The title bar of a tall widget: the widget's name, opening the quote when tapped.
 * [showButton] is true from medium size on, and then the quote's link is offered.
 */
@Composable
internal fun ButtonContent(intent: Intent?, size: DpSize, showButton: MutableState<Boolean?>) {
    val modifier = if (intent != null && showButton.value == true) {
        GlanceModifier.clickable(actionStartActivity(intent))
    } else {
        GlanceModifier
    }
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = glanceStringResource(R.string.quote_of_the_day),
            maxLines = 1,
            style = (if (size.isMediumOrBigger()) MaterialTheme.typography.titleMedium else MaterialTheme.typography.titleSmall)
                .toGlanceTextStyle()
                .copy(color = FixedColorProvider(Color.White), fontWeight = FontWeight.Bold),
        )
    }
}

/**
 * The quote's text and, under it, its title; without a quote, a message that there is none.
 */
@Composable
internal fun QuoteOfTheDayContent(item: QuoteOfTheDayWidgetItem?, intent: Intent?) {
    LazyColumn(modifier = GlanceModifier.fillMaxSize().padding(horizontal = 8.dp)) {
        if (item != null) {
            item { QuoteOfTheDayWidgetText(item, intent, 0) }
            item { Spacer(GlanceModifier.height(12.dp)) }
            item { QuoteOfTheDayWidgetText(item, intent, 1) }
        } else {
            item {
                Text(
                    text = glanceStringResource(R.string.quote_of_the_day_missing_quote),
                    style = MaterialTheme.typography.bodySmall.toGlanceTextStyle()
                        .copy(color = FixedColorProvider(Color.White)),
                )
            }
        }
    }
}
