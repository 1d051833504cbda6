/*
 * Reads and writes the DownloadedItem table through the given RoomDatabase. Whole rows are written
 * by one insert adapter that is prepared once. The other methods pass SQL text, a binder lambda
 * and a row reader to the queryOne, queryList, observeList and execute helpers. Full rows are read
 * by position through readDownloadedItem in the order fixed by COLUMNS, so the two must change
 * together. CatalogItemSourceType is stored as its constant name and converted both ways by the
 * companion's two functions, while booleans are stored as 1 or 0 and instants as epoch
 * milliseconds.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadeditem

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.db.util.observeList
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.DownloadedItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * Takes the database at construction and builds the insert adapter once in init, so insert reuses
 * the same SQL and binding code on every call.
 */
class DownloadedItemDao_Impl(
    __db: RoomDatabase,
) {
    val __db: RoomDatabase

    /**
     * Used only by insert. Its bind fills the eight placeholders in the same order as the column
     * list in createQuery.
     */
    val __insertAdapterOfDownloadedItem: EntityInsertAdapter<DownloadedItem>

    init {
        this.__db = __db
        // With INSERT OR REPLACE, a row that conflicts with an existing one replaces it instead of
        // failing, so inserting an item again overwrites its stored state.
        this.__insertAdapterOfDownloadedItem = object : EntityInsertAdapter<DownloadedItem>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `DownloadedItem` (`id`,`locale`,`itemId`,`catalogItemSourceType`,`installedVersion`,`ftsIndexed`,`lastAccessed`,`ftsIndexable`) VALUES (?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DownloadedItem) {
                // Placeholder numbers follow the column list: 1 id, 2 locale, 3 itemId, 4 source
                // type, 5 installedVersion, 6 ftsIndexed, 7 lastAccessed, 8 ftsIndexable.
                statement.bindText(1, entity.id.value)
                val _tmpLocale: LocaleIso3? = entity.locale
                if (_tmpLocale == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpLocale.value)
                }
                val _tmpItemId: ItemId? = entity.itemId
                if (_tmpItemId == null) {
                    statement.bindNull(3)
                } else {
                    val _tmp: String? = _tmpItemId.value
                    if (_tmp == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmp)
                    }
                }
                // Stores the source type as its constant name, for example SECURE as the text
                // "SECURE". This lets findAllRoleBasedLocaleAndItemIds match rows using the same
                // converter.
                statement.bindText(4,
                    __CatalogItemSourceType_enumToString(entity.catalogItemSourceType))
                val _tmpInstalledVersion: String? = entity.installedVersion
                if (_tmpInstalledVersion == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpInstalledVersion)
                }
                // Booleans go in as 1 or 0. readDownloadedItem reads any non-zero value back as
                // true.
                val _tmp_1: Int = if (entity.ftsIndexed) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
                val _tmpLastAccessed: Instant? = entity.lastAccessed
                if (_tmpLastAccessed == null) {
                    statement.bindNull(7)
                } else {
                    // Stored as epoch milliseconds, so an Instant one second after the epoch
                    // becomes 1000. A null lastAccessed stays NULL, and the reader checks isNull
                    // before converting.
                    statement.bindLong(7, _tmpLastAccessed.toEpochMilliseconds())
                }
                val _tmp_2: Int = if (entity.ftsIndexable) 1 else 0
                statement.bindLong(8, _tmp_2.toLong())
            }
        }
    }

    /**
     * Runs as a write, not read-only, inside a transaction on the database's connection, and
     * suspends until the adapter has executed the statement.
     */
    suspend fun insert(downloadedItem: DownloadedItem): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDownloadedItem.insert(_connection, downloadedItem)
    }

    /**
     * Counts every row in the table. A null result from queryOne becomes 0.
     */
    suspend fun getCount(): Int =
        __db.queryOne("SELECT count(1) FROM DownloadedItem") { it.getLong(0).toInt() } ?: 0

    /**
     * Counts the rows whose itemId matches, whatever their locale, and returns 0 when there are
     * none.
     */
    suspend fun countById(itemId: ItemId): Int =
        __db.queryOne("SELECT count(1) FROM DownloadedItem WHERE itemId = ?", { it.bindText(1, itemId.value) }) { it.getLong(0).toInt() } ?: 0

    /**
     * Selects the named COLUMNS rather than *, so readDownloadedItem's positional reads line up
     * with the select order.
     */
    suspend fun getAll(): List<DownloadedItem> =
        __db.queryList("SELECT $COLUMNS FROM DownloadedItem", row = ::readDownloadedItem)

    /**
     * Builds one placeholder per id and binds the ids from index 1. For example, two ids give "IN
     * (?,?)", with the first id bound at 1 and the second at 2.
     */
    suspend fun getByItemIds(itemIds: List<ItemId>): List<DownloadedItem> =
        __db.queryList("SELECT $COLUMNS FROM DownloadedItem WHERE itemId IN (${itemIds.joinToString(",") { "?" }})", { statement ->
            itemIds.forEachIndexed { index, itemId -> statement.bindText(index + 1, itemId.value) }
        }, ::readDownloadedItem)

    /**
     * Passes DownloadedItem as the table to observe, and maps each row's first column to an
     * ItemId.
     */
    fun getAllInstalledItemIdsFlow(): Flow<List<ItemId>> =
        __db.observeList(arrayOf("DownloadedItem"), "SELECT itemId FROM DownloadedItem") { ItemId(it.getText(0)) }

    /** Emits the item's id while it is installed, and an empty list once it is not. */
    fun getItemInstalledFlow(itemId: ItemId): Flow<List<ItemId>> =
        __db.observeList(arrayOf("DownloadedItem"), "SELECT itemId FROM DownloadedItem WHERE itemId = ?", { it.bindText(1, itemId.value) }) { ItemId(it.getText(0)) }

    /**
     * Returns only the item id and locale pairs for that locale, not full rows.
     */
    suspend fun findAllInstalledByLocale(locale: LocaleIso3): List<LocaleAndItemId> =
        __db.queryList("SELECT itemId, locale FROM DownloadedItem WHERE locale = ?", { it.bindText(1, locale.value) }) {
            LocaleAndItemId(ItemId(it.getText(0)), LocaleIso3(it.getText(1)))
        }

    /** The items of role-based (SECURE) catalogs. */
    suspend fun findAllRoleBasedLocaleAndItemIds(): List<LocaleAndItemId> =
        __db.queryList("SELECT itemId, locale FROM DownloadedItem WHERE catalogItemSourceType = ?", {
            // Binds the same text the insert adapter writes for SECURE, so the filter matches
            // stored rows.
            it.bindText(1, __CatalogItemSourceType_enumToString(CatalogItemSourceType.SECURE))
        }) { LocaleAndItemId(ItemId(it.getText(0)), LocaleIso3(it.getText(1))) }

    /**
     * Removes every row with this itemId in all locales, because the WHERE clause does not filter
     * on locale.
     */
    suspend fun deleteByItemId(itemId: ItemId) {
        __db.execute("DELETE FROM DownloadedItem WHERE itemId = ?") { it.bindText(1, itemId.value) }
    }

    suspend fun deleteAll() {
        // Removes all rows from the table, in every locale and of every source type.
        __db.execute("DELETE FROM DownloadedItem")
    }

    /** Reads a row of [COLUMNS]. */
    private fun readDownloadedItem(statement: SQLiteStatement): DownloadedItem = DownloadedItem(
        id = DownloadedItemId(statement.getText(0)),
        locale = LocaleIso3(statement.getText(1)),
        itemId = ItemId(statement.getText(2)),
        catalogItemSourceType = __CatalogItemSourceType_stringToEnum(statement.getText(3)),
        installedVersion = statement.textOrNull(4),
        ftsIndexed = statement.getLong(5) != 0L,
        lastAccessed = if (statement.isNull(6)) null else Instant.fromEpochMilliseconds(statement.getLong(6)),
        ftsIndexable = statement.getLong(7) != 0L,
    )

    /**
     * Holds the column list and the two enum converters. They are static, so other code can call
     * them without an instance.
     */
    companion object {
        /** The columns of a DownloadedItem row, in the order readDownloadedItem reads them. */
        private const val COLUMNS = "id, locale, itemId, catalogItemSourceType, installedVersion, ftsIndexed, lastAccessed, ftsIndexable"

        // The when has no else branch, so adding a constant to CatalogItemSourceType stops this
        // from compiling until a branch is added. stringToEnum needs the matching branch too, or
        // reading that row throws.
        @JvmStatic
        fun __CatalogItemSourceType_enumToString(_value: CatalogItemSourceType): String =
                when (_value) {
            CatalogItemSourceType.UNKNOWN -> "UNKNOWN"
            CatalogItemSourceType.DEFAULT -> "DEFAULT"
            CatalogItemSourceType.SECURE -> "SECURE"
            CatalogItemSourceType.FOREIGN -> "FOREIGN"
        }

        // Matching is exact and case-sensitive. Stored text such as "secure" or any unknown name
        // throws IllegalArgumentException, which fails the whole read that hit that row.
        @JvmStatic
        fun __CatalogItemSourceType_stringToEnum(_value: String): CatalogItemSourceType =
                when (_value) {
            "UNKNOWN" -> CatalogItemSourceType.UNKNOWN
            "DEFAULT" -> CatalogItemSourceType.DEFAULT
            "SECURE" -> CatalogItemSourceType.SECURE
            "FOREIGN" -> CatalogItemSourceType.FOREIGN
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
    }
}
