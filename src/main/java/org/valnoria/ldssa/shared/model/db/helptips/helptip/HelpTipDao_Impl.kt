package org.valnoria.ldssa.shared.model.db.helptips.helptip

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType

public class HelpTipDao_Impl(
  public val __db: RoomDatabase,
) {
  public val __insertAdapterOfHelpTipEntity: EntityInsertAdapter<HelpTipEntity> =
      object : EntityInsertAdapter<HelpTipEntity>() {
    // INSERT OR REPLACE means a row that clashes on a unique key, such as an existing id, is
    // deleted and this one inserted, so saving a tip twice never fails.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `HelpTip` (`id`,`tipCollectionId`,`appVersion`,`title`,`position`,`description`,`hlsDistributionUrl`,`videoDistributionUrl`,`thumbnailImageAssetId`) VALUES (?,?,?,?,?,?,?,?,?)"

    // The bind indexes 1 to 9 follow the column list in createQuery, so both must change together.
    // Null optional fields are stored as NULL.
    protected override fun bind(statement: SQLiteStatement, entity: HelpTipEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.tipCollectionId.value)
      val _tmpAppVersion: String? = entity.appVersion
      if (_tmpAppVersion == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpAppVersion)
      }
      statement.bindText(4, entity.title)
      statement.bindLong(5, entity.position.toLong())
      val _tmpDescription: String? = entity.description
      if (_tmpDescription == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpDescription)
      }
      val _tmpHlsDistributionUrl: String? = entity.hlsDistributionUrl
      if (_tmpHlsDistributionUrl == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpHlsDistributionUrl)
      }
      val _tmpVideoDistributionUrl: String? = entity.videoDistributionUrl
      if (_tmpVideoDistributionUrl == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpVideoDistributionUrl)
      }
      val _tmpThumbnailImageAssetId: String? = entity.thumbnailImageAssetId
      if (_tmpThumbnailImageAssetId == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpThumbnailImageAssetId)
      }
    }
  }

  public companion object {
    /**
     * Any text other than these four names throws, so a stored type not in HelpTipCollectionType
     * fails the whole read.
     */
    @JvmStatic
    public fun __HelpTipCollectionType_stringToEnum(value: String): HelpTipCollectionType = when (value) {
      "VIDEO" -> HelpTipCollectionType.VIDEO
      "UNKNOWN" -> HelpTipCollectionType.UNKNOWN
      "FEATURED" -> HelpTipCollectionType.FEATURED
      "STANDARD" -> HelpTipCollectionType.STANDARD
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
  }
}
