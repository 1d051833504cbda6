/*
 * Builds the remove button for a selected annotation: a delete icon, the remove label, a flag that
 * is false when the first highlight's color maps to the selection type, and an action that clears
 * the highlight selection with confirmation.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteOutline
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.popup.AnnotationButtonInfo
import org.valnoria.ldssa.util.HighlightColorType
import org.valnoria.ldssa.util.ImageUtil

internal fun ContentItemWebViewModel.removeButtonInfoFlow(
    data: SelectedAnnotationData?,
): AnnotationButtonInfo {
    // Only the first highlight's color is read; null data, a missing annotation or no highlights
    // give a null color.
    val color = data?.annotation?.highlights?.firstOrNull()?.color
    return AnnotationButtonInfo(
        Icons.Outlined.DeleteOutline,
        {},
        application.getString(R.string.remove),
        color.let { ImageUtil.get(it) == HighlightColorType.SELECTION }.not(),
        { clearHighlightSelection(showConfirmation = true) },
    )
}
