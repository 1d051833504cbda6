/*
 * Identifies one queued entry by item id and locale; neither field may be null.
 */
package org.valnoria.ldssa.model.db.userdata.contentitemannotationsyncqueue

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

data class ContentItemAnnotationSyncQueue(
    val itemId: ItemId,
    val locale: LocaleIso3,
)
