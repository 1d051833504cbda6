/*
 * One PublicationSlug row: the slug is the primary key, and it maps to a URI stored in the uri
 * column.
 */
package org.valnoria.ldssa.shared.model.db.sacredmusic.publicationslug

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PublicationSlug")
data class SacredMusicPublicationSlugEntity(
    @PrimaryKey val slug: String,
    @ColumnInfo(name = "uri") val slugUri: String,
)
