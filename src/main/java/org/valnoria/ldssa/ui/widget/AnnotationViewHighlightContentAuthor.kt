package org.valnoria.ldssa.ui.widget

/**
 * Get the highlight content author for this subitem
 */
internal suspend fun highlightContentAuthor(
    view: AnnotationView,
    locale: String,
    subitemId: String
): String {
    // Empty when the locale has no metadata DAO or no subtitle exists.
    return view.catalogRepository.subitemMetadataDao(locale)
        ?.findSubtitleBySubitemId(subitemId) ?: ""
}
