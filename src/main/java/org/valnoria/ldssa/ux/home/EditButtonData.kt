/*
 * Carries the callback invoked when an edit button is clicked.
 */
package org.valnoria.ldssa.ux.home

data class EditButtonData(
    val onEditClick: () -> Unit,
)
