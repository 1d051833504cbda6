package org.valnoria.ldssa.shared.model.db.helptips.tipcollection

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.db.helptips.helptip.HelpTipDaoQueries
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollection

/**
 * The writes of the HelpTipCollection table, which HelpTipCollectionDao_Impl runs against its
 * database.
 */
abstract class HelpTipCollectionDao(private val __db: RoomDatabase) {
    suspend fun insert(collection: HelpTipCollectionEntity): Unit = performSuspending(__db, false, true) { _connection ->
        (this as HelpTipCollectionDao_Impl).__insertAdapterOfHelpTipCollectionEntity.insert(_connection, collection)
    }

    /** The collection with its number of tips, again whenever the collections or tips change. */
    fun getHelpTipCollectionByIdFlow(collectionId: HelpTipCollectionId): Flow<HelpTipCollection?> =
        createFlow(__db, false, arrayOf("HelpTipCollection", "HelpTip")) { _connection ->
            HelpTipDaoQueries(collectionId, 2).invoke(_connection) as HelpTipCollection?
        }

    /** The same collection flow as [getHelpTipCollectionByIdFlow], for the pager's second collector. */
    fun getHelpTipCollectionByIdAltFlow(collectionId: HelpTipCollectionId): Flow<HelpTipCollection?> =
        getHelpTipCollectionByIdFlow(collectionId)

    suspend fun deleteAll() {
        __db.execute("DELETE FROM HelpTipCollection")
    }
}
