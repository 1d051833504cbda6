/*
 * Three system theme choices, system default, light and dark, each carrying one string resource
 * id.
 */
package org.valnoria.ldssa.model.prefs.type

import androidx.annotation.StringRes
import org.valnoria.ldssa.R

enum class SystemThemeType(@StringRes val stringResId: Int) {
    SYSTEM_DEFAULT(R.string.theme_system_system_default),
    LIGHT(R.string.theme_system_light),
    DARK(R.string.theme_system_dark)
}
