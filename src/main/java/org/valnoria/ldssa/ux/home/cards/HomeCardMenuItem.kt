package org.valnoria.ldssa.ux.home.cards

/**
 * An entry of a home card's overflow menu; the label is read when the menu is shown.
 */
data class HomeCardMenuItem(
    val label: () -> String,
    val onClick: () -> Unit,
)
