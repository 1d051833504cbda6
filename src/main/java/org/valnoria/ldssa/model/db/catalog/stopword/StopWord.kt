/*
 * Room entity for table stopword, where each word is its own primary key.
 */
package org.valnoria.ldssa.model.db.catalog.stopword

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stopword")
data class StopWord(
    @PrimaryKey val word: String = ""
)
