package org.valnoria.mobile.ui.compose.material3.displayoptions.data

import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground

/**
 * Display options of a PDF page: only the background can be chosen. Like
 * [MusicXmlDisplayOptionsData], a field is changed by building a copy and passing it on.
 */
data class PdfDisplayOptionsData(
    val background: DisplayOptionsBackground,
    val backgroundUseSystem: Boolean,
)
