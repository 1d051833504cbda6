/*
 * Named brand colours as Compose Color constants, read directly from this single object.
 */
package org.valnoria.ldssa.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The Church's named brand colours.
 */
object ChurchColor {
    /**
     * Each literal is 0xAARRGGBB with alpha FF, so every colour is opaque.
     */
    val Black125 = Color(0xFF0D0F10)
    val Blue05 = Color(0xFFB0EEFC)
    val Blue25 = Color(0xFF007DA5)
    val Blue30 = Color(0xFF006184)
    val Blue35 = Color(0xFF005175)
    val Blue40 = Color(0xFF003057)
    val Gray20 = Color(0xFFA9ADAD)
    val Red05 = Color(0xFFFDA1B2)
    val Red20 = Color(0xFFBD0057)
    val Red25 = Color(0xFFA6004E)
    val Red40 = Color(0xFF6E0D33)
    val Yellow05 = Color(0xFFFFD61A)
}
