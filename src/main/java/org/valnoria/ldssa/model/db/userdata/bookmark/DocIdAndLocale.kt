/*
 * Pairs a nullable locale with a nullable subitem id, so either half may be absent.
 */
package org.valnoria.ldssa.model.db.userdata.bookmark

import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

data class DocIdAndLocale(
    val locale: LocaleIso3?,
    val docId: SubitemId?,
)
