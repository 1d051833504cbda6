/*
 * Holds the RoomDatabase that the findCountByType callable reads through its dao field.
 */
package org.valnoria.ldssa.model.db.catalog.catalogsource

import androidx.room.RoomDatabase

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate", "REDUNDANT_PROJECTION", "UNUSED_PARAMETER")
class CatalogSourceDao_Impl(
  public val __db: RoomDatabase,
) {
}
