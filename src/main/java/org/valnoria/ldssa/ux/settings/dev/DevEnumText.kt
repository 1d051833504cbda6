package org.valnoria.ldssa.ux.settings.dev

/**
 * The text the developer settings show for a setting's type: its constant name, the value the
 * settings store (as DevEnvironmentSettingsViewModel shows the environments).
 */
internal val Enum<*>.text: String
    get() = name
