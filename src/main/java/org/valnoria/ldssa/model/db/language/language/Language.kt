/*
 * Row of the `language` table, keyed by id, with a required native name and nullable code fields;
 * the entity indexes iso6393 so lookups by that value avoid a full scan.
 */
package org.valnoria.ldssa.model.db.language.language

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.valnoria.ldssa.model.domain.inlinevalue.LangBcp47
import org.valnoria.ldssa.model.domain.inlinevalue.LanguageId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

@Entity(
    tableName = "language",
    indices = [Index(value = ["iso6393"])]
)
data class Language(
    @PrimaryKey
    val id: LanguageId,
    val nativeName: String,
    @ColumnInfo(name = "language_code")
    val ldsLanguageCode: String?,
    val iso6393: LocaleIso3?,
    val bcp47: LangBcp47?
)
