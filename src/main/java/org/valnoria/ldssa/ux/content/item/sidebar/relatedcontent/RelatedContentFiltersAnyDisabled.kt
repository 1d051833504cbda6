package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

/**
 * True if any of the five filters is off; false only when all five are enabled.
 */
internal fun anyRelatedContentFilterDisabled(
    isAnnotationsEnabled: Boolean,
    isFootnotesEnabled: Boolean,
    isVideosEnabled: Boolean,
    isImagesEnabled: Boolean,
    isPublicationsEnabled: Boolean,
): Boolean {
    val filterStates = listOf(
        isAnnotationsEnabled,
        isFootnotesEnabled,
        isVideosEnabled,
        isImagesEnabled,
        isPublicationsEnabled,
    )
    // True when at least one of the related content filters is turned off
    return filterStates.isNotEmpty() && filterStates.any { isEnabled -> !isEnabled }
}
