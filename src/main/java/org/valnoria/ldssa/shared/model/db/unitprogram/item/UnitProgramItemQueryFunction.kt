/*
 * Wraps one of three statements keyed by a unit program item id as a function that takes a
 * database connection. The kind chosen at construction picks the branch in invoke, and the
 * secondary constructor always picks the loading branch. Every branch prepares a statement, binds
 * the id or NULL, steps it and closes it in finally. The deletes return Unit, and the load returns
 * a new ArrayList of UnitProgramSubitem rows whose columns are matched by name.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.item

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitemDao_Impl
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemType

/* Runs a statement keyed by a unit program item id on a connection; kind 0 deletes the item,
 * kind 1 deletes its subitems, any other kind loads its subitems. */
public class UnitProgramItemQueryFunction(
    public val itemId: UnitProgramItemId?,
    public val kind: Int,
) : Function1<Any?, Any> {

    /**
     * The impl argument is not read; kind 2 falls into the else branch, so instances built this
     * way load subitems.
     */
    @Suppress("UNUSED_PARAMETER")
    public constructor(itemId: UnitProgramItemId?, impl: UnitProgramSubitemDao_Impl) : this(itemId, 2)

    /**
     * Returns Unit for kinds 0 and 1 and the loaded list for any other kind.
     */
    override fun invoke(p0: Any?): Any {
        // Any argument that is not a SQLiteConnection, including null, makes this cast throw
        // before any SQL runs.
        val _connection = p0 as SQLiteConnection
        when (kind) {
            0 -> {
                // Removes at most one row, because id is the UnitProgramItem primary key.
                val _sql = "DELETE FROM UnitProgramItem WHERE id = ?"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _tmp = itemId?.value
                    // A null id binds NULL, and `id = NULL` is never true in SQL, so no row is
                    // deleted.
                    if (_tmp == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    // A DELETE returns no rows, so a single step runs it to completion.
                    _stmt.step()
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    _stmt.close()
                }
            }
            1 -> {
                // Removes every subitem row of the item; this is the same statement the
                // two-argument insert runs before re-adding subitems.
                val _sql = "DELETE FROM UnitProgramSubitem WHERE unitProgramItemId = ?"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _tmp = itemId?.value
                    // With a null id nothing matches, so no subitems are removed.
                    if (_tmp == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // SELECT * gives no fixed column order, so each column index is looked up by name
                // below.
                val _sql = "SELECT * FROM UnitProgramSubitem WHERE unitProgramItemId = ?"
                val _stmt = _connection.prepare(_sql)
                val _result = ArrayList<UnitProgramSubitem>()
                try {
                    val _tmp = itemId?.value
                    if (_tmp == null) {
                        // A null id matches no row, so the result is an empty list.
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    // The indexes are resolved once before the loop, and a missing column throws
                    // here.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfUnitProgramItemId = getColumnIndexOrThrow(_stmt, "unitProgramItemId")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfSubType = getColumnIndexOrThrow(_stmt, "subType")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfNumber = getColumnIndexOrThrow(_stmt, "number")
                    val _columnIndexOfUrl = getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfImageRenditions = getColumnIndexOrThrow(_stmt, "imageRenditions")
                    val _columnIndexOfImageAssetId = getColumnIndexOrThrow(_stmt, "imageAssetId")
                    val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                    // Each step yields one row; with no ORDER BY the list follows SQLite's row
                    // order, not the position column.
                    while (_stmt.step()) {
                        val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                        // A NULL id aborts the whole load with IllegalStateException through
                        // error.
                        val _tmpId: UnitProgramSubitemId = _tmp_1?.let { UnitProgramSubitemId(it) }
                            ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId', but it was NULL.")
                        val _tmp_2: String? = if (_stmt.isNull(_columnIndexOfUnitProgramItemId)) null else _stmt.getText(_columnIndexOfUnitProgramItemId)
                        val _tmpUnitProgramItemId: UnitProgramItemId = _tmp_2?.let { UnitProgramItemId(it) }
                            ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitProgramItemId', but it was NULL.")
                        // Type and subType go through the subitem DAO's string-to-enum converters,
                        // and getText is called without a null check, so these columns are assumed
                        // non-null.
                        val _tmpType: UnitProgramSubitemType =
                            UnitProgramSubitemDao_Impl.__UnitProgramSubitemType_stringToEnum(_stmt.getText(_columnIndexOfType))
                        val _tmpSubType: UnitProgramSubitemSubType =
                            UnitProgramSubitemDao_Impl.__UnitProgramSubitemSubType_stringToEnum(_stmt.getText(_columnIndexOfSubType))
                        // Title is also read without a null check.
                        val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
                        val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
                        val _tmpNumber: String? = if (_stmt.isNull(_columnIndexOfNumber)) null else _stmt.getText(_columnIndexOfNumber)
                        val _tmpUrl: String? = if (_stmt.isNull(_columnIndexOfUrl)) null else _stmt.getText(_columnIndexOfUrl)
                        val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfImageRenditions)) null else _stmt.getText(_columnIndexOfImageRenditions)
                        // The stored text is wrapped as it is, with no parsing.
                        val _tmpImageRenditions: ImageRenditions? = _tmp_3?.let { ImageRenditions(it) }
                        val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfImageAssetId)) null else _stmt.getText(_columnIndexOfImageAssetId)
                        // blank asset ids are treated as missing
                        val _tmpImageAssetId: ImageAssetId? =
                            if (_tmp_4 != null && !_tmp_4.isBlank()) ImageAssetId(_tmp_4) else null
                        // toInt keeps only the low 32 bits, so a stored 4294967297 becomes 1.
                        val _tmpPosition: Int = _stmt.getLong(_columnIndexOfPosition).toInt()
                        // The arguments are positional, so their order must follow
                        // UnitProgramSubitem's constructor parameters.
                        _result.add(
                            UnitProgramSubitem(
                                _tmpId, _tmpUnitProgramItemId, _tmpType, _tmpSubType, _tmpTitle, _tmpDescription,
                                _tmpNumber, _tmpUrl, _tmpImageRenditions, _tmpImageAssetId, _tmpPosition
                            )
                        )
                    }
                } finally {
                    // The statement is closed even when a NULL id or type conversion throws
                    // mid-loop.
                    _stmt.close()
                }
                // Returns here, so the final return Unit is reached only by the two delete
                // branches.
                return _result
            }
        }
        return Unit
    }
}
