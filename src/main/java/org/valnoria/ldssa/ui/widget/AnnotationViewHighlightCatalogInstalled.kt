package org.valnoria.ldssa.ui.widget

/**
 * Check if the catalog is installed for the specified locale
 */
internal suspend fun highlightCatalogInstalled(
    view: AnnotationView,
    locale: String,
): Boolean? {
    // Null from the repository passes through unchanged, distinct from false.
    return view.downloadCatalogRepository.isCatalogInstalled(locale)
}
