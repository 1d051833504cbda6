/*
 * Supplies Room's generated setup for a database of two tables, SearchTermLanguage and SearchTerm,
 * which is keyed by term and language. createOpenHelper creates the tables when the database is
 * first created and records an identity hash. On every open it stores the database handle and
 * starts invalidation tracking. The two DAOs are created lazily on first access and then reused
 * for the life of this instance.
 */
package org.valnoria.ldssa.model.db.searchterms

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.valnoria.ldssa.model.db.searchterms.language.SearchTermLanguageDao_Impl
import org.valnoria.ldssa.model.db.searchterms.term.SearchTermDao_Impl

class SearchTermsDatabase_Impl : SearchTermsDatabase() {
    /**
     * The lazy is synchronized, so concurrent first calls still receive one shared DAO bound to
     * this database.
     */
    private val _searchTermLanguageDao: Lazy<SearchTermLanguageDao_Impl> = lazy { SearchTermLanguageDao_Impl(this) }

    private val _searchTermDao: Lazy<SearchTermDao_Impl> = lazy { SearchTermDao_Impl(this) }

    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `SearchTermLanguage` (`languageId` INTEGER NOT NULL, PRIMARY KEY(`languageId`))")
                // The composite primary key allows one row per term and language pair, so a
                // repeated pair violates the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SearchTerm` (`term` TEXT NOT NULL, `languageId` INTEGER NOT NULL, PRIMARY KEY(`term`, `languageId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The stored hash must match the identity hash passed to RoomOpenHelper below for
                // Room to accept the file at version 1.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c89dcf1f94195c52b13181ed561bb0c')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `SearchTermLanguage`")
                db.execSQL("DROP TABLE IF EXISTS `SearchTerm`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Keeps the handle and starts invalidation tracking on every open, before any
                // query or observer relies on them.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "0c89dcf1f94195c52b13181ed561bb0c", "68a3d6d3767ebb735a198e193c5154c4")
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openCallback, false, false)
        // The !! throws NullPointerException when the configuration has no open-helper factory.
        return configuration.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty shadow-table and view maps mean that only the two named tables are observed for
        // changes.
        return InvalidationTracker(this, HashMap(0), HashMap(0), "SearchTermLanguage", "SearchTerm")
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val __typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        __typeConvertersMap[SearchTermLanguageDao_Impl::class.java] = emptyList<Class<*>>()
        __typeConvertersMap[SearchTermDao_Impl::class.java] = emptyList<Class<*>>()
        return __typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = ArrayList<Migration>()
        return _autoMigrations
    }

    override fun searchTermLanguageDao(): SearchTermLanguageDao_Impl = _searchTermLanguageDao.value

    override fun searchTermDao(): SearchTermDao_Impl = _searchTermDao.value
}
