package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsDisplayOptionsBackground(val value: String) {
    DARK("Dark"),
    DARK1("Dark1"),
    DARK4("Dark4"),
    GREY10("Grey10"),
    GREY3("Grey3"),
    LIGHT("Light"),
    SEPIA("Sepia"),
}
