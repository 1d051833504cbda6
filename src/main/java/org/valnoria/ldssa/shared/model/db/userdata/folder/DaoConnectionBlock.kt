/*
 * Runs one of twenty-nine fixed SQL operations on a SQLiteConnection, chosen by classId, and
 * returns whatever that operation yields. The caller passes the connection to invoke; arg1 and
 * arg2 are untyped inputs whose meaning and type depend on the case, and each case casts them, so
 * a wrong type fails with a ClassCastException at call time rather than at construction. Insert
 * cases expect arg1 to be a DAO and arg2 the entity, and hand both to that DAO's insert adapter.
 * Update, delete and query cases prepare a statement, bind the arguments, step it, and close it in
 * a finally block. Cases that have no result return Unit.
 */
package org.valnoria.ldssa.shared.model.db.userdata.folder

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.sacredmusic.songslug.SacredMusicSongSlugDao_Impl
import org.valnoria.ldssa.shared.model.db.sacredmusic.songslug.SacredMusicSongSlugEntity
import org.valnoria.ldssa.shared.model.db.searchterms.language.SearchTermLanguageDao_Impl
import org.valnoria.ldssa.shared.model.db.searchterms.language.SearchTermLanguageEntity
import org.valnoria.ldssa.shared.model.db.searchterms.term.SearchTermDao_Impl
import org.valnoria.ldssa.shared.model.db.searchterms.term.SearchTermEntity
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.unitprogram.change.UnitProgramChange
import org.valnoria.ldssa.shared.model.db.unitprogram.change.UnitProgramChangeDao_Impl
import org.valnoria.ldssa.shared.model.db.unitprogram.item.UnitProgramItem
import org.valnoria.ldssa.shared.model.db.unitprogram.item.UnitProgramItemDao_Impl
import org.valnoria.ldssa.shared.model.db.unitprogram.syncstatus.UnitProgramSyncStatus
import org.valnoria.ldssa.shared.model.db.unitprogram.syncstatus.UnitProgramSyncStatusDao_Impl
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfoDao_Impl
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitSubOrgInfo
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitSubOrgInfoDao_Impl
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitSubOrgPermission
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitSubOrgPermissionDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.annotation.AnnotationDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.annotationset.AnnotationSet
import org.valnoria.ldssa.shared.model.db.userdata.annotationset.AnnotationSetDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.badgecatalogdatecheck.CatalogBadgeLastChecked
import org.valnoria.ldssa.shared.model.db.userdata.badgecatalogdatecheck.CatalogBadgeLastCheckedDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.Bookmark
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.shared.model.db.userdata.contentitemannotationsyncqueue.ContentItemAnnotationSyncQueue
import org.valnoria.ldssa.shared.model.db.userdata.contentitemannotationsyncqueue.ContentItemAnnotationSyncQueueDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.customcollection.CustomCollection
import org.valnoria.ldssa.shared.model.db.userdata.customcollection.CustomCollectionDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.dailystudystreak.DailyStudyStreak
import org.valnoria.ldssa.shared.model.db.userdata.dailystudystreak.DailyStudyStreakDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerData
import org.valnoria.ldssa.shared.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerDataDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.folderannotation.FolderAnnotation
import org.valnoria.ldssa.shared.model.db.userdata.folderannotation.FolderAnnotationDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.shared.model.db.userdata.highlight.HighlightDao_Impl
import org.valnoria.ldssa.shared.model.domain.LocaleIso2
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Runs one of several DAO statements on a connection; [classId] selects which one.
 */
class DaoConnectionBlock(
    private val classId: Int,
    private val arg1: Any?,
    private val arg2: Any?,
) : Function1<Any?, Any?> {

    /**
     * Reorders its parameters into the primary constructor as classId, arg1, arg2, so call sites
     * that list the second argument first still land in the right slots.
     */
    constructor(arg2: Any?, flag: Boolean, arg1: Any?, classId: Int) : this(classId, arg1, arg2)

    /**
     * Builds case 16 with the status type as arg1 and the instant as arg2, matching the casts that
     * case performs.
     */
    constructor(dao: BookmarkDao_Impl, type: AnnotationStatusType, instant: Instant) : this(16, type, instant)

    /**
     * Builds case 12 with the document id as arg1 and the status type as arg2; the id may be null,
     * which binds SQL NULL.
     */
    constructor(id: SubitemId?, dao: AnnotationDao_Impl, type: AnnotationStatusType) : this(12, id, type)

    /**
     * The conn parameter must be a SQLiteConnection in every case. A classId outside 0 through 28,
     * including a negative one, falls through to the History lookup in the else branch rather than
     * failing.
     */
    override fun invoke(conn: Any?): Any? {
        when (classId) {
            0 -> {
                // Renames a folder: arg1 is the new name as a String and arg2 the FolderId. If no
                // folder has that id, no row changes and no error is raised.
                val _stmt = (conn as SQLiteConnection).prepare("UPDATE Folder SET name = ? WHERE id = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, (arg1 as String))
                    _argIndex = 2
                    _stmt.bindText(_argIndex, (arg2 as org.valnoria.ldssa.shared.model.domain.FolderId).value)
                    // Every statement built in this method is closed in its finally block, so it
                    // is released even when a cast, bind or step throws.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            // Cases 1, 2, 3, 5, 7, 9, 10, 11, 18 and 22 insert through the DAO's adapter and
            // discard any id, so they return Unit.
            1 -> {
                (arg1 as SacredMusicSongSlugDao_Impl).__insertAdapterOfSacredMusicSongSlugEntity.insert(
                    conn as SQLiteConnection,
                    (arg2 as SacredMusicSongSlugEntity),
                )
            }
            2 -> {
                (arg1 as SearchTermLanguageDao_Impl).__insertAdapterOfSearchTermLanguageEntity.insert(
                    conn as SQLiteConnection,
                    (arg2 as SearchTermLanguageEntity),
                )
            }
            3 -> {
                (arg1 as SearchTermDao_Impl).__insertAdapterOfSearchTermEntity.insert(
                    conn as SQLiteConnection,
                    (arg2 as SearchTermEntity),
                )
            }
            4 -> {
                // Returns at most two stored terms in the locale that start with arg1, excluding
                // arg1 itself. Because COLLATE NOCASE applies to the != test, an exact match in
                // any letter case is dropped. For example, with arg1 "fai", a stored "Fai" is
                // excluded, but "faith" and "fair" can both be returned. LIKE treats a % or _
                // inside arg1 as a wildcard.
                val _stmt = (conn as SQLiteConnection).prepare(
                    "SELECT term FROM SearchTerm WHERE locale = ? AND term LIKE ? || '%' AND term != ? COLLATE NOCASE ORDER BY term COLLATE NOCASE ASC LIMIT 2",
                )
                try {
                    var _argIndex = 1
                    // A locale whose value is null binds NULL, and a NULL never equals a column
                    // under =, so the query then returns an empty list.
                    val _tmp: String? = (arg2 as LocaleIso2).value
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp)
                    }
                    _argIndex = 2
                    // The same text fills two placeholders: once as the LIKE prefix and once as
                    // the value that is excluded.
                    _stmt.bindText(_argIndex, (arg1 as String))
                    _argIndex = 3
                    _stmt.bindText(_argIndex, (arg1 as String))
                    val _result = mutableListOf<String>()
                    while (_stmt.step()) {
                        val _item: String
                        _item = _stmt.getText(0)
                        _result.add(_item)
                    }
                    // Rows arrive ordered case-insensitively, so "Faith" and "fair" sort as if
                    // both were lowercase.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            5 -> {
                (arg1 as UnitProgramChangeDao_Impl).__insertAdapterOfUnitProgramChange.insert(
                    conn as SQLiteConnection,
                    (arg2 as UnitProgramChange),
                )
            }
            6 -> {
                // Stamps a unit program item with a new modification time and sets dirty to 1.
                // Both the instant and the id may be null, and each binds NULL in that case.
                val _stmt = (conn as SQLiteConnection).prepare("UPDATE UnitProgramItem SET lastModified = ?, dirty = 1 WHERE id = ?")
                try {
                    var _argIndex = 1
                    // The Instant is stored as its toString text. The read cases below parse that
                    // text back with Instant.parse, so both directions must keep using the same
                    // format.
                    val _tmp: String? = (arg1 as kotlin.time.Instant?)?.toString()
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp)
                    }
                    _argIndex = 2
                    val _tmp_1: String? = (arg2 as org.valnoria.ldssa.shared.model.domain.UnitProgramItemId?)?.value
                    if (_tmp_1 == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp_1)
                    }
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            7 -> {
                (arg1 as UnitProgramItemDao_Impl).__insertAdapterOfUnitProgramItem.insert(
                    conn as SQLiteConnection,
                    (arg2 as UnitProgramItem),
                )
            }
            8 -> {
                // Cases 8, 13, 14, 15, 17, 19, 21, 24, 26 and 27 return the value from
                // insertAndReturnId instead of Unit, so callers of those cases receive the new
                // row's id.
                return ((arg1 as UnitProgramSyncStatusDao_Impl).__insertAdapterOfUnitProgramSyncStatus.insertAndReturnId(
                    conn as SQLiteConnection,
                    (arg2 as UnitProgramSyncStatus),
                ))
            }
            9 -> {
                (arg1 as UnitInfoDao_Impl).__insertAdapterOfUnitInfo.insert(conn as SQLiteConnection, (arg2 as UnitInfo))
            }
            10 -> {
                (arg1 as UnitSubOrgInfoDao_Impl).__insertAdapterOfUnitSubOrgInfo.insert(
                    conn as SQLiteConnection,
                    (arg2 as UnitSubOrgInfo),
                )
            }
            11 -> {
                (arg1 as UnitSubOrgPermissionDao_Impl).__insertAdapterOfUnitSubOrgPermission.insert(
                    conn as SQLiteConnection,
                    (arg2 as UnitSubOrgPermission),
                )
            }
            12 -> {
                // Loads every Annotation for the document in arg1 with the status in arg2. The
                // status enum is bound as text through the DAO's converter, so the stored strings
                // must match that converter.
                val _stmt = (conn as SQLiteConnection).prepare("SELECT * FROM Annotation WHERE docId = ? AND status = ?")
                try {
                    var _argIndex = 1
                    val _tmp: String? = (arg1 as org.valnoria.ldssa.shared.model.domain.SubitemId?)?.value
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp)
                    }
                    _argIndex = 2
                    _stmt.bindText(_argIndex, AnnotationDao_Impl.__AnnotationStatusType_enumToString((arg2 as AnnotationStatusType)))
                    // Columns are looked up by name rather than position, so this mapping survives
                    // column reordering. A missing column throws before any row is read.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfAnnotationSetId = getColumnIndexOrThrow(_stmt, "annotationSetId")
                    val _columnIndexOfContentVersion = getColumnIndexOrThrow(_stmt, "contentVersion")
                    val _columnIndexOfDevice = getColumnIndexOrThrow(_stmt, "device")
                    val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                    val _columnIndexOfDocId = getColumnIndexOrThrow(_stmt, "docId")
                    val _columnIndexOfCitation = getColumnIndexOrThrow(_stmt, "citation")
                    val _columnIndexOfLocale = getColumnIndexOrThrow(_stmt, "locale")
                    val _columnIndexOfCreated = getColumnIndexOrThrow(_stmt, "created")
                    val _columnIndexOfLastModified = getColumnIndexOrThrow(_stmt, "lastModified")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfDirty = getColumnIndexOrThrow(_stmt, "dirty")
                    val _columnIndexOfDirtyBookmarkPosition = getColumnIndexOrThrow(_stmt, "dirtyBookmarkPosition")
                    val _columnIndexOfSyncedToServer = getColumnIndexOrThrow(_stmt, "syncedToServer")
                    val _result = mutableListOf<Annotation>()
                    while (_stmt.step()) {
                        val _item: Annotation
                        val _tmpId: org.valnoria.ldssa.shared.model.domain.AnnotationId?
                        val _tmp_1: String?
                        _tmp_1 = _stmt.getText(_columnIndexOfId)
                        // A row with a NULL id throws IllegalStateException through error(), which
                        // aborts the whole query instead of skipping that row.
                        _tmpId = _tmp_1?.let { _tmpId_1 -> org.valnoria.ldssa.shared.model.domain.AnnotationId(_tmpId_1) }
                        if (_tmpId == null) {
                            error("Expected NON-NULL '${"org.valnoria.ldssa.shared.model.domain.AnnotationId"}', but it was NULL.")
                        }
                        val _tmpAnnotationSetId: org.valnoria.ldssa.shared.model.domain.AnnotationSetId?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfAnnotationSetId)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfAnnotationSetId)
                        }
                        _tmpAnnotationSetId = _tmp_2?.let { _tmpId_2 -> org.valnoria.ldssa.shared.model.domain.AnnotationSetId(_tmpId_2) }
                        val _tmpContentVersion: Int
                        // The integer column is narrowed from Long to Int, so values outside the
                        // Int range wrap around.
                        _tmpContentVersion = _stmt.getLong(_columnIndexOfContentVersion).toInt()
                        val _tmpDevice: String?
                        if (_stmt.isNull(_columnIndexOfDevice)) {
                            _tmpDevice = null
                        } else {
                            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
                        }
                        val _tmpSource: String?
                        if (_stmt.isNull(_columnIndexOfSource)) {
                            _tmpSource = null
                        } else {
                            _tmpSource = _stmt.getText(_columnIndexOfSource)
                        }
                        val _tmpDocId: org.valnoria.ldssa.shared.model.domain.SubitemId?
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfDocId)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfDocId)
                        }
                        _tmpDocId = _tmp_3?.let { _tmpId_3 -> org.valnoria.ldssa.shared.model.domain.SubitemId(_tmpId_3) }
                        val _tmpCitation: String?
                        if (_stmt.isNull(_columnIndexOfCitation)) {
                            _tmpCitation = null
                        } else {
                            _tmpCitation = _stmt.getText(_columnIndexOfCitation)
                        }
                        val _tmpLocale: org.valnoria.ldssa.shared.model.domain.LocaleIso3?
                        val _tmp_4: String?
                        if (_stmt.isNull(_columnIndexOfLocale)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfLocale)
                        }
                        _tmpLocale = _tmp_4?.let { _tmpId_4 -> org.valnoria.ldssa.shared.model.domain.LocaleIso3(_tmpId_4) }
                        val _tmpCreated: kotlin.time.Instant
                        val _tmp_5: String?
                        if (_stmt.isNull(_columnIndexOfCreated)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfCreated)
                        }
                        val _tmp_6: kotlin.time.Instant?
                        _tmp_6 = if (_tmp_5 == null || _tmp_5.isBlank()) null else Instant.parse(_tmp_5)
                        if (_tmp_6 == null) {
                            error("Expected NON-NULL '${"kotlin.time.Instant"}', but it was NULL.")
                        }
                        _tmpCreated = _tmp_6
                        val _tmpLastModified: kotlin.time.Instant
                        val _tmp_7: String?
                        if (_stmt.isNull(_columnIndexOfLastModified)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _stmt.getText(_columnIndexOfLastModified)
                        }
                        val _tmp_8: kotlin.time.Instant?
                        _tmp_8 = if (_tmp_7 == null || _tmp_7.isBlank()) null else Instant.parse(_tmp_7)
                        if (_tmp_8 == null) {
                            error("Expected NON-NULL '${"kotlin.time.Instant"}', but it was NULL.")
                        }
                        _tmpLastModified = _tmp_8
                        val _tmpStatus: AnnotationStatusType
                        // Status is read without a null check and mapped back through the DAO's
                        // string-to-enum converter, which receives the raw text.
                        _tmpStatus = AnnotationDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                        val _tmpDirty: Boolean
                        val _tmp_9: Int
                        // The three flag columns become Booleans by testing for nonzero, so 1, 2
                        // and -1 are all true and only 0 is false.
                        _tmp_9 = _stmt.getLong(_columnIndexOfDirty).toInt()
                        _tmpDirty = _tmp_9 != 0
                        val _tmpDirtyBookmarkPosition: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _stmt.getLong(_columnIndexOfDirtyBookmarkPosition).toInt()
                        _tmpDirtyBookmarkPosition = _tmp_10 != 0
                        val _tmpSyncedToServer: Boolean
                        val _tmp_11: Int
                        _tmp_11 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
                        _tmpSyncedToServer = _tmp_11 != 0
                        // Arguments are passed by position, so their order must follow the
                        // Annotation constructor's parameter order.
                        _item = Annotation(
                            _tmpId,
                            _tmpAnnotationSetId,
                            _tmpContentVersion,
                            _tmpDevice,
                            _tmpSource,
                            _tmpDocId,
                            _tmpCitation,
                            _tmpLocale,
                            _tmpCreated,
                            _tmpLastModified,
                            _tmpStatus,
                            _tmpDirty,
                            _tmpDirtyBookmarkPosition,
                            _tmpSyncedToServer,
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            13 -> {
                return ((arg1 as AnnotationDao_Impl).__insertAdapterOfAnnotation.insertAndReturnId(
                    conn as SQLiteConnection,
                    (arg2 as Annotation),
                ))
            }
            14 -> {
                return ((arg1 as AnnotationSetDao_Impl).__insertAdapterOfAnnotationSet.insertAndReturnId(
                    conn as SQLiteConnection,
                    (arg2 as AnnotationSet),
                ))
            }
            15 -> {
                return ((arg1 as CatalogBadgeLastCheckedDao_Impl).__insertAdapterOfCatalogBadgeLastChecked.insertAndReturnId(
                    conn as SQLiteConnection,
                    (arg2 as CatalogBadgeLastChecked),
                ))
            }
            16 -> {
                // Returns up to ten bookmarks whose annotation has the status in arg1 and was
                // modified strictly after the instant in arg2, newest first. The join drops any
                // bookmark without a matching annotation row.
                val _stmt = (conn as SQLiteConnection).prepare(
                    "\n" +
                        "        SELECT Bookmark.annotationId,\n" +
                        "               Annotation.docId,\n" +
                        "               Bookmark.paragraphAid,\n" +
                        "               Bookmark.name,\n" +
                        "               Bookmark.citation,\n" +
                        "               Bookmark.position,\n" +
                        "               Annotation.locale,\n" +
                        "               Annotation.lastModified\n" +
                        "        FROM Bookmark\n" +
                        "                 JOIN annotation ON Annotation.id = Bookmark.annotationId\n" +
                        "        WHERE status = ?\n" +
                        "          AND lastModified > ?\n" +
                        "        ORDER BY lastModified DESC LIMIT 10        \n" +
                        "    ",
                )
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, BookmarkDao_Impl.__AnnotationStatusType_enumToString((arg1 as AnnotationStatusType)))
                    _argIndex = 2
                    // The instant is compared as text against the stored lastModified strings.
                    // Because of this, the > filter and the DESC ordering follow string order of
                    // the toString output.
                    val _tmp: String? = (arg2 as kotlin.time.Instant).toString()
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp)
                    }
                    val _result = mutableListOf<BookmarkViewItem>()
                    while (_stmt.step()) {
                        val _item: BookmarkViewItem
                        val _annotationId: org.valnoria.ldssa.shared.model.domain.AnnotationId?
                        val _tmp_1: String?
                        _tmp_1 = _stmt.getText(0)
                        _annotationId = _tmp_1?.let { _tmpId -> org.valnoria.ldssa.shared.model.domain.AnnotationId(_tmpId) }
                        if (_annotationId == null) {
                            error("Expected NON-NULL '${"org.valnoria.ldssa.shared.model.domain.AnnotationId"}', but it was NULL.")
                        }
                        val _docId: org.valnoria.ldssa.shared.model.domain.SubitemId?
                        val _tmp_2: String?
                        if (_stmt.isNull(1)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(1)
                        }
                        _docId = _tmp_2?.let { _tmpId_1 -> org.valnoria.ldssa.shared.model.domain.SubitemId(_tmpId_1) }
                        // A docId is required here even though the column may be NULL, so a joined
                        // annotation with no docId makes the whole query throw.
                        if (_docId == null) {
                            error("Expected NON-NULL '${"org.valnoria.ldssa.shared.model.domain.SubitemId"}', but it was NULL.")
                        }
                        val _paragraphAid: org.valnoria.ldssa.shared.model.domain.ParagraphAid?
                        val _tmp_3: String?
                        if (_stmt.isNull(2)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(2)
                        }
                        _paragraphAid = _tmp_3?.let { _tmpId_2 -> org.valnoria.ldssa.shared.model.domain.ParagraphAid(_tmpId_2) }
                        val _name: String
                        _name = _stmt.getText(3)
                        val _citation: String
                        _citation = _stmt.getText(4)
                        val _position: Int
                        // The position is read as a Long and narrowed to Int.
                        _position = _stmt.getLong(5).toInt()
                        val _locale: org.valnoria.ldssa.shared.model.domain.LocaleIso3?
                        val _tmp_4: String?
                        if (_stmt.isNull(6)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(6)
                        }
                        _locale = _tmp_4?.let { _tmpId_3 -> org.valnoria.ldssa.shared.model.domain.LocaleIso3(_tmpId_3) }
                        val _lastModified: kotlin.time.Instant
                        val _tmp_5: String?
                        if (_stmt.isNull(7)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getText(7)
                        }
                        val _tmp_6: kotlin.time.Instant?
                        _tmp_6 = if (_tmp_5 == null || _tmp_5.isBlank()) null else Instant.parse(_tmp_5)
                        if (_tmp_6 == null) {
                            error("Expected NON-NULL '${"kotlin.time.Instant"}', but it was NULL.")
                        }
                        _lastModified = _tmp_6
                        // The constructor receives its values by position, in the SELECT column
                        // order.
                        _item = BookmarkViewItem(
                            _annotationId,
                            _docId,
                            _paragraphAid,
                            _name,
                            _citation,
                            _position,
                            _locale,
                            _lastModified,
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            17 -> {
                // Inserts the Bookmark and returns the adapter's id for it.
                return ((arg1 as BookmarkDao_Impl).__insertAdapterOfBookmark.insertAndReturnId(conn as SQLiteConnection, (arg2 as Bookmark)))
            }
            18 -> {
                (arg1 as ContentItemAnnotationSyncQueueDao_Impl).__insertAdapterOfContentItemAnnotationSyncQueue.insert(
                    conn as SQLiteConnection,
                    (arg2 as ContentItemAnnotationSyncQueue),
                )
            }
            19 -> {
                return ((arg1 as CustomCollectionDao_Impl).__insertAdapterOfCustomCollection.insertAndReturnId(
                    conn as SQLiteConnection,
                    (arg2 as CustomCollection),
                ))
            }
            20 -> {
                // Stamps a custom collection with the instant in arg1 and marks it dirty. A null
                // instant binds NULL; the id in arg2 must not be null.
                val _stmt = (conn as SQLiteConnection).prepare(
                    "UPDATE CustomCollection SET lastModified = ?, dirty = 1 WHERE id = ?",
                )
                try {
                    var _argIndex = 1
                    val _tmp: String? = (arg1 as kotlin.time.Instant?)?.toString()
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp)
                    }
                    _argIndex = 2
                    _stmt.bindText(_argIndex, (arg2 as org.valnoria.ldssa.shared.model.domain.CustomCollectionId).value)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            21 -> {
                return ((arg1 as DailyStudyStreakDao_Impl).__insertAdapterOfDailyStudyStreak.insertAndReturnId(
                    conn as SQLiteConnection,
                    (arg2 as DailyStudyStreak),
                ))
            }
            22 -> {
                (arg1 as DailyStudyStreakServerDataDao_Impl).__insertAdapterOfDailyStudyStreakServerData.insert(
                    conn as SQLiteConnection,
                    (arg2 as DailyStudyStreakServerData),
                )
            }
            23 -> {
                // Stamps a folder with the instant in arg1 and marks it dirty, using the same
                // pattern as cases 6 and 20.
                val _stmt = (conn as SQLiteConnection).prepare("UPDATE Folder SET lastModified = ?, dirty = 1 WHERE id = ?")
                try {
                    var _argIndex = 1
                    val _tmp: String? = (arg1 as kotlin.time.Instant?)?.toString()
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp)
                    }
                    _argIndex = 2
                    _stmt.bindText(_argIndex, (arg2 as org.valnoria.ldssa.shared.model.domain.FolderId).value)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            24 -> {
                // Inserts the Folder in arg2 through the FolderDao_Impl in arg1 and returns the
                // adapter's id.
                return ((arg1 as FolderDao_Impl).__insertAdapterOfFolder.insertAndReturnId(
                    conn as SQLiteConnection,
                    (arg2 as Folder),
                ))
            }
            25 -> {
                // Moves every folder-annotation link from the folder in arg1 to the folder in
                // arg2.
                val _stmt = (conn as SQLiteConnection).prepare(
                    "UPDATE OR IGNORE FolderAnnotation SET folderId = ? WHERE folderId = ?",
                )
                try {
                    var _argIndex = 1
                    // The target folder, arg2, binds to the first placeholder because it is the
                    // SET value. The source folder, arg1, binds to the WHERE placeholder.
                    _stmt.bindText(_argIndex, (arg2 as org.valnoria.ldssa.shared.model.domain.FolderId).value)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, (arg1 as org.valnoria.ldssa.shared.model.domain.FolderId).value)
                    // UPDATE OR IGNORE skips any row whose move would break a uniqueness
                    // constraint. Such a row stays on the source folder while the others move, and
                    // no error is raised.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            26 -> {
                return ((arg1 as FolderAnnotationDao_Impl).__insertAdapterOfFolderAnnotation.insertAndReturnId(
                    conn as SQLiteConnection,
                    (arg2 as FolderAnnotation),
                ))
            }
            27 -> {
                return ((arg1 as HighlightDao_Impl).__insertAdapterOfHighlight.insertAndReturnId(conn as SQLiteConnection, (arg2 as Highlight)))
            }
            28 -> {
                // Deletes the highlights of annotation arg1 that lie in paragraph arg2. If the
                // paragraph value is null, NULL is bound, and since = never matches NULL, nothing
                // is deleted.
                val _stmt = (conn as SQLiteConnection).prepare("DELETE FROM Highlight WHERE annotationId = ? AND paragraphAid = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, (arg1 as org.valnoria.ldssa.shared.model.domain.AnnotationId).value)
                    _argIndex = 2
                    val _tmp: String? =
                        (arg2 as org.valnoria.ldssa.shared.model.domain.ParagraphAid).value
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp)
                    }
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Looks up a History row created at or after the instant in arg2 with routeBase
                // equal to the String in arg1. A null instant binds NULL and therefore matches
                // nothing.
                val _stmt = (conn as SQLiteConnection).prepare(
                    "SELECT id FROM History WHERE created >= ? AND routeBase = ?",
                )
                try {
                    var _argIndex = 1
                    val _tmp: String? = (arg2 as kotlin.time.Instant?)?.toString()
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp)
                    }
                    _argIndex = 2
                    _stmt.bindText(_argIndex, (arg1 as String))
                    val _result: org.valnoria.ldssa.shared.model.domain.HistoryId?
                    if (_stmt.step()) {
                        val _tmp_1: String?
                        if (_stmt.isNull(0)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(0)
                        }
                        val _tmp_2: org.valnoria.ldssa.shared.model.domain.HistoryId?
                        _tmp_2 = if (_tmp_1 == null) null else org.valnoria.ldssa.shared.model.domain.HistoryId(_tmp_1)
                        _result = _tmp_2
                    } else {
                        // Returns null both when no row matches and when the matching row's id is
                        // NULL.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
        // Reached only by cases that produce no value: the inserts that discard their id, and the
        // updates and the delete.
        return Unit
    }
}
