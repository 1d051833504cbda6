/*
 * Writes one row change through a DAO's prepared update or delete statement, chosen by the integer
 * fixed at construction. There are eleven branches, 0 to 9 plus a default. Each one casts `owner`
 * to a particular DAO implementation, borrows that DAO's prepared statement, binds `id`, `status`
 * and `lastModified` in a branch-specific order, and runs the statement in a transaction on the
 * DAO's database before giving the statement back. The three payload fields are stored untyped, so
 * a branch only works if the caller's constructor passed the types that branch casts to. Otherwise
 * a ClassCastException is thrown from `call`.
 */
package org.valnoria.ldssa.model.db.userdata.tag

import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.userdata.annotation.AnnotationDao_Impl
import org.valnoria.ldssa.model.db.userdata.customcollection.CustomCollectionDao_Impl
import org.valnoria.ldssa.model.db.userdata.folder.FolderDao_Impl
import org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl
import org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationStateType
import org.valnoria.ldssa.model.db.userdata.studyplan.StudyPlanDao_Impl

/**
 * Runs one of several prepared DAO update statements inside a transaction; [classId] selects
 * which DAO and statement is used.
 */
class TagDaoMarkTrashedCallable private constructor(
    private val classId: Int, private val owner: Any, private val id: String?, private val status: Any?,
    private val lastModified: Any?,
) : Callable<Any> {

    /**
     * Generic constructor for branches whose `status` is a plain string. Its parameter order
     * differs from the primary constructor, so `classId` comes last and must match a branch that
     * casts `status` to String.
     */
    constructor(owner: Any, id: String?, status: String?, lastModified: Any?, classId: Int) :
        this(classId, owner, id, status, lastModified)

    /**
     * Generic constructor for the branches that bind an AnnotationStatusType and an OffsetDateTime
     * timestamp, which are 0, 3, 6, 8 and the default.
     */
    constructor(owner: Any, status: AnnotationStatusType?, lastModified: OffsetDateTime?, id: String?, classId: Int) :
        this(classId, owner, id, status, lastModified)

    /**
     * Pins branch 9. Here `id` is bound as a locale value and `lastModified` is bound as a raw
     * string, not as a timestamp.
     */
    constructor(owner: LanguageNotificationDao_Impl, status: LanguageNotificationStateType?, id: String?, lastModified: String?) :
        this(9, owner, id, status, lastModified)

    /**
     * Pins branch 7, the only branch whose `call` returns the affected row count.
     */
    constructor(owner: CustomCollectionDao_Impl, id: String?, lastModified: OffsetDateTime?, status: String?) :
        this(7, owner, id, status, lastModified)

    /**
     * Pins branch 4. `status` is a string bound as the last argument.
     */
    constructor(owner: AnnotationDao_Impl, lastModified: OffsetDateTime?, id: String?, status: String?) :
        this(4, owner, id, status, lastModified)

    /**
     * Every branch follows the same order: acquire, bind all arguments, begin the transaction,
     * execute, mark successful, end the transaction, release. All binding happens before the
     * transaction begins, so a failed cast or null check throws before any write starts.
     */
    public override fun call(): Any {
        // Only 0 through 9 have their own branches. Any other value, including negatives, falls to
        // the StudyPlanDao default.
        when (classId) {
            0 -> {
                // Branch 0 binds the status enum at position 1, the timestamp at position 2 and
                // the tag id at position 3.
                val _stmt: SupportSQLiteStatement = (owner as TagDao_Impl).__preparedStmtOfMarkTrashed.acquire()
                var _argIndex: Int = 1
                // The enum is converted to its stored text through the DAO's own converter.
                _stmt.bindString(_argIndex, TagDao_Impl.__AnnotationStatusType_enumToString((status as AnnotationStatusType)))
                _argIndex = 2
                // ISO_INSTANT converts the time to UTC and writes it with a trailing Z. The
                // original offset is not kept in the stored text.
                _stmt.bindString(_argIndex, ((lastModified) as java.time.OffsetDateTime).format(java.time.format.DateTimeFormatter.ISO_INSTANT))
                _argIndex = 3
                // A null `id` throws NullPointerException here, before the statement runs.
                _stmt.bindString(_argIndex, id!!)
                try {
                    // The outer finally releases the statement even if beginTransaction or
                    // anything inside it throws.
                    owner.__db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        // Without this call, endTransaction in the finally block rolls the change
                        // back.
                        owner.__db.setTransactionSuccessful()
                    } finally {
                        // Runs whether or not the execution threw, so the transaction is never
                        // left open.
                        owner.__db.endTransaction()
                    }
                } finally {
                    // Hands the statement back to the DAO's shared holder so later calls can reuse
                    // it.
                    owner.__preparedStmtOfMarkTrashed.release(_stmt)
                }
            }
            1 -> {
                // Branch 1 uses the fields for other roles. `id` carries an item id, `status`
                // carries a subitem id, and `lastModified` carries a SubitemMediaType.
                val _stmt: SupportSQLiteStatement = (owner as org.valnoria.ldssa.model.db.gl.downloadedpdf.DownloadedPdfDao_Impl).__preparedStmtOfDeleteByItemIdAndSubitemId.acquire()
                var _argIndex: Int = 1
                // A null id is rejected with IllegalStateException rather than
                // NullPointerException, because the column is NOT NULL.
                if (id == null) {
                    throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
                }
                _stmt.bindString(_argIndex, id)
                _argIndex = 2
                // `status` is reinterpreted as a nullable string here. A non-string value fails
                // the cast before the null check is reached.
                val _subitemId = status as String?
                if (_subitemId == null) {
                    throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
                }
                _stmt.bindString(_argIndex, _subitemId)
                _argIndex = 3
                // The media type enum is converted to text by the DownloadedPdfDao converter and
                // bound as the third argument.
                _stmt.bindString(_argIndex,
                        org.valnoria.ldssa.model.db.gl.downloadedpdf.DownloadedPdfDao_Impl.__SubitemMediaType_enumToString((lastModified as
                        org.valnoria.ldssa.model.db.types.SubitemMediaType)))
                try {
                    owner.__db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        owner.__db.setTransactionSuccessful()
                    } finally {
                        owner.__db.endTransaction()
                    }
                } finally {
                    owner.__preparedStmtOfDeleteByItemIdAndSubitemId.release(_stmt)
                }
            }
            2 -> {
                val _stmt: SupportSQLiteStatement = (owner as
                        org.valnoria.ldssa.model.db.gl.rolecatalog.RoleCatalogDao_Impl).__preparedStmtOfUpdateStatus.acquire()
                var _argIndex: Int = 1
                // Branch 2 always binds the constant 1 first. It then binds `id` at position 2,
                // `status` as a locale at position 3, and `lastModified` as a plain string at
                // position 4.
                _stmt.bindLong(_argIndex, 1L)
                _argIndex = 2
                _stmt.bindString(_argIndex, id!!)
                _argIndex = 3
                // A null locale string throws IllegalStateException before anything is written.
                val _localeIso3 = status as String?
                if (_localeIso3 == null) {
                    throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.")
                }
                _stmt.bindString(_argIndex, _localeIso3)
                _argIndex = 4
                _stmt.bindString(_argIndex, lastModified as String)
                try {
                    owner.__db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        owner.__db.setTransactionSuccessful()
                    } finally {
                        owner.__db.endTransaction()
                    }
                } finally {
                    owner.__preparedStmtOfUpdateStatus.release(_stmt)
                }
            }
            3 -> {
                // Branch 3 has the same binding shape as branch 0 but uses the annotation DAO's
                // statement and converter.
                val _stmt: SupportSQLiteStatement = (owner as AnnotationDao_Impl).__preparedStmtOfMarkTrashed.acquire()
                var _argIndex: Int = 1
                _stmt.bindString(_argIndex, AnnotationDao_Impl.__AnnotationStatusType_enumToString((status as AnnotationStatusType)))
                _argIndex = 2
                _stmt.bindString(_argIndex, ((lastModified) as java.time.OffsetDateTime).format(java.time.format.DateTimeFormatter.ISO_INSTANT))
                _argIndex = 3
                _stmt.bindString(_argIndex, id!!)
                try {
                    owner.__db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        owner.__db.setTransactionSuccessful()
                    } finally {
                        owner.__db.endTransaction()
                    }
                } finally {
                    owner.__preparedStmtOfMarkTrashed.release(_stmt)
                }
            }
            4 -> {
                // Branch 4 binds the ISO_INSTANT timestamp first, then the fixed text "android",
                // then `id`, then `status` as a string.
                val _stmt: SupportSQLiteStatement = (owner as AnnotationDao_Impl).__preparedStmtOfUpdateLastModifiedAndDirty.acquire()
                var _argIndex: Int = 1
                _stmt.bindString(_argIndex,
                        ((lastModified) as java.time.OffsetDateTime).format(java.time.format.DateTimeFormatter.ISO_INSTANT))
                _argIndex = 2
                _stmt.bindString(_argIndex, "android")
                _argIndex = 3
                _stmt.bindString(_argIndex, id!!)
                _argIndex = 4
                _stmt.bindString(_argIndex, status as String)
                try {
                    owner.__db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        owner.__db.setTransactionSuccessful()
                    } finally {
                        owner.__db.endTransaction()
                    }
                } finally {
                    owner.__preparedStmtOfUpdateLastModifiedAndDirty.release(_stmt)
                }
            }
            5 -> {
                // Branch 5 binds `id` first, `status` as a subitem id that must not be null, and
                // `lastModified` as a plain string third.
                val _stmt: SupportSQLiteStatement = (owner as AnnotationDao_Impl).__preparedStmtOfUpdateLocalAndDocId.acquire()
                var _argIndex: Int = 1
                _stmt.bindString(_argIndex, id!!)
                _argIndex = 2
                val _subitemId = status as String?
                if (_subitemId == null) {
                    throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
                }
                _stmt.bindString(_argIndex, _subitemId)
                _argIndex = 3
                _stmt.bindString(_argIndex, lastModified as String)
                try {
                    owner.__db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        owner.__db.setTransactionSuccessful()
                    } finally {
                        owner.__db.endTransaction()
                    }
                } finally {
                    owner.__preparedStmtOfUpdateLocalAndDocId.release(_stmt)
                }
            }
            6 -> {
                // Branch 6 has the same shape as branch 0 but runs against the custom collection
                // DAO.
                val _stmt: SupportSQLiteStatement = (owner as
                        org.valnoria.ldssa.model.db.userdata.customcollection.CustomCollectionDao_Impl).__preparedStmtOfMarkTrashed.acquire()
                var _argIndex: Int = 1
                _stmt.bindString(_argIndex,
                        org.valnoria.ldssa.model.db.userdata.customcollection.CustomCollectionDao_Impl.__AnnotationStatusType_enumToString(
                        (status as AnnotationStatusType)))
                _argIndex = 2
                _stmt.bindString(_argIndex, ((lastModified) as java.time.OffsetDateTime).format(java.time.format.DateTimeFormatter.ISO_INSTANT))
                _argIndex = 3
                _stmt.bindString(_argIndex, id!!)
                try {
                    owner.__db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        owner.__db.setTransactionSuccessful()
                    } finally {
                        owner.__db.endTransaction()
                    }
                } finally {
                    owner.__preparedStmtOfMarkTrashed.release(_stmt)
                }
            }
            7 -> {
                // Branch 7 binds `id` first, the timestamp second and `status` as a string third.
                val _stmt: SupportSQLiteStatement = (owner as
                        org.valnoria.ldssa.model.db.userdata.customcollection.CustomCollectionDao_Impl).__preparedStmtOfUpdateCollection.acquire()
                var _argIndex: Int = 1
                _stmt.bindString(_argIndex, id!!)
                _argIndex = 2
                _stmt.bindString(_argIndex, ((lastModified) as java.time.OffsetDateTime).format(java.time.format.DateTimeFormatter.ISO_INSTANT))
                _argIndex = 3
                _stmt.bindString(_argIndex, status as String)
                try {
                    owner.__db.beginTransaction()
                    try {
                        // The affected row count is captured so that it can be returned, unlike in
                        // every other branch.
                        val _result: Int = _stmt.executeUpdateDelete()
                        owner.__db.setTransactionSuccessful()
                        // Returning from inside the try still runs both finally blocks, ending the
                        // transaction and then releasing the statement, before the count reaches
                        // the caller.
                        return (_result)
                    } finally {
                        owner.__db.endTransaction()
                    }
                } finally {
                    owner.__preparedStmtOfUpdateCollection.release(_stmt)
                }
            }
            8 -> {
                // Branch 8 has the same shape as branch 0 but runs against the folder DAO.
                val _stmt: SupportSQLiteStatement = (owner as FolderDao_Impl).__preparedStmtOfMarkTrashed.acquire()
                var _argIndex: Int = 1
                _stmt.bindString(_argIndex, FolderDao_Impl.__AnnotationStatusType_enumToString((status as AnnotationStatusType)))
                _argIndex = 2
                _stmt.bindString(_argIndex, ((lastModified) as java.time.OffsetDateTime).format(java.time.format.DateTimeFormatter.ISO_INSTANT))
                _argIndex = 3
                _stmt.bindString(_argIndex, id!!)
                try {
                    owner.__db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        owner.__db.setTransactionSuccessful()
                    } finally {
                        owner.__db.endTransaction()
                    }
                } finally {
                    owner.__preparedStmtOfMarkTrashed.release(_stmt)
                }
            }
            9 -> {
                // Branch 9 binds the notification state enum first, `id` as a locale second and
                // `lastModified` as a plain string third.
                val _stmt: SupportSQLiteStatement =
                        (owner as LanguageNotificationDao_Impl).__preparedStmtOfSetLanguageNotificationState.acquire()
                var _argIndex: Int = 1
                _stmt.bindString(_argIndex,
                        LanguageNotificationDao_Impl.__LanguageNotificationStateType_enumToString((status as
                        LanguageNotificationStateType)))
                _argIndex = 2
                // A null locale id is rejected with IllegalStateException before binding.
                if (id == null) {
                    throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.")
                }
                _stmt.bindString(_argIndex, id)
                _argIndex = 3
                _stmt.bindString(_argIndex, lastModified as String)
                try {
                    owner.__db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        owner.__db.setTransactionSuccessful()
                    } finally {
                        owner.__db.endTransaction()
                    }
                } finally {
                    owner.__preparedStmtOfSetLanguageNotificationState.release(_stmt)
                }
            }
            else -> {
                // The default branch has the same shape as branch 0 but runs against the study
                // plan DAO.
                val _stmt: SupportSQLiteStatement = (owner as StudyPlanDao_Impl).__preparedStmtOfMarkTrashed.acquire()
                var _argIndex: Int = 1
                _stmt.bindString(_argIndex, StudyPlanDao_Impl.__AnnotationStatusType_enumToString((status as AnnotationStatusType)))
                _argIndex = 2
                _stmt.bindString(_argIndex, ((lastModified) as java.time.OffsetDateTime).format(java.time.format.DateTimeFormatter.ISO_INSTANT))
                _argIndex = 3
                _stmt.bindString(_argIndex, id!!)
                try {
                    owner.__db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        owner.__db.setTransactionSuccessful()
                    } finally {
                        owner.__db.endTransaction()
                    }
                } finally {
                    owner.__preparedStmtOfMarkTrashed.release(_stmt)
                }
            }
        }
        // Every branch except 7 ends here, so their callers receive Unit rather than a row count.
        return Unit
    }
}
