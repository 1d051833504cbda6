/*
 * Export size choices; label holds each choice's display text.
 */
package org.valnoria.ldssa.shared.model.domain.type.imageoftheweek

enum class ImageOfTheWeekExportSizeType(val label: String) {
    SMALL("Small"),
    MEDIUM("Medium"),
    LARGE("Large"),
}
