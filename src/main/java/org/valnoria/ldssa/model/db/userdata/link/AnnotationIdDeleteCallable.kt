/*
 * Runs one database operation, chosen by an integer code, against one of many user-data DAO
 * implementations. The constructor fixes the code, the DAO instance and a single argument. call()
 * casts the DAO and the argument to the types its branch expects and then does the work. Write
 * branches wrap an insertion adapter or a prepared delete statement in a transaction, which is
 * marked successful only after the write returns and is ended in a finally block, so a thrown
 * exception leaves it uncommitted. Read branches run a RoomSQLiteQuery through Trace.query, map
 * the cursor to an entity, a nullable entity or a list, and close the cursor in a finally block,
 * while finalize releases the query object.
 */
package org.valnoria.ldssa.model.db.userdata.link

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.tracing.Trace
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.datetime.Instant

/**
 * classId picks the branch in call(). owner must be the DAO implementation class that branch casts
 * to. link is the branch's single argument: an entity, a list of entities, a key string or a
 * RoomSQLiteQuery. A mismatched pairing is not caught at construction; it fails with a
 * ClassCastException when call() runs.
 */
class AnnotationIdDeleteCallable(
    val classId: Int,
    val owner: Any,
    val link: Any?
) : Callable<Any?> {
    /**
     * The result type depends on the branch: a Long row id from insertAndReturnId, an Int count of
     * deleted rows, Unit for writes that drop their outcome, a possibly null entity for single-row
     * reads, or an ArrayList for the search-history read. Callers must cast the Any? back to what
     * their classId produces.
     */
    override fun call(): Any? {
        // Only the exact codes 0 through 28 have their own branch. Every other value, including
        // negative ones, falls through to the SyncStatus insert in the else branch.
        when (classId) {
            // Code 0 inserts one Link through LinkDao_Impl and returns the new row's id as a Long.
            0 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.link.LinkDao_Impl).__db.beginTransaction()
                // The return inside try still runs the finally block first, so the transaction is
                // ended before the id reaches the caller. If the insert throws,
                // setTransactionSuccessful never runs, and ending the transaction discards the
                // insert.
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.link.LinkDao_Impl).__insertionAdapterOfLink.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.link.Link))
                    (owner as org.valnoria.ldssa.model.db.userdata.link.LinkDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.link.LinkDao_Impl).__db.internalEndTransaction()
                }
            }
            // Code 1 queues a ContentItemAnnotationSyncQueue row with insert(), which yields no
            // id, so this branch reports Unit instead of a Long.
            1 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.contentitemannotationsyncqueue.ContentItemAnnotationSyncQueueDao_Impl).__db.beginTransaction()
                try {
                    (owner as org.valnoria.ldssa.model.db.userdata.contentitemannotationsyncqueue.ContentItemAnnotationSyncQueueDao_Impl).__insertionAdapterOfContentItemAnnotationSyncQueue.insert((link as org.valnoria.ldssa.model.db.userdata.contentitemannotationsyncqueue.ContentItemAnnotationSyncQueue))
                    (owner as org.valnoria.ldssa.model.db.userdata.contentitemannotationsyncqueue.ContentItemAnnotationSyncQueueDao_Impl).__db.setTransactionSuccessful()
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.contentitemannotationsyncqueue.ContentItemAnnotationSyncQueueDao_Impl).__db.internalEndTransaction()
                }
                // Reached only when the insert did not throw, and only after the finally block has
                // ended the transaction.
                return Unit
            }
            // Code 2 inserts a CustomCollection and returns its row id, using the same begin, mark
            // and end order as code 0.
            2 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.customcollection.CustomCollectionDao_Impl).__db.beginTransaction()
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.customcollection.CustomCollectionDao_Impl).__insertionAdapterOfCustomCollection.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.customcollection.CustomCollection))
                    (owner as org.valnoria.ldssa.model.db.userdata.customcollection.CustomCollectionDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.customcollection.CustomCollectionDao_Impl).__db.internalEndTransaction()
                }
            }
            // Code 3 inserts a DailyStudyStreak through its own DAO's database and insertion
            // adapter and returns the row id.
            3 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.dailystudystreak.DailyStudyStreakDao_Impl).__db.beginTransaction()
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.dailystudystreak.DailyStudyStreakDao_Impl).__insertionAdapterOfDailyStudyStreak.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.dailystudystreak.DailyStudyStreak))
                    (owner as org.valnoria.ldssa.model.db.userdata.dailystudystreak.DailyStudyStreakDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.dailystudystreak.DailyStudyStreakDao_Impl).__db.internalEndTransaction()
                }
            }
            // Code 4 reads at most one DailyStudyStreakServerData row using the RoomSQLiteQuery
            // held in link. No transaction is opened for this read.
            4 -> {
                // The query is not released when the cursor closes; finalize releases it, because
                // code 4 is one of the codes listed there.
                val _cursor: Cursor = Trace.query((owner as org.valnoria.ldssa.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerDataDao_Impl).__db, (link as androidx.room.RoomSQLiteQuery), false)
                try {
                    // Each column position is looked up by name once, before any row is read, so
                    // the query's column order does not matter. Each of the five names must appear
                    // in the query's result.
                    val _cursorIndexOfId: kotlin.Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfCurrentStreakStartDate: kotlin.Int =
                        getColumnIndexOrThrow(_cursor, "currentStreakStartDate")
                    val _cursorIndexOfCurrentStreakDays: kotlin.Int =
                        getColumnIndexOrThrow(_cursor, "currentStreakDays")
                    val _cursorIndexOfLongestStreakStartDate: kotlin.Int =
                        getColumnIndexOrThrow(_cursor, "longestStreakStartDate")
                    val _cursorIndexOfLongestStreakDays: kotlin.Int =
                        getColumnIndexOrThrow(_cursor, "longestStreakDays")
                    val _result: org.valnoria.ldssa.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerData?
                    if (_cursor.moveToFirst()) {
                        // moveToFirst succeeded, so only the first row is mapped and any further
                        // rows are ignored. Both start dates are stored as text and parsed with
                        // ISO_LOCAL_DATE, which accepts only the year-month-day form. A null or
                        // differently formatted value throws from LocalDate.parse instead of
                        // becoming null.
                        _result =
                            org.valnoria.ldssa.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerData(
                                id = _cursor.getString(_cursorIndexOfId),
                                currentStreakStartDate = LocalDate.parse(
                                    _cursor.getString(_cursorIndexOfCurrentStreakStartDate),
                                    DateTimeFormatter.ISO_LOCAL_DATE
                                ),
                                currentStreakDays = _cursor.getInt(_cursorIndexOfCurrentStreakDays),
                                longestStreakStartDate = LocalDate.parse(
                                    _cursor.getString(_cursorIndexOfLongestStreakStartDate),
                                    DateTimeFormatter.ISO_LOCAL_DATE
                                ),
                                longestStreakDays = _cursor.getInt(_cursorIndexOfLongestStreakDays),
                            )
                    } else {
                        // No row means the caller receives null rather than an exception.
                        _result = null
                    }
                    // Returning from inside try still closes the cursor in the finally block
                    // before the value leaves the method.
                    return _result
                } finally {
                    // Closing here covers both the mapped-row path and a date-parse exception, so
                    // a failing parse still closes the cursor.
                    _cursor.close()
                }
            }
            // Code 5 stores DailyStudyStreakServerData with insert(), drops any row id and returns
            // Unit.
            5 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerDataDao_Impl).__db.beginTransaction()
                try {
                    (owner as org.valnoria.ldssa.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerDataDao_Impl).__insertionAdapterOfDailyStudyStreakServerData.insert((link as org.valnoria.ldssa.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerData))
                    (owner as org.valnoria.ldssa.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerDataDao_Impl).__db.setTransactionSuccessful()
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerDataDao_Impl).__db.internalEndTransaction()
                }
                return Unit
            }
            // Code 6 inserts a Folder and returns its row id from insertAndReturnId.
            6 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.folder.FolderDao_Impl).__db.beginTransaction()
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.folder.FolderDao_Impl).__insertionAdapterOfFolder.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.folder.Folder))
                    (owner as org.valnoria.ldssa.model.db.userdata.folder.FolderDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.folder.FolderDao_Impl).__db.internalEndTransaction()
                }
            }
            // Code 7 inserts a FolderAnnotation and returns its row id.
            7 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.folderannotation.FolderAnnotationDao_Impl).__db.beginTransaction()
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.folderannotation.FolderAnnotationDao_Impl).__insertionAdapterOfFolderAnnotation.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.folderannotation.FolderAnnotation))
                    (owner as org.valnoria.ldssa.model.db.userdata.folderannotation.FolderAnnotationDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.folderannotation.FolderAnnotationDao_Impl).__db.internalEndTransaction()
                }
            }
            // Code 8 runs the statement held in __preparedStmtOfDeleteAllByAnnotationId on
            // HighlightDao_Impl, with link bound as its only argument.
            8 -> {
                // acquire() hands out the DAO's statement. release() in the outer finally gives it
                // back after the transaction has ended, whether the delete succeeded or threw.
                val _stmt: androidx.sqlite.db.SupportSQLiteStatement = (owner as org.valnoria.ldssa.model.db.userdata.highlight.HighlightDao_Impl).__preparedStmtOfDeleteAllByAnnotationId.acquire()
                // SQLite statement parameters are numbered from 1, so the single string goes into
                // position 1.
                var _argIndex: kotlin.Int = 1
                // link must be a non-null String; anything else fails this cast before the
                // transaction begins.
                _stmt.bindString(_argIndex, (link as kotlin.String))
                try {
                    (owner as org.valnoria.ldssa.model.db.userdata.highlight.HighlightDao_Impl).__db.beginTransaction()
                    try {
                        // The count of deleted rows is dropped, so code 8 returns Unit whether
                        // zero or many rows matched.
                        _stmt.executeUpdateDelete()
                        (owner as org.valnoria.ldssa.model.db.userdata.highlight.HighlightDao_Impl).__db.setTransactionSuccessful()
                    } finally {
                        (owner as org.valnoria.ldssa.model.db.userdata.highlight.HighlightDao_Impl).__db.internalEndTransaction()
                    }
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.highlight.HighlightDao_Impl).__preparedStmtOfDeleteAllByAnnotationId.release(_stmt)
                }
                // Unit is returned only after both finally blocks have run: the transaction has
                // ended and the statement has been released.
                return Unit
            }
            // Code 9 inserts a single Highlight and returns its row id.
            9 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.highlight.HighlightDao_Impl).__db.beginTransaction()
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.highlight.HighlightDao_Impl).__insertionAdapterOfHighlight.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.highlight.Highlight))
                    (owner as org.valnoria.ldssa.model.db.userdata.highlight.HighlightDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.highlight.HighlightDao_Impl).__db.internalEndTransaction()
                }
            }
            // Code 10 inserts a whole ArrayList of HomeScreenItem rows in one transaction. Either
            // all rows are committed or, if any insert throws, none are. An empty list commits
            // nothing and still returns Unit.
            10 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.homescreenItem.HomeScreenItemDao_Impl).__db.beginTransaction()
                try {
                    (owner as org.valnoria.ldssa.model.db.userdata.homescreenItem.HomeScreenItemDao_Impl).__insertionAdapterOfHomeScreenItem.insert((link as java.util.ArrayList<org.valnoria.ldssa.model.db.userdata.homescreenItem.HomeScreenItem>))
                    (owner as org.valnoria.ldssa.model.db.userdata.homescreenItem.HomeScreenItemDao_Impl).__db.setTransactionSuccessful()
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.homescreenItem.HomeScreenItemDao_Impl).__db.internalEndTransaction()
                }
                return Unit
            }
            // Code 11 inserts an ItemBadge and returns its row id.
            11 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.itembadge.ItemBadgeDao_Impl).__db.beginTransaction()
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.itembadge.ItemBadgeDao_Impl).__insertionAdapterOfItemBadge.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.itembadge.ItemBadge))
                    (owner as org.valnoria.ldssa.model.db.userdata.itembadge.ItemBadgeDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.itembadge.ItemBadgeDao_Impl).__db.internalEndTransaction()
                }
            }
            // Code 12 runs the statement held in __preparedStmtOfDeleteByLocale, with link as its
            // one string argument, and returns Unit.
            12 -> {
                val _stmt: androidx.sqlite.db.SupportSQLiteStatement = (owner as org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl).__preparedStmtOfDeleteByLocale.acquire()
                var _argIndex: kotlin.Int = 1
                // A null link is rejected with IllegalStateException before binding, because the
                // bound column cannot hold null; no transaction has started yet.
                val _result: kotlin.String = (link as kotlin.String?)
                    ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.")
                _stmt.bindString(_argIndex, _result)
                try {
                    (owner as org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl).__db.beginTransaction()
                    try {
                        // The number of removed rows is dropped here too, unlike codes 15 and 19,
                        // which return it.
                        _stmt.executeUpdateDelete()
                        (owner as org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl).__db.setTransactionSuccessful()
                    } finally {
                        (owner as org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl).__db.internalEndTransaction()
                    }
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl).__preparedStmtOfDeleteByLocale.release(_stmt)
                }
                return Unit
            }
            // Code 13 inserts a LanguageNotification on the same DAO that code 12 deletes through
            // and returns the row id.
            13 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl).__db.beginTransaction()
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl).__insertionAdapterOfLanguageNotification.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotification))
                    (owner as org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl).__db.internalEndTransaction()
                }
            }
            // Code 14 inserts a MediaHistory entry and returns its row id.
            14 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.mediahistory.MediaHistoryDao_Impl).__db.beginTransaction()
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.mediahistory.MediaHistoryDao_Impl).__insertionAdapterOfMediaHistory.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.mediahistory.MediaHistory))
                    (owner as org.valnoria.ldssa.model.db.userdata.mediahistory.MediaHistoryDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.mediahistory.MediaHistoryDao_Impl).__db.internalEndTransaction()
                }
            }
            // Code 15 runs the statement held in __preparedStmtOfDeleteAllByAnnotationId on
            // NoteDao_Impl. Unlike code 8, it reports how many rows were affected.
            15 -> {
                val _stmt: androidx.sqlite.db.SupportSQLiteStatement = (owner as org.valnoria.ldssa.model.db.userdata.note.NoteDao_Impl).__preparedStmtOfDeleteAllByAnnotationId.acquire()
                var _argIndex: kotlin.Int = 1
                // The acquire, bind and release order is the same as in code 8: the string is
                // bound before the transaction begins.
                _stmt.bindString(_argIndex, (link as kotlin.String))
                try {
                    (owner as org.valnoria.ldssa.model.db.userdata.note.NoteDao_Impl).__db.beginTransaction()
                    try {
                        // executeUpdateDelete returns the affected-row count, for example 3 when
                        // three rows matched or 0 when none did. The count is returned as an Int
                        // after the transaction ends and before the statement is released.
                        val _result: kotlin.Int = _stmt.executeUpdateDelete()
                        (owner as org.valnoria.ldssa.model.db.userdata.note.NoteDao_Impl).__db.setTransactionSuccessful()
                        return _result
                    } finally {
                        (owner as org.valnoria.ldssa.model.db.userdata.note.NoteDao_Impl).__db.internalEndTransaction()
                    }
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.note.NoteDao_Impl).__preparedStmtOfDeleteAllByAnnotationId.release(_stmt)
                }
            }
            // Code 16 inserts a PatriarchalBlessingEntity and returns its row id.
            16 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.patriarchalblessing.PatriarchalBlessingDao_Impl).__db.beginTransaction()
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.patriarchalblessing.PatriarchalBlessingDao_Impl).__insertionAdapterOfPatriarchalBlessingEntity.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.patriarchalblessing.PatriarchalBlessingEntity))
                    (owner as org.valnoria.ldssa.model.db.userdata.patriarchalblessing.PatriarchalBlessingDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.patriarchalblessing.PatriarchalBlessingDao_Impl).__db.internalEndTransaction()
                }
            }
            // Code 17 maps the first row of the query in link to a
            // PatriarchalBlessingStatusEntity, or returns null when the query yields no rows.
            17 -> {
                val _cursor: Cursor = Trace.query((owner as org.valnoria.ldssa.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusDao_Impl).__db, (link as androidx.room.RoomSQLiteQuery), false)
                try {
                    val _cursorIndexOfId: kotlin.Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfStatus: kotlin.Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfRequestDate: kotlin.Int = getColumnIndexOrThrow(_cursor, "requestDate")
                    val _result: org.valnoria.ldssa.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: kotlin.String = _cursor.getString(_cursorIndexOfId)
                        val _tmpStatus: org.valnoria.ldssa.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType
                        // The status text becomes an enum through the owner DAO's
                        // __PatriarchalBlessingStatusType_stringToEnum. This read therefore needs
                        // owner to be PatriarchalBlessingStatusDao_Impl as well as link to be the
                        // query.
                        _tmpStatus = (owner as org.valnoria.ldssa.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusDao_Impl).__PatriarchalBlessingStatusType_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                        val _tmpRequestDate: kotlinx.datetime.Instant?
                        val _cursorResult: kotlin.String?
                        if (_cursor.isNull(_cursorIndexOfRequestDate)) {
                            // A SQL NULL in requestDate is carried forward as a null string
                            // instead of being read with getString.
                            _cursorResult = null
                        } else {
                            _cursorResult = _cursor.getString(_cursorIndexOfRequestDate)
                        }
                        // Three inputs produce a null request date: SQL NULL, an empty string, and
                        // the literal text null. For example, a stored value of "null" yields
                        // null. Any other text goes to Instant.parse, which throws if the text is
                        // not an ISO-8601 instant.
                        _tmpRequestDate = if (_cursorResult.isNullOrEmpty() || _cursorResult == "null") null else Instant.parse(_cursorResult)
                        _result =
                            org.valnoria.ldssa.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusEntity(
                                _tmpId,
                                _tmpStatus,
                                _tmpRequestDate
                            )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The cursor is closed on every exit, including a failure in stringToEnum or
                    // Instant.parse.
                    _cursor.close()
                }
            }
            // Code 18 inserts a PatriarchalBlessingStatusEntity and returns its row id; code 17
            // reads the same entity type back.
            18 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusDao_Impl).__db.beginTransaction()
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusDao_Impl).__insertionAdapterOfPatriarchalBlessingStatusEntity.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusEntity))
                    (owner as org.valnoria.ldssa.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusDao_Impl).__db.internalEndTransaction()
                }
            }
            // Code 19 runs __preparedStmtOfDeleteByScreenId with link as the bound string and
            // returns the Int count of deleted rows.
            19 -> {
                val _stmt: androidx.sqlite.db.SupportSQLiteStatement = (owner as org.valnoria.ldssa.model.db.userdata.screen.ScreenDao_Impl).__preparedStmtOfDeleteByScreenId.acquire()
                var _argIndex: kotlin.Int = 1
                // As in code 12, a null key is refused with an IllegalStateException that names
                // ScreenId, instead of being bound.
                val _result: kotlin.String = (link as kotlin.String?)
                    ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ScreenId' to a NOT NULL column.")
                _stmt.bindString(_argIndex, _result)
                try {
                    (owner as org.valnoria.ldssa.model.db.userdata.screen.ScreenDao_Impl).__db.beginTransaction()
                    try {
                        // This inner _result shadows the String of the same name above. It holds
                        // the row count, for example 1 when one row matched.
                        val _result: kotlin.Int = _stmt.executeUpdateDelete()
                        (owner as org.valnoria.ldssa.model.db.userdata.screen.ScreenDao_Impl).__db.setTransactionSuccessful()
                        return _result
                    } finally {
                        (owner as org.valnoria.ldssa.model.db.userdata.screen.ScreenDao_Impl).__db.internalEndTransaction()
                    }
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.screen.ScreenDao_Impl).__preparedStmtOfDeleteByScreenId.release(_stmt)
                }
            }
            // Code 20 inserts a Screen and returns its row id.
            20 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.screen.ScreenDao_Impl).__db.beginTransaction()
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.screen.ScreenDao_Impl).__insertionAdapterOfScreen.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.screen.Screen))
                    (owner as org.valnoria.ldssa.model.db.userdata.screen.ScreenDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.screen.ScreenDao_Impl).__db.internalEndTransaction()
                }
            }
            // Code 21 runs __preparedStmtOfDeleteByText with link as its string, drops the count
            // and returns Unit.
            21 -> {
                val _stmt: androidx.sqlite.db.SupportSQLiteStatement = (owner as org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistoryDao_Impl).__preparedStmtOfDeleteByText.acquire()
                var _argIndex: kotlin.Int = 1
                _stmt.bindString(_argIndex, (link as kotlin.String))
                try {
                    (owner as org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistoryDao_Impl).__db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        (owner as org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistoryDao_Impl).__db.setTransactionSuccessful()
                    } finally {
                        (owner as org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistoryDao_Impl).__db.internalEndTransaction()
                    }
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistoryDao_Impl).__preparedStmtOfDeleteByText.release(_stmt)
                }
                return Unit
            }
            // Code 22 turns every row of the query in link into a SearchHistory and returns them
            // all as a list.
            22 -> {
                val _cursor: Cursor = Trace.query((owner as org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistoryDao_Impl).__db, (link as androidx.room.RoomSQLiteQuery), false)
                try {
                    val _cursorIndexOfSearchText: kotlin.Int = getColumnIndexOrThrow(_cursor, "searchText")
                    val _cursorIndexOfLastUpdate: kotlin.Int = getColumnIndexOrThrow(_cursor, "lastUpdate")
                    // The list is sized to the cursor's row count up front, so a 12-row result
                    // starts with capacity 12 and never regrows while items are added.
                    val _result: kotlin.collections.ArrayList<org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistory> =
                        ArrayList<org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistory>(_cursor.getCount())
                    // The cursor starts before the first row, so moveToNext visits each row once.
                    // A query with no rows yields an empty list, never null.
                    while (_cursor.moveToNext()) {
                        val _item: org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistory
                        val _tmpSearchText: kotlin.String
                        _tmpSearchText = _cursor.getString(_cursorIndexOfSearchText)
                        val _tmpLastUpdate: java.time.OffsetDateTime
                        // lastUpdate must be text with an offset, such as one ending in +02:00 or
                        // Z, because OffsetDateTime.parse uses the ISO offset date-time format. A
                        // null or offset-less value throws and ends the whole read, and no partial
                        // list is returned.
                        _tmpLastUpdate = OffsetDateTime.parse(_cursor.getString(_cursorIndexOfLastUpdate))
                        _item = org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistory(_tmpSearchText, _tmpLastUpdate)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // Code 23 inserts one SearchHistory with insert() and returns Unit. On the same DAO,
            // code 22 lists rows and code 21 runs the delete statement.
            23 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistoryDao_Impl).__db.beginTransaction()
                try {
                    (owner as org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistoryDao_Impl).__insertionAdapterOfSearchHistory.insert((link as org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistory))
                    (owner as org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistoryDao_Impl).__db.setTransactionSuccessful()
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistoryDao_Impl).__db.internalEndTransaction()
                }
                return Unit
            }
            // Code 24 inserts a StudyPlanItem and returns its row id.
            24 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.studyplanitem.StudyPlanItemDao_Impl).__db.beginTransaction()
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.studyplanitem.StudyPlanItemDao_Impl).__insertionAdapterOfStudyPlanItem.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.studyplanitem.StudyPlanItem))
                    (owner as org.valnoria.ldssa.model.db.userdata.studyplanitem.StudyPlanItemDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.studyplanitem.StudyPlanItemDao_Impl).__db.internalEndTransaction()
                }
            }
            // Code 25 inserts a StudyPlanReminder and returns its row id.
            25 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.studyplanreminder.StudyPlanReminderDao_Impl).__db.beginTransaction()
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.studyplanreminder.StudyPlanReminderDao_Impl).__insertionAdapterOfStudyPlanReminder.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.studyplanreminder.StudyPlanReminder))
                    (owner as org.valnoria.ldssa.model.db.userdata.studyplanreminder.StudyPlanReminderDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.studyplanreminder.StudyPlanReminderDao_Impl).__db.internalEndTransaction()
                }
            }
            // Code 26 runs __preparedStmtOfDeletedByStudyPlanId on StudyPlanScheduleDao_Impl, with
            // link bound as a string, and returns Unit.
            26 -> {
                val _stmt: androidx.sqlite.db.SupportSQLiteStatement = (owner as org.valnoria.ldssa.model.db.userdata.studyplanschedule.StudyPlanScheduleDao_Impl).__preparedStmtOfDeletedByStudyPlanId.acquire()
                var _argIndex: kotlin.Int = 1
                _stmt.bindString(_argIndex, (link as kotlin.String))
                try {
                    (owner as org.valnoria.ldssa.model.db.userdata.studyplanschedule.StudyPlanScheduleDao_Impl).__db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        (owner as org.valnoria.ldssa.model.db.userdata.studyplanschedule.StudyPlanScheduleDao_Impl).__db.setTransactionSuccessful()
                    } finally {
                        (owner as org.valnoria.ldssa.model.db.userdata.studyplanschedule.StudyPlanScheduleDao_Impl).__db.internalEndTransaction()
                    }
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.studyplanschedule.StudyPlanScheduleDao_Impl).__preparedStmtOfDeletedByStudyPlanId.release(_stmt)
                }
                return Unit
            }
            // Code 27 inserts a StudyPlanSchedule on the same DAO that code 26 deletes through and
            // returns the row id.
            27 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.studyplanschedule.StudyPlanScheduleDao_Impl).__db.beginTransaction()
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.studyplanschedule.StudyPlanScheduleDao_Impl).__insertionAdapterOfStudyPlanSchedule.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.studyplanschedule.StudyPlanSchedule))
                    (owner as org.valnoria.ldssa.model.db.userdata.studyplanschedule.StudyPlanScheduleDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.studyplanschedule.StudyPlanScheduleDao_Impl).__db.internalEndTransaction()
                }
            }
            // Code 28 inserts a SyncSortStatus and returns its row id.
            28 -> {
                (owner as org.valnoria.ldssa.model.db.userdata.syncsortstatus.SyncSortStatusDao_Impl).__db.beginTransaction()
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.syncsortstatus.SyncSortStatusDao_Impl).__insertionAdapterOfSyncSortStatus.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.syncsortstatus.SyncSortStatus))
                    (owner as org.valnoria.ldssa.model.db.userdata.syncsortstatus.SyncSortStatusDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.syncsortstatus.SyncSortStatusDao_Impl).__db.internalEndTransaction()
                }
            }
            else -> {
                (owner as org.valnoria.ldssa.model.db.userdata.syncstatus.SyncStatusDao_Impl).__db.beginTransaction()
                // This else branch is reached for any classId outside 0 through 28. It inserts a
                // SyncStatus and returns its row id, so an out-of-range code fails here with a
                // ClassCastException unless owner and link really are SyncStatusDao_Impl and
                // SyncStatus.
                try {
                    val _result: kotlin.Long = (owner as org.valnoria.ldssa.model.db.userdata.syncstatus.SyncStatusDao_Impl).__insertionAdapterOfSyncStatus.insertAndReturnId((link as org.valnoria.ldssa.model.db.userdata.syncstatus.SyncStatus))
                    (owner as org.valnoria.ldssa.model.db.userdata.syncstatus.SyncStatusDao_Impl).__db.setTransactionSuccessful()
                    return _result
                } finally {
                    (owner as org.valnoria.ldssa.model.db.userdata.syncstatus.SyncStatusDao_Impl).__db.internalEndTransaction()
                }
            }
        }
    }

    // The query variants own their RoomSQLiteQuery and release it once this callable is collected.
    protected fun finalize() {
        // Finalization runs only when the garbage collector reclaims this object, so the query
        // stays held until then, possibly long after call() has returned.
        when (classId) {
            // Only the three read codes carry a RoomSQLiteQuery in link. Every other code holds an
            // entity, a list or a string, which this cast could not accept.
            4, 17, 22 -> (link as androidx.room.RoomSQLiteQuery).release()
        }
    }
}
