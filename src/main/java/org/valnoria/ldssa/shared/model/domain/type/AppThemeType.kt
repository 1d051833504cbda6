package org.valnoria.ldssa.shared.model.domain.type

/**
 * Accent theme of the app; the device preferences store the constant name.
 */
enum class AppThemeType {
    BLUE,
    GOLD,
    SEPIA,
    MAGENTA,
}
