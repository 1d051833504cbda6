package org.valnoria.ldssa.ux.annotations.folders.items.reorder

import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation

/**
 * The annotations of the folder, in their current order, with the display settings their cards
 * are drawn with.
 */
data class FolderItemsReorderListUiState(
    val annotations: List<Annotation>,
    val contentDisplaySettings: ContentDisplayOptionsSettings?,
) {
    companion object {
        fun fromAnnotations(
            annotations: List<Annotation>,
            contentDisplaySettings: ContentDisplayOptionsSettings?,
        ): FolderItemsReorderListUiState = FolderItemsReorderListUiState(annotations, contentDisplaySettings)
    }
}
