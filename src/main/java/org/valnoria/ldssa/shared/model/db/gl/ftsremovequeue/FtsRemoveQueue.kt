/*
 * Room entity listing item and locale pairs; both columns form the primary key, so each pair
 * appears at most once.
 */
package org.valnoria.ldssa.shared.model.db.gl.ftsremovequeue

import androidx.room.Entity
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

@Entity(
    primaryKeys = ["itemId", "locale"],
)
data class FtsRemoveQueue(
    val itemId: ItemId,
    val locale: LocaleIso3,
)
