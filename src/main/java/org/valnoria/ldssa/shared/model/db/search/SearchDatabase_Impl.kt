/*
 * Supplies the concrete Room database for search. Each DAO is built lazily, once per database
 * object. SearchContent and its FTS table are listed for clearing and change tracking, and no
 * auto-migrations or type converters are declared. Room calls the create methods while building
 * the database, and callers then reach the DAOs through the two accessors.
 */
package org.valnoria.ldssa.shared.model.db.search

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.work.impl.WorkDatabase_ImplOpenDelegate
import org.valnoria.ldssa.shared.model.db.search.offlinesearchresult.OfflineSearchResultDao_Impl
import org.valnoria.ldssa.shared.model.db.search.searchcontent.SearchContentDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "RemoveRedundantQualifierName", "LocalVariableName"])
internal class SearchDatabase_Impl : SearchDatabase() {
    /**
     * Lazy, so each DAO is built on first use and then reused for the life of this database
     * object.
     */
    private val _offlineSearchResultDao: Lazy<OfflineSearchResultDao_Impl> = lazy {
        OfflineSearchResultDao_Impl(this)
    }
    private val _searchContentDao: Lazy<SearchContentDao_Impl> = lazy { SearchContentDao_Impl(this) }

    /**
     * No auto-migrations are declared, so the list returned is always empty, whatever specs are
     * passed in.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val migrations: MutableList<Migration> = mutableListOf()
        return migrations
    }

    override fun clearAllTables(): Unit = performClear(false, "SearchContent", "SearchContentFts")

    override fun createOpenDelegate(): RoomOpenDelegate {
        val delegate: RoomOpenDelegate = WorkDatabase_ImplOpenDelegate(this)
        return delegate
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Maps SearchContentFts to SearchContent, so the tracker treats SearchContent as the table
        // behind the FTS table.
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf("SearchContentFts" to "SearchContent")
        val viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "SearchContent", "SearchContentFts")
    }

    /**
     * Both DAOs map to empty lists, so neither needs a type converter.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(
        OfflineSearchResultDao_Impl::class to emptyList(),
        SearchContentDao_Impl::class to emptyList()
    )

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        mutableSetOf<KClass<out AutoMigrationSpec>>()

    public override fun offlineSearchResultDao(): OfflineSearchResultDao_Impl = _offlineSearchResultDao.value

    public override fun searchContentDao(): SearchContentDao_Impl = _searchContentDao.value
}
