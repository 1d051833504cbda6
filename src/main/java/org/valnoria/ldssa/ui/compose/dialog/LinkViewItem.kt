/*
 * Holds one link's view data along with flags that track whether the link is saved, modified or
 * deleted.
 */
package org.valnoria.ldssa.ui.compose.dialog

import io.ktor.util.random
import org.valnoria.ldssa.shared.model.domain.LinkId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAidCsvList
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * The defaults describe a newly created link. The id comes from the string of a random() call, it
 * is unsaved and marked modified, and it has no paragraph aids.
 */
data class LinkViewItem(
    val id: LinkId = LinkId(random().toString()),
    val name: String,
    val locale: LocaleIso3,
    val subitemId: SubitemId,
    val paragraphAidsCsv: ParagraphAidCsvList? = null,
    val savedToDatabase: Boolean = false,
    val modified: Boolean = true,
    val deleted: Boolean = false,
)
