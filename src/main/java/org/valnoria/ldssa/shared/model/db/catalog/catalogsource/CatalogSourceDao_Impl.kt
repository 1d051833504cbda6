package org.valnoria.ldssa.shared.model.db.catalog.catalogsource

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemDaoImplQuery
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemQueryLambda
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.ItemSourceId

/**
 * The queries of the catalog's `source` table (where each item is downloaded from: the default
 * server or a role-based, SECURE, catalog).
 */
@Suppress("UNCHECKED_CAST")
class CatalogSourceDao_Impl(
  @JvmField val __db: RoomDatabase
) {
  suspend fun getSourceTypeByItemId(itemId: ItemId): CatalogItemSourceType? =
    performSuspending(__db, true, false, ItemQueryLambda(itemId, 1)) as CatalogItemSourceType?

  /** The number of role-based (SECURE) sources. */
  suspend fun getSecureContentCount(): Int =
    performSuspending(__db, true, false, ItemDaoImplQuery(20)) as Int

  /** The names of the role-based (SECURE) sources, which name their role catalogs. */
  suspend fun getAllRoleCatalogFilters(): List<String> =
    performSuspending(__db, true, false, ItemDaoImplQuery(19)) as List<String>

  /** The type of the source with this id (SELECT type FROM source WHERE id = ?). */
  suspend fun findTypeById(id: ItemSourceId): CatalogItemSourceType? =
    performSuspending(__db, true, false, CatalogSourceDao_ImplExternalSyntheticLambda3(id, 1)) as CatalogItemSourceType?

  /** The name of the source with this id (SELECT name FROM source WHERE id = ?). */
  suspend fun getSourceTypeName(id: ItemSourceId): String? =
    performSuspending(__db, true, false, CatalogSourceDao_ImplExternalSyntheticLambda3(id, 0)) as String?
}
