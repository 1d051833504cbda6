/*
 * Provides the catalog Room database: the table names Room watches for changes and clears, the
 * open delegate, the migration and converter metadata Room asks for while building the database,
 * and one accessor per DAO. Each DAO is built on its first request from a lazy field that passes
 * this database instance to the DAO's constructor. The same nineteen table names appear in
 * createInvalidationTracker and clearAllTables, and the two lists must be kept in step. No auto
 * migrations or spec classes are declared, and every converter entry is an empty list.
 */
package org.valnoria.ldssa.shared.model.db.catalog

import androidx.room.migration.AutoMigrationSpec
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.Migration
import androidx.work.impl.WorkDatabase_ImplOpenDelegate

import kotlin.reflect.KClass

import org.valnoria.ldssa.shared.model.db.catalog.cataloglanguage.CatalogLanguageDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.catalogmetadata.CatalogMetaDataDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.catalogsource.CatalogSourceDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.conferencedirectory.topic.TopicDirectoryDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.itemmedia.ItemMediaDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.languagename.LanguageNameDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.LibraryCollectionDao
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.LibraryCollectionDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.libraryitem.LibraryItemDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.navigation.CatalogNavigationDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.publicationtopic.PublicationTopicDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.searchgoto.SearchGotoDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.searchsuggestion.SearchSuggestionDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.speakersubitem.SpeakerSubitemDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.stopword.StopWordDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.subitemmetadata.SubitemMetadataDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.topic.TopicDao_Impl

/**
 * Holds no state of its own beyond the nineteen lazy DAO holders below. Every override returns
 * either fixed metadata or the value of one of those holders.
 */
class CatalogDatabase_Impl : CatalogDatabase() {
    /**
     * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls to
     * itemDao() still build only one ItemDao_Impl. The same holds for each holder below, and
     * nothing is constructed until its accessor is called.
     */
    private val _itemDao = lazy { ItemDao_Impl(this) }

    private val _itemMediaDao = lazy { ItemMediaDao_Impl(this) }

    private val _catalogLanguageDao = lazy { CatalogLanguageDao_Impl(this) }

    private val _languageNameDao = lazy { LanguageNameDao_Impl(this) }

    private val _libraryCollectionDao = lazy { LibraryCollectionDao_Impl(this) }

    private val _libraryItemDao = lazy { LibraryItemDao_Impl(this) }

    private val _catalogMetaDataDao = lazy { CatalogMetaDataDao_Impl(this) }

    private val _searchGotoDao = lazy { SearchGotoDao_Impl(this) }

    private val _catalogSourceDao = lazy { CatalogSourceDao_Impl(this) }

    private val _speakerDao = lazy { SpeakerDao_Impl(this) }

    private val _speakerSubitemDao = lazy { SpeakerSubitemDao_Impl(this) }

    private val _stopWordDao = lazy { StopWordDao_Impl(this) }

    private val _subitemMetadataDao = lazy { SubitemMetadataDao_Impl(this) }

    private val _topicDao = lazy { TopicDao_Impl(this) }

    private val _catalogNavigationDao = lazy { CatalogNavigationDao_Impl(this) }

    private val _conferenceSubdirectoryDao = lazy { ConferenceSubdirectoryDao_Impl(this) }

    private val _topicDirectoryDao = lazy { TopicDirectoryDao_Impl(this) }

    private val _searchSuggestionDao = lazy { SearchSuggestionDao_Impl(this) }

    private val _publicationTopicDao = lazy { PublicationTopicDao_Impl(this) }

    /**
     * Lists every table whose writes should notify observers. A table added to the schema but left
     * out here would change silently for anything observing it. The two empty maps mean no extra
     * table or view mappings are registered.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
            this,
            mapOf(),
            mapOf(),
            "item",
            "item_category",
            "ItemMedia",
            "language",
            "language_name",
            "library_collection",
            "library_item",
            "library_section",
            "metadata",
            "search_goto",
            "source",
            "PublicationTopic",
            "PublicationTopicSubitem",
            "speaker",
            "speaker_subitem",
            "stopword",
            "subitem_metadata",
            "topic",
            "topic_subitem"
        )

    /**
     * Room uses the returned delegate when it opens the database. It receives this instance, so it
     * is created anew on every call rather than cached.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = WorkDatabase_ImplOpenDelegate(this)

    /**
     * Deletes the rows of the same nineteen tables named in the tracker. A table missing from this
     * list would keep its data after a clear, while every other table is emptied.
     */
    override fun clearAllTables(): Unit = performClear(false, "item", "item_category", "ItemMedia", "language",
        "language_name", "library_collection", "library_item", "library_section", "metadata", "search_goto", "source",
        "PublicationTopic", "PublicationTopicSubitem", "speaker", "speaker_subitem", "stopword", "subitem_metadata",
        "topic", "topic_subitem")

    /**
     * Builds an empty list and never reads autoMigrationSpecs, so no automatic migration is
     * applied for this database whatever specs are passed in.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> = buildList {
      
    }

    /**
     * An empty set means the database builder has to be given no AutoMigrationSpec instances
     * before it can build this database.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = buildSet {
        
    }

    /**
     * Maps the DAO classes listed below to the converter classes each one needs. Every list is
     * empty, so no type converter has to be registered for any of these entries.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = buildMap {
        put(ItemDao_Impl::class, emptyList())
        put(ItemMediaDao_Impl::class, emptyList())
        put(CatalogLanguageDao_Impl::class, emptyList())
        put(LanguageNameDao_Impl::class, emptyList())
        put(LibraryCollectionDao::class, emptyList())
        put(LibraryItemDao_Impl::class, emptyList())
        put(CatalogMetaDataDao_Impl::class, emptyList())
        put(SearchGotoDao_Impl::class, emptyList())
        put(CatalogSourceDao_Impl::class, emptyList())
        put(SpeakerDao_Impl::class, emptyList())
        put(SpeakerSubitemDao_Impl::class, emptyList())
        put(StopWordDao_Impl::class, emptyList())
        put(SubitemMetadataDao_Impl::class, emptyList())
        put(TopicDao_Impl::class, emptyList())
        put(CatalogNavigationDao_Impl::class, emptyList())
        put(ConferenceSubdirectoryDao_Impl::class, emptyList())
        put(TopicDirectoryDao_Impl::class, emptyList())
        put(SearchSuggestionDao_Impl::class, emptyList())
        put(PublicationTopicDao_Impl::class, emptyList())
      }

    /**
     * Returns the instance held by the lazy holder. The first call builds it, and later calls
     * return that same object, so callers may keep the reference or ask again.
     */
    override fun itemDao(): ItemDao_Impl = _itemDao.value

    override fun itemMediaDao(): ItemMediaDao_Impl = _itemMediaDao.value

    override fun catalogLanguageDao(): CatalogLanguageDao_Impl = _catalogLanguageDao.value

    override fun languageNameDao(): LanguageNameDao_Impl = _languageNameDao.value

    override fun libraryCollectionDao(): LibraryCollectionDao_Impl = _libraryCollectionDao.value

    override fun libraryItemDao(): LibraryItemDao_Impl = _libraryItemDao.value

    override fun catalogMetaDataDao(): CatalogMetaDataDao_Impl = _catalogMetaDataDao.value

    override fun searchGotoDao(): SearchGotoDao_Impl = _searchGotoDao.value

    override fun catalogSourceDao(): CatalogSourceDao_Impl = _catalogSourceDao.value

    override fun speakerDao(): SpeakerDao_Impl = _speakerDao.value

    override fun speakerSubitemDao(): SpeakerSubitemDao_Impl = _speakerSubitemDao.value

    override fun stopWordDao(): StopWordDao_Impl = _stopWordDao.value

    override fun subitemMetadataDao(): SubitemMetadataDao_Impl = _subitemMetadataDao.value

    override fun topicDao(): TopicDao_Impl = _topicDao.value

    override fun catalogNavigationDao(): CatalogNavigationDao_Impl = _catalogNavigationDao.value

    override fun conferenceSubdirectoryDao(): ConferenceSubdirectoryDao_Impl = _conferenceSubdirectoryDao.value

    override fun topicDirectoryDao(): TopicDirectoryDao_Impl = _topicDirectoryDao.value

    override fun searchSuggestionDao(): SearchSuggestionDao_Impl = _searchSuggestionDao.value

    /**
     * Like every accessor above, returns the single instance built on the first call from its lazy
     * holder.
     */
    override fun publicationTopicDao(): PublicationTopicDao_Impl = _publicationTopicDao.value
}
