/*
 * Supplies an open-helper callback whose create, upgrade and downgrade hooks all return without
 * touching the database.
 */
package org.valnoria.ldssa.model.db.userdata

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * version goes to the base Callback as the schema version it expects; variant is not read.
 */
class Migration5Callback(version: Int, variant: Int) : SupportSQLiteOpenHelper.Callback(version) {
    override fun onUpgrade(
        database: SupportSQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) { /* Do nothing */
    }

    override fun onDowngrade(
        database: SupportSQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) { /* Do nothing */
    }

    override fun onCreate(database: SupportSQLiteDatabase) { /* Do nothing */
    }
}
