/*
 * Returns false only when all five flags are true; any false flag, such as hasNotes false, gives
 * true.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

private fun relatedContentUiState(
    hasNotes: Boolean,
    associatedVideos: Boolean,
    associatedLibraryItems: Boolean,
    associatedImages: Boolean,
    associatedTexts: Boolean,
): Boolean = !listOf(
    hasNotes,
    associatedVideos,
    associatedLibraryItems,
    associatedImages,
    associatedTexts,
).all { it }
