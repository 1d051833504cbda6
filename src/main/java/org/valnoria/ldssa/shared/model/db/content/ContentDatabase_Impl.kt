/*
 * Implements a Room database over a fixed set of content tables and hands out one data-access
 * object for each area. Each DAO is built lazily from this database instance on first request, so
 * they all share its connection handling and invalidation tracking. The same table-name list
 * drives both clearing all tables and the invalidation tracker, so change-tracking observers see
 * every table that can be emptied. No type converters and no auto-migrations are declared.
 */
package org.valnoria.ldssa.shared.model.db.content

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.work.impl.WorkDatabase_ImplOpenDelegate
import kotlin.reflect.KClass
import org.valnoria.ldssa.shared.model.db.content.associatedimage.AssociatedImageDao_Impl
import org.valnoria.ldssa.shared.model.db.content.associatedtext.AssociatedTextDao_Impl
import org.valnoria.ldssa.shared.model.db.content.associatedvideo.AssociatedVideoDao_Impl
import org.valnoria.ldssa.shared.model.db.content.category.CategoryDao_Impl
import org.valnoria.ldssa.shared.model.db.content.categorysubitem.CategorySubitemDao_Impl
import org.valnoria.ldssa.shared.model.db.content.contentmetadata.ContentMetaDataDao_Impl
import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollectionDao
import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollectionDao_Impl
import org.valnoria.ldssa.shared.model.db.content.navcollectionindexentry.NavCollectionIndexEntryDao_Impl
import org.valnoria.ldssa.shared.model.db.content.navigation.ContentNavigationDao_Impl
import org.valnoria.ldssa.shared.model.db.content.navitem.NavItemDao_Impl
import org.valnoria.ldssa.shared.model.db.content.navsection.NavSectionDao_Impl
import org.valnoria.ldssa.shared.model.db.content.paragraphmetadata.ParagraphMetadataDao_Impl
import org.valnoria.ldssa.shared.model.db.content.relatedaudioitem.RelatedAudioItemDao_Impl
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItemDao_Impl
import org.valnoria.ldssa.shared.model.db.content.relatedvideoitem.RelatedVideoItemDao_Impl
import org.valnoria.ldssa.shared.model.db.content.relatedvideoitemsource.RelatedVideoItemSourceDao_Impl
import org.valnoria.ldssa.shared.model.db.content.subitem.SubitemDao
import org.valnoria.ldssa.shared.model.db.content.subitem.SubitemDao_Impl
import org.valnoria.ldssa.shared.model.db.content.subitemcontent.SubitemContentDao_Impl
import org.valnoria.ldssa.shared.model.db.content.subitemmedia.SubitemMediaDao_Impl
import org.valnoria.ldssa.shared.model.db.content.topicsubitem.TopicSubitemDao_Impl

class ContentDatabase_Impl : ContentDatabase() {
    /**
     * Each DAO holder uses Kotlin's default synchronized lazy. The DAO is created on the first
     * accessor call, and later calls, even from other threads, get that same instance. Passing
     * this lets the DAO run its queries through this database.
     */
    private val _associatedImageDao = lazy { AssociatedImageDao_Impl(this) }

    private val _associatedVideoDao = lazy { AssociatedVideoDao_Impl(this) }

    private val _associatedTextDao = lazy { AssociatedTextDao_Impl(this) }

    private val _contentMetaDataDao = lazy { ContentMetaDataDao_Impl(this) }

    private val _navCollectionDao = lazy { NavCollectionDao_Impl(this) }

    private val _navCollectionIndexEntryDao = lazy { NavCollectionIndexEntryDao_Impl(this) }

    private val _navItemDao = lazy { NavItemDao_Impl(this) }

    private val _navSectionDao = lazy { NavSectionDao_Impl(this) }

    private val _paragraphMetadataDao = lazy { ParagraphMetadataDao_Impl(this) }

    private val _relatedAudioItemDao = lazy { RelatedAudioItemDao_Impl(this) }

    private val _relatedContentItemDao = lazy { RelatedContentItemDao_Impl(this) }

    private val _relatedVideoItemDao = lazy { RelatedVideoItemDao_Impl(this) }

    private val _relatedVideoItemSourceDao = lazy { RelatedVideoItemSourceDao_Impl(this) }

    private val _subitemDao = lazy { SubitemDao_Impl(this) }

    private val _subitemContentDao = lazy { SubitemContentDao_Impl(this) }

    private val _subitemMediaDao = lazy { SubitemMediaDao_Impl(this) }

    private val _contentNavigationDao = lazy { ContentNavigationDao_Impl(this) }

    private val _topicSubitemDao = lazy { TopicSubitemDao_Impl(this) }

    private val _categoryDao = lazy { CategoryDao_Impl(this) }

    private val _categorySubitemDao = lazy { CategorySubitemDao_Impl(this) }

    /**
     * Deletes every row from each listed table through Room's performClear. The false argument
     * says no foreign-key constraints need deferring while rows are removed. When a table is added
     * or renamed, it must be updated here and in the tracker list below.
     */
    override fun clearAllTables(): Unit = performClear(false, "AssociatedImage", "AssociatedVideo", "AssociatedText", "metadata", "nav_collection", "nav_collection_index_entry", "nav_item", "nav_section", "paragraph_metadata", "related_audio_item", "related_content_item", "related_video_item", "related_video_item_source", "subitem", "subitem_content", "SubitemMedia", "Topic", "TopicSubitem", "Category", "CategorySubitem")

    override fun createOpenDelegate(): RoomOpenDelegate {
        return WorkDatabase_ImplOpenDelegate(this)
    }

    /**
     * Builds the tracker that tells observers, such as query result streams, when any listed table
     * changes. The list matches clearAllTables, so a clear reaches every observer of these tables.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty because no table here is backed by full-text-search shadow tables whose changes
        // would need remapping to a parent table.
        val shadowTablesMap = mutableMapOf<String, String>()
        // Empty because no database views are declared, so no view name has to expand into the
        // tables it reads.
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "AssociatedImage", "AssociatedVideo", "AssociatedText", "metadata", "nav_collection", "nav_collection_index_entry", "nav_item", "nav_section", "paragraph_metadata", "related_audio_item", "related_content_item", "related_video_item", "related_video_item_source", "subitem", "subitem_content", "SubitemMedia", "Topic", "TopicSubitem", "Category", "CategorySubitem")
    }

    /**
     * Tells Room, for each DAO class, which type-converter classes must be supplied to the
     * builder. Every list is empty, so no DAO here depends on a converter passed in at build time.
     * A DAO that gains one would need its class listed in its entry.
     */
    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        return mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
            put(AssociatedImageDao_Impl::class, emptyList<Nothing>())
            put(AssociatedVideoDao_Impl::class, emptyList<Nothing>())
            put(AssociatedTextDao_Impl::class, emptyList<Nothing>())
            put(ContentMetaDataDao_Impl::class, emptyList<Nothing>())
            put(NavCollectionDao::class, emptyList<Nothing>())
            put(NavCollectionIndexEntryDao_Impl::class, emptyList<Nothing>())
            put(NavItemDao_Impl::class, emptyList<Nothing>())
            put(NavSectionDao_Impl::class, emptyList<Nothing>())
            put(ParagraphMetadataDao_Impl::class, emptyList<Nothing>())
            put(RelatedAudioItemDao_Impl::class, emptyList<Nothing>())
            put(RelatedContentItemDao_Impl::class, emptyList<Nothing>())
            put(RelatedVideoItemDao_Impl::class, emptyList<Nothing>())
            put(RelatedVideoItemSourceDao_Impl::class, emptyList<Nothing>())
            put(SubitemDao::class, emptyList<Nothing>())
            put(SubitemContentDao_Impl::class, emptyList<Nothing>())
            put(SubitemMediaDao_Impl::class, emptyList<Nothing>())
            put(ContentNavigationDao_Impl::class, emptyList<Nothing>())
            put(TopicSubitemDao_Impl::class, emptyList<Nothing>())
            put(CategoryDao_Impl::class, emptyList<Nothing>())
            put(CategorySubitemDao_Impl::class, emptyList<Nothing>())
        }
    }

    /**
     * Returns an empty set, so no auto-migration spec instance has to be registered with the
     * builder for this database.
     */
    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
        return mutableSetOf<KClass<out AutoMigrationSpec>>()
    }

    /**
     * Ignores the specs it receives and always returns an empty list, so Room generates no
     * auto-migrations for this schema.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    /**
     * Each accessor reads the lazy holder's value, which builds the DAO on the first call and then
     * returns the cached instance. Most accessors expose the concrete implementation type, while
     * navCollectionDao and subitemDao return their interface types.
     */
    override fun associatedImageDao(): AssociatedImageDao_Impl = _associatedImageDao.value

    override fun associatedVideoDao(): AssociatedVideoDao_Impl = _associatedVideoDao.value

    override fun associatedTextDao(): AssociatedTextDao_Impl = _associatedTextDao.value

    override fun contentMetaDataDao(): ContentMetaDataDao_Impl = _contentMetaDataDao.value

    override fun navCollectionDao(): NavCollectionDao = _navCollectionDao.value

    override fun navCollectionIndexEntryDao(): NavCollectionIndexEntryDao_Impl = _navCollectionIndexEntryDao.value

    override fun navItemDao(): NavItemDao_Impl = _navItemDao.value

    override fun navSectionDao(): NavSectionDao_Impl = _navSectionDao.value

    override fun paragraphMetadataDao(): ParagraphMetadataDao_Impl = _paragraphMetadataDao.value

    override fun relatedAudioItemDao(): RelatedAudioItemDao_Impl = _relatedAudioItemDao.value

    override fun relatedContentItemDao(): RelatedContentItemDao_Impl = _relatedContentItemDao.value

    override fun relatedVideoItemDao(): RelatedVideoItemDao_Impl = _relatedVideoItemDao.value

    override fun relatedVideoItemSourceDao(): RelatedVideoItemSourceDao_Impl = _relatedVideoItemSourceDao.value

    override fun subitemDao(): SubitemDao = _subitemDao.value

    override fun subitemContentDao(): SubitemContentDao_Impl = _subitemContentDao.value

    override fun subitemMediaDao(): SubitemMediaDao_Impl = _subitemMediaDao.value

    override fun contentNavigationDao(): ContentNavigationDao_Impl = _contentNavigationDao.value

    override fun topicSubitemDao(): TopicSubitemDao_Impl = _topicSubitemDao.value

    override fun categoryDao(): CategoryDao_Impl = _categoryDao.value

    override fun categorySubitemDao(): CategorySubitemDao_Impl = _categorySubitemDao.value
}
