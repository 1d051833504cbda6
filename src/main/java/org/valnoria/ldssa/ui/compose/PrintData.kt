/*
 * Groups a title, HTML content and a callback to run on completion.
 */
package org.valnoria.ldssa.ui.compose

data class PrintData(
    val title: String,
    val htmlContent: String,
    val onComplete: () -> Unit,
)
