package org.valnoria.ldssa.shared.model.repository

import org.valnoria.ldssa.shared.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.shared.model.domain.ParagraphAid

class ContentRepository {

    /**
     * As a data class, equality and hashing compare all three fields.
     */
    data class AssociatedContentMarginIndicatorData(
        val type: MarginIndicatorDisplayType,
        val id: String,
        val paragraphAid: ParagraphAid?
    )
}
