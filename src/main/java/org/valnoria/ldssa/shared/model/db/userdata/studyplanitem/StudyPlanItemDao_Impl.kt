/*
 * Reads and writes StudyPlanItem rows for the StudyPlanItemDao interface over one RoomDatabase.
 * The inline methods prepare their SQL on the connection that performSuspending or createFlow
 * provides, bind arguments in placeholder order, step, and close the statement in a finally block.
 * Reads run read-only without a transaction, and writes run inside a transaction. Every full-row
 * select maps its rows through __readStudyPlanItem; insert and update go through a
 * TagDaoImplAdapter, and two bulk updates pass their work to StudyPlanPositionStatements and
 * StudyPlanItemQuery objects. Dates are bound as LocalDate.toString() ISO text, so SQL text
 * comparisons follow calendar order for four-digit years.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplanitem

import androidx.room.RoomDatabase

import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlanPositionStatements
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

@Suppress("NAME_SHADOWING", "KotlinRedundantDiagnosticSuppress")
public class StudyPlanItemDao_Impl(
    __db: RoomDatabase,
) : StudyPlanItemDao {
    /**
     * Database every query runs against, both for suspending calls and for the observed flow.
     */
    @JvmField
    public val __db: RoomDatabase

    /**
     * Writes a whole StudyPlanItem row; insert and update both pass their item to it.
     */
    @JvmField
    public val __insertAdapterOfStudyPlanItem: TagDaoImplAdapter
    /**
     * Both fields are set here from the constructor parameter, before any method can read them.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfStudyPlanItem = TagDaoImplAdapter(10)
    }

  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND completed = 1 AND sectionStartDate > :date") */
  override suspend fun countDaysAhead(studyPlanId: StudyPlanId, date: LocalDate): Int {
    // count(DISTINCT) counts each section start date once, so several completed items in one
    // section count as one day. For example, completed items starting on D1, D1 and D2, all after
    // date, give 2. Rows with a NULL start date never match.
    val _sql: String = "SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE studyPlanId = ? AND completed = 1 AND sectionStartDate > ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanId.value)
        _stmt.bindText(2, date.toString())
        // An aggregate query always yields one row, so the 0 branch only covers a statement that
        // returns nothing.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND completed = 0 AND sectionEndDate < :date") */
  override suspend fun countDaysMissed(studyPlanId: StudyPlanId, date: LocalDate): Int {
    // Counts distinct start dates of uncompleted items whose section ended strictly before date.
    // For example, such items starting on D1, D1 and D3 give 2. An item that ends on date itself,
    // or has a NULL end date, is not counted.
    val _sql: String = "SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE studyPlanId = ? AND completed = 0 AND sectionEndDate < ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanId.value)
        _stmt.bindText(2, date.toString())
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND position > :position") */
  override suspend fun deleteAfterPosition(studyPlanId: StudyPlanId, position: Int): Unit {
    // Only positions strictly greater than the argument are removed; with position 3, rows at 3
    // and below stay. Nothing is returned.
    val _sql: String = "DELETE FROM StudyPlanItem WHERE studyPlanId = ? AND position > ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanId.value)
        _stmt.bindLong(2, position.toLong())
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM StudyPlanItem WHERE studyPlanId = :studyPlanId") */
  override suspend fun deleteByStudyPlanId(studyPlanId: StudyPlanId): Int {
    val _sql: String = "DELETE FROM StudyPlanItem WHERE studyPlanId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanId.value)
        _stmt.step()
        // Reads the changed-row count of the last statement on this same connection, so it must
        // follow step directly. Deleting a plan with five items returns 5, and an unknown plan
        // returns 0.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM StudyPlanItem WHERE id = :id") */
  override fun findByIdFlow(id: StudyPlanItemId): Flow<StudyPlanItem?> {
    val _sql: String = "SELECT * FROM StudyPlanItem WHERE id = ?"
    // The flow watches the StudyPlanItem table, re-runs this query after changes to that table,
    // and emits null while no row has the id.
    return createFlow(__db, false, arrayOf("StudyPlanItem")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        if (_stmt.step()) __readStudyPlanItem(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND position = (SELECT max(position) FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND completed) LIMIT 1") */
  override suspend fun findLastCompletedItem(studyPlanId: StudyPlanId): StudyPlanItem? {
    // The subquery takes the highest position among the plan's rows whose completed value is
    // nonzero. If nothing is completed it yields NULL, the equality never holds, and the method
    // returns null. When several rows share that position, LIMIT 1 keeps one of them.
    val _sql: String = "SELECT * FROM StudyPlanItem WHERE studyPlanId = ? AND position = (SELECT max(position) FROM StudyPlanItem WHERE studyPlanId = ? AND completed) LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The same plan id fills the outer placeholder and the one in the subquery.
        _stmt.bindText(1, studyPlanId.value)
        _stmt.bindText(2, studyPlanId.value)
        if (_stmt.step()) __readStudyPlanItem(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT max(position) FROM StudyPlanItem WHERE studyPlanId = :studyPlanId") */
  override suspend fun findMaxPosition(studyPlanId: StudyPlanId): Int? {
    val _sql: String = "SELECT max(position) FROM StudyPlanItem WHERE studyPlanId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanId.value)
        // max over no rows still returns one row holding NULL, so a plan without items gives null
        // rather than 0.
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT StudyPlan.name FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId WHERE StudyPlanItem.id = :id") */
  override suspend fun findStudyPlanNameById(id: StudyPlanItemId): String? {
    // Inner join: the result is null when the item id is unknown, when its plan row is absent, or
    // when the name is NULL.
    val _sql: String = "SELECT StudyPlan.name FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId WHERE StudyPlanItem.id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM StudyPlanItem") */
  override suspend fun getAll(): List<StudyPlanItem> {
    val _sql: String = "SELECT * FROM StudyPlanItem"
    // No filter and no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<StudyPlanItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readStudyPlanItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM StudyPlanItem WHERE studyPlanId = :studyPlanId ORDER BY position") */
  override suspend fun getByStudyPlanId(studyPlanId: StudyPlanId): List<StudyPlanItem> {
    // Items come back in ascending position order.
    val _sql: String = "SELECT * FROM StudyPlanItem WHERE studyPlanId = ? ORDER BY position"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanId.value)
        val _result: MutableList<StudyPlanItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readStudyPlanItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND sectionStartDate NOT NULL ORDER BY sectionStartDate LIMIT 1") */
  override suspend fun getFirstItem(studyPlanId: StudyPlanId): StudyPlanItem? {
    // NOT NULL is SQLite's postfix form of IS NOT NULL. Among items with the earliest start date,
    // which one is returned is not fixed.
    val _sql: String = "SELECT * FROM StudyPlanItem WHERE studyPlanId = ? AND sectionStartDate NOT NULL ORDER BY sectionStartDate LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanId.value)
        if (_stmt.step()) __readStudyPlanItem(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND sectionStartDate <= :date AND sectionEndDate >= :date ORDER BY position") */
  override suspend fun getStudyPlanItemsByDate(studyPlanId: StudyPlanId, date: LocalDate): List<StudyPlanItem> {
    // Both bounds are inclusive, and one date string fills both. A section running from S to E
    // matches date S, date E and any day between them.
    val _sql: String = "SELECT * FROM StudyPlanItem WHERE studyPlanId = ? AND sectionStartDate <= ? AND sectionEndDate >= ? ORDER BY position"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanId.value)
        _stmt.bindText(2, date.toString())
        _stmt.bindText(3, date.toString())
        val _result: MutableList<StudyPlanItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readStudyPlanItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT DISTINCT studyPlanId FROM StudyPlanItem WHERE bookId = :itemId") */
  override suspend fun getStudyPlanIdsByItemId(itemId: ItemId): List<StudyPlanId> {
    // The itemId argument is compared with the bookId column. DISTINCT lists a plan once even when
    // it has several items for that book.
    val _sql: String = "SELECT DISTINCT studyPlanId FROM StudyPlanItem WHERE bookId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, itemId.value)
        val _result: MutableList<StudyPlanId> = mutableListOf()
        while (_stmt.step()) {
          _result.add(StudyPlanId(_stmt.getText(0)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE StudyPlanItem SET completed = (CASE completed WHEN 1 THEN 0 ELSE 1 END) WHERE id = :id") */
  override suspend fun toggleCompleted(id: StudyPlanItemId): Unit {
    // The CASE maps 1 to 0 and every other value, including 0 and NULL, to 1. An unknown id
    // changes no row.
    val _sql: String = "UPDATE StudyPlanItem SET completed = (CASE completed WHEN 1 THEN 0 ELSE 1 END) WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE StudyPlanItem SET completed = 1 WHERE studyPlanId = :studyPlanId AND position < :position") */
  suspend fun setCompletedBeforePosition(studyPlanId: StudyPlanId, position: Int) {
    // Runs in a write transaction; the statement is prepared and run by the
    // StudyPlanPositionStatements object, which receives the connection.
    performSuspending(__db, false, true, StudyPlanPositionStatements(position, studyPlanId, 2))
  }

  /** Room: @Query("UPDATE StudyPlanItem SET completed = 1 WHERE studyPlanId = :studyPlanId AND sectionEndDate < :date") */
  suspend fun setCompletedBeforeDate(studyPlanId: StudyPlanId, date: LocalDate?) {
    // Delegates to StudyPlanItemQuery kind 2, the UPDATE on sectionEndDate < date. A null date
    // binds NULL, so no row matches and nothing changes.
    performSuspending(__db, false, true, StudyPlanItemQuery(studyPlanId, date, 2))
  }

  /** Room: @Query("UPDATE StudyPlanItem SET completed = 1 WHERE studyPlanId = :studyPlanId AND :sectionStartDate = sectionStartDate AND :sectionEndDate = sectionEndDate AND position < :position") */
  suspend fun setCompletedInSectionBeforePosition(studyPlanId: StudyPlanId, sectionStartDate: LocalDate, sectionEndDate: LocalDate, position: Int): Unit {
    // A row must match both section dates exactly. With position 4, only items of that section at
    // positions below 4 are marked completed.
    val _sql: String = "UPDATE StudyPlanItem SET completed = 1 WHERE studyPlanId = ? AND ? = sectionStartDate AND ? = sectionEndDate AND position < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanId.value)
        _stmt.bindText(2, sectionStartDate.toString())
        _stmt.bindText(3, sectionEndDate.toString())
        _stmt.bindLong(4, position.toLong())
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(studyPlanItem: StudyPlanItem) {
    // Writes the item through the adapter inside a write transaction.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfStudyPlanItem.insert(_connection, studyPlanItem)
    }
  }

  /** Room: @Upsert; the row is written whole, by its primary key. */
  suspend fun update(studyPlanItem: StudyPlanItem) {
    // Makes the same adapter insert call as insert(), so the full row is written by its key.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfStudyPlanItem.insert(_connection, studyPlanItem)
    }
  }

  /**
   * Expects the statement to be positioned on a row. It looks up every column index by name for
   * each row it reads, so any SELECT * column order works, and a missing column throws. Nullable
   * text columns become null. Blank imageAssetId text also becomes null. A nonzero completed value
   * reads as true. Section dates go through LocalDate.parse, which throws on text that is not ISO
   * form.
   */
  private fun __readStudyPlanItem(_stmt: SQLiteStatement): StudyPlanItem {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cstudyPlanId: Int = getColumnIndexOrThrow(_stmt, "studyPlanId")
    val _clocale: Int = getColumnIndexOrThrow(_stmt, "locale")
    val _cbookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
    val _cdocId: Int = getColumnIndexOrThrow(_stmt, "docId")
    val _ctitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _csubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
    val _cimageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
    val _cimageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
    val _ccompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    val _cstartParagraphAid: Int = getColumnIndexOrThrow(_stmt, "startParagraphAid")
    val _cendParagraphAid: Int = getColumnIndexOrThrow(_stmt, "endParagraphAid")
    val _csectionStartDate: Int = getColumnIndexOrThrow(_stmt, "sectionStartDate")
    val _csectionEndDate: Int = getColumnIndexOrThrow(_stmt, "sectionEndDate")
    return StudyPlanItem(
      id = StudyPlanItemId(_stmt.getText(_cid)),
      studyPlanId = StudyPlanId(_stmt.getText(_cstudyPlanId)),
      locale = if (_stmt.isNull(_clocale)) null else LocaleIso3(_stmt.getText(_clocale)),
      bookId = if (_stmt.isNull(_cbookId)) null else ItemId(_stmt.getText(_cbookId)),
      docId = SubitemId(_stmt.getText(_cdocId)),
      title = _stmt.getText(_ctitle),
      subtitle = if (_stmt.isNull(_csubtitle)) null else _stmt.getText(_csubtitle),
      imageRenditions = if (_stmt.isNull(_cimageRenditions)) null else ImageRenditions(_stmt.getText(_cimageRenditions)),
      imageAssetId = if (_stmt.isNull(_cimageAssetId)) null else _stmt.getText(_cimageAssetId).takeIf { it.isNotBlank() }?.let { ImageAssetId(it) },
      completed = _stmt.getLong(_ccompleted) != 0L,
      position = _stmt.getLong(_cposition).toInt(),
      startParagraphAid = if (_stmt.isNull(_cstartParagraphAid)) null else ParagraphAid(_stmt.getText(_cstartParagraphAid)),
      endParagraphAid = if (_stmt.isNull(_cendParagraphAid)) null else ParagraphAid(_stmt.getText(_cendParagraphAid)),
      sectionStartDate = if (_stmt.isNull(_csectionStartDate)) null else LocalDate.parse(_stmt.getText(_csectionStartDate)),
      sectionEndDate = if (_stmt.isNull(_csectionEndDate)) null else LocalDate.parse(_stmt.getText(_csectionEndDate)),
    )
  }
  // (end of the generated queries)
}
