/*
 * Holds the inputs of a link dialog (locale, annotation and selected source text, all nullable)
 * plus the confirm and dismiss callbacks that DialogUiState requires.
 */
package org.valnoria.ldssa.ui.compose.dialog

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * onConfirm takes a String because the type parameter is String; only testTag has a default, so
 * every callback must be passed in.
 */
data class LinkDialogUiState(
    val locale: LocaleIso3?,
    val annotationId: AnnotationId?,
    val sourceSelectedText: String?,
    override val testTag: String? = null,
    override val onConfirm: (String) -> Unit,
    override val onDismiss: () -> Unit,
    override val onDismissRequest: () -> Unit,
) : DialogUiState<String>
