/*
 * Maps display option enum values to their analytics counterparts by ordinal position, not by
 * constant name, so the order of each source enum's constants decides every result.
 */
package io.ktor.http

import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsBackground
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsSheetMusicDisplayType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType

/**
 * Ordinal 2 gives SEPIA; ordinal 7 or above throws NoWhenBranchMatchedException, and reordering
 * ContentBackgroundType constants shifts every later mapping.
 */
fun ContentBackgroundType.toAnalyticsContentBackground(): AnalyticsDisplayOptionsBackground =
    when (ordinal) {
        0 -> AnalyticsDisplayOptionsBackground.LIGHT
        1 -> AnalyticsDisplayOptionsBackground.DARK
        2 -> AnalyticsDisplayOptionsBackground.SEPIA
        3 -> AnalyticsDisplayOptionsBackground.DARK1
        4 -> AnalyticsDisplayOptionsBackground.DARK4
        5 -> AnalyticsDisplayOptionsBackground.GREY3
        6 -> AnalyticsDisplayOptionsBackground.GREY10
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Ordinal 0 gives RESPONSIVE and 1 gives FIXED; any other ordinal throws.
 */
fun SheetMusicDisplayType.toAnalyticsSheetMusicDisplayType(): AnalyticsDisplayOptionsSheetMusicDisplayType =
    when (ordinal) {
        0 -> AnalyticsDisplayOptionsSheetMusicDisplayType.RESPONSIVE
        1 -> AnalyticsDisplayOptionsSheetMusicDisplayType.FIXED
        else -> throw NoWhenBranchMatchedException()
    }
