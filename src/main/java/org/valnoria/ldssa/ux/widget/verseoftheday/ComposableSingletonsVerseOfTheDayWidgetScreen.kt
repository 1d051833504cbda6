/*
 * Composable lambdas kept as values and used as lazy-list items by the verse-of-the-day widget
 * screen. Three of them are identical and each adds 12 dp of vertical space. The fourth shows the
 * missing-verse string. All take LazyItemScope as their receiver, so they can only be invoked as
 * Glance lazy-list item content.
 */
package org.valnoria.ldssa.ux.widget.verseoftheday

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.widget.glanceStringResource
import org.valnoria.ldssa.ux.widget.toGlanceTextStyle

/**
 * The receiver scope is `androidx.glance.appwidget.lazy.LazyItemScope`.
 */
internal val lambda1068076310: @Composable LazyItemScope.() -> Unit = {
    Spacer(GlanceModifier.height(12.dp))
}

/**
 * The receiver scope is `androidx.glance.appwidget.lazy.LazyItemScope`.
 */
internal val lambda262276924: @Composable LazyItemScope.() -> Unit = {
    Spacer(GlanceModifier.height(12.dp))
}

/**
 * The receiver scope is `androidx.glance.appwidget.lazy.LazyItemScope`.
 */
internal val lambda1695002849: @Composable LazyItemScope.() -> Unit = {
    Spacer(GlanceModifier.height(12.dp))
}

/**
 * Converts Material3 bodySmall to a Glance text style and then overrides only its color with fixed
 * white, so the text ignores the theme's colors.
 */
internal val lambda1115598990: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = glanceStringResource(id = R.string.verse_of_the_day_missing_verse),
        style = MaterialTheme.typography.bodySmall.toGlanceTextStyle().copy(color = ColorProvider(Color.White)),
    )
}
