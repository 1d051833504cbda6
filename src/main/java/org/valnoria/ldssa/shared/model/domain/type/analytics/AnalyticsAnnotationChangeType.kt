package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsAnnotationChangeType(val value: String) {
    CREATE("Create"),
    DELETE("Delete"),
    UPDATE("Update"),
}
