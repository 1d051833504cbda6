package org.valnoria.ldssa.ux.content.item

import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsBackground
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsFontType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsSheetMusicDisplayType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsTextSize

/**
 * Snapshot of display settings for analytics. The background is always set; font type, text size
 * and sheet music display type may be null.
 */
internal data class DisplayOptionsAnalyticsData(
    val backgroundUseSystem: Boolean,
    val showFootnotes: Boolean,
    val analyticsDisplayOptionsBackground: AnalyticsDisplayOptionsBackground,
    val analyticsDisplayOptionsFontType: AnalyticsDisplayOptionsFontType?,
    val analyticsDisplayOptionsTextSize: AnalyticsDisplayOptionsTextSize?,
    val analyticsDisplayOptionsSheetMusicDisplayType: AnalyticsDisplayOptionsSheetMusicDisplayType?,
)

/**
 * Defaults to a visible fab at SMALL size.
 */
data class MediaFabState(
    val visible: Boolean = true,
    val sizeType: ContentViewModel.MediaFabType = ContentViewModel.MediaFabType.SMALL,
)

data class OpenDisplayOptionsData(
    val visible: Boolean,
    val mode: DisplayOptionMode
)
