/*
 * Editable row state for one link: a new item gets a random UUID id unless one is given, the
 * modified and deleted flags start false, and savedToDatabase starts true.
 */
package org.valnoria.ldssa.ux.annotations.links

import java.util.UUID
import org.valnoria.ldssa.model.domain.inlinevalue.LinkId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAidCsvList
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

data class LinkViewItem(
    val id: LinkId = LinkId(UUID.randomUUID().toString()),
    var name: String,
    val locale: LocaleIso3,
    var subitemId: SubitemId,
    var paragraphAidsCsv: ParagraphAidCsvList?,
    val savedToDatabase: Boolean = true,
    var modified: Boolean = false,
    var deleted: Boolean = false
)
