/*
 * Implements NavCollectionDao over a RoomDatabase, with every method a suspend query. Some methods
 * hand a query object to Room's performSuspending, which runs it on a read-only connection outside
 * a transaction; the rest call the queryOne helper with inline SQL and a row mapper. No state is
 * kept beyond the database reference, so the methods can be called in any order.
 */
package org.valnoria.ldssa.shared.model.db.content.navcollection

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.item.SubitemIdQuery
import org.valnoria.ldssa.shared.model.db.content.navitem.NavItemDao_Impl
import org.valnoria.ldssa.shared.model.db.content.navitem.getAutoCollectionItems
import org.valnoria.ldssa.shared.model.db.content.subitem.NavCollectionSubitemQuery
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistContentItem

/**
 * Several performSuspending results are cast from an untyped value to the declared return type,
 * which needs this suppression; a query object that yields another type only fails at the cast.
 */
@Suppress("UNCHECKED_CAST")
public class NavCollectionDao_Impl(
  __db: RoomDatabase,
) : NavCollectionDao {
  /**
   * The only state; every method runs against this database.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * The number passed to NavCollectionSubitemQuery selects its query. getTitleById and
   * findTitleById both pass 2, so they give the same result for the same non-null id, and
   * findTitleById also accepts null.
   */
  public override suspend fun getContentSubitemIds(navCollectionId: NavCollectionId): List<SubitemId> =
      performSuspending(__db, true, false, NavCollectionSubitemQuery(navCollectionId, 1)) as List<SubitemId>

  public override suspend fun getTitleById(navCollectionId: NavCollectionId): String? =
      performSuspending(__db, true, false, NavCollectionSubitemQuery(navCollectionId, 2)) as String?

  public override suspend fun findTitleById(navCollectionId: NavCollectionId?): String? =
      performSuspending(__db, true, false, NavCollectionSubitemQuery(navCollectionId, 2)) as String?

  public override suspend fun getUriById(navCollectionId: NavCollectionId): String? =
      performSuspending(__db, true, false, NavCollectionSubitemQuery(navCollectionId, 3)) as String?

  public override suspend fun getRootCollectionId(): NavCollectionId? =
      __db.queryOne("SELECT id FROM nav_collection WHERE nav_section_id IS NULL") { NavCollectionId(it.getLong(0)) }

  /**
   * Passing true matches only title and subtitle. getContentDirectoryBrowserItemsForFilter passes
   * false, which also matches nav item numbers.
   */
  public override suspend fun getContentDirectoryItems(navCollectionId: NavCollectionId, filter: String): List<ContentDirectoryItem> =
      performSuspending(__db, true, false, NavCollectionSearchQuery(navCollectionId, filter, true))

  public override suspend fun getContentDirectoryBrowserItemsForFilter(navCollectionId: NavCollectionId, filter: String): List<ContentDirectoryItem> =
      performSuspending(__db, true, false, NavCollectionSearchQuery(navCollectionId, filter, false))

  /**
   * Each call builds a fresh NavItemDao_Impl on the same database to supply the block.
   */
  public override suspend fun getAutoCollectionItems(): List<AutoCollectionItem> =
      performSuspending(__db, true, false, NavItemDao_Impl(__db).getAutoCollectionItems)

  /**
   * Reads the same row as getRootCollectionId, the collection with a NULL nav_section_id;
   * textOrNull turns a NULL uri into null.
   */
  public override suspend fun getRootUri(): String? =
      __db.queryOne("SELECT uri FROM nav_collection WHERE nav_section_id IS NULL") { it.textOrNull(0) }

  /**
   * Exact match on uri, with href bound to the single placeholder.
   */
  public override suspend fun findOneByHref(href: String): NavCollectionId? =
      __db.queryOne("SELECT id FROM nav_collection WHERE uri = ?", { it.bindText(1, href) }) { NavCollectionId(it.getLong(0)) }

  /**
   * Takes the lowest id, whatever its section.
   */
  public override suspend fun findFirstNavCollectionId(): NavCollectionId? =
      __db.queryOne("SELECT id FROM nav_collection ORDER BY id LIMIT 1") { NavCollectionId(it.getLong(0)) }

  /** The subitem's nav item as a playlist entry: its title, image, author and publication. */
  public override suspend fun selectBySubitemIdExternal(subitemId: SubitemId): PlaylistContentItem? =
      performSuspending(__db, true, false, SubitemIdQuery(subitemId, 13)) as PlaylistContentItem?
}
