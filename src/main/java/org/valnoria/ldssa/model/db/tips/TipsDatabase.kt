/*
 * Room schema for tips with metadata, app version and tip tables at schema version 1. It exposes
 * one DAO per table and stores image renditions through TipsDatabaseConverters.
 */
package org.valnoria.ldssa.model.db.tips

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import org.valnoria.ldssa.model.db.tips.tip.Tip
import org.valnoria.ldssa.model.db.tips.tip.TipDao
import org.valnoria.ldssa.model.db.tips.tipsappversion.TipsAppVersion
import org.valnoria.ldssa.model.db.tips.tipsappversion.TipsAppVersionDao
import org.valnoria.ldssa.model.db.tips.tipsmetadata.TipsMetaData
import org.valnoria.ldssa.model.db.tips.tipsmetadata.TipsMetaDataDao

/**
 * Changing this version or the entity list changes the schema hash, so the version and hash
 * checked in TipsDatabaseWrapper must change with it.
 */
@Database(
    entities = [TipsMetaData::class,
        TipsAppVersion::class,
        Tip::class],
    version = 1
)
@TypeConverters(TipsDatabaseConverters::class)
abstract class TipsDatabase : RoomDatabase() {

    companion object {
        const val DATABASE_NAME = "tips.db"
        const val DATABASE_STAGING_NAME = "tips-staging.db"
    }

    abstract val tipsMetaDataDao: TipsMetaDataDao
    abstract val tipsAppVersionDao: TipsAppVersionDao
    abstract val tipDao: TipDao

}
