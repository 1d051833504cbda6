/*
 * Reads and writes HelpTip rows through the RoomDatabase it is built with. Inserts go through one
 * insert adapter inside a write transaction, and one-shot reads run as read-only work through
 * performSuspending. The Flow re-runs its query whenever Room reports a change to HelpTip or
 * HelpTipButton. The read SQL is not held here: it comes from HelpTipDaoQueries, selected by
 * classId, and from DaoConnectionLambda with id 22.
 */
package org.valnoria.ldssa.shared.model.db.helptips.helptip

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.db.content.navitem.DaoConnectionLambda
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.HelpTipId
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType

public class HelpTipDao_Impl(
  public val __db: RoomDatabase,
) {
  /**
   * The same adapter instance serves every insert. It writes all eleven columns, including rootId
   * and searchableText, which the HelpTipDaoQueries reads never select.
   */
  public val __insertAdapterOfHelpTipEntity: EntityInsertAdapter<HelpTipEntity> =
      object : EntityInsertAdapter<HelpTipEntity>() {
    // OR REPLACE means a row that clashes with an existing unique key is removed and written again
    // with these values, instead of the insert failing.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `HelpTip` (`id`,`tipCollectionId`,`appVersion`,`title`,`position`,`description`,`hlsDistributionUrl`,`videoDistributionUrl`,`thumbnailImageAssetId`,`rootId`,`searchableText`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    // The bind indexes 1 to 11 follow the column list in createQuery, so both must change together.
    // Null optional fields are stored as NULL.
    protected override fun bind(statement: SQLiteStatement, entity: HelpTipEntity) {
      // Required fields are bound directly with no null branch; position is widened to Long, so 7
      // binds as 7L.
      statement.bindText(1, entity.id.value)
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
      val _tmpThumbnailImageAssetId: String? = entity.thumbnailImageAssetId?.value
      if (_tmpThumbnailImageAssetId == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpThumbnailImageAssetId)
      }
      statement.bindText(10, entity.rootId.value)
      val _tmpSearchableText: String? = entity.searchableText
      if (_tmpSearchableText == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpSearchableText)
      }
    }
  }

  /**
   * INSERT OR REPLACE, in a write transaction.
   */
  public suspend fun insert(helpTip: HelpTipEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfHelpTipEntity.insert(_connection, helpTip)
  }

  /**
   * Removes every HelpTip row with a single statement run through the execute helper; the
   * statement names only the HelpTip table.
   */
  public suspend fun deleteAll() {
    __db.execute("DELETE FROM HelpTip")
  }

  /**
   * The tips of one collection, each with its button's text and link (null when it has none).
   */
  @Suppress("UNCHECKED_CAST")
  public suspend fun getTipsForCollection(collectionId: HelpTipCollectionId): List<HelpTip> =
      performSuspending(__db, true, false, HelpTipDaoQueries(collectionId, 0)) as List<HelpTip>

  /** The enabled tips of the collection, again whenever the tips change. */
  @Suppress("UNCHECKED_CAST")
  public fun getEnabledTipsByTipCollectionIdFlow(collectionId: HelpTipCollectionId): Flow<List<HelpTip>> =
      createFlow(__db, false, arrayOf("HelpTip", "HelpTipButton")) { _connection -> HelpTipDaoQueries(collectionId, 1).invoke(_connection) as List<HelpTip> }

  /** The tip's position in its collection, or null when the collection does not hold it. */
  public suspend fun findPositionOfItemInCollection(helpTipId: HelpTipId, collectionId: HelpTipCollectionId): Int? =
      performSuspending(__db, true, false, DaoConnectionLambda(22, helpTipId, collectionId)) as Int?

  public companion object {
    // Matches the stored text exactly and case-sensitively, so "FEATURED" maps to FEATURED, while
    // "featured" or any other string throws IllegalArgumentException with the value in its
    // message.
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
