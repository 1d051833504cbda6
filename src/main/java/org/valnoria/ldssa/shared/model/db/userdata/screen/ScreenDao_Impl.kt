package org.valnoria.ldssa.shared.model.db.userdata.screen

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.*

@Generated("androidx.room.RoomProcessor")
public class ScreenDao_Impl(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  val __insertAdapterOfScreen: EntityInsertAdapter<Screen>
  init {
    this.__db = __db
    this.__insertAdapterOfScreen = object : EntityInsertAdapter<Screen>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Screen` (`id`,`androidTaskId`,`deviceName`,`name`,`position`,`title`,`subtitle`,`uri`,`route`,`selectedBottomNavType`,`created`,`lastModified`,`status`,`dirty`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Screen) {
        val _tmp: String? = entity.id.value
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        val _tmp_1: Int? = entity.androidTaskId?.value
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp_1.toLong())
        }
        statement.bindText(3, entity.deviceName)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpName)
        }
        statement.bindLong(5, entity.position.toLong())
        statement.bindText(6, entity.title)
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSubtitle)
        }
        val _tmpUri: String? = entity.uri
        if (_tmpUri == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUri)
        }
        val _tmpRoute: String? = entity.route
        if (_tmpRoute == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpRoute)
        }
        statement.bindText(10, entity.selectedBottomNavType)
        statement.bindText(11, entity.created.toString())
        statement.bindText(12, entity.lastModified.toString())
        statement.bindText(13, entity.status.name)
        statement.bindLong(14, if (entity.dirty) 1L else 0L)
        statement.bindLong(15, if (entity.syncedToServer) 1L else 0L)
      }
    }
  }

  public suspend fun findById(screenId: ScreenId): Screen? {
    val _sql: String = "SELECT * FROM Screen WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmpScreenIdValue: String? = screenId?.value
        if (_tmpScreenIdValue == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpScreenIdValue)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAndroidTaskId: Int = getColumnIndexOrThrow(_stmt, "androidTaskId")
        val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "deviceName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfRoute: Int = getColumnIndexOrThrow(_stmt, "route")
        val _columnIndexOfSelectedBottomNavType: Int = getColumnIndexOrThrow(_stmt,
            "selectedBottomNavType")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
        val _result: Screen?
        if (_stmt.step()) {
          val _tmpId: ScreenId
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          _tmpId = ScreenId(`value` = _tmp ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ScreenId', but it was NULL."))
          val _tmpAndroidTaskId: AndroidTaskId?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfAndroidTaskId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAndroidTaskId).toInt()
          }
          // A stored task id of 0 means no task
          _tmpAndroidTaskId = if (_tmp_1 != null && _tmp_1 != 0) AndroidTaskId(_tmp_1) else null
          val _tmpDeviceName: String
          _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpUri: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_columnIndexOfUri)
          }
          val _tmpRoute: String?
          if (_stmt.isNull(_columnIndexOfRoute)) {
            _tmpRoute = null
          } else {
            _tmpRoute = _stmt.getText(_columnIndexOfRoute)
          }
          val _tmpSelectedBottomNavType: String
          _tmpSelectedBottomNavType = _stmt.getText(_columnIndexOfSelectedBottomNavType)
          val _tmpCreated: Instant
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCreated)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreated)
          }
          val _tmp_3: Instant?
          if (_tmp_2 == null || _tmp_2.isBlank()) {
            _tmp_3 = null
          } else {
            _tmp_3 = Instant.parse(_tmp_2)
          }
          _tmpCreated = _tmp_3 ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          val _tmpLastModified: Instant
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfLastModified)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLastModified)
          }
          val _tmp_5: Instant?
          if (_tmp_4 == null || _tmp_4.isBlank()) {
            _tmp_5 = null
          } else {
            _tmp_5 = Instant.parse(_tmp_4)
          }
          _tmpLastModified = _tmp_5 ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          val _tmpStatus: AnnotationStatusType
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __AnnotationStatusType_stringToEnum(_tmp_6)
          val _tmpDirty: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfDirty).toInt()
          _tmpDirty = _tmp_7 != 0
          val _tmpSyncedToServer: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
          _tmpSyncedToServer = _tmp_8 != 0
          _result = Screen(id = _tmpId,androidTaskId = _tmpAndroidTaskId,deviceName =
              _tmpDeviceName,name = _tmpName,position = _tmpPosition,title = _tmpTitle,subtitle =
              _tmpSubtitle,uri = _tmpUri,route = _tmpRoute,selectedBottomNavType =
              _tmpSelectedBottomNavType,created = _tmpCreated,lastModified = _tmpLastModified,status
              = _tmpStatus,dirty = _tmpDirty,syncedToServer = _tmpSyncedToServer)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public suspend fun findByAndroidTaskId(androidTaskId: AndroidTaskId?): Screen? {
    val _sql: String = "SELECT * FROM Screen WHERE androidTaskId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmpTaskIdValue: Int? = androidTaskId?.value
        if (_tmpTaskIdValue == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpTaskIdValue.toLong())
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAndroidTaskId: Int = getColumnIndexOrThrow(_stmt, "androidTaskId")
        val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "deviceName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfRoute: Int = getColumnIndexOrThrow(_stmt, "route")
        val _columnIndexOfSelectedBottomNavType: Int = getColumnIndexOrThrow(_stmt,
            "selectedBottomNavType")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
        val _result: Screen?
        if (_stmt.step()) {
          val _tmpId: ScreenId
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          _tmpId = ScreenId(`value` = _tmp ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ScreenId', but it was NULL."))
          val _tmpAndroidTaskId: AndroidTaskId?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfAndroidTaskId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAndroidTaskId).toInt()
          }
          // A stored task id of 0 means no task
          _tmpAndroidTaskId = if (_tmp_1 != null && _tmp_1 != 0) AndroidTaskId(_tmp_1) else null
          val _tmpDeviceName: String
          _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpUri: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_columnIndexOfUri)
          }
          val _tmpRoute: String?
          if (_stmt.isNull(_columnIndexOfRoute)) {
            _tmpRoute = null
          } else {
            _tmpRoute = _stmt.getText(_columnIndexOfRoute)
          }
          val _tmpSelectedBottomNavType: String
          _tmpSelectedBottomNavType = _stmt.getText(_columnIndexOfSelectedBottomNavType)
          val _tmpCreated: Instant
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCreated)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreated)
          }
          val _tmp_3: Instant?
          if (_tmp_2 == null || _tmp_2.isBlank()) {
            _tmp_3 = null
          } else {
            _tmp_3 = Instant.parse(_tmp_2)
          }
          _tmpCreated = _tmp_3 ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          val _tmpLastModified: Instant
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfLastModified)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLastModified)
          }
          val _tmp_5: Instant?
          if (_tmp_4 == null || _tmp_4.isBlank()) {
            _tmp_5 = null
          } else {
            _tmp_5 = Instant.parse(_tmp_4)
          }
          _tmpLastModified = _tmp_5 ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          val _tmpStatus: AnnotationStatusType
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __AnnotationStatusType_stringToEnum(_tmp_6)
          val _tmpDirty: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfDirty).toInt()
          _tmpDirty = _tmp_7 != 0
          val _tmpSyncedToServer: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
          _tmpSyncedToServer = _tmp_8 != 0
          _result = Screen(id = _tmpId,androidTaskId = _tmpAndroidTaskId,deviceName =
              _tmpDeviceName,name = _tmpName,position = _tmpPosition,title = _tmpTitle,subtitle =
              _tmpSubtitle,uri = _tmpUri,route = _tmpRoute,selectedBottomNavType =
              _tmpSelectedBottomNavType,created = _tmpCreated,lastModified = _tmpLastModified,status
              = _tmpStatus,dirty = _tmpDirty,syncedToServer = _tmpSyncedToServer)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public suspend fun updateName(screenId: ScreenId, name: String) {
    val _sql: String = "UPDATE Screen SET name = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        val _tmpScreenIdValue: String? = screenId?.value
        if (_tmpScreenIdValue == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpScreenIdValue)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public suspend fun updateRoute(screenId: ScreenId, route: String) {
    val _sql: String = "UPDATE Screen SET route = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, route)
        _argIndex = 2
        val _tmpScreenIdValue: String? = screenId?.value
        if (_tmpScreenIdValue == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpScreenIdValue)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public fun getRouteById(screenId: ScreenId): Flow<String?> {
    val _sql: String = "SELECT route FROM Screen WHERE id = ?"
    return createFlow(__db, false, arrayOf("Screen")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmpScreenIdValue: String? = screenId?.value
        if (_tmpScreenIdValue == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpScreenIdValue)
        }
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public suspend fun resetAndroidTaskId(androidTaskId: AndroidTaskId?): Int {
    val _sql: String = "UPDATE Screen SET androidTaskId = 0 WHERE androidTaskId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int? = androidTaskId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp.toLong())
        }
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public suspend fun findAndroidTaskIdById(screenId: ScreenId): AndroidTaskId? {
    val _sql: String = "SELECT androidTaskId FROM Screen WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = screenId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _result: AndroidTaskId?
        if (_stmt.step()) {
          val _tmp_1: AndroidTaskId?
          val _tmp_2: Int?
          if (_stmt.isNull(0)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(0).toInt()
          }
          // A stored task id of 0 means no task
          _tmp_1 = if (_tmp_2 != null && _tmp_2 != 0) AndroidTaskId(_tmp_2) else null
          _result = _tmp_1
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public suspend fun deleteById(screenId: ScreenId): Int {
    val _sql: String = "DELETE FROM Screen WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmpScreenIdValue: String? = screenId?.value
        if (_tmpScreenIdValue == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpScreenIdValue)
        }
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public suspend fun insert(screen: Screen) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfScreen.insert(_connection, screen)
    }
  }

  /** The number of screens, re-counted whenever Screen changes. */
  public fun screenCountFlow(): Flow<Int> = createFlow(__db, false, arrayOf("Screen")) { _connection ->
    ScreenDaoQuery(11)(_connection) as Int
  }

  @Suppress("UNCHECKED_CAST")
  public suspend fun findAll(): List<Screen> = performSuspending(__db, true, false) { _connection ->
    ScreenDaoQuery(13)(_connection) as List<Screen>
  }

  /** The routes of the screens that show a content item. */
  @Suppress("UNCHECKED_CAST")
  public suspend fun findAllRoutes(): List<String> = performSuspending(__db, true, false) { _connection ->
    ScreenDaoQuery(0)(_connection) as List<String>
  }

  /** The screens whose task is one of [androidTaskIds]. */
  public suspend fun findAllByAndroidTaskIds(androidTaskIds: List<AndroidTaskId>): List<Screen> {
    val taskIds = androidTaskIds.map { it.value }.toSet()
    return findAll().filter { it.androidTaskId?.value in taskIds }
  }

  /** Takes [androidTaskId] off whichever screens hold it. */
  public suspend fun clearTaskId(androidTaskId: AndroidTaskId): Int {
    val _sql: String = "UPDATE Screen SET androidTaskId = NULL WHERE androidTaskId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, androidTaskId.value.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Gives screen [screenId] the task [androidTaskId]; returns the number of rows changed. */
  public suspend fun updateTaskId(androidTaskId: AndroidTaskId, screenId: ScreenId): Int {
    val _sql: String = "UPDATE Screen SET androidTaskId = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, androidTaskId.value.toLong())
        _stmt.bindText(2, screenId.value)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }


  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("SELECT max(position)+1 FROM Screen"): the position after the last screen, null when there is none. */
  suspend fun getMaxPosition(): Int? = performSuspending(__db, true, false, ScreenDaoQuery(15)) as Int?
  // (end of the generated queries)
  public companion object {
    fun __AnnotationStatusType_stringToEnum(`value`: String): AnnotationStatusType = when(value) {
      "ACTIVE" -> AnnotationStatusType.ACTIVE
      "TRASHED" -> AnnotationStatusType.TRASHED
      "DELETED" -> AnnotationStatusType.DELETED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
  }
}
