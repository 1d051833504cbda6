/*
 * Wraps a set of fixed SQLite statements as one-argument callbacks that take a connection, or in
 * one tag case an already prepared statement, and return that statement's result. TagDaoOperation
 * stores an integer selector and two untyped arguments when it is built. Its invoke casts those
 * arguments to the types the chosen branch expects, binds them in placeholder order, steps the
 * statement and closes it in a finally block. Some branches instead pass the second argument to an
 * insert adapter owned by the DAO given as the first argument. TagIdOperation holds one tag id and
 * a selector, and every branch binds that id as the sole placeholder. Both classes depend on
 * callers pairing each selector with arguments of the matching types; a mismatch only shows up as
 * a ClassCastException when invoke runs.
 */
package org.valnoria.ldssa.shared.model.db.userdata.tag

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenItem
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenItemDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.itembadge.ItemBadge
import org.valnoria.ldssa.shared.model.db.userdata.itembadge.ItemBadgeDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotification
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationStateType
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationUri
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.db.userdata.link.LinkDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.mediahistory.MediaHistory
import org.valnoria.ldssa.shared.model.db.userdata.mediahistory.MediaHistoryDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessing.PatriarchalBlessingDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessing.PatriarchalBlessingEntity
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusEntity
import org.valnoria.ldssa.shared.model.db.userdata.playlist.PlaylistDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.playlist.PlaylistEntity
import org.valnoria.ldssa.shared.model.db.userdata.playlistitem.PlaylistItemDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.playlistitem.PlaylistItemEntity
import org.valnoria.ldssa.shared.model.db.userdata.screen.Screen
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.searchhistory.SearchHistory
import org.valnoria.ldssa.shared.model.db.userdata.searchhistory.SearchHistoryDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.sharedWithMe.SharedWithMeDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.sharedWithMe.SharedWithMeEntity
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItemDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder.StudyPlanReminder
import org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder.StudyPlanReminderDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.studyplanschedule.StudyPlanSchedule
import org.valnoria.ldssa.shared.model.db.userdata.studyplanschedule.StudyPlanScheduleDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.syncsortstatus.SyncSortStatus
import org.valnoria.ldssa.shared.model.db.userdata.syncsortstatus.SyncSortStatusDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.syncstatus.SyncStatus
import org.valnoria.ldssa.shared.model.db.userdata.syncstatus.SyncStatusDao_Impl
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.AnnotationServiceSyncId
import org.valnoria.ldssa.shared.model.domain.LanguageId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TagId
import androidx.sqlite.SQLiteStatement
import kotlin.time.ExperimentalTime
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.annotation.AnnotationDao_Impl
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId

// Shared connection callback for several DAOs; classId selects the statement that runs.
class TagDaoOperation : Function1<Any?, Any?> {
    /**
     * Chooses the branch of invoke. Values 0 through 28 each have their own branch. Every other
     * value runs the TagAnnotation re-tagging UPDATE in the else branch, including the 29 set by
     * the two-TagId constructor.
     */
    @JvmField
    val classId: Int
    /**
     * Holds one of two things, depending on classId: the DAO whose insert adapter the branch uses,
     * or the value bound to the first placeholder.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(classId: Int, first: Any?, second: Any?) {
        this.classId = classId
        this.first = first
        this.second = second
    }

    // The DAO argument is not kept.
    constructor(dao: Any?, first: Enum<*>?, second: LocaleIso3?, classId: Int) {
        // Stores an enum and a nullable locale in the two argument slots, the shapes that branches
        // 3 and 5 read. The caller must pass the matching classId, because branch 3 casts first to
        // LanguageNotificationUri and branch 5 casts it to LanguageNotificationStateType.
        this.classId = classId
        this.first = first
        this.second = second
    }

    // The DAO argument is not kept.
    constructor(first: AnnotationServiceSyncId?, secondOp: SyncStatusDao_Impl?, second: SyncItemType?) {
        // Fixes the selector to 26, the SyncStatus delete, so invoke later casts first to
        // AnnotationServiceSyncId and second to SyncItemType.
        this.classId = 26
        this.first = first
        this.second = second
    }

    /**
     * Builds the re-tagging operation. Selector 29 has no branch of its own, so invoke runs the
     * else branch.
     */
    constructor(first: TagId?, second: TagId?) {
        this.classId = 29
        // The arguments are stored swapped. The else branch binds second as the new tagId and
        // first as the old tagId, so building this with (a, b) moves every TagAnnotation row of
        // tag b over to tag a.
        this.first = second
        this.second = first
    }

    /**
     * Runs the single statement picked by classId on conn. It returns Unit for plain writes, the
     * new row id from the insertAndReturnId branches, a list for the SELECT branches, and the
     * changed-row count for branch 16. Every statement it prepares itself is closed in a finally
     * block, even when a cast, bind or step throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun invoke(conn: SQLiteConnection): Any? {
        // SQLite placeholder indexes are 1-based. Each branch binds index 1 first and then sets
        // the counter to 2, so both counters have to start at 1 on every call.
        var _argIndex = 1
        var _argIndex_1 = 1
        // Shadows the field with a local copy. The branches cast this local, while second is still
        // read from the field.
        val first = first
        // Every branch ends in a return, so control never reaches past the when.
        when (this.classId) {
            // Stamps a tag as modified. first is a nullable Instant written as lastModified text,
            // second is the TagId, and dirty is always set to 1 whatever the timestamp.
            0 -> {
                val _result = conn.prepare("UPDATE Tag SET lastModified = ?, dirty = 1 WHERE id = ?")
                try {
                    // Instant.toString produces ISO-8601 text, the same form the readers in
                    // TagIdOperation pass back to Instant.parse. A null Instant binds SQL NULL
                    // instead.
                    val _tmpToStringResult = (first as Instant?)?.toString()
                    if (_tmpToStringResult == null) {
                        _result.bindNull(_argIndex_1)
                    } else {
                        _result.bindText(_argIndex_1, _tmpToStringResult)
                    }
                    _argIndex_1 = 2
                    _result.bindText(_argIndex_1, (second as TagId).value)
                    // One step executes the UPDATE. This branch reports no row count, so a missing
                    // tag id goes unnoticed here.
                    _result.step()
                } finally {
                    _result.close()
                }
                return Unit
            }
            // Inserts a whole list of HomeScreenItem rows in one adapter call and returns Unit.
            1 -> {
                (first as HomeScreenItemDao_Impl).__insertAdapterOfHomeScreenItem.insert(conn, second as List<HomeScreenItem>?)
                return Unit
            }
            2 -> {
                // Room's insertAndReturnId returns the new row id as a Long, and that value
                // becomes the callback's result.
                return (first as ItemBadgeDao_Impl).__insertAdapterOfItemBadge.insertAndReturnId(conn, second as ItemBadge?)
            }
            3 -> {
                // Deletes item badges matching one notification URI type and one locale. The enum
                // is stored as text produced by the DAO's converter, so the bound value must come
                // from the same converter.
                val _result = conn.prepare("DELETE FROM ItemBadge WHERE languageNotificationUriType = ? AND locale = ?")
                try {
                    val _tmp = ItemBadgeDao_Impl.__LanguageNotificationUri_enumToString(first as LanguageNotificationUri)
                    _result.bindText(1, _tmp)
                    _argIndex = 2
                    // A null locale binds SQL NULL. Because locale = NULL is never true in SQL,
                    // the DELETE then removes nothing.
                    val _tmpValue = (second as LocaleIso3?)?.value
                    if (_tmpValue == null) {
                        _result.bindNull(_argIndex)
                    } else {
                        _result.bindText(_argIndex, _tmpValue)
                    }
                    _result.step()
                } finally {
                    _result.close()
                }
                return Unit
            }
            4 -> {
                return (first as LanguageNotificationDao_Impl).__insertAdapterOfLanguageNotification.insertAndReturnId(conn, second as LanguageNotification?)
            }
            5 -> {
                // Reads every language notification in a given state and locale and maps each row
                // to a LanguageNotification. It returns an empty list when nothing matches, which
                // includes the case of a null locale.
                val _result = conn.prepare("SELECT * FROM LanguageNotification WHERE state = ? AND locale = ?")
                try {
                    val _tmp_1 = LanguageNotificationDao_Impl.__LanguageNotificationStateType_enumToString(first as LanguageNotificationStateType)
                    _result.bindText(1, _tmp_1)
                    _argIndex = 2
                    val _tmpValue_1 = (second as LocaleIso3?)?.value
                    if (_tmpValue_1 == null) {
                        _result.bindNull(_argIndex)
                    } else {
                        _result.bindText(_argIndex, _tmpValue_1)
                    }
                    // Column positions are resolved by name once, before the row loop, so the
                    // mapping does not depend on SELECT * column order. A column missing from the
                    // result makes getColumnIndexOrThrow throw.
                    val _columnIndexOfLocale = getColumnIndexOrThrow(_result, "locale")
                    val _columnIndexOfLanguageId = getColumnIndexOrThrow(_result, "languageId")
                    val _columnIndexOfUri = getColumnIndexOrThrow(_result, "uri")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_result, "title")
                    val _columnIndexOfState = getColumnIndexOrThrow(_result, "state")
                    val _collectionResult = ArrayList<LanguageNotification>()
                    // Each step moves to the next row. locale and languageId are required: a NULL
                    // in either aborts the whole read with IllegalStateException from error(), and
                    // no partial list is returned.
                    while (_result.step()) {
                        val _item: LanguageNotification
                        val _tmpLocale: LocaleIso3
                        val _tmp_2: String?
                        if (_result.isNull(_columnIndexOfLocale)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _result.getText(_columnIndexOfLocale)
                        }
                        if (_tmp_2 != null) {
                            _tmpLocale = LocaleIso3(_tmp_2)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                        }
                        val _tmpLanguageId: LanguageId
                        val _tmp_3: Long?
                        if (_result.isNull(_columnIndexOfLanguageId)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _result.getLong(_columnIndexOfLanguageId)
                        }
                        if (_tmp_3 != null) {
                            _tmpLanguageId = LanguageId(_tmp_3)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LanguageId', but it was NULL.")
                        }
                        // uri and title are read without a null check. The state text is turned
                        // back into the enum by the DAO's converter, the inverse of the one used
                        // for binding above.
                        val _tmpUri: String = _result.getText(_columnIndexOfUri)
                        val _tmpTitle: String = _result.getText(_columnIndexOfTitle)
                        val _tmpState: LanguageNotificationStateType = LanguageNotificationDao_Impl.__LanguageNotificationStateType_stringToEnum(_result.getText(_columnIndexOfState))
                        _item = LanguageNotification(_tmpLocale, _tmpLanguageId, _tmpUri, _tmpTitle, _tmpState)
                        _collectionResult.add(_item)
                    }
                    return _collectionResult
                } finally {
                    _result.close()
                }
            }
            6 -> {
                // Inserts one Link and returns its new row id.
                return (first as LinkDao_Impl).__insertAdapterOfLink.insertAndReturnId(conn, second as Link?)
            }
            7 -> {
                return (first as MediaHistoryDao_Impl).__insertAdapterOfMediaHistory.insertAndReturnId(conn, second as MediaHistory?)
            }
            8 -> {
                // Insert branches 8 and 9 work like branch 2, each through the adapter of the DAO
                // passed as first.
                return (first as PatriarchalBlessingDao_Impl).__insertAdapterOfPatriarchalBlessingEntity.insertAndReturnId(conn, second as PatriarchalBlessingEntity?)
            }
            9 -> {
                return (first as PatriarchalBlessingStatusDao_Impl).__insertAdapterOfPatriarchalBlessingStatusEntity.insertAndReturnId(conn, second as PatriarchalBlessingStatusEntity?)
            }
            10 -> {
                (first as PlaylistDao_Impl).__insertAdapterOfPlaylistEntity.insert(conn, second as PlaylistEntity?)
                return Unit
            }
            11 -> {
                // Sets or clears a playlist's share key. first is a nullable ShareKey, bound as
                // NULL when absent so the column is cleared, and second is the PlaylistId.
                val _result = conn.prepare("UPDATE Playlist SET shareKey = ? WHERE id = ?")
                try {
                    val _tmpValue_3 = (first as ShareKey?)?.value
                    if (_tmpValue_3 == null) {
                        _result.bindNull(_argIndex_1)
                    } else {
                        _result.bindText(_argIndex_1, _tmpValue_3)
                    }
                    _argIndex_1 = 2
                    _result.bindText(_argIndex_1, (second as PlaylistId).value)
                    _result.step()
                } finally {
                    _result.close()
                }
                return Unit
            }
            12 -> {
                // Renames a playlist. first must be a non-null String, because the cast rejects
                // null before anything is bound.
                val _result = conn.prepare("UPDATE Playlist SET title = ? WHERE id = ?")
                try {
                    _result.bindText(_argIndex_1, first as String)
                    _argIndex_1 = 2
                    _result.bindText(_argIndex_1, (second as PlaylistId).value)
                    _result.step()
                } finally {
                    _result.close()
                }
                return Unit
            }
            13 -> {
                (first as PlaylistItemDao_Impl).__insertAdapterOfPlaylistItemEntity.insert(conn, second as PlaylistItemEntity?)
                return Unit
            }
            14 -> {
                (first as PlaylistItemDao_Impl).__insertAdapterOfPlaylistItemEntity.insert(conn, second as ArrayList<PlaylistItemEntity>?)
                return Unit
            }
            15 -> {
                return (first as ScreenDao_Impl).__insertAdapterOfScreen.insertAndReturnId(conn, second as Screen?)
            }
            16 -> {
                // Assigns an Android task id to a screen and returns how many rows changed. For
                // example, it returns 1 when the screen exists and 0 when no Screen row has that
                // id or the ScreenId is null.
                val _result = conn.prepare("UPDATE Screen SET androidTaskId = ? WHERE id = ?")
                try {
                    val _tmpValue_4 = (first as AndroidTaskId?)?.value
                    if (_tmpValue_4 == null) {
                        _result.bindNull(_argIndex_1)
                    } else {
                        // The task id value is widened to Long for binding, and a null
                        // AndroidTaskId clears the column.
                        _result.bindLong(_argIndex_1, _tmpValue_4.toLong())
                    }
                    _argIndex_1 = 2
                    val _tmpValue_5 = (second as ScreenId?)?.value
                    if (_tmpValue_5 == null) {
                        _result.bindNull(_argIndex_1)
                    } else {
                        _result.bindText(_argIndex_1, _tmpValue_5)
                    }
                    _result.step()
                    // Read right after step on the same connection, so the count refers to this
                    // UPDATE and not to an earlier statement.
                    val _tmpTotalChangedRows = getTotalChangedRows(conn)
                    return _tmpTotalChangedRows
                } finally {
                    _result.close()
                }
            }
            17 -> {
                (first as SearchHistoryDao_Impl).__insertAdapterOfSearchHistory.insert(conn, second as SearchHistory?)
                return Unit
            }
            18 -> {
                (first as SharedWithMeDao_Impl).__insertAdapterOfSharedWithMeEntity.insert(conn, second as SharedWithMeEntity?)
                return Unit
            }
            19 -> {
                // Same shape as branch 0 but for StudyPlan: it writes lastModified from a nullable
                // Instant and forces dirty to 1.
                val _result = conn.prepare("UPDATE StudyPlan SET lastModified = ?, dirty = 1 WHERE id = ?")
                try {
                    val _tmpToStringResult_1 = (first as Instant?)?.toString()
                    if (_tmpToStringResult_1 == null) {
                        _result.bindNull(_argIndex_1)
                    } else {
                        _result.bindText(_argIndex_1, _tmpToStringResult_1)
                    }
                    _argIndex_1 = 2
                    _result.bindText(_argIndex_1, (second as StudyPlanId).value)
                    _result.step()
                } finally {
                    _result.close()
                }
                return Unit
            }
            20 -> {
                // Inserts a study plan item and returns its row id as the result.
                return (first as StudyPlanItemDao_Impl).__insertAdapterOfStudyPlanItem.insertAndReturnId(conn, second as StudyPlanItem?)
            }
            21 -> {
                // Finds the ids of items in one study plan that point at a given docId. The result
                // may hold several ids or none.
                val _result = conn.prepare("SELECT StudyPlanItem.id FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = ? AND StudyPlanItem.docId = ?")
                try {
                    _argIndex = 1
                    _result.bindText(_argIndex, (first as StudyPlanId).value)
                    _argIndex = 2
                    val _tmpValue_2 = (second as SubitemId).value
                    // A null SubitemId value binds NULL, which never matches under SQL equality,
                    // so the list comes back empty.
                    if (_tmpValue_2 == null) {
                        _result.bindNull(_argIndex)
                    } else {
                        _result.bindText(_argIndex, _tmpValue_2)
                    }
                    val _collectionResult_1 = ArrayList<StudyPlanItemId>()
                    while (_result.step()) {
                        val _item_1: StudyPlanItemId
                        val _tmpId: String?
                        if (_result.isNull(0)) {
                            _tmpId = null
                        } else {
                            _tmpId = _result.getText(0)
                        }
                        if (_tmpId != null) {
                            _item_1 = StudyPlanItemId(_tmpId)
                            _collectionResult_1.add(_item_1)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.StudyPlanItemId', but it was NULL.")
                        }
                    }
                    return _collectionResult_1
                } finally {
                    _result.close()
                }
            }
            22 -> {
                return (first as StudyPlanReminderDao_Impl).__insertAdapterOfStudyPlanReminder.insertAndReturnId(conn, second as StudyPlanReminder?)
            }
            23 -> {
                // Branches 22 through 25 follow the same pattern: cast first to the owning DAO and
                // return the row id its adapter reports for second.
                return (first as StudyPlanScheduleDao_Impl).__insertAdapterOfStudyPlanSchedule.insertAndReturnId(conn, second as StudyPlanSchedule?)
            }
            24 -> {
                return (first as SyncSortStatusDao_Impl).__insertAdapterOfSyncSortStatus.insertAndReturnId(conn, second as SyncSortStatus?)
            }
            25 -> {
                return (first as SyncStatusDao_Impl).__insertAdapterOfSyncStatus.insertAndReturnId(conn, second as SyncStatus?)
            }
            26 -> {
                // Deletes the sync status for one id and item type. The SyncItemType is bound as
                // the text the DAO's converter produces, so it matches rows stored through that
                // converter.
                val _result = conn.prepare("DELETE FROM SyncStatus WHERE id = ? AND syncItemType = ?")
                try {
                    _result.bindText(_argIndex_1, (first as AnnotationServiceSyncId).value)
                    _argIndex_1 = 2
                    val _tmp_4 = SyncStatusDao_Impl.__SyncItemType_enumToString(second as SyncItemType)
                    _result.bindText(_argIndex_1, _tmp_4)
                    _result.step()
                } finally {
                    _result.close()
                }
                return Unit
            }
            27 -> {
                // Inserts a Tag and returns its new row id.
                return (first as TagDao_Impl).__insertAdapterOfTag.insertAndReturnId(conn, second as Tag?)
            }
            28 -> {
                // Only name is written here; unlike branch 0, lastModified and dirty keep their
                // current values.
                val _result = conn.prepare("UPDATE Tag SET name = ? WHERE id = ?")
                try {
                    _result.bindText(_argIndex_1, first as String)
                    _argIndex_1 = 2
                    _result.bindText(_argIndex_1, (second as TagId).value)
                    _result.step()
                } finally {
                    _result.close()
                }
                return Unit
            }
            else -> {
                // OR IGNORE makes SQLite skip any row whose new tagId would raise a UNIQUE, NOT
                // NULL, CHECK or PRIMARY KEY conflict. Such a row stays on the old tag, and the
                // statement does not fail.
                val _result = conn.prepare("UPDATE OR IGNORE TagAnnotation SET tagId = ? WHERE tagId = ?")
                try {
                    _result.bindText(_argIndex_1, (second as TagId).value)
                    _argIndex_1 = 2
                    _result.bindText(_argIndex_1, (first as TagId).value)
                    _result.step()
                } finally {
                    _result.close()
                }
                return Unit
            }
        }
    }

    /**
     * Entry point used as a plain function. An argument that is not a SQLiteConnection fails the
     * cast with ClassCastException before any statement is prepared.
     */
    override fun invoke(p1: Any?): Any? {
        return this.invoke(p1 as SQLiteConnection)
    }
}

/**
 * Runs the tag query selected by [operation] for [tagId] on a [SQLiteConnection]. R8 merged it with
 * TagDaoOperation; it keeps its own name here so that the two numberings stay apart.
 * Operation 2 instead receives a prepared [SQLiteStatement] and only binds the tag id to it.
 */
@OptIn(ExperimentalTime::class)
class TagIdOperation(
    val tagId: TagId,
    val operation: Int,
) : (Any) -> Any? {

    // The extra argument is accepted but not used.
    constructor(tagId: TagId, unused: Any?, operation: Int) : this(tagId, operation)

    /**
     * Each branch casts arg, binds tagId at index 1 and runs one statement, and use closes that
     * statement even when an exception is thrown. Any operation value below 0 or above 8 falls
     * into the last branch, which deletes the tag's TagAnnotation rows.
     */
    override fun invoke(arg: Any): Any? {
        return when (operation) {

            // Returns a nullable Boolean. It is null when no Tag row has this id or when
            // syncedToServer is NULL; otherwise any non-zero value gives true, so 1 gives true and
            // 0 gives false.
            0 -> {
                val _connection = arg as SQLiteConnection
                _connection.prepare("SELECT syncedToServer FROM Tag WHERE id = ?").use { stmt ->
                    var _argIndex = 1
                    stmt.bindText(_argIndex, tagId.value)
                    if (stmt.step()) {
                        val _tmp: Int? = if (stmt.isNull(0)) null else stmt.getLong(0).toInt()
                        _tmp?.let { it != 0 }
                    } else {
                        null
                    }
                }
            }

            1 -> {
                val _connection = arg as SQLiteConnection
                // Lists the tag's active annotations in the order given by TagAnnotation
                // positions. Any annotation whose id appears in the bookmark table is left out.
                _connection.prepare("""
        SELECT Annotation.*
        FROM Annotation
                 JOIN TagAnnotation ON TagAnnotation.annotationId = Annotation.id
        WHERE Annotation.status = 'ACTIVE'
          AND Annotation.id NOT IN (SELECT Bookmark.annotationId FROM bookmark)
          AND TagAnnotation.tagId = ?
        ORDER BY TagAnnotation.annotationPosition ASC
    """).use { stmt ->
                    buildList {
                        var _argIndex = 1
                        stmt.bindText(_argIndex, tagId.value)
                        // Column indexes come from the names of Annotation.*, resolved once before
                        // stepping. A missing column throws before any row is read.
                        val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                        val _columnIndexOfAnnotationSetId = getColumnIndexOrThrow(stmt, "annotationSetId")
                        val _columnIndexOfContentVersion = getColumnIndexOrThrow(stmt, "contentVersion")
                        val _columnIndexOfDevice = getColumnIndexOrThrow(stmt, "device")
                        val _columnIndexOfSource = getColumnIndexOrThrow(stmt, "source")
                        val _columnIndexOfDocId = getColumnIndexOrThrow(stmt, "docId")
                        val _columnIndexOfCitation = getColumnIndexOrThrow(stmt, "citation")
                        val _columnIndexOfLocale = getColumnIndexOrThrow(stmt, "locale")
                        val _columnIndexOfCreated = getColumnIndexOrThrow(stmt, "created")
                        val _columnIndexOfLastModified = getColumnIndexOrThrow(stmt, "lastModified")
                        val _columnIndexOfStatus = getColumnIndexOrThrow(stmt, "status")
                        val _columnIndexOfDirty = getColumnIndexOrThrow(stmt, "dirty")
                        val _columnIndexOfDirtyBookmarkPosition = getColumnIndexOrThrow(stmt, "dirtyBookmarkPosition")
                        val _columnIndexOfSyncedToServer = getColumnIndexOrThrow(stmt, "syncedToServer")
                        while (stmt.step()) {
                            val _item: Annotation
                            val _tmpId: AnnotationId
                            val _tmp: String?
                            _tmp = stmt.getText(_columnIndexOfId)
                            // id is read without an isNull check, and a null result throws
                            // IllegalStateException, which ends the whole read.
                            _tmpId = _tmp?.let { AnnotationId(it) }
                                ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
                            val _tmpAnnotationSetId: AnnotationSetId?
                            val _tmp_1: String?
                            if (stmt.isNull(_columnIndexOfAnnotationSetId)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = stmt.getText(_columnIndexOfAnnotationSetId)
                            }
                            // Nullable columns such as annotationSetId, device, source, docId,
                            // citation and locale map NULL to null instead of failing.
                            _tmpAnnotationSetId = _tmp_1?.let { AnnotationSetId(it) }
                            val _tmpContentVersion: Int
                            // contentVersion is stored as an integer and narrowed to Int, so
                            // values beyond the Int range would wrap.
                            _tmpContentVersion = stmt.getLong(_columnIndexOfContentVersion).toInt()
                            val _tmpDevice: String?
                            if (stmt.isNull(_columnIndexOfDevice)) {
                                _tmpDevice = null
                            } else {
                                _tmpDevice = stmt.getText(_columnIndexOfDevice)
                            }
                            val _tmpSource: String?
                            val _tmp_2: String?
                            if (stmt.isNull(_columnIndexOfSource)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = stmt.getText(_columnIndexOfSource)
                            }
                            _tmpSource = _tmp_2
                            val _tmpDocId: SubitemId?
                            val _tmp_3: String?
                            if (stmt.isNull(_columnIndexOfDocId)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = stmt.getText(_columnIndexOfDocId)
                            }
                            _tmpDocId = _tmp_3?.let { SubitemId(it) }
                            val _tmpCitation: String?
                            if (stmt.isNull(_columnIndexOfCitation)) {
                                _tmpCitation = null
                            } else {
                                _tmpCitation = stmt.getText(_columnIndexOfCitation)
                            }
                            val _tmpLocale: LocaleIso3?
                            val _tmp_4: String?
                            if (stmt.isNull(_columnIndexOfLocale)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = stmt.getText(_columnIndexOfLocale)
                            }
                            _tmpLocale = _tmp_4?.let { LocaleIso3(it) }
                            val _tmpCreated: Instant
                            val _tmp_5: String?
                            if (stmt.isNull(_columnIndexOfCreated)) {
                                _tmp_5 = null
                            } else {
                                _tmp_5 = stmt.getText(_columnIndexOfCreated)
                            }
                            // A NULL or blank created value counts as missing and throws. Any
                            // other value must be text that Instant.parse accepts, or parse
                            // throws.
                            _tmpCreated = (if (_tmp_5 != null && !_tmp_5.isBlank()) Instant.parse(_tmp_5) else null)
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                            val _tmpLastModified: Instant
                            val _tmp_6: String?
                            if (stmt.isNull(_columnIndexOfLastModified)) {
                                _tmp_6 = null
                            } else {
                                _tmp_6 = stmt.getText(_columnIndexOfLastModified)
                            }
                            _tmpLastModified = (if (_tmp_6 != null && !_tmp_6.isBlank()) Instant.parse(_tmp_6) else null)
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                            val _tmpStatus: AnnotationStatusType
                            val _tmp_7: String
                            _tmp_7 = stmt.getText(_columnIndexOfStatus)
                            // Status text is mapped back to AnnotationStatusType by the Annotation
                            // DAO's converter.
                            _tmpStatus = AnnotationDao_Impl.__AnnotationStatusType_stringToEnum(_tmp_7)
                            val _tmpDirty: Boolean
                            val _tmp_8: Int
                            _tmp_8 = stmt.getLong(_columnIndexOfDirty).toInt()
                            // The integer flags dirty, dirtyBookmarkPosition and syncedToServer
                            // become Booleans by comparing with zero: 0 is false and any other
                            // value is true.
                            _tmpDirty = _tmp_8 != 0
                            val _tmpDirtyBookmarkPosition: Boolean
                            val _tmp_9: Int
                            _tmp_9 = stmt.getLong(_columnIndexOfDirtyBookmarkPosition).toInt()
                            _tmpDirtyBookmarkPosition = _tmp_9 != 0
                            val _tmpSyncedToServer: Boolean
                            val _tmp_10: Int
                            _tmp_10 = stmt.getLong(_columnIndexOfSyncedToServer).toInt()
                            _tmpSyncedToServer = _tmp_10 != 0
                            _item =
                                Annotation(_tmpId,_tmpAnnotationSetId,_tmpContentVersion,_tmpDevice,_tmpSource,_tmpDocId,_tmpCitation,_tmpLocale,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpDirtyBookmarkPosition,_tmpSyncedToServer)
                            add(_item)
                        }
                    }
                }
            }

            // Receives a statement that has already been prepared, binds the tag id as parameter 1
            // and returns Unit. It neither steps nor closes the statement, so whoever prepared it
            // does both.
            2 -> {
                val stmt = arg as SQLiteStatement
                stmt.bindText(1, tagId.value)
                Unit
            }

            // Flags the tag as dirty and leaves lastModified untouched.
            3 -> {
                val _connection = arg as SQLiteConnection
                _connection.prepare("UPDATE Tag SET dirty = 1 WHERE id = ?").use { stmt ->
                    var _argIndex = 1
                    stmt.bindText(_argIndex, tagId.value)
                    stmt.step()
                }
                Unit
            }

            // Deletes the tag row and returns the changed-row count read on the same connection.
            // For example, it returns 1 when one row had this id and 0 when none did.
            // TagAnnotation rows are not touched here.
            4 -> {
                val _connection = arg as SQLiteConnection
                _connection.prepare("DELETE FROM Tag WHERE id = ?").use { stmt ->
                            var _argIndex = 1
                            stmt.bindText(_argIndex, tagId.value)
                            stmt.step()
                            getTotalChangedRows(_connection)
                        }
            }

            5 -> {
                val _connection = arg as SQLiteConnection
                // Loads a single Tag, or null when no row has this id. step is called once, so at
                // most the first matching row is mapped.
                _connection.prepare("SELECT * FROM Tag WHERE id = ?").use { stmt ->
                            var _argIndex = 1
                            stmt.bindText(_argIndex, tagId.value)
                            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
                            val _columnIndexOfCreated = getColumnIndexOrThrow(stmt, "created")
                            val _columnIndexOfLastModified = getColumnIndexOrThrow(stmt, "lastModified")
                            val _columnIndexOfStatus = getColumnIndexOrThrow(stmt, "status")
                            val _columnIndexOfDirty = getColumnIndexOrThrow(stmt, "dirty")
                            val _columnIndexOfSyncedToServer = getColumnIndexOrThrow(stmt, "syncedToServer")
                            val _result: Tag?
                            if (stmt.step()) {
                                val _tmpId: TagId
                                val _tmp: String?
                                _tmp = stmt.getText(_columnIndexOfId)
                                _tmpId = _tmp?.let { TagId(it) }
                                    ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TagId', but it was NULL.")
                                val _tmpName: String
                                _tmpName = stmt.getText(_columnIndexOfName)
                                val _tmpCreated: Instant
                                val _tmp_1: String?
                                if (stmt.isNull(_columnIndexOfCreated)) {
                                    _tmp_1 = null
                                } else {
                                    _tmp_1 = stmt.getText(_columnIndexOfCreated)
                                }
                                // created and lastModified must be non-blank text that
                                // Instant.parse accepts. NULL or blank throws
                                // IllegalStateException, as in operation 1.
                                _tmpCreated = (if (_tmp_1 != null && !_tmp_1.isBlank()) Instant.parse(_tmp_1) else null)
                                    ?: throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                                val _tmpLastModified: Instant
                                val _tmp_2: String?
                                if (stmt.isNull(_columnIndexOfLastModified)) {
                                    _tmp_2 = null
                                } else {
                                    _tmp_2 = stmt.getText(_columnIndexOfLastModified)
                                }
                                _tmpLastModified = (if (_tmp_2 != null && !_tmp_2.isBlank()) Instant.parse(_tmp_2) else null)
                                    ?: throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                                val _tmpStatus: AnnotationStatusType
                                val _tmp_3: String
                                _tmp_3 = stmt.getText(_columnIndexOfStatus)
                                // Status goes through TagDao_Impl's converter into the same
                                // AnnotationStatusType enum that annotations use.
                                _tmpStatus = TagDao_Impl.__AnnotationStatusType_stringToEnum(_tmp_3)
                                val _tmpDirty: Boolean
                                val _tmp_4: Int
                                _tmp_4 = stmt.getLong(_columnIndexOfDirty).toInt()
                                _tmpDirty = _tmp_4 != 0
                                val _tmpSyncedToServer: Boolean
                                val _tmp_5: Int
                                _tmp_5 = stmt.getLong(_columnIndexOfSyncedToServer).toInt()
                                _tmpSyncedToServer = _tmp_5 != 0
                                _result =
                                    Tag(_tmpId,_tmpName,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpSyncedToServer)
                            } else {
                                _result = null
                            }
                            _result
                        }
            }

            6 -> {
                val _connection = arg as SQLiteConnection
                // Counts the TagAnnotation rows for the tag. count(1) always yields one row, so
                // the 0 fallback only applies if step returns false.
                _connection.prepare("SELECT count(1) FROM TagAnnotation WHERE tagId = ?").use { stmt ->
                            var _argIndex = 1
                            stmt.bindText(_argIndex, tagId.value)
                            val _result: Int
                            if (stmt.step()) {
                                val _tmp: Int
                                _tmp = stmt.getLong(0).toInt()
                                _result = _tmp
                            } else {
                                _result = 0
                            }
                            _result
                        }
            }

            7 -> {
                val _connection = arg as SQLiteConnection
                // Raises every position of this tag's annotations by one. For example, positions
                // 0, 1, 2 become 1, 2, 3, which leaves 0 unused among this tag's rows.
                _connection.prepare("UPDATE TagAnnotation SET annotationPosition = (annotationPosition + 1) WHERE tagId = ?").use { stmt ->
                    var _argIndex = 1
                    stmt.bindText(_argIndex, tagId.value)
                    stmt.step()
                }
                Unit
            }

            8 -> {
                val _connection = arg as SQLiteConnection
                // Returns annotation ids in position order. The join keeps only ids that still
                // exist in Annotation, and unlike operation 1 it filters neither by status nor by
                // bookmark.
                _connection.prepare("SELECT annotationId FROM TagAnnotation JOIN annotation ON TagAnnotation.annotationId = Annotation.id WHERE tagId = ? ORDER BY annotationPosition").use { stmt ->
                    buildList {
                        var _argIndex = 1
                        stmt.bindText(_argIndex, tagId.value)
                        while (stmt.step()) {
                            val _item: AnnotationId
                            val _tmp: String?
                            _tmp = stmt.getText(0)
                            // A NULL annotationId throws instead of being skipped.
                            _item = _tmp?.let { AnnotationId(it) }
                                ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
                            add(_item)
                        }
                    }
                }
            }

            else -> {
                val _connection = arg as SQLiteConnection
                // Removes every link between this tag and its annotations but keeps the Tag row
                // itself; operation 4 deletes that row.
                _connection.prepare("DELETE FROM TagAnnotation WHERE tagId = ?").use { stmt ->
                    var _argIndex = 1
                    stmt.bindText(_argIndex, tagId.value)
                    stmt.step()
                }
                Unit
            }

        }

    }
}
