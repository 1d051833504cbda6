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

// Shared connection callback for several DAOs; classId selects the statement that runs.
class TagDaoOperation : Function1<Any?, Any?> {
    @JvmField
    val classId: Int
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
        this.classId = classId
        this.first = first
        this.second = second
    }

    // The DAO argument is not kept.
    constructor(first: AnnotationServiceSyncId?, secondOp: SyncStatusDao_Impl?, second: SyncItemType?) {
        // The classId is fixed at 26, so this always builds the SyncStatus delete for one id and
        // item type.
        this.classId = 26
        this.first = first
        this.second = second
    }

    /**
     * The arguments are stored swapped. The else branch binds this.second as the new tagId and
     * this.first as the old one, so annotations move from the second argument's tag to the
     * first's.
     */
    constructor(first: TagId?, second: TagId?) {
        // 29 has no case of its own and is handled by the else branch.
        this.classId = 29
        this.first = second
        this.second = first
    }

    /**
     * The list casts in cases 1 and 14 cannot be checked at runtime because of erasure. A wrong
     * element type surfaces later, inside the adapter.
     */
    @Suppress("UNCHECKED_CAST")
    private fun invoke(conn: SQLiteConnection): Any? {
        // SQLite parameter positions start at 1. Each case binds 1, then sets the index to 2
        // before binding its second value.
        var _argIndex = 1
        var _argIndex_1 = 1
        val first = first
        when (this.classId) {
            0 -> {
                // The statement is prepared before the try, so a cast or bind failure inside the
                // try still closes it.
                val _result = conn.prepare("UPDATE Tag SET lastModified = ?, dirty = 1 WHERE id = ?")
                try {
                    // A null Instant binds NULL. Otherwise lastModified is stored as the Instant's
                    // ISO-8601 text.
                    val _tmpToStringResult = (first as Instant?)?.toString()
                    if (_tmpToStringResult == null) {
                        _result.bindNull(_argIndex_1)
                    } else {
                        _result.bindText(_argIndex_1, _tmpToStringResult)
                    }
                    _argIndex_1 = 2
                    _result.bindText(_argIndex_1, (second as TagId).value)
                    _result.step()
                } finally {
                    _result.close()
                }
                return Unit
            }
            1 -> {
                (first as HomeScreenItemDao_Impl).__insertAdapterOfHomeScreenItem.insert(conn, second as List<HomeScreenItem>?)
                return Unit
            }
            2 -> {
                return (first as ItemBadgeDao_Impl).__insertAdapterOfItemBadge.insertAndReturnId(conn, second as ItemBadge?)
            }
            3 -> {
                val _result = conn.prepare("DELETE FROM ItemBadge WHERE languageNotificationUriType = ? AND locale = ?")
                try {
                    val _tmp = ItemBadgeDao_Impl.__LanguageNotificationUri_enumToString(first as LanguageNotificationUri)
                    _result.bindText(1, _tmp)
                    _argIndex = 2
                    // With a null locale the bound NULL makes "locale = ?" false for every row, so
                    // nothing is deleted.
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
                // With a null locale no row matches, and the method returns an empty list.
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
                    // Each column position is looked up once, before stepping. This throws if the
                    // row shape lacks any of these names.
                    val _columnIndexOfLocale = getColumnIndexOrThrow(_result, "locale")
                    val _columnIndexOfLanguageId = getColumnIndexOrThrow(_result, "languageId")
                    val _columnIndexOfUri = getColumnIndexOrThrow(_result, "uri")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_result, "title")
                    val _columnIndexOfState = getColumnIndexOrThrow(_result, "state")
                    val _collectionResult = ArrayList<LanguageNotification>()
                    while (_result.step()) {
                        val _item: LanguageNotification
                        val _tmpLocale: LocaleIso3
                        val _tmp_2: String?
                        if (_result.isNull(_columnIndexOfLocale)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _result.getText(_columnIndexOfLocale)
                        }
                        // A stored NULL locale or languageId stops the read with
                        // IllegalStateException, and rows collected so far are dropped.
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
                        val _tmpUri: String = _result.getText(_columnIndexOfUri)
                        val _tmpTitle: String = _result.getText(_columnIndexOfTitle)
                        // The state text is mapped back through the same converter used for
                        // binding in this case, so both sides must agree.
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
                return (first as LinkDao_Impl).__insertAdapterOfLink.insertAndReturnId(conn, second as Link?)
            }
            7 -> {
                return (first as MediaHistoryDao_Impl).__insertAdapterOfMediaHistory.insertAndReturnId(conn, second as MediaHistory?)
            }
            8 -> {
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
                val _result = conn.prepare("UPDATE Playlist SET shareKey = ? WHERE id = ?")
                try {
                    // A null ShareKey binds NULL, which clears the playlist's share key.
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
                val _result = conn.prepare("UPDATE Playlist SET title = ? WHERE id = ?")
                try {
                    // A null title fails the String cast before any value is bound.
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
                val _result = conn.prepare("UPDATE Screen SET androidTaskId = ? WHERE id = ?")
                try {
                    val _tmpValue_4 = (first as AndroidTaskId?)?.value
                    if (_tmpValue_4 == null) {
                        _result.bindNull(_argIndex_1)
                    } else {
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
                    // This returns the number of rows the update changed. A null ScreenId binds
                    // NULL, which matches no row, so the result is 0.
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
                return (first as StudyPlanItemDao_Impl).__insertAdapterOfStudyPlanItem.insertAndReturnId(conn, second as StudyPlanItem?)
            }
            21 -> {
                // Only one column is selected, so each row is read at index 0.
                val _result = conn.prepare("SELECT StudyPlanItem.id FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = ? AND StudyPlanItem.docId = ?")
                try {
                    _argIndex = 1
                    _result.bindText(_argIndex, (first as StudyPlanId).value)
                    _argIndex = 2
                    val _tmpValue_2 = (second as SubitemId).value
                    // When the SubitemId value is null, NULL is bound and no row can match, so the
                    // list comes back empty.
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
                            // A NULL id throws instead of being skipped, which discards the whole
                            // result.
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
                return (first as StudyPlanScheduleDao_Impl).__insertAdapterOfStudyPlanSchedule.insertAndReturnId(conn, second as StudyPlanSchedule?)
            }
            24 -> {
                return (first as SyncSortStatusDao_Impl).__insertAdapterOfSyncSortStatus.insertAndReturnId(conn, second as SyncSortStatus?)
            }
            25 -> {
                return (first as SyncStatusDao_Impl).__insertAdapterOfSyncStatus.insertAndReturnId(conn, second as SyncStatus?)
            }
            26 -> {
                val _result = conn.prepare("DELETE FROM SyncStatus WHERE id = ? AND syncItemType = ?")
                try {
                    _result.bindText(_argIndex_1, (first as AnnotationServiceSyncId).value)
                    _argIndex_1 = 2
                    // The item type is bound as the text its converter produces and must match the
                    // stored form exactly.
                    val _tmp_4 = SyncStatusDao_Impl.__SyncItemType_enumToString(second as SyncItemType)
                    _result.bindText(_argIndex_1, _tmp_4)
                    _result.step()
                } finally {
                    _result.close()
                }
                return Unit
            }
            27 -> {
                return (first as TagDao_Impl).__insertAdapterOfTag.insertAndReturnId(conn, second as Tag?)
            }
            28 -> {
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
                // OR IGNORE skips any row whose new tagId would break a constraint, and the
                // statement keeps going. Such rows keep the old tagId.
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
     * The argument must be a SQLiteConnection. Anything else throws ClassCastException before a
     * statement is prepared.
     */
    override fun invoke(p1: Any?): Any? {
        return this.invoke(p1 as SQLiteConnection)
    }
}
