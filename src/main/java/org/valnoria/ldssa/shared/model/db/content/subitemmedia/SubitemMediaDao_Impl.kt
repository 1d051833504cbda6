/*
 * Reads subitem media rows from a Room database through suspend functions. Most lookups pass
 * inline SQL, a binding lambda and a row mapper to the queryList and queryOne helpers. The
 * single-type count and full-row lookups instead hand SubitemMediaCountQuery or SubitemMediaQuery
 * objects to performSuspending, marked read-only and outside a transaction. Media and restriction
 * columns hold enum names as text. Names that match no entry map to UNKNOWN or NONE instead of
 * failing.
 */
package org.valnoria.ldssa.shared.model.db.content.subitemmedia

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaRestrictionType
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.domain.SubitemId

class SubitemMediaDao_Impl(
  __db: RoomDatabase,
) {
  val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /** The kinds of PDF the subitem can be downloaded as. */
  suspend fun getAllPdfTypes(subitemId: SubitemId): List<SubitemMediaType> =
    __db.queryList("SELECT mediaType FROM SubitemMedia WHERE subitemId = ? AND mediaType IN (?, ?)", {
      // Positions 1 to 3 fill the three placeholders in order, and the two PDF kinds are bound by
      // enum name, the same text the mediaType column is compared against.
      it.bindText(1, subitemId.value)
      it.bindText(2, SubitemMediaType.PDF.name)
      it.bindText(3, SubitemMediaType.PDF_MULTI_PAGE.name)
    }) { row -> SubitemMediaType.entries.firstOrNull { it.name == row.getText(0) } ?: SubitemMediaType.UNKNOWN }

  /**
   * Runs SubitemMediaCountQuery, which returns 0 when no row has this subitem and type.
   */
  suspend fun getCountBySubitemIdAndType(subitemId: SubitemId, type: SubitemMediaType): Int =
    performSuspending(__db, true, false, SubitemMediaCountQuery(subitemId, type))

  /**
   * Runs SubitemMediaQuery, which yields null when no row matches and otherwise maps the first
   * matching row.
   */
  suspend fun findBySubitemIdAndType(subitemId: SubitemId, type: SubitemMediaType): SubitemMedia? =
    performSuspending(__db, true, false, SubitemMediaQuery(subitemId, type))

  /** The version of each subitem's single-PDF media, by subitem id. */
  suspend fun getPdfVersionsMap(): Map<String, String> =
    __db.queryList("SELECT subitemId, version FROM SubitemMedia WHERE mediaType = ? AND version IS NOT NULL", { it.bindText(1, SubitemMediaType.PDF.name) }) {
      // Both columns are read as text, so a stored version of 3 becomes "3". If a subitem id
      // appears in two rows, toMap keeps the pair read last.
      it.getText(0) to it.getText(1)
    }.toMap()

  /** Where the subitem's PDF is downloaded from, or null when it has none. */
  suspend fun getRemoteUriByMediaAssetId(subitemId: SubitemId): String? =
    __db.queryOne("SELECT url FROM SubitemMedia WHERE subitemId = ? AND mediaType IN (?, ?) AND url IS NOT NULL", {
      // Accepts either PDF kind, and rows whose url is NULL are filtered out in SQL, so a null
      // result means no PDF row with a url exists.
      it.bindText(1, subitemId.value)
      it.bindText(2, SubitemMediaType.PDF.name)
      it.bindText(3, SubitemMediaType.PDF_MULTI_PAGE.name)
    }) { it.getText(0) }

  /** The restriction stored with the subitem's media, or null when it has none. */
  suspend fun findRestrictionTypeBySubitemId(subitemId: SubitemId): SubitemMediaRestrictionType? =
    __db.queryOne("SELECT restriction FROM SubitemMedia WHERE subitemId = ?", { it.bindText(1, subitemId.value) }) { row ->
      SubitemMediaRestrictionType.entries.firstOrNull { it.name == row.getText(0) } ?: SubitemMediaRestrictionType.NONE
    }
}
