package org.valnoria.ldssa.shared.model.db.gl.downloadeditem

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

class DownloadedItemDao_Impl(
    __db: RoomDatabase,
) {
    val __db: RoomDatabase

    val __insertAdapterOfDownloadedItem: EntityInsertAdapter<DownloadedItem>

    init {
        this.__db = __db
        this.__insertAdapterOfDownloadedItem = object : EntityInsertAdapter<DownloadedItem>() {
            // OR REPLACE removes any row that conflicts with the new one and writes this row in
            // its place. Every column is overwritten, so a null installedVersion or lastAccessed
            // clears the stored value.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `DownloadedItem` (`id`,`locale`,`itemId`,`catalogItemSourceType`,`installedVersion`,`ftsIndexed`,`lastAccessed`,`ftsIndexable`) VALUES (?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DownloadedItem) {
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
                // The source type is stored as its constant name, such as "SECURE", not as its
                // ordinal.
                statement.bindText(4,
                    __CatalogItemSourceType_enumToString(entity.catalogItemSourceType))
                val _tmpInstalledVersion: String? = entity.installedVersion
                if (_tmpInstalledVersion == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpInstalledVersion)
                }
                // Booleans are stored as 1 for true and 0 for false.
                val _tmp_1: Int = if (entity.ftsIndexed) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
                val _tmpLastAccessed: Instant? = entity.lastAccessed
                if (_tmpLastAccessed == null) {
                    statement.bindNull(7)
                } else {
                    // Example: an instant 1.5 s after the epoch is stored as 1500.
                    statement.bindLong(7, _tmpLastAccessed.toEpochMilliseconds())
                }
                val _tmp_2: Int = if (entity.ftsIndexable) 1 else 0
                statement.bindLong(8, _tmp_2.toLong())
            }
        }
    }

    /**
     * These two mappings must stay mirror images. Renaming a constant changes the stored text, and
     * rows holding the old text then throw on read.
     */
    companion object {
        @JvmStatic
        fun __CatalogItemSourceType_enumToString(_value: CatalogItemSourceType): String =
                when (_value) {
            CatalogItemSourceType.UNKNOWN -> "UNKNOWN"
            CatalogItemSourceType.DEFAULT -> "DEFAULT"
            CatalogItemSourceType.SECURE -> "SECURE"
            CatalogItemSourceType.FOREIGN -> "FOREIGN"
        }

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
