/*
 * Holds the Room database that speaker directory callables query, taken from the catalog database
 * when the DAO is built.
 */
package org.valnoria.ldssa.model.db.catalog.conferencedirectory.speaker;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.catalog.CatalogDatabase_Impl;

public final class SpeakerDirectoryDao_Impl implements SpeakerDirectoryDao{
  public final RoomDatabase __db;

  public SpeakerDirectoryDao_Impl(final CatalogDatabase_Impl __db) {
    this.__db = __db;
  }

}
