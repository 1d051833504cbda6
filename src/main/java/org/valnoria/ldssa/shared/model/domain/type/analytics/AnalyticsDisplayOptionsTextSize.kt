package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsDisplayOptionsTextSize(val value: String) {
    L("L"),
    M("M"),
    S("S"),
    XL("Xl"),
    XS("Xs"),
    XXL("Xxl"),
    XXXL("Xxxl"),
}
