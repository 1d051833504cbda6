package org.valnoria.ldssa.shared.model.db.catalog.cataloglanguage

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemDaoImplQuery
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * The queries of the catalog's `language` table, which holds the one language of the catalog and
 * its root library collection. CatalogLanguageDao_Impl runs them against its database.
 */
abstract class CatalogLanguageDao(private val __db: RoomDatabase) {
    suspend fun getLocale(): LocaleIso3? =
        performSuspending(__db, true, false, ItemDaoImplQuery(17)) as LocaleIso3?

    suspend fun getRootCollectionId(): CollectionId? =
        performSuspending(__db, true, false, ItemDaoImplQuery(16)) as CollectionId?

    suspend fun isRootCollection(collectionId: CollectionId): Boolean =
        (__db.queryOne("SELECT count(1) FROM language WHERE root_library_collection_id = ?", { it.bindLong(1, collectionId.value) }) { it.getLong(0) } ?: 0L) > 0L
}
