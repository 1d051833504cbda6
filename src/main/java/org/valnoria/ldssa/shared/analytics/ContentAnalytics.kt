/*
 * Builds analytics events for content annotation, sharing, item installs, notification taps and
 * text-to-speech playback. Each function returns a new AnalyticEvent with a fixed event name, a
 * scope level and a map of named parameters; nothing is stored here, so callers decide when to
 * send it. Most functions turn null inputs into empty strings so that every key is still present,
 * while tapped leaves out empty values instead.
 */
package org.valnoria.ldssa.shared.analytics

import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAnnotationChangeType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAnnotationType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsNotificationType

object ContentAnalytics {

    /**
     * Both annotation type parameters add their value property to the map, and the four nullable
     * strings fall back to empty strings, so the map always holds exactly six entries.
     */
    fun contentAnnotated(
        analyticsAnnotationChangeType: AnalyticsAnnotationChangeType,
        analyticsAnnotationType: AnalyticsAnnotationType,
        contentGroup: String?,
        language: String?,
        itemUri: String?,
        uri: String?
    ) = AnalyticEvent(
        "Content Annotated",
        AnalyticsScopeLevel.BUSINESS,
        mapOf(
            Pair("Annotation Change Type", analyticsAnnotationChangeType.value),
            Pair("Annotation Type", analyticsAnnotationType.value),
            Pair("Content Group", contentGroup ?: ""),
            Pair("Content Language", language ?: ""),
            Pair("Item URI", itemUri ?: ""),
            Pair("URI", uri ?: "")
        )
    )

    /**
     * A null share type is recorded as the fixed label "Unavailable / Android 11+". Item URI and
     * Media URL are always sent empty. contentScope and uri are passed through unchanged, so they
     * may be null in the map.
     */
    fun contentShared(contentGroup: String?, language: String?, contentScope: String?, shareType: CharSequence?, uri: String?) = AnalyticEvent(
        "Content Shared",
        AnalyticsScopeLevel.BUSINESS,
        mapOf(
            Pair("Content Group", contentGroup ?: ""),
            Pair("Content Scope", contentScope),
            Pair("Content Language", language ?: ""),
            Pair("URI", uri),
            Pair("Share Type", shareType?.toString() ?: "Unavailable / Android 11+"),
            Pair("Item URI", ""),
            Pair("Media URL", ""),
        )
    )

    /**
     * Scoped DEV rather than BUSINESS. Only contentType is required and every other argument
     * defaults to an empty string, so itemInstalled("x") still sends all five keys.
     */
    fun itemInstalled(contentType: String, language: String? = "", itemUri: String = "", title: String = "", url: String = "") = AnalyticEvent(
        "Item Installed",
        AnalyticsScopeLevel.DEV,
        mapOf(
            Pair("Content Language", language),
            Pair("Content Type", contentType),
            Pair("Item URI", itemUri),
            Pair("Title", title),
            Pair("URL", url),
        )
    )

    /**
     * The title goes under the key "Notification New Content Type". Empty title or uri leave their
     * keys out, so tapped(type, "", "u") yields only Notification Type and URI.
     */
    fun tapped(type: AnalyticsNotificationType, title: String, uri: String): AnalyticEvent {
        val params = buildMap {
            put("Notification Type", type.value)
            if (title.isNotEmpty()) {
                put("Notification New Content Type", title)
            }
            if (uri.isNotEmpty()) {
                put("URI", uri)
            }
        }

        return AnalyticEvent(
            "Notification Tapped",
            AnalyticsScopeLevel.BUSINESS,
            params
        )
    }

    /**
     * The title is converted with toString, and the other nullable strings default to empty.
     */
    fun textToSpeechListened(
        language: String?,
        contentGroup: String?,
        itemUri: String?,
        title: CharSequence?,
        uri: String?
    ) = AnalyticEvent(
        "Text-to-speech listened",
        AnalyticsScopeLevel.BUSINESS,
        mapOf(
            Pair("Content Language", language ?: ""),
            Pair("Content Group", contentGroup ?: ""),
            Pair("Item URI", itemUri ?: ""),
            Pair("Title", title.toString()),
            Pair("URI", uri ?: "")
        )
    )
}
