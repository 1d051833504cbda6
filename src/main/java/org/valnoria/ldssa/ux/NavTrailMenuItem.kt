/*
 * Pairs a text label with a no-argument callback for one menu entry.
 */
package org.valnoria.ldssa.ux

data class NavTrailMenuItem(
    val text: String,
    val action: () -> Unit
)
