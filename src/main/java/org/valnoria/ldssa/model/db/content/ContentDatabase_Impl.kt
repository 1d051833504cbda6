/*
 * Implements the content database for Room by supplying the hooks Room calls while setting it up,
 * plus one accessor per DAO. The framework calls createOpenHelper and createInvalidationTracker
 * during setup. The open helper wraps an open callback and the expected schema hashes, and the
 * tracker lists every table whose writes should notify observers. Each DAO is built lazily on
 * first request and receives this database, so all DAOs share one connection helper and one
 * tracker. No auto-migrations, auto-migration specs or type converters are declared.
 */
package org.valnoria.ldssa.model.db.content

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.`WorkDatabase_Impl$1`
import com.google.android.gms.gcm.zzo
import org.valnoria.ldssa.model.db.content.associatedimage.AssociatedImageDao_Impl
import org.valnoria.ldssa.model.db.content.associatedtext.AssociatedTextDao_Impl
import org.valnoria.ldssa.model.db.content.associatedvideo.AssociatedVideoDao_Impl
import org.valnoria.ldssa.model.db.content.category.CategoryDao_Impl
import org.valnoria.ldssa.model.db.content.categorysubitem.CategorySubitemDao_Impl
import org.valnoria.ldssa.model.db.content.contentmetadata.ContentMetaDataDao_Impl
import org.valnoria.ldssa.model.db.content.navcollection.NavCollectionDao_Impl
import org.valnoria.ldssa.model.db.content.navcollectionindexentry.NavCollectionIndexEntryDao_Impl
import org.valnoria.ldssa.model.db.content.navigation.ContentNavigationDao_Impl
import org.valnoria.ldssa.model.db.content.navitem.NavItemDao_Impl
import org.valnoria.ldssa.model.db.content.navsection.NavSectionDao_Impl
import org.valnoria.ldssa.model.db.content.paragraphmetadata.ParagraphMetadataDao_Impl
import org.valnoria.ldssa.model.db.content.relatedaudioitem.RelatedAudioItemDao_Impl
import org.valnoria.ldssa.model.db.content.relatedcontentitem.RelatedContentItemDao_Impl
import org.valnoria.ldssa.model.db.content.relatedvideoitem.RelatedVideoItemDao_Impl
import org.valnoria.ldssa.model.db.content.relatedvideoitemsource.RelatedVideoItemSourceDao_Impl
import org.valnoria.ldssa.model.db.content.subitem.SubitemDao
import org.valnoria.ldssa.model.db.content.subitem.SubitemDao_Impl
import org.valnoria.ldssa.model.db.content.subitemcontent.SubitemContentDao_Impl
import org.valnoria.ldssa.model.db.content.subitemmedia.SubitemMediaDao_Impl
import org.valnoria.ldssa.model.db.content.topicsubitem.TopicSubitemDao_Impl

@Suppress("DEPRECATION", "KotlinRedundantDiagnosticSuppress")
class ContentDatabase_Impl : ContentDatabase() {
  /**
   * Each DAO field uses `by lazy` with the default synchronized mode, so the DAO is constructed
   * once on first access even if several threads ask at the same time. Passing `this` lets the DAO
   * run its queries and register observers through this database.
   */
  private val _associatedImageDao by lazy { AssociatedImageDao_Impl(this) }

  private val _associatedVideoDao by lazy { AssociatedVideoDao_Impl(this) }

  private val _associatedTextDao by lazy { AssociatedTextDao_Impl(this) }

  private val _contentMetaDataDao by lazy { ContentMetaDataDao_Impl(this) }

  private val _navCollectionDao by lazy { NavCollectionDao_Impl(this) }

  private val _navCollectionIndexEntryDao by lazy { NavCollectionIndexEntryDao_Impl(this) }

  private val _navItemDao by lazy { NavItemDao_Impl(this) }

  private val _navSectionDao by lazy { NavSectionDao_Impl(this) }

  private val _paragraphMetadataDao by lazy { ParagraphMetadataDao_Impl(this) }

  private val _relatedAudioItemDao by lazy { RelatedAudioItemDao_Impl(this) }

  private val _relatedContentItemDao by lazy { RelatedContentItemDao_Impl(this) }

  private val _relatedVideoItemDao by lazy { RelatedVideoItemDao_Impl(this) }

  private val _relatedVideoItemSourceDao by lazy { RelatedVideoItemSourceDao_Impl(this) }

  private val _subitemDao by lazy { SubitemDao_Impl(this) }

  private val _subitemContentDao by lazy { SubitemContentDao_Impl(this) }

  private val _subitemMediaDao by lazy { SubitemMediaDao_Impl(this) }

  private val _contentNavigationDao by lazy { ContentNavigationDao_Impl(this) }

  private val _topicSubitemDao by lazy { TopicSubitemDao_Impl(this) }

  private val _categoryDao by lazy { CategoryDao_Impl(this) }

  private val _categorySubitemDao by lazy { CategorySubitemDao_Impl(this) }

  /**
   * Both maps are empty, so no shadow tables or views are mapped onto base tables. The vararg
   * names are the observed tables and must match the SQL table names exactly, including case. For
   * example, a write to "nav_item" notifies observers of "nav_item", while "AssociatedImage" keeps
   * its capitalised form.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AssociatedImage", "AssociatedVideo", "AssociatedText", "metadata", "nav_collection", "nav_collection_index_entry", "nav_item", "nav_section", "paragraph_metadata", "related_audio_item", "related_content_item", "related_video_item", "related_video_item_source", "subitem", "subitem_content", "SubitemMedia", "Topic", "TopicSubitem", "Category", "CategorySubitem")
  }

  /**
   * Wraps the callback and two fixed strings in a RoomOpenHelper, which treats the strings as the
   * expected identity and legacy schema hashes and checks them against the hash stored in the
   * database when it opens.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = RoomOpenHelper(config, `WorkDatabase_Impl$1`(this, 5), "be3f48cc25c9b2540362a91ca78f5253", "515ed9d48f885382159f64fb4691dedb")
    // The file name comes from the Room configuration, and a null name gives an in-memory database
    // under SupportSQLiteOpenHelper. The RoomOpenHelper is installed as the callback, so the
    // create, upgrade and open events go through it.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The `!!` means a configuration without an open-helper factory fails here with a
    // NullPointerException before any database is created.
    return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
  }

  /**
   * Returns a fresh empty list, so Room applies no auto-migrations and never reads the specs map
   * passed in.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = mutableListOf<Migration>()
    return _autoMigrations
  }

  /**
   * Room reads this map to learn which type converter classes each listed DAO class needs. Every
   * entry maps to an empty list, so none of them requires a converter. The entries are keyed by
   * class, so listing a class twice would keep only the last value.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap[AssociatedImageDao_Impl::class.java] = emptyList()
    _typeConvertersMap[AssociatedVideoDao_Impl::class.java] = emptyList()
    _typeConvertersMap[AssociatedTextDao_Impl::class.java] = emptyList()
    _typeConvertersMap[ContentMetaDataDao_Impl::class.java] = emptyList()
    _typeConvertersMap[NavCollectionDao_Impl::class.java] = emptyList()
    _typeConvertersMap[NavCollectionIndexEntryDao_Impl::class.java] = emptyList()
    _typeConvertersMap[NavItemDao_Impl::class.java] = emptyList()
    _typeConvertersMap[NavSectionDao_Impl::class.java] = emptyList()
    _typeConvertersMap[ParagraphMetadataDao_Impl::class.java] = emptyList()
    _typeConvertersMap[RelatedAudioItemDao_Impl::class.java] = emptyList()
    _typeConvertersMap[RelatedContentItemDao_Impl::class.java] = emptyList()
    _typeConvertersMap[RelatedVideoItemDao_Impl::class.java] = emptyList()
    _typeConvertersMap[RelatedVideoItemSourceDao_Impl::class.java] = emptyList()
    _typeConvertersMap[SubitemDao::class.java] = emptyList()
    _typeConvertersMap[SubitemContentDao_Impl::class.java] = emptyList()
    _typeConvertersMap[SubitemMediaDao_Impl::class.java] = emptyList()
    _typeConvertersMap[ContentNavigationDao_Impl::class.java] = emptyList()
    _typeConvertersMap[zzo::class.java] = emptyList()
    _typeConvertersMap[TopicSubitemDao_Impl::class.java] = emptyList()
    _typeConvertersMap[CategoryDao_Impl::class.java] = emptyList()
    _typeConvertersMap[CategorySubitemDao_Impl::class.java] = emptyList()
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so Room expects no AutoMigrationSpec instances when building this
   * database.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Each accessor returns its lazy field, so the first call builds the DAO and later calls return
   * that same instance for the life of this database object.
   */
  override fun associatedImageDao(): AssociatedImageDao_Impl = _associatedImageDao

  override fun associatedVideoDao(): AssociatedVideoDao_Impl = _associatedVideoDao

  override fun associatedTextDao(): AssociatedTextDao_Impl = _associatedTextDao

  override fun contentMetaDataDao(): ContentMetaDataDao_Impl = _contentMetaDataDao

  override fun navCollectionDao(): NavCollectionDao_Impl = _navCollectionDao

  override fun navCollectionIndexEntryDao(): NavCollectionIndexEntryDao_Impl = _navCollectionIndexEntryDao

  override fun navItemDao(): NavItemDao_Impl = _navItemDao

  override fun navSectionDao(): NavSectionDao_Impl = _navSectionDao

  override fun paragraphMetadataDao(): ParagraphMetadataDao_Impl = _paragraphMetadataDao

  override fun relatedAudioItemDao(): RelatedAudioItemDao_Impl = _relatedAudioItemDao

  override fun relatedContentItemDao(): RelatedContentItemDao_Impl = _relatedContentItemDao

  override fun relatedVideoItemDao(): RelatedVideoItemDao_Impl = _relatedVideoItemDao

  override fun relatedVideoItemSourceDao(): RelatedVideoItemSourceDao_Impl = _relatedVideoItemSourceDao

  /**
   * Unlike the neighbouring accessors, this one declares the SubitemDao type rather than its _Impl
   * class, so callers see only that type's members.
   */
  override fun subitemDao(): SubitemDao = _subitemDao

  override fun subitemContentDao(): SubitemContentDao_Impl = _subitemContentDao

  override fun subitemMediaDao(): SubitemMediaDao_Impl = _subitemMediaDao

  /**
   * Hands out the DAO built from ContentNavigationDao_Impl, created on first use like the others
   * and bound to this database.
   */
  override fun contentNavigationDao(): ContentNavigationDao_Impl = _contentNavigationDao

  override fun topicSubitemDao(): TopicSubitemDao_Impl = _topicSubitemDao

  override fun categoryDao(): CategoryDao_Impl = _categoryDao

  /**
   * The last accessor follows the same lazy pattern, so adding a DAO means adding a lazy field, an
   * accessor and an entry in getRequiredTypeConverters together.
   */
  override fun categorySubitemDao(): CategorySubitemDao_Impl = _categorySubitemDao
}
