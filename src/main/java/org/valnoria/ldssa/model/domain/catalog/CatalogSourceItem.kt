package org.valnoria.ldssa.model.domain.catalog

import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * An entry of a catalog source list that can be picked, e.g. a hymn of a music publication.
 */
sealed class CatalogSourceItem {
    /**
     * One subitem of a publication, with the number it has there (a hymn number) when it has one.
     */
    data class PublicationSubitem(
        val _id: SubitemId,
        val uri: String,
        val title: String,
        val number: String?,
    ) : CatalogSourceItem()
}
