package org.valnoria.ldssa.shared.model.db.catalog.catalogsource

import androidx.room.RoomDatabase

class CatalogSourceDao_Impl(
  @JvmField val __db: RoomDatabase
)
