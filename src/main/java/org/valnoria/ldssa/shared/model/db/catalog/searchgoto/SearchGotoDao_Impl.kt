package org.valnoria.ldssa.shared.model.db.catalog.searchgoto

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * The goto queries of the catalog's search_goto table (one row per chapter or subitem that a goto
 * search such as "alma 32" can open), joined with its item for the uri, subtitle and image.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class SearchGotoDao_Impl(
  val __db: RoomDatabase,
) {
  /**
   * The goto rows whose title or short title matches the [gotoText] pattern and whose item uri
   * matches the [gotoFilter] pattern, in library order.
   */
  public suspend fun findAllByGoto(gotoText: String, gotoFilter: String): List<SearchGotoQuery> =
      __db.queryList(
        "$SELECT_GOTO WHERE (search_goto.title LIKE ? OR search_goto.short_title LIKE ?) AND item.uri LIKE ? ORDER BY search_goto.item_position, search_goto.nav_position",
        {
          it.bindText(1, gotoText)
          it.bindText(2, gotoText)
          it.bindText(3, gotoFilter)
        },
        ::readSearchGotoQuery,
      )

  /** The goto rows whose title or short title begins with [searchText], as goto suggestions. */
  public suspend fun findAllByPlaylistGotoSearchSuggestions(searchText: String): List<GotoSearchSuggestion> =
      __db.queryList(
        "$SELECT_GOTO WHERE search_goto.title LIKE ? || '%' OR search_goto.short_title LIKE ? || '%' ORDER BY search_goto.item_position, search_goto.nav_position",
        {
          it.bindText(1, searchText)
          it.bindText(2, searchText)
        },
        ::readSearchGotoQuery,
      ).map { goto ->
        GotoSearchSuggestion(
          subitemId = goto.subitemId,
          itemId = goto.itemId,
          title = goto.title,
          imageRenditions = goto.imageRenditions,
          imageAssetId = goto.imageAssetId,
          navSectionId = goto.navSectionId,
          subtitle = goto.subtitle,
          hasVerses = goto.hasVerses,
          navCollectionId = goto.navCollectionId,
          navPosition = goto.navPosition.toLong(),
        )
      }

  private fun readSearchGotoQuery(_stmt: SQLiteStatement): SearchGotoQuery = SearchGotoQuery(
    itemId = ItemId(_stmt.getText(0)),
    itemPosition = _stmt.getLong(1).toInt(),
    navSectionId = NavSectionId(_stmt.getLong(2)),
    navCollectionId = if (_stmt.isNull(3)) null else NavCollectionId(_stmt.getLong(3)),
    navPosition = _stmt.getLong(4).toInt(),
    subitemId = _stmt.textOrNull(5)?.let { SubitemId(it) },
    title = _stmt.getText(6),
    shortTitle = _stmt.textOrNull(7),
    subtitle = _stmt.textOrNull(8).orEmpty(),
    chapterCount = _stmt.getLong(9).toInt(),
    hasVerses = _stmt.getLong(10) != 0L,
    uri = _stmt.textOrNull(11).orEmpty(),
    searchTitle = _stmt.textOrNull(12).orEmpty(),
    imageRenditions = _stmt.textOrNull(13)?.let { ImageRenditions(it) },
    imageAssetId = _stmt.textOrNull(14)?.takeIf { it.isNotBlank() }?.let { ImageAssetId(it) },
  )

  private companion object {
    // Column order fixes the indices that readSearchGotoQuery reads.
    const val SELECT_GOTO: String = "SELECT search_goto.item_id, search_goto.item_position, search_goto.nav_section_id, search_goto.nav_collection_id, search_goto.nav_position, search_goto.subitem_id, search_goto.title, search_goto.short_title, item.title, search_goto.chapter_count, search_goto.has_verses, item.uri, COALESCE(search_goto.short_title, search_goto.title), item.image_renditions, item.imageAssetId FROM search_goto JOIN item ON item.id = search_goto.item_id"
  }
}
