/*
 * Room data access for the PatriarchalBlessing table: writes go through an INSERT OR REPLACE
 * adapter or a bulk DELETE, each in a write transaction via performSuspending, and reads run
 * read-only through query objects whose Any? result is cast to the expected type. The companion
 * maps stored type names back to PatriarchalBlessingType and is shared with
 * PatriarchalBlessingByIdQuery, so the name written at insert must match a branch there.
 */
package org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessing

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingType
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.userdata.link.LinkDaoQueryFunction

@Suppress("ktlint")
public class PatriarchalBlessingDao_Impl(
  public val __db: RoomDatabase
) {
  /**
   * INSERT OR REPLACE means inserting an entity whose id already exists replaces that row rather
   * than failing; bind indices 1 to 7 follow the column list in the SQL.
   */
  public val __insertAdapterOfPatriarchalBlessingEntity:
      EntityInsertAdapter<PatriarchalBlessingEntity> = object : EntityInsertAdapter<PatriarchalBlessingEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `PatriarchalBlessing` (`id`,`type`,`date`,`alternativeDate`,`patriarchName`,`text`,`version`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PatriarchalBlessingEntity) {
      statement.bindLong(1, entity.id.value)
      // Stored by enum name, which is what the companion's when branches read back.
      statement.bindText(2, entity.type.name)
      // LocalDate.toString gives ISO text, the form LocalDate.parse reads when the row is loaded.
      val _tmpDate: String? = entity.date?.toString()
      if (_tmpDate == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpDate)
      }
      val _tmpAlternativeDate: String? = entity.alternativeDate
      if (_tmpAlternativeDate == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpAlternativeDate)
      }
      val _tmpPatriarchName: String? = entity.patriarchName
      if (_tmpPatriarchName == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpPatriarchName)
      }
      val _tmpText: String? = entity.text
      if (_tmpText == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpText)
      }
      val _tmpVersion: Int? = entity.version
      if (_tmpVersion == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpVersion.toLong())
      }
    }
  }

  public suspend fun deleteAll() {
    // Write mode in a transaction; one step runs the whole DELETE.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM PatriarchalBlessing")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same write mode as deleteAll; the adapter runs the INSERT with bind on this connection.
   */
  public suspend fun insert(blessing: PatriarchalBlessingEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfPatriarchalBlessingEntity.insert(_connection, blessing)
      }


  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("SELECT * FROM PatriarchalBlessing"), as a Flow. */
  fun allFlow(): Flow<List<PatriarchalBlessingEntity>> =
    createFlow(__db, false, arrayOf("PatriarchalBlessing"), LinkDaoQueryFunction(29)) as Flow<List<PatriarchalBlessingEntity>>

  /** Room: @Query("SELECT COUNT(*) FROM PatriarchalBlessing") */
  suspend fun count(): Int = performSuspending(__db, true, false, LinkDaoQueryFunction(26)) as Int

  /** Room: @Query("SELECT * FROM PatriarchalBlessing WHERE id = :id") */
  suspend fun getById(id: PatriarchalBlessingId): PatriarchalBlessingEntity? =
    performSuspending(__db, true, false, PatriarchalBlessingByIdQuery(id, this, 0)) as PatriarchalBlessingEntity?

  /** Room: @Query("SELECT version FROM PatriarchalBlessing WHERE id = :id") */
  suspend fun patriarchalBlessingVersion(id: PatriarchalBlessingId): Int? =
    performSuspending(__db, true, false, PatriarchalBlessingByIdQuery(id)) as Int?
  // (end of the generated queries)
  public companion object {
    @JvmStatic
    public fun __PatriarchalBlessingType_stringToEnum(type: String): PatriarchalBlessingType {
      // Exact, case-sensitive match: "PDF" gives PDF, while "pdf" or any other name throws
      // IllegalArgumentException with the value in the message.
      return when (type) {
        "UNKNOWN" -> PatriarchalBlessingType.UNKNOWN

        "TEXT" -> PatriarchalBlessingType.TEXT

        "PDF" -> PatriarchalBlessingType.PDF

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(type))
      }
    }
  }
}
