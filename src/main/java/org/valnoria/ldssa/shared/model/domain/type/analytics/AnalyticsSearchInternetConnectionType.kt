package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsSearchInternetConnectionType(val value: String) {
    CONNECTED("Connected"),
    NOT_CONNECTED("Not Connected"),
}
