/*
 * Implements the Room database for the catalog: it supplies the schema open helper, the
 * table-change tracker and one data-access object per catalog area, and Room's base class calls
 * these hooks while it builds the database. Each DAO is created on first request and then reused,
 * and each receives this database instance so that its queries run on the same connection pool.
 * The invalidation tracker lists the tables whose writes wake observers. No required type
 * converters and no automatic migrations are declared, so schema upgrades depend only on what the
 * database configuration supplies.
 */
package org.valnoria.ldssa.model.db.catalog

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.`WorkDatabase_Impl$1`

import com.google.crypto.tink.`Registry$1`

import io.valnetra.Link

import okio.AsyncTimeout
import okio.Path

import org.valnoria.ldssa.model.db.catalog.cataloglanguage.CatalogLanguageDao_Impl
import org.valnoria.ldssa.model.db.catalog.catalogmetadata.CatalogMetaDataDao_Impl
import org.valnoria.ldssa.model.db.catalog.catalogsource.CatalogSourceDao_Impl
import org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic.TopicDirectoryDao_Impl
import org.valnoria.ldssa.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryDao_Impl
import org.valnoria.ldssa.model.db.catalog.item.ItemDao_Impl
import org.valnoria.ldssa.model.db.catalog.itemmedia.ItemMediaDao_Impl
import org.valnoria.ldssa.model.db.catalog.languagename.LanguageNameDao_Impl
import org.valnoria.ldssa.model.db.catalog.librarycollection.LibraryCollectionDao_Impl
import org.valnoria.ldssa.model.db.catalog.libraryitem.LibraryItemDao_Impl
import org.valnoria.ldssa.model.db.catalog.navigation.CatalogNavigationDao_Impl
import org.valnoria.ldssa.model.db.catalog.publicationtopic.PublicationTopicDao_Impl
import org.valnoria.ldssa.model.db.catalog.searchgoto.SearchGotoDao_Impl
import org.valnoria.ldssa.model.db.catalog.searchsuggestion.SearchSuggestionDao_Impl
import org.valnoria.ldssa.model.db.catalog.speaker.SpeakerDao_Impl
import org.valnoria.ldssa.model.db.catalog.speakersubitem.SpeakerSubitemDao_Impl
import org.valnoria.ldssa.model.db.catalog.stopword.StopWordDao_Impl
import org.valnoria.ldssa.model.db.catalog.subitemmetadata.SubitemMetadataDao_Impl
import org.valnoria.ldssa.model.db.catalog.topic.TopicDao_Impl

@Suppress("ktlint", "detekt")
class CatalogDatabase_Impl() : CatalogDatabase() {

    /**
     * Each DAO is held in a Kotlin lazy delegate, which defaults to synchronized mode, so
     * concurrent first calls still build a single instance, and every later call returns that same
     * object.
     */
    val _itemDao = lazy { ItemDao_Impl(this) }
    val _itemMediaDao = lazy { ItemMediaDao_Impl(this) }
    val _catalogLanguageDao = lazy { CatalogLanguageDao_Impl(this) }
    val _languageNameDao = lazy { LanguageNameDao_Impl(this) }
    val _libraryCollectionDao = lazy { LibraryCollectionDao_Impl(this) }
    val _libraryItemDao = lazy { LibraryItemDao_Impl(this) }
    val _catalogMetaDataDao = lazy { CatalogMetaDataDao_Impl(this) }
    val _searchGotoDao = lazy { SearchGotoDao_Impl(this) }
    val _catalogSourceDao = lazy { CatalogSourceDao_Impl(this) }
    val _speakerDao = lazy { SpeakerDao_Impl(this) }
    val _speakerSubitemDao = lazy { SpeakerSubitemDao_Impl(this) }
    val _stopWordDao = lazy { StopWordDao_Impl(this) }
    val _subitemMetadataDao = lazy { SubitemMetadataDao_Impl(this) }
    val _topicDao = lazy { TopicDao_Impl(this) }
    val _catalogNavigationDao = lazy { CatalogNavigationDao_Impl(this) }
    val _conferenceSubdirectoryDao = lazy { ConferenceSubdirectoryDao_Impl(this) }
    val _topicDirectoryDao = lazy { TopicDirectoryDao_Impl(this) }
    val _searchSuggestionDao = lazy { SearchSuggestionDao_Impl(this) }
    val _publicationTopicDao = lazy { PublicationTopicDao_Impl(this) }

    /**
     * Room reads this map to check that each listed class has its required converters registered
     * in the configuration. Every entry maps to an empty list, so no class here demands a
     * converter and the check cannot fail.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap[ItemDao_Impl::class.java] = emptyList()
        _typeConvertersMap[`Registry$1`::class.java] = emptyList()
        _typeConvertersMap[ItemMediaDao_Impl::class.java] = emptyList()
        _typeConvertersMap[CatalogLanguageDao_Impl::class.java] = emptyList()
        _typeConvertersMap[LanguageNameDao_Impl::class.java] = emptyList()
        _typeConvertersMap[LibraryCollectionDao_Impl::class.java] = emptyList()
        _typeConvertersMap[LibraryItemDao_Impl::class.java] = emptyList()
        _typeConvertersMap[AsyncTimeout.Companion::class.java] = emptyList()
        _typeConvertersMap[CatalogMetaDataDao_Impl::class.java] = emptyList()
        _typeConvertersMap[SearchGotoDao_Impl::class.java] = emptyList()
        _typeConvertersMap[CatalogSourceDao_Impl::class.java] = emptyList()
        _typeConvertersMap[SpeakerDao_Impl::class.java] = emptyList()
        _typeConvertersMap[SpeakerSubitemDao_Impl::class.java] = emptyList()
        _typeConvertersMap[StopWordDao_Impl::class.java] = emptyList()
        _typeConvertersMap[SubitemMetadataDao_Impl::class.java] = emptyList()
        _typeConvertersMap[TopicDao_Impl::class.java] = emptyList()
        _typeConvertersMap[Path.Companion::class.java] = emptyList()
        _typeConvertersMap[CatalogNavigationDao_Impl::class.java] = emptyList()
        _typeConvertersMap[ConferenceSubdirectoryDao_Impl::class.java] = emptyList()
        _typeConvertersMap[TopicDirectoryDao_Impl::class.java] = emptyList()
        _typeConvertersMap[SearchSuggestionDao_Impl::class.java] = emptyList()
        _typeConvertersMap[PublicationTopicDao_Impl::class.java] = emptyList()
        _typeConvertersMap[Link::class.java] = emptyList()
        return _typeConvertersMap
    }

    /**
     * An empty set means Room expects no AutoMigrationSpec instances from the builder, so it won't
     * look for any specs when it opens the database.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * A new empty list is returned on every call, so Room applies no generated migrations for this
     * database.
     */
    override fun getAutoMigrations(autoMigrationSpecs:
            Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> = mutableListOf()

    /**
     * The RoomOpenHelper wraps the schema callback with two hash strings, which Room compares with
     * the hash stored in the database file. On a mismatch it fails instead of opening a database
     * whose schema differs from the one the DAOs expect.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(config, `WorkDatabase_Impl$1`(this, 4),
                "354c6c80dd3e51bdef83abf122e941f8", "2c6a842383750abfc08d8e907339033a")
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The `!!` throws a NullPointerException if the configuration carries no open-helper
        // factory, so this method must only run on a configuration that the Room builder has fully
        // set up.
        val _helper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    /**
     * Observers such as Flow or LiveData queries are invalidated only when one of the tables
     * listed below is written. A query that reads a table missing from this list would not refresh
     * after that table changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // The capacity of zero and the empty maps mean no full-text shadow tables and no views are
        // mapped to base tables, so each name is tracked only as itself.
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, MutableSet<String>>(0)
        // Nineteen table names are passed, counting both item_category and library_section, which
        // have no DAO getter of their own here. Their names still have to be listed so that writes
        // to them notify observers.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "item", "item_category", "ItemMedia", "language", "language_name", "library_collection", "library_item", "library_section", "metadata", "search_goto", "source", "PublicationTopic", "PublicationTopicSubitem", "speaker", "speaker_subitem", "stopword", "subitem_metadata", "topic", "topic_subitem")
    }

    /**
     * Every getter below follows the same pattern: reading .value builds the DAO on the first call
     * and returns the cached object on every call after that.
     */
    override fun itemDao(): ItemDao_Impl {
        return _itemDao.value
    }

    override fun itemMediaDao(): ItemMediaDao_Impl {
        return _itemMediaDao.value
    }

    override fun catalogLanguageDao(): CatalogLanguageDao_Impl {
        return _catalogLanguageDao.value
    }

    override fun languageNameDao(): LanguageNameDao_Impl {
        return _languageNameDao.value
    }

    override fun libraryCollectionDao(): LibraryCollectionDao_Impl {
        return _libraryCollectionDao.value
    }

    override fun libraryItemDao(): LibraryItemDao_Impl {
        return _libraryItemDao.value
    }

    override fun catalogMetaDataDao(): CatalogMetaDataDao_Impl {
        return _catalogMetaDataDao.value
    }

    override fun searchGotoDao(): SearchGotoDao_Impl {
        return _searchGotoDao.value
    }

    override fun catalogSourceDao(): CatalogSourceDao_Impl {
        return _catalogSourceDao.value
    }

    override fun speakerDao(): SpeakerDao_Impl {
        return _speakerDao.value
    }

    override fun speakerSubitemDao(): SpeakerSubitemDao_Impl {
        return _speakerSubitemDao.value
    }

    override fun stopWordDao(): StopWordDao_Impl {
        return _stopWordDao.value
    }

    override fun subitemMetadataDao(): SubitemMetadataDao_Impl {
        return _subitemMetadataDao.value
    }

    override fun topicDao(): TopicDao_Impl {
        return _topicDao.value
    }

    /**
     * The navigation DAO is created like the others, so it shares this database's connection and
     * its invalidation tracker.
     */
    override fun catalogNavigationDao(): CatalogNavigationDao_Impl {
        return _catalogNavigationDao.value
    }

    override fun conferenceSubdirectoryDao(): ConferenceSubdirectoryDao_Impl {
        return _conferenceSubdirectoryDao.value
    }

    override fun topicDirectoryDao(): TopicDirectoryDao_Impl {
        return _topicDirectoryDao.value
    }

    override fun searchSuggestionDao(): SearchSuggestionDao_Impl {
        return _searchSuggestionDao.value
    }

    /**
     * This getter is the last one, and it serves the PublicationTopic tables that the tracker
     * above also watches.
     */
    override fun publicationTopicDao(): PublicationTopicDao_Impl {
        return _publicationTopicDao.value
    }
}
