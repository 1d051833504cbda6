package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid

class ContentRepository {

    /**
     * Equality and hashing compare all three fields, including a null paragraphAid.
     */
    data class AssociatedContentMarginIndicatorData(
        val type: MarginIndicatorDisplayType,
        val id: String,
        val paragraphAid: ParagraphAid?
    )
}
