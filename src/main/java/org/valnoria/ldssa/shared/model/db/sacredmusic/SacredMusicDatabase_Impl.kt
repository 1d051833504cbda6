/*
 * Provides the Room plumbing for SacredMusicDatabase. It lists the PublicationSlug and SongSlug
 * tables once for change tracking and once for clearing, and it creates one DAO per table on
 * demand. Each DAO is built with this database instance, so its queries run against this database.
 */
package org.valnoria.ldssa.shared.model.db.sacredmusic

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.work.impl.WorkDatabase_ImplOpenDelegate
import kotlin.reflect.KClass
import org.valnoria.ldssa.shared.model.db.sacredmusic.publicationslug.SacredMusicPublicationSlugDao_Impl
import org.valnoria.ldssa.shared.model.db.sacredmusic.songslug.SacredMusicSongSlugDao_Impl

@Suppress("ClassName", "LocalVariableName")
class SacredMusicDatabase_Impl : SacredMusicDatabase() {
    /**
     * The DAO is built on the first songSlugDao() call and then reused. Kotlin's lazy is
     * synchronized by default, so concurrent first calls still share one instance.
     */
    private val _sacredMusicSongSlugDao: Lazy<SacredMusicSongSlugDao_Impl> = lazy { SacredMusicSongSlugDao_Impl(this) }

    private val _sacredMusicPublicationSlugDao: Lazy<SacredMusicPublicationSlugDao_Impl> = lazy { SacredMusicPublicationSlugDao_Impl(this) }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // The names must match the @Entity tableName values exactly, because the tracker watches
        // only the tables listed here. The empty maps mean there are no shadow tables and no
        // views.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "PublicationSlug",
            "SongSlug"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate: RoomOpenDelegate = WorkDatabase_ImplOpenDelegate(this)
        return _openDelegate
    }

    /**
     * No auto-migrations are declared, so this method and createAutoMigrations both return empty
     * collections.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Each DAO maps to an empty list, so neither needs a type converter.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = buildMap<KClass<*>, List<KClass<*>>> {
        put(SacredMusicPublicationSlugDao_Impl::class, emptyList())
        put(SacredMusicSongSlugDao_Impl::class, emptyList())
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun clearAllTables() {
        // false tells Room that these tables have no foreign keys. The call then empties both
        // listed tables.
        super.performClear(false, "PublicationSlug", "SongSlug")
    }

    override fun songSlugDao(): SacredMusicSongSlugDao_Impl = _sacredMusicSongSlugDao.value

    override fun publicationSlugDao(): SacredMusicPublicationSlugDao_Impl = _sacredMusicPublicationSlugDao.value
}
