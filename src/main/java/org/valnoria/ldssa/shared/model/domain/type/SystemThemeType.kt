package org.valnoria.ldssa.shared.model.domain.type

/**
 * Light or dark appearance of the app; SYSTEM_DEFAULT follows the device setting. The device
 * preferences store the constant name.
 */
enum class SystemThemeType {
    SYSTEM_DEFAULT,
    LIGHT,
    DARK,
}
