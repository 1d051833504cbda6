/*
 * Key-value metadata table; the unique index on key allows at most one row per key.
 */
package org.valnoria.ldssa.model.db.tips.tipsmetadata

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [
    Index("key", unique = true),
])
data class TipsMetaData(
    @PrimaryKey(autoGenerate = true) var id: Long? = 0,
    var key: String = "",
    var value: String = ""
)
