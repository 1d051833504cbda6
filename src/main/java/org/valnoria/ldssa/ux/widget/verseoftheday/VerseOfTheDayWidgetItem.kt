/*
 * Serializable verse record whose JSON form is decoded from widget state.
 */
package org.valnoria.ldssa.ux.widget.verseoftheday

import kotlinx.serialization.Serializable

@Serializable
data class VerseOfTheDayWidgetItem(
    val uri: String,
    val title: String,
    val text: String,
)
