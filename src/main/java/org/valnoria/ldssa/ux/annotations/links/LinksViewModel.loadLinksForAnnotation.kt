package org.valnoria.ldssa.ux.annotations.links

/**
 * Load all of the known links for the annotation.  Links without a locale or docId are skipped.
 */
internal suspend fun LinksViewModel.loadLinksForAnnotation(annotationId: String) {
    links.addAll(annotationRepository.linkDao.findAllByAnnotationId(annotationId)
        .mapNotNull { link ->
            val linkLocale = link.locale
            val linkDocId = link.docId
            // LinkViewItem needs a non-null locale and docId, so links lacking either are dropped.
            if (linkLocale == null || linkDocId == null) return@mapNotNull null
            LinkViewItem(
                id = link.id,
                name = link.name,
                locale = linkLocale,
                subitemId = linkDocId,
                paragraphAidsCsv = link.paragraphAidCsvList,
            )
        }
    )
    // Refresh after the add so observers rebuild from the loaded links.
    linkRefreshFlow.refresh()
}
