/*
 * Pairs one item id with a locale as a plain value, equal only when both fields match.
 */
package org.valnoria.ldssa.shared.model.db.userdata.contentitemannotationsyncqueue

import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class ContentItemAnnotationSyncQueue (
    val itemId: ItemId,
    val locale: LocaleIso3,
)
