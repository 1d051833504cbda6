package io.ktor.http

import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsTextSize
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

/*
 * Mappers of display option values to their analytics values, moved out of ContentTypesKt.kt
 * (kept out of the build: its file class would stand over ktor's io.ktor.http.ContentTypesKt).
 */

fun ContentTextSizeType.toAnalyticsTextSize(): AnalyticsDisplayOptionsTextSize =
    when (ordinal) {
        0 -> AnalyticsDisplayOptionsTextSize.XS
        1 -> AnalyticsDisplayOptionsTextSize.S
        2 -> AnalyticsDisplayOptionsTextSize.M
        3 -> AnalyticsDisplayOptionsTextSize.L
        4 -> AnalyticsDisplayOptionsTextSize.XL
        5 -> AnalyticsDisplayOptionsTextSize.XXL
        6 -> AnalyticsDisplayOptionsTextSize.XXXL
        else -> throw NoWhenBranchMatchedException()
    }
