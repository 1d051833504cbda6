/*
 * Runs one SQL statement per instance against a connection passed at call time and turns the rows
 * into Screen, playlist card, search history, study plan, study plan list, reminder and
 * blessing-status models, or into counts, a nullable position or Unit. The class id given to the
 * constructor is the only state and picks the branch in invoke. Values 0 to 28 each have their own
 * branch, and every other value, negatives included, runs the reminder query. Each branch casts
 * the argument to SQLiteConnection, prepares its statement, steps it, builds the result and closes
 * the statement in a finally block, so the statement is released even when mapping throws. The
 * caller keeps ownership of the connection, must pass an open one, and must cast the Any? result
 * to the type its class id produces.
 */
package org.valnoria.ldssa.shared.model.db.userdata.screen

import androidx.room.util.getColumnIndexOrThrow
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import okio.Path
import okio.Path.Companion.toPath
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusEntity
import org.valnoria.ldssa.shared.model.db.userdata.playlist.PlaylistDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.searchhistory.SearchHistory
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlanDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder.StudyPlanReminder
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.ItemPosition
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistCardUiData
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType

/** Runs one of several Room DAO queries on the given connection, chosen by [classId]. */
class ScreenDaoQuery(
    private val classId: Int,
) : Function1<Any?, Any?> {
    constructor(owner: Any?, classId: Int) : this(classId)

    /**
     * The result is Any? because the branches return different shapes: mutable lists, a nullable
     * entity, an Int, a nullable Int or Unit. The caller has to know which shape goes with its
     * class id, since a wrong cast fails only at the call site. If the argument is not a
     * SQLiteConnection, the cast at the top of the branch throws ClassCastException before any
     * statement is prepared. Any exception from prepare, a column lookup, an enum converter or a
     * text parser propagates to the caller after the finally block has closed the statement.
     */
    override fun invoke(p1: Any?): Any? = when (classId) {
        0 -> { p1 as androidx.sqlite.SQLiteConnection
            // SQLite's LIKE ignores ASCII letter case by default, so 'Content/Item/5' matches as
            // well as 'content/item/5'. The trailing % accepts any suffix, including none, so a
            // route equal to 'content/item' also matches. Rows whose route is NULL never satisfy
            // LIKE and are left out. There is no ORDER BY, so the order of the returned routes is
            // whatever order SQLite visits the rows in.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT route FROM Screen WHERE route LIKE 'content/item%'")
            try {
                val _result: MutableList<kotlin.String?> = mutableListOf<kotlin.String?>()
                // step returns true once per matching row and false when the rows run out, so no
                // matching route gives an empty list rather than null.
                while (_stmt.step()) {
                    val _item: kotlin.String?
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        1 -> { p1 as androidx.sqlite.SQLiteConnection
            // There is no WHERE clause, so this removes every PatriarchalBlessingStatus row. On an
            // empty table the statement still succeeds and nothing changes.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("DELETE FROM PatriarchalBlessingStatus")
            try {
                val _result: kotlin.Unit
                // A single step runs the whole delete. Its boolean result is ignored because a
                // DELETE yields no rows, and the branch always returns Unit.
                _stmt.step()
                _result = Unit
                _result
            } finally {
                _stmt.close()
            }
        }
        2 -> { p1 as androidx.sqlite.SQLiteConnection
            // LIMIT 1 without ORDER BY returns whichever row SQLite reaches first. If the table
            // ever holds several rows, which one comes back is not fixed, so the result is
            // dependable only while at most one row is stored.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT * FROM PatriarchalBlessingStatus LIMIT 1")
            try {
                // SELECT * puts the columns in the table's declared order, so each index is looked
                // up by name. getColumnIndexOrThrow throws before any row is read if a column is
                // missing, which makes a renamed or dropped column fail here rather than read the
                // wrong data.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfRequestDate: Int = getColumnIndexOrThrow(_stmt, "requestDate")
                val _result: PatriarchalBlessingStatusEntity?
                if (_stmt.step()) {
                    val _tmpId: kotlin.String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpStatus: PatriarchalBlessingStatusType
                    // The status text goes through the converter on
                    // PatriarchalBlessingStatusDao_Impl. What happens with text that matches no
                    // enum value is up to that converter.
                    _tmpStatus = PatriarchalBlessingStatusDao_Impl.__PatriarchalBlessingStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                    val _tmpRequestDate: Instant?
                    val _tmp: kotlin.String?
                    _tmp = if (_stmt.isNull(_columnIndexOfRequestDate)) null else _stmt.getText(_columnIndexOfRequestDate)
                    // Both NULL and blank text, for example a value holding only spaces, become a
                    // null request date without reaching Instant.parse. Non-blank text that is not
                    // a valid ISO-8601 instant still makes Instant.parse throw, and that exception
                    // propagates to the caller.
                    _tmpRequestDate = if (_tmp != null && !_tmp.isBlank()) Instant.parse(_tmp) else null
                    _result = PatriarchalBlessingStatusEntity(
                        id = _tmpId,
                        status = _tmpStatus,
                        requestDate = _tmpRequestDate,
                    )
                } else {
                    // An empty table yields null, so callers can tell "no status stored" from a
                    // stored row.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        3 -> { p1 as androidx.sqlite.SQLiteConnection
            // Returns only playlists whose status text is exactly 'ACTIVE', oldest created first.
            // The correlated subquery counts the PlaylistItem rows whose playlistId equals the
            // playlist's id, and a playlist with no items gets 0 because count over no rows is 0.
            // COLLATE NOCASE makes the created values compare as text with ASCII case folded.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("""
            SELECT
                id,
                title,
                shareType,
                (SELECT count(1) FROM PlaylistItem WHERE Playlist.id = PlaylistItem.playlistId) AS itemCount,
                status
            FROM Playlist
            WHERE status = 'ACTIVE'
         ORDER BY created COLLATE NOCASE ASC""")
            try {
                // The rows are read by position, so the SELECT must keep id, title, shareType and
                // itemCount at indexes 0 to 3.
                val _result: MutableList<PlaylistCardUiData> = mutableListOf<PlaylistCardUiData>()
                while (_stmt.step()) {
                    val _item: PlaylistCardUiData
                    val _tmpId: org.valnoria.ldssa.shared.model.domain.PlaylistId?
                    val _tmp: kotlin.String?
                    _tmp = _stmt.getText(0)
                    _tmpId = _tmp?.let { org.valnoria.ldssa.shared.model.domain.PlaylistId(it) }
                    // A NULL id makes error() throw IllegalStateException. That aborts the whole
                    // list, not just the one row.
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.PlaylistId', but it was NULL.")
                    }
                    val _tmpTitle: kotlin.String
                    _tmpTitle = _stmt.getText(1)
                    // A NULL shareType column stays null. Only non-NULL text goes through the
                    // ShareType converter on PlaylistDao_Impl.
                    val _tmpShareType: ShareType?
                    if (_stmt.isNull(2)) {
                        _tmpShareType = null
                    } else {
                        _tmpShareType = PlaylistDao_Impl.__ShareType_stringToEnum(_stmt.getText(2))
                    }
                    val _tmpItemCount: kotlin.Int
                    // The count arrives as a Long. toInt keeps the low 32 bits, so 3 stays 3, and
                    // only a count above Int.MAX_VALUE would wrap.
                    _tmpItemCount = _stmt.getLong(3).toInt()
                    _item = PlaylistCardUiData(
                        id = _tmpId,
                        title = _tmpTitle,
                        shareType = _tmpShareType,
                        itemCount = _tmpItemCount,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        4 -> { p1 as androidx.sqlite.SQLiteConnection
            // Returns active playlists with the most recently used first. SQLite ranks NULL below
            // every other value, so in this descending order playlists with a NULL lastUsed come
            // last. The mapping is the same as in branch 3.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("""
            SELECT
                id,
                title,
                shareType,
                (SELECT count(1) FROM PlaylistItem WHERE Playlist.id = PlaylistItem.playlistId) AS itemCount,
                status
            FROM Playlist
            WHERE status = 'ACTIVE'
         ORDER BY lastUsed COLLATE NOCASE DESC""")
            try {
                val _result: MutableList<PlaylistCardUiData> = mutableListOf<PlaylistCardUiData>()
                while (_stmt.step()) {
                    val _item: PlaylistCardUiData
                    val _tmpId: org.valnoria.ldssa.shared.model.domain.PlaylistId?
                    val _tmp: kotlin.String?
                    _tmp = _stmt.getText(0)
                    _tmpId = _tmp?.let { org.valnoria.ldssa.shared.model.domain.PlaylistId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.PlaylistId', but it was NULL.")
                    }
                    val _tmpTitle: kotlin.String
                    _tmpTitle = _stmt.getText(1)
                    val _tmpShareType: ShareType?
                    if (_stmt.isNull(2)) {
                        _tmpShareType = null
                    } else {
                        _tmpShareType = PlaylistDao_Impl.__ShareType_stringToEnum(_stmt.getText(2))
                    }
                    val _tmpItemCount: kotlin.Int
                    _tmpItemCount = _stmt.getLong(3).toInt()
                    _item = PlaylistCardUiData(
                        id = _tmpId,
                        title = _tmpTitle,
                        shareType = _tmpShareType,
                        itemCount = _tmpItemCount,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        5 -> { p1 as androidx.sqlite.SQLiteConnection
            // Shifts every playlist down by one position and marks every row dirty, whatever its
            // status. For example, positions 0, 1 and 2 become 1, 2 and 3, which leaves the lowest
            // slot open.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("UPDATE Playlist SET position = position + ?, dirty = 1")
            try {
                var _argIndex: kotlin.Int = 1
                // SQLite numbers parameters from 1, so the single ? is bound to the constant 1 at
                // index 1. That makes the step exactly one position per row.
                _stmt.bindLong(_argIndex, 1.toLong())
                val _result: kotlin.Unit
                _stmt.step()
                _result = Unit
                _result
            } finally {
                _stmt.close()
            }
        }
        6 -> { p1 as androidx.sqlite.SQLiteConnection
            // Counts all playlists regardless of status, unlike the card queries, which keep only
            // 'ACTIVE' rows.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT count(1) FROM Playlist")
            try {
                val _result: kotlin.Int
                // An aggregate without GROUP BY yields exactly one row, so this first step reads
                // the count, which is 0 on an empty table. The else branch keeps the result
                // defined in case step returns false.
                if (_stmt.step()) {
                    val _tmp: kotlin.Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        7 -> { p1 as androidx.sqlite.SQLiteConnection
            // Matches only rows whose dirty column equals exactly 1. A stored 2 would not be
            // counted here, although the entity mappings in this class read any non-zero flag as
            // true.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT count(1) FROM Playlist WHERE dirty = 1")
            try {
                val _result: kotlin.Int
                if (_stmt.step()) {
                    val _tmp: kotlin.Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        8 -> { p1 as androidx.sqlite.SQLiteConnection
            // Returns active playlists in title order with ASCII case ignored. For example,
            // 'apple' sorts before 'Banana', whereas a plain binary comparison would put 'Banana'
            // first because uppercase letters have lower code points.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("""
            SELECT
                id,
                title,
                shareType,
                (SELECT count(1) FROM PlaylistItem WHERE Playlist.id = PlaylistItem.playlistId) AS itemCount,
                status
            FROM Playlist
            WHERE status = 'ACTIVE'
         ORDER BY title COLLATE NOCASE ASC""")
            try {
                val _result: MutableList<PlaylistCardUiData> = mutableListOf<PlaylistCardUiData>()
                while (_stmt.step()) {
                    val _item: PlaylistCardUiData
                    val _tmpId: org.valnoria.ldssa.shared.model.domain.PlaylistId?
                    val _tmp: kotlin.String?
                    _tmp = _stmt.getText(0)
                    _tmpId = _tmp?.let { org.valnoria.ldssa.shared.model.domain.PlaylistId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.PlaylistId', but it was NULL.")
                    }
                    val _tmpTitle: kotlin.String
                    _tmpTitle = _stmt.getText(1)
                    val _tmpShareType: ShareType?
                    if (_stmt.isNull(2)) {
                        _tmpShareType = null
                    } else {
                        _tmpShareType = PlaylistDao_Impl.__ShareType_stringToEnum(_stmt.getText(2))
                    }
                    val _tmpItemCount: kotlin.Int
                    _tmpItemCount = _stmt.getLong(3).toInt()
                    _item = PlaylistCardUiData(
                        id = _tmpId,
                        title = _tmpTitle,
                        shareType = _tmpShareType,
                        itemCount = _tmpItemCount,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        9 -> { p1 as androidx.sqlite.SQLiteConnection
            // Runs the same statement and mapping as branch 4: active playlists with the most
            // recently used first, and NULL lastUsed rows last.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("""
            SELECT
                id,
                title,
                shareType,
                (SELECT count(1) FROM PlaylistItem WHERE Playlist.id = PlaylistItem.playlistId) AS itemCount,
                status
            FROM Playlist
            WHERE status = 'ACTIVE'
         ORDER BY lastUsed COLLATE NOCASE DESC""")
            try {
                val _result: MutableList<PlaylistCardUiData> = mutableListOf<PlaylistCardUiData>()
                while (_stmt.step()) {
                    val _item: PlaylistCardUiData
                    val _tmpId: org.valnoria.ldssa.shared.model.domain.PlaylistId?
                    val _tmp: kotlin.String?
                    _tmp = _stmt.getText(0)
                    _tmpId = _tmp?.let { org.valnoria.ldssa.shared.model.domain.PlaylistId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.PlaylistId', but it was NULL.")
                    }
                    val _tmpTitle: kotlin.String
                    _tmpTitle = _stmt.getText(1)
                    val _tmpShareType: ShareType?
                    if (_stmt.isNull(2)) {
                        _tmpShareType = null
                    } else {
                        _tmpShareType = PlaylistDao_Impl.__ShareType_stringToEnum(_stmt.getText(2))
                    }
                    val _tmpItemCount: kotlin.Int
                    _tmpItemCount = _stmt.getLong(3).toInt()
                    _item = PlaylistCardUiData(
                        id = _tmpId,
                        title = _tmpTitle,
                        shareType = _tmpShareType,
                        itemCount = _tmpItemCount,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        10 -> { p1 as androidx.sqlite.SQLiteConnection
            // Counts PlaylistItem rows across all playlists, not per playlist. For example, two
            // playlists with 3 and 4 items give 7.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT count(1) FROM PlaylistItem")
            try {
                val _result: kotlin.Int
                if (_stmt.step()) {
                    val _tmp: kotlin.Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        11 -> { p1 as androidx.sqlite.SQLiteConnection
            // Counts every Screen row, whatever its status or dirty flag.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT count(1) FROM Screen")
            try {
                val _result: kotlin.Int
                if (_stmt.step()) {
                    val _tmp: kotlin.Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        12 -> { p1 as androidx.sqlite.SQLiteConnection
            // The SELECT supplies a literal NULL as thumbnailFile, so isNull at index 6 is true
            // for every row and thumbnailFile always comes back null from this branch. Columns are
            // read by position 0 to 6, so the SELECT list and the reads below must stay in the
            // same order. Rows come back in ascending position order.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("""SELECT id, androidTaskId, name, position, title, subtitle, null AS thumbnailFile
            FROM Screen
            ORDER BY position
            """)
            try {
                val _result: MutableList<ScreenViewData> = mutableListOf<ScreenViewData>()
                while (_stmt.step()) {
                    val _item: ScreenViewData
                    val _tmpId: ScreenId?
                    val _tmp: kotlin.String?
                    _tmp = if (_stmt.isNull(0)) null else _stmt.getText(0)
                    _tmpId = _tmp?.let { ScreenId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ScreenId', but it was NULL.")
                    }
                    val _tmpAndroidTaskId: AndroidTaskId?
                    val _tmp_1: kotlin.Int?
                    _tmp_1 = if (_stmt.isNull(1)) null else _stmt.getLong(1).toInt()
                    // Both NULL and 0 map to no task id. For example, a stored 0 gives null and a
                    // stored 17 gives AndroidTaskId(17), so 0 can never be used as a real task id.
                    _tmpAndroidTaskId = if (_tmp_1 != null && _tmp_1 != 0) AndroidTaskId(_tmp_1) else null
                    val _tmpName: kotlin.String?
                    _tmpName = if (_stmt.isNull(2)) null else _stmt.getText(2)
                    val _tmpPosition: kotlin.Int
                    _tmpPosition = _stmt.getLong(3).toInt()
                    val _tmpTitle: kotlin.String
                    // The stored title and subtitle are handed to ScreenViewData as titleHtml and
                    // subtitleHtml, so the stored text is treated as HTML from here on.
                    _tmpTitle = _stmt.getText(4)
                    val _tmpSubtitle: kotlin.String?
                    if (_stmt.isNull(5)) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = _stmt.getText(5)
                    }
                    // okio's toPath turns the text into a Path. With the literal NULL in the
                    // SELECT, this conversion runs only if that column is ever given a real value.
                    val _tmpThumbnailFile: Path?
                    val _tmp_2: kotlin.String?
                    _tmp_2 = if (_stmt.isNull(6)) null else _stmt.getText(6)
                    _tmpThumbnailFile = _tmp_2?.let { it.toPath() }
                    _item = ScreenViewData(
                        id = _tmpId,
                        androidTaskId = _tmpAndroidTaskId,
                        name = _tmpName,
                        position = _tmpPosition,
                        titleHtml = _tmpTitle,
                        subtitleHtml = _tmpSubtitle,
                        thumbnailFile = _tmpThumbnailFile,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        13 -> { p1 as androidx.sqlite.SQLiteConnection
            // Reads every Screen row with all of its columns, whatever the status, in the order
            // SQLite returns them.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT * FROM Screen")
            try {
                // The columns are found by name because SELECT * follows the table's declared
                // column order. A missing column throws before the first row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAndroidTaskId: Int =
                    getColumnIndexOrThrow(_stmt, "androidTaskId")
                val _columnIndexOfDeviceName: Int =
                    getColumnIndexOrThrow(_stmt, "deviceName")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
                val _columnIndexOfRoute: Int = getColumnIndexOrThrow(_stmt, "route")
                val _columnIndexOfSelectedBottomNavType: Int =
                    getColumnIndexOrThrow(_stmt, "selectedBottomNavType")
                val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
                val _columnIndexOfLastModified: Int =
                    getColumnIndexOrThrow(_stmt, "lastModified")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
                val _columnIndexOfSyncedToServer: Int =
                    getColumnIndexOrThrow(_stmt, "syncedToServer")
                val _result: MutableList<Screen> = mutableListOf<Screen>()
                while (_stmt.step()) {
                    val _item: Screen
                    val _tmpId: ScreenId?
                    val _tmp: kotlin.String?
                    _tmp = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                    _tmpId = _tmp?.let { ScreenId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ScreenId', but it was NULL.")
                    }
                    val _tmpAndroidTaskId: AndroidTaskId?
                    val _tmp_1: kotlin.Int?
                    _tmp_1 = if (_stmt.isNull(_columnIndexOfAndroidTaskId)) null else _stmt.getLong(_columnIndexOfAndroidTaskId).toInt()
                    // Uses the same rule as the view-data branch: a stored 0 or NULL androidTaskId
                    // becomes null.
                    _tmpAndroidTaskId = if (_tmp_1 != null && _tmp_1 != 0) AndroidTaskId(_tmp_1) else null
                    // deviceName, title, selectedBottomNavType and status are read without a NULL
                    // check, so the mapping expects them always to hold text.
                    val _tmpDeviceName: kotlin.String
                    _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
                    val _tmpName: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpPosition: kotlin.Int
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    val _tmpTitle: kotlin.String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpSubtitle: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfSubtitle)) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                    }
                    val _tmpUri: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfUri)) {
                        _tmpUri = null
                    } else {
                        _tmpUri = _stmt.getText(_columnIndexOfUri)
                    }
                    val _tmpRoute: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfRoute)) {
                        _tmpRoute = null
                    } else {
                        _tmpRoute = _stmt.getText(_columnIndexOfRoute)
                    }
                    // selectedBottomNavType stays the raw stored string and is not converted to an
                    // enum here.
                    val _tmpSelectedBottomNavType: kotlin.String
                    _tmpSelectedBottomNavType = _stmt.getText(_columnIndexOfSelectedBottomNavType)
                    // Both timestamps are required. NULL or blank text becomes null and then
                    // error() throws IllegalStateException, so one bad row fails the whole list.
                    // Non-blank text that is not a valid instant makes Instant.parse throw
                    // instead.
                    val _tmpCreated: Instant
                    val _tmp_2: kotlin.String?
                    _tmp_2 = if (_stmt.isNull(_columnIndexOfCreated)) null else _stmt.getText(_columnIndexOfCreated)
                    val _tmp_3: Instant?
                    _tmp_3 = if (_tmp_2 != null && !_tmp_2.isBlank()) {
                        Instant.parse(_tmp_2)
                    } else {
                        null
                    }
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpCreated = _tmp_3
                    val _tmpLastModified: Instant
                    val _tmp_4: kotlin.String?
                    _tmp_4 = if (_stmt.isNull(_columnIndexOfLastModified)) null else _stmt.getText(_columnIndexOfLastModified)
                    val _tmp_5: Instant?
                    _tmp_5 = if (_tmp_4 != null && !_tmp_4.isBlank()) {
                        Instant.parse(_tmp_4)
                    } else {
                        null
                    }
                    if (_tmp_5 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpLastModified = _tmp_5
                    val _tmpStatus: AnnotationStatusType
                    // The status text goes through ScreenDao_Impl's AnnotationStatusType
                    // converter. Unknown text is handled however that converter handles it.
                    _tmpStatus = ScreenDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                    // SQLite has no boolean type, so each flag is an integer where any non-zero
                    // value means true. For example, 1 or 2 gives true and 0 gives false.
                    val _tmpDirty: Boolean
                    val _tmp_6: kotlin.Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfDirty).toInt()
                    _tmpDirty = _tmp_6 != 0
                    val _tmpSyncedToServer: Boolean
                    val _tmp_7: kotlin.Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
                    _tmpSyncedToServer = _tmp_7 != 0
                    _item = Screen(
                        id = _tmpId,
                        androidTaskId = _tmpAndroidTaskId,
                        deviceName = _tmpDeviceName,
                        name = _tmpName,
                        position = _tmpPosition,
                        title = _tmpTitle,
                        subtitle = _tmpSubtitle,
                        uri = _tmpUri,
                        route = _tmpRoute,
                        selectedBottomNavType = _tmpSelectedBottomNavType,
                        created = _tmpCreated,
                        lastModified = _tmpLastModified,
                        status = _tmpStatus,
                        dirty = _tmpDirty,
                        syncedToServer = _tmpSyncedToServer,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        14 -> { p1 as androidx.sqlite.SQLiteConnection
            // Returns the ids of every Screen row in the order SQLite visits them. A NULL id
            // throws IllegalStateException and aborts the whole list.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT id FROM Screen")
            try {
                val _result: MutableList<ScreenId> = mutableListOf<ScreenId>()
                while (_stmt.step()) {
                    val _item: ScreenId
                    val _tmpId: ScreenId?
                    val _tmp: kotlin.String?
                    _tmp = if (_stmt.isNull(0)) null else _stmt.getText(0)
                    _tmpId = _tmp?.let { ScreenId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ScreenId', but it was NULL.")
                    }
                    _item = _tmpId
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        15 -> { p1 as androidx.sqlite.SQLiteConnection
            // Gives the next free position after the highest one. For example, stored positions 0
            // to 4 give 5, and a gap such as 0, 1 and 7 gives 8, because only the maximum is used.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT max(position)+1 FROM Screen")
            try {
                // On an empty table max is NULL and NULL+1 stays NULL, so the result is null and
                // the caller has to choose the first position itself.
                val _result: kotlin.Int?
                if (_stmt.step()) {
                    val _tmp: kotlin.Int?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0).toInt()
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        16 -> { p1 as androidx.sqlite.SQLiteConnection
            // Keeps roughly the six newest searches. The subquery picks the lastUpdate of the
            // seventh-newest row, and every row at or before that value is deleted. For example,
            // with 10 rows the 7th to the 10th go. Any row that shares the seventh's timestamp is
            // deleted too, even if it ranked higher. With 6 rows or fewer, the subquery yields
            // NULL, the comparison is never true and nothing is deleted.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("DELETE FROM SearchHistory WHERE lastUpdate <= (SELECT lastUpdate FROM SearchHistory ORDER BY lastUpdate desc LIMIT 1 OFFSET 6)")
            try {
                val _result: kotlin.Unit
                _stmt.step()
                _result = Unit
                _result
            } finally {
                _stmt.close()
            }
        }
        17 -> { p1 as androidx.sqlite.SQLiteConnection
            // Returns all search history entries, newest first.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT * FROM SearchHistory ORDER BY lastUpdate DESC")
            try {
                val _columnIndexOfSearchText: Int =
                    getColumnIndexOrThrow(_stmt, "searchText")
                val _columnIndexOfLastUpdate: Int =
                    getColumnIndexOrThrow(_stmt, "lastUpdate")
                val _result: MutableList<SearchHistory> = mutableListOf<SearchHistory>()
                while (_stmt.step()) {
                    val _item: SearchHistory
                    // The columns are looked up by name. searchText is read without a NULL check,
                    // so it is expected always to hold text.
                    val _tmpSearchText: kotlin.String
                    _tmpSearchText = _stmt.getText(_columnIndexOfSearchText)
                    // lastUpdate is required. NULL or blank text throws IllegalStateException, and
                    // malformed non-blank text makes Instant.parse throw.
                    val _tmpLastUpdate: Instant
                    val _tmp: kotlin.String?
                    _tmp = if (_stmt.isNull(_columnIndexOfLastUpdate)) null else _stmt.getText(_columnIndexOfLastUpdate)
                    val _tmp_1: Instant?
                    _tmp_1 = if (_tmp != null && !_tmp.isBlank()) {
                        Instant.parse(_tmp)
                    } else {
                        null
                    }
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpLastUpdate = _tmp_1
                    _item = SearchHistory(
                        searchText = _tmpSearchText,
                        lastUpdate = _tmpLastUpdate,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        18 -> { p1 as androidx.sqlite.SQLiteConnection
            // Returns only study plans whose dirty column is exactly 1. The full row is mapped the
            // same way as in branch 24.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT * FROM StudyPlan WHERE dirty = 1")
            try {
                // All the column indexes are resolved by name before any row is read, so a schema
                // change surfaces as an exception here.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfCategoryCode: Int =
                    getColumnIndexOrThrow(_stmt, "categoryCode")
                val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
                val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfImageRenditions: Int =
                    getColumnIndexOrThrow(_stmt, "imageRenditions")
                val _columnIndexOfImageAssetId: Int =
                    getColumnIndexOrThrow(_stmt, "imageAssetId")
                val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
                val _columnIndexOfLastModified: Int =
                    getColumnIndexOrThrow(_stmt, "lastModified")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
                val _columnIndexOfDirtyPosition: Int =
                    getColumnIndexOrThrow(_stmt, "dirtyPosition")
                val _columnIndexOfSyncedToServer: Int =
                    getColumnIndexOrThrow(_stmt, "syncedToServer")
                val _result: MutableList<StudyPlan> = mutableListOf<StudyPlan>()
                while (_stmt.step()) {
                    val _item: StudyPlan
                    val _tmpId: StudyPlanId?
                    val _tmp: kotlin.String?
                    _tmp = _stmt.getText(_columnIndexOfId)
                    _tmpId = _tmp?.let { StudyPlanId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.StudyPlanId', but it was NULL.")
                    }
                    val _tmpType: StudyPlanType
                    // type and status are converted by StudyPlanDao_Impl's enum converters, and
                    // both columns are read without a NULL check.
                    _tmpType = StudyPlanDao_Impl.__StudyPlanType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    val _tmpCategoryCode: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfCategoryCode)) {
                        _tmpCategoryCode = null
                    } else {
                        _tmpCategoryCode = _stmt.getText(_columnIndexOfCategoryCode)
                    }
                    // locale and bookId wrap any non-NULL text unchanged, including blank text.
                    // Only NULL becomes null.
                    val _tmpLocale: org.valnoria.ldssa.shared.model.domain.LocaleIso3?
                    val _tmp_1: kotlin.String?
                    _tmp_1 = if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
                    _tmpLocale = _tmp_1?.let { org.valnoria.ldssa.shared.model.domain.LocaleIso3(it) }
                    val _tmpBookId: org.valnoria.ldssa.shared.model.domain.ItemId?
                    val _tmp_2: kotlin.String?
                    _tmp_2 = if (_stmt.isNull(_columnIndexOfBookId)) null else _stmt.getText(_columnIndexOfBookId)
                    _tmpBookId = _tmp_2?.let { org.valnoria.ldssa.shared.model.domain.ItemId(it) }
                    val _tmpName: kotlin.String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    // imageRenditions wraps any non-NULL text, even blank text, while imageAssetId
                    // just below treats blank text as absent. A blank column therefore yields an
                    // ImageRenditions value but a null ImageAssetId.
                    val _tmpImageRenditions: ImageRenditions?
                    val _tmp_3: kotlin.String?
                    _tmp_3 = if (_stmt.isNull(_columnIndexOfImageRenditions)) null else _stmt.getText(_columnIndexOfImageRenditions)
                    _tmpImageRenditions = _tmp_3?.let { ImageRenditions(it) }
                    // Only non-blank text becomes an ImageAssetId, so text holding only spaces
                    // gives null, just as NULL does.
                    val _tmpImageAssetId: ImageAssetId?
                    val _tmp_4: kotlin.String?
                    _tmp_4 = if (_stmt.isNull(_columnIndexOfImageAssetId)) null else _stmt.getText(_columnIndexOfImageAssetId)
                    _tmpImageAssetId = if (_tmp_4 != null && !_tmp_4.isBlank()) ImageAssetId(_tmp_4) else null
                    val _tmpPosition: kotlin.Int
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    val _tmpCreated: Instant
                    val _tmp_7: kotlin.String?
                    _tmp_7 = if (_stmt.isNull(_columnIndexOfCreated)) null else _stmt.getText(_columnIndexOfCreated)
                    val _tmp_8: Instant?
                    _tmp_8 = if (_tmp_7 != null && !_tmp_7.isBlank()) {
                        Instant.parse(_tmp_7)
                    } else {
                        null
                    }
                    if (_tmp_8 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpCreated = _tmp_8
                    val _tmpLastModified: Instant
                    val _tmp_9: kotlin.String?
                    _tmp_9 = if (_stmt.isNull(_columnIndexOfLastModified)) null else _stmt.getText(_columnIndexOfLastModified)
                    val _tmp_10: Instant?
                    _tmp_10 = if (_tmp_9 != null && !_tmp_9.isBlank()) {
                        Instant.parse(_tmp_9)
                    } else {
                        null
                    }
                    if (_tmp_10 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpLastModified = _tmp_10
                    val _tmpStatus: AnnotationStatusType
                    // dirty and dirtyPosition are separate flags. A plan can be dirty without a
                    // dirty position and the other way round, and branch 19 reads only
                    // dirtyPosition.
                    _tmpStatus = StudyPlanDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                    val _tmpDirty: Boolean
                    val _tmp_11: kotlin.Int
                    _tmp_11 = _stmt.getLong(_columnIndexOfDirty).toInt()
                    _tmpDirty = _tmp_11 != 0
                    // As with dirty, any non-zero integer counts as true.
                    val _tmpDirtyPosition: Boolean
                    val _tmp_12: kotlin.Int
                    _tmp_12 = _stmt.getLong(_columnIndexOfDirtyPosition).toInt()
                    _tmpDirtyPosition = _tmp_12 != 0
                    val _tmpSyncedToServer: Boolean
                    val _tmp_13: kotlin.Int
                    _tmp_13 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
                    _tmpSyncedToServer = _tmp_13 != 0
                    _item = StudyPlan(
                        id = _tmpId,
                        type = _tmpType,
                        categoryCode = _tmpCategoryCode,
                        locale = _tmpLocale,
                        bookId = _tmpBookId,
                        name = _tmpName,
                        imageRenditions = _tmpImageRenditions,
                        imageAssetId = _tmpImageAssetId,
                        position = _tmpPosition,
                        created = _tmpCreated,
                        lastModified = _tmpLastModified,
                        status = _tmpStatus,
                        dirty = _tmpDirty,
                        dirtyPosition = _tmpDirtyPosition,
                        syncedToServer = _tmpSyncedToServer,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        19 -> { p1 as androidx.sqlite.SQLiteConnection
            // Returns id and position pairs for plans whose position is marked dirty. The id stays
            // a plain String here rather than a StudyPlanId, and there is no ORDER BY.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT id, position FROM StudyPlan WHERE dirtyPosition = 1")
            try {
                val _result: MutableList<ItemPosition> = mutableListOf<ItemPosition>()
                while (_stmt.step()) {
                    val _item: ItemPosition
                    // Both columns are read by index 0 and 1, matching the order of the SELECT
                    // list.
                    val _tmpId: kotlin.String
                    _tmpId = _stmt.getText(0)
                    val _tmpPosition: kotlin.Int
                    _tmpPosition = _stmt.getLong(1).toInt()
                    _item = ItemPosition(
                        id = _tmpId,
                        position = _tmpPosition,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        20 -> { p1 as androidx.sqlite.SQLiteConnection
            // Counts study plans whose dirty column is exactly 1. It uses the same filter as
            // branch 18, so the count matches the size of that branch's list.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT count(1) FROM StudyPlan WHERE dirty = 1")
            try {
                val _result: kotlin.Int
                if (_stmt.step()) {
                    val _tmp: kotlin.Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        21 -> { p1 as androidx.sqlite.SQLiteConnection
            // Counts all study plans regardless of flags or status.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT COUNT(1) FROM StudyPlan")
            try {
                val _result: kotlin.Int
                if (_stmt.step()) {
                    val _tmp: kotlin.Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        22 -> { p1 as androidx.sqlite.SQLiteConnection
            // Runs the same count as branch 21, covering every StudyPlan row.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT COUNT(1) FROM StudyPlan")
            try {
                val _result: kotlin.Int
                if (_stmt.step()) {
                    val _tmp: kotlin.Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        23 -> { p1 as androidx.sqlite.SQLiteConnection
            // Returns every plan's id and position in ascending position order. Plans that share a
            // position come back in no fixed order relative to each other.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT id, position FROM StudyPlan ORDER BY position")
            try {
                val _result: MutableList<ItemPosition> = mutableListOf<ItemPosition>()
                while (_stmt.step()) {
                    val _item: ItemPosition
                    val _tmpId: kotlin.String
                    _tmpId = _stmt.getText(0)
                    val _tmpPosition: kotlin.Int
                    _tmpPosition = _stmt.getLong(1).toInt()
                    _item = ItemPosition(
                        id = _tmpId,
                        position = _tmpPosition,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        24 -> { p1 as androidx.sqlite.SQLiteConnection
            // Reads every study plan, dirty or not, with the same mapping as branch 18 and no
            // ORDER BY.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT * FROM StudyPlan")
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfCategoryCode: Int =
                    getColumnIndexOrThrow(_stmt, "categoryCode")
                val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
                val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfImageRenditions: Int =
                    getColumnIndexOrThrow(_stmt, "imageRenditions")
                val _columnIndexOfImageAssetId: Int =
                    getColumnIndexOrThrow(_stmt, "imageAssetId")
                val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
                val _columnIndexOfLastModified: Int =
                    getColumnIndexOrThrow(_stmt, "lastModified")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
                val _columnIndexOfDirtyPosition: Int =
                    getColumnIndexOrThrow(_stmt, "dirtyPosition")
                val _columnIndexOfSyncedToServer: Int =
                    getColumnIndexOrThrow(_stmt, "syncedToServer")
                val _result: MutableList<StudyPlan> = mutableListOf<StudyPlan>()
                while (_stmt.step()) {
                    val _item: StudyPlan
                    val _tmpId: StudyPlanId?
                    val _tmp: kotlin.String?
                    _tmp = _stmt.getText(_columnIndexOfId)
                    _tmpId = _tmp?.let { StudyPlanId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.StudyPlanId', but it was NULL.")
                    }
                    val _tmpType: StudyPlanType
                    _tmpType = StudyPlanDao_Impl.__StudyPlanType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    val _tmpCategoryCode: kotlin.String?
                    if (_stmt.isNull(_columnIndexOfCategoryCode)) {
                        _tmpCategoryCode = null
                    } else {
                        _tmpCategoryCode = _stmt.getText(_columnIndexOfCategoryCode)
                    }
                    val _tmpLocale: org.valnoria.ldssa.shared.model.domain.LocaleIso3?
                    val _tmp_1: kotlin.String?
                    _tmp_1 = if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
                    _tmpLocale = _tmp_1?.let { org.valnoria.ldssa.shared.model.domain.LocaleIso3(it) }
                    val _tmpBookId: org.valnoria.ldssa.shared.model.domain.ItemId?
                    val _tmp_2: kotlin.String?
                    _tmp_2 = if (_stmt.isNull(_columnIndexOfBookId)) null else _stmt.getText(_columnIndexOfBookId)
                    _tmpBookId = _tmp_2?.let { org.valnoria.ldssa.shared.model.domain.ItemId(it) }
                    val _tmpName: kotlin.String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpImageRenditions: ImageRenditions?
                    val _tmp_3: kotlin.String?
                    _tmp_3 = if (_stmt.isNull(_columnIndexOfImageRenditions)) null else _stmt.getText(_columnIndexOfImageRenditions)
                    _tmpImageRenditions = _tmp_3?.let { ImageRenditions(it) }
                    val _tmpImageAssetId: ImageAssetId?
                    val _tmp_4: kotlin.String?
                    _tmp_4 = if (_stmt.isNull(_columnIndexOfImageAssetId)) null else _stmt.getText(_columnIndexOfImageAssetId)
                    _tmpImageAssetId = if (_tmp_4 != null && !_tmp_4.isBlank()) ImageAssetId(_tmp_4) else null
                    val _tmpPosition: kotlin.Int
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    val _tmpCreated: Instant
                    val _tmp_7: kotlin.String?
                    _tmp_7 = if (_stmt.isNull(_columnIndexOfCreated)) null else _stmt.getText(_columnIndexOfCreated)
                    val _tmp_8: Instant?
                    _tmp_8 = if (_tmp_7 != null && !_tmp_7.isBlank()) {
                        Instant.parse(_tmp_7)
                    } else {
                        null
                    }
                    if (_tmp_8 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpCreated = _tmp_8
                    val _tmpLastModified: Instant
                    val _tmp_9: kotlin.String?
                    _tmp_9 = if (_stmt.isNull(_columnIndexOfLastModified)) null else _stmt.getText(_columnIndexOfLastModified)
                    val _tmp_10: Instant?
                    _tmp_10 = if (_tmp_9 != null && !_tmp_9.isBlank()) {
                        Instant.parse(_tmp_9)
                    } else {
                        null
                    }
                    if (_tmp_10 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpLastModified = _tmp_10
                    val _tmpStatus: AnnotationStatusType
                    _tmpStatus = StudyPlanDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                    val _tmpDirty: Boolean
                    val _tmp_11: kotlin.Int
                    _tmp_11 = _stmt.getLong(_columnIndexOfDirty).toInt()
                    _tmpDirty = _tmp_11 != 0
                    val _tmpDirtyPosition: Boolean
                    val _tmp_12: kotlin.Int
                    _tmp_12 = _stmt.getLong(_columnIndexOfDirtyPosition).toInt()
                    _tmpDirtyPosition = _tmp_12 != 0
                    val _tmpSyncedToServer: Boolean
                    val _tmp_13: kotlin.Int
                    _tmp_13 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
                    _tmpSyncedToServer = _tmp_13 != 0
                    _item = StudyPlan(
                        id = _tmpId,
                        type = _tmpType,
                        categoryCode = _tmpCategoryCode,
                        locale = _tmpLocale,
                        bookId = _tmpBookId,
                        name = _tmpName,
                        imageRenditions = _tmpImageRenditions,
                        imageAssetId = _tmpImageAssetId,
                        position = _tmpPosition,
                        created = _tmpCreated,
                        lastModified = _tmpLastModified,
                        status = _tmpStatus,
                        dirty = _tmpDirty,
                        dirtyPosition = _tmpDirtyPosition,
                        syncedToServer = _tmpSyncedToServer,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        25 -> { p1 as androidx.sqlite.SQLiteConnection
            // Counts list items whose progress is below 100. NULL progress never satisfies the
            // comparison, and values above 100 are left out as well.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT count(1) FROM StudyPlanListItem WHERE progress < 100")
            try {
                val _result: kotlin.Int
                if (_stmt.step()) {
                    val _tmp: kotlin.Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        26 -> { p1 as androidx.sqlite.SQLiteConnection
            // Returns at most eight unfinished list items, the most recently modified first. The
            // filter is the same progress < 100 as in the count in branch 25.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT * FROM StudyPlanListItem WHERE progress < 100 ORDER BY lastModified DESC LIMIT ?")
            try {
                var _argIndex: kotlin.Int = 1
                // Binds 8 into the LIMIT placeholder at index 1. For example, with 12 unfinished
                // items only the 8 newest come back, and with 3 items all 3 do.
                _stmt.bindLong(_argIndex, 8.toLong())
                val _columnIndexOfStudyPlanId: Int =
                    getColumnIndexOrThrow(_stmt, "studyPlanId")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfImageRenditions: Int =
                    getColumnIndexOrThrow(_stmt, "imageRenditions")
                val _columnIndexOfImageAssetId: Int =
                    getColumnIndexOrThrow(_stmt, "imageAssetId")
                val _columnIndexOfLastModified: Int =
                    getColumnIndexOrThrow(_stmt, "lastModified")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _columnIndexOfReminderEnabled: Int =
                    getColumnIndexOrThrow(_stmt, "reminderEnabled")
                val _columnIndexOfTotalSections: Int =
                    getColumnIndexOrThrow(_stmt, "totalSections")
                val _columnIndexOfTotalItems: Int =
                    getColumnIndexOrThrow(_stmt, "totalItems")
                val _columnIndexOfScheduleDaysOfWeek: Int =
                    getColumnIndexOrThrow(_stmt, "scheduleDaysOfWeek")
                val _columnIndexOfScheduleEndDate: Int =
                    getColumnIndexOrThrow(_stmt, "scheduleEndDate")
                val _result: MutableList<StudyPlanListItem> = mutableListOf<StudyPlanListItem>()
                while (_stmt.step()) {
                    val _item: StudyPlanListItem
                    val _tmpStudyPlanId: StudyPlanId?
                    val _tmp: kotlin.String?
                    _tmp = _stmt.getText(_columnIndexOfStudyPlanId)
                    _tmpStudyPlanId = _tmp?.let { StudyPlanId(it) }
                    if (_tmpStudyPlanId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.StudyPlanId', but it was NULL.")
                    }
                    val _tmpType: StudyPlanType
                    // type uses the StudyPlanType converter on StudyPlanListDao_Impl, not the one
                    // on StudyPlanDao_Impl that the study plan branches use.
                    _tmpType = StudyPlanListDao_Impl.__StudyPlanType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    val _tmpPosition: kotlin.Int
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    val _tmpName: kotlin.String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpImageRenditions: ImageRenditions?
                    val _tmp_1: kotlin.String?
                    _tmp_1 = if (_stmt.isNull(_columnIndexOfImageRenditions)) null else _stmt.getText(_columnIndexOfImageRenditions)
                    _tmpImageRenditions = _tmp_1?.let { ImageRenditions(it) }
                    val _tmpImageAssetId: ImageAssetId?
                    val _tmp_2: kotlin.String?
                    _tmp_2 = if (_stmt.isNull(_columnIndexOfImageAssetId)) null else _stmt.getText(_columnIndexOfImageAssetId)
                    _tmpImageAssetId = if (_tmp_2 != null && !_tmp_2.isBlank()) ImageAssetId(_tmp_2) else null
                    val _tmpLastModified: Instant
                    val _tmp_5: kotlin.String?
                    _tmp_5 = if (_stmt.isNull(_columnIndexOfLastModified)) null else _stmt.getText(_columnIndexOfLastModified)
                    val _tmp_6: Instant?
                    _tmp_6 = if (_tmp_5 != null && !_tmp_5.isBlank()) {
                        Instant.parse(_tmp_5)
                    } else {
                        null
                    }
                    if (_tmp_6 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpLastModified = _tmp_6
                    // Progress is read as an integer with no range check. The three list queries
                    // treat 100 as the finished mark.
                    val _tmpProgress: kotlin.Int
                    _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                    val _tmpReminderEnabled: Boolean
                    val _tmp_7: kotlin.Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfReminderEnabled).toInt()
                    _tmpReminderEnabled = _tmp_7 != 0
                    val _tmpTotalSections: kotlin.Int
                    _tmpTotalSections = _stmt.getLong(_columnIndexOfTotalSections).toInt()
                    val _tmpTotalItems: kotlin.Int
                    _tmpTotalItems = _stmt.getLong(_columnIndexOfTotalItems).toInt()
                    // Only NULL skips the parser, so blank text still reaches parseDbString. Any
                    // exception it throws is rethrown as IllegalArgumentException carrying the raw
                    // text, with the original exception as the cause.
                    val _tmpScheduleDaysOfWeek: SelectedDaysOfWeek?
                    val _tmp_8: kotlin.String?
                    _tmp_8 = if (_stmt.isNull(_columnIndexOfScheduleDaysOfWeek)) null else _stmt.getText(_columnIndexOfScheduleDaysOfWeek)
                    _tmpScheduleDaysOfWeek = if (_tmp_8 != null) {
                        try {
                            SelectedDaysOfWeek.parseDbString(_tmp_8)
                        } catch (_tmp_Ex: Exception) {
                            throw IllegalArgumentException("Cannot parse SelectedDaysOfWeek text: $_tmp_8", _tmp_Ex)
                        }
                    } else null
                    // The end date is optional. NULL or blank text gives null, and other text must
                    // be an ISO calendar date or LocalDate.parse throws.
                    val _tmpScheduleEndDate: LocalDate?
                    val _tmp_9: kotlin.String?
                    _tmp_9 = if (_stmt.isNull(_columnIndexOfScheduleEndDate)) null else _stmt.getText(_columnIndexOfScheduleEndDate)
                    val _tmp_10: LocalDate?
                    _tmp_10 = if (_tmp_9 != null && !_tmp_9.isBlank()) {
                        LocalDate.parse(_tmp_9)
                    } else {
                        null
                    }
                    _tmpScheduleEndDate = _tmp_10
                    _item = StudyPlanListItem(
                        studyPlanId = _tmpStudyPlanId,
                        type = _tmpType,
                        position = _tmpPosition,
                        name = _tmpName,
                        imageRenditions = _tmpImageRenditions,
                        imageAssetId = _tmpImageAssetId,
                        lastModified = _tmpLastModified,
                        progress = _tmpProgress,
                        reminderEnabled = _tmpReminderEnabled,
                        totalSections = _tmpTotalSections,
                        totalItems = _tmpTotalItems,
                        scheduleDaysOfWeek = _tmpScheduleDaysOfWeek,
                        scheduleEndDate = _tmpScheduleEndDate,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        27 -> { p1 as androidx.sqlite.SQLiteConnection
            // The WHERE clause removes every row with progress 100, so 'progress = 100' is 0 for
            // each remaining row and the order is effectively by position alone. This filter also
            // keeps progress above 100. For example, a row at 120 appears here but not in branches
            // 25, 26 or 28, while a row at 99 appears in 25, 26 and 27. NULL progress appears in
            // none of them.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT * FROM StudyPlanListItem WHERE progress != 100 ORDER BY progress = 100, position")
            try {
                val _columnIndexOfStudyPlanId: Int =
                    getColumnIndexOrThrow(_stmt, "studyPlanId")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfImageRenditions: Int =
                    getColumnIndexOrThrow(_stmt, "imageRenditions")
                val _columnIndexOfImageAssetId: Int =
                    getColumnIndexOrThrow(_stmt, "imageAssetId")
                val _columnIndexOfLastModified: Int =
                    getColumnIndexOrThrow(_stmt, "lastModified")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _columnIndexOfReminderEnabled: Int =
                    getColumnIndexOrThrow(_stmt, "reminderEnabled")
                val _columnIndexOfTotalSections: Int =
                    getColumnIndexOrThrow(_stmt, "totalSections")
                val _columnIndexOfTotalItems: Int =
                    getColumnIndexOrThrow(_stmt, "totalItems")
                val _columnIndexOfScheduleDaysOfWeek: Int =
                    getColumnIndexOrThrow(_stmt, "scheduleDaysOfWeek")
                val _columnIndexOfScheduleEndDate: Int =
                    getColumnIndexOrThrow(_stmt, "scheduleEndDate")
                val _result: MutableList<StudyPlanListItem> = mutableListOf<StudyPlanListItem>()
                while (_stmt.step()) {
                    val _item: StudyPlanListItem
                    val _tmpStudyPlanId: StudyPlanId?
                    val _tmp: kotlin.String?
                    _tmp = _stmt.getText(_columnIndexOfStudyPlanId)
                    _tmpStudyPlanId = _tmp?.let { StudyPlanId(it) }
                    if (_tmpStudyPlanId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.StudyPlanId', but it was NULL.")
                    }
                    val _tmpType: StudyPlanType
                    _tmpType = StudyPlanListDao_Impl.__StudyPlanType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    val _tmpPosition: kotlin.Int
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    val _tmpName: kotlin.String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpImageRenditions: ImageRenditions?
                    val _tmp_1: kotlin.String?
                    _tmp_1 = if (_stmt.isNull(_columnIndexOfImageRenditions)) null else _stmt.getText(_columnIndexOfImageRenditions)
                    _tmpImageRenditions = _tmp_1?.let { ImageRenditions(it) }
                    val _tmpImageAssetId: ImageAssetId?
                    val _tmp_2: kotlin.String?
                    _tmp_2 = if (_stmt.isNull(_columnIndexOfImageAssetId)) null else _stmt.getText(_columnIndexOfImageAssetId)
                    _tmpImageAssetId = if (_tmp_2 != null && !_tmp_2.isBlank()) ImageAssetId(_tmp_2) else null
                    val _tmpLastModified: Instant
                    val _tmp_5: kotlin.String?
                    _tmp_5 = if (_stmt.isNull(_columnIndexOfLastModified)) null else _stmt.getText(_columnIndexOfLastModified)
                    val _tmp_6: Instant?
                    _tmp_6 = if (_tmp_5 != null && !_tmp_5.isBlank()) {
                        Instant.parse(_tmp_5)
                    } else {
                        null
                    }
                    if (_tmp_6 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpLastModified = _tmp_6
                    val _tmpProgress: kotlin.Int
                    _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                    val _tmpReminderEnabled: Boolean
                    val _tmp_7: kotlin.Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfReminderEnabled).toInt()
                    _tmpReminderEnabled = _tmp_7 != 0
                    val _tmpTotalSections: kotlin.Int
                    _tmpTotalSections = _stmt.getLong(_columnIndexOfTotalSections).toInt()
                    val _tmpTotalItems: kotlin.Int
                    _tmpTotalItems = _stmt.getLong(_columnIndexOfTotalItems).toInt()
                    val _tmpScheduleDaysOfWeek: SelectedDaysOfWeek?
                    val _tmp_8: kotlin.String?
                    _tmp_8 = if (_stmt.isNull(_columnIndexOfScheduleDaysOfWeek)) null else _stmt.getText(_columnIndexOfScheduleDaysOfWeek)
                    _tmpScheduleDaysOfWeek = if (_tmp_8 != null) {
                        try {
                            SelectedDaysOfWeek.parseDbString(_tmp_8)
                        } catch (_tmp_Ex: Exception) {
                            throw IllegalArgumentException("Cannot parse SelectedDaysOfWeek text: $_tmp_8", _tmp_Ex)
                        }
                    } else null
                    val _tmpScheduleEndDate: LocalDate?
                    val _tmp_9: kotlin.String?
                    _tmp_9 = if (_stmt.isNull(_columnIndexOfScheduleEndDate)) null else _stmt.getText(_columnIndexOfScheduleEndDate)
                    val _tmp_10: LocalDate?
                    _tmp_10 = if (_tmp_9 != null && !_tmp_9.isBlank()) {
                        LocalDate.parse(_tmp_9)
                    } else {
                        null
                    }
                    _tmpScheduleEndDate = _tmp_10
                    _item = StudyPlanListItem(
                        studyPlanId = _tmpStudyPlanId,
                        type = _tmpType,
                        position = _tmpPosition,
                        name = _tmpName,
                        imageRenditions = _tmpImageRenditions,
                        imageAssetId = _tmpImageAssetId,
                        lastModified = _tmpLastModified,
                        progress = _tmpProgress,
                        reminderEnabled = _tmpReminderEnabled,
                        totalSections = _tmpTotalSections,
                        totalItems = _tmpTotalItems,
                        scheduleDaysOfWeek = _tmpScheduleDaysOfWeek,
                        scheduleEndDate = _tmpScheduleEndDate,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        28 -> { p1 as androidx.sqlite.SQLiteConnection
            // Returns the finished list items, those whose progress is exactly 100, in ascending
            // position order.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT * FROM StudyPlanListItem WHERE progress = 100 ORDER BY position")
            try {
                val _columnIndexOfStudyPlanId: Int =
                    getColumnIndexOrThrow(_stmt, "studyPlanId")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfImageRenditions: Int =
                    getColumnIndexOrThrow(_stmt, "imageRenditions")
                val _columnIndexOfImageAssetId: Int =
                    getColumnIndexOrThrow(_stmt, "imageAssetId")
                val _columnIndexOfLastModified: Int =
                    getColumnIndexOrThrow(_stmt, "lastModified")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _columnIndexOfReminderEnabled: Int =
                    getColumnIndexOrThrow(_stmt, "reminderEnabled")
                val _columnIndexOfTotalSections: Int =
                    getColumnIndexOrThrow(_stmt, "totalSections")
                val _columnIndexOfTotalItems: Int =
                    getColumnIndexOrThrow(_stmt, "totalItems")
                val _columnIndexOfScheduleDaysOfWeek: Int =
                    getColumnIndexOrThrow(_stmt, "scheduleDaysOfWeek")
                val _columnIndexOfScheduleEndDate: Int =
                    getColumnIndexOrThrow(_stmt, "scheduleEndDate")
                val _result: MutableList<StudyPlanListItem> = mutableListOf<StudyPlanListItem>()
                while (_stmt.step()) {
                    val _item: StudyPlanListItem
                    val _tmpStudyPlanId: StudyPlanId?
                    val _tmp: kotlin.String?
                    _tmp = _stmt.getText(_columnIndexOfStudyPlanId)
                    _tmpStudyPlanId = _tmp?.let { StudyPlanId(it) }
                    if (_tmpStudyPlanId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.StudyPlanId', but it was NULL.")
                    }
                    val _tmpType: StudyPlanType
                    _tmpType = StudyPlanListDao_Impl.__StudyPlanType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    val _tmpPosition: kotlin.Int
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    val _tmpName: kotlin.String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpImageRenditions: ImageRenditions?
                    val _tmp_1: kotlin.String?
                    _tmp_1 = if (_stmt.isNull(_columnIndexOfImageRenditions)) null else _stmt.getText(_columnIndexOfImageRenditions)
                    _tmpImageRenditions = _tmp_1?.let { ImageRenditions(it) }
                    val _tmpImageAssetId: ImageAssetId?
                    val _tmp_2: kotlin.String?
                    _tmp_2 = if (_stmt.isNull(_columnIndexOfImageAssetId)) null else _stmt.getText(_columnIndexOfImageAssetId)
                    _tmpImageAssetId = if (_tmp_2 != null && !_tmp_2.isBlank()) ImageAssetId(_tmp_2) else null
                    val _tmpLastModified: Instant
                    val _tmp_5: kotlin.String?
                    _tmp_5 = if (_stmt.isNull(_columnIndexOfLastModified)) null else _stmt.getText(_columnIndexOfLastModified)
                    val _tmp_6: Instant?
                    _tmp_6 = if (_tmp_5 != null && !_tmp_5.isBlank()) {
                        Instant.parse(_tmp_5)
                    } else {
                        null
                    }
                    if (_tmp_6 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpLastModified = _tmp_6
                    val _tmpProgress: kotlin.Int
                    _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                    val _tmpReminderEnabled: Boolean
                    val _tmp_7: kotlin.Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfReminderEnabled).toInt()
                    _tmpReminderEnabled = _tmp_7 != 0
                    val _tmpTotalSections: kotlin.Int
                    _tmpTotalSections = _stmt.getLong(_columnIndexOfTotalSections).toInt()
                    val _tmpTotalItems: kotlin.Int
                    _tmpTotalItems = _stmt.getLong(_columnIndexOfTotalItems).toInt()
                    val _tmpScheduleDaysOfWeek: SelectedDaysOfWeek?
                    val _tmp_8: kotlin.String?
                    _tmp_8 = if (_stmt.isNull(_columnIndexOfScheduleDaysOfWeek)) null else _stmt.getText(_columnIndexOfScheduleDaysOfWeek)
                    _tmpScheduleDaysOfWeek = if (_tmp_8 != null) {
                        try {
                            SelectedDaysOfWeek.parseDbString(_tmp_8)
                        } catch (_tmp_Ex: Exception) {
                            throw IllegalArgumentException("Cannot parse SelectedDaysOfWeek text: $_tmp_8", _tmp_Ex)
                        }
                    } else null
                    val _tmpScheduleEndDate: LocalDate?
                    val _tmp_9: kotlin.String?
                    _tmp_9 = if (_stmt.isNull(_columnIndexOfScheduleEndDate)) null else _stmt.getText(_columnIndexOfScheduleEndDate)
                    val _tmp_10: LocalDate?
                    _tmp_10 = if (_tmp_9 != null && !_tmp_9.isBlank()) {
                        LocalDate.parse(_tmp_9)
                    } else {
                        null
                    }
                    _tmpScheduleEndDate = _tmp_10
                    _item = StudyPlanListItem(
                        studyPlanId = _tmpStudyPlanId,
                        type = _tmpType,
                        position = _tmpPosition,
                        name = _tmpName,
                        imageRenditions = _tmpImageRenditions,
                        imageAssetId = _tmpImageAssetId,
                        lastModified = _tmpLastModified,
                        progress = _tmpProgress,
                        reminderEnabled = _tmpReminderEnabled,
                        totalSections = _tmpTotalSections,
                        totalItems = _tmpTotalItems,
                        scheduleDaysOfWeek = _tmpScheduleDaysOfWeek,
                        scheduleEndDate = _tmpScheduleEndDate,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        else -> { p1 as androidx.sqlite.SQLiteConnection
            // Every class id outside 0 to 28 lands here and returns all study plan reminders, with
            // no filter and no ORDER BY.
            val _stmt: androidx.sqlite.SQLiteStatement = p1.prepare("SELECT * FROM StudyPlanReminder")
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfStudyPlanId: Int =
                    getColumnIndexOrThrow(_stmt, "studyPlanId")
                val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
                val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
                val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                val _columnIndexOfDaysOfWeek: Int = getColumnIndexOrThrow(_stmt, "daysOfWeek")
                val _result: MutableList<StudyPlanReminder> = mutableListOf<StudyPlanReminder>()
                while (_stmt.step()) {
                    val _item: StudyPlanReminder
                    val _tmpId: StudyPlanReminderId?
                    val _tmp: kotlin.String?
                    _tmp = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                    // A NULL reminder id throws IllegalStateException and aborts the whole list.
                    _tmpId = _tmp?.let { StudyPlanReminderId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId', but it was NULL.")
                    }
                    val _tmpStudyPlanId: StudyPlanId?
                    val _tmp_1: kotlin.String?
                    _tmp_1 = _stmt.getText(_columnIndexOfStudyPlanId)
                    // studyPlanId is read with getText without an isNull check. The null check
                    // below then requires every reminder to belong to a plan.
                    _tmpStudyPlanId = _tmp_1?.let { StudyPlanId(it) }
                    if (_tmpStudyPlanId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.StudyPlanId', but it was NULL.")
                    }
                    // enabled follows the same rule as the other flags: any non-zero integer means
                    // true.
                    val _tmpEnabled: Boolean
                    val _tmp_2: kotlin.Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfEnabled).toInt()
                    _tmpEnabled = _tmp_2 != 0
                    // The start date is required. NULL or blank text throws IllegalStateException,
                    // and malformed text makes LocalDate.parse throw.
                    val _tmpStartDate: LocalDate
                    val _tmp_3: kotlin.String?
                    _tmp_3 = if (_stmt.isNull(_columnIndexOfStartDate)) null else _stmt.getText(_columnIndexOfStartDate)
                    val _tmp_4: LocalDate?
                    _tmp_4 = if (_tmp_3 != null && !_tmp_3.isBlank()) {
                        LocalDate.parse(_tmp_3)
                    } else {
                        null
                    }
                    if (_tmp_4 == null) {
                        error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
                    }
                    _tmpStartDate = _tmp_4
                    // The reminder time is required and has to be ISO time text that
                    // LocalTime.parse accepts. NULL or blank text throws IllegalStateException.
                    val _tmpTime: LocalTime
                    val _tmp_5: kotlin.String?
                    _tmp_5 = if (_stmt.isNull(_columnIndexOfTime)) null else _stmt.getText(_columnIndexOfTime)
                    val _tmp_6: LocalTime?
                    _tmp_6 = if (_tmp_5 != null && !_tmp_5.isBlank()) {
                        LocalTime.parse(_tmp_5)
                    } else {
                        null
                    }
                    if (_tmp_6 == null) {
                        error("Expected NON-NULL 'kotlinx.datetime.LocalTime', but it was NULL.")
                    }
                    _tmpTime = _tmp_6
                    // daysOfWeek is required. A parse failure is rethrown as
                    // IllegalArgumentException with the raw text, and a NULL column is rejected by
                    // error() with IllegalStateException.
                    val _tmpDaysOfWeek: SelectedDaysOfWeek
                    val _tmp_7: kotlin.String?
                    _tmp_7 = if (_stmt.isNull(_columnIndexOfDaysOfWeek)) null else _stmt.getText(_columnIndexOfDaysOfWeek)
                    val _tmp_8: SelectedDaysOfWeek?
                    _tmp_8 = if (_tmp_7 != null) {
                        try {
                            SelectedDaysOfWeek.parseDbString(_tmp_7)
                        } catch (_tmp_Ex: Exception) {
                            throw IllegalArgumentException("Cannot parse SelectedDaysOfWeek text: $_tmp_7", _tmp_Ex)
                        }
                    } else null
                    if (_tmp_8 == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek', but it was NULL.")
                    }
                    _tmpDaysOfWeek = _tmp_8
                    _item = StudyPlanReminder(
                        id = _tmpId,
                        studyPlanId = _tmpStudyPlanId,
                        enabled = _tmpEnabled,
                        startDate = _tmpStartDate,
                        time = _tmpTime,
                        daysOfWeek = _tmpDaysOfWeek,
                    )
                    _result.add(_item)
                }
                // Reminders for every plan, enabled or not, come back together in one list.
                // Filtering by plan or by the enabled flag is left to the caller.
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
