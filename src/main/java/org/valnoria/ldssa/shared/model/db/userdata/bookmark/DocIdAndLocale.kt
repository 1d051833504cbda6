/*
 * Pairs a bookmark annotation's locale with its document id; either may be null.
 */
package org.valnoria.ldssa.shared.model.db.userdata.bookmark

import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class DocIdAndLocale(
    val locale: LocaleIso3?,
    val docId: SubitemId?
)
