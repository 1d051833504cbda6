/*
 * A language row keyed by LanguageId, with its native name and optional codes. Two fields map to
 * the columns lds_language_code and iso639_3, and the DAO's SQL names those columns directly.
 */
package org.valnoria.ldssa.shared.model.db.language.language

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.shared.model.domain.LangBcp47
import org.valnoria.ldssa.shared.model.domain.LanguageId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

@Entity
data class Language(
    @PrimaryKey
    val id: LanguageId,
    val nativeName: String,
    @ColumnInfo(name = "lds_language_code")
    val ldsLanguageCode: String?,
    @ColumnInfo(name = "iso639_3")
    val iso6393: LocaleIso3?,
    val bcp47: LangBcp47?
)
