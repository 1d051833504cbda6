/*
 * Runs the library collection lookups against a Room database through the queryOne and queryList
 * helpers. Each call gives a helper its SQL, a lambda that binds the arguments by 1-based index,
 * and a mapper that turns a statement row into a value. The two flow methods instead pass a
 * CollectionItemsQuery to Room's createFlow, which runs it outside a transaction and runs it again
 * whenever one of the tables in TABLES is invalidated. Throughout, item ids are bound as text and
 * collection ids as long.
 */
package org.valnoria.ldssa.shared.model.db.catalog.librarycollection

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * Implements LibraryCollectionDao by running its queries against the given RoomDatabase.
 * A collection holds sections; a section holds items (library_item) and child collections.
 * Hidden means an obsolete item or an archived collection.
 */
public class LibraryCollectionDao_Impl(
    private val __db: RoomDatabase,
) : LibraryCollectionDao {
    /**
     * A blank imageAssetId is treated like NULL, so no ImageAssetId is built from empty or
     * whitespace text.
     */
    public suspend fun getImageAssetIdCoverByUri(uri: String): ImageAssetId? =
        __db.queryOne("SELECT imageAssetId FROM library_collection WHERE uri = ?", { it.bindText(1, uri) }) { it.textOrNull(0)?.takeIf { id -> id.isNotBlank() }?.let { id -> ImageAssetId(id) } }

    /**
     * Unlike the asset id, any non-null renditions text is wrapped, blank text included.
     */
    public suspend fun getCollectionImageRenditionsByUri(uri: String): ImageRenditions? =
        __db.queryOne("SELECT image_renditions FROM library_collection WHERE uri = ?", { it.bindText(1, uri) }) { it.textOrNull(0)?.let { renditions -> ImageRenditions(renditions) } }

    /** The id of the collection with this uri. */
    public suspend fun findCollectionIdByUri(uri: String): Long? =
        __db.queryOne("SELECT id FROM library_collection WHERE uri = ?", { it.bindText(1, uri) }) { it.getLong(0) }

    public suspend fun findCollectionTitleByUri(uri: String): String? =
        __db.queryOne("SELECT title FROM library_collection WHERE uri = ?", { it.bindText(1, uri) }) { it.textOrNull(0) }

    public suspend fun findCollectionTitleById(collectionId: CollectionId): String? =
        __db.queryOne("SELECT title FROM library_collection WHERE id = ?", { it.bindLong(1, collectionId.value) }) { it.textOrNull(0) }

    /**
     * Reads the uri column, which the active directory query also copies onto collection rows.
     */
    public suspend fun getUriByCollectionId(collectionId: CollectionId): String? =
        __db.queryOne("SELECT uri FROM library_collection WHERE id = ?", { it.bindLong(1, collectionId.value) }) { it.textOrNull(0) }

    /** The first collection, by the item's position, that lists the item. */
    public suspend fun findDefaultCollectionIdByItemId(itemId: ItemId): CollectionId? =
        __db.queryOne(
            """
            SELECT library_collection.id
            FROM library_collection
                     JOIN library_section ON library_section.library_collection_id = library_collection.id
                     JOIN library_item ON library_item.library_section_id = library_section.id
            WHERE library_item.item_id = ?
            ORDER BY library_item.position
            """.trimIndent(),
            { it.bindText(1, itemId.value) },
        ) { CollectionId(it.getLong(0)) }

    /** The collection a content directory of the item sits under: its default collection. */
    public suspend fun getCollectionIdForItem(itemId: ItemId): CollectionId? = findDefaultCollectionIdByItemId(itemId)

    /** The title of the item's default collection, shown under the item's own title. */
    public suspend fun getSubtitle(itemId: ItemId): String? =
        __db.queryOne(
            """
            SELECT library_collection.title
            FROM library_collection
                     JOIN library_section ON library_section.library_collection_id = library_collection.id
                     JOIN library_item ON library_item.library_section_id = library_section.id
            WHERE library_item.item_id = ?
            ORDER BY library_item.position
            """.trimIndent(),
            { it.bindText(1, itemId.value) },
        ) { it.textOrNull(0) }

    /**
     * Lists every item of the collection, obsolete ones included, ordered by section position and
     * then by position within the section. Items that sit in sections of child collections are
     * left out, because only sections whose library_collection_id matches are joined.
     */
    public suspend fun getItemIdsByCollectionId(collectionId: CollectionId): List<ItemId> =
        __db.queryList(
            "SELECT library_item.item_id FROM library_item JOIN library_section ON library_section.id = library_item.library_section_id WHERE library_section.library_collection_id = ? ORDER BY library_section.position, library_item.position",
            { it.bindLong(1, collectionId.value) },
        ) { ItemId(it.getText(0)) }

    /**
     * Uses the same order as getItemIdsByCollectionId. The inner join on item drops library_item
     * rows that have no item row. The is_obsolete != 1 test drops obsolete items and items whose
     * flag is NULL.
     */
    public suspend fun getNonHiddenItemIdsByCollectionId(collectionId: CollectionId): List<ItemId> =
        __db.queryList(
            "SELECT library_item.item_id FROM library_item JOIN library_section ON library_section.id = library_item.library_section_id JOIN item ON item.id = library_item.item_id WHERE library_section.library_collection_id = ? AND item.is_obsolete != 1 ORDER BY library_section.position, library_item.position",
            { it.bindLong(1, collectionId.value) },
        ) { ItemId(it.getText(0)) }

    /** The items and child collections of the collection, again whenever the catalog changes. */
    public fun getCatalogDirectoryItemsFlow(locale: LocaleIso3, collectionId: CollectionId): Flow<List<CatalogDirectoryItem>> =
        createFlow(__db, false, TABLES, CollectionItemsQuery(collectionId, locale, collectionId, false))

    /**
     * Passing true selects the text that hides obsolete items and archived child collections and
     * fills in collection uris. Both flow methods pass collectionId as both parent and filter, so
     * every row's parentCollectionId equals the listed collection.
     */
    public fun getNonHiddenCatalogDirectoryItemsFlow(locale: LocaleIso3, collectionId: CollectionId): Flow<List<CatalogDirectoryItem>> =
        createFlow(__db, false, TABLES, CollectionItemsQuery(collectionId, locale, collectionId, true))

    private companion object {
        // Lists every table that either query text reads. A table added to that SQL must be added
        // here too, or changes to it will not make the flows emit again.
        val TABLES = arrayOf("item", "library_item", "library_section", "library_collection")
    }
}
