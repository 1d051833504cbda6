/*
 * Runs one read query on the DAO's database and turns the cursor into a result whose shape inRoot
 * picks. Modes 0 and 2 give Screen lists, 1 a ScreenViewData list, 3 a NavRoute list and 4 a
 * ScreenId list. Modes 5 and 6 give one Screen or null, 7 an Int, 8 a nullable Int, 9 a nullable
 * NavRoute, and any other value a nullable AndroidTaskId. ScreenDao_Impl builds the query and
 * hands this callable to execute, as findById does with mode 5 and findRouteById with mode 9.
 * Every branch closes its cursor in finally, and all but modes 1 and 7 also release the query
 * there.
 */
package org.valnoria.ldssa.model.db.userdata.screen

import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.domain.inlinevalue.AndroidTaskId
import org.valnoria.ldssa.model.domain.inlinevalue.ScreenId
import org.valnoria.mobile.navigation.NavRoute

/**
 * statement is the query to run and inRoot the mode; call() only reads both. A value outside 0 to
 * 9 does not fail: it falls through to the AndroidTaskId branch, so a wrong mode shows up later as
 * a bad cast in the caller.
 */
@Suppress("RemoveRedundantQualifierName")
class ScreenQueryCallable(
    val dao: ScreenDao_Impl,
    val statement: RoomSQLiteQuery,
    val inRoot: Int
) : Callable<Any?> {

    /**
     * Returns Any?, so each caller casts to the type its mode yields. For example, findById casts
     * mode 5 to Screen? and findRouteById casts mode 9 to NavRoute?.
     */
    override fun call(): Any? {
        when (inRoot) {
            0 -> {
                val query = this.statement
                val cursor = Trace.query(this.dao.__db, query, false)
                val _result = try {
                    // Column indices are resolved by name once, before any row is read. The row
                    // loop then reads by index and does not depend on the column order of the
                    // SELECT.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
                    val _cursorIndexOfAndroidTaskId: Int = getColumnIndexOrThrow(cursor, "androidTaskId")
                    val _cursorIndexOfDeviceName: Int = getColumnIndexOrThrow(cursor, "deviceName")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(cursor, "name")
                    val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(cursor, "position")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(cursor, "title")
                    val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(cursor, "subtitle")
                    val _cursorIndexOfUri: Int = getColumnIndexOrThrow(cursor, "uri")
                    val _cursorIndexOfRoute: Int = getColumnIndexOrThrow(cursor, "route")
                    val _cursorIndexOfSelectedBottomNavType: Int =
                        getColumnIndexOrThrow(cursor, "selectedBottomNavType")
                    val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(cursor, "created")
                    val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(cursor, "lastModified")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(cursor, "status")
                    val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(cursor, "dirty")
                    val _cursorIndexOfSyncedToServer: Int = getColumnIndexOrThrow(cursor, "syncedToServer")
                    // The list is presized to the row count, so a query with no rows returns an
                    // empty list, never null.
                    val list: MutableList<Screen> = ArrayList<Screen>(cursor.count)
                    // moveToNext starts before the first row, so the loop visits each row exactly
                    // once, in cursor order.
                    while (cursor.moveToNext()) {
                        // Values read into non-null String locals get a Kotlin null check: id,
                        // deviceName, title, selectedBottomNavType, created, lastModified and
                        // status. A NULL in any of them throws and aborts the whole query. Only
                        // name, subtitle, uri and route are tested with isNull first and may come
                        // back null.
                        val _tmpId: String = cursor.getString(_cursorIndexOfId)
                        val _tmpId_1 = ScreenId(_tmpId)
                        val _tmpAndroidTaskIdValue: Int = cursor.getInt(_cursorIndexOfAndroidTaskId)
                        val _tmpAndroidTaskId = AndroidTaskId(_tmpAndroidTaskIdValue)
                        val _tmpDeviceName: String = cursor.getString(_cursorIndexOfDeviceName)
                        val _tmpName: String? =
                            if (cursor.isNull(_cursorIndexOfName)) null else cursor.getString(_cursorIndexOfName)
                        val _tmpPosition: Int = cursor.getInt(_cursorIndexOfPosition)
                        val _tmpTitle: String = cursor.getString(_cursorIndexOfTitle)
                        val _tmpSubtitle: String? =
                            if (cursor.isNull(_cursorIndexOfSubtitle)) null else cursor.getString(_cursorIndexOfSubtitle)
                        val _tmpUri: String? =
                            if (cursor.isNull(_cursorIndexOfUri)) null else cursor.getString(_cursorIndexOfUri)
                        // A NULL route stays a null NavRoute instead of being wrapped, while any
                        // non-NULL text is wrapped as it is.
                        val _tmpRoute: NavRoute?
                        if (cursor.isNull(_cursorIndexOfRoute)) {
                            _tmpRoute = null
                        } else {
                            val _tmpRouteValue: String = cursor.getString(_cursorIndexOfRoute)
                            _tmpRoute = NavRoute(_tmpRouteValue)
                        }
                        // selectedBottomNavType is passed on as the stored String, with no
                        // conversion or check here.
                        val _tmpSelectedBottomNavType: String =
                            cursor.getString(_cursorIndexOfSelectedBottomNavType)
                        val _tmpCreated: String = cursor.getString(_cursorIndexOfCreated)
                        // created and lastModified are stored as text and parsed with
                        // OffsetDateTime.parse, which needs an ISO-8601 date-time that includes an
                        // offset. Text without the offset, or in another format, throws
                        // DateTimeParseException and ends the whole query.
                        val _tmpCreated_1: OffsetDateTime = OffsetDateTime.parse(_tmpCreated)
                        val _tmpLastModified: String = cursor.getString(_cursorIndexOfLastModified)
                        val _tmpLastModified_1: OffsetDateTime = OffsetDateTime.parse(_tmpLastModified)
                        val _tmpStatus: String = cursor.getString(_cursorIndexOfStatus)
                        // The status text must be exactly ACTIVE, TRASHED or DELETED. Anything
                        // else throws IllegalArgumentException from the DAO helper, so one bad row
                        // fails the entire list.
                        val _tmpStatus_1: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmpStatus)
                        // Booleans are stored as integers: 0 reads as false, and any other value,
                        // 1 or 5 alike, reads as true.
                        val _tmpDirty: Boolean = cursor.getInt(_cursorIndexOfDirty) != 0
                        val _tmpSyncedToServer: Boolean = cursor.getInt(_cursorIndexOfSyncedToServer) != 0
                        // Screen is built positionally, so this argument order must follow its
                        // constructor's parameter order. Swapping two same-typed arguments, such
                        // as title and deviceName, would still compile.
                        list.add(
                            Screen(
                                _tmpId_1,
                                _tmpAndroidTaskId,
                                _tmpDeviceName,
                                _tmpName,
                                _tmpPosition,
                                _tmpTitle,
                                _tmpSubtitle,
                                _tmpUri,
                                _tmpRoute,
                                _tmpSelectedBottomNavType,
                                _tmpCreated_1,
                                _tmpLastModified_1,
                                _tmpStatus_1,
                                _tmpDirty,
                                _tmpSyncedToServer
                            )
                        )
                    }
                    // The list is the value of the try block, so it is returned only after finally
                    // has closed the cursor and released the query.
                    list
                } finally {
                    // Closing and releasing sit in finally, so a throw from parsing or status
                    // mapping still frees both the cursor and the query.
                    cursor.close()
                    query.release()
                }
                return _result
            }

            // Mode 1 reads columns by fixed position rather than by name. Column 0 is the id, 1
            // the task id, 2 the name, 3 the position, 4 the title, 5 the subtitle and 6 a
            // nullable int, so the query run here must return them in exactly that order.
            1 -> {
                val cursor_1 = Trace.query(this.dao.__db, this.statement, false)
                val _result_1 = try {
                    val list: MutableList<ScreenViewData> = ArrayList<ScreenViewData>(cursor_1.count)
                    while (cursor_1.moveToNext()) {
                        // The id and task id stay a plain String and Int here, not wrapped in
                        // ScreenId or AndroidTaskId as in the Screen branches.
                        val _tmpId: String = cursor_1.getString(0)
                        val _tmpAndroidTaskId: Int = cursor_1.getInt(1)
                        val _tmpName: String? = if (cursor_1.isNull(2)) null else cursor_1.getString(2)
                        val _tmpPosition: Int = cursor_1.getInt(3)
                        val _tmpTitle: String = cursor_1.getString(4)
                        val _tmpSubtitle: String? = if (cursor_1.isNull(5)) null else cursor_1.getString(5)
                        // Column 6 comes back as null when NULL, instead of reading as 0, because
                        // getInt is only called after isNull is false.
                        val _tmpIntValue: Int? = if (cursor_1.isNull(6)) null else cursor_1.getInt(6)
                        // ScreenViewData takes position after subtitle, unlike the cursor order.
                        // For a row with position 3 and a NULL subtitle, the call gets title, then
                        // null, then 3, then the int value.
                        list.add(
                            ScreenViewData(
                                _tmpId,
                                _tmpAndroidTaskId,
                                _tmpName,
                                _tmpTitle,
                                _tmpSubtitle,
                                _tmpPosition,
                                _tmpIntValue
                            )
                        )
                    }
                    list
                } finally {
                    // Only the cursor is closed here; this branch leaves the query to finalize.
                    cursor_1.close()
                }
                return _result_1
            }

            // Mode 2 maps rows exactly like mode 0. Any change to the Screen mapping has to be
            // made in modes 0, 2, 5 and 6 alike.
            2 -> {
                val query = this.statement
                val cursor_2 = Trace.query(this.dao.__db, query, false)
                val _result_2 = try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor_2, "id")
                    val _cursorIndexOfAndroidTaskId: Int = getColumnIndexOrThrow(cursor_2, "androidTaskId")
                    val _cursorIndexOfDeviceName: Int = getColumnIndexOrThrow(cursor_2, "deviceName")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(cursor_2, "name")
                    val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(cursor_2, "position")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(cursor_2, "title")
                    val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(cursor_2, "subtitle")
                    val _cursorIndexOfUri: Int = getColumnIndexOrThrow(cursor_2, "uri")
                    val _cursorIndexOfRoute: Int = getColumnIndexOrThrow(cursor_2, "route")
                    val _cursorIndexOfSelectedBottomNavType: Int =
                        getColumnIndexOrThrow(cursor_2, "selectedBottomNavType")
                    val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(cursor_2, "created")
                    val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(cursor_2, "lastModified")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(cursor_2, "status")
                    val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(cursor_2, "dirty")
                    val _cursorIndexOfSyncedToServer: Int = getColumnIndexOrThrow(cursor_2, "syncedToServer")
                    val list: MutableList<Screen> = ArrayList<Screen>(cursor_2.count)
                    while (cursor_2.moveToNext()) {
                        val _tmpId: String = cursor_2.getString(_cursorIndexOfId)
                        val _tmpId_1 = ScreenId(_tmpId)
                        val _tmpAndroidTaskIdValue: Int = cursor_2.getInt(_cursorIndexOfAndroidTaskId)
                        val _tmpAndroidTaskId = AndroidTaskId(_tmpAndroidTaskIdValue)
                        val _tmpDeviceName: String = cursor_2.getString(_cursorIndexOfDeviceName)
                        val _tmpName: String? =
                            if (cursor_2.isNull(_cursorIndexOfName)) null else cursor_2.getString(_cursorIndexOfName)
                        val _tmpPosition: Int = cursor_2.getInt(_cursorIndexOfPosition)
                        val _tmpTitle: String = cursor_2.getString(_cursorIndexOfTitle)
                        val _tmpSubtitle: String? =
                            if (cursor_2.isNull(_cursorIndexOfSubtitle)) null else cursor_2.getString(_cursorIndexOfSubtitle)
                        val _tmpUri: String? =
                            if (cursor_2.isNull(_cursorIndexOfUri)) null else cursor_2.getString(_cursorIndexOfUri)
                        val _tmpRoute: NavRoute?
                        if (cursor_2.isNull(_cursorIndexOfRoute)) {
                            _tmpRoute = null
                        } else {
                            val _tmpRouteValue: String = cursor_2.getString(_cursorIndexOfRoute)
                            _tmpRoute = NavRoute(_tmpRouteValue)
                        }
                        val _tmpSelectedBottomNavType: String =
                            cursor_2.getString(_cursorIndexOfSelectedBottomNavType)
                        val _tmpCreated: String = cursor_2.getString(_cursorIndexOfCreated)
                        val _tmpCreated_1: OffsetDateTime = OffsetDateTime.parse(_tmpCreated)
                        val _tmpLastModified: String = cursor_2.getString(_cursorIndexOfLastModified)
                        val _tmpLastModified_1: OffsetDateTime = OffsetDateTime.parse(_tmpLastModified)
                        val _tmpStatus: String = cursor_2.getString(_cursorIndexOfStatus)
                        val _tmpStatus_1: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmpStatus)
                        val _tmpDirty: Boolean = cursor_2.getInt(_cursorIndexOfDirty) != 0
                        val _tmpSyncedToServer: Boolean = cursor_2.getInt(_cursorIndexOfSyncedToServer) != 0
                        list.add(
                            Screen(
                                _tmpId_1,
                                _tmpAndroidTaskId,
                                _tmpDeviceName,
                                _tmpName,
                                _tmpPosition,
                                _tmpTitle,
                                _tmpSubtitle,
                                _tmpUri,
                                _tmpRoute,
                                _tmpSelectedBottomNavType,
                                _tmpCreated_1,
                                _tmpLastModified_1,
                                _tmpStatus_1,
                                _tmpDirty,
                                _tmpSyncedToServer
                            )
                        )
                    }
                    list
                } finally {
                    cursor_2.close()
                    query.release()
                }
                return _result_2
            }

            // Mode 3 reads only column 0 of each row, into a non-null String. A NULL route
            // therefore throws, unlike mode 9, which returns null for it. No rows gives an empty
            // list.
            3 -> {
                val query = this.statement
                val cursor_3 = Trace.query(this.dao.__db, query, false)
                val _result_3 = try {
                    val list: MutableList<NavRoute> = ArrayList<NavRoute>(cursor_3.count)
                    while (cursor_3.moveToNext()) {
                        val _tmpRoute: String = cursor_3.getString(0)
                        // Each route text becomes one NavRoute per row, in cursor order, and
                        // duplicate routes are kept.
                        list.add(NavRoute(_tmpRoute))
                    }
                    list
                } finally {
                    cursor_3.close()
                    query.release()
                }
                return _result_3
            }

            // Mode 4 collects column 0 of every row as a ScreenId. A NULL value throws through the
            // non-null String local, and no rows give an empty list.
            4 -> {
                val database_4 = this.dao.__db
                val query = this.statement
                val cursor_4 = Trace.query(database_4, query, false)
                val _result_4 = try {
                    val list: MutableList<ScreenId> = ArrayList<ScreenId>(cursor_4.count)
                    while (cursor_4.moveToNext()) {
                        val _tmpId: String = cursor_4.getString(0)
                        // Rows are kept in cursor order, and duplicates are not removed.
                        list.add(ScreenId(_tmpId))
                    }
                    list
                } finally {
                    cursor_4.close()
                    query.release()
                }
                return _result_4
            }

            // Modes 5 and 6 map at most one row. moveToFirst positions on the first row, any
            // further rows are ignored, and an empty cursor yields null rather than an exception.
            5 -> {
                val query = this.statement
                val cursor_5 = Trace.query(this.dao.__db, query, false)
                val _result_5 = try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor_5, "id")
                    val _cursorIndexOfAndroidTaskId: Int = getColumnIndexOrThrow(cursor_5, "androidTaskId")
                    val _cursorIndexOfDeviceName: Int = getColumnIndexOrThrow(cursor_5, "deviceName")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(cursor_5, "name")
                    val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(cursor_5, "position")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(cursor_5, "title")
                    val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(cursor_5, "subtitle")
                    val _cursorIndexOfUri: Int = getColumnIndexOrThrow(cursor_5, "uri")
                    val _cursorIndexOfRoute: Int = getColumnIndexOrThrow(cursor_5, "route")
                    val _cursorIndexOfSelectedBottomNavType: Int =
                        getColumnIndexOrThrow(cursor_5, "selectedBottomNavType")
                    val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(cursor_5, "created")
                    val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(cursor_5, "lastModified")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(cursor_5, "status")
                    val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(cursor_5, "dirty")
                    val _cursorIndexOfSyncedToServer: Int = getColumnIndexOrThrow(cursor_5, "syncedToServer")
                    // The whole if expression is the value of the try block, so the Screen or null
                    // flows out to _result_5 only after finally has run.
                    if (cursor_5.moveToFirst()) {
                        val _tmpId: String = cursor_5.getString(_cursorIndexOfId)
                        val _tmpId_1 = ScreenId(_tmpId)
                        val _tmpAndroidTaskIdValue: Int = cursor_5.getInt(_cursorIndexOfAndroidTaskId)
                        val _tmpAndroidTaskId = AndroidTaskId(_tmpAndroidTaskIdValue)
                        val _tmpDeviceName: String = cursor_5.getString(_cursorIndexOfDeviceName)
                        val _tmpName: String? =
                            if (cursor_5.isNull(_cursorIndexOfName)) null else cursor_5.getString(_cursorIndexOfName)
                        val _tmpPosition: Int = cursor_5.getInt(_cursorIndexOfPosition)
                        val _tmpTitle: String = cursor_5.getString(_cursorIndexOfTitle)
                        val _tmpSubtitle: String? =
                            if (cursor_5.isNull(_cursorIndexOfSubtitle)) null else cursor_5.getString(_cursorIndexOfSubtitle)
                        val _tmpUri: String? =
                            if (cursor_5.isNull(_cursorIndexOfUri)) null else cursor_5.getString(_cursorIndexOfUri)
                        val _tmpRoute: NavRoute?
                        if (cursor_5.isNull(_cursorIndexOfRoute)) {
                            _tmpRoute = null
                        } else {
                            val _tmpRouteValue: String = cursor_5.getString(_cursorIndexOfRoute)
                            _tmpRoute = NavRoute(_tmpRouteValue)
                        }
                        val _tmpSelectedBottomNavType: String =
                            cursor_5.getString(_cursorIndexOfSelectedBottomNavType)
                        val _tmpCreated: String = cursor_5.getString(_cursorIndexOfCreated)
                        val _tmpCreated_1: OffsetDateTime = OffsetDateTime.parse(_tmpCreated)
                        val _tmpLastModified: String = cursor_5.getString(_cursorIndexOfLastModified)
                        val _tmpLastModified_1: OffsetDateTime = OffsetDateTime.parse(_tmpLastModified)
                        val _tmpStatus: String = cursor_5.getString(_cursorIndexOfStatus)
                        val _tmpStatus_1: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmpStatus)
                        val _tmpDirty: Boolean = cursor_5.getInt(_cursorIndexOfDirty) != 0
                        val _tmpSyncedToServer: Boolean = cursor_5.getInt(_cursorIndexOfSyncedToServer) != 0
                        Screen(
                            _tmpId_1,
                            _tmpAndroidTaskId,
                            _tmpDeviceName,
                            _tmpName,
                            _tmpPosition,
                            _tmpTitle,
                            _tmpSubtitle,
                            _tmpUri,
                            _tmpRoute,
                            _tmpSelectedBottomNavType,
                            _tmpCreated_1,
                            _tmpLastModified_1,
                            _tmpStatus_1,
                            _tmpDirty,
                            _tmpSyncedToServer
                        )
                    } else {
                        // With no matching row, findById hands this null back to its caller.
                        null
                    }
                } finally {
                    cursor_5.close()
                    query.release()
                }
                return _result_5
            }

            // Mode 6 repeats mode 5 line for line: one Screen from the first row, or null when
            // there is none.
            6 -> {
                val query = this.statement
                val cursor_6 = Trace.query(this.dao.__db, query, false)
                val _result_6 = try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor_6, "id")
                    val _cursorIndexOfAndroidTaskId: Int = getColumnIndexOrThrow(cursor_6, "androidTaskId")
                    val _cursorIndexOfDeviceName: Int = getColumnIndexOrThrow(cursor_6, "deviceName")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(cursor_6, "name")
                    val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(cursor_6, "position")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(cursor_6, "title")
                    val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(cursor_6, "subtitle")
                    val _cursorIndexOfUri: Int = getColumnIndexOrThrow(cursor_6, "uri")
                    val _cursorIndexOfRoute: Int = getColumnIndexOrThrow(cursor_6, "route")
                    val _cursorIndexOfSelectedBottomNavType: Int =
                        getColumnIndexOrThrow(cursor_6, "selectedBottomNavType")
                    val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(cursor_6, "created")
                    val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(cursor_6, "lastModified")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(cursor_6, "status")
                    val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(cursor_6, "dirty")
                    val _cursorIndexOfSyncedToServer: Int = getColumnIndexOrThrow(cursor_6, "syncedToServer")
                    if (cursor_6.moveToFirst()) {
                        val _tmpId: String = cursor_6.getString(_cursorIndexOfId)
                        val _tmpId_1 = ScreenId(_tmpId)
                        val _tmpAndroidTaskIdValue: Int = cursor_6.getInt(_cursorIndexOfAndroidTaskId)
                        val _tmpAndroidTaskId = AndroidTaskId(_tmpAndroidTaskIdValue)
                        val _tmpDeviceName: String = cursor_6.getString(_cursorIndexOfDeviceName)
                        val _tmpName: String? =
                            if (cursor_6.isNull(_cursorIndexOfName)) null else cursor_6.getString(_cursorIndexOfName)
                        val _tmpPosition: Int = cursor_6.getInt(_cursorIndexOfPosition)
                        val _tmpTitle: String = cursor_6.getString(_cursorIndexOfTitle)
                        val _tmpSubtitle: String? =
                            if (cursor_6.isNull(_cursorIndexOfSubtitle)) null else cursor_6.getString(_cursorIndexOfSubtitle)
                        val _tmpUri: String? =
                            if (cursor_6.isNull(_cursorIndexOfUri)) null else cursor_6.getString(_cursorIndexOfUri)
                        val _tmpRoute: NavRoute?
                        if (cursor_6.isNull(_cursorIndexOfRoute)) {
                            _tmpRoute = null
                        } else {
                            val _tmpRouteValue: String = cursor_6.getString(_cursorIndexOfRoute)
                            _tmpRoute = NavRoute(_tmpRouteValue)
                        }
                        val _tmpSelectedBottomNavType: String =
                            cursor_6.getString(_cursorIndexOfSelectedBottomNavType)
                        val _tmpCreated: String = cursor_6.getString(_cursorIndexOfCreated)
                        val _tmpCreated_1: OffsetDateTime = OffsetDateTime.parse(_tmpCreated)
                        val _tmpLastModified: String = cursor_6.getString(_cursorIndexOfLastModified)
                        val _tmpLastModified_1: OffsetDateTime = OffsetDateTime.parse(_tmpLastModified)
                        val _tmpStatus: String = cursor_6.getString(_cursorIndexOfStatus)
                        val _tmpStatus_1: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmpStatus)
                        val _tmpDirty: Boolean = cursor_6.getInt(_cursorIndexOfDirty) != 0
                        val _tmpSyncedToServer: Boolean = cursor_6.getInt(_cursorIndexOfSyncedToServer) != 0
                        Screen(
                            _tmpId_1,
                            _tmpAndroidTaskId,
                            _tmpDeviceName,
                            _tmpName,
                            _tmpPosition,
                            _tmpTitle,
                            _tmpSubtitle,
                            _tmpUri,
                            _tmpRoute,
                            _tmpSelectedBottomNavType,
                            _tmpCreated_1,
                            _tmpLastModified_1,
                            _tmpStatus_1,
                            _tmpDirty,
                            _tmpSyncedToServer
                        )
                    } else {
                        null
                    }
                } finally {
                    cursor_6.close()
                    query.release()
                }
                return _result_6
            }

            // Mode 7 returns the first column of the first row as an Int, or 0 when the cursor has
            // no row. A stored 4 comes back as 4 and an empty result as 0, so a missing row and a
            // real zero look the same.
            7 -> {
                val cursor_7 = Trace.query(this.dao.__db, this.statement, false)
                try {
                    return if (cursor_7.moveToFirst()) cursor_7.getInt(0) else 0
                } finally {
                    cursor_7.close()
                }
            }

            // Mode 8 returns null both when there is no row and when column 0 is NULL, and the Int
            // otherwise. A stored 0 comes back as 0, not null.
            8 -> {
                val query = this.statement
                val cursor_8 = Trace.query(this.dao.__db, query, false)
                try {
                    return if (cursor_8.moveToFirst() && !cursor_8.isNull(0)) cursor_8.getInt(0) else null
                } finally {
                    cursor_8.close()
                    query.release()
                }
            }

            // Mode 9 reads the nullable first column of the first row. The NavRoute is built only
            // after the cursor is closed and the query released, and null covers both no row and a
            // NULL route.
            9 -> {
                val query = this.statement
                val cursor_9 = Trace.query(this.dao.__db, query, false)
                val _tmpRoute: String? = try {
                    if (cursor_9.moveToFirst() && !cursor_9.isNull(0)) {
                        val _tmpRouteValue: String = cursor_9.getString(0)
                        _tmpRouteValue
                    } else {
                        null
                    }
                } finally {
                    cursor_9.close()
                    query.release()
                }
                return if (_tmpRoute != null) NavRoute(_tmpRoute) else null
            }

            else -> {
                // Any other mode reads column 0 of the first row as a task id. A row holding 12
                // gives AndroidTaskId(12), while no row or a NULL gives null.
                val query = this.statement
                val cursor = Trace.query(this.dao.__db, query, false)
                val _result = try {
                    // moveToFirst is checked first, so isNull and getInt are only asked of a
                    // cursor that is positioned on a row.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        val _tmpTaskId: Int = cursor.getInt(0)
                        AndroidTaskId(_tmpTaskId)
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
                return _result
            }
        }
    }

    /**
     * The JVM calls finalize only when it reclaims the object, at a time it chooses and possibly
     * never. For modes 1 and 7, the query stays acquired at least until this callable is
     * unreachable. The empty else keeps the other modes, which already released in call(), from
     * releasing a second time.
     */
    protected fun finalize() {
        // queries 1 and 7 release their statement only when this callable is collected
        when (inRoot) {
            1 -> this.statement.release()
            7 -> this.statement.release()
            else -> {}
        }
    }
}
