/*
 * Wraps a RoomDatabase and offers suspending reads of associated images for a subitem. Each read
 * runs a SubitemIdQuery through performSuspending as a read-only call outside a transaction. The
 * lookup by id reuses the full subitem list.
 */
package org.valnoria.ldssa.shared.model.db.content.associatedimage

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.catalog.item.SubitemIdQuery
import org.valnoria.ldssa.shared.model.domain.SubitemId

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:filename")
class AssociatedImageDao_Impl(database: RoomDatabase) {
  @JvmField
  val __db: RoomDatabase = database

  @Suppress("UNCHECKED_CAST")
  suspend fun getAllBySubitemId(subitemId: SubitemId): List<AssociatedImage> =
    performSuspending(__db, true, false, SubitemIdQuery(subitemId, 7)) as List<AssociatedImage>

  /** Which paragraphs of the subitem have an associated image, for the margin indicators. */
  @Suppress("UNCHECKED_CAST")
  suspend fun getMarginIndicatorInfo(subitemId: SubitemId): List<AssociatedImageMarginIndicatorInfo> =
    performSuspending(__db, true, false, SubitemIdQuery(subitemId, 8)) as List<AssociatedImageMarginIndicatorInfo>

  /**
   * Loads every image of the subitem and returns the first one whose id matches, or null; the
   * filtering happens in memory rather than in SQL.
   */
  suspend fun getOneByIdAndSubitemId(id: ImageAssetId, subitemId: SubitemId): AssociatedImage? =
    getAllBySubitemId(subitemId).firstOrNull { it.id == id }
}
