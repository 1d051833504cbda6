package org.valnoria.ldssa.shared.model.db.gl.ftsremovequeue

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.helptips.helptip.HelpTipDaoImplLambda1
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * The writes of the FtsRemoveQueue table (items whose search index rows wait to be removed),
 * which FtsRemoveQueueDao_Impl runs against its database.
 */
abstract class FtsRemoveQueueDao(private val __db: RoomDatabase) {
    suspend fun insert(ftsRemoveQueue: FtsRemoveQueue): Unit = performSuspending(__db, false, true) { _connection ->
        (this as FtsRemoveQueueDao_Impl).__insertAdapterOfFtsRemoveQueue.insert(_connection, ftsRemoveQueue)
    }

    suspend fun deleteAll() {
        __db.execute("DELETE FROM FtsRemoveQueue")
    }

    /** Room: @Query("SELECT DISTINCT locale FROM FtsRemoveQueue"), as HelpTipDaoImplLambda1 runs it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAllLocales(): List<LocaleIso3> =
        performSuspending(__db, true, false, HelpTipDaoImplLambda1(10)) as List<LocaleIso3>

    suspend fun getAllItemIdsByLocale(locale: LocaleIso3): List<ItemId> =
        __db.queryList("SELECT itemId FROM FtsRemoveQueue WHERE locale = ?", { it.bindText(1, locale.value) }) { ItemId(it.getText(0)) }

    suspend fun deleteByLocaleAndItemId(locale: LocaleIso3, itemId: ItemId): Int =
        __db.execute("DELETE FROM FtsRemoveQueue WHERE locale = ? AND itemId = ?") { it.bindText(1, locale.value); it.bindText(2, itemId.value) }
}
