/*
 * Runs one of many Room database operations behind a single Callable. The integer callableType
 * picks the operation, and the two untyped constructor arguments are cast to the DAO and the
 * argument that operation needs. Writes share one shape: begin a transaction on the DAO's __db,
 * run an insertion adapter or an acquired prepared statement, mark the transaction successful, and
 * end it in a finally so a throw leaves it unmarked. Reads pass a query to Trace.query, map the
 * returned cursor into domain objects and close the cursor in a finally. Each type number must be
 * paired with matching objects, or the casts throw ClassCastException when call runs.
 */
package org.valnoria.ldssa.model.db.language.language

import androidx.compose.ui.unit.DpKt
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import coil.memory.RealStrongMemoryCache
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.helptips.tipofweek.HelpTipOfWeekDao_Impl
import org.valnoria.ldssa.model.db.helptips.tipofweek.HelpTipOfWeekEntity
import org.valnoria.ldssa.model.db.quoteoftheday.quoteoftheday.QuoteOfTheDayDao_Impl
import org.valnoria.ldssa.model.db.search.searchcontent.SearchContentDao_Impl
import org.valnoria.ldssa.model.db.search.subitemsearchresult.SubitemSearchResultDao_Impl
import org.valnoria.ldssa.model.db.searchterms.language.SearchTermLanguageDao_Impl
import org.valnoria.ldssa.model.db.searchterms.language.SearchTermLanguageEntity
import org.valnoria.ldssa.model.db.searchterms.term.SearchTermDao_Impl
import org.valnoria.ldssa.model.db.searchterms.term.SearchTermEntity
import org.valnoria.ldssa.model.db.types.UnitProgramSyncItemType
import org.valnoria.ldssa.model.db.unitprogram.change.UnitProgramChange
import org.valnoria.ldssa.model.db.unitprogram.change.UnitProgramChangeDao_Impl
import org.valnoria.ldssa.model.db.unitprogram.item.UnitProgramItem
import org.valnoria.ldssa.model.db.unitprogram.item.UnitProgramItemDao_Impl
import org.valnoria.ldssa.model.db.unitprogram.subitem.UnitProgramSubitemDao_Impl
import org.valnoria.ldssa.model.db.unitprogram.syncstatus.UnitProgramSyncStatus
import org.valnoria.ldssa.model.db.unitprogram.syncstatus.UnitProgramSyncStatusDao_Impl
import org.valnoria.ldssa.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.model.db.unitprogram.unitinfo.UnitInfoDao_Impl
import org.valnoria.ldssa.model.db.unitprogram.unitsuborginfo.UnitSubOrgInfo
import org.valnoria.ldssa.model.db.unitprogram.unitsuborginfo.UnitSubOrgInfoDao_Impl
import org.valnoria.ldssa.model.db.unitprogram.unitsuborgpermission.UnitSubOrgPermission
import org.valnoria.ldssa.model.db.unitprogram.unitsuborgpermission.UnitSubOrgPermissionDao_Impl
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.db.userdata.annotation.AnnotationDao_Impl
import org.valnoria.ldssa.model.db.userdata.annotationset.AnnotationSet
import org.valnoria.ldssa.model.db.userdata.annotationset.AnnotationSetDao_Impl
import org.valnoria.ldssa.model.db.userdata.badgecatalogdatecheck.CatalogBadgeLastChecked
import org.valnoria.ldssa.model.db.userdata.badgecatalogdatecheck.CatalogBadgeLastCheckedDao_Impl
import org.valnoria.ldssa.model.db.userdata.bookmark.Bookmark
import org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkDao_Impl
import org.valnoria.ldssa.model.db.userdata.contentitemannotationsyncqueue.ContentItemAnnotationSyncQueueDao_Impl
import org.valnoria.ldssa.model.domain.homescreen.HelpTipOfTheWeekCardInfo
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId

/**
 * Holds an operation number and its two inputs until call runs; nothing here checks that
 * callableType and the objects agree, so a mismatch only shows up as a cast failure inside call.
 * For type 7 the roles are reversed: daoObject holds the list of item ids and queryObject holds
 * the DAO.
 */
@Suppress("UNCHECKED_CAST")
class LanguageDaoInsertCallable(
    val callableType: Int,
    val daoObject: Any,
    val queryObject: Any
) : Callable<Any?> {

    /**
     * Writes with no result return Unit to satisfy the Any? return type; deletes that count rows
     * and id-returning inserts return a boxed number; reads return a list, a single object or
     * null. Any callableType outside 0 to 28, negatives included, falls into the else branch and
     * is run as the sync-queue read.
     */
    @Throws(Exception::class)
    override fun call(): Any? {
        when (this.callableType) {
            0 -> {
                val language = queryObject as Language
                val __db = (daoObject as LanguageDao_Impl).__db
                // If the insert throws, setTransactionSuccessful is skipped and the finally ends
                // the transaction unmarked, which rolls the insert back instead of committing part
                // of it.
                __db.beginTransaction()
                try {
                    daoObject.__insertionAdapterOfLanguage.insert(language)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.internalEndTransaction()
                }
                return Unit
            }
            1 -> {
                // The query is released in finalize()
                val query = queryObject as RoomSQLiteQuery
                val cursor = Trace.query((daoObject as HelpTipOfWeekDao_Impl).__db, query, false)
                var helpTipOfTheWeekCardInfo: HelpTipOfTheWeekCardInfo?
                try {
                    // Only the first row is read; further rows are ignored and an empty result
                    // gives null.
                    if (cursor.moveToFirst()) {
                        val column0 = cursor.getString(0)
                        val column1 = cursor.getString(1)
                        // Column 4 is read as an Int and passed first, then columns 0 to 3 as
                        // strings, so the SELECT must return its columns in exactly these
                        // positions; columns 5 and 6 may be NULL and map to null, while 0 to 3 are
                        // read with no null check.
                        helpTipOfTheWeekCardInfo = HelpTipOfTheWeekCardInfo(
                            cursor.getInt(4),
                            column0,
                            column1,
                            cursor.getString(2),
                            cursor.getString(3),
                            (if (cursor.isNull(5)) null else cursor.getString(5)),
                            (if (cursor.isNull(6)) null else cursor.getString(6))
                        )
                    } else {
                        helpTipOfTheWeekCardInfo = null
                    }
                    return helpTipOfTheWeekCardInfo
                } finally {
                    cursor.close()
                }
            }

            2 -> {
                val helpTipOfWeekEntity = queryObject as HelpTipOfWeekEntity
                val helpTipOfWeekDao_Impl = daoObject as HelpTipOfWeekDao_Impl
                val __db = helpTipOfWeekDao_Impl.__db
                __db.beginTransaction()
                try {
                    helpTipOfWeekDao_Impl.__insertionAdapterOfHelpTipOfWeekEntity.insert(
                        helpTipOfWeekEntity
                    )
                    __db.setTransactionSuccessful()
                } finally {
                    __db.internalEndTransaction()
                }
                return Unit
            }
            3 -> {
                val date = queryObject as LocalDate
                val quoteOfTheDayDao_Impl = daoObject as QuoteOfTheDayDao_Impl
                val deleteAllBeforeDate =
                    quoteOfTheDayDao_Impl.__preparedStmtOfDeleteAllBeforeDate
                val __db = quoteOfTheDayDao_Impl.__db
                // The statement from acquire is returned with release in the outer finally, which
                // runs after the inner finally has ended the transaction, even if the delete
                // throws; the date is bound before either try.
                val acquire = deleteAllBeforeDate.acquire()
                // ISO_LOCAL_DATE writes the date as a four-digit year, two-digit month and
                // two-digit day joined by hyphens, so the stored dates must use the same text form
                // for the statement to match them.
                acquire.bindString(1, DateTimeFormatter.ISO_LOCAL_DATE.format(date))
                var integer: Int? = null
                try {
                    __db.beginTransaction()
                    try {
                        val executeUpdateDelete = acquire.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                        // The deleted-row count is kept only after the transaction is marked
                        // successful; a throwing delete propagates, so the null initial value is
                        // never what the caller receives.
                        integer = Integer.valueOf(executeUpdateDelete)
                    } finally {
                        __db.internalEndTransaction()
                    }
                } finally {
                    deleteAllBeforeDate.release(acquire)
                }
                return integer
            }
            4 -> {
                val langIso3 = queryObject as String?
                val quoteOfTheDayDao_Impl = daoObject as QuoteOfTheDayDao_Impl
                val deleteAllByLocale = quoteOfTheDayDao_Impl.__preparedStmtOfDeleteAllByLocale
                val __db = quoteOfTheDayDao_Impl.__db
                val acquire = deleteAllByLocale.acquire()
                // A null ISO3 code throws IllegalStateException before binding, so no delete runs
                // with a null argument.
                if (langIso3 == null) {
                    throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.")
                }
                acquire.bindString(1, langIso3)
                var integer: Int? = null
                try {
                    __db.beginTransaction()
                    try {
                        val executeUpdateDelete = acquire.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                        integer = Integer.valueOf(executeUpdateDelete)
                    } finally {
                        __db.internalEndTransaction()
                    }
                } finally {
                    deleteAllByLocale.release(acquire)
                }
                return integer
            }
            5 -> {
                val list = queryObject as ArrayList<*>
                val __db = (daoObject as QuoteOfTheDayDao_Impl).__db
                __db.beginTransaction()
                try {
                    // The whole list goes through the adapter inside one transaction, so on a
                    // throw no row from the list stays written.
                    daoObject.__insertionAdapterOfQuoteOfTheDayEntity.insert(list)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.internalEndTransaction()
                }
                return Unit
            }
            6 -> {
                val query = queryObject as RoomSQLiteQuery
                val cursor = Trace.query((daoObject as SearchContentDao_Impl).__db, query, false)
                try {
                    // The list is sized from the cursor's row count and gets one ItemId per row
                    // from column 0, in cursor order; no rows give an empty list.
                    val arrayList = ArrayList<ItemId>(cursor.count)
                    while (cursor.moveToNext()) {
                        arrayList.add(ItemId(cursor.getString(0)))
                    }
                    return arrayList
                } finally {
                    // Both the cursor and the query are freed here, so the query held by this
                    // callable is released once the branch finishes.
                    cursor.close()
                    query.release()
                }
            }
            7 -> {
                val list = daoObject as List<ItemId>
                val subitemSearchResultDao_Impl = queryObject as SubitemSearchResultDao_Impl
                val stringBuilder = "DELETE FROM SearchContent WHERE itemId IN ("
                val newStringBuilder = StringBuilder()
                val statementSize = list.size
                newStringBuilder.append(stringBuilder)
                // The statement text depends on list.size, and the loop below binds one id at each
                // index from 1 to list.size (for three ids, positions 1, 2 and 3), so the built
                // text must carry that many placeholders.
                DpKt.appendPlaceholders(statementSize, newStringBuilder)
                newStringBuilder.append(")")
                val sb = newStringBuilder.toString()
                val __db = subitemSearchResultDao_Impl.__db
                // This branch compiles its own statement on the writable database rather than
                // using a shared prepared statement, and these Room checks throw if it is called
                // on the main thread or inside a suspending transaction.
                __db.assertNotMainThread()
                __db.assertNotSuspendingTransaction()
                val compileStatement = __db.openHelper.writableDatabase.compileStatement(sb)
                var i = 1
                for (t in list) {
                    val str = (t as ItemId).value
                    // A null id throws after the earlier ids are bound but before the delete
                    // executes, so nothing is removed.
                    if (str == null) {
                        throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
                    }
                    compileStatement.bindString(i, str)
                    i++
                }
                __db.beginTransaction()
                try {
                    val executeUpdateDelete = compileStatement.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    // The deleted-row count is returned from inside try; the finally still runs
                    // and ends the transaction that was just marked successful.
                    return executeUpdateDelete
                } finally {
                    __db.internalEndTransaction()
                }
            }
            8 -> {
                val searchTermLanguageEntity = queryObject as SearchTermLanguageEntity
                val searchTermLanguageDao_Impl = daoObject as SearchTermLanguageDao_Impl
                val __db = searchTermLanguageDao_Impl.__db
                __db.beginTransaction()
                try {
                    searchTermLanguageDao_Impl.__insertionAdapterOfSearchTermLanguageEntity.insert(
                        searchTermLanguageEntity
                    )
                    __db.setTransactionSuccessful()
                    return Unit
                } finally {
                    __db.internalEndTransaction()
                }
            }
            9 -> {
                val localeIso2 = queryObject as String?
                val searchTermDao_Impl = daoObject as SearchTermDao_Impl
                val deleteAllByLang = searchTermDao_Impl.__preparedStmtOfDeleteAllByLang
                val __db = searchTermDao_Impl.__db
                val acquire = deleteAllByLang.acquire()
                // The elvis throw rejects a null language code before binding; unlike the quote
                // deletes, this branch discards the row count and returns Unit.
                val _tmpValue = localeIso2 ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso2' to a NOT NULL column.")
                acquire.bindString(1, _tmpValue)
                try {
                    __db.beginTransaction()
                    try {
                        acquire.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.internalEndTransaction()
                    }
                } finally {
                    deleteAllByLang.release(acquire)
                }
                return Unit
            }
            10 -> {
                val query = queryObject as RoomSQLiteQuery
                val cursor = Trace.query((daoObject as SearchTermDao_Impl).__db, query, false)
                try {
                    // Each row's column 0 becomes one list entry, in cursor order; the query is
                    // released along with the cursor.
                    val arrayList = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0))
                    }
                    return arrayList
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            11 -> {
                val searchTermEntity = queryObject as SearchTermEntity
                val searchTermDao_Impl = daoObject as SearchTermDao_Impl
                val __db = searchTermDao_Impl.__db
                __db.beginTransaction()
                try {
                    searchTermDao_Impl.__insertionAdapterOfSearchTermEntity.insert(
                        searchTermEntity
                    )
                    __db.setTransactionSuccessful()
                    return Unit
                } finally {
                    __db.internalEndTransaction()
                }
            }
            12 -> {
                val query = queryObject as RoomSQLiteQuery
                val cursor = Trace.query((daoObject as UnitProgramChangeDao_Impl).__db, query, false)
                try {
                    // Yields the first row's column 0 as a Long, or null when there is no row or
                    // that value is NULL; a single row holding 42 returns 42L.
                    return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            13 -> {
                val unitProgramChange = queryObject as UnitProgramChange
                val unitProgramChangeDao_Impl = daoObject as UnitProgramChangeDao_Impl
                val __db: RoomDatabase =
                    unitProgramChangeDao_Impl.__db
                __db.beginTransaction()
                try {
                    unitProgramChangeDao_Impl.__insertionAdapterOfUnitProgramChange.insert(
                        unitProgramChange
                    )
                    __db.setTransactionSuccessful()
                    return Unit
                } finally {
                    __db.internalEndTransaction()
                }
            }
            14 -> {
                val unitProgramItemId = queryObject as String?
                val unitProgramItemDao_Impl = daoObject as UnitProgramItemDao_Impl
                val deleteById =
                    unitProgramItemDao_Impl.__preparedStmtOfDeleteById
                val __db: RoomDatabase =
                    unitProgramItemDao_Impl.__db
                val acquire = deleteById.acquire()
                // A null item id throws IllegalStateException before binding, so the delete never
                // runs without an id.
                if (unitProgramItemId == null) {
                    throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'UnitProgramItemId' to a NOT NULL column.")
                }
                acquire.bindString(1, unitProgramItemId)
                try {
                    __db.beginTransaction()
                    try {
                        acquire.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.internalEndTransaction()
                    }
                } finally {
                    deleteById.release(acquire)
                }
                return Unit
            }
            15 -> {
                val unitProgramItem = queryObject as UnitProgramItem
                val unitProgramItemDao_Impl = daoObject as UnitProgramItemDao_Impl
                val __db: RoomDatabase =
                    unitProgramItemDao_Impl.__db
                __db.beginTransaction()
                try {
                    unitProgramItemDao_Impl.__insertionAdapterOfUnitProgramItem.insert(
                        unitProgramItem
                    )
                    __db.setTransactionSuccessful()
                    return Unit
                } finally {
                    __db.internalEndTransaction()
                }
            }
            16 -> {
                val unitProgramSyncItemType =
                    queryObject as UnitProgramSyncItemType
                val unitProgramItemDao_Impl = daoObject as UnitProgramItemDao_Impl
                val updateAllSyncSuccess =
                    unitProgramItemDao_Impl.__preparedStmtOfUpdateAllSyncSuccess
                val __db: RoomDatabase =
                    unitProgramItemDao_Impl.__db
                val acquire = updateAllSyncSuccess.acquire()
                // The enum is bound as its constant name; because this when is an expression over
                // the enum, adding a constant to UnitProgramSyncItemType will not compile until a
                // branch is added here.
                val str =
                    when (unitProgramSyncItemType) {
                        UnitProgramSyncItemType.UNKNOWN -> "UNKNOWN"
                        UnitProgramSyncItemType.UNIT_PROGRAM_ITEM -> "UNIT_PROGRAM_ITEM"
                    }
                acquire.bindString(1, str)
                try {
                    __db.beginTransaction()
                    try {
                        acquire.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.internalEndTransaction()
                    }
                } finally {
                    updateAllSyncSuccess.release(acquire)
                }
                return Unit
            }
            17 -> {
                val unitProgramItemId = queryObject as String?
                val unitProgramSubitemDao_Impl = daoObject as UnitProgramSubitemDao_Impl
                val deleteByUnitProgramItemId =
                    unitProgramSubitemDao_Impl.__preparedStmtOfDeleteByUnitProgramItemId
                val __db: RoomDatabase =
                    unitProgramSubitemDao_Impl.__db
                val acquire = deleteByUnitProgramItemId.acquire()
                // Same rule as the item delete: a null item id throws before the subitem statement
                // is bound or run.
                if (unitProgramItemId == null) {
                    throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'UnitProgramItemId' to a NOT NULL column.")
                }
                acquire.bindString(1, unitProgramItemId)
                try {
                    __db.beginTransaction()
                    try {
                        acquire.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.internalEndTransaction()
                    }
                } finally {
                    deleteByUnitProgramItemId.release(acquire)
                }
                return Unit
            }
            18 -> {
                val unitProgramSyncStatus = queryObject as UnitProgramSyncStatus
                val unitProgramSyncStatusDao_Impl = daoObject as UnitProgramSyncStatusDao_Impl
                val __db = unitProgramSyncStatusDao_Impl.__db
                __db.beginTransaction()
                try {
                    // The id from insertAndReturnId is returned only after the successful mark,
                    // and the finally ends the transaction before the value reaches the caller.
                    val insertAndReturnId =
                        unitProgramSyncStatusDao_Impl.__insertionAdapterOfUnitProgramSyncStatus.insertAndReturnId(
                            unitProgramSyncStatus
                        )
                    __db.setTransactionSuccessful()
                    return insertAndReturnId
                } finally {
                    __db.internalEndTransaction()
                }
            }
            19 -> {
                val unitInfo = queryObject as UnitInfo
                val unitInfoDao_Impl = daoObject as UnitInfoDao_Impl
                val __db = unitInfoDao_Impl.__db
                // Same single-entity insert shape as type 0; unit info, sub-org info and sub-org
                // permission inserts all return Unit.
                __db.beginTransaction()
                try {
                    unitInfoDao_Impl.__insertionAdapterOfUnitInfo.insert(unitInfo)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.internalEndTransaction()
                }
                return Unit
            }
            20 -> {
                val unitSubOrgInfo = queryObject as UnitSubOrgInfo
                val unitSubOrgInfoDao_Impl = daoObject as UnitSubOrgInfoDao_Impl
                val __db = unitSubOrgInfoDao_Impl.__db
                __db.beginTransaction()
                try {
                    unitSubOrgInfoDao_Impl.__insertionAdapterOfUnitSubOrgInfo.insert(unitSubOrgInfo)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.internalEndTransaction()
                }
                return Unit
            }
            21 -> {
                val unitSubOrgPermission = queryObject as UnitSubOrgPermission
                val unitSubOrgPermissionDao_Impl =
                    daoObject as UnitSubOrgPermissionDao_Impl
                val __db = unitSubOrgPermissionDao_Impl.__db
                __db.beginTransaction()
                try {
                    unitSubOrgPermissionDao_Impl.__insertionAdapterOfUnitSubOrgPermission.insert(
                        unitSubOrgPermission
                    )
                    __db.setTransactionSuccessful()
                } finally {
                    __db.internalEndTransaction()
                }
                return Unit
            }
            22 -> {
                val realStrongMemoryCache = queryObject as RealStrongMemoryCache
                val annotationDao_Impl = daoObject as AnnotationDao_Impl
                // The object cast from queryObject is handed to Trace.query as the query; each
                // row's column 0 becomes one AnnotationId, and only the cursor is closed in the
                // finally.
                val cursor = Trace.query(annotationDao_Impl.__db, realStrongMemoryCache, false)
                try {
                    val arrayList = ArrayList<AnnotationId>(cursor.count)
                    while (cursor.moveToNext()) {
                        arrayList.add(AnnotationId(cursor.getString(0)))
                    }
                    return arrayList
                } finally {
                    cursor.close()
                }
            }
            23 -> {
                val annotation = queryObject as Annotation
                val annotationDao_Impl = daoObject as AnnotationDao_Impl
                val __db = annotationDao_Impl.__db
                __db.beginTransaction()
                try {
                    // Annotation, annotation set, badge check and bookmark inserts all return the
                    // value from insertAndReturnId, using the same commit-then-return order as
                    // type 18.
                    val insertAndReturnId =
                        annotationDao_Impl.__insertionAdapterOfAnnotation.insertAndReturnId(
                            annotation
                        )
                    __db.setTransactionSuccessful()
                    return insertAndReturnId
                } finally {
                    __db.internalEndTransaction()
                }
            }
            24 -> {
                val annotationSet = queryObject as AnnotationSet
                val annotationSetDao_Impl = daoObject as AnnotationSetDao_Impl
                val __db = annotationSetDao_Impl.__db
                __db.beginTransaction()
                try {
                    val insertAndReturnId =
                        annotationSetDao_Impl.__insertionAdapterOfAnnotationSet.insertAndReturnId(
                            annotationSet
                        )
                    __db.setTransactionSuccessful()
                    return insertAndReturnId
                } finally {
                    __db.internalEndTransaction()
                }
            }
            25 -> {
                val catalogBadgeLastChecked = queryObject as CatalogBadgeLastChecked
                val catalogBadgeLastCheckedDao_Impl =
                    daoObject as CatalogBadgeLastCheckedDao_Impl
                val __db = catalogBadgeLastCheckedDao_Impl.__db
                __db.beginTransaction()
                try {
                    val insertAndReturnId =
                        catalogBadgeLastCheckedDao_Impl.__insertionAdapterOfCatalogBadgeLastChecked.insertAndReturnId(
                            catalogBadgeLastChecked
                        )
                    __db.setTransactionSuccessful()
                    return insertAndReturnId
                } finally {
                    __db.internalEndTransaction()
                }
            }
            26 -> {
                val offsetDateTime = queryObject as OffsetDateTime
                val catalogBadgeLastCheckedDao_Impl =
                    daoObject as CatalogBadgeLastCheckedDao_Impl
                val updateAllLastChecks =
                    catalogBadgeLastCheckedDao_Impl.__preparedStmtOfUpdateAllLastChecks
                val __db = catalogBadgeLastCheckedDao_Impl.__db
                val acquire = updateAllLastChecks.acquire()
                // ISO_INSTANT formats the instant in UTC, so a time of 01:00 at offset +02:00 is
                // bound as 23:00 of the previous day with a Z suffix; the original offset is not
                // kept in the bound text.
                acquire.bindString(1, DateTimeFormatter.ISO_INSTANT.format(offsetDateTime))
                try {
                    __db.beginTransaction()
                    try {
                        acquire.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.internalEndTransaction()
                    }
                } finally {
                    updateAllLastChecks.release(acquire)
                }
                return Unit
            }
            27 -> {
                val str = queryObject
                val bookmarkDao_Impl = daoObject as BookmarkDao_Impl
                val deleteAllByAnnotationId =
                    bookmarkDao_Impl.__preparedStmtOfDeleteAllByAnnotationId
                val __db = bookmarkDao_Impl.__db
                val acquire = deleteAllByAnnotationId.acquire()
                // The cast to String happens at the bind, after acquire, so a null or non-string
                // queryObject throws here.
                acquire.bindString(1, str as String)
                var integer: Int? = null
                try {
                    __db.beginTransaction()
                    try {
                        val executeUpdateDelete = acquire.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                        integer = Integer.valueOf(executeUpdateDelete)
                    } finally {
                        __db.internalEndTransaction()
                    }
                } finally {
                    deleteAllByAnnotationId.release(acquire)
                }
                // Returns how many bookmarks the delete removed, boxed as an Int.
                return integer
            }
            28 -> {
                val bookmark = queryObject as Bookmark
                val bookmarkDao_Impl = daoObject as BookmarkDao_Impl
                val __db = bookmarkDao_Impl.__db
                __db.beginTransaction()
                try {
                    val insertAndReturnId =
                        bookmarkDao_Impl.__insertionAdapterOfBookmark.insertAndReturnId(bookmark)
                    __db.setTransactionSuccessful()
                    return insertAndReturnId
                } finally {
                    __db.internalEndTransaction()
                }
            }
            else -> {
                val query = queryObject as RoomSQLiteQuery
                val cursor = Trace.query(
                    (daoObject as ContentItemAnnotationSyncQueueDao_Impl).__db,
                    query,
                    false
                )
                try {
                    // The list is sized from the cursor's row count; an empty queue yields an
                    // empty list.
                    val arrayList = ArrayList<LocaleAndItemId>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Column 1 is passed as the first constructor argument and column 0 as the
                        // second, so the query must select the columns in that swapped order.
                        arrayList.add(
                            LocaleAndItemId(cursor.getString(1), cursor.getString(0))
                        )
                    }
                    return arrayList
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        }
    }

    /**
     * Releases the query kept by type 1, whose call branch only closes its cursor. finalize runs
     * only when the garbage collector collects this object, which the JVM does not schedule at any
     * set time, so the query stays held until then.
     */
    protected fun finalize() {
        when (callableType) {
            1 -> {
                (queryObject as RoomSQLiteQuery).release()
            }
            else -> {}
        }
    }
}
