/*
 * A serializable record of a saved link: its id, display name, locale, subitem and chosen
 * paragraph aids packed as one CSV value, as sent in LinkSaved.
 */
package org.valnoria.ldssa.ux.annotations.links.content

import java.io.Serializable
import org.valnoria.ldssa.model.domain.inlinevalue.LinkId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAidCsvList
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

data class LinkSelectedParagraphs(
    val id: LinkId,
    val linkName: String?,
    val locale: LocaleIso3,
    val subitemId: SubitemId,
    val paragraphAidsCsv: ParagraphAidCsvList
) : Serializable
