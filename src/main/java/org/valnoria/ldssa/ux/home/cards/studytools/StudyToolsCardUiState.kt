package org.valnoria.ldssa.ux.home.cards.studytools

/**
 * Holds only the study tools card's click callbacks.
 */
data class StudyToolsCardUiState(
    val onAnnotationsClick: () -> Unit,
    val onTagsClick: () -> Unit,
    val onNotebooksClick: () -> Unit,
    val onHideClick: () -> Unit,
)
