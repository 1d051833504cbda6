/*
 * Room row pairing an item id with a locale; the DAO inserts these, then deletes them by locale or
 * all at once.
 */
package org.valnoria.ldssa.model.db.gl.ftsremovequeue

import androidx.room.Entity

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

/**
 * The composite key rejects duplicate pairs, so the DAO's INSERT OR ABORT fails on them.
 */
@Entity(primaryKeys = ["itemId", "locale"])
data class FtsRemoveQueue(
    val itemId: ItemId,
    val locale: LocaleIso3,
)
