package org.valdaza.mobile.analytics

/**
 * How widely an event or screen is reported. Strategies compare levels by declaration order: an
 * event whose level is above the strategy's threshold is dropped, so BUSINESS events pass a DEV
 * threshold, while DEV events do not pass a BUSINESS threshold.
 */
enum class AnalyticsScopeLevel {
    BUSINESS,
    DEV,
}
