package org.valnoria.ldssa.shared.model.db.content.subitem

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.SubitemId

@Suppress("ktlint", "ktfmt")
@Generated(
    value = ["androidx.room.RoomProcessor"],
)
public class SubitemDao_Impl(
    private val __db: RoomDatabase,
) : SubitemDao {
    override suspend fun findImageAssetIdBySubitemId(subitemId: SubitemId): ImageAssetId? = performSuspending(__db, true, false) { _connection ->
        val _sql: String = "\n        SELECT image.rowid AS imageAssetId\n        FROM subitem\n            JOIN contentFts content ON subitem.itemId = content.itemId\n            JOIN imageFts image ON image.id = content.rowid\n            WHERE subitem.id = ?\n            AND image.rowid IS NOT NULL\n        LIMIT 1\n    "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.bindText(1, subitemId.value)
            val _result: ImageAssetId? = if (_stmt.step()) {
                val _tmpImageAssetId: String? = if (_stmt.isNull(0)) null else _stmt.getText(0)
                if (_tmpImageAssetId == null) null else ImageAssetId(_tmpImageAssetId)
            } else {
                null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        @JvmStatic
        public fun __ContentType_enumToString(_value: ContentType): String = when (_value) {
            ContentType.DEFAULT -> "DEFAULT"
            ContentType.MUSIC -> "MUSIC"
        }

        @JvmStatic
        public fun __ContentType_stringToEnum(_value: String): ContentType = when (_value) {
            "DEFAULT" -> ContentType.DEFAULT
            "MUSIC" -> ContentType.MUSIC
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
        }
    }
}
