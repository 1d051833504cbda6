package org.valnoria.ldssa.model.db.userdata

import androidx.media3.decoder.Buffer
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * All three hooks are empty, so creating, upgrading or downgrading through this callback leaves
 * the database unchanged.
 */
class Migration5Callback(version: Int, variant: Int) : Buffer(version, variant) {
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
