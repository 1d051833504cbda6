/*
 * Stores HelpTipCollection rows and reads them back with a tip count for each. Inserts run the
 * insert adapter of HelpTipCollectionDao_Impl inside a write transaction. The reads are Room flows
 * that rerun their query whenever HelpTipCollection or HelpTip changes, so each count stays
 * current as tips are added or removed. Collection types go to and from their stored text through
 * the enum converters of HelpTipCollectionDao_Impl.
 */
package org.valnoria.ldssa.shared.model.db.helptips.tipcollection

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import org.valdaza.mobile.commons.data.ImageAssetId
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

    /**
     * All collections but those of [excludedTypes], in position order, each with its number of
     * tips; again whenever the collections or tips change.
     */
    fun getHelpTipCollectionsFlow(excludedTypes: List<HelpTipCollectionType>): Flow<List<HelpTipCollection>> {
        // tipsCount is a correlated subquery that counts the HelpTip rows pointing at each
        // collection, so a collection with no tips gives 0. The NOT IN list has one placeholder
        // per excluded type: two types give "NOT IN (?, ?)".
        val _sql = "SELECT id, title, position, type, bannerImageAssetId, (SELECT count(1) FROM HelpTip WHERE HelpTip.tipCollectionId = HelpTipCollection.id) as tipsCount " +
            "FROM HelpTipCollection WHERE type NOT IN (${excludedTypes.joinToString { "?" }}) ORDER BY position"
        // Both tables are watched because the count reads HelpTip, not only HelpTipCollection.
        return createFlow(__db, false, arrayOf("HelpTip", "HelpTipCollection")) { _connection ->
            val _stmt = _connection.prepare(_sql)
            // The finally block closes the statement even when binding, stepping or reading
            // throws.
            try {
                // SQLite placeholders are 1-based, so the type at list index 0 binds to
                // placeholder 1.
                excludedTypes.forEachIndexed { index, type ->
                    _stmt.bindText(index + 1, HelpTipCollectionDao_Impl.__HelpTipCollectionType_enumToString(type))
                }
                val _result = mutableListOf<HelpTipCollection>()
                // Each step yields one row in position order, and the loop ends when no row is
                // left, so an empty table gives an empty list.
                while (_stmt.step()) {
                    // A null or blank banner id produces no ImageAssetId for the collection.
                    val bannerImageAssetId = if (_stmt.isNull(4)) null else _stmt.getText(4)
                    // The column indexes follow the SELECT: 0 id, 1 title, 2 position, 3 type, 4
                    // banner, 5 tipsCount. Position and count are read as Long and narrowed to
                    // Int.
                    _result.add(
                        HelpTipCollection(
                            HelpTipCollectionId(_stmt.getText(0)),
                            _stmt.getText(1),
                            _stmt.getLong(2).toInt(),
                            bannerImageAssetId?.takeIf { it.isNotBlank() }?.let { ImageAssetId(it) },
                            HelpTipCollectionDao_Impl.__HelpTipCollectionType_stringToEnum(_stmt.getText(3)),
                            _stmt.getLong(5).toInt(),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    suspend fun deleteAll() {
        __db.execute("DELETE FROM HelpTipCollection")
    }
}
