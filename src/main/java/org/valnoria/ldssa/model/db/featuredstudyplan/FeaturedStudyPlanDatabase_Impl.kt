/*
 * Connects the featured study plan database to Room's runtime. The SQLite open helper is built
 * from the configuration Room passes in, with a RoomOpenHelper callback that wraps
 * WorkDatabase_Impl1. Change tracking is set up for the single FeaturedStudyPlan table. The DAO is
 * created on first request and then reused for the life of this database object. The migration and
 * type converter lookups return fixed values and do not depend on their arguments.
 */
package org.valnoria.ldssa.model.db.featuredstudyplan

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.WorkDatabase_Impl1
import org.valnoria.ldssa.model.db.DefaultContentMigration
import org.valnoria.ldssa.model.db.featuredstudyplan.featuredstudyplan.FeaturedStudyPlanDao_Impl

@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:property-naming")
class FeaturedStudyPlanDatabase_Impl : FeaturedStudyPlanDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so even concurrent first calls to
     * featuredStudyPlanDao build only one FeaturedStudyPlanDao_Impl, which receives this database
     * as its __db.
     */
    val _featuredStudyPlanDao = lazy { FeaturedStudyPlanDao_Impl(this) }

    /**
     * Both maps start empty, so FeaturedStudyPlan is the only name given to the tracker.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "FeaturedStudyPlan")

    /**
     * The !! throws NullPointerException if the configuration has no open helper factory.
     * Otherwise the factory gets the context and name from config, keeps the file out of the
     * no-backup directory and refuses data loss on recovery.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(
        SupportSQLiteOpenHelper.Configuration(
            context = config.context,
            name = config.name,
            callback = RoomOpenHelper(
                config,
                WorkDatabase_Impl1(this, 6, false),
                "f19ee6ad128b91db93a43d49bce9ce8b",
                "d9a11e87ba2c716ee6eb03f85cd0605d",
            ),
            useNoBackupDirectory = false,
            allowDataLossOnRecovery = false,
        ))

    override fun featuredStudyPlanDao(): FeaturedStudyPlanDao_Impl = _featuredStudyPlanDao.value

    /**
     * The autoMigrationSpecs argument is never read, so the result is always one
     * DefaultContentMigration built from the same three constants.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        buildList<Migration> { addAll(listOf(DefaultContentMigration(1, 2, 3))) }

    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * FeaturedStudyPlanDao_Impl is listed with an empty converter list, so no type converter
     * classes are demanded for it.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        mutableMapOf<Class<*>, List<Class<*>>>(FeaturedStudyPlanDao_Impl::class.java to listOf())
}
