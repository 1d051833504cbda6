/*
 * Models a link owned by an annotation, naming an optional target subitem and paragraph ids for a
 * content version and locale, and can be Java-serialized. Only the primary-constructor fields
 * count in equals, hashCode and copy; the body fields are mutable extras that start null or empty.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import io.ktor.util.random
import java.io.Serializable
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LinkId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAidCsvList
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class Link(
    val id: LinkId,
    var annotationId: AnnotationId,
    val name: String,
    val docId: SubitemId?,
    val paragraphAidCsvList: ParagraphAidCsvList?,
    val contentVersion: Int,
    var locale: LocaleIso3?,
    val position: Int
) : Serializable {

    // Creates a link with a newly generated random id
    constructor(
        annotationId: AnnotationId,
        name: String,
        docId: SubitemId?,
        paragraphAidCsvList: ParagraphAidCsvList?,
        contentVersion: Int,
        locale: LocaleIso3?,
        position: Int = 0
    ) : this(LinkId(random().toString()), annotationId, name, docId, paragraphAidCsvList, contentVersion, locale, position)

    var itemId: ItemId? = null

    var subtitle: String? = null

    var title: String = ""

    /**
     * Star projections leave the key and value types open, so readers must cast the entries
     * themselves.
     */
    var htmlStringsForParagraphAidsMap: LinkedHashMap<*, *>? = null

    var message: String? = null
}
