/*
 * Holds the RoomDatabase that LanguageNameQueryCallable reads through its dao field.
 */
package org.valnoria.ldssa.model.db.catalog.languagename

import androidx.room.RoomDatabase

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LanguageNameDao_Impl(
  @JvmField public val __db: RoomDatabase,
)
